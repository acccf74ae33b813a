package com.baijiayun.liveuibase.base;

import androidx.lifecycle.LifecycleOwner;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus;

import java.util.List;

/**
 * The screen that hosts the live class windows: the room they show, and what they report back.
 */
public interface RouterListener extends LifecycleOwner {
    /**
     * May return null. BaseWindow.isAdmin checks for this.
     */
    LiveRoom getLiveRoom();

    /** The answer types the teacher added to the quiz tool, kept while the room is open. */
    List<String> getAnswerCustomerType();

    void setAnswerCustomerType(List<String> types);

    void onDismissAnswerer();

    void onDismissRedPacketPublish();

    /** Where the room's roll call is. */
    RollCallStatus getRollCallStatus();
}
