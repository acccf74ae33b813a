package org.jaltavia.adapter;

/**
 * Deferred call that forwards a playback volume to the session once it exists.
 */
class SetIntTaskD implements Runnable {
  final BrtcAdapter adapter;
  final int index;
  SetIntTaskD(BrtcAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void run() {
    adapter.adaptee.setAudioPlayVolume(index);
  }
}
