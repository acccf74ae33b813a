package org.jaltavia.adapter;

/**
 * Deferred resume; needs a non-null adaptee when run.
 */
class ResumeTask implements Runnable {
  final BrtcAdapter adapter;
  ResumeTask(BrtcAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.adaptee.resumeAdaptee();
  }
}
