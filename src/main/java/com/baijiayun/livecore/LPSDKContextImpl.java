/*
 * Holds the state of one entered room and hands it to the room's parts through LPSDKContext. The
 * constructor builds the room and chat servers from the master info with their backup addresses,
 * then creates the shared view models, each given this context. onLogin runs on every accepted
 * login: the first one creates the AV manager, and later ones emit on the re-login subject.
 * onClassSwitch swaps the room and parent-room info in place, so every getter that reads
 * enterRoomConfig follows the switch. release tears all of this down.
 */
package com.baijiayun.livecore;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.context.OnLiveRoomListener;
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
import com.baijiayun.livecore.viewmodels.impl.LPOnlineUserViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPSpeakQueueViewModel;
import com.baijiayun.livecore.wrapper.LPAVManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * One entered room: the configuration the web API gave, the room's two servers, and the view
 * models every part of the room shares. The media (AV manager) start once the room server has
 * accepted the login.
 */
public class LPSDKContextImpl implements LPSDKContext {

    private final Context context;
    private final LPEnterRoomNative enterRoomConfig;
    private final LPWebServer webServer;
    private final OnLiveRoomListener roomErrorListener;
    private final LPRoomServerImpl roomServer;
    private final LPChatServerImpl chatServer;
    private final LPGlobalViewModel globalVM;
    private final LPOnlineUserViewModel onlineUserVM;
    private final LPSpeakQueueViewModel speakQueueVM;
    private final LPMediaViewModel mediaVM;
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the re-logins that happen after
     * it subscribes.
     */
    private final PublishSubject<Boolean> reLoginSubject = PublishSubject.create();
    /**
     * Null until the first onLogin, which is why getTeacherUser checks for null.
     */
    private LPResRoomLoginModel roomLoginModel;
    /**
     * Created on the first login and kept for the rest of the room, so getAVManager returns null
     * before that login.
     */
    private LPAVManager avManager;

    public LPSDKContextImpl(Context context, LPEnterRoomNative enterRoomConfig, LPWebServer webServer,
                            OnLiveRoomListener roomErrorListener) {
        this.context = context;
        this.enterRoomConfig = enterRoomConfig;
        this.webServer = webServer;
        this.roomErrorListener = roomErrorListener;
        roomServer = new LPRoomServerImpl(enterRoomConfig.masterInfo.roomServer.url);
        roomServer.setBackupIpAddrs(enterRoomConfig.masterInfo.roomServerBackups);
        chatServer = new LPChatServerImpl(enterRoomConfig.masterInfo.chatServer.url);
        chatServer.setBackupIpAddrs(enterRoomConfig.masterInfo.chatServerBackups);
        // By this point both servers are assigned, so each view model receives a context whose
        // server fields are already set.
        globalVM = new LPGlobalViewModel(this);
        onlineUserVM = new LPOnlineUserViewModel(this);
        speakQueueVM = new LPSpeakQueueViewModel(this);
        mediaVM = new LPMediaViewModel(this);
    }

    /** The room server has accepted the login (again, after a reconnect). */
    public void onLogin(LPResRoomLoginModel login) {
        // A login model that is already present means this call is a login after a reconnect.
        boolean again = roomLoginModel != null;
        roomLoginModel = login;
        // Stores the presenter that isPresenter compares with the current user's id.
        if (login.presenter != null) globalVM.getSubjectObjectOfPresenter().setParameter(login.presenter);
        // Not rebuilt on a re-login, so the media survive a reconnect.
        if (avManager == null) avManager = new LPAVManager(this);
        // Emitted after the new login model is stored, so subscribers that read getRoomLoginModel
        // see the new one.
        if (again) reLoginSubject.onNext(true);
    }

    public LPChatServerImpl getChatServerImpl() {
        return chatServer;
    }

    /** This room is the parent room itself, not one of its classes. */
    public boolean isParentRoom() {
        // True only when parent info exists and has the same room id; a room without parent info
        // is never a parent room.
        return enterRoomConfig.parentRoomInfo != null
                && enterRoomConfig.parentRoomInfo.roomId == enterRoomConfig.roomInfo.roomId;
    }

