/*
 * Holds a group's user list and its position index as plain mutable state; the no-argument form
 * starts with an empty list at position 0.
 */
package com.baijiayun.groupclassui.window.group;

import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One group being formed in the group manager: its users and its place among the groups.
 */
public class GroupedBean {
    private List<IUserModel> groupUsers = new ArrayList<>();
    private int groupPosition;

    public GroupedBean() {
    }

    public GroupedBean(List<IUserModel> groupUsers, int groupPosition) {
        // Keeps the caller's list itself, so later changes by the caller show here; setGroupUsers
        // does the same.
        this.groupUsers = groupUsers;
        this.groupPosition = groupPosition;
    }

    public List<IUserModel> getGroupUsers() {
        return groupUsers;
    }

    public void setGroupUsers(List<IUserModel> groupUsers) {
        this.groupUsers = groupUsers;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }
}
