/*
 * Static entry point of the SDK. It holds process-wide settings (deployment type, custom domain
 * parts, playback flags, audio output and a shared room-status listener) and creates LiveRoomImpl
 * instances. init sets up the X5 web core, Glide memory trimming and a global RxJava error
 * handler. The enterRoom overloads either parse a query-string URL into fields or take the fields
 * directly, and they reach one validating overload or a launch variant. They return the room
 * object even when validation fails; the caller learns of those failures only through
 * LPLaunchListener.onLaunchError with code -6.
 */
package com.baijiayun.livecore;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baijiayun.bjyrtcsdk.Util.LogUtil;
import com.baijiayun.glide.Glide;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.listener.LPRoomStatusListener;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * sdk入口
 */
public class LiveSDK {

    /**
     * Read through getDeployType, which falls back to Product while this is null.
     */
    public static LPConstants.LPDeployType deployType;
    public static String customEnvironmentPrefix;
    /**
     * Replaced only when a URL passed to enterRoom supplies a non-empty suffix, so a value set by
     * one call persists into later calls.
     */
    public static String customEnvironmentSuffix = "baijiayun.com";
    public static String customEnvironmentInfix = "at";
    /**
     * Replaced only when a URL passed to enterRoom supplies a non-empty API domain prefix;
     * otherwise it keeps its current value.
     */
    public static String customAPIPrefix = "www";
    public static boolean USE_IJK_PULL_STREAM = false;//是否使用ijk拉流
    public static boolean IS_TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = true; // trtc 视频分辨率是否为横屏模式
    public static boolean AUTO_PLAY_SHARING_SCREEN_AND_MEDIA = true; // 是否自动播放屏幕分享和媒体
    public static boolean ENABLE_AUTO_LOAD_AWARD_DRAWABLE = false; // 是否自动加载奖杯图片
    public static boolean checkTeacherUnique = false;//是否尝试使互踢功能生效
    /**
     * Set to VOICE_CALL by getAudioOutput the first time it is read while still null.
     */
    private static LPConstants.VoiceType voiceType;
    /**
     * Handed to each room as enterRoom creates it, so it must be set before entering. Rooms
     * created before a later change keep the listener they were given.
     */
    private static LPRoomStatusListener lpRoomStatusListener;

