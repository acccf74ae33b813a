/*
 * Holds an adapter and a flag so muteLocalVideo can be called later; adaptee is read at run time.
 */
package org.jaltavia.adapter;

/**
 * Deferred local video mute; the flag is passed through unchanged.
 */
class MuteLocalVideoTask implements Runnable {
  final BrtcAdapter adapter;
  final boolean mute;
  MuteLocalVideoTask(BrtcAdapter adapter, boolean mute) {
    this.adapter = adapter;
    this.mute = mute;
  }

  @Override
  public void run() {
    adapter.adaptee.muteLocalVideo(mute);
  }
}
