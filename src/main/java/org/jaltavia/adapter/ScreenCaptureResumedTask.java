/*
 * Runnable with no payload that calls owner.listener.onScreenCaptureResumed when run.
 */
package org.jaltavia.adapter;

class ScreenCaptureResumedTask implements Runnable {

    final HandlerEventListener owner;

    ScreenCaptureResumedTask(HandlerEventListener owner_) {
        owner = owner_;
    }

    @Override
    public void run() {
        owner.listener.onScreenCaptureResumed();
    }
}
