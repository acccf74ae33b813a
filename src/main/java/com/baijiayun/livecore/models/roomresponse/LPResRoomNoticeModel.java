/*
 * A room announcement read from JSON. Its content, link and group are given through
 * IAnnouncementModel, while is_sticky can only be read through the field.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomNoticeModel extends LPResRoomModel implements IAnnouncementModel {
    public String content;
    public String link;
    public int group;
    @SerializedName("is_sticky")
    public boolean isSticky;

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public int getGroup() {
        return group;
    }
}
