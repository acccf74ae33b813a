/*
 * Runnable that carries an eviction reason and code and passes both to owner.listener.onEvicted
 * when run.
 */
package org.jaltavia.adapter;

class EvictedTask implements Runnable {

    final HandlerEventListener owner;
    final String reason;
    final int code;

    EvictedTask(HandlerEventListener owner_, String r_, int c_) {
        owner = owner_;
        reason = r_;
        code = c_;
    }

    @Override
    public void run() {
        owner.listener.onEvicted(reason, code);
    }
}
