/*
 * Holds references to an OptionsInfo and a ScreenShareConfig without copying them. When run
 * executes, both go to adapter.adaptee.setOptionsScreen, with options first, so any change made to
 * either before then is what the session receives.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.model.param.OptionsInfo;
import org.jaltavia.engine2.model.param.ScreenShareConfig;

/**
 * Deferred call that passes options and screen-share config together in one setOptionsScreen call.
 */
class SetOptionsScreenTask implements Runnable {
  final BrtcAdapter adapter;
  final OptionsInfo options;
  final ScreenShareConfig screen;
  SetOptionsScreenTask(BrtcAdapter adapter, OptionsInfo options, ScreenShareConfig screen) {
    this.adapter = adapter;
    this.options = options;
    this.screen = screen;
  }

  @Override
  public void run() {
    adapter.adaptee.setOptionsScreen(options, screen);
  }
}
