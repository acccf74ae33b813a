/*
 * Keeps one parsed WebVTT track and, driven by the player's playing-time listener, sends the cues
 * of the current second to a single listener. Each loadSubtitle clears the track and the shown
 * cues, then parses on a new thread. The parsed track is installed through a main-thread post, and
 * only when no later load has started and destroy has not run. showCuesAt compares the new cues
 * with the last ones by text and notifies only on a change. parse and parseTime turn the file into
 * cues with millisecond bounds.
 */
package com.baijiayun.videoplayer;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.videoplayer.subtitle.Cue;
import com.baijiayun.videoplayer.subtitle.OnCubChangeListener;
import com.baijiayun.videoplayer.subtitle.webvtt.WebvttCue;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a WebVTT subtitle track along with the player: the track (a URL or a local file) is read
 * off the main thread, and on every playing time change the cues of that second go to the cue
 * listener when they differ from the last ones.
 */
class SubtitleEngine {
    /**
     * Parsed tracks are installed through this handler, so the install runs on the main thread;
     * destroy drops its pending posts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnCubChangeListener cubChangeListener;
    /**
     * Written by loads and destroy and read by showCuesAt from the player's time callback;
     * volatile makes the newest value visible to that reader.
     */
    private volatile WebvttSubtitle subtitle;
    /**
     * Starts empty, so the first non-empty cue list after a load or after re-enabling counts as a
     * change and is reported.
     */
    private List<Cue> shownCues = Collections.emptyList();
    private boolean enabled = true;
    private boolean destroyed;
    /**
     * Each load captures ++loadGeneration, and its result is installed only if the counter still
     * matches. For example, load A takes 1 and load B takes 2; when A finishes after B started, 1
     * != 2 and A's track is dropped.
     */
    private int loadGeneration;

    SubtitleEngine(IBJYVideoPlayer player) {
        // currentTime is multiplied by 1000 before the lookup, so it is treated as seconds, while
        // cue times from parseTime are in milliseconds.
        player.addOnPlayingTimeChangeListener((currentTime, duration) -> showCuesAt(currentTime * 1000L));
    }

    void addCubChangeListener(OnCubChangeListener cubChangeListener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.cubChangeListener = cubChangeListener;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            // Disabling clears the shown cues at once. Enabling sends nothing until the next time
            // change, when showCuesAt compares against the empty shownCues.
            notifyCues(Collections.emptyList());
        }
    }

    void loadSubtitle(String path) {
        // Clearing first keeps the old track's cues from showing while the new one loads.
        subtitle = null;
        notifyCues(Collections.emptyList());
        final int generation = ++loadGeneration;
        // One plain thread per load. A failure is only printed and leaves the track cleared.
        new Thread(() -> {
            // try-with-resources closes the file or HTTP body stream once parsing ends, including
            // when parse throws.
            try (InputStream in = open(path)) {
                WebvttSubtitle parsed = new WebvttSubtitle(parse(in));
                mainHandler.post(() -> {
                    // Checked when the post runs, so a destroy or a newer load made while parsing
                    // was still going on rejects this result.
                    if (!destroyed && generation == loadGeneration) {
                        subtitle = parsed;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "subtitle-loader").start();
    }

    void destroy() {
        destroyed = true;
        subtitle = null;
        cubChangeListener = null;
        // Drops installs already posted; the destroyed flag also rejects any install posted after
        // this call.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void showCuesAt(long timeMs) {
        if (!enabled || subtitle == null) {
            return;
        }
        List<Cue> cues = subtitle.getCues(timeMs);
        // Only the text is compared, so a new cue with the same text as the shown one triggers no
        // callback.
        if (!sameText(cues, shownCues)) {
            notifyCues(cues);
        }
    }

    private void notifyCues(List<Cue> cues) {
        // shownCues is updated even with no listener set, so a listener added later hears only the
        // next text change.
        shownCues = cues;
        if (cubChangeListener != null) {
            cubChangeListener.onCubChange(cues);
        }
    }

    /**
     * True for the same size and the same text at each index in order; String.valueOf lets two
     * null texts compare equal.
     */
    private static boolean sameText(List<Cue> a, List<Cue> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!String.valueOf(a.get(i).text).equals(String.valueOf(b.get(i).text))) {
                return false;
            }
        }
        return true;
    }

    private static InputStream open(String path) throws Exception {
        // Any path starting with http, which includes https, goes through the shared OkHttp
        // client; anything else is opened as a local file path.
        if (path.startsWith("http")) {
            Response response = NetRequestHolder.getHttpClient().newCall(new Request.Builder().url(path).build()).execute();
            // A failed status or a missing body closes the response before throwing; the exception
            // ends the load in loadSubtitle's catch.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IllegalStateException("subtitle http " + response.code());
            }
            // The body stream is closed by loadSubtitle's try-with-resources.
            return response.body().byteStream();
        }
        return new FileInputStream(path);
    }

    /**
     * Reads the cue blocks of a WebVTT file: a timing line "start --> end" (hh:mm:ss.mmm or
     * mm:ss.mmm) followed by its text lines up to a blank line.
     */
    static List<WebvttCue> parse(InputStream in) throws Exception {
        List<WebvttCue> cues = new ArrayList<>();
        // The text is always decoded as UTF-8.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            // Lines without an arrow, such as the header, cue ids and blank lines, are skipped;
            // only a timing line starts a cue.
            int arrow = line.indexOf("-->");
            if (arrow < 0) {
                continue;
            }
            long start = parseTime(line.substring(0, arrow).trim());
            String endPart = line.substring(arrow + 3).trim();
            // Cue settings after the end time are cut at the first space: "00:01.000 --> 00:04.500
            // align:start" keeps "00:04.500".
            int space = endPart.indexOf(' ');
            long end = parseTime(space < 0 ? endPart : endPart.substring(0, space));
            StringBuilder text = new StringBuilder();
            // Text lines run up to a blank or whitespace-only line or the end of the file and are
            // joined with \n; a timing line with no text gives a cue with empty text.
            while ((line = reader.readLine()) != null && !line.trim().isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
            cues.add(new WebvttCue.Builder().setText(text.toString()).setStartTime(start).setEndTime(end).build());
        }
        return cues;
    }

    /**
     * Every colon part but the last is a base-60 count; the last part holds seconds and an
     * optional fraction. "01:02:03.5" gives (1*60+2)*60+3 = 3723 s, times 1000, plus 500, so
     * 3723500 ms. A malformed number throws NumberFormatException, which fails the whole load.
     */
    private static long parseTime(String time) {
        String[] parts = time.split(":");
        long ms = 0;
        for (int i = 0; i < parts.length - 1; i++) {
            ms = ms * 60 + Long.parseLong(parts[i]);
        }
        String[] seconds = parts[parts.length - 1].split("\\.");
        ms = (ms * 60 + Long.parseLong(seconds[0])) * 1000;
        if (seconds.length > 1) {
            // Adding two zeros and keeping three digits turns .5 into 500 and .05 into 50; digits
            // after the third are dropped.
            ms += Long.parseLong((seconds[1] + "00").substring(0, 3));
        }
        return ms;
    }
}
