package com.baijiayun.livecore.models;

import java.util.Map;

public class LPInteractionAwardModel {
    public String key;
    public ValueBean value;
    public transient boolean isFromCache;

    public static class ValueBean {
        public String type;
        public String from;
        public String to;
        public String name;
        public Map<String, LPAwardUserInfo> record;
    }
}
