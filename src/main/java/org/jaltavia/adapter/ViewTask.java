/*
 * Runnable that carries an int code and a StreamView, and passes both to
 * owner.adaptee.setStreamViewAt when run.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes.StreamView;

class ViewTask implements Runnable {

    final BrtcAdapter owner;
    final int code;
    final StreamView view;

    ViewTask(BrtcAdapter owner_, int code_, StreamView view_) {
        owner = owner_;
        code = code_;
        view = view_;
    }

    @Override
    public void run() {
        owner.adaptee.setStreamViewAt(code, view);
    }
}
