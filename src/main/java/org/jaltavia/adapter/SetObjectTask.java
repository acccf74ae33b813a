package org.jaltavia.adapter;

import org.jaltavia.engine2.model.param.OptionsInfo;

/**
 * Deferred call that forwards the options object to the session.
 */
class SetObjectTask implements Runnable {
  final BrtcAdapter adapter;
  final OptionsInfo options;
  SetObjectTask(BrtcAdapter adapter, OptionsInfo options) {
    this.adapter = adapter;
    this.options = options;
  }

  @Override
  public void run() {
    adapter.adaptee.setOptions(options);
  }
}
