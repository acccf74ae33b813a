/*
 * Declares the contract of one live classroom session, which callers use through four kinds of
 * members: plain getters for room settings and the current user, accessors for per-feature view
 * models, RxJava Observable streams that carry room signals, and request methods that send
 * commands. Many topics come in a trio: a request method, a stream of the same topic, and a getter
 * for the current value, as with requestCloudRecord, getObservableOfCloudRecordStatus2 and
 * getCloudRecordStatus2. Subscribing to a stream and calling a request are separate steps, so a
 * caller that needs the outcome of a void request has to subscribe to the matching stream.
 */
package com.baijiayun.livecore.context;

import androidx.annotation.Nullable;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.listener.LPRoomStatusListener;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.listener.OnWebrtcStreamStatsListener;
import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.baijiayun.livecore.models.LPAwardUserInfo;
import com.baijiayun.livecore.models.LPCheckRecordStatusModel;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPDisableOtherStuVideoModel;
import com.baijiayun.livecore.models.LPDivideGroupModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDualTeacherInteractionModel;
import com.baijiayun.livecore.models.LPDualTeacherStarChangeModel;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.LPPresenterLossRateModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPubTriggerModel;
import com.baijiayun.livecore.models.LPQuestionPullResItem;
import com.baijiayun.livecore.models.LPRandomSelectValueModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPUploadScreenshotResult;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.RedPacketTopList;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.IForbidChatModel;
import com.baijiayun.livecore.models.imodels.IFreeCallResultModel;
import com.baijiayun.livecore.models.imodels.IGiftModel;
import com.baijiayun.livecore.models.imodels.ILoginConflictModel;
import com.baijiayun.livecore.models.imodels.IUserInModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.launch.CustomColor;
import com.baijiayun.livecore.models.launch.LPAwardConfig;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.launch.LPFeatureConfig;
import com.baijiayun.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportProgressModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportTaskModel;
import com.baijiayun.livecore.models.roomresponse.LPResH5PlayModeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCloudRecordStartProcessingModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomReloadModel;
import com.baijiayun.livecore.viewmodels.ChatVM;
import com.baijiayun.livecore.viewmodels.CloudFileVM;
import com.baijiayun.livecore.viewmodels.DocListVM;
import com.baijiayun.livecore.viewmodels.LiveShowVM;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;
import com.baijiayun.livecore.viewmodels.QuizVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.StudyRoomVM;
import com.baijiayun.livecore.viewmodels.SurveyVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.livecore.viewmodels.impl.LPMediaViewModel;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is abstract, so threading, caching of streams and the meaning of stored values come
 * from whichever class implements it.
 */
public interface LiveRoom {

    /**
     * The int returned here is the same kind of value taken by changeRoomAnnouncement(int, ...)
     * and requestAnnouncement(int).
     */
    int getGroupId();

    /**
     * 授权人员
     */
    IUserModel getPresenterUser();

    /**
     * 老师视角
     *
     * @return Teacher
     */
    IUserModel getTeacherUser();

    //---------------- room info -----------------//

    LiveShowVM getLiveShowVM();

    /**
     * Unlike the other view-model accessors, this returns a class from the viewmodels.impl
     * package, so callers that use it depend on that concrete type.
     */
    LPMediaViewModel getMediaViewModel();

    DocListVM getDocListVM();

