/*
 * Runnable with no payload that calls owner.listener.onScreenCapturePaused when run.
 */
package org.jaltavia.adapter;

class ScreenCapturePausedTask implements Runnable {

    final HandlerEventListener owner;

    ScreenCapturePausedTask(HandlerEventListener owner_) {
        owner = owner_;
    }

    @Override
    public void run() {
        owner.listener.onScreenCapturePaused();
    }
}
