/*
 * Room response that carries a list of user models.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

import java.util.List;

public class LPAttentionEndModel extends LPResRoomModel {
    public List<LPUserModel> users;
}
