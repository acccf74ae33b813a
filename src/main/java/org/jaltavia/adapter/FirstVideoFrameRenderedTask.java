package org.jaltavia.adapter;

/**
 * Reports the first rendered frame's width, height and angles to owner.listener when the task
 * runs.
 */
class FirstVideoFrameRenderedTask implements Runnable {

    final HandlerEventListener owner;
    final int width;
    final int height;
    final int angles;

    FirstVideoFrameRenderedTask(HandlerEventListener owner_, int w_, int h_, int angles_) {
        owner = owner_;
        width = w_;
        height = h_;
        angles = angles_;
    }

    @Override
    public void run() {
        owner.listener.onFirstVideoFrameRendered(width, height, angles);
    }
}
