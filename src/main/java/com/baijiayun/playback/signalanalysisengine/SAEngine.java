package com.baijiayun.playback.signalanalysisengine;

import com.baijiayun.videoplayer.MockServer;
import com.baijiayun.videoplayer.PlaybackSignal;
import com.baijiayun.videoplayer.SegmentFile;
import com.baijiayun.videoplayer.SegmentedSignalLoader;
import com.baijiayun.videoplayer.SignalFile;

import java.io.File;
import java.util.List;

/**
 * The signal engine of a recorded lesson: it opens the recorded signal files in a MockServer and
 * moves it along with the player (position, seek, pause), passing what happened to the room's
 * signal server. Before the files are parsed, position updates are dropped.
 */
public class SAEngine {

    public interface OnSignalListener {
        void onSignalRecv(SAEngine engine, List<? extends PlaybackSignal> signalList);

        void onSignalRecv(SAEngine engine, List<? extends PlaybackSignal> signalList, String key);
    }

    private OnSignalListener signalListener;
    private MockServer mockServer;
    private boolean userTabEnabled = true;
    private boolean started;
    /** The furthest position already replayed; a seek before it replays from the start. */
    private int maxPosition;

    /**
     * Passes the listener to the current server too. A server made later gets it in
     * parseSignalFiles, so either call order works.
     */
    public void setOnSignalListener(OnSignalListener signalListener) {
        this.signalListener = signalListener;
        if (mockServer != null) {
            mockServer.setSignalListener(signalListener);
        }
    }

    public void setUserTabEnabled(boolean userTabEnabled) {
        this.userTabEnabled = userTabEnabled;
    }

    public boolean isUserTabEnabled() {
        return userTabEnabled;
    }

    /**
     * Opens the main signal file (with the optional user file) and the chat segments; the server
     * starts replaying at once.
     */
    public synchronized void parseSignalFiles(File signalFile, File userFile, SegmentFile[] chatSegments) {
        // The old server is released first, so only one server replays at a time.
        if (mockServer != null) {
            mockServer.release();
        }
        // userTabEnabled is read here. Changing it later takes effect only at the next parse.
        mockServer = new MockServer(new SignalFile(signalFile, userFile, userTabEnabled), new SegmentedSignalLoader(chatSegments));
        mockServer.setSignalListener(signalListener);
        // A new recording starts with nothing replayed.
        maxPosition = 0;
    }

    /**
     * Ignored before any parse and while paused. Seek still works while paused.
     */
    public synchronized void updatePosition(int position) {
        if (mockServer == null || !started) {
            return;
        }
        // Grows only here: positions 10, 40, 30 leave 40.
        maxPosition = Math.max(maxPosition, position);
        mockServer.updatePosition(position);
    }

    public synchronized void seek(int position, int duration) {
        if (mockServer == null) {
            return;
        }
        // The server gets the furthest replayed position and the target. From these it decides
        // whether the target lies behind what was replayed.
        mockServer.seekTo(maxPosition, position);
        // The target becomes the new furthest position, and a negative target counts as 0.
        // Example: at 120, a seek to 30 calls seekTo(120, 30) and leaves 30.
        maxPosition = Math.max(0, position);
    }

    /**
     * Only gates updatePosition, and no lock is taken.
     */
    public void start() {
        started = true;
    }

    public void pause() {
        started = false;
    }

    public synchronized void requestNotice() {
        if (mockServer != null) {
            mockServer.requestAnnouncement();
        }
    }

    public synchronized void requestShapeAll(String docId, int page) {
        if (mockServer != null) {
            mockServer.requestDocShapes(docId, page);
        }
    }

    public synchronized void requestUserMore() {
        if (mockServer != null) {
            mockServer.requestUsers();
        }
    }

    public synchronized void setMessageModeTAOnly(boolean teacherOnly) {
        if (mockServer != null) {
            mockServer.clearMessages(teacherOnly);
        }
    }

    public synchronized void destroy() {
        started = false;
        if (mockServer != null) {
            mockServer.release();
            mockServer = null;
        }
        // A later parseSignalFiles attaches no listener until setOnSignalListener is called again.
        signalListener = null;
    }
}
