package com.baijiayun.playback.bean.models;

import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.util.LPChatMessageParser;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A chat message as recorded (message_send). parse turns its raw content into display text.
 */
public class LPMessageModel extends LPDataModel implements IMessageModel {
    public String id;
    public String content;
    public LPUserModel from;
    @SerializedName("to")
    public String to;
    public Date time;
    /**
     * transient, so Gson neither reads nor writes it. Only parse sets it.
     */
    private transient String parsedContent;
    /**
     * Stays Text until parse reads the type from the content.
     */
    private transient PBConstants.MessageType messageType = PBConstants.MessageType.Text;

    /** A message to one user (to is a user id, not the whole room "-1"). */
    public boolean isPrivateChat() {
        // A null or empty to also counts as the whole room.
        return to != null && !to.isEmpty() && !"-1".equals(to);
    }

    /**
     * parser must not be null. Both the text and the type come from the same raw content.
     */
    public void parse(LPChatMessageParser parser) {
        parsedContent = parser.parse(content);
        messageType = parser.typeOf(content);
    }

    @Override
    public String getContent() {
        // Before parse runs, or when the parser yields null, the raw content is shown.
        return parsedContent != null ? parsedContent : content;
    }

    @Override
    public IUserModel getFrom() {
        return from;
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public PBConstants.MessageType getMessageType() {
        return messageType;
    }
}
