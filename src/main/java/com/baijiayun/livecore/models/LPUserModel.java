/*
 * A room user as the room sends it: ids, name, avatar, type, end type, group, replace numbers,
 * state, media states, audition and chat flags and WebRTC info, exposed through IUserModel.
 * newLPUserModel turns any IUserModel into this class, and equality and hash rest on the user id
 * alone, so copies of one user match in sets and maps. groupItem is transient, so Gson leaves it
 * out of both parsing and writing.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class LPUserModel extends LPDataModel implements IUserModel {
    @SerializedName("id")
    public String userId;
    public String number;
    public String name;
    public String avatar;
    public LPConstants.LPUserType type;
    @SerializedName("end_type")
    public LPConstants.LPEndType endType;
    @SerializedName("group")
    public int groupId;
    @SerializedName("replace_user_number")
    public String replaceUserNumber;
    @SerializedName("user_number_replace_me")
    public String userNumberReplaceMe;
    public LPConstants.LPUserState status;
    @SerializedName("camera_state")
    public LPConstants.MediaState cameraState;
    @SerializedName("mic_state")
    public LPConstants.MediaState micState;
    @SerializedName("is_audition")
    public boolean isAudition;
    @SerializedName("is_forbid_chat")
    public boolean isForbidChat;
    @SerializedName("webrtc_info")
    public Map<String, Object> webRTCInfo;
    /** The group the user is in, filled from the room's group list. */
    public transient LPResRoomGroupInfoModel.GroupItem groupItem;

    /** A copy of any user model. */
    public static LPUserModel newLPUserModel(IUserModel user) {
        // A null user gives null rather than an exception.
        if (user == null) return null;
        LPUserModel model = new LPUserModel();
        model.userId = user.getUserId();
        model.number = user.getNumber();
        model.name = user.getName();
        model.avatar = user.getAvatar();
        model.type = user.getType();
        model.endType = user.getEndType();
        model.groupId = user.getGroup();
        model.replaceUserNumber = user.getReplaceNumber();
        model.userNumberReplaceMe = user.getUserNumberReplaceMe();
        // Status, camera and mic states, audition, forbid chat, WebRTC info and groupItem are not
        // copied and keep their defaults.
        return model;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }

    @Override
    public LPConstants.LPEndType getEndType() {
        return endType;
    }

    @Override
    public String getReplaceNumber() {
        return replaceUserNumber;
    }

    @Override
    public String getUserNumberReplaceMe() {
        return userNumberReplaceMe;
    }

    /** This user stands in for the other one (a phone used as the other's camera). */
    @Override
    public boolean canReplaceOtherUser(IUserModel other) {
        // Example: own replaceUserNumber "12" and the other's number "12" gives true; a null or
        // empty own number, or a null other, gives false.
        return other != null && replaceUserNumber != null && !replaceUserNumber.isEmpty()
        && replaceUserNumber.equals(other.getNumber());
    }

    @Override
    public int getGroup() {
        return groupId;
    }

    @Override
    public Map<String, Object> getWebRTCInfo() {
        return webRTCInfo;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both have the same non-null userId; every other field is ignored.
        return o instanceof LPUserModel && userId != null && userId.equals(((LPUserModel) o).userId);
    }

    @Override
    public int hashCode() {
        // A null userId hashes to 0.
        return userId == null ? 0 : userId.hashCode();
    }
}
