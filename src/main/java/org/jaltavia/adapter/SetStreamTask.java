package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes.LogLevel;

/**
 * Deferred call that forwards an enum log level to the session.
 */
class SetStreamTask implements Runnable {
  final BrtcAdapter adapter;
  final LogLevel level;
  SetStreamTask(BrtcAdapter adapter, LogLevel level) {
    this.adapter = adapter;
    this.level = level;
  }

  @Override
  public void run() {
    adapter.adaptee.setLogLevelEnum(level);
  }
}
