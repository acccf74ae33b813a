/*
 * Captures a flag at construction and passes it to adapter.adaptee.setEnableAgc when run; adaptee
 * is read only then.
 */
package org.jaltavia.adapter;

/**
 * Deferred toggle that forwards the AGC flag to the session.
 */
class SetEnableAgcTask implements Runnable {
  final BrtcAdapter adapter;
  final boolean enabled;
  SetEnableAgcTask(BrtcAdapter adapter, boolean enabled) {
    this.adapter = adapter;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    adapter.adaptee.setEnableAgc(enabled);
  }
}
