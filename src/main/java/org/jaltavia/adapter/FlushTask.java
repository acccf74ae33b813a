package org.jaltavia.adapter;

/**
 * Deferred flush; it needs a non-null adaptee when it runs.
 */
class FlushTask implements Runnable {
  final BrtcAdapter adapter;
  FlushTask(BrtcAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.adaptee.flushAdaptee();
  }
}
