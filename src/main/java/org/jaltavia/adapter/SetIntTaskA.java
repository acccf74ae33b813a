package org.jaltavia.adapter;

/**
 * Deferred call that forwards an integer log level to the session.
 */
class SetIntTaskA implements Runnable {
  final BrtcAdapter adapter;
  final int index;
  SetIntTaskA(BrtcAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void run() {
    adapter.adaptee.setLogLevel(index);
  }
}
