/*
 * Captures a user id and a flag at construction and passes both, unchanged and in that order, to
 * adapter.adaptee.setMuteRemoteAudio when run.
 */
package org.jaltavia.adapter;

/**
 * Deferred mute or unmute of one remote user's audio, keyed by user id.
 */
class SetMuteRemoteAudioTask implements Runnable {
  final BrtcAdapter adapter;
  final int uid;
  final boolean enabled;
  SetMuteRemoteAudioTask(BrtcAdapter adapter, int uid, boolean enabled) {
    this.adapter = adapter;
    this.uid = uid;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    adapter.adaptee.setMuteRemoteAudio(uid, enabled);
  }
}
