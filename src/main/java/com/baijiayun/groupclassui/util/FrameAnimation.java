/*
 * Cycles drawable frames on an ImageView by reposting one Runnable to a main-looper Handler, so
 * every frame change happens on the main thread; start, stop and restartAnimation share the
 * running flag and the frame index with that Runnable.
 */
package com.baijiayun.groupclassui.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays pictures one after another on an ImageView, a frame every duration milliseconds,
 * round and round when it loops.
 */
public class FrameAnimation {
    private final ImageView imageView;
    private final int[] frames;
    private final int duration;
    private final boolean loop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private boolean running;

    /**
     * Shows the current frame, then advances; with three frames and no loop it shows 0, 1 and 2,
     * then clears running instead of posting again.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // A repost still queued when stop runs sees running false and ends here.
            if (!running || frames.length == 0) {
                return;
            }
            imageView.setImageResource(frames[index]);
            index++;
            if (index >= frames.length) {
                if (!loop) {
                    running = false;
                    return;
                }
                index = 0;
            }
            handler.postDelayed(this, duration);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frames, int duration, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.duration = duration;
        this.loop = loop;
    }

    public void start() {
        // Without this check a second start would queue a second chain and double the speed.
        if (running) {
            return;
        }
        running = true;
        handler.post(next);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(next);
    }

    public void restartAnimation() {
        stop();
        // stop keeps the index, so this reset is what plays again from the first frame.
        index = 0;
        start();
    }
}
