/*
 * Runnable that carries a token and the seconds left before it expires, and passes both to
 * owner.listener.onTokenPrivilegeWillExpire when run.
 */
package org.jaltavia.adapter;

class TokenPrivilegeExpireTask implements Runnable {

    final HandlerEventListener owner;
    final String token;
    final int remainingSeconds;

    TokenPrivilegeExpireTask(HandlerEventListener owner_, String token_, int remainingSeconds_) {
        owner = owner_;
        token = token_;
        remainingSeconds = remainingSeconds_;
    }

    @Override
    public void run() {
        owner.listener.onTokenPrivilegeWillExpire(token, remainingSeconds);
    }
}
