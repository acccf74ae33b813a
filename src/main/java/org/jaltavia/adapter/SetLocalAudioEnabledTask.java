/*
 * Captures a flag and an adapter so setLocalAudioEnabled can be called later on whatever adaptee
 * holds at run time.
 */
package org.jaltavia.adapter;

/**
 * Deferred switch of the local audio; true turns it on.
 */
class SetLocalAudioEnabledTask implements Runnable {
  final BrtcAdapter adapter;
  final boolean enabled;
  SetLocalAudioEnabledTask(BrtcAdapter adapter, boolean enabled) {
    this.adapter = adapter;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    adapter.adaptee.setLocalAudioEnabled(enabled);
  }
}
