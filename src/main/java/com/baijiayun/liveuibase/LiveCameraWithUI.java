/*
 * Entry point that validates a live room URL and opens AsCameraActivity with it. enterRoom rejects
 * a URL that is empty or lacks a replace_user_number (or replaceUserNumber) query parameter,
 * reporting through the optional listener. Otherwise it installs a default login-conflict dialog
 * and then starts the activity. Conflict and exit listeners are handed to AsCameraActivity's
 * companion rather than kept here.
 */
package com.baijiayun.liveuibase;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveuibase.ascamera.AsCameraActivity;

public class LiveCameraWithUI {
    public static LPConstants.LPResolutionType defaultResolution = LPConstants.LPResolutionType.LOW;

    private static void addDefaultLoginConflictCallback(Context context) {
        // Replaces whatever conflict listener was set before, so a listener registered through
        // setEnterRoomConflictListener ahead of enterRoom is overwritten.
        setEnterRoomConflictListener((conflictContext, type, roomExitCallback) -> {
            String name = type.name();
            // Any LPEndType value without a case keeps the enum constant's own name in the
            // message.
            switch (type) {
                case Android:
                    name = "Android";
                    break;
                case iOS:
                    name = "iOS";
                    break;
                case PC_Client:
                    name = "PC客户";
                    break;
                case PC_H5:
                case PC_HTML:
                    name = "PC网页";
                    break;
                case PC_MAC_Client:
                    name = "MAC客户";
                    break;
            }
            final String finalName = name;
            // The message text comes from the Context passed to enterRoom, while the dialog is
            // built on the Context supplied with the conflict. Touching outside cannot dismiss it,
            // and confirming calls exit on the callback.
            new MaterialDialog.Builder(conflictContext)
                    .content(String.format(context.getString(R.string.base_live_login_conflict), finalName))
                    .positiveText(R.string.base_live_confirm)
                    .canceledOnTouchOutside(false)
                    .onPositive((dialog, which) -> roomExitCallback.exit())
                    .show();
        });
    }

    private static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 设置LiveSDK进入教室的不确定性回调
     *
     * @param listener 其他终端登录时的回调
     */
    public static void setEnterRoomConflictListener(RoomEnterConflictListener listener) {
        AsCameraActivity.Companion.setEnterRoomConflictListener(listener);
    }

    public static void setRoomExitListener(LPRoomExitListener listener) {
        AsCameraActivity.Companion.setRoomExitListener(listener);
    }

    /**
     * 进入教室
     *
     * @param context  Context实例
     * @param url      直播url
     * @param listener 返回的异常信息
     */
    public static void enterRoom(@NonNull Context context, @NonNull String url, LiveSDKEnterRoomListener listener) {
        // Each early return reports a plain error string and starts nothing; with a null listener
        // the failure is silent.
        if (TextUtils.isEmpty(url)) {
            if (listener != null)
                listener.onError("url is empty");
            return;
        }
        Uri uri = Uri.parse(url);
        String replaceUserNumber = uri.getQueryParameter("replace_user_number");
        // The snake_case name is checked first; the camelCase name is only a fallback when the
        // first is missing or empty.
        if (TextUtils.isEmpty(replaceUserNumber)) {
            replaceUserNumber = uri.getQueryParameter("replaceUserNumber");
        }
        if (TextUtils.isEmpty(replaceUserNumber)) {
            if (listener != null)
                listener.onError("replace_user_number is empty");
            return;
        }
        addDefaultLoginConflictCallback(context);
        // Only the original URL string is passed on; the replace user number is used just for the
        // check above.
        Intent intent = new Intent(context, AsCameraActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String errorMsg);
    }

    //其他终端登录的回调
    public interface RoomEnterConflictListener {
        /**
         * 当账号扭转到其他终端时调用该方法
         *
         * @param endType      当前的终端类型
         * @param exitCallBack 退出activity需要执行的回调处理
         */
        void onConflict(Context context, LPConstants.LPEndType endType, LPRoomExitCallback exitCallBack);

        /** The room was entered. */
        default void onEnterRoomSuccess(LiveRoom liveRoom) {
        }

        /** The room could not be entered (its server could not be reached). */
        default void onEnterRoomFail(LiveRoom liveRoom) {
        }
    }

    public interface LPRoomExitListener {
        void onRoomExit(Context context, LPRoomExitCallback exitCallBack);
    }

    public interface LPRoomExitCallback {
        void exit();

        void cancel();
    }
}