    /**
     * This takes a receiver listener, unlike the get...VM accessors, so the caller must supply one
     * whenever it obtains a shape view model.
     */
    ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener shapeReceiverListener);

    /**
     * This is paired with isShowSettingWindow below; the pair only stores the flag and sends no
     * room request.
     */
    void setIsShowSettingWindow(boolean isShowSettingWindow);

    boolean isShowSettingWindow();

    long getRoomStartTime();

    /**
     * 课节真实开始时间
     */
    long getRoomStartTimeTs();
    String getCustomizeAssistantLabel();

    String getCustomizeTeacherLabel();

    /**
     * This is deprecated but still returns LPError synchronously; isHasMoreQuestions reports
     * whether more questions remain.
     */
    @Deprecated
    LPError loadMoreQuestions();

    /**
     * The room id is a long here, but uploadScreenshot takes roomId as a String, so callers must
     * convert it, for example 12345L becomes "12345".
     */
    long getRoomId();

    /**
     * @return 直播间媒体类型, 语音直播或者视频直播
     */
    LPConstants.LPMediaType getRoomMediaType();

    /**
     * Read together with getRoomType and getSmallClassTemplateType, this describes the room's
     * layout before any stream emits.
     */
    LPConstants.TemplateType getTemplateType();

    /**
     * @return 一对多直播间的布局模式
     */
    LPConstants.RoomLayoutMode getRoomLayoutSwitchSubscribe();

    /**
     * 获取音频/视频直播的房间背景图
     */
    String getRoomBackgroundUrl();

    /**
     * 获取白板直播的背景底图
     */
    String getWhiteboardBackgroundUrl();

    boolean isSyncPPTVideo();

    SurveyVM getSurveyVM();

    /**
     * @return 课节标题
     */
    String getRoomTitle();

    /**
     * @return 课程种类, 一对一, 小班课 or 大班课
     */
    LPConstants.LPRoomType getRoomType();

    /**
     * @return 小班课用户位置模板种类
     */
    LPConstants.SmallClassTemplateType getSmallClassTemplateType();

    /**
     * @return 用户位置信息 json字符串
     */
    String getSmallClassUserPosition();

    CustomColor getCustomColor();

    /**
     * Feature flags for the room come from this single config object rather than from separate
     * getters.
     */
    LPFeatureConfig getFeatureConfig();

    <T extends LPRecorder> T getRecorder();

    /**
     * This token is relevant alongside isUseWebRTC and setOnWebrtcStreamStats, which cover the
     * WebRTC media path.
     */
    String getWebRTCToken();

    /**
     * @return 当前用户信息
     */
    IUserModel getCurrentUser();

    /**
     * This check is narrower than isTeacherOrAssistant and isGroupTeacherOrAssistant further down,
     * so role gates must pick the right one.
     */
    boolean isTeacher();

    LPPlayer getPlayer();

    LPEnterRoomNative.LPPartnerConfig getPartnerConfig();

    LPAdminAuthModel getAdminAuth();

    /**
     * The award configuration comes back as an array, while the current award value comes from
     * getAwardValue and updates arrive on getObservableOfAward.
     */
    LPAwardConfig[] getAwardConfigs();

    LPInteractionAwardModel getAwardValue();

    boolean autoOnStage();

    /**
     * This takes a single listener rather than a list, so it is a setter, not an add method.
     */
    void setRoomStatusListener(LPRoomStatusListener roomStatusListener);

    /**
     * 房间状态是否ready，presener加载完成或者已经进入。
     */
    boolean isReady();

    /**
     * This is deprecated in favour of nothing shown here, and it takes the phone roll-call
     * listener type.
     */
    @Deprecated
    void setOnRollCallListener(OnPhoneRollCallListener onRollCallListener);

    /**
     * Stats listeners are registered per view index, so each rendered stream slot can have its own
     * listener.
     */
    void setOnWebrtcStreamStats(int viewIndex, OnWebrtcStreamStatsListener onWebrtcStatusListener);

    //---------------- live stream singnal -----------------//
    Observable<LPResRoomReloadModel> getObservableOfRoomReload();

    /**
     * This stream emits the same LPResRoomReloadModel type as getObservableOfRoomReload, so one
     * handler can serve both.
     */
    Observable<LPResRoomReloadModel> getObservableOfWebrtcChange();

    @Deprecated
    Observable<LPUserModel> getObservableOfVideoCloseBackgroundUrl();

    Observable<String> getObservableOfMuteAllMicInDualTeacher();

    //播放暂停，恢复信令
    Observable<Boolean> getObservableOfPlayMedia();

    //滚动白板信令
    Observable<LPDocViewUpdateModel> getObservableOfDocViewUpdate();

    Observable<LPPlayerViewUpdateModel> getObservableOfPlayerViewUpdate();

    /**
     * This kick-out stream carries an LPError, while the deprecated getObservableOfKickOut only
     * carries a String.
     */
    Observable<LPError> getObservableOfKickOutWithError();

    /**
     * The reconnect stream emits Integer values, which makes it separate from the
     * reconnect(LPLaunchListener) call that starts a reconnection.
     */
    Observable<Integer> getObservableOfReconnected();

    @Deprecated
    Observable<Boolean> getObservableOfShareDesktop();

    /**
     * 双师切换授权画笔颜色
     */
    Observable<Map<String, String>> getObservableOfAuthPaintColor();

    Observable<LPDisableOtherStuVideoModel> getObservableOfDisableOtherStudentVideoData();

    Observable<Boolean> getObservableOfPPTVideoSwitch();

    //---------------- room signal -----------------//

    Observable<Integer> getObservableOfUserNumberChange();

    /**
     * The class start, end and switch streams all emit Integer, and isClassStarted gives the
     * current state without subscribing.
     */
    Observable<Integer> getObservableOfClassStart();

    Observable<Integer> getObservableOfClassEnd();

    Observable<Integer> getObservableOfClassSwitch();

    //上课时间开启
    Observable<Long> getObservableOfRealStartTime();

    //公告发生变化
    Observable<IAnnouncementModel> getObservableOfAnnouncementChange();

    //禁言信令
    Observable<IForbidChatModel> getObservableOfForbidChat();

    /**
     * This reduces the forbid-chat signal to a Boolean for the current user only, whereas
     * getObservableOfForbidChat carries the full IForbidChatModel.
     */
    Observable<Boolean> getObservableOfIsSelfChatForbid();

    Observable<LPUserModel> getObservableOfUserUpdate();

    Observable<IUserInModel> getObservableOfUserIn();

    /**
     * The deprecated user-out stream emits only a String, while the next stream emits the whole
     * IUserModel of the user who left.
     */
    @Deprecated
    Observable<String> getObservableOfUserOut();

    Observable<IUserModel> getObservableOfUserOutWithUserModel();

    Observable<LPResRoomForbidListModel> getObservableOfForbidList();

    /**
     * This stream covers blocked users; requestKickOutUser(userNumber, true) and
     * requestFreeBlockedUser act on the same user numbers as Strings.
     */
    Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser();

    Observable<Boolean> getObservableOfForbidRaiseHand();

    //答题倒计时
    @Deprecated
    Observable<LPQuestionPubModel> getObservableOfQuestionPublish();

    //获取答题
    @Deprecated
    Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue();

    Observable<LPAdminAuthModel> getObservableOfAdminAuth();

    Observable<ILoginConflictModel> getObservableOfLoginConflict();

    /**
     * 获取发广播消息可观察对象
     */
    Observable<LPKVModel> getObservableOfBroadcast();

    /**
     * This cache stream goes with sendBroadcast(key, value, true) and requestBroadcastCache(key),
     * which ask for a stored broadcast by key.
     */
    Observable<LPKVModel> getObservableOfBroadcastCache();

    Observable<IGiftModel> getObservableOfGift();

    /**
     * 全体禁言可观察对象
     */
    Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus();

    /**
     * 全体禁音可观察对象
     * boolean:
     *  true:禁音
     */
    Observable<Boolean> getObservableOfForbidAllAudioStatus();

    @Deprecated
    Observable<Boolean> getObservableOfQuestionForbidStatus();

    /**
     * This deprecated stream emits a plain Boolean, while getObservableOfCloudRecordStatus2 emits
     * an LPRecordValueModel with more than on or off.
     */
    @Deprecated
    Observable<Boolean> getObservableOfCloudRecordStatus();

    Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus2();

    @Deprecated
    Observable<LPPresenterLossRateModel> getObservableOfLPPresenterLossRate();

    //红包
    Observable<LPRedPacketModel> getObservableOfRedPacket();

    //结束红包
    Observable<String> getObservableOfRedPacketFinish();

    //红包排行榜
    Observable<RedPacketTopList> getObservableOfRedPacketRankList();

    Observable<Boolean> getObservableOfDisableOtherStudentVideo();

    //老师选中用户
    Observable<LPSpeakInviteModel> getObservableOfSpeakInvite();

    //学生响应上台邀请
    Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes();

    //醒目呼唤
    Observable<LPRandomSelectValueModel> getObservableOfRandomSelect();

    Observable<Boolean> getObservableOfQuickMuteAllStudentMic();

    //画笔授予权限
    Observable<Boolean > getObservableOfH5PPTAuth();

    /**
     * Layout mode appears three times: the initial value from getRoomLayoutSwitchSubscribe,
     * changes on this stream, and requests through requestRoomLayoutSwitch.
     */
    Observable<LPConstants.RoomLayoutMode> getObservableOfRoomLayoutSwitch();

    Observable<LPInteractionAwardModel> getObservableOfAward();

    Observable<LPResRoomDebugModel> getObservableOfDebug();

    /**
     * Updates here use the same LPDivideGroupModel type that requestDivideGroup sends.
     */
    Observable<LPDivideGroupModel> getObservableOfDivideGroup();

    /**
     * 双师学生星标操作可观察对象
     */
    Observable<LPDualTeacherStarChangeModel> getDualTeacherUserStarChange();

    /**
     * 双师互动效果可观察对象
     */
    Observable<LPDualTeacherInteractionModel> getDualTeacherInteractionEffect();

    /**
     * Unlike every other getObservableOf method here, this one returns BehaviorSubject rather than Observable. Code
     * that handles these streams uniformly has to treat this one separately.
     */
    BehaviorSubject<LPResH5PlayModeChangeModel> getObservableOfH5PlayModeChange();

    /**
     * This returns the current player view state, which pairs with getObservableOfPlayerViewUpdate
     * for changes and requestPlayerViewUpdate for sending new ones.
     */
    LPPlayerViewUpdateModel getPlayerViewUpdate();

    /**
     * 是否支持切换H5PPT,设置allow后动态变更可跳转
     */
    boolean isPPTDefinitionOriginal();

    /**
     * This writes the flag that isPPTDefinitionOriginal reads back.
     */
    void setPPTDefinition(boolean isOriginalDefinition);

    /**
     * 当前登录用户
     *
     * @return 是否为机构
     */
    boolean isOrgUser();

    /**
     * The paint color map is a String-to-String map, the same shape taken by requestAuthPaintColor
     * and emitted by getObservableOfAuthPaintColor.
     */
    Map<String, String> getAuthPaintColor();

    void requestAuthPaintColor(Map<String, String> map);

    /**
     * 是否支持H5播放器
     */
    boolean hasH5PPTAuth();

    //---------------- live room method -----------------//
    //授予H5PPT权限
    void requestH5PPTAuth(boolean enable);

    /**
     * 发送自定义事件
     */
    void sendJSCommonRoomRequest(String jsonObjectStr);

    /**
     * Like switchRoom, this reports progress through an LPLaunchListener instead of returning a
     * value.
     */
    void reconnect(LPLaunchListener launchListener);

    /**
     * After this call, isQuit reports the session state, so callers can check it before issuing
     * more requests.
     */
    void quitRoom();

    /**
     * @param userModel
     * @param second    second
     */
    LPError forbidChat(IUserModel userModel, long second);

    /**
     * 全体禁言
     */
    LPError requestForbidAllChat(boolean isForbid);

    /**
     * 全体禁音
     */
    void requestForbidAllAudio(boolean isForbid);

    /**
     * 获取一页禁言列表
     */
    void requestForbidList();

    /**
     * 禁止/解除举手
     */
    void requestForbidRaiseHand(boolean isForbid);

    /**
     * The three forbid-status getters give current values that match the forbid-all-chat,
     * forbid-all-audio and forbid-raise-hand streams.
     */
    boolean getForbidAllChatStatus();

    boolean getForbidAllAudioStatus();

    boolean getForbidRaiseHandStatus();

    /**
     * This reads a forbid status for one LPForbidChatType instead of requiring a dedicated getter
     * per type.
     */
    boolean getForbidStatus(LPConstants.LPForbidChatType type);

    /**
     * @param broadcastText JSON
     * @return LPError
     */
    @Nullable
    LPError sendBroadcast(String key, Object broadcastText, boolean cache);

    /**
     * This may return null, as sendBroadcast may, so callers must null-check before reading the
     * error.
     */
    @Nullable
    LPError requestBroadcastCache(String key);

    /**
     * The overload without groupId follows; the int form targets one group, matching getGroupId.
     */
    LPError changeRoomAnnouncement(int groupId, String content, String link);

    LPError changeRoomAnnouncement(String content, String link);

    /**
     * There are three overloads: no argument, an int group id, or a boolean isGlobal, so
     * requestAnnouncement(1) and requestAnnouncement(true) resolve to different methods.
     */
    void requestAnnouncement();

    void requestAnnouncement(int groupId);

    void requestAnnouncement(boolean isGlobal);

    @Deprecated
    Observable<String> getObservableOfKickOut();

    //停止上课
    void requestClassEnd();

    //开始上课
    void requestClassStart();

    /**
     * The red-packet requests return Observable<LPShortResult> rather than LPError, so their
     * results arrive only after subscribing.
     */
    Observable<LPShortResult> requestRedPacketStudent();

    @Deprecated
    Observable<LPShortResult> requestCloudRedPacketRankList(int count);

    Observable<LPShortResult> requestCloudRobRedPacket(int redPacketId);

    Observable<LPShortResult> requestPublishRedPacket(int redBagType, int totalAmount, int redBagQuantity);

    /**
     * Packets are looked up by a String id here, while requestCloudRobRedPacket takes an int, so
     * the id must be converted between the two.
     */
    LPRedPacketModel getRedPacketModel(String packetId);

    void requestRedPacket(LPRedPacketModel redPacketModel);

    void requestPlayerViewUpdate(LPPlayerViewUpdateModel model);

    @Deprecated
    boolean disableOtherStudentVideo();

    /**
     * This is the snapshot counterpart to getObservableOfDisableOtherStudentVideoData and carries
     * the model rather than the deprecated boolean.
     */
    LPDisableOtherStuVideoModel getDisableOtherStudentVideoData();

    @Deprecated
    void requestQuestionPub(LPQuestionPubTriggerModel triggerModel);

    /**
     * The one-argument form sits beside an overload with isForever, which selects a permanent
     * removal.
     */
    void requestKickOutUser(String userNumber);

    /** Lets a user kicked out come back. */
    void requestFreeBlockedUser(String userNumber);

    void requestKickOutUser(String userNumber, boolean isForever);

    /**
     * activate cloud record
     */
    @Deprecated
    LPError requestCloudRecord(boolean isRecord);

    /**
     * This takes the CloudRecordStatus enum instead of the deprecated boolean form and returns
     * LPError directly.
     */
    LPError requestCloudRecord(LPConstants.CloudRecordStatus status);

    /**
     * These dual-teacher kick-out overloads mirror requestKickOutUser, with the same userNumber
     * and isForever parameters.
     */
    void requestDualTeacherKickOutUser(String userNumber);

    void requestDualTeacherKickOutUser(String userNumber, boolean isForever);

    /**
     * 获取云录制状态
     */
    boolean getCloudRecordStatus();

    LPCloudRecordModel.LPRecordValueModel getCloudRecordStatus2();

    @Deprecated
    void sendSpeakInvite(int seconds);

    @Deprecated
    void sendSpeakInviteReq(String targetId, boolean isSpeak);

    /**
     * The experience-report, playback-status, record-permission and free-call requests each return
     * a typed Observable that emits the response model.
     */
    Observable<LPExpReportTaskModel> requestExpReportTask();

    Observable<LPExpReportProgressModel> requestExpReportProgress();

    Observable<LPPlaybackProcessStatusModel> requestPlaybackProcessStatus();

    Observable<LPCheckRecordStatusModel> requestIsCloudRecordAllowed();

    Observable<IFreeCallResultModel> requestFreeCall();

    /**
     * A switch sent here relates to getObservableOfPPTVideoSwitch and getStudentSwitchPPTState,
     * which expose the resulting state.
     */
    void requestPPTVideoSwitch(boolean isPPT);

    boolean getStudentSwitchPPTState();

    boolean isUseWebRTC();

    List<LPExpressionModel> getExpressions();

    /**
     * 设置房间布局模式
     * kLPRoomLayoutModeAudio:仅语音
     * kLPRoomLayoutModeVideo:音视频
     */
    void requestRoomLayoutSwitch(LPConstants.RoomLayoutMode mode);

    void requestDivideGroup(LPDivideGroupModel type);

    /**
     * 通知老师有语音丢包
     */
    void sendPresenterUplinkLossRate(LPPresenterLossRateModel model);

    @Deprecated
    LPError sendQuestion(String question);

    boolean isPushLive();

    /**
     * 是否是线上环境
     */
    boolean isProEnvironment();

    /**
     * This is a second environment check next to isProEnvironment; the two are separate booleans,
     * not one enum.
     */
    boolean isWWWEnvironment();

    /**
     * 是否有更多问题
     */
    boolean isHasMoreQuestions();

    void switchRoom(LPLaunchListener launchListener);

    QuizVM getQuizVM();

    SpeakQueueVM getSpeakQueueVM();

    /**
     * The audition tip is a String array and is relevant together with isAudition.
     */
    String[] getAuditionTip();

    /**
     * 音视频 logPath
     */
    String getAVLogFilePath();

    /**
     * The list returned here gives the InterfaceType values a caller can pass to
     * requestDualTeacherUserStarChange.
     */
    List<LPDualTeacherStarChangeModel.InterfaceType> getDualTeacherSupportInterfaceType();

    /**
     * 触发双师互动
     */
    void requestDualTeacherInteractionEffect(LPConstants.LPDualTeacherInteractionEffect effect,
                                             String fromUserId, String toUserId);

    /**
     * 触发双师点赞
     */
    void requestDualTeacherUserStarChange(LPDualTeacherStarChangeModel.InterfaceType value, String userNumber);

    @Deprecated
    boolean isMixModeOn();

    /**
     * 获取后端返回的异常情况的默认ExceptionMessage
     */
    String getCustomerSupportDefaultExceptionMessage();

    boolean isAudition();

    /**
     * OnLiveRoomListener is referenced without an import, so it lives in this same context
     * package.
     */
    void setOnLiveRoomListener(OnLiveRoomListener roomListener);

    void requestMirrorMode(int mode);

    /**
     * The count comes first and is a float, then the gift id as an int, so calls such as
     * sendGift(1f, 7) pass them in that order.
     */
    void sendGift(float giftCount,int giftId);

    CloudFileVM getCloudFileVM();

    OnlineUserVM getOnlineUserVM();

    /**
     * The outcome of this call also appears on getObservableOfQuickMuteAllStudentMic.
     */
    void quickMuteAllStudentMic(boolean mute);

    /**
     * This returns the current count, while getObservableOfUserNumberChange emits later changes as
     * Integer.
     */
    int getCurrentUserCount();

    StudyRoomVM getStudyRoomVM();

    /**
     * The overloads differ only by the leading rewardTemplate String, and both take a concrete
     * HashMap of user info keyed by String.
     */
    void requestAward(String rewardTemplate, String awardNumber, HashMap<String, LPAwardUserInfo> awardInfomaps);

    void requestAward(String awardNumber, HashMap<String, LPAwardUserInfo> awardInfomaps);

    /**
     * 获取结课评估配置
     */
    boolean isShowEvaluation();

    boolean isMockLive();

    Observable<LPResRoomCloudRecordStartProcessingModel> requestCloudRecordStartProcessing();

    /**
     * The auto cloud-record setting is an int, while getAutoOpenCameraStatus is a boolean.
     */
    int getAutoStartCloudRecordStatus();

    boolean getAutoOpenCameraStatus();

    /**
     * The active and backup user limits are read as two separate ints.
     */
    int getMaxActiveUsers();
    int getMaxBackUpUsers();

    boolean getIsDefaultWhiteBoard();

    /**
     * This takes the DualStreamType from the RTC engine's common definitions, tying the call to
     * that library.
     */
    void setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType streamType);

    /**
     * All identifiers here are Strings, roomId included, while width, height and quality are ints;
     * the result arrives on the returned Observable.
     */
    Observable<LPUploadScreenshotResult> uploadScreenshot(String filePath, String roomId, String userNumber, String userName,
                                                 String sessionId, String imageType, int width, int height,
                                                 int quality, String extraInfo);

    boolean isCloudRecord();

    /**
     * This gives the class state directly, as an alternative to tracking it from the class start
     * and end streams.
     */
    boolean isClassStarted();

    boolean isQuit();

    boolean isParentRoom();

    /**
     * This is a separate check from isTeacherOrAssistant, so a caller gating group actions should
     * use this one.
     */
    boolean isGroupTeacherOrAssistant();

    boolean isTeacherOrAssistant();

    /**
     * 是否仅拉取音频
     */
    boolean enablePullAudioOnly();

    boolean isGenerateCourseReport();

    /**
     * Like getChatVM and the other accessors, this exposes a feature view model tied to this room.
     */
    ToolBoxVM getToolBoxVM();

    ChatVM getChatVM();

}
