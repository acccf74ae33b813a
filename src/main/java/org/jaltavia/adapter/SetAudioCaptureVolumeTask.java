/*
 * Fixes a capture volume at construction and passes it to adapter.adaptee.setAudioCaptureVolume
 * when run; no range check is done here.
 */
package org.jaltavia.adapter;

/**
 * Deferred call that hands the audio capture volume to the session.
 */
class SetAudioCaptureVolumeTask implements Runnable {
  final BrtcAdapter adapter;
  final int volume;
  SetAudioCaptureVolumeTask(BrtcAdapter adapter, int volume) {
    this.adapter = adapter;
    this.volume = volume;
  }

  @Override
  public void run() {
    adapter.adaptee.setAudioCaptureVolume(volume);
  }
}
