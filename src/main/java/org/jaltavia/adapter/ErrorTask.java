/*
 * Runnable that carries an error code and hands it to owner.listener.onError when run.
 */
package org.jaltavia.adapter;

class ErrorTask implements Runnable {

    final HandlerEventListener owner;
    final int code;

    ErrorTask(HandlerEventListener owner_, int code_) {
        owner = owner_;
        code = code_;
    }

    @Override
    public void run() {
        owner.listener.onError(code);
    }
}
