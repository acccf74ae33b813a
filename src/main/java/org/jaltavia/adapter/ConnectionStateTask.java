/*
 * Runnable holding a connection state int; run passes it unchanged to
 * owner.listener.onConnectionChangedToState.
 */
package org.jaltavia.adapter;

class ConnectionStateTask implements Runnable {

    final HandlerEventListener owner;
    final int state;

    ConnectionStateTask(HandlerEventListener owner_, int state_) {
        owner = owner_;
        state = state_;
    }

    @Override
    public void run() {
        owner.listener.onConnectionChangedToState(state);
    }
}
