/*
 * Keeps a flag and an OptionsInfo reference until run; the object is not copied, so any change to
 * it before then reaches setOptionsFlag, and owner.adaptee is resolved at run time.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.model.param.OptionsInfo;

/**
 * Passes the flag and the options object to owner.adaptee.setOptionsFlag together when the
 * posted task runs.
 */
class SetOptionsFlagTask implements Runnable {

    final BrtcAdapter owner;
    final boolean flag;
    final OptionsInfo options;

    SetOptionsFlagTask(BrtcAdapter owner_, boolean flag_, OptionsInfo options_) {
        owner = owner_;
        flag = flag_;
        options = options_;
    }

    @Override
    public void run() {
        owner.adaptee.setOptionsFlag(flag, options);
    }
}
