/*
 * Builds and parses stream addresses. It makes RTMP URLs on port 1935 under the mgclient
 * application and RTP URLs with a given port. It also builds stream ids from a user number, device
 * label and screen index, and extracts the part of a stream name between "pull" or "push" and the
 * first hyphen.
 */
package com.baijiayun.livecore;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

@SuppressLint("DefaultLocale")
public class StreamUrls {
    public static final int RTMP_PORT = 1935;
    public static final String RTMP_APP_NAME = "mgclient";


    /**
     * 从流名字中解析出 pull/push 与第一个 "-" 之间的字符串
     *
     * @param streamName String
     * @return String
     */
    @NonNull
    public static String parseStreamName(String streamName) {
        if (TextUtils.isEmpty(streamName)) return "";
        try {
            int pullIndex = 0;
            if (streamName.contains("pull")) {
                pullIndex = streamName.indexOf("pull");
            }
            if (streamName.contains("push")) {
                pullIndex = streamName.indexOf("push");
            }
            // If both words occur, "push" wins; if neither occurs, the index stays 0 and the first
            // four characters are still skipped. For example, "live_push123-abc" has "push" at 5,
            // so the start is 9 and the end is the hyphen at 12, giving "123". A hyphen before
            // that start, or no hyphen, makes substring throw, and "" is returned.
            pullIndex = pullIndex + 4;
            return streamName.substring(pullIndex, streamName.indexOf("-"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String buildRtmpUrl(String host, String streamName) {
        return String.format("rtmp://%s:%d/%s/%s", host, RTMP_PORT, RTMP_APP_NAME, streamName);
    }

    public static String buildRtmpPlayUrl(String host, String streamName) {
        // Produces the same format as buildRtmpUrl.
        return String.format("rtmp://%s:%d/%s/%s", host, RTMP_PORT, RTMP_APP_NAME, streamName);
    }

    public static String buildStreamId(String userNumber, String deviceLabel, int screenIndex) {
        // The screen index is zero-padded to three digits and a constant 1 is appended, so ("u1",
        // "cam", 2) gives "u1-cam0021".
        return String.format("%s-%s%03d%d", userNumber, deviceLabel, screenIndex, 1L);
    }

    public static String buildRtpUrl(String host, int streamPort) {
        return String.format("rtp://%s:%d", host, streamPort);
    }
}
