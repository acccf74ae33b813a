/*
 * The int uid is stored when the task is built, and run passes it to adaptee.stopRemoteView,
 * reading the adapter's adaptee field only when the task executes.
 */
package org.jaltavia.adapter;

/**
 * Deferred call that asks the session to stop one remote user's view.
 */
class StopRemoteViewTask implements Runnable {
  final BrtcAdapter adapter;
  final int uid;
  StopRemoteViewTask(BrtcAdapter adapter, int uid) {
    this.adapter = adapter;
    this.uid = uid;
  }

  @Override
  public void run() {
    adapter.adaptee.stopRemoteView(uid);
  }
}
