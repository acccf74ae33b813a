package com.baijiayun.livecore.models.roomresponse;

/**
 * Gson gives null, not an empty string, when presenter is absent from the message.
 */
public class LPResRoomPresenterChangeModel extends LPResRoomModel {
    /** The presenter's user id, empty when there is none. */
    public String presenter;
}
