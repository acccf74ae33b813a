package org.jaltavia.adapter;

/**
 * Deferred start; needs a non-null adaptee when run.
 */
class StartTask implements Runnable {
  final BrtcAdapter adapter;
  StartTask(BrtcAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.adaptee.startAdaptee();
  }
}
