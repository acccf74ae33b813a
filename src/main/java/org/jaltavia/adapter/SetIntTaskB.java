package org.jaltavia.adapter;

/**
 * Deferred call that forwards an encoder bitrate in kbps to the session.
 */
class SetIntTaskB implements Runnable {
  final BrtcAdapter adapter;
  final int index;
  SetIntTaskB(BrtcAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void run() {
    adapter.adaptee.setVideoEncoderBitrate(index);
  }
}
