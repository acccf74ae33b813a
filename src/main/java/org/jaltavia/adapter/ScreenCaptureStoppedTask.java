/*
 * Runnable that carries a stop reason code and passes it to owner.listener.onScreenCaptureStopped
 * when run.
 */
package org.jaltavia.adapter;

class ScreenCaptureStoppedTask implements Runnable {

    final HandlerEventListener owner;
    final int reason;

    ScreenCaptureStoppedTask(HandlerEventListener owner_, int r_) {
        owner = owner_;
        reason = r_;
    }

    @Override
    public void run() {
        owner.listener.onScreenCaptureStopped(reason);
    }
}
