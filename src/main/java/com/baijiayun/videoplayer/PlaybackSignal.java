/*
 * Base playback event: the raw JSON message plus its type and stream offsets, with getTimestamp()
 * choosing which offset orders it. The @SerializedName annotations map the public fields to Gson
 * keys.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class PlaybackSignal {
    private JsonObject object;

    @SerializedName("offset_timestamp")
    public int offsetTimestamp = -1;
    @SerializedName("message_type")
    public String messageType;
    @SerializedName("offset_timestamp_ms")
    public int offsetTimestampMs = -1001;

    public PlaybackSignal(JsonObject object, int offsetTimestamp, String messageType) {
        this.object = object;
        this.offsetTimestamp = offsetTimestamp;
        this.messageType = messageType;
    }

    public JsonObject getObject() {
        return object;
    }

    /**
     * Shape types (any containing "shape") and page_change use offsetTimestampMs when set;
     * everything else, and those without it, use offsetTimestamp. Example: shape_add with
     * offsetTimestampMs -1001 returns offsetTimestamp.
     */
    public int getTimestamp() {
        boolean hasShape = messageType.contains("shape");
        if (hasShape && offsetTimestampMs >= -1000) return offsetTimestampMs;
        if ("page_change".equals(messageType)  && offsetTimestampMs >= -1000) {
            return offsetTimestampMs;
        }
        return offsetTimestamp;
    }

    public void setObject(JsonObject object) {
        this.object = object;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setOffsetTimestampMs(int time) {
        offsetTimestampMs = time;
    }

    public PlaybackSignal(JsonObject object, int offsetTimestamp, String messageType, int offsetTimestampMs) {
        this.object = object;
        this.offsetTimestamp = offsetTimestamp;
        this.messageType = messageType;
        this.offsetTimestampMs = offsetTimestampMs;
    }
}
