package com.baijiayun.groupclassui.model;

/**
 * A group's awards as the group award window shows them.
 */
public class GroupAwardInfoModel {
    /**
     * Plain fields with no checks; whoever builds the window's list fills them.
     */
    public int groupId;
    public String groupName;
    public int groupCount;
    public int groupAwardCount;
    /**
     * An int here, while ResponderRecordModel keeps a group's colour as a String.
     */
    public int groupColor;
    public int groupRank;
}
