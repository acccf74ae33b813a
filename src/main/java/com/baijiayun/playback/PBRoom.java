/*
 * Declares what a recorded lesson's room offers: settings read from its play info, view models for
 * chat, documents, the toolbox and users, and RxJava streams of replayed events. A player is bound
 * to the room, and enterRoom reports its progress and its result through LPLaunchListener. Shape
 * and PPT view models are created on request, each with the listener it reports to.
 */
package com.baijiayun.playback;

import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.viewmodel.ChatVM;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.OnlineUserVM;
import com.baijiayun.playback.viewmodel.PPTVM;
import com.baijiayun.playback.viewmodel.ShapeVM;
import com.baijiayun.playback.viewmodel.ToolBoxVM;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.PartnerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * A recorded lesson's room: the video played by a bound player, and the room as it was at the
 * playing position (chat, documents, shapes, users, notices) replayed from the recorded signals.
 */
public interface PBRoom {
    /**
     * The player bound here is the one getPlayer returns, the one whose position the room is
     * replayed at.
     */
    void bindPlayer(IBJYVideoPlayer player);

    IBJYVideoPlayer getPlayer();

    /**
     * Progress and the outcome of entering arrive only through the listener given here.
     */
    void enterRoom(LPLaunchListener launchListener);

    void quitRoom();

    OnLiveRoomListener getPBRoomListener();

    boolean isPlayBackOffline();

    long getRoomId();

    String getRoomToken();

    IUserModel getCurrentUser();

    IUserModel getTeacherUser();

    int getRecordType();

    String getAudioUrl();

    Map<String, PBRoomData.UserVideo> getUserVideoInfo();

    String getPackageSignalFile();

    List<String> getBackupPicHosts();

    String getDefaultPicHost();

    PartnerConfig getPartnerConfig();

    boolean enablePlaybackQuestionAnswer();

    boolean enablePlaybackQuizAndAnswer();

    void requestAnnouncement();

    ChatVM getChatVM();

    DocListVM getDocListVM();

    ToolBoxVM getToolBoxVM();

    OnlineUserVM getOnlineUserVM();

    /**
     * Unlike the getters above, these two take the listener the new view model reports to.
     */
    ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener shapeReceiverListener);

    PPTVM newPPTVM(PPTVM.LPPPTFragmentInterface pptInterface);

    HashMap<String, String> tryLocalPPTFile();

    void setMessageModeTAOnly(boolean talkGroupTAOnly);

    Observable<Boolean> getObservableOfPlayMedia();

    Observable<LPJsonModel> getObservableOfCustomBroadcast();

    Observable<IAnnouncementModel> getObservableOfAnnouncementChange();

    Observable<Integer> getObservableOfUserNumberChange();

    Observable<Boolean> getObservableOfVideoStatus();

    /**
     * How entering goes: the steps done of the whole, then success with the room or the error.
     */
    interface LPLaunchListener {
        /**
         * Step 3 of totalSteps 6 means half of entering is done.
         */
        void onLaunchSteps(int step, int totalSteps);

        void onLaunchError(LPError error);

        void onLaunchSuccess(PBRoom room);
    }
}
