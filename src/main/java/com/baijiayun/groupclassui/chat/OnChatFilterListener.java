package com.baijiayun.groupclassui.chat;

import com.baijiayun.livecore.models.imodels.IMessageModel;

/**
 * Decides which chat messages the chat window shows.
 */
public interface OnChatFilterListener {
    /** True to leave the message out of the list. */
    boolean filterMessage(IMessageModel message);
}
