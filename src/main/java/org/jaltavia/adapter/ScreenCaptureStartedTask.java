/*
 * Runnable with no payload that calls owner.listener.onScreenCaptureStarted when run.
 */
package org.jaltavia.adapter;

class ScreenCaptureStartedTask implements Runnable {

    final HandlerEventListener owner;

    ScreenCaptureStartedTask(HandlerEventListener owner_) {
        owner = owner_;
    }

    @Override
    public void run() {
        owner.listener.onScreenCaptureStarted();
    }
}
