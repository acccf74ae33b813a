/*
 * Queues a pauseScreenShare call that takes no arguments, resolving adapter.adaptee only when run
 * executes.
 */
package org.jaltavia.adapter;

/**
 * Deferred screen share pause; it needs a non-null adaptee when it runs.
 */
class PauseScreenShareTask implements Runnable {
  final BrtcAdapter adapter;
  PauseScreenShareTask(BrtcAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.adaptee.pauseScreenShare();
  }
}
