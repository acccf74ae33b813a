/*
 * Queued form of switchCamera; when run, it forwards the switch to the adapter's session, which
 * must already exist.
 */
package org.jaltavia.adapter;

class SwitchCameraTask implements Runnable {
  final BrtcAdapter adapter;
  SwitchCameraTask(BrtcAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.adaptee.switchCamera();
  }
}
