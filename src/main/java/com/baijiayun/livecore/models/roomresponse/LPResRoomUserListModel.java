/*
 * One page of the room's user list. The has_more flag tells whether more users remain beyond this
 * page.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPResRoomUserListModel extends LPResRoomModel {
    @SerializedName("user_list")
    public List<LPUserModel> userList;
    @SerializedName("has_more")
    public boolean hasMore;
}
