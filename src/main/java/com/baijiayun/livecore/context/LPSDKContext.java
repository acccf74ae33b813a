package com.baijiayun.livecore.context;

import android.content.Context;

import com.baijiayun.livecore.LPRoomServerImpl;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiayun.livecore.network.ChatServer;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.impl.LPGlobalViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPMediaViewModel;
import com.baijiayun.livecore.wrapper.LPAVManager;

import io.reactivex.Observable;

/** What the room's parts share: who is in it, its settings, its servers and view models. */
public interface LPSDKContext {

    Context getContext();

    LPConstants.LPDeployType getDeployType();

    LPEnterRoomNative getEnterRoomConfig();

    LPEnterRoomNative.LPRoomInfo getRoomInfo();

    LPEnterRoomNative.LPPartnerConfig getPartnerConfig();

    String getPartnerId();

    String getRoomToken();

    LPLoginModel getMasterInfo();

    /**
     * Only url is set: it is the web server's base url.
     */
    LPIpAddress getMasterServerIpAddress();

    /**
     * In LPSDKContextImpl this stays null until the room server accepts the first login.
     */
    LPResRoomLoginModel getRoomLoginModel();

    LPUserModel getCurrentUser();

    /**
     * Read from the login model, so in LPSDKContextImpl it is null before the first login.
     */
    LPUserModel getTeacherUser();

    /**
     * 0 means the user belongs to no group, that is, to the whole room.
     */
    int getGroupId();

    boolean isTeacherOrAssistant();

    boolean isGroupTeacherOrAssistant();

    boolean isPresenter();

    /** A trial ("audition") user: no answers, red packets or roll call. */
    boolean isAudition();

    /** The title and message shown when the trial ends. */
    String[] getAuditionEndInfo();

    /**
     * This returns the concrete class, since the room code calls members that ChatServer-style
     * interfaces lack.
     */
    LPRoomServerImpl getRoomServer();

    ChatServer getChatServer();

    LPWebServer getWebServer();

    OnLiveRoomListener getRoomErrorListener();

    LPGlobalViewModel getGlobalVM();

    OnlineUserVM getOnlineUserVM();

    SpeakQueueVM getSpeakQueueVM();

    LPMediaViewModel getMediaVM();

    /**
     * In LPSDKContextImpl this is null until the first login, so callers check it.
     */
    LPAVManager getAVManager();

    /** Emits each time the room has logged in again after a reconnect. */
    Observable<Boolean> getReLoginPublishSubject();
}
