/*
 * Describes one chunk of playback chat data held in a local file, with a start offset, a last
 * offset timestamp and a ready flag. loadOffsets reads the file's JSON array one element at a time
 * and keeps the last element's offset_timestamp in offsetTimestamp. MockServer runs it after a
 * download and then sets ready.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.util.PBJsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class SegmentFile {
    public int startOffset;
    public int offsetTimestamp;
    public File localFile;
    public String url;
    public boolean ready;

    public void loadOffsets() {
        JsonReader reader = null;
        try {
            // The file is read as a top-level array of objects, each holding an integer
            // "offset_timestamp".
            reader = PBJsonUtils.gson.newJsonReader(new FileReader(localFile));
            reader.beginArray();
            while (reader.hasNext()) {
                JsonObject ele = (JsonObject) TypeAdapters.JSON_ELEMENT.read(reader);
                offsetTimestamp = ele.get("offset_timestamp").getAsInt();
                // A startOffset below -1 marks it as unset, so it takes the first timestamp read.
                // Example: with startOffset -2 and timestamps 5 then 9, startOffset becomes 5 and
                // offsetTimestamp becomes 9.
                if (startOffset < -1) {
                    startOffset = offsetTimestamp;
                }
            }
            reader.endArray();
        } catch (IOException e) {
            // An IOException is printed, and both fields keep whatever was read up to that point.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public SegmentFile() {

    }

    public SegmentFile(int startOffset, int offsetTimestamp, File localFile) {
        this.startOffset = startOffset;
        this.offsetTimestamp = offsetTimestamp;
        this.localFile = localFile;
    }
}
