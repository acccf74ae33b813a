package com.baijiayun.videoplayer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Disk-backed signal loader that keeps one segment at a time in memory,
 * discarding the previous segment when the requested position moves to a new one.
 */
public class SegmentedSignalLoader {
    /**
     * Offset timestamps of the segments are compared in array order, so segments are expected
     * sorted by ascending offsetTimestamp.
     */
    private SegmentFile[] segments;
    private Gson gson = new Gson();

    // 内部状态
    private MessageSignalSelector signalCache = new MessageSignalSelector();
    /**
     * Index of the segment whose entries are in signalCache; -1 means none loaded yet. Volatile
     * only makes writes visible, it does not make load-and-switch atomic.
     */
    private volatile int currentSegmentIndex;

    public SegmentedSignalLoader(SegmentFile[] segments) {
        this.segments = segments;
        this.currentSegmentIndex = -1;
    }

    /**
     * Find the ready segment that contains the given timestamp.
     * Returns the segment index, or -1 if not found.
     */
    private int findSegmentIndex(int timestamp) {
        // Segments not yet ready are skipped, so a timestamp in a not-ready segment yields -1 and
        // the caller keeps the current cache.
        for (int i = 0; i < segments.length; i++) {
            if (!segments[i].ready) continue;
            // First segment: cover from 0 to its end
            if (i == 0 && timestamp <= segments[i].offsetTimestamp) {
                return i;
            }
            // Last segment: cover from previous end to end of content
            if (i == segments.length - 1 && timestamp > segments[i].offsetTimestamp) {
                return i;
            }
            // Middle segment: cover from previous end to this segment's end
            if (timestamp <= segments[i].offsetTimestamp
                    && timestamp > segments[i - 1].offsetTimestamp) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Load one segment's entries into the MessageSignalSelector cache.
     * Reads the JSON file via Gson JsonReader, dispatching each entry.
     */
    private void loadSegment(SegmentFile seg) throws IOException {
        if (seg == null || !seg.ready) return;
        // The reader is closed only on the normal path; an exception while parsing leaves the file
        // open.
        JsonReader reader = gson.newJsonReader(new FileReader(seg.localFile));
        reader.beginArray();
        while (reader.hasNext()) {
            dispatchEntry(reader);
        }
        reader.endArray();
        reader.close();
    }

    /**
     * Read one JSON entry from the reader and dispatch to the signal cache.
     */
    private void dispatchEntry(JsonReader reader) throws IOException {
        // Reads one whole array element as a tree so non-object or incomplete entries can be
        // skipped without losing stream position.
        JsonElement element = TypeAdapters.JSON_ELEMENT.read(reader);
        if (!(element instanceof JsonObject)) return;
        JsonObject entry = (JsonObject) element;
        if (!entry.has("message_type")) return;
        if (!entry.has("offset_timestamp")) return;
        String messageType = entry.get("message_type").getAsString();
        // getAsInt throws on a non-numeric offset_timestamp, which aborts the whole segment load.
        int offsetTimestamp = entry.get("offset_timestamp").getAsInt();
        // MessageSignalSelector keeps only message_send entries
        signalCache.doSelector(messageType, offsetTimestamp, entry);
    }

    /**
     * Get the segment files array
     */
    public SegmentFile[] getSegments() {
        return segments;
    }

    /**
     * Clear the loaded signals.
     */
    public void close() {
        signalCache.clear();
    }

    /**
     * Slice signals for the given time range.
     * Loads the segment containing endTimestamp if it is not the loaded one.
     */
    public List<? extends PlaybackSignal> sliceSignals(int startTimestamp, int endTimestamp) {
        // findSegmentIndex would throw on a null array, so this guard must come first.
        if (segments == null) return Collections.emptyList();
        // Check if we need to load a different segment
        int targetIndex = findSegmentIndex(endTimestamp);
        // Switching segments drops all cached signals first, so slices never mix two segments; a
        // start in an earlier segment returns only what the loaded segment holds.
        if (targetIndex >= 0 && targetIndex != currentSegmentIndex) {
            signalCache.clear();
            // The index is updated before loading, so a failed load leaves an empty cache that is
            // not retried for the same segment.
            currentSegmentIndex = targetIndex;
            try {
                loadSegment(segments[currentSegmentIndex]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return signalCache.slice(startTimestamp, endTimestamp);
    }

    /**
     * Slice signals by count, triggering segment loading as needed.
     */
    public List<? extends PlaybackSignal> sliceSignalsByCount(int timestamp) {
        if (segments == null) return Collections.emptyList();
        int targetIndex = findSegmentIndex(timestamp);
        if (targetIndex >= 0 && targetIndex != currentSegmentIndex) {
            signalCache.clear();
            currentSegmentIndex = targetIndex;
            try {
                loadSegment(segments[currentSegmentIndex]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns up to the 50 signals before timestamp in the loaded segment.
        return signalCache.sliceWithCount(timestamp, 50);
    }

    /**
     * Set teacher-only filter for message signals.
     */
    public void setTeacherOnly(boolean teacherOnly) {
        signalCache.setFilterEnabled(teacherOnly);
    }
}
