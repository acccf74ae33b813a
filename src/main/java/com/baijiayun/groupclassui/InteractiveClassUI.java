/*
 * Static entry points that check room-join credentials and, if they pass, start GroupClassActivity
 * with them as Intent extras. Callers join either with a code and nickname (plus an optional
 * avatar) or with a room id, a sign and a LiveRoomUserModel. Failed checks are reported at once
 * through the listener's onError and nothing is started; success has no callback beyond
 * startActivity. The class also holds process-wide settings: a mutable default resolution and a
 * share listener that it passes on to ExpressionReportingAvtivity.
 */
package com.baijiayun.groupclassui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.groupclassui.expression.ExpressionReportingAvtivity;
import com.baijiayun.groupclassui.expression.ShareResult;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.util.ShareGroupClassModel;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final public class InteractiveClassUI {

    /**
     * Public, static and mutable, so one value is shared by the whole process; it starts at LOW
     * until setDefaultResolution replaces it.
     */
    public static LPConstants.LPResolutionType defaultResolution = LPConstants.LPResolutionType.LOW;

    public static void enterRoom(@NonNull Context context,
                                 @NonNull String code,
                                 @NonNull String name,
                                 @NonNull InteractiveClassEnterRoomListener enterRoomListener) {
        // Passes a null avatar, so the overload below leaves out the avatar extra entirely.
        enterRoom(context, code, name, null, enterRoomListener);
    }


    /**
     * 设置分享配置
     */
    public static void setShareListener(OnShareListener listener) {
        // This class keeps no copy of the listener; it is stored only by
        // ExpressionReportingAvtivity.
        ExpressionReportingAvtivity.setShareListener(listener);
    }

    /**
     * 设置默认清晰度
     */
    public static void setDefaultResolution(LPConstants.LPResolutionType resolution) {
        InteractiveClassUI.defaultResolution = resolution;
    }

    /**
     * 进入小班课教室
     *
     * @param code              编码
     * @param name              用户昵称
     * @param avatar            用户头像地址，可以为空
     */
    public static void enterRoom(@NonNull Context context,
                                 @NonNull String code,
                                 @NonNull String name,
                                 @Nullable String avatar,
                                 @NonNull InteractiveClassEnterRoomListener enterRoomListener) {
        // Name is checked before code, so if both are empty only "name is empty" is reported;
        // TextUtils.isEmpty also counts null as empty.
        if (TextUtils.isEmpty(name)) {
            enterRoomListener.onError("name is empty");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            enterRoomListener.onError("code is empty");
            return;
        }
        // These extra keys are the only link to the launched activity, so change them only
        // together with the code that reads them there.
        Intent intent = new Intent(context, GroupClassActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("code", code);
        // A null or empty avatar is left out rather than stored as an empty string.
        if (!TextUtils.isEmpty(avatar)) {
            intent.putExtra("avatar", avatar);
        }
        context.startActivity(intent);
    }

    public static void enterRoom(@NonNull Context context,
                                 long roomId,
                                 @NonNull String sign,
                                 @NonNull LiveRoomUserModel userModel,
                                 @NonNull InteractiveClassEnterRoomListener enterRoomListener) {
        // Zero and negative ids are rejected; for example, roomId 0 gives the message "room id
        // =0".
        if (roomId <= 0) {
            enterRoomListener.onError("room id =" + roomId);
            return;
        }
        // The message includes the rejected value, so a null sign gives "sign =null".
        if (TextUtils.isEmpty(sign)) {
            enterRoomListener.onError("sign =" + sign);
            return;
        }
        Intent intent = new Intent(context, GroupClassActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("sign", sign);
        intent.putExtra("user", userModel);
        context.startActivity(intent);
    }

    public interface OnShareListener {
        ArrayList<? extends ShareGroupClassModel> getShareList();

        void onShareClicked(Context context, ShareResult shareClassModel);
    }

    public interface InteractiveClassEnterRoomListener {
        void onError(String errData);
    }

    /**
     * IUserModel built from constructor values. The remaining members return fixed values: Android
     * end type, group 0, null user id, no replacement. The fields are package-private, and
     * replaceUserNumber is not set by the constructor, so it stays null unless code in this
     * package assigns it.
     */
    public static class LiveRoomUserModel implements IUserModel {

        String userName;
        String userAvatar;
        String userNumber;
        String replaceUserNumber;
        LPConstants.LPUserType userType;

        public LiveRoomUserModel(@NonNull String userName, @Nullable String userAvatar, @Nullable String userNumber, @NonNull LPConstants.LPUserType type) {
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.userNumber = userNumber;
            this.userType = type;
        }

        @Override
        public String getAvatar() {
            return this.userAvatar;
        }

        @Override
        public LPConstants.LPEndType getEndType() {
            return LPConstants.LPEndType.Android;
        }

        @Override
        public String getName() {
            return this.userName;
        }

        @Override
        public String getNumber() {
            return this.userNumber;
        }

        @Override
        public String getReplaceNumber() {
            return this.replaceUserNumber;
        }

        @Override
        public LPConstants.LPUserType getType() {
            return userType;
        }

        @Override
        public String getUserNumberReplaceMe() {
            return "";
        }

        @Override
        public boolean canReplaceOtherUser(IUserModel other) {
            return false;
        }

        @Override
        public int getGroup() {
            return 0;
        }

        @Override
        public String getUserId() {
            return null;
        }

        @Override
        public Map<String, Object> getWebRTCInfo() {
            // Returns a new empty map on each call, so changes a caller makes to it are not kept.
            return new HashMap<>();
        }
    }

}
