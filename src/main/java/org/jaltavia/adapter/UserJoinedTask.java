/*
 * Runnable that carries a String user id and an elapsed value, and passes both to
 * owner.listener.onUserJoined when run.
 */
package org.jaltavia.adapter;

class UserJoinedTask implements Runnable {

    final HandlerEventListener owner;
    final String userId;
    final int elapsed;

    UserJoinedTask(HandlerEventListener owner_, String userId_, int elapsed_) {
        owner = owner_;
        userId = userId_;
        elapsed = elapsed_;
    }

    @Override
    public void run() {
        owner.listener.onUserJoined(userId, elapsed);
    }
}
