package org.jaltavia.adapter;

/**
 * Deferred audio route change; true is passed on as the speaker choice.
 */
class SetBooleanTaskH implements Runnable {
  final BrtcAdapter adapter;
  final boolean enabled;
  SetBooleanTaskH(BrtcAdapter adapter, boolean enabled) {
    this.adapter = adapter;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    adapter.adaptee.setAudioRoute(enabled);
  }
}
