/*
 * A group's id, its room group info, its user models and its award count.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;

import java.util.ArrayList;
import java.util.List;

public class LPGroupItem {
    public int id;
    public LPResRoomGroupInfoModel.GroupItem groupItemModel;
    /**
     * Starts as an empty list in both constructors.
     */
    public List<LPUserModel> userModelList = new ArrayList<>();
    /** Awards the group has. */
    public int count;

    public LPGroupItem() {
    }

    public LPGroupItem(int id) {
        this.id = id;
    }
}
