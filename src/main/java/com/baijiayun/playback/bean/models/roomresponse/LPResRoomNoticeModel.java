package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;

/**
 * The room's notice: its text and link (both "" when absent).
 */
public class LPResRoomNoticeModel extends LPResRoomModel implements IAnnouncementModel {
    public String content;
    public String link;

    @Override
    public String getContent() {
        // Never null: a missing text or link reads as "".
        return content == null ? "" : content;
    }

    @Override
    public String getLink() {
        return link == null ? "" : link;
    }
}
