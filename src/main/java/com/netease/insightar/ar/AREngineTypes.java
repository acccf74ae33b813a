package com.netease.insightar.ar;

/** Kinds of algorithm the renderer can follow; 0 means none is supported on this device. */
public final class AREngineTypes {
    public static final int NOT_SUPPORTED = 0;
    public static final int INSIGHT = 1;
    public static final int ARCORE = 2;
    public static final int HUAWEI = 8;

    private AREngineTypes() {
    }

    public static boolean isValid(int type) {
        // Only a single known kind passes, so a combined value such as 3 is rejected.
        return type == INSIGHT || type == ARCORE || type == HUAWEI;
    }
}