    /**
     * Callback for X5 web core setup. A failed view init is logged locally and also added to the
     * remote debug log.
     */
    private static QbSdk.PreInitCallback preInitCallback=new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean b) {
            Log.e("QbSdk", "onViewInitFinished is " + b);
            if (!b) {
                AliYunLogHelper.getInstance().addDebugLog("QbSdk onViewInitFinished false");
            }
        }
        @Override
        public void onCoreInitFinished() {}
    };

    /**
     * 进入房间
     *
     * @param context          context
     * @param optionsEncrypted 进入房间的地址，参数以 query 形式携带
     * @param listener         enter room回调
     * @return 房间接口对象
     */
    public static LiveRoom enterRoom(Context context, String optionsEncrypted, LPLaunchListener listener) {
        // Each value is looked up under one spelling and then another, camelCase or snake_case.
        // The second spelling is used only when the first is missing or empty.
        Uri urlEncrypted = Uri.parse(optionsEncrypted);
        String userName = urlEncrypted.getQueryParameter("userName");
        if (TextUtils.isEmpty(userName)) {
            userName = urlEncrypted.getQueryParameter("user_name");
        }
        String userType = urlEncrypted.getQueryParameter("userType");
        if (TextUtils.isEmpty(userType)) {
            userType = urlEncrypted.getQueryParameter("user_role");
        }
        String roomId = urlEncrypted.getQueryParameter("roomId");
        if (TextUtils.isEmpty(roomId)) {
            roomId = urlEncrypted.getQueryParameter("room_id");
        }
        String userNumber = urlEncrypted.getQueryParameter("userNumber");
        if (TextUtils.isEmpty(userNumber)) {
            userNumber = urlEncrypted.getQueryParameter("user_number");
        }
        String replaceUserNumber = urlEncrypted.getQueryParameter("replace_user_number");
        if (TextUtils.isEmpty(replaceUserNumber)) {
            replaceUserNumber = urlEncrypted.getQueryParameter("replaceUserNumber");
        }
        String replaceUserRole = urlEncrypted.getQueryParameter("replace_user_role");
        if (TextUtils.isEmpty(replaceUserRole)) {
            replaceUserRole = urlEncrypted.getQueryParameter("replaceUserRole");
        }
        String userAvatar = urlEncrypted.getQueryParameter("userAvatar");
        if (TextUtils.isEmpty(userAvatar)) {
            userAvatar = urlEncrypted.getQueryParameter("user_avatar");
        }
        String sign = urlEncrypted.getQueryParameter("sign");
        String group = urlEncrypted.getQueryParameter("groupId");
        if (TextUtils.isEmpty(group)) {
            group = urlEncrypted.getQueryParameter("group_id");
        }
        // The domain prefix tries four spellings in turn and stops at the first non-empty one.
        String privateDomain = urlEncrypted.getQueryParameter("private_domain");
        if (TextUtils.isEmpty(privateDomain)) {
            privateDomain = urlEncrypted.getQueryParameter("privateDomain");
        }
        if (TextUtils.isEmpty(privateDomain)) {
            privateDomain = urlEncrypted.getQueryParameter("private_domain_prefix");
        }
        if (TextUtils.isEmpty(privateDomain)) {
            privateDomain = urlEncrypted.getQueryParameter("privateDomainPrefix");
        }
        // Assigned even when no spelling is present, so a prefix left by an earlier call is
        // cleared to null or empty.
        customEnvironmentPrefix = privateDomain;
        String privateDomainSuffix = urlEncrypted.getQueryParameter("private_domain_suffix");
        if (TextUtils.isEmpty(privateDomainSuffix)) {
            privateDomainSuffix = urlEncrypted.getQueryParameter("privateDomainSuffix");
        }
        // The suffix keeps its default "baijiayun.com", or a value from an earlier call, unless
        // the URL gives a non-empty one.
        if (!TextUtils.isEmpty(privateDomainSuffix)) {
            customEnvironmentSuffix = privateDomainSuffix;
        }

        String apiDomainPrefix = urlEncrypted.getQueryParameter("api_domain_prefix");
        if (TextUtils.isEmpty(apiDomainPrefix)) {
            apiDomainPrefix = urlEncrypted.getQueryParameter("apiDomainPrefix");
        }
        // Likewise, the API prefix stays "www" or its previous value when the URL does not give
        // one.
        if (!TextUtils.isEmpty(apiDomainPrefix)) {
            customAPIPrefix = apiDomainPrefix;
        }
        // The avatar is used as getQueryParameter decoded it; decoding it again would corrupt it.
        // 赋值
        long id = -1;
        // An unparseable or missing room id stays -1, so the roomId < 0 check reports it. The
        // group becomes -1 and the user type becomes 0 before LPUserType.from maps it.
        int groupId = -1;
        // Parse failures are printed and leave the defaults in place; they are not reported as
        // errors here.
        if (!TextUtils.isEmpty(group)) {
            try {
                groupId = Integer.parseInt(group);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(roomId)) {
            try {
                id = Long.parseLong(roomId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int type = 0;
        if (!TextUtils.isEmpty(userType)) {
            try {
                type = Integer.parseInt(userType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The sign is not checked here; the validating overload reports it if it is empty. A URL
        // without a group reaches launch with groupId -1, the same value the shorter overloads
        // pass.
        return enterRoom(
                context, id, groupId, userNumber, userName,
                LPConstants.LPUserType.from(type), userAvatar, sign, replaceUserNumber, replaceUserRole, listener);
    }

    // 获取当前声音类型
    public static LPConstants.VoiceType getAudioOutput() {
        // Lazy default: the first read after no call to setAudioOutput, or after it was given
        // null, stores VOICE_CALL.
        if (voiceType == null) {
            voiceType = LPConstants.VoiceType.VOICE_CALL;
        }
        return voiceType;
    }

    public static LPConstants.LPDeployType getDeployType() {
        // Lazy default: a null deploy type becomes Product on first read.
        if (deployType == null) {
            deployType = LPConstants.LPDeployType.Product;
        }
        return deployType;
    }

    public static void getWebRTCZipLog(final Context context, LogUtil.ZipFileListener zipFileListener) {
        LogUtil.getZipLogFile(context, zipFileListener);
    }

    /**
     * 初始化
     *
     * @param context app context
     */
    public static void init(final Application context) {
        // Starts the X5 environment setup, and preInitCallback receives its view-init result.
        QbSdk.initX5Environment(context,preInitCallback);
        // Ties Glide's memory cache to the app's memory callbacks. A UI-hidden trim clears the
        // cache entirely, other levels are passed on to Glide, and a low-memory signal clears the
        // cache and reports to the remote log.
        context.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {

                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    Glide.get(context).clearMemory();
                } else {
                    Glide.get(context).onTrimMemory(level);
                }
                LPLogger.e("glide", "onTrimMemory " + level);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
                Glide.get(context).clearMemory();
                AliYunLogHelper.getInstance().addDebugLog("Glide onLowMemory");
                LPLogger.e("glide", "onLowMemory");
            }
        });
        // Installs a global RxJava error handler that only logs, replacing any handler set
        // earlier. Errors that reach RxJavaPlugins are logged rather than rethrown to the thread.
        RxJavaPlugins.setErrorHandler(throwable -> {
            LPLogger.e("rxjava error " + throwable.getMessage());
        });
    }

    // 设置当前声音类型
    public static void setAudioOutput(LPConstants.VoiceType type) {
        // Passing null makes the next getAudioOutput call store VOICE_CALL again.
        voiceType = type;
    }

    public static void setDeployType(LPConstants.LPDeployType type) {
        // Passing null makes the next getDeployType call store Product again.
        deployType = type;
    }

    /**
     * 设置直播间状态监听
     * @param lpRoomStatusListener 直播间状态监听
     */
    public static void setLPRoomStatusListener(LPRoomStatusListener lpRoomStatusListener) {
        LiveSDK.lpRoomStatusListener = lpRoomStatusListener;
    }

    /**
     * 进入房间
     *
     * @param context    context
     * @param roomId     roomId
     * @param userNumber 用户标识
     * @param userName   用户名
     * @param userType   用户类型
     * @param userAvatar 头像url
     * @param sign       签名
     * @param listener   enter room的回调
     * @return 房间接口对象
     */
    public static LiveRoom enterRoom(Context context, long roomId, String userNumber, String userName,
                                     LPConstants.LPUserType userType, String userAvatar, String sign,
                                     LPLaunchListener listener) {
        // Passes groupId -1 when the caller has no group.
        return enterRoom(context, roomId, -1, userNumber, userName, userType, userAvatar, sign, listener);
    }

    /**
     * 进入房间
     *
     * @param context    context
     * @param roomId     roomId
     * @param groupId    分组id
     * @param userNumber 用户标识
     * @param userName   用户名
     * @param userType   用户类型
     * @param userAvatar 头像url
     * @param sign       签名
     * @param listener   enter room的回调
     * @return 房间接口对象
     */
    public static LiveRoom enterRoom(Context context, long roomId, int groupId, String userNumber, String userName,
                                     LPConstants.LPUserType userType, String userAvatar, String sign,
                                     LPLaunchListener listener) {
        // Passes empty strings, not null, as the replace values when no replacement is requested.
        return enterRoom(context, roomId, groupId, userNumber, userName, userType, userAvatar, sign, "", "", listener);
    }

    /**
     * 进入房间
     *
     * @param context           context
     * @param roomId            roomId
     * @param groupId           分组id
     * @param userNumber        用户标识
     * @param userName          用户名
     * @param userType          用户类型
     * @param userAvatar        头像url
     * @param sign              签名
     * @param replaceUserNumber 判断互斥用
     * @param replaceUserRole   具体替换user_number的角色
     * @param listener          enter room的回调
     * @return 房间接口对象
     */
    public static LiveRoom enterRoom(Context context, long roomId, int groupId, String userNumber, String userName,
                                     LPConstants.LPUserType userType, String userAvatar, String sign,
                                     String replaceUserNumber, String replaceUserRole,
                                     LPLaunchListener listener) {
        // A null context throws instead of reporting through the listener, because the room cannot
        // be built without the application context.
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        // The room is created before validation, so every later path returns a non-null object.
        // After a validation failure that object is returned without being launched.
        LiveRoomImpl liveRoom = new LiveRoomImpl(context.getApplicationContext());
        // The checks run in order: roomId, then the user fields, then the sign. Only the first
        // failure is reported, each with code -6, and with a null listener it is dropped without
        // notice.
        if (roomId < 0) {
            if (listener != null) {
                listener.onLaunchError(new LPError(-6, "roomId < 0"));
            }
            return liveRoom;
        }
        if (TextUtils.isEmpty(userNumber) || TextUtils.isEmpty(userName) || userType == null) {
            if (listener != null) {
                listener.onLaunchError(new LPError(-6, "userNumber == null || userName == null || userType == null"));
            }
            return liveRoom;
        }
        if (TextUtils.isEmpty(sign)) {
            if (listener != null) {
                listener.onLaunchError(new LPError(-6, "sign == null"));
            }
            return liveRoom;
        }
        // A null avatar becomes an empty string, and an empty one is kept as it is.
        if (null == userAvatar) {
            userAvatar = "";
        }
        if (lpRoomStatusListener != null) {
            liveRoom.setRoomStatusListener(lpRoomStatusListener);
        }
        liveRoom.launch(roomId, groupId, userNumber, userName, userType, userAvatar, sign, replaceUserNumber, replaceUserRole, listener);
        return liveRoom;
    }

    /**
     * 进入房间
     *
     * @param context    context
     * @param roomId     roomId
     * @param user       用户模型
     * @param sign       签名
     * @param listener   enter room回调
     * @return 房间接口对象
     */
    public static LiveRoom enterRoom(Context context, long roomId, IUserModel user, String sign,
                                     LPLaunchListener listener) {
        // user must be non-null. Its group, number, name, type and avatar feed the grouped
        // overload, so an empty number or name fails validation there.
        return enterRoom(context, roomId, user.getGroup(), user.getNumber(), user.getName(), user.getType(), user.getAvatar(), sign, listener);
    }

    /**
     * 进入房间
     *
     * @param context          context
     * @param optionsEncrypted 进入直播或回放地址（加密）
     * @param accToken         token
     * @param listener         enter room回调
     * @return 房间接口对象
     */
    public static LiveRoom enterRoom(Context context, String optionsEncrypted, String accToken, LPLaunchListener listener) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        LiveRoomImpl liveRoom = new LiveRoomImpl(context.getApplicationContext());
        // Only the token is checked here; optionsEncrypted is passed to launchEncrypted as given.
        if(TextUtils.isEmpty(accToken)){
            if (listener != null) {
                listener.onLaunchError(new LPError(-6, "userName == null"));
            }
            return liveRoom;
        }
        if (lpRoomStatusListener != null) {
            liveRoom.setRoomStatusListener(lpRoomStatusListener);
        }
        liveRoom.launchEncrypted(optionsEncrypted,accToken,listener);
        return liveRoom;

    }

    /**
     * 进入房间
     *
     * @param context    context
     * @param code       参加码
     * @param userName   用户名
     * @param userAvatar 头像url
     * @param listener   enter room回调
     * @return 房间接口对象
     */
    public static LiveRoom enterRoom(@NonNull Context context, @NonNull String code, @NonNull String userName,
                                     String userAvatar, LPLaunchListener listener) {
        // Unlike the validating overloads, this one does not check context, so a null context
        // fails with a NullPointerException from getApplicationContext.
        LiveRoomImpl liveRoom = new LiveRoomImpl(context.getApplicationContext());
        // userAvatar is not checked and may reach launchWithCode as null.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(userName)) {
            if (listener != null) {
                listener.onLaunchError(new LPError(-6, "code == null || userName == null"));
            }
            return liveRoom;
        }
        if (lpRoomStatusListener != null) {
            liveRoom.setRoomStatusListener(lpRoomStatusListener);
        }
        liveRoom.launchWithCode(code, userName, userAvatar, listener);
        return liveRoom;
    }

    /**
     * 进入房间
     *
     * @param context    context
     * @param options    build LPRoomOptions中设置的参数
     * @param userName   用户名
     * @param userType   用户类型
     * @param userAvatar 头像url
     * @param listener   enter room回调
     * @return 房间接口对象
     */
    public static LiveRoom enterRoom(@NonNull Context context, @NonNull String options,
                                     @NonNull String userName, LPConstants.LPUserType userType, String userAvatar,
                                     LPLaunchListener listener) {
        LiveRoomImpl liveRoom = new LiveRoomImpl(context.getApplicationContext());
        // Only userName is validated here; options and userType go to launchWithOptions as given.
        if(TextUtils.isEmpty(userName)){
            if (listener != null) {
                listener.onLaunchError(new LPError(-6, "userName == null"));
            }
            return liveRoom;
        }
        if (lpRoomStatusListener != null) {
            liveRoom.setRoomStatusListener(lpRoomStatusListener);
        }
        liveRoom.launchWithOptions(options,userName,userType, userAvatar,listener);
        return liveRoom;

    }

}
