package com.baijiayun.groupclassui.user;

/**
 * What the online user window shows: the user list, the raised hands, or nothing.
 */
public enum UserStatus {
    /**
     * Sent on DisplayUserList. closeWindow sends Close.
     */
    UserList, HandsupList, Close
}
