/*
 * A user's media state from the room: video and audio switches, media id, source type and speak
 * state, read through IMediaModel. The getters fill gaps: a missing media id falls back to the
 * user's id and a missing source type to the main camera.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPMediaModel extends LPResRoomModel implements IMediaModel {
    public LPUserModel user;
    @SerializedName("video_on")
    public boolean videoOn;
    @SerializedName("audio_on")
    public boolean audioOn;
    @SerializedName("media_id")
    public String mediaId;
    @SerializedName("source_type")
    public LPConstants.MediaSourceType mediaSourceType;
    @SerializedName("speak_state")
    public LPConstants.LPSpeakState speakState;
    /** Who answered a raised hand (the teacher, or the user himself putting it down). */
    @SerializedName("sender_user_id")
    public String senderUserId;

    @Override
    public IUserModel getUser() {
        return user;
    }

    public String getMediaId() {
        // Example: mediaId null and a user whose id is "7" gives "7"; with no user as well it
        // gives null.
        return mediaId != null ? mediaId : user == null ? null : user.getUserId();
    }

    public LPConstants.MediaSourceType getMediaSourceType() {
        return mediaSourceType != null ? mediaSourceType : LPConstants.MediaSourceType.MainCamera;
    }

    @Override
    public boolean isVideoOn() {
        return videoOn;
    }

    @Override
    public boolean isAudioOn() {
        return audioOn;
    }

    @Override
    public boolean isApplyAgreed() {
        // Agreed only when the speak state is Free; a null or any other state counts as not
        // agreed.
        return speakState == LPConstants.LPSpeakState.Free;
    }

    @Override
    public String getSenderUserId() {
        return senderUserId;
    }
}
