/*
 * The task holds the adapter and one OptionsInfo object, and run passes that same object to
 * adaptee.setVideoEncoderParam, so any change made to it before the task runs is what gets
 * applied.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.model.param.OptionsInfo;

/**
 * Deferred call that hands the session the video encoder parameters.
 */
class SetVideoEncoderParamTask implements Runnable {
  final BrtcAdapter adapter;
  final OptionsInfo options;
  SetVideoEncoderParamTask(BrtcAdapter adapter, OptionsInfo options) {
    this.adapter = adapter;
    this.options = options;
  }

  @Override
  public void run() {
    adapter.adaptee.setVideoEncoderParam(options);
  }
}
