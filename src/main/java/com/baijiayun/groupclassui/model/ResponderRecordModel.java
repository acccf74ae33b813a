package com.baijiayun.groupclassui.model;

/**
 * One round of the responder: who answered first, how many students it was published to, and his
 * group.
 */
public class ResponderRecordModel {
    public String userName;
    /**
     * The number of students the round went to, not the number who answered.
     */
    public int publishCount;
    public String groupName;
    public String groupColor;
}
