package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMessageModel;

import java.util.Date;

public interface IMessageModel {
    /**
     * Two dates: read getTime for chat messages and getTimestamp only for join and leave notices.
     */
    String getId();

    IUserModel getFrom();

    String getContent();

    LPConstants.MessageType getMessageType();

    String getUrl();

    /** When the message was sent. */
    Date getTime();

    /** When a user came in or left, for those notices. */
    Date getTimestamp();

    /** The message this one quotes, or null. */
    LPMessageModel getReference();
}