    /** The room moves between a class and its parent room: the two swap places. */
    public void onClassSwitch() {
        // Without parent info there is nothing to swap and the call does nothing; calling it twice
        // restores the original order.
        LPEnterRoomNative.LPRoomInfo other = enterRoomConfig.parentRoomInfo;
        if (other == null) return;
        enterRoomConfig.parentRoomInfo = enterRoomConfig.roomInfo;
        enterRoomConfig.roomInfo = other;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LPConstants.LPDeployType getDeployType() {
        return LiveSDK.getDeployType();
    }

    @Override
    public LPEnterRoomNative getEnterRoomConfig() {
        return enterRoomConfig;
    }

    @Override
    public LPEnterRoomNative.LPRoomInfo getRoomInfo() {
        return enterRoomConfig.roomInfo;
    }

    @Override
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return enterRoomConfig.partnerConfig;
    }

    @Override
    public String getPartnerId() {
        return enterRoomConfig.partnerId;
    }

    @Override
    public String getRoomToken() {
        return enterRoomConfig.token;
    }

    @Override
    public LPLoginModel getMasterInfo() {
        return enterRoomConfig.masterInfo;
    }

    @Override
    public LPIpAddress getMasterServerIpAddress() {
        // Builds a new object on each call, holding only the web server's base address.
        LPIpAddress address = new LPIpAddress();
        address.url = webServer.getBaseUrl();
        return address;
    }

    @Override
    public LPResRoomLoginModel getRoomLoginModel() {
        return roomLoginModel;
    }

    @Override
    public LPUserModel getCurrentUser() {
        return enterRoomConfig.userInfo;
    }

    @Override
    public LPUserModel getTeacherUser() {
        return roomLoginModel == null ? null : roomLoginModel.teacher;
    }

    @Override
    public int getGroupId() {
        // Zero means the user is in no group; the two teacher checks below depend on this.
        return getCurrentUser().groupId;
    }

    private boolean isTeacherOrAssistantType() {
        return getCurrentUser().type == LPConstants.LPUserType.Teacher
                || getCurrentUser().type == LPConstants.LPUserType.Assistant;
    }

    /** A teacher or assistant of the whole room (in no group). */
    @Override
    public boolean isTeacherOrAssistant() {
        // An assistant with group id 3 is a group assistant here, not a room one.
        return isTeacherOrAssistantType() && getGroupId() == 0;
    }

    /** A teacher or assistant of one group. */
    @Override
    public boolean isGroupTeacherOrAssistant() {
        return isTeacherOrAssistantType() && getGroupId() != 0;
    }

    @Override
    public boolean isPresenter() {
        // The emptiness check means a user without an id is never the presenter, even if no
        // presenter has been set.
        return !TextUtils.isEmpty(getCurrentUser().userId)
                && getCurrentUser().userId.equals(globalVM.getSubjectObjectOfPresenter().getParameter());
    }

    @Override
    public boolean isAudition() {
        return getCurrentUser().isAudition;
    }

    @Override
    public String[] getAuditionEndInfo() {
        return enterRoomConfig.auditionEndInfo;
    }

    @Override
    public LPRoomServerImpl getRoomServer() {
        return roomServer;
    }

    @Override
    public ChatServer getChatServer() {
        return chatServer;
    }

    @Override
    public LPWebServer getWebServer() {
        return webServer;
    }

    @Override
    public OnLiveRoomListener getRoomErrorListener() {
        return roomErrorListener;
    }

    @Override
    public LPGlobalViewModel getGlobalVM() {
        return globalVM;
    }

    @Override
    public OnlineUserVM getOnlineUserVM() {
        return onlineUserVM;
    }

    @Override
    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    @Override
    public LPMediaViewModel getMediaVM() {
        return mediaVM;
    }

    @Override
    public LPAVManager getAVManager() {
        return avManager;
    }

    @Override
    public Observable<Boolean> getReLoginPublishSubject() {
        return reLoginSubject;
    }

    /** Leaves the room: stops the media and the view models, and closes both servers. */
    public void release() {
        // The AV manager stays null when no login succeeded, hence the check.
        if (avManager != null) avManager.release();
        speakQueueVM.destroy();
        onlineUserVM.destroy();
        globalVM.onDestroy();
        roomServer.disconnect();
        chatServer.disconnect();
        // After completion the subject ignores further onNext calls, and its subscribers receive
        // onComplete.
        reLoginSubject.onComplete();
    }
}
