/*
 * Holds one first-frame event as plain values so it can be posted and delivered later;
 * owner.listener is read only at run time.
 */
package org.jaltavia.adapter;

/**
 * Reports the first rendered frame's user id, width and height to owner.listener when the task
 * runs.
 */
class FirstVideoFrameRenderedTask implements Runnable {

    final HandlerEventListener owner;
    final int uid;
    final int width;
    final int height;

    FirstVideoFrameRenderedTask(HandlerEventListener owner_, int uid_, int w_, int h_) {
        owner = owner_;
        uid = uid_;
        width = w_;
        height = h_;
    }

    @Override
    public void run() {
        owner.listener.onFirstVideoFrameRendered(uid, width, height);
    }
}
