/*
 * The task stores only the adapter, and run calls adaptee.startLocalPreview with no arguments,
 * reading adaptee when it executes.
 */
package org.jaltavia.adapter;

/**
 * Deferred restart of the local preview; needs a non-null adaptee when run.
 */
class StartLocalPreviewTask implements Runnable {
  final BrtcAdapter adapter;
  StartLocalPreviewTask(BrtcAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.adaptee.startLocalPreview();
  }
}
