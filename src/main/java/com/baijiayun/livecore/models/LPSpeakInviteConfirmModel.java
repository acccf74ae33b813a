/*
 * Room response with the inviting user and an invite int.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPSpeakInviteConfirmModel extends LPResRoomModel {
    public LPUserModel from;
    public int invite;
}
