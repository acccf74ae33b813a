/*
 * A room reply listing groups, each with an id, a name and a color string.
 */
package com.baijiayun.livecore.models.roomresponse;

import java.util.List;

public class LPResRoomGroupInfoModel extends LPResRoomModel {
    public List<GroupItem> groups;

    public static class GroupItem {
        public int id;
        public String name;
        public String color;
    }
}
