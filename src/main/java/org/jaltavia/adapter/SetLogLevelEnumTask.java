/*
 * Holds a LogLevel value and an adapter so setLogLevelEnum runs later on the adaptee current at
 * run time; the level is passed unchanged.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes.LogLevel;

/**
 * Deferred call that forwards an enum log level to the session.
 */
class SetLogLevelEnumTask implements Runnable {
  final BrtcAdapter adapter;
  final LogLevel level;
  SetLogLevelEnumTask(BrtcAdapter adapter, LogLevel level) {
    this.adapter = adapter;
    this.level = level;
  }

  @Override
  public void run() {
    adapter.adaptee.setLogLevelEnum(level);
  }
}
