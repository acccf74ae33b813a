package com.baijiayun.playback.ppt.util;

import java.security.SecureRandom;

/**
 * Shape helpers of the recorded lesson's whiteboard.
 */
public class ShapeUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private ShapeUtils() {
    }

    /** A random 32-character key, a fresh shape's number. */
    public static String generateNonceStr() {
        StringBuilder nonce = new StringBuilder(32);
        // 32 picks from 62 characters give about 190 bits (log2 62 ≈ 5.95, times 32). One
        // SecureRandom serves every call.
        for (int i = 0; i < 32; i++) {
            nonce.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return nonce.toString();
    }
}
