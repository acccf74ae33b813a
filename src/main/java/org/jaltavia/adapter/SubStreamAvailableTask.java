/*
 * Runnable that carries a user id and an availability flag and passes both to
 * owner.listener.onUserSubStreamAvailable when run.
 */
package org.jaltavia.adapter;

class SubStreamAvailableTask implements Runnable {

    final HandlerEventListener owner;
    final int userId;
    final boolean available;

    SubStreamAvailableTask(HandlerEventListener owner_, int userId_, boolean available_) {
        owner = owner_;
        userId = userId_;
        available = available_;
    }

    @Override
    public void run() {
        owner.listener.onUserSubStreamAvailable(userId, available);
    }
}
