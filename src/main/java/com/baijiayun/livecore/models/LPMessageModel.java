/*
 * A chat message from the room with id, sender, text, extra data, type, millisecond time, a
 * referenced message and custom string pairs, exposed through IMessageModel.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

import java.util.Date;
import java.util.Map;

public class LPMessageModel extends LPResRoomModel implements IMessageModel {
    public String id;
    public LPUserModel from;
    public String content;
    public LPMessageDataModel data;
    public LPConstants.MessageType type;
    /** Milliseconds. */
    public long time;
    public LPMessageModel reference;
    public Map<String, String> custom;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public IUserModel getFrom() {
        return from;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public LPConstants.MessageType getMessageType() {
        // A missing type reads as Text.
        return type == null ? LPConstants.MessageType.Text : type;
    }

    @Override
    public String getUrl() {
        // The url lives in data, so a message with no data has no url.
        return data == null ? null : data.url;
    }

    @Override
    public Date getTime() {
        // Builds a new Date from the millisecond time on each call, so a time of 0 gives the
        // epoch; getTimestamp gives the same moment.
        return new Date(time);
    }

    @Override
    public Date getTimestamp() {
        return new Date(time);
    }

    @Override
    public LPMessageModel getReference() {
        return reference;
    }
}
