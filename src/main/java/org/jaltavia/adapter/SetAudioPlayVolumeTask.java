/*
 * Captures a playback volume and hands it to adapter.adaptee.setAudioPlayVolume at run time, with
 * no range check here.
 */
package org.jaltavia.adapter;

/**
 * Deferred call that forwards a playback volume to the session once it exists.
 */
class SetAudioPlayVolumeTask implements Runnable {
  final BrtcAdapter adapter;
  final int volume;
  SetAudioPlayVolumeTask(BrtcAdapter adapter, int volume) {
    this.adapter = adapter;
    this.volume = volume;
  }

  @Override
  public void run() {
    adapter.adaptee.setAudioPlayVolume(volume);
  }
}
