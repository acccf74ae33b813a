/*
 * The task stores an int zoom state and the owner, and run passes the state to adaptee.setZoom,
 * reading owner.adaptee only when it executes.
 */
package org.jaltavia.adapter;

/**
 * Applies the captured state value to owner.adaptee when the posted task runs.
 */
class SetZoomTask implements Runnable {

    final BrtcAdapter owner;
    final int state;

    SetZoomTask(BrtcAdapter owner_, int state_) {
        owner = owner_;
        state = state_;
    }

    @Override
    public void run() {
        owner.adaptee.setZoom(state);
    }
}
