package com.baijiayun.playback.ppt.animppt;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.context.PBConstants;

/**
 * The room's login answer the animated PPT page asks for (login_res), made up by the presenter
 * for the recorded lesson.
 */
class LPResRoomLoginModel extends LPResRoomModel {
    /**
     * Fields are written under their Java names, next to the inherited message_type and
     * offset_timestamp.
     */
    String classId;
    String userId;
    long timestamp;
    int code;
    boolean started;
    PBConstants.LPSpeakState speakState;
    int userCount;
    PBConstants.LPLinkType linkType;
    int teacherSwitchable;
    int switchClass;
    int agentPolicy;
    String agentId;
    int accuUserCount;
    String sendTo;
}
