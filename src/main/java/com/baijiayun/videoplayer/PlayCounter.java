/*
 * A self-reposting Runnable on a main-looper Handler produces the ticks. The counting flag keeps a
 * second start event from queuing a second chain, and stop clears the flag and removes the pending
 * tick so the chain ends.
 */
package com.baijiayun.videoplayer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.videoplayer.event.OnCounterListener;

/**
 * Ticks on the main looper while the player plays: it starts on the start event (-99004) and
 * stops on pause, stop, destroy, completion and on any error event (-88xxx).
 */
class PlayCounter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval;
    private OnCounterListener counterListener;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (counterListener != null) {
                counterListener.onCounter();
            }
            // Reposting after the callback spaces ticks at least interval apart; an interval
            // changed by setInterval takes effect from the next post.
            handler.postDelayed(this, interval);
        }
    };

    PlayCounter(int interval) {
        this.interval = interval;
    }

    void setInterval(int interval) {
        this.interval = interval;
    }

    void setOnCounterListener(OnCounterListener counterListener) {
        this.counterListener = counterListener;
    }

    void onEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99004:
                // Repeated start events while counting are ignored; otherwise each would add
                // another tick chain and multiply the tick rate.
                if (!counting) {
                    counting = true;
                    handler.postDelayed(tick, interval);
                }
                break;
            case -99005:
            case -99007:
            case -99009:
            case -99016:
                stop();
                break;
            default:
                // Covers -88000 down to -88999, for example -88011, but not -89000.
                if (eventCode <= -88000 && eventCode > -89000) {
                    stop();
                }
                break;
        }
    }

    private void stop() {
        counting = false;
        // removeCallbacks drops a tick already queued; a later start event is needed to tick
        // again.
        handler.removeCallbacks(tick);
    }
}
