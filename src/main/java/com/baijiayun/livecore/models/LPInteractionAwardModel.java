package com.baijiayun.livecore.models;

import java.util.Map;

public class LPInteractionAwardModel {
    public String key;
    public ValueBean value;
    /**
     * Transient, so serialization neither writes nor reads this flag.
     */
    public transient boolean isFromCache;

    public static class ValueBean {
        /** "award" for an award. */
        public String type;
        public String awardType;
        public String from;
        /** The awarded user's number, "-1" for everyone. */
        public String to;
        public String name;
        public RecordAwardAll recordAwardAll;
    }

    /** Every user's awards so far, by user number. */
    public static class RecordAwardAll {
        public Map<String, LPAwardUserInfo> recordAward;
    }
}
