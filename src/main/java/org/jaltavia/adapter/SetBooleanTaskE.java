package org.jaltavia.adapter;

/**
 * Deferred toggle that forwards the AGC flag to the session.
 */
class SetBooleanTaskE implements Runnable {
  final BrtcAdapter adapter;
  final boolean enabled;
  SetBooleanTaskE(BrtcAdapter adapter, boolean enabled) {
    this.adapter = adapter;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    adapter.adaptee.setEnableAgc(enabled);
  }
}
