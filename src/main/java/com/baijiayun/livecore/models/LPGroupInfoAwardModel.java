/*
 * Room response listing groups, each GroupsBean holding a group number and a count.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

import java.util.List;

public class LPGroupInfoAwardModel extends LPResRoomModel {
    public List<GroupsBean> groups;

    public static class GroupsBean {
        public int group;
        public int count;
    }
}
