package com.baijiayun.playback.bean.models.imodels;

import com.baijiayun.playback.context.PBConstants;

import java.util.Date;

/**
 * A chat message of the room, its content already turned into display text.
 */
public interface IMessageModel {
    /**
     * LPMessageModel returns the raw content until parse has run.
     */
    String getContent();

    IUserModel getFrom();

    Date getTime();

    PBConstants.MessageType getMessageType();
}
