/*
 * Queued form of leaveRoom; when run, it calls leaveRoom on the adapter's session.
 */
package org.jaltavia.adapter;

class LeaveRoomTask implements Runnable {
  final BrtcAdapter adapter;
  LeaveRoomTask(BrtcAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.adaptee.leaveRoom();
  }
}
