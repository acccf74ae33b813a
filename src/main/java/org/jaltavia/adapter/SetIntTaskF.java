package org.jaltavia.adapter;

/**
 * Deferred call that forwards a video resolution index to the session.
 */
class SetIntTaskF implements Runnable {
  final BrtcAdapter adapter;
  final int index;
  SetIntTaskF(BrtcAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void run() {
    adapter.adaptee.setVideoResolution(index);
  }
}
