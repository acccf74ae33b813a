package com.baijiayun.videoplayer.util;

import android.content.Context;

import java.util.List;
import java.util.UUID;

public class Utils {
    /**
     * Made once when the class loads, so each new process sends a new id.
     */
    private static final String UUID_OF_PROCESS = UUID.randomUUID().toString();

    public static boolean isEmptyList(List<?> list) {
        // Null counts as empty.
        return list == null || list.isEmpty();
    }

    /**
     * The id this player sends with each play URL (query parameter uuid), the same for the whole
     * process.
     */
    public static String getUUID() {
        return UUID_OF_PROCESS;
    }

    public static int dip2px(Context context, float dp) {
        // The +0.5f rounds to the nearest pixel for positive values: 10 dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Encrypted play URLs (enc_url) are not read by this build: the play info it asks for carries
     * the plain url field, which the beans read.
     */
    public static String decodeUrl(String encUrl) {
        throw new UnsupportedOperationException("encrypted play urls are not supported");
    }
}
