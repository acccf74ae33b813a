/*
 * Queues a resumeScreenShare call that takes no arguments; adapter.adaptee is read only when run
 * executes.
 */
package org.jaltavia.adapter;

/**
 * Deferred screen share resume; needs a non-null adaptee when run.
 */
class ResumeScreenShareTask implements Runnable {
  final BrtcAdapter adapter;
  ResumeScreenShareTask(BrtcAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.adaptee.resumeScreenShare();
  }
}
