package com.baijiayun.livecore.models;

import java.util.List;

public class LPPlayerViewUpdateModel {
    public String from;
    public List<PlayerPosition> all;

    public static class PlayerPosition {
        public String id;
        public float x;
        public float y;
        public float width;
        public float height;
    }
}
