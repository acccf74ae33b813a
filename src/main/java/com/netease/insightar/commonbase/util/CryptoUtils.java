package com.netease.insightar.commonbase.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/** Digests and nonces for signing requests and naming cache entries. */
public final class CryptoUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoUtils() {
    }

    /** 16 random bytes as hex. */
    public static String randomNonce() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return toHex(bytes);
    }

    /** SHA-256 of the text, as hex: the "sign" header over "t|nonce". */
    public static String signature(String text) {
        return digest("SHA-256", text);
    }

    /** MD5 of the text, as hex. */
    public static String encodeByMD5(String text) {
        return digest("MD5", text);
    }

    /** A file-name-safe key for a url or a parameter string (MD5 hex). */
    public static String hashKey(String text) {
        return digest("MD5", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            return toHex(md.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            out[i * 2] = HEX[v >>> 4];
            out[i * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(out);
    }
}
