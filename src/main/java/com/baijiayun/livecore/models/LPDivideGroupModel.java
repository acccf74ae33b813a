package com.baijiayun.livecore.models;

import java.util.List;
import java.util.Map;

public class LPDivideGroupModel {
    /** The groups by their index ("0", "1" ...); the group of index i has id i + 1. */
    public Map<String, GroupInfo> groups;

    public static class GroupInfo {
        public String name;
        public String color;
        /** The ids of the users in the group. */
        public List<String> members;
    }
}
