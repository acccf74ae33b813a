// Stand-in for the SDK's RTMP player engine (a native media engine): it keeps each stream's player
// state, position and speed as the calls change them; nothing is decoded or drawn on the JVM.
package com.baijiayun.bjyrtcengine;

import android.content.Context;

import com.baijiayun.bjyrtcengine.iPlayer.SurfaceRenderView;
import com.baijiayun.bjyrtcengine.iPlayer.bjyMediaPlayer;

import java.util.HashMap;
import java.util.Map;

public class BJYRtmpEngine {
    private static BJYRtmpEngine instance;

    private static final class Stream {
        bjyMediaPlayer.PLAYER_STATE state = bjyMediaPlayer.PLAYER_STATE.UINT;
        long positionMs;
        float speed = 1f;
        bjyMediaPlayer.PLAYER_STATE beforeStop;
    }

    private final Map<String, Stream> streams = new HashMap<>();
    private int displayMode;

    public static synchronized BJYRtmpEngine getInstance(Context context) {
        if (instance == null) {
            instance = new BJYRtmpEngine();
        }
        return instance;
    }

    private Stream stream(String streamId) {
        Stream s = streams.get(streamId);
        if (s == null) {
            s = new Stream();
            streams.put(streamId, s);
        }
        return s;
    }

    /**
     * url, audio, video, view and type are ignored and only the state changes, whereas the native
     * engine plays the url into the view.
     */
    public synchronized void playAV(String streamId, String url, boolean audio, boolean video,
                                    SurfaceRenderView view, int type) {
        Stream s = stream(streamId);
        s.state = bjyMediaPlayer.PLAYER_STATE.PLAYING;
        s.positionMs = 0;
    }

    public synchronized void playAVClose(String streamId, int type) {
        streams.remove(streamId);
    }

    public synchronized bjyMediaPlayer.PLAYER_STATE getState(String streamId) {
        Stream s = streams.get(streamId);
        return s == null ? bjyMediaPlayer.PLAYER_STATE.UINT : s.state;
    }

    public synchronized void pause(String streamId) {
        Stream s = streams.get(streamId);
        if (s != null && s.state == bjyMediaPlayer.PLAYER_STATE.PLAYING) {
            s.state = bjyMediaPlayer.PLAYER_STATE.PAUSED;
        }
    }

    public synchronized void resume(String streamId) {
        Stream s = streams.get(streamId);
        if (s != null && s.state == bjyMediaPlayer.PLAYER_STATE.PAUSED) {
            s.state = bjyMediaPlayer.PLAYER_STATE.PLAYING;
        }
    }

    public synchronized void seekTo(String streamId, long positionMs) {
        Stream s = streams.get(streamId);
        if (s != null) {
            s.positionMs = positionMs;
        }
    }

    public synchronized long getCurrentPosition(String streamId) {
        Stream s = streams.get(streamId);
        return s == null ? 0 : s.positionMs;
    }

    public synchronized void setSpeed(String streamId, float speed) {
        Stream s = streams.get(streamId);
        if (s != null) {
            s.speed = speed;
        }
    }

    public synchronized void setDisplayMode(int mode) {
        displayMode = mode;
    }

    /**
     * stop pauses every playing stream (or the one named), remembering it; !stop plays again
     * those it paused.
     */
    public synchronized void stopOrRestartAvStream(boolean stop, String streamId) {
        for (Map.Entry<String, Stream> e : streams.entrySet()) {
            if (streamId != null && !streamId.equals(e.getKey())) {
                continue;
            }
            Stream s = e.getValue();
            if (stop && s.state == bjyMediaPlayer.PLAYER_STATE.PLAYING) {
                s.state = bjyMediaPlayer.PLAYER_STATE.PAUSED;
                s.beforeStop = bjyMediaPlayer.PLAYER_STATE.PLAYING;
            } else if (!stop && s.beforeStop != null) {
                s.state = s.beforeStop;
                s.beforeStop = null;
            }
        }
    }
}
