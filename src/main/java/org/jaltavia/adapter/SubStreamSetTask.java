/*
 * Runnable that carries a code and a boolean and passes them, in that order, to
 * owner.adaptee.setSubStreamEnabled when run.
 */
package org.jaltavia.adapter;

class SubStreamSetTask implements Runnable {

    final BrtcAdapter owner;
    final int code;
    final boolean flag;

    SubStreamSetTask(BrtcAdapter owner_, int code_, boolean flag_) {
        owner = owner_;
        code = code_;
        flag = flag_;
    }

    @Override
    public void run() {
        owner.adaptee.setSubStreamEnabled(code, flag);
    }
}
