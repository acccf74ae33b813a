package com.baijiayun.livecore.models.imodels;

public interface IMediaModel {
    IUserModel getUser();

    boolean isVideoOn();

    boolean isAudioOn();

    /** For an answer to a raised hand: the user may speak. */
    boolean isApplyAgreed();

    /**
     * A sender id string, kept apart from the user returned by getUser.
     */
    String getSenderUserId();
}
