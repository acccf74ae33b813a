/*
 * Runnable that carries a token string and passes it to owner.listener.onTokenExpire when run.
 */
package org.jaltavia.adapter;

class TokenExpireTask implements Runnable {

    final HandlerEventListener owner;
    final String token;

    TokenExpireTask(HandlerEventListener owner_, String t_) {
        owner = owner_;
        token = t_;
    }

    @Override
    public void run() {
        owner.listener.onTokenExpire(token);
    }
}
