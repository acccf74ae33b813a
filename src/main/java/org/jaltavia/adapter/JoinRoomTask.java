/*
 * Wraps a room join as a Runnable so it can be queued; adapter.adaptee is looked up only when run
 * executes, so whatever session it holds then gets the call.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes.LogLevel;

/**
 * Deferred joinRoom call; all three arguments are captured at post time and replayed unchanged.
 */
class JoinRoomTask implements Runnable {
  final BrtcAdapter adapter;
  final String roomId;
  final int mode;
  final LogLevel level;
  JoinRoomTask(BrtcAdapter adapter, String roomId, int mode, LogLevel level) {
    this.adapter = adapter;
    this.roomId = roomId;
    this.mode = mode;
    this.level = level;
  }

  @Override
  public void run() {
    adapter.adaptee.joinRoom(roomId, mode, level);
  }
}
