package com.baijiayun.livecore.models;

import java.util.List;

/**
 * The x, y, width and height fractions arrive as strings, so parse them before doing any
 * arithmetic.
 */
public class LPPlayerViewUpdateModel {
    public String from;
    public List<PlayerPosition> all;

    /** A player's place as fractions of its parent's size. */
    public static class PlayerPosition {
        public String id;
        public String x;
        public String y;
        public String width;
        public String height;
        public int full;
        public int max;
    }
}
