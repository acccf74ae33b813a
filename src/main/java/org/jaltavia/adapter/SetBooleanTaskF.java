package org.jaltavia.adapter;

/**
 * Deferred local video mute; the flag is passed through unchanged.
 */
class SetBooleanTaskF implements Runnable {
  final BrtcAdapter adapter;
  final boolean enabled;
  SetBooleanTaskF(BrtcAdapter adapter, boolean enabled) {
    this.adapter = adapter;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    adapter.adaptee.muteLocalVideo(enabled);
  }
}
