/*
 * Keeps room-wide live-class state and turns room-server signals into observable streams that UI
 * code subscribes to through the getters. The constructor seeds the key-value subjects and calls
 * subscribeObservers, which creates every subject and subscribes to the room server's streams.
 * Those handlers parse broadcasts, broadcast-cache replies, user in/out, chat bans, questions,
 * answers and study-room events, update shared fields such as the ban flags and question paging,
 * and emit on the exposed subjects. After the room connects, onRoomLaunchSuccess and then
 * onPostRoomLaunchSuccess ask the server for current state, which mostly returns through
 * handleBroadcastCache, and a relogin reruns both. The request methods check the caller's role and
 * send broadcasts or commands through the room and chat servers, and onDestroy disposes the
 * subscriptions and completes the subjects.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.content.res.Resources;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baijiayun.livecore.LPChatServerImpl;
import com.baijiayun.livecore.LPRoomServerImpl;
import com.baijiayun.livecore.LPSDKContextImpl;
import com.baijiayun.livecore.R;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRecordModel;
import com.baijiayun.livecore.models.LPAnswerSheetModel;
import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPDataUserModel;
import com.baijiayun.livecore.models.LPDisableOtherStuVideoModel;
import com.baijiayun.livecore.models.LPDivideGroupModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDualTeacherInteractionModel;
import com.baijiayun.livecore.models.LPDualTeacherStarChangeModel;
import com.baijiayun.livecore.models.LPGroupAwardModel;
import com.baijiayun.livecore.models.LPGroupInfoAwardModel;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.LPPresenterLossRateModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPullListItem;
import com.baijiayun.livecore.models.LPQuestionPullReqModel;
import com.baijiayun.livecore.models.LPQuestionPullResItem;
import com.baijiayun.livecore.models.LPQuizCacheModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPSDKReportModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPStudyRoomStatusModel;
import com.baijiayun.livecore.models.LPStudyRoomTutorModel;
import com.baijiayun.livecore.models.LPStudyUserStatus;
import com.baijiayun.livecore.models.LPTimerModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.RedPacketTopList;
import com.baijiayun.livecore.models.broadcast.LPPlayCloudVideoModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomAnswerSendModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomStudentAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResH5PlayModeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCloudRecordStartProcessingModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStudentPPTAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiayun.livecore.utils.LPBroadcastWhiteListUtil;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.ToastCompat;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Relies on getLPSDKContext from the base view model for the room server, chat server, current
 * user, room info and partner config; nearly every handler and request reads them at call time
 * rather than keeping its own copy.
 */
public class LPGlobalViewModel extends LPBaseViewModel {

    /**
     * One minute in milliseconds: isRobot drops stored send times older than this before deciding
     * anything.
     */
    private static final long _1minute = 60 * 1000;
    /**
     * 60000 / 1000 = 60: once 60 sends remain inside the last minute, isRobot rejects every
     * further send until older ones age out.
     */
    private static final long _1minuteMaxSignal = _1minute / 1000;
    /**
     * One second in milliseconds, the window isRobot uses when counting the most recent run of
     * sends.
     */
    private static final long _1second = 1000;
    /**
     * Burst threshold for isRobot: with fewer than 5 stored sends a send is always accepted, and
     * otherwise a trailing run of more than 5 sends inside one second is rejected.
     */
    private static final long _1secondMaxSignal = 5;
    /**
     * Timestamps of accepted custom broadcast sends and cache requests, created lazily in isRobot;
     * being static, it is shared by every instance in the process, so the limit counts sends from
     * all of them together.
     */
    private static ArrayList<Long> frequencyControlList;

    /**
     * Latest online count: seeded from the login model in onRoomLaunchSuccess, then updated by the
     * user-count stream, which skips repeats of the same count.
     */
    private int currentUserCount;

    /**
     * Created in onRoomLaunchSuccess and destroyed in onDestroy; it is null before launch, so
     * getPublishSubjectOfDebugVideo needs the room to have launched first.
     */
    private LPDebugViewModel debugViewModel;

    /**
     * observable for content pt show way change
     */
    private LPKVOSubject<LPConstants.LPPPTShowWay> pptShowWay = new LPKVOSubject<>(LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN);

    /**
     * observable for content web page change
     */
    private LPKVOSubject<String> pageInfo = new LPKVOSubject<>("");

    /**
     * Created without a value in the constructor and written by the web_page_info case of
     * handleBroadCastCommon, for both live broadcasts and cache replies.
     */
    private LPKVOSubject<LPWebPageInfoModel> webPageInfoSubscribe;

    public LPWebPageInfoModel getWebPageInfo() {
        return webPageInfoSubscribe.getParameter();
    }

    /**
     * observable for content message change
     */
    private LPKVOSubject<String> messageContent = new LPKVOSubject<>("");

    /**
     * produced when new message arrive
     */
    private LPKVOSubject<LPMessageModel> mNewMessage = new LPKVOSubject<>(null);


    /**
     * Set from quiz_cache_list broadcasts and cache replies parsed in handleBroadCastCommon.
     */
    private LPKVOSubject<LPQuizCacheModel> lpQuizCacheModelLPKVOSubject = new LPKVOSubject<>();

    /**
     * Loaded questions, re-sorted by numeric id after every change. The question handlers emit
     * this same list instance, so a subscriber that keeps the reference sees later additions and
     * removals; ids must parse as integers or the sort throws.
     */
    private List<LPQuestionPullResItem> questionList = new ArrayList<>();


    private LPKVOSubject<Boolean> forbidAllAudioSubscribe;//全体禁麦
    private LPKVOSubject<Boolean> cloudRecordSubscribe;//老版本时的：start 或者 end ，已废弃
    private LPKVOSubject<LPCloudRecordModel.LPRecordValueModel> cloudRecordSubscribe2;//现在的云录制，包含了 LPCloudRecordModel

    private LPKVOSubject<Boolean> forbidRaiseHandSubscribe;//举手自由
    private LPKVOSubject<LPDivideGroupModel> divideGroupSubscribe;//分组讨论
    private LPKVOSubject<LPConstants.RoomLayoutMode> roomLayoutSwitchSubscribe;//roomLayout改变
    private LPKVOSubject<LPPlayerViewUpdateModel> playerViewUpdateSubscribe;//为音视频分屏
    private LPKVOSubject<Map<String, String>> authPaintColorSubscribe;//画笔颜色
    /**
     * Starts as not allowed and is replaced whole by each allow_upload_homework broadcast or cache
     * reply.
     */
    private LPKVOSubject<LPAllowUploadHomeworkModel> allowUploadHomeworkSubject;

    /**
     * Whether the current user may not ask questions; updated by question pull replies and by
     * forbid replies aimed at this user, and checked first by sendQuestion.
     */
    private boolean isQuestionForbidStatus = false;//是否禁止提问

    private LPKVOSubject<LPAdminAuthModel> subjectAdminAuth = new LPKVOSubject<>();//助教权限改变
    /**
     * Reset on every launch from the partner default in onRoomLaunchSuccess, then overwritten by
     * is_student_can_change_ppt broadcasts and cache replies.
     */
    private LPKVOSubject<Boolean> forbidOfStudentSwitchPPT = new LPKVOSubject<>(false);
    private LPKVOSubject<LPDisableOtherStuVideoModel> disableOtherStudentVideo;//是否禁止学生互看视频

    /**
     * Holds the two custom-cast subscriptions; created once with the object and disposed in
     * unSubscribeObservers.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Disposable disposableOfCloudRecordProcess;
    private Disposable disposableOfCloudRecordAllowed;
    /**
     * Recreated at the start of every subscribeObservers call and disposed in
     * unSubscribeObservers; it groups the subscriptions that have no field of their own.
     */
    private CompositeDisposable disposables;

    /**
     * Written by the connectivity subscription on the main thread; it starts as true so the flag
     * reads connected before the first connectivity event arrives.
     */
    private AtomicBoolean isNetworkConnected = new AtomicBoolean(true);
    /**
     * Initialised from the login model on each launch, then flipped by the class start and class
     * end streams.
     */
    private boolean isClassStarted = false;
    /**
     * Each of these holds one subscription so unSubscribeObservers can dispose it by itself; the
     * forbid-chat and award-cache timer fields are replaced each time a new timer starts, after
     * the previous one is disposed.
     */
    private Disposable networkSubscription;
    private Disposable subscriptionOfRollCall;
    private Disposable broadcastSubscription;
    private Disposable cacheBroadcastSubscription;
    private Disposable subscriptionOfUserIn;
    private Disposable subscriptionOfUserOut;
    private Disposable subscriptionOfUserCount;
    private Disposable announcementSubscription;
    private Disposable subscriptionOfForbidChat;
    private Disposable subscriptionOfForbidChatTimer;
    private Disposable subscriptionOfUserStatus;
    private Disposable subscriptionOfReconnectSuccess;
    private Disposable subscriptionOfClassStart;
    private Disposable subscriptionOfClassEnd;
    private Disposable subscriptionOfDebug;
    private Disposable subscriptionOfLoginConflict;
    private Disposable subscriptionOfSpeakInvite;
    private Disposable subscriptionOfClassSwitch;
    private Disposable subscriptionOfForbidList;
    private Disposable subscriptionOfBlockedUser;
    private Disposable subscriptionOfQuestionPullRes;
    private Disposable subscriptionOfQuestionSendRes;
    private Disposable subscriptionOfQuestionPubRes;
    private Disposable subscriptionOfQuestionForbidRes;
    private Disposable subscriptionOfSuperGroupForbidChatTimer;
    private Disposable subscriptionOfGroupForbidChatTimer;
    private Disposable subscriptionOfAwardCacheTimer;

    /**
     * When this is null at the moment a roll call arrives, the roll call is ignored entirely,
     * including its timeout; onDestroy clears it.
     */
    private OnPhoneRollCallListener rollCallListener;

    /**
     * Only changed through setForbidAll; sendSpeakInviteRes reads it to decide whether to update
     * isForbidMe.
     */
    private boolean isForbidAll = false;
    private boolean isForbidMe = false;
    /**
     * Volatile because these flags are written on the main thread by the forbid handlers and on
     * RxJava's computation thread by the expiry timers, and read by getForbidAllStatus from any
     * caller.
     */
    private volatile boolean isGroupForbidChat = false;
    private volatile boolean isSuperGroupForbidChat = false;
    /**
     * Follows the latest cloud_record status from broadcasts and cache replies;
     * autoRequestCloudRecord does nothing while it is true.
     */
    private boolean isCloudRecording = false;

    /**
     * Question paging: questionPageLoaded is the list size divided by 10, maxQuestionPage is the
     * server total rounded up to whole pages of 10, and questionPages records page numbers already
     * handled so requestPullQuestions does not ask for one again.
     */
    private int questionPageLoaded = 0;
    private int maxQuestionPage = 1;
    private HashSet<Integer> questionPages = new HashSet<>();

    /**
     * Emitted by both live bjy_timer_countdown broadcasts and cache replies; the model's isCache
     * flag tells the two apart.
     */
    private PublishSubject<LPBJTimerModel> publishSubjectBJTimer;
    public PublishSubject<LPBJTimerModel> getObservableOfBJTimer() {
        return publishSubjectBJTimer;
    }

    private PublishSubject<LPComponentDestroyModel> publishSubjectComponentDestroy;
    public PublishSubject<LPComponentDestroyModel> getObservableOfComponentDestroy() {
        return publishSubjectComponentDestroy;
    }

    private PublishSubject<IAnnouncementModel> publishSubjectAnnouncement;
    public PublishSubject<IAnnouncementModel> getPublishSubjectAnnouncement() {
        return publishSubjectAnnouncement;
    }

    // broadcast
    private PublishSubject<LPKVModel> publishSubjectForBroadcastRev;
    public PublishSubject<LPKVModel> getPublishSubjectForBroadcastRev() {
        return publishSubjectForBroadcastRev;
    }

    // broadcast cache
    private PublishSubject<LPKVModel> publishSubjectForBroadcastCacheRev;
    public PublishSubject<LPKVModel> getPublishSubjectForBroadcastCacheRev() {
        return publishSubjectForBroadcastCacheRev;
    }

    private PublishSubject<LPRoomForbidChatModel> publishSubjectForbidChatUser;
    public PublishSubject<LPRoomForbidChatModel> getPublishSubjectForbidChatUser() {
        return publishSubjectForbidChatUser;
    }

    /**
     * A ReplaySubject, so a late subscriber receives every earlier self-ban state in order and
     * ends on the latest one.
     */
    private ReplaySubject<Boolean> publishSubjectForbidChatSelf;
    public ReplaySubject<Boolean> getPublishSubjectForbidChatSelf() {
        return publishSubjectForbidChatSelf;
    }

    private PublishSubject<LPResRoomUserOutModel> publishSubjectUserOut;
    public PublishSubject<LPResRoomUserOutModel> getPublishSubjectUserOut() {
        return publishSubjectUserOut;
    }

    private PublishSubject<LPResRoomUserInModel> publishSubjectUserIn;
    public PublishSubject<LPResRoomUserInModel> getPublishSubjectUserIn() {
        return publishSubjectUserIn;
    }

    private PublishSubject<LPResRoomModel> publishSubjectPersonalSeek;
    private PublishSubject<Integer> publishSubjectUserCount;
    public PublishSubject<Integer> getPublishSubjectUserCount() {
        return publishSubjectUserCount;
    }

    private PublishSubject<List<LPQuestionPullResItem>> publishSubjectOfQuestionQueue;
    /**
     * Emits the shared questionList itself, not a copy.
     */
    public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return publishSubjectOfQuestionQueue;
    }

    private PublishSubject<LPQuestionPubModel> publishSubjectOfQuestionPub;
    public Observable<LPQuestionPubModel> getObservableOfQuestionPublish() {
        return publishSubjectOfQuestionPub;
    }

    private PublishSubject<Integer> publishSubjectClassStart;
    public PublishSubject<Integer> getPublishSubjectClassStart() {
        return publishSubjectClassStart;
    }

    private PublishSubject<Integer> publishSubjectClassEnd;
    public PublishSubject<Integer> getPublishSubjectClassEnd() {
        return publishSubjectClassEnd;
    }

    private PublishSubject<LPResRoomDebugModel> publishSubjectDebug;
    public PublishSubject<LPResRoomDebugModel> getPublishSubjectDebug() {
        return publishSubjectDebug;
    }

    /**
     * Delegates to debugViewModel, which exists only after onRoomLaunchSuccess.
     */
    public PublishSubject<String> getPublishSubjectOfDebugVideo() {
        return debugViewModel.getPublishSubjectOfDebugVideo();
    }

    private PublishSubject<LPError> publishSubjectOfKickOut;
    public Observable<LPError> getObservableOfKickOut() {
        return publishSubjectOfKickOut;
    }

    private PublishSubject<Boolean> publishSubjectOfScreenStop;
    public PublishSubject<Boolean> getObservableOfScreenStop() {
        return publishSubjectOfScreenStop;
    }

    private PublishSubject<LPResRoomLoginConflictModel> publishSubjectOfLoginConflict;
    public PublishSubject<LPResRoomLoginConflictModel> getPublishSubjectOfLoginConflict() {
        return publishSubjectOfLoginConflict;
    }

    private PublishSubject<Boolean> publishSubjectOfShareDesktop;
    public Observable<Boolean> getObservableOfShareDesktop() {
        return publishSubjectOfShareDesktop;
    }

    private PublishSubject<Boolean> publishSubjectOfPlayMedia;
    public Observable<Boolean> getObservableOfPlayMedia() {
        return publishSubjectOfPlayMedia;
    }

    private PublishSubject<LPSpeakInviteModel> publishSubjectOfSpeakInvite;
    public Observable<LPSpeakInviteModel> getPublishSubjectOfSpeakInvite() {
        return publishSubjectOfSpeakInvite;
    }

    private PublishSubject<Integer> publishSubjectClassSwitch;
    public PublishSubject<Integer> getPublishSubjectClassSwitch() {
        return publishSubjectClassSwitch;
    }

    /**
     * Fed by the answer_start broadcast, which handleBroadcast rebuilds field by field; the system
     * streams below come from the room server's own answer events instead.
     */
    private PublishSubject<LPAnswerModel> publishSubjectOfAnswerStart;// for viewModel
    public PublishSubject<LPAnswerModel> getPublishSubjectOfAnswerStart() {
        return publishSubjectOfAnswerStart;
    }

    private PublishSubject<LPAnswerEndModel> publishSubjectOfAnswerEnd;// for viewModel
    public PublishSubject<LPAnswerEndModel> getPublishSubjectOfAnswerEnd() {
        return publishSubjectOfAnswerEnd;
    }

    private PublishSubject<LPTimerModel> publishSubjectTimerStart;
    public PublishSubject<LPTimerModel> getObservableOfTimerStart() {
        return publishSubjectTimerStart;
    }

    private PublishSubject<LPDataUserModel> publishSubjectTimerRevoke;
    public PublishSubject<LPDataUserModel> getObservableOfTimerRevoke() {
        return publishSubjectTimerRevoke;
    }

    // for system
    private PublishSubject<LPAnswerModel> publishSubjectAnswerStart;
    /**
     * The system answer subjects are fed by the room server's answer streams in
     * subscribeObservers; start and end are dropped there for audition users, and pull results are
     * filtered in their getter.
     */
    private PublishSubject<LPAnswerEndModel> publishSubjectAnswerEnd;
    private PublishSubject<LPAnswerModel> publishSubjectAnswerUpdate;
    private PublishSubject<Map<Object, LPAnswerRecordModel>> publishSubjectAnswerPullRes;

    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return publishSubjectAnswerStart;
    }

    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        return publishSubjectAnswerEnd;
    }

    public Observable<LPAnswerModel> getObservableOfAnswerUpdate() {
        return publishSubjectAnswerUpdate;
    }

    public Observable<Map<Object, LPAnswerRecordModel>> getObservableOfAnswerPullRes() {
        // The audition check runs per emitted item, so it reflects the audition state at the
        // moment each result arrives.
        return publishSubjectAnswerPullRes.filter(map -> !getLPSDKContext().isAudition());
    }

    /**
     * A BehaviorSubject, so a new subscriber immediately gets the last main-window choice from
     * ppt_video_switch.
     */
    private BehaviorSubject<Boolean> subjectPPTSwitch;
    public Observable<Boolean> getObservableOfPPTSwitch() {
        return subjectPPTSwitch;
    }

    //红包
    private LPKVOSubject<LPRedPacketModel> kvoOfRedPacket;
    private PublishSubject<String> publishSubjectOfRedPacketFinish;
    private PublishSubject<RedPacketTopList> publishSubjectOfRedPacketRankList;

    public LPRedPacketModel getRedPacket() {
        return kvoOfRedPacket.getParameter();
    }

    /**
     * Audition users see no red packet events: this stream and the two below filter them out per
     * item, while getRedPacket still returns the stored model.
     */
    public Observable<LPRedPacketModel> getObservableOfRedPacket() {
        return kvoOfRedPacket.newObservableOfParameterChanged().toObservable().filter(model -> !getLPSDKContext().isAudition());
    }

    public Observable<String> getObservableOfRedPacketFinish() {
        return publishSubjectOfRedPacketFinish.filter(id -> !getLPSDKContext().isAudition());
    }

    public Observable<RedPacketTopList> getObservableOfRedPacketRankList() {
        return publishSubjectOfRedPacketRankList.filter(list -> !getLPSDKContext().isAudition());
    }

    //禁言全部聊天
    private PublishSubject<LPRoomForbidChatResult> publishSubjectforbidAllChat;

    public Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus() {
        return publishSubjectforbidAllChat;
    }

    //主讲人持续丢包率
    private PublishSubject<LPPresenterLossRateModel> publishSubjectOfPresenterLossRateModel;

    public Observable<LPPresenterLossRateModel> getObservableOfPresenterLossRate() {
        return publishSubjectOfPresenterLossRateModel;
    }

    private PublishSubject<LPResRoomForbidListModel> publishSubjectGetForbidList;

    public PublishSubject<LPResRoomForbidListModel> getPublishSubjectForbidList() {
        return publishSubjectGetForbidList;
    }

    private PublishSubject<LPResRoomBlockedUserModel> publishSubjectBlockedUser;

    public Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser() {
        return publishSubjectBlockedUser;
    }

    /**
     * Unbounded ReplaySubjects: every document, snippet and H5 document update since creation is
     * replayed to each new subscriber, so a view created late can rebuild the current state.
     */
    private ReplaySubject<LPDocViewUpdateModel> publishSubjectOfDocViewUpdate;
    private ReplaySubject<LPDocViewUpdateModel> publishSubjectOfSnippetViewUpdate;
    private ReplaySubject<LPDocViewUpdateModel> publishSubjectOfSnippetViewUpdateCache;
    private ReplaySubject<LPDocViewUpdateModel> publishSubjectOfH5DocViewUpdate;

    public ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfDocViewUpdate() {
        return publishSubjectOfDocViewUpdate;
    }

    public ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfSnippetViewUpdate() {
        return publishSubjectOfSnippetViewUpdate;
    }

    public ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfSnippetViewUpdateCache() {
        return publishSubjectOfSnippetViewUpdateCache;
    }

    public ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfH5DocViewUpdate() {
        return publishSubjectOfH5DocViewUpdate;
    }

    /**
     * Replays every award to late subscribers; awards from cache replies arrive here three seconds
     * after their reply.
     */
    private ReplaySubject<LPInteractionAwardModel> publishSubjectOfAward;

    public ReplaySubject<LPInteractionAwardModel> getPublishSubjectOfAward() {
        return publishSubjectOfAward;
    }

    /**
     * Returns the most recent award, or null when none has been emitted yet.
     */
    public LPInteractionAwardModel getSubjectValueOfAward() {
        return publishSubjectOfAward.getValue();
    }

    private PublishSubject<LPResRoomCloudRecordStartProcessingModel> publishSubjectOfCloudRecordProcess;
    /**
     * Replays every question-ban state; always updated together with isQuestionForbidStatus.
     */
    private ReplaySubject<Boolean> publishSubjectOfQuestionForbidStatus;
    private PublishSubject<Boolean> publishSubjectOfSellUpdateProduct;

    public Observable<Boolean> getQuestionForbidStatus() {
        return publishSubjectOfQuestionForbidStatus;
    }

    public PublishSubject<Boolean> getObservableOfSellUpdate() {
        return publishSubjectOfSellUpdateProduct;
    }

    private PublishSubject<LPDualTeacherInteractionModel> dualTeacherInteractionEffect;
    private BehaviorSubject<LPDualTeacherStarChangeModel> publishSubjectOfDualTeacherStarChange;
    private BehaviorSubject<Integer> publishSubjectOfMirrorMode;

    public Observable<Integer> getObservableOfMirrorMode() {
        return publishSubjectOfMirrorMode;
    }

    private BehaviorSubject<LPJsonModel> publishSubjectQuizRes;

    public Observable<LPJsonModel> getObservableOfQuizRes() {
        return publishSubjectQuizRes;
    }

    private PublishSubject<LPGroupAwardModel> subjectOfGroupAward;
    private BehaviorSubject<LPGroupInfoAwardModel> subjectOfGroupInfoAward;
    private BehaviorSubject<LPCommandLotteryModel> subjectOfLotteryModelStart;

    public Observable<LPGroupAwardModel> getObservableOfGroupAward() {
        return subjectOfGroupAward.ofType(LPGroupAwardModel.class);
    }

    public Observable<LPGroupInfoAwardModel> getObservableOfGroupInfoAward() {
        return subjectOfGroupInfoAward.ofType(LPGroupInfoAwardModel.class);
    }

    public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart() {
        return subjectOfLotteryModelStart;
    }

    private PublishSubject<LPPlayCloudVideoModel> publishSubjectOfPlayCloudVideo;
    /**
     * Holds the class's real start time, filled from classroom_real_start_time broadcasts or from
     * study-room status, whose seconds are multiplied by 1000.
     */
    private BehaviorSubject<Long> publishSubjectOfRealStartTime;

    public Observable<Long> getPublishSubjectOfRealStartTime() {
        return publishSubjectOfRealStartTime;
    }

    //互动课堂相关
    private PublishSubject<Boolean> publishSubjectQuickMute;

    public Observable<Boolean> getObservableOfQuickMute() {
        return publishSubjectQuickMute;
    }

    private PublishSubject<String> publishSubjectMuteAllMic;

    public Observable<String> getPublishSubjectMuteAllMic() {
        return publishSubjectMuteAllMic;
    }

    /**
     * Created with an empty string in subscribeObservers and handed out through
     * getSubjectObjectOfPresenter for outside code to read and write.
     */
    private LPKVOSubject<String> subjectObjectOfPresenter;

    private BehaviorSubject<Boolean> publishSubjectOfH5PPTAuth;

    public BehaviorSubject<Boolean> getObservableOfH5PPTAuth() {
        return publishSubjectOfH5PPTAuth;
    }

    /**
     * Award count per group id: replaced whole by each group info award and incremented by each
     * single group award. The getter hands out the live map itself.
     */
    private Map<Integer, Integer> awardGroupMap;

    public Map<Integer, Integer> getAwardGroupMap() {
        return awardGroupMap;
    }

    private BehaviorSubject<List<LPStudyUserStatus>> subjectOfStudyTimeRankList;
    private BehaviorSubject<List<LPStudyUserStatus>> subjectOfStudyActiveUserStatus;
    private BehaviorSubject<LPConstants.StudyRoomMode> subjectOfStudyRoomMode;
    private BehaviorSubject<List<LPStudyRoomTutorModel>> subjectOfStudyRoomGroup;

    public BehaviorSubject<List<LPStudyUserStatus>> getSubjectOfStudyTimeRankList() {
        return subjectOfStudyTimeRankList;
    }

    public BehaviorSubject<List<LPStudyUserStatus>> getSubjectOfStudyActiveUserStatus() {
        return subjectOfStudyActiveUserStatus;
    }

    public BehaviorSubject<LPConstants.StudyRoomMode> getSubjectOfStudyRoomSwitch() {
        return subjectOfStudyRoomMode;
    }

    public BehaviorSubject<List<LPStudyRoomTutorModel>> getSubjectOfStudyRoomGroup() {
        return subjectOfStudyRoomGroup;
    }

    /**
     * Last admin-auth model seen by the auth subscriber, used to show the permission toast only
     * when the model changes.
     */
    private LPAdminAuthModel lpAdminAuthModelCache;
    /**
     * A compile-time constant so it can serve as a case label in handleBroadcast.
     */
    private static final String SNIPPET_VIEW_UPDATE = "snippet_view_update";

    /**
     * Default cap on the text length of a custom broadcast value; onRoomLaunchSuccess replaces it
     * with the partner's limit when one is configured.
     */
    private int maxCustomBroadcastLength = 1024;

    /**
     * Seeds each key-value subject with its starting value before subscribeObservers runs, so
     * getters such as getForbidAllAudioStatus return a value even before any broadcast arrives.
     */
    public LPGlobalViewModel(LPSDKContext lpVideoSDK) {
        super(lpVideoSDK);
        forbidAllAudioSubscribe = new LPKVOSubject<>(false);
        cloudRecordSubscribe = new LPKVOSubject<>(false);
        cloudRecordSubscribe2 = new LPKVOSubject<>(new LPCloudRecordModel.LPRecordValueModel());
        forbidRaiseHandSubscribe = new LPKVOSubject<>(false);
        divideGroupSubscribe = new LPKVOSubject<>();
        roomLayoutSwitchSubscribe = new LPKVOSubject<>(LPConstants.RoomLayoutMode.BOARD);
        playerViewUpdateSubscribe = new LPKVOSubject<>();
        authPaintColorSubscribe = new LPKVOSubject<>(new HashMap<>());
        webPageInfoSubscribe = new LPKVOSubject<>();
        allowUploadHomeworkSubject = new LPKVOSubject<>(new LPAllowUploadHomeworkModel(false));
        disableOtherStudentVideo = new LPKVOSubject<>(new LPDisableOtherStuVideoModel(true, false));
        // Field initialisers such as whiteList run before the constructor body, so the set already
        // exists here; makeCustomBroadcastList rebuilds it on each launch with the partner's keys
        // added.
        whiteList.addAll(LPBroadcastWhiteListUtil.getList());
        // Subscribing here means the subjects exist as soon as the object is built, before any
        // launch callback.
        subscribeObservers();
    }

    public LPDebugViewModel getDebugViewModel() {
        return debugViewModel;
    }

    public LPAdminAuthModel getAdminAuth() {
        return subjectAdminAuth.getParameter();
    }

    public Observable<LPAdminAuthModel> getObservableOfAdminAuth() {
        return subjectAdminAuth.newObservableOfParameterChanged().toObservable();
    }

    public Boolean getCloudRecordStatus() {
        return cloudRecordSubscribe.getParameter();
    }

    public LPCloudRecordModel.LPRecordValueModel getCloudRecordStatus2() {
        return cloudRecordSubscribe2.getParameter();
    }

    public Observable<Boolean> getObservableOfCloudRecordStatus() {
        return cloudRecordSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus2() {
        return cloudRecordSubscribe2.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPDivideGroupModel> getObservableOfDivideGroup() {
        return divideGroupSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPConstants.RoomLayoutMode> getObservableOfRoomLayoutSwitch() {
        return roomLayoutSwitchSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPPlayerViewUpdateModel> getObservableOfPlayerViewUpdate() {
        return playerViewUpdateSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Map<String, String> getAuthPaintColor() {
        return authPaintColorSubscribe.getParameter();
    }

    public Observable<LPWebPageInfoModel> getObservableOfWebPageInfo() {
        return webPageInfoSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPAllowUploadHomeworkModel> getObservableOfAllowUpload() {
        return allowUploadHomeworkSubject.newObservableOfParameterChanged().toObservable();
    }

    public LPAllowUploadHomeworkModel getAllowUpload() {
        return allowUploadHomeworkSubject.getParameter();
    }

    public Observable<LPDisableOtherStuVideoModel> getObservableOfDisableOtherStudentVideo() {
        return disableOtherStudentVideo.newObservableOfParameterChanged().toObservable();
    }

    public LPDisableOtherStuVideoModel getDisableOtherStudentVideo() {
        return disableOtherStudentVideo.getParameter();
    }

    public Observable<Map<String, String>> getObservableOfAuthPaintColor() {
        return authPaintColorSubscribe.newObservableOfParameterChanged().toObservable();
    }

    //全体禁音
    public Observable<Boolean> getObservableOfForbidAllAudioSubscribe() {
        return forbidAllAudioSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public boolean getForbidAllAudioStatus() {
        return forbidAllAudioSubscribe.getParameter();
    }

    //举手自由
    public Observable<Boolean> getObservableOfForbidRaiseHand() {
        return forbidRaiseHandSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public boolean getForbidRaiseHandStatus() {
        return forbidRaiseHandSubscribe.getParameter();
    }

    //禁止学生切换页面
    public Observable<Boolean> getObservableOfForbidStudentSwitchPPT() {
        return forbidOfStudentSwitchPPT.newObservableOfParameterChanged().toObservable();
    }

    public boolean getForbidStudentSwitchPPTState() {
        return forbidOfStudentSwitchPPT.getParameter();
    }

    public LPQuizCacheModel getLPQuizCacheModel() {
        return lpQuizCacheModelLPKVOSubject.getParameter();
    }

    public Observable<LPQuizCacheModel> getObservableOfLPQuizCacheModel() {
        return lpQuizCacheModelLPKVOSubject.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPDualTeacherStarChangeModel> getObservableOfDualTeacherStarChange() {
        return publishSubjectOfDualTeacherStarChange;
    }

    public Observable<LPDualTeacherInteractionModel> getObservableOfDualTeacherInteractionEffect() {
        return dualTeacherInteractionEffect;
    }

    //获取全屏模式
    public LPConstants.RoomLayoutMode getRoomLayoutSwitchSubscribe() {
        return roomLayoutSwitchSubscribe.getParameter();
    }

    /**
     * Builds a new result object for each call, so subscribers never share one instance.
     */
    private LPRoomForbidChatResult getForbidChatResult(boolean isForbid, LPConstants.LPForbidChatType type) {
        LPRoomForbidChatResult lpRoomForbidChatResult = new LPRoomForbidChatResult();
        lpRoomForbidChatResult.isForbid = isForbid;
        lpRoomForbidChatResult.type = type;
        return lpRoomForbidChatResult;
    }

    /**
     * Keys allowed through to the generic broadcast subjects. Lookups go through HashSet, so
     * matching follows LPKVModel's equals and hashCode; custom partner keys are stored with the
     * value "*".
     */
    private Set<LPKVModel> whiteList = new HashSet<>();

    private Resources getResources() {
        return getLPSDKContext().getContext().getResources();
    }

    /**
     * Handles keys whose meaning is the same for live broadcasts and cache replies;
     * isBroadcastCache only matters for disable_other_student_video. Both callers run this first
     * and then their own switch on the same key, so a key handled here also reaches the caller's
     * default branch and is forwarded to the generic subject when whitelisted. A return here ends
     * only this method, while an uncaught exception propagates to the caller's catch and skips the
     * caller's switch too.
     */
    private void handleBroadCastCommon(LPJsonModel jsonModel, boolean isBroadcastCache) {
        // A message without a key throws a NullPointerException here, which the caller catches and
        // prints.
        String key = jsonModel.data.get("key").getAsString();
        switch (key) {
            case "doc_view_update":
                // This case catches its own errors, so a malformed doc_view_update is printed
                // without cancelling the caller's switch.
                try {
                    LPDocViewUpdateModel docViewUpdateModel;
                    // A value that is not an object, such as JSON null, still produces an update
                    // with an empty action and an empty list; the sender's user_id is attached
                    // either way.
                    if (jsonModel.data.get("value").isJsonObject()) {
                        docViewUpdateModel = LPJsonUtils.parseJsonObject(jsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                    } else {
                        docViewUpdateModel = new LPDocViewUpdateModel();
                        docViewUpdateModel.action = "";
                        docViewUpdateModel.all = new ArrayList<>();
                    }
                    docViewUpdateModel.userId = jsonModel.data.get("user_id").getAsString();
                    publishSubjectOfDocViewUpdate.onNext(docViewUpdateModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "h5_ppt_auth_update": {
                JsonElement jsonElement = jsonModel.data.get("value");
                // A non-object value is ignored; an object without can_operate throws and is
                // printed by the caller.
                if (jsonElement.isJsonObject()) {
                    boolean canOperate = jsonElement.getAsJsonObject().get("can_operate").getAsBoolean();
                    publishSubjectOfH5PPTAuth.onNext(canOperate);
                }
                break;
            }
            case "h5_doc_view_update": {
                LPDocViewUpdateModel docViewUpdateModel;
                // Same fallback as doc_view_update but without resetting the action and without a
                // local catch.
                if (jsonModel.data.get("value").isJsonObject()) {
                    docViewUpdateModel = LPJsonUtils.parseJsonObject(jsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                } else {
                    docViewUpdateModel = new LPDocViewUpdateModel();
                    docViewUpdateModel.all = new ArrayList<>();
                }
                docViewUpdateModel.userId = jsonModel.data.get("user_id").getAsString();
                publishSubjectOfH5DocViewUpdate.onNext(docViewUpdateModel);
                break;
            }
            case "play_media": {
                // Only a value object with a "playing" field is emitted; anything else (such as an
                // empty cache reply) is ignored, so the caller's own switch still runs.
                JsonElement value = jsonModel.data.get("value");
                if (value != null && value.isJsonObject() && value.getAsJsonObject().has("playing")) {
                    publishSubjectOfPlayMedia.onNext(value.getAsJsonObject().get("playing").getAsBoolean());
                }
                break;
            }
            case "interaction_effect": {//双师合一-音效
                LPDualTeacherInteractionModel dualTeacherInteractionEffectModel = LPJsonUtils
                        .parseJsonObject(jsonModel.data.get("value").getAsJsonObject(), LPDualTeacherInteractionModel.class);
                dualTeacherInteractionEffect.onNext(dualTeacherInteractionEffectModel);
                break;
            }
            case "user_star_change": {//双师合一-星星
                LPDualTeacherStarChangeModel dualTeacherStarChangeModel = LPJsonUtils.parseJsonObject(jsonModel.data.getAsJsonObject("value"), LPDualTeacherStarChangeModel.class);
                publishSubjectOfDualTeacherStarChange.onNext(dualTeacherStarChangeModel);
                break;
            }
            case "paint_color": {//授权列表 设置画笔的颜色
                // Gson fills a raw Map, and the whole color map is replaced by it rather than
                // merged.
                Map mapColor = new Gson().fromJson(jsonModel.data.get("value").getAsJsonObject(), Map.class);
                authPaintColorSubscribe.setParameter(mapColor);
                break;
            }
            case "web_page_info": {//打开网页
                LPWebPageInfoModel webPageInfo = LPJsonUtils.parseJsonObject(jsonModel.data.getAsJsonObject("value"), LPWebPageInfoModel.class);
                webPageInfoSubscribe.setParameter(webPageInfo);
                break;
            }
            case "allow_upload_homework": {
                LPAllowUploadHomeworkModel homeworkModel = LPJsonUtils.parseJsonObject(jsonModel.data.getAsJsonObject("value"), LPAllowUploadHomeworkModel.class);
                allowUploadHomeworkSubject.setParameter(homeworkModel);
                break;
            }
            case "quiz_cache_list": {//答题器
                LPQuizCacheModel quizCacheModel = LPJsonUtils.parseJsonObject(jsonModel.data.getAsJsonObject("value"), LPQuizCacheModel.class);
                lpQuizCacheModelLPKVOSubject.setParameter(quizCacheModel);
                break;
            }
            case "forbid_all_change": {//禁言

                /**
                 *"value":{
                 *  "forbidAll":1
                 *  }
                 */
                try {
                    // Example: {"forbidAll":1} gives true here. {"forbidAll":true} makes getAsInt
                    // throw, so the catch reads the same field as a boolean.
                    JsonObject jsonObject = jsonModel.data.get("value").getAsJsonObject();
                    boolean forbidAllChat = jsonObject.get("forbidAll").getAsInt() == 1;
                    handleSuperGroupForbidChatUI(forbidAllChat);
                } catch (Exception e) {
                    // Without a value this returns from this method only; the caller's switch
                    // still runs.
                    if (jsonModel.data.get("value") == null) {
                        return;
                    }
                    boolean forbidAllChat = jsonModel.data.get("value").getAsJsonObject().get("forbidAll").getAsBoolean();
                    handleSuperGroupForbidChatUI(forbidAllChat);
                }
                break;
            }
            case "forbid_mic_change": {//0 表示允许说话，1 表示禁止说话 （双重情况）
                try {
                    // requestForbidAllAudio sends {forbid:true} or {forbid:false}, so its
                    // broadcasts fail getAsInt and are read by the boolean fallback; integer
                    // senders use 1 for forbidden.
                    JsonObject jsonObject = jsonModel.data.get("value").getAsJsonObject();
                    boolean isForbidAll = jsonObject.get("forbid").getAsInt() == 1;
                    forbidAllAudioSubscribe.setParameter(isForbidAll);
                } catch (Exception e) {
                    if (jsonModel.data.get("value") == null) {
                        return;
                    }
                    boolean isForbidAll = jsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                    forbidAllAudioSubscribe.setParameter(isForbidAll);
                }
                break;
            }
            case "cloud_record": { //开启云录制
                //两种格式
                /**
                 * 第一种：
                 * value {status:1, mode:"us"}
                 *
                 * 第二种：
                 * value.status 是布尔
                 */
                try {
                    // The object form is parsed into the record model with status 1 meaning
                    // recording; the model goes to the current subject, the same status goes to
                    // the older boolean subject, and isCloudRecording follows it.
                    JsonObject jsonObject = jsonModel.data.getAsJsonObject("value");
                    LPCloudRecordModel.LPRecordValueModel data = LPJsonUtils.parseJsonObject(jsonObject, LPCloudRecordModel.LPRecordValueModel.class);

                    isCloudRecording = data.status == 1;
                    cloudRecordSubscribe2.setParameter(data);

                    //老数据结构，已经废弃
                    cloudRecordSubscribe.setParameter(data.status == 1);
                } catch (Exception e) {
                    // Fallback for a value whose status is a boolean; a missing value returns
                    // without changing any record state.
                    try {
                        if (jsonModel.data.get("value") == null) {
                            return;
                        }
                        boolean isRecordStart = jsonModel.data.get("value").getAsJsonObject().get("status").getAsBoolean();

                        cloudRecordSubscribe2.setParameter(new LPCloudRecordModel.LPRecordValueModel(isRecordStart));
                        cloudRecordSubscribe.setParameter(isRecordStart);

                        isCloudRecording = isRecordStart;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case "divide_group": {
                JsonObject jsonObject = jsonModel.data.get("value").getAsJsonObject();
                LPDivideGroupModel lpStudyRoomSwitchModel = new Gson().fromJson(jsonObject, LPDivideGroupModel.class);
                divideGroupSubscribe.setParameter(lpStudyRoomSwitchModel);
                break;
            }
            case "room_layout": {/* value 为 RoomLayoutMode 的取值，可能是数字或字符串 */
                try {
                    // getAsInt also parses a numeric string such as "2", so the fallback mainly
                    // sees an empty string, which is dropped, or other text, which fails again and
                    // is printed.
                    int modeValue = jsonModel.data.get("value").getAsInt();
                    roomLayoutSwitchSubscribe.setParameter(LPConstants.RoomLayoutMode.from(modeValue));
                } catch (Exception e) {
                    try {
                        String modeValue = jsonModel.data.get("value").getAsString();
                        if (TextUtils.isEmpty(modeValue)) {
                            return;
                        }
                        roomLayoutSwitchSubscribe.setParameter(LPConstants.RoomLayoutMode.from(Integer.parseInt(modeValue)));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case "forbid_raise_hand_change": {// 0 表示允许，1 表示禁止 （双重情况）

                try {
                    // Integer form first, 1 meaning forbidden, which is what
                    // requestForbidRaiseHand sends; a boolean forbid falls through to the second
                    // read.
                    int forbid = jsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                    boolean isForbid = forbid == 1;
                    forbidRaiseHandSubscribe.setParameter(isForbid);
                } catch (Exception e) {
                    try {
                        boolean isForbid = jsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                        forbidRaiseHandSubscribe.setParameter(isForbid);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case "classroom_real_start_time": {
                JsonElement jsonObjectTime = jsonModel.data.get("value");
                // Without a start_time, the room's scheduled start time from room info is emitted
                // instead, so this subject still receives a value.
                if (jsonObjectTime != null && jsonObjectTime.isJsonObject() && jsonObjectTime.getAsJsonObject().has("start_time")) {
                    publishSubjectOfRealStartTime.onNext(jsonModel.data.get("value").getAsJsonObject().get("start_time").getAsLong());
                } else {
                    publishSubjectOfRealStartTime.onNext(getLPSDKContext().getRoomInfo().startTimets);
                }
                break;
            }
            case "is_student_can_change_ppt": {//主教室禁止学生切换ppt  //0 表示允许切页，1 表示禁止切页 （双重情况）
                try {
                    int forbid = jsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                    boolean isForbid = forbid == 1;
                    forbidOfStudentSwitchPPT.setParameter(isForbid);
                } catch (Exception e) {
                    try {
                        if (jsonModel.data.get("value") == null) {
                            return;
                        }

                        boolean isForbid = jsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                        forbidOfStudentSwitchPPT.setParameter(isForbid);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                break;
            }
            case "disable_other_student_video": {
                //是否禁止学生互看视频
                try {
                    // On success the model records whether the message came from the cache; any
                    // parse failure, including a missing value, resets it to the constructor
                    // default (true, false).
                    int disable = jsonModel.data.get("value").getAsJsonObject().get("disable").getAsInt();
                    boolean isDisable = disable == 1;
                    disableOtherStudentVideo.setParameter(new LPDisableOtherStuVideoModel(isBroadcastCache, isDisable));
                } catch (Exception e) {
                    disableOtherStudentVideo.setParameter(new LPDisableOtherStuVideoModel(true, false));
                    e.printStackTrace();
                }
                break;
            }
            case "ppt_video_switch": {//PPT和视频窗口互换不为null是互换
                // Starts from the partner's default layout; only an object value carrying
                // isVideoInMain overrides it, so a message without that field emits the default.
                boolean isVideoInMain = getLPSDKContext().getPartnerConfig().isVideoMain == 1;
                if (jsonModel.data.has("value") && jsonModel.data.get("value").isJsonObject()) {
                    JsonObject jsonObject = jsonModel.data.get("value").getAsJsonObject();
                    if (jsonObject.has("isVideoInMain")) {
                        isVideoInMain = jsonObject.get("isVideoInMain").getAsBoolean();
                    }
                }
                subjectPPTSwitch.onNext(isVideoInMain);
                break;
            }
            case "mirror_mode_switch": {
                // requestMirrorMode sends mirror_mode, read back here; a message without it throws
                // and is printed by the caller.
                int modeValue = jsonModel.data.get("value").getAsJsonObject().get("mirror_mode").getAsInt();
                publishSubjectOfMirrorMode.onNext(modeValue);
                break;
            }
        }
    }

    /**
     * Shared parser for the timer and component models; some cases still build a fresh Gson.
     */
    private Gson gson = new Gson();

    /**
     * Cache replies describe state that existed before this client asked. The whole body sits in
     * one try, so an exception inside handleBroadCastCommon also skips the cache-specific switch.
     */
    private void handleBroadcastCache(LPJsonModel jsonModel) {
        try {
            handleBroadCastCommon(jsonModel, true);
            String key = jsonModel.data.get("key").getAsString();
            switch (key) {
                case "interaction": {
                    // Parses the whole message, not only its value; a message without value throws
                    // on value.type and is printed.
                    LPInteractionAwardModel awardModel = new Gson().fromJson(jsonModel.data, LPInteractionAwardModel.class);
                    if ("award".equals(awardModel.value.type)) {
                        // Only the last award cached within three seconds is emitted, because each
                        // new one disposes the pending timer; the emission happens on RxJava's
                        // computation thread with isFromCache set.
                        LPRxUtils.dispose(subscriptionOfAwardCacheTimer);
                        subscriptionOfAwardCacheTimer = Observable.timer(3000, TimeUnit.MILLISECONDS)
                                .subscribe(aLong -> {
                                    awardModel.isFromCache = true;
                                    publishSubjectOfAward.onNext(awardModel);
                                });
                    }
                    break;
                }
                case "admin_auth":
                    // Only assistants use this. The entry keyed by the current user's number wins;
                    // a non-object entry falls back to partner defaults; with no entry the
                    // "global" object is used; with neither, partner defaults apply. Every model
                    // built here is flagged isCache, so the auth subscriber skips its toast.
                    if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                        boolean isDefaultAuth = true;
                        JsonElement values = jsonModel.data.get("value");
                        if (values != null && values.isJsonObject()) {
                            JsonObject valuesObj = (JsonObject) values;
                            JsonElement authElement = valuesObj.get(getLPSDKContext().getCurrentUser().getNumber());
                            if (authElement != null && !authElement.isJsonNull()) {
                                if (!authElement.isJsonObject()) {
                                    isDefaultAuth = true;
                                } else {
                                    LPAdminAuthModel authModel = LPJsonUtils.parseJsonObject((JsonObject) authElement, LPAdminAuthModel.class);
                                    authModel.isCache = true;
                                    subjectAdminAuth.setParameter(authModel);
                                    isDefaultAuth = false;
                                }
                            } else {
                                JsonElement globalAuthElement = valuesObj.get("global");
                                if (globalAuthElement != null && globalAuthElement.isJsonObject()) {
                                    LPAdminAuthModel authModel = LPJsonUtils.parseJsonObject((JsonObject) globalAuthElement, LPAdminAuthModel.class);
                                    authModel.isCache = true;
                                    subjectAdminAuth.setParameter(authModel);
                                    isDefaultAuth = false;
                                }
                            }
                        }
                        if (isDefaultAuth) {
                            LPAdminAuthModel authModel = new LPAdminAuthModel();
                            authModel.isCache = true;
                            // Partner defaults: painting and document control are granted when the
                            // matching partner setting equals 1.
                            authModel.painter = getLPSDKContext().getPartnerConfig().liveAutoAssistantPaintAuth == 1;
                            authModel.documentControl = getLPSDKContext().getPartnerConfig().liveAutoAssistantDocumentControlAuth == 1;
                            subjectAdminAuth.setParameter(authModel);
                        }
                    }
                    break;
                case "bjy_timer_countdown": {
                    JsonObject jsonObject = jsonModel.data.get("value").getAsJsonObject();
                    LPBJTimerModel lpbjTimerModel = gson.fromJson(jsonObject, LPBJTimerModel.class);
                    lpbjTimerModel.isCache = true;
                    publishSubjectBJTimer.onNext(lpbjTimerModel);
                    break;
                }
                case "snippet_view_update": {
                    LPDocViewUpdateModel docViewUpdateModel;
                    if (jsonModel.data.get("value").isJsonObject()) {
                        docViewUpdateModel = LPJsonUtils.parseJsonObject(jsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                    } else {
                        docViewUpdateModel = new LPDocViewUpdateModel();
                        docViewUpdateModel.all = new ArrayList<>();
                    }
                    docViewUpdateModel.userId = jsonModel.data.get("user_id").getAsString();
                    // Cache replies go to their own replay subject, separate from live snippet
                    // updates.
                    publishSubjectOfSnippetViewUpdateCache.onNext(docViewUpdateModel);
                    break;
                }
                case "player_view_update": {
                    // Unlike the live case, the sender's user id is not copied into from.
                    LPPlayerViewUpdateModel lpPlayerViewUpdateModel = LPJsonUtils.parseJsonObject(jsonModel.data.get("value").getAsJsonObject(), LPPlayerViewUpdateModel.class);
                    playerViewUpdateSubscribe.setParameter(lpPlayerViewUpdateModel);
                    break;
                }
                case "play_cloud_video": {
                    LPPlayCloudVideoModel lpPlayCloudVideoModel = LPJsonUtils.parseJsonObject(jsonModel.data.get("value").getAsJsonObject(), LPPlayCloudVideoModel.class);
                    lpPlayCloudVideoModel.isFromBroadcastCache = true;
                    publishSubjectOfPlayCloudVideo.onNext(lpPlayCloudVideoModel);
                    break;
                }
                case "h5_doc_play_mode": {
                    if (jsonModel.data.isJsonObject()) {
                        LPResH5PlayModeChangeModel changeModel = LPJsonUtils.parseJsonObject(jsonModel.data.getAsJsonObject(), LPResH5PlayModeChangeModel.class);
                        // Parses the whole message rather than its value and forwards it into the
                        // room server's play-mode stream.
                        getLPSDKContext().getRoomServer().getObservableOfPlayMode().onNext(changeModel);
                    }
                    break;
                }
                default: {
                    // Unhandled keys reach cache subscribers only when an equal LPKVModel is
                    // whitelisted; keys already handled in handleBroadCastCommon also arrive here.
                    JsonElement value = jsonModel.data.get("value");
                    LPKVModel lpkvModel = new LPKVModel(key, value);
                    if (whiteList.contains(lpkvModel)) {
                        publishSubjectForBroadcastCacheRev.onNext(lpkvModel);
                    }
                    break;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Live counterpart of handleBroadcastCache for broadcasts received while in the room; as
     * there, any exception is printed and the rest of that message is skipped.
     */
    private void handleBroadcast(LPJsonModel jsonModel) {
        try {
            handleBroadCastCommon(jsonModel, false);
            String key = jsonModel.data.get("key").getAsString();
            switch (key) {
                case "share_desktop": {
                    // Requires an object value with a boolean sharing field; anything else throws
                    // and is printed.
                    boolean sharing = jsonModel.data.get("value").getAsJsonObject().get("sharing").getAsBoolean();
                    publishSubjectOfShareDesktop.onNext(sharing);
                    break;
                }
                case "mute_all_mic": { //0 表示允许说话，1 表示禁止说话

                    // Stays false when both reads fail. requestQuickMuteAllStudentMic sends a
                    // boolean mute; an integer is accepted as well, any non-zero value meaning
                    // mute.
                    boolean isForbid = false;
                    try {
                        isForbid = jsonModel.data.get("value").getAsJsonObject().get("mute").getAsBoolean();
                    } catch (Exception e) {
                        try {
                            isForbid = jsonModel.data.get("value").getAsJsonObject().get("mute").getAsInt() != 0;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // A mute emits an empty string on the mute-all stream before the quick-mute
                    // flag; an unmute emits only the flag.
                    if (isForbid) {
                        publishSubjectMuteAllMic.onNext("");
                    }
                    publishSubjectQuickMute.onNext(isForbid);

                    break;
                }
                case "presenter_uplink_loss_rate": {
                    // Returns without emitting when the value is missing or not an object; the red
                    // packet case below does the same.
                    if (jsonModel.data.get("value") == null || !jsonModel.data.get("value").isJsonObject()) {
                        return;
                    }
                    LPPresenterLossRateModel model = LPJsonUtils.parseJsonObject(jsonModel.data.getAsJsonObject("value"),
                            LPPresenterLossRateModel.class);
                    publishSubjectOfPresenterLossRateModel.onNext(model);
                    break;
                }
                case "interaction_red_packet": {
                    if (jsonModel.data.get("value") == null || !jsonModel.data.get("value").isJsonObject()) {
                        return;
                    }
                    LPRedPacketModel model = LPJsonUtils.parseJsonObject(jsonModel.data.getAsJsonObject("value"),
                            LPRedPacketModel.class);
                    // Stored rather than only published, so getRedPacket returns the latest
                    // packet.
                    kvoOfRedPacket.setParameter(model);

                    break;
                }
                case "interaction_red_packet_finish": {
                    JsonObject object = jsonModel.data.get("value").getAsJsonObject();
                    publishSubjectOfRedPacketFinish.onNext(object.get("id").getAsString());
                    break;
                }
                case "interaction_red_packet_ranking_list": {
                    RedPacketTopList list = LPJsonUtils.parseJsonObject((JsonObject) jsonModel.data.get("value"), RedPacketTopList.class);
                    publishSubjectOfRedPacketRankList.onNext(list);
                    break;
                }
                case "answer_start": {
                    // Each option's isRight is copied into both isCorrect and isRight; a missing
                    // field anywhere throws before anything is emitted.
                    JsonArray options = jsonModel.data.get("value").getAsJsonObject().get("options").getAsJsonArray();
                    LPAnswerModel answerModel = new LPAnswerModel();
                    List<LPAnswerSheetOptionModel> answerSheetOptionModelList = new ArrayList<>();
                    for (JsonElement option : options) {
                        LPAnswerSheetOptionModel answerSheetOptionModel = new LPAnswerSheetOptionModel();
                        answerSheetOptionModel.isCorrect = option.getAsJsonObject().get("isRight").getAsBoolean();
                        answerSheetOptionModel.isRight = answerSheetOptionModel.isCorrect;
                        answerSheetOptionModel.text = option.getAsJsonObject().get("text").getAsString();
                        answerSheetOptionModelList.add(answerSheetOptionModel);
                    }
                    answerModel.options = answerSheetOptionModelList;
                    answerModel.setType(jsonModel.data.get("value").getAsJsonObject().get("isJudgement").getAsBoolean());
                    answerModel.duration = jsonModel.data.get("value").getAsJsonObject().get("countDownTime").getAsLong();
                    answerModel.timeStart = jsonModel.data.get("value").getAsJsonObject().get("startCountDownTime").getAsLong();
                    answerModel.userId = jsonModel.data.get("user_id").getAsString();
                    answerModel.setDescription(jsonModel.data.get("value").getAsJsonObject().get("description").getAsString());
                    AliYunLogHelper.getInstance().addDebugLog("答题器开始：" + LPJsonUtils.toString(answerModel));
                    publishSubjectOfAnswerStart.onNext(answerModel);
                    break;
                }
                case "answer_end": {
                    LPAnswerEndModel answerEndModel = new LPAnswerEndModel();
                    // Built locally with isRevoke false; the broadcast's value is not read.
                    answerEndModel.isRevoke = false;
                    publishSubjectOfAnswerEnd.onNext(answerEndModel);
                    break;
                }
                case "tool_timer_start": {
                    // Timer start and revoke parse the whole message, not only its value.
                    publishSubjectTimerStart.onNext(gson.fromJson(jsonModel.data, LPTimerModel.class));
                    break;
                }
                case "tool_timer_revoke": {
                    publishSubjectTimerRevoke.onNext(gson.fromJson(jsonModel.data, LPDataUserModel.class));
                    break;
                }
                case "component_destroy": {
                    LPComponentDestroyModel componentDestroyModel = gson.fromJson(jsonModel.data, LPComponentDestroyModel.class);
                    publishSubjectComponentDestroy.onNext(componentDestroyModel);
                    break;
                }
                case "bjy_timer_countdown": {//倒计时
                    JsonObject jsonObject = jsonModel.data.get("value").getAsJsonObject();
                    LPBJTimerModel lpbjTimerModel = gson.fromJson(jsonObject, LPBJTimerModel.class);
                    // isCache false marks a countdown received live, as opposed to one from a
                    // cache reply.
                    lpbjTimerModel.isCache = false;
                    publishSubjectBJTimer.onNext(lpbjTimerModel);
                    break;
                }
                case "interaction": {
                    LPInteractionAwardModel awardModel = new Gson().fromJson(jsonModel.data, LPInteractionAwardModel.class);
                    // Live awards are emitted at once, with no delay and no isFromCache flag.
                    if ("award".equals(awardModel.value.type)) {
                        publishSubjectOfAward.onNext(awardModel);
                    }
                    break;
                }
                case "admin_auth":
                    // Only the entry keyed by the current assistant's number is read; unlike the
                    // cache case there is no global or partner-default fallback.
                    if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                        LPAdminAuthModel authModel = LPJsonUtils.parseJsonObject(jsonModel.data.get("value").getAsJsonObject().getAsJsonObject(getLPSDKContext().getCurrentUser().getNumber()), LPAdminAuthModel.class);
                        subjectAdminAuth.setParameter(authModel);
                    }
                    break;
                case SNIPPET_VIEW_UPDATE: {
                    LPDocViewUpdateModel docViewUpdateModel;
                    if (jsonModel.data.get("value").isJsonObject()) {
                        docViewUpdateModel = LPJsonUtils.parseJsonObject(jsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                    } else {
                        docViewUpdateModel = new LPDocViewUpdateModel();
                        docViewUpdateModel.all = new ArrayList<>();
                    }
                    docViewUpdateModel.userId = jsonModel.data.get("user_id").getAsString();
                    publishSubjectOfSnippetViewUpdate.onNext(docViewUpdateModel);
                    break;
                }
                case "player_view_update": {
                    LPPlayerViewUpdateModel lpPlayerViewUpdateModel = LPJsonUtils.parseJsonObject(jsonModel.data.get("value").getAsJsonObject(), LPPlayerViewUpdateModel.class);
                    // The sender's user id is recorded in from.
                    lpPlayerViewUpdateModel.from = jsonModel.data.get("user_id").getAsString();
                    playerViewUpdateSubscribe.setParameter(lpPlayerViewUpdateModel);
                    break;
                }
                case "play_cloud_video": {
                    LPPlayCloudVideoModel lpPlayCloudVideoModel = LPJsonUtils.parseJsonObject(jsonModel.data.get("value").getAsJsonObject(), LPPlayCloudVideoModel.class);
                    publishSubjectOfPlayCloudVideo.onNext(lpPlayCloudVideoModel);
                    break;
                }
                case "sale_goods_update": {
                    String classId = jsonModel.data.get("class_id").getAsString();
                    // Only updates for this room are signalled; class_id is compared with the room
                    // id as a string.
                    if (classId != null && classId.equals(String.valueOf(getLPSDKContext().getRoomInfo().roomId))) {
                        publishSubjectOfSellUpdateProduct.onNext(true);
                    }
                    break;
                }
                default: {
                    // Same whitelist rule as the cache handler, forwarded to the live subject
                    // instead.
                    JsonElement value = jsonModel.data.get("value");
                    LPKVModel lpkvModel = new LPKVModel(key, value);
                    if (whiteList.contains(lpkvModel)) {
                        publishSubjectForBroadcastRev.onNext(lpkvModel);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the whitelist from the built-in list plus the partner's comma-separated keys; for
     * example "k1,k2" adds two entries with value "*". Keys are not trimmed, so a space after a
     * comma becomes part of the key. onRoomLaunchSuccess calls this before requestBroadcastCache,
     * which requests a reply for every whitelisted key.
     */
    private void makeCustomBroadcastList() {
        whiteList.clear();
        whiteList.addAll(LPBroadcastWhiteListUtil.getList());
        if (getLPSDKContext().getPartnerConfig() != null && getLPSDKContext().getPartnerConfig().customerBroadcast != null) {
            String keys = getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
            if (TextUtils.isEmpty(keys)) {
                return;
            }
            String[] broadCastKeysArr = keys.split(",");
            for (String broadCastKey : broadCastKeysArr) {
                whiteList.add(new LPKVModel(broadCastKey, "*"));
            }
        }
    }

    /**
     * Single instance created lazily and reused by getReusedKVModel.
     */
    private LPKVModel reusedModel;

    /**
     * Each call overwrites the key of the same object and keeps the value "*", so a returned model
     * must be used before the next call.
     */
    private LPKVModel getReusedKVModel(String key) {
        if (reusedModel == null) {
            reusedModel = new LPKVModel();
            reusedModel.value = "*";
        }
        reusedModel.key = key;
        return reusedModel;
    }

    public Observable<String> getObservableOfMessageContent() {
        return messageContent.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPMessageModel> getObservableOfNewMessage() {
        return mNewMessage.newObservableOfParameterChanged().toObservable();
    }

    public Observable<String> getObservableOfPageInfo() {
        return pageInfo.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPConstants.LPPPTShowWay> getObservableOfPPTShowWay() {
        return pptShowWay.newObservableOfParameterChanged().toObservable();
    }

    /**
     * Creates every subject before subscribing, because the handlers emit on them as soon as the
     * room server delivers. Calling this again replaces the subjects and disposables with new
     * instances, and subscribers of the old subjects receive nothing further.
     */
    public void subscribeObservers() {
        disposables = new CompositeDisposable();
        publishSubjectUserOut = PublishSubject.create();
        publishSubjectUserIn = PublishSubject.create();
        publishSubjectUserCount = PublishSubject.create();
        publishSubjectAnnouncement = PublishSubject.create();
        publishSubjectPersonalSeek = PublishSubject.create();
        publishSubjectForbidChatUser = PublishSubject.create();
        publishSubjectForbidChatSelf = ReplaySubject.create();
        publishSubjectForBroadcastRev = PublishSubject.create();
        publishSubjectForBroadcastCacheRev = PublishSubject.create();
        publishSubjectClassStart = PublishSubject.create();
        publishSubjectClassEnd = PublishSubject.create();
        publishSubjectDebug = PublishSubject.create();
        publishSubjectOfKickOut = PublishSubject.create();
        publishSubjectOfScreenStop = PublishSubject.create();
        publishSubjectOfLoginConflict = PublishSubject.create();
        publishSubjectOfShareDesktop = PublishSubject.create();
        publishSubjectOfPlayMedia = PublishSubject.create();
        publishSubjectOfSpeakInvite = PublishSubject.create();
        publishSubjectClassSwitch = PublishSubject.create();
        publishSubjectOfAnswerStart = PublishSubject.create();
        publishSubjectOfAnswerEnd = PublishSubject.create();
        publishSubjectTimerStart = PublishSubject.create();
        publishSubjectTimerRevoke = PublishSubject.create();
        publishSubjectBJTimer = PublishSubject.create();
        subjectPPTSwitch = BehaviorSubject.create();
        publishSubjectComponentDestroy = PublishSubject.create();
        publishSubjectAnswerStart = PublishSubject.create();
        publishSubjectAnswerEnd = PublishSubject.create();
        publishSubjectAnswerUpdate = PublishSubject.create();
        publishSubjectAnswerPullRes = PublishSubject.create();
        publishSubjectGetForbidList = PublishSubject.create();
        publishSubjectBlockedUser = PublishSubject.create();
        publishSubjectOfDocViewUpdate = ReplaySubject.create();
        publishSubjectOfH5DocViewUpdate = ReplaySubject.create();
        publishSubjectOfSnippetViewUpdate = ReplaySubject.create();
        publishSubjectOfSnippetViewUpdateCache = ReplaySubject.create();
        publishSubjectOfAward = ReplaySubject.create();
        publishSubjectOfCloudRecordProcess = PublishSubject.create();
        dualTeacherInteractionEffect = PublishSubject.create();
        publishSubjectMuteAllMic = PublishSubject.create();
        publishSubjectQuickMute = PublishSubject.create();
        publishSubjectOfDualTeacherStarChange = BehaviorSubject.create();
        publishSubjectOfQuestionQueue = PublishSubject.create();
        publishSubjectOfQuestionForbidStatus = ReplaySubject.create();
        publishSubjectOfQuestionPub = PublishSubject.create();
        publishSubjectOfRealStartTime = BehaviorSubject.create();
        publishSubjectOfPresenterLossRateModel = PublishSubject.create();
        kvoOfRedPacket = new LPKVOSubject<>();
        publishSubjectOfRedPacketFinish = PublishSubject.create();
        publishSubjectOfRedPacketRankList = PublishSubject.create();
        publishSubjectforbidAllChat = PublishSubject.create();
        subjectObjectOfPresenter = new LPKVOSubject<>("");
        publishSubjectOfMirrorMode = BehaviorSubject.create();
        publishSubjectQuizRes = BehaviorSubject.create();
        subjectOfGroupAward = PublishSubject.create();
        subjectOfGroupInfoAward = BehaviorSubject.create();
        subjectOfLotteryModelStart = BehaviorSubject.create();
        publishSubjectOfPlayCloudVideo = PublishSubject.create();
        publishSubjectOfH5PPTAuth = BehaviorSubject.create();
        awardGroupMap = new HashMap<>();
        publishSubjectOfSellUpdateProduct = PublishSubject.create();
        subjectOfStudyRoomMode = BehaviorSubject.create();
        subjectOfStudyTimeRankList = BehaviorSubject.create();
        subjectOfStudyActiveUserStatus = BehaviorSubject.create();
        subjectOfStudyRoomGroup = BehaviorSubject.create();

        try {
            // Connectivity events are handled on the main thread; an IllegalArgumentException
            // while setting up the watcher is printed and the room continues without it.
            networkSubscription = ReactiveNetwork.observeNetworkConnectivity(getLPSDKContext().getContext()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(networkInfo -> {
                        if (networkInfo.state() == NetworkInfo.State.CONNECTED) {
                            isNetworkConnected.set(true);
                            int networkType = networkInfo.type();
                            // Connected networks of type 0 or 4 report error -2 to the room error
                            // listener; other types only set the flag.
                            if (networkType == 0 || networkType == 4) {
                                getLPSDKContext().getRoomErrorListener().onError(new LPError(-2));
                            }
                        } else {
                            isNetworkConnected.set(false);
                            // Only the DISCONNECTED state reports an error; other non-connected
                            // states, such as CONNECTING, just clear the flag.
                            if (networkInfo.state() == NetworkInfo.State.DISCONNECTED)
                                getLPSDKContext().getRoomErrorListener().onError(new LPError(-1, "请检查手机网络是否连接"));
                        }
                    });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // No observeOn here, so both broadcast handlers run on whatever thread the room server
        // emits on.
        broadcastSubscription = getLPSDKContext().getRoomServer().getObservableOfBroadcastReceive()
                .subscribe((Consumer<LPJsonModel>) this::handleBroadcast, Throwable::printStackTrace);
        cacheBroadcastSubscription = getLPSDKContext().getRoomServer().getObservableOfBroadcastCache()
                .subscribe((Consumer<LPJsonModel>) this::handleBroadcastCache, Throwable::printStackTrace);

        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfCustomCastReceive()
                .subscribe((Consumer<LPJsonModel>) customCastModel -> {
                    // Custom casts bypass the whitelist and share the generic broadcast subjects.
                    // The key is read outside the try, so a message without one fails the
                    // consumer, which RxJava reports to the error callback, ending this
                    // subscription.
                    String key = customCastModel.data.get("key").getAsString();
                    try {
                        LPKVModel lpkvModel = new LPKVModel(key, customCastModel.data.get("value"));
                        publishSubjectForBroadcastRev.onNext(lpkvModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace)
        );
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfCustomCastCache()
                .subscribe((Consumer<LPJsonModel>) customCastModel -> {
                    String key = customCastModel.data.get("key").getAsString();
                    try {
                        LPKVModel lpkvModel = new LPKVModel(key, customCastModel.data.get("value"));
                        publishSubjectForBroadcastCacheRev.onNext(lpkvModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace)
        );

        subscriptionOfUserIn = getLPSDKContext().getRoomServer().getObservableOfUserIn()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpUserInRoomModel -> {
                    // When a teacher joins while a teacher is already known, a synthetic user_out
                    // for the known teacher is emitted first, so listeners clear that teacher's
                    // data before the new user_in.
                    if (lpUserInRoomModel.getUser().getType() == LPConstants.LPUserType.Teacher && getLPSDKContext().getTeacherUser() != null) {//当前老师进入房间，抹掉其他老师的所有操作数据
                        LPResRoomUserOutModel teacherClearModel = new LPResRoomUserOutModel();
                        if (getLPSDKContext().getRoomLoginModel() != null) {
                            teacherClearModel.classId = getLPSDKContext().getRoomLoginModel().classId;
                        }
                        teacherClearModel.userId = getLPSDKContext().getTeacherUser().userId;//清除其他老师的信息
                        teacherClearModel.messageType = "user_out";
                        publishSubjectUserOut.onNext(teacherClearModel);
                    }
                    publishSubjectUserIn.onNext(lpUserInRoomModel);
                });

        subscriptionOfUserOut = getLPSDKContext().getRoomServer().getObservableOfUserOut().observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpResRoomUserOutModel -> {
                    // When the known teacher leaves, the timer is revoked and the answer, answer
                    // racer and timer components are destroyed. One model object is mutated
                    // between the three emissions, so a subscriber that keeps the reference sees
                    // only tool_timer.
                    if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getUserId().equals(lpResRoomUserOutModel.userId)) {//老师离开之后，就不可能产生数据操作
                        publishSubjectTimerRevoke.onNext(new LPDataUserModel());
                        LPComponentDestroyModel componentDestroyModel = new LPComponentDestroyModel();
                        LPComponentDestroyModel.ValueBean valueBean = new LPComponentDestroyModel.ValueBean();
                        componentDestroyModel.value = valueBean;
                        valueBean.component = "tool_answer";
                        publishSubjectComponentDestroy.onNext(componentDestroyModel);
                        valueBean.component = "tool_answer_racer";
                        publishSubjectComponentDestroy.onNext(componentDestroyModel);
                        valueBean.component = "tool_timer";
                        publishSubjectComponentDestroy.onNext(componentDestroyModel);
                    }
                    if (lpResRoomUserOutModel != null)
                        publishSubjectUserOut.onNext(lpResRoomUserOutModel);
                });
        // distinctUntilChanged on userCount drops repeats, so counts 30, 30, 31 emit 30 then 31;
        // the updates run on an IO thread.
        subscriptionOfUserCount = getLPSDKContext().getRoomServer().getObservableOfUserCountChange()
                .distinctUntilChanged(lpResRoomUserCountModel -> lpResRoomUserCountModel.userCount)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(lpResRoomUserCountModel -> {
                    currentUserCount = lpResRoomUserCountModel.userCount;
                    publishSubjectUserCount.onNext(currentUserCount);
                });

        // Merges notice changes with notice replies and drops sticky announcements before they
        // reach the announcement subject.
        announcementSubscription = getLPSDKContext().getRoomServer().getObservableOfNoticeChange()
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfNotice())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(announcementModel -> {
                    // filter sticky announcement only refresh them when needed
                    return !announcementModel.isSticky;
                })
                .subscribe(announcementModel -> publishSubjectAnnouncement.onNext(announcementModel));


        disposables.add(getObservableOfAdminAuth().observeOn(AndroidSchedulers.mainThread()).subscribe(authModel -> {
            // The cache field is updated for every model, but the toast appears only for an
            // assistant, when the model differs from the previous one and was not built from a
            // cache reply.
            if (!authModel.equals(lpAdminAuthModelCache)) {
                if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                    if (!authModel.isCache) {
                        ToastCompat.showToast(getLPSDKContext().getContext(), getLPSDKContext().getContext().getString(R.string.lp_class_assistant_permission_update), Toast.LENGTH_SHORT);
                    }
                }
            }
            lpAdminAuthModelCache = authModel;
        }));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfQuizRes().observeOn(AndroidSchedulers.mainThread()).subscribe(lpJsonModel -> publishSubjectQuizRes.onNext(lpJsonModel)));

        subscriptionOfForbidChat = getLPSDKContext().getRoomServer().getObservableOfForbidChat()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpRoomForbidChatModel -> {
                    // Only a ban aimed at this user's number starts the self-ban timer; every ban
                    // is still forwarded to the user ban subject.
                    if (lpRoomForbidChatModel.to.number.equals(getLPSDKContext().getCurrentUser().getNumber())) {
                        handleSelfForbidChatWithTime(lpRoomForbidChatModel.duration);
                    }
                    publishSubjectForbidChatUser.onNext(lpRoomForbidChatModel);
                });

        subscriptionOfUserStatus = getLPSDKContext().getRoomServer().getObservableOfUserState()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpResRoomUserStateModel -> {
                    // A user state without a forbidSendMessage entry clears the self ban; with
                    // one, its duration in seconds restarts the ban timer.
                    if (lpResRoomUserStateModel.userState != null && lpResRoomUserStateModel.userState.forbidSendMessage != null) {
                        handleSelfForbidChatWithTime(lpResRoomUserStateModel.userState.forbidSendMessage.duration);
                    } else {
                        publishSubjectForbidChatSelf.onNext(false);
                    }
                });
        subscriptionOfReconnectSuccess = getLPSDKContext().getReLoginPublishSubject().subscribe(val -> {
            // A relogin repeats both launch steps, so state is fetched from the server again.
            onRoomLaunchSuccess();
            onPostRoomLaunchSuccess();
        });
        subscriptionOfRollCall = getLPSDKContext().getRoomServer().getObservableOfRollCall()
                .observeOn(AndroidSchedulers.mainThread()).filter((lpRoomRollCallModel) -> !getLPSDKContext().isAudition())
                .subscribe(lpRoomRollCallModel -> {
                    // Without a listener the roll call is dropped and no timeout is started.
                    if (rollCallListener == null) {
                        return;
                    }

                    // Times out after duration seconds: a teacher or assistant ends the roll call,
                    // then the listener hears of the timeout. The disposable is held only by the
                    // answer callback below.
                    Disposable timeoutSubscription = Observable.timer(lpRoomRollCallModel.duration, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(third -> {
                                if (getLPSDKContext().isTeacherOrAssistant()) {
                                    getLPSDKContext().getRoomServer().endRollCall();
                                }
                                if (rollCallListener != null) {
                                    rollCallListener.onRollCallTimeOut();
                                }
                            });

                    // Answering sends the response and cancels the timeout, so onRollCallTimeOut
                    // does not fire after an answer.
                    rollCallListener.onRollCall(lpRoomRollCallModel.duration, () -> {
                        getLPSDKContext().getRoomServer().responseRollCall();
                        LPRxUtils.dispose(timeoutSubscription);
                    });

                });
        subscriptionOfClassStart = getLPSDKContext().getRoomServer().getObservableOfClassStart()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpSocketMessage -> {
                    isClassStarted = true;
                    publishSubjectClassStart.onNext(0);
                    // Auto cloud recording is attempted on each class start;
                    // autoRequestCloudRecord checks its own conditions.
                    autoRequestCloudRecord();
                });
        subscriptionOfClassEnd = getLPSDKContext().getRoomServer().getObservableOfClassEnd()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpClassEndModel -> {
                    // The flag is cleared before subscribers are told the class ended.
                    isClassStarted = false;
                    publishSubjectClassEnd.onNext(0);
                    // Class end also detaches local video and stops publishing when either is
                    // active.
                    if (getLPSDKContext().getAVManager().getRecorder().isVideoAttached()) {
                        getLPSDKContext().getAVManager().getRecorder().detachVideo();
                    }
                    if (getLPSDKContext().getAVManager().getRecorder().isPublishing()) {
                        getLPSDKContext().getAVManager().getRecorder().stopPublishing();
                    }
                });
        subscriptionOfDebug = getLPSDKContext().getRoomServer().getObservableOfCommandReceive()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((lpResRoomDebugModel) -> {
                    // These returns only leave doOnNext; every model, including ones with no
                    // command_type, still reaches publishSubjectDebug.
                    if (lpResRoomDebugModel == null || lpResRoomDebugModel.data == null) {
                        return;
                    }

                    // logout by web admin
                    if (lpResRoomDebugModel.data.get("command_type") == null) {
                        return;
                    }

                    String commandType = lpResRoomDebugModel.data.get("command_type").getAsString();
                    String loginOut = getLPSDKContext().getContext().getString(R.string.bjy_live_logout_kick_out);
                    if ("logout".equals(commandType)) {
                        if (lpResRoomDebugModel.data.has("code")) {
                            int code = lpResRoomDebugModel.data.get("code").getAsInt();
                            // A logout with a code: 2, 3 and 4 map to fixed errors, 4 taking its
                            // title and message from the audition end info; other codes use the
                            // not_block rule.
                            switch (code) {
                                case 2://下课走的是2
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-59, getLPSDKContext().getContext().getString(R.string.bjy_live_logout_class_room_close)));
                                    break;
                                case 3://主讲老师离开
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-60, getLPSDKContext().getContext().getString(R.string.bjy_live_logout_presenter_leave)));
                                    break;
                                case 4://试听结束
                                    String[] auditionEndInfo = getLPSDKContext().getAuditionEndInfo();
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-40, auditionEndInfo[0], auditionEndInfo[1]));
                                    break;
                                default:
                                    // not_block equal to 1 gives error -62; any other value, or no
                                    // field, gives -21.
                                    if (lpResRoomDebugModel.data.has("not_block")) {
                                        if (lpResRoomDebugModel.data.get("not_block").getAsInt() == 1) {
                                            publishSubjectOfKickOut.onNext(LPError.getNewError(-62, loginOut));
                                        } else {
                                            publishSubjectOfKickOut.onNext(LPError.getNewError(-21, loginOut));
                                        }
                                    } else {
                                        publishSubjectOfKickOut.onNext(LPError.getNewError(-21, loginOut));
                                    }
                            }
                        } else {
                            if (lpResRoomDebugModel.data.has("not_block")) {
                                if (lpResRoomDebugModel.data.get("not_block").getAsInt() == 1) {
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-62, loginOut));
                                } else {
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-21, loginOut));
                                }
                            } else {
                                publishSubjectOfKickOut.onNext(LPError.getNewError(-21, loginOut));
                            }
                        }
                    }

                    // goback applies only when the command is addressed to this user id, using the
                    // same not_block rule.
                    if ("goback".equals(commandType) && lpResRoomDebugModel.to.equals(getLPSDKContext().getCurrentUser().userId)) {//试听场景退回到之前的状态
                        if (lpResRoomDebugModel.data.has("not_block")) {
                            if (lpResRoomDebugModel.data.get("not_block").getAsInt() == 1) {
                                publishSubjectOfKickOut.onNext(LPError.getNewError(-62, loginOut));
                            } else {
                                publishSubjectOfKickOut.onNext(LPError.getNewError(-21, loginOut));
                            }
                        } else {
                            publishSubjectOfKickOut.onNext(LPError.getNewError(-21, loginOut));
                        }
                    }

                    if ("throw_screen_stop".equals(commandType)) {//老版本停止辅助摄像头。
                        publishSubjectOfScreenStop.onNext(true);
                    }
                })
                .subscribe(lpResRoomDebugModel -> publishSubjectDebug.onNext(lpResRoomDebugModel));


        // Order: both connections drop, publishing stops and every played stream closes before the
        // error listener and the conflict subscribers are told.
        subscriptionOfLoginConflict = getLPSDKContext().getRoomServer().getObservableOfLoginConfict()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpResRoomLoginConflictModel -> {
                    ((LPRoomServerImpl) getLPSDKContext().getRoomServer()).disconnect();
                    ((LPChatServerImpl) getLPSDKContext().getChatServer()).disconnect();
                    if (getLPSDKContext().getAVManager().getRecorder().isPublishing()) {
                        getLPSDKContext().getAVManager().getRecorder().stopPublishing();
                    }
                    Set<String> keySet = getLPSDKContext().getAVManager().getPlayer().getChmUserStream().keySet();
                    for (String key : keySet) {
                        getLPSDKContext().getAVManager().getPlayer().playAVClose(key);//退出登录，就不应该呈现界面
                    }
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-12, "login conflict"));
                    publishSubjectOfLoginConflict.onNext(lpResRoomLoginConflictModel);
                });

        subscriptionOfSpeakInvite = getLPSDKContext().getRoomServer().getObservableOfSpeakInvite()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpSpeakInviteModel -> {
                    publishSubjectOfSpeakInvite.onNext(lpSpeakInviteModel);
                });
        // Only rooms entered with parent room info react; the handler waits 1.5 seconds and then
        // runs on the main thread.
        subscriptionOfClassSwitch = getLPSDKContext().getRoomServer().getObservableOfClassSwitch()
                .filter(e -> getLPSDKContext().getEnterRoomConfig().parentRoomInfo != null)
                .delay(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(model -> {
                    long currentRoomId = ((LPSDKContextImpl) getLPSDKContext()).getEnterRoomConfig().roomInfo.roomId;

                    // In a parent room, a switch naming a different class id is ignored; an empty
                    // class id applies to any room.
                    if (!TextUtils.isEmpty(model.classId) && ((LPSDKContextImpl) getLPSDKContext()).isParentRoom()) {
                        if (!String.valueOf(currentRoomId).equals(model.classId)) {
                            return;
                        }
                    }
                    ((LPSDKContextImpl) getLPSDKContext()).onClassSwitch();
                    ((LPRoomServerImpl) getLPSDKContext().getRoomServer()).disconnect();
                    ((LPChatServerImpl) getLPSDKContext().getChatServer()).disconnect();
                    publishSubjectClassSwitch.onNext(0);
                });
        subscriptionOfForbidList = getLPSDKContext().getRoomServer().getObservableOfForbidList()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpResRoomForbidListModel -> {
                    publishSubjectGetForbidList.onNext(lpResRoomForbidListModel);
                });
        subscriptionOfBlockedUser = getLPSDKContext().getRoomServer().getObservableOfBlockedUser()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(blockedUserModel -> {
                    publishSubjectBlockedUser.onNext(blockedUserModel);
                });
        //requestPullQuestions 之后的回调会走这里
        subscriptionOfQuestionPullRes = getLPSDKContext().getRoomServer().getObservableOfQuestionPullRes()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpQuestionPullResModel -> {
                    //回调第一步，刷新提问的禁言状态
                    publishSubjectOfQuestionForbidStatus.onNext(lpQuestionPullResModel.forbidStatus);
                    // Stored so sendQuestion can refuse while this user is banned from asking,
                    // even when the reply carries no list.
                    isQuestionForbidStatus = lpQuestionPullResModel.forbidStatus;

                    if (lpQuestionPullResModel.list == null) {//null 是清除的情况  不通知UI状态
                        return;
                    }

                    //回调第二步，刷新，楼层不能为空
                    if (lpQuestionPullResModel.list.isEmpty()) {
                        //服务器返回空列表的条件  发生清除操作
                        publishSubjectOfQuestionQueue.onNext(questionList);
                        // questionList is not cleared here; subscribers just receive the current
                        // list again.
                        return;
                    }

                    //检查楼层是否重复加载
                    if (questionPages.contains(questionPageLoaded)) {
                        // A page already recorded is not appended again, which keeps repeated
                        // replies from duplicating questions.
                        publishSubjectOfQuestionQueue.onNext(questionList);
                        return;
                    }

                    //添加该页标记已加载
                    questionPages.add(questionPageLoaded);

                    //避免重复的数据push，每次进行界面刷新，都集合之前的数据
                    questionList.addAll(lpQuestionPullResModel.list);

                    //求出当前的楼层  每次只有10条，可以这样用，首次值是0
                    questionPageLoaded = questionList.size() / 10;

                    // Example: starting empty, a first reply of 10 items records page 0 and makes
                    // questionPageLoaded 10 / 10 = 1; with total 25, maxQuestionPage becomes 3, so
                    // isHasMoreQuestions is true and the next pull asks for page 1.
                    Collections.sort(questionList, (question, t1) -> Integer.parseInt(question.id) - Integer.parseInt(t1.id));

                    //只会修改 maxQuestionPage = total / 10; (每次只设存10条)
                    //如果首次加载返回的是空，这里就不执行
                    int total = lpQuestionPullResModel.lpQuestionCategoryModel.total;

                    // Ceiling division by the page size: total 20 gives 2 pages, 21 gives 3.
                    if (total % 10 != 0) {
                        maxQuestionPage = total / 10 + 1;
                    } else {
                        maxQuestionPage = total / 10;
                    }
                    publishSubjectOfQuestionQueue.onNext(questionList);
                });

        subscriptionOfQuestionSendRes = getLPSDKContext().getRoomServer().getObservableOfQuestionSendRes()
                .observeOn(AndroidSchedulers.mainThread())
                .filter((questionSendModel -> !getLPSDKContext().isAudition()))
                .subscribe(lpQuestionSendModel -> {
                    // A sent question refreshes the page count from its total, e.g. total 11 gives
                    // 2, and is appended as an item with a single entry.
                    int total = lpQuestionSendModel.lpQuestionCategoryModel.total;

                    if (total % 10 != 0) {
                        maxQuestionPage = total / 10 + 1;
                    } else {
                        maxQuestionPage = total / 10;
                    }

                    LPQuestionPullResItem item = new LPQuestionPullResItem();
                    item.id = lpQuestionSendModel.id;
                    item.status = lpQuestionSendModel.status;

                    LPQuestionPullListItem listItem = new LPQuestionPullListItem();
                    listItem.content = lpQuestionSendModel.content;
                    listItem.from = lpQuestionSendModel.from;
                    listItem.time = lpQuestionSendModel.time;

                    List<LPQuestionPullListItem> itemList = new ArrayList<>();
                    itemList.add(listItem);

                    item.itemList = itemList;

                    questionList.add(item);
                    Collections.sort(questionList, (question, t1) -> Integer.parseInt(question.id) - Integer.parseInt(t1.id));

                    publishSubjectOfQuestionQueue.onNext(questionList);

                    //求出当前的楼层
                    questionPageLoaded = questionList.size() / 10;
                    // Example: with 10 questions loaded, the new one makes 11 / 10 = 1, and page 1
                    // is recorded as loaded.
                    questionPages.add(questionPageLoaded);
                });


        //只会有回答才会修改这里里面的数据结构
        subscriptionOfQuestionPubRes = getLPSDKContext().getRoomServer().getObservableOfQuestionPub()
                .observeOn(AndroidSchedulers.mainThread())
                .filter((lpQuestionPubModel -> !getLPSDKContext().isAudition() && lpQuestionPubModel != null))
                .subscribe(lpQuestionPubModelSelfGenerics -> {
                    //首先查询出来这条id是否存在于本地列表中，如果存在就清除掉。
                    LPQuestionPullResItem removeItem = null;
                    // The removal inside the loop is followed at once by break, so the iterator is
                    // not advanced after the list changes.
                    for (LPQuestionPullResItem item : questionList) {
                        if (lpQuestionPubModelSelfGenerics.id.equals(item.id)) {
                            removeItem = item;
                            questionList.remove(item);
                            break;
                        }
                    }

                    LPQuestionPullResItem itemNew = new LPQuestionPullResItem();
                    itemNew.id = lpQuestionPubModelSelfGenerics.id;
                    itemNew.status = lpQuestionPubModelSelfGenerics.status;

                    //如果新内容是空，就取旧条目的值
                    if (lpQuestionPubModelSelfGenerics.content == null || lpQuestionPubModelSelfGenerics.content.isEmpty()) {
                        // An answer with no content keeps the old item's entries, or an empty list
                        // when that question was not loaded.
                        itemNew.itemList = removeItem == null ? new ArrayList<>() : removeItem.itemList;
                    } else {
                        itemNew.itemList = lpQuestionPubModelSelfGenerics.content;
                    }
                    questionList.add(itemNew);

                    Collections.sort(questionList, (question, t1) -> Integer.parseInt(question.id) - Integer.parseInt(t1.id));

                    int total = lpQuestionPubModelSelfGenerics.categoryModel.total;

                    if (total % 10 != 0) {
                        maxQuestionPage = total / 10 + 1;
                    } else {
                        maxQuestionPage = total / 10;
                    }

                    // Records the current page as loaded before notifying.
                    questionPages.add(questionPageLoaded);
                    // The publish model goes out before the refreshed queue.
                    publishSubjectOfQuestionPub.onNext(lpQuestionPubModelSelfGenerics);
                    publishSubjectOfQuestionQueue.onNext(questionList);
                });

        subscriptionOfQuestionForbidRes = getLPSDKContext().getRoomServer().getObservableOfQuestionForbidRes()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(forbidModel -> {
                    // Applies when either the user id or the user number matches the target.
                    if (getLPSDKContext().getCurrentUser().getUserId().equals(forbidModel.to.getUserId())
                            || getLPSDKContext().getCurrentUser().getNumber().equals(forbidModel.to.getNumber())) {
                        publishSubjectOfQuestionForbidStatus.onNext(forbidModel.isForbid);
                        isQuestionForbidStatus = forbidModel.isForbid;
                    }
                });
        // Start-processing replies are re-emitted one second later on the subject that
        // requestCloudRecordStartProcessing returns.
        disposableOfCloudRecordProcess = getLPSDKContext().getRoomServer().getObservableOfCloudRecordStartProcessing()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(processModel -> {
                    publishSubjectOfCloudRecordProcess.onNext(processModel);
                });

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfAnswerStart()
                .observeOn(AndroidSchedulers.mainThread())
                .filter((lpAnswerModel -> !getLPSDKContext().isAudition()))
                .subscribe(lpAnswerModel -> {
                    AliYunLogHelper.getInstance().addDebugLog("答题器开始：" + LPJsonUtils.toString(lpAnswerModel));
                    publishSubjectAnswerStart.onNext(lpAnswerModel);
                }));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfAnswerEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .filter((lpAnswerEndModel -> !getLPSDKContext().isAudition()))
                .subscribe(lpAnswerEndModel -> publishSubjectAnswerEnd.onNext(lpAnswerEndModel)));
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfAnswerUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpAnswerEndModel -> publishSubjectAnswerUpdate.onNext(lpAnswerEndModel)));
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfAnswerPullRes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpSocketMessage -> {
                    // The record object is parsed as a map of keys to answer records; a reply
                    // without record throws, is printed by the error callback, and ends this
                    // subscription.
                    JsonObject jsonObject = lpSocketMessage.data.get("record").getAsJsonObject();
                    Type type = new TypeToken<Map<Object, LPAnswerRecordModel>>() {
                    }.getType();
                    Map<Object, LPAnswerRecordModel> answerRecordModelMap = gson.fromJson(jsonObject, type);
                    publishSubjectAnswerPullRes.onNext(answerRecordModelMap);
                }, Throwable::printStackTrace));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfForbidChatAll().observeOn(AndroidSchedulers.mainThread()).subscribe(lpRoomForbidChatAllModel -> {
            // Reply to requestForbidChatAll: both flags are set without emitting and timers start
            // for positive durations, then one combined result is emitted. Example: superDuration
            // 0 with duration 600 gives TYPE_GROUP forbidden; any positive superDuration gives
            // TYPE_ALL forbidden whatever the group value.
            handleSuperGroupForbidChatWithTime(false, lpRoomForbidChatAllModel.superDuration);
            handleGroupForbidChatWithTime(false, lpRoomForbidChatAllModel.duration);
            // 最终状态
            LPRoomForbidChatResult forbidChatModel = isSuperGroupForbidChat ? getForbidChatResult(true, LPConstants.LPForbidChatType.TYPE_ALL) :
                    (isGroupForbidChat ? getForbidChatResult(true, LPConstants.LPForbidChatType.TYPE_GROUP) : getForbidChatResult(false, LPConstants.LPForbidChatType.TYPE_ALL));
            publishSubjectforbidAllChat.onNext(forbidChatModel);
        }));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfForbidAll().observeOn(AndroidSchedulers.mainThread()).subscribe(lpRoomForbidAllModel -> {
            // Group 0 is handled as the room-wide ban: the group flag follows the duration, any
            // group timer is cancelled, and the room-wide handler emits TYPE_ALL. A ban for this
            // user's group emits TYPE_GROUP; bans for other groups are ignored.
            if (lpRoomForbidAllModel.group == 0) {
                isGroupForbidChat = lpRoomForbidAllModel.duration > 0;
                LPRxUtils.dispose(subscriptionOfGroupForbidChatTimer);
                handleSuperGroupForbidChatWithTime(true, lpRoomForbidAllModel.duration);
            } else if (lpRoomForbidAllModel.group == getLPSDKContext().getCurrentUser().groupId) {
                handleGroupForbidChatWithTime(true, lpRoomForbidAllModel.duration);
            }
        }));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfGroupAward().observeOn(AndroidSchedulers.mainThread()).
                subscribe(lpGroupAwardModel -> {
                    Integer count = 0;
                    // A group seen for the first time starts at 1; otherwise its count rises by
                    // one, and a stored null also restarts at 1.
                    if (awardGroupMap.containsKey(lpGroupAwardModel.group)) {
                        count = awardGroupMap.get(lpGroupAwardModel.group);
                    }
                    awardGroupMap.put(lpGroupAwardModel.group, count == null ? 1 : count + 1);
                    subjectOfGroupAward.onNext(lpGroupAwardModel);
                }));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfGroupInfoAward().observeOn(AndroidSchedulers.mainThread()).subscribe(groupInfoAwardModel -> {
            // Replaces all counts with the server's list before emitting.
            awardGroupMap.clear();
            for (LPGroupInfoAwardModel.GroupsBean groupsBean : groupInfoAwardModel.groups) {
                awardGroupMap.put(groupsBean.group, groupsBean.count);
            }
            subjectOfGroupInfoAward.onNext(groupInfoAwardModel);
        }));

        // Status replies count only with a positive duration and beginTime and are merged with
        // start events; each one is logged before being emitted.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfCommandLotteryStatus().filter(command -> command.duration > 0 && command.beginTime > 0).mergeWith(getLPSDKContext().getRoomServer().getObservableOfCommandLotteryStart()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(statusCommand -> AliYunLogHelper.getInstance().addDebugLog("口令抽奖开始:" + statusCommand.command + "--剩余时间:" + statusCommand.duration)).subscribe(commandLotteryModel -> subjectOfLotteryModelStart.onNext(commandLotteryModel)));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfStudyTimeRank().observeOn(AndroidSchedulers.mainThread()).subscribe(
                lpJsonModel -> {
                    Type type = new TypeToken<List<LPStudyUserStatus>>() {
                    }.getType();
                    List<LPStudyUserStatus> userStatuses = LPJsonUtils.gson.fromJson(lpJsonModel.data.get("user_list"), type);
                    if (subjectOfStudyTimeRankList != null) {
                        subjectOfStudyTimeRankList.onNext(userStatuses);
                    }
                }));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfStudyActiveUserStatus().observeOn(AndroidSchedulers.mainThread())
                .map(jsonModel -> {
                    Type type = new TypeToken<List<LPStudyUserStatus>>() {
                    }.getType();
                    return LPJsonUtils.gson.<List<LPStudyUserStatus>>fromJson(jsonModel.data.get("user_list"), type);
                })
                .subscribe(userStatuses -> {
                    if (subjectOfStudyActiveUserStatus != null) {
                        subjectOfStudyActiveUserStatus.onNext(userStatuses);
                    }
                }));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfStudyRoomSwitch().observeOn(AndroidSchedulers.mainThread())
                .map(jsonModel -> LPJsonUtils.parseJsonObject(jsonModel.data, LPStudyRoomStatusModel.class).status)
                .subscribe(status -> {
                    if (subjectOfStudyRoomMode != null) {
                        subjectOfStudyRoomMode.onNext(status);
                    }
                }));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfStudyRoomStatus().observeOn(AndroidSchedulers.mainThread())
                .map(jsonModel -> LPJsonUtils.parseJsonObject(jsonModel.data, LPStudyRoomStatusModel.class))
                .subscribe(model -> {
                    if (subjectOfStudyRoomMode != null) {
                        subjectOfStudyRoomMode.onNext(model.status);
                    }
                    if (publishSubjectOfRealStartTime != null) {
                        // startTime is multiplied by 1000 before it reaches the real-start-time
                        // subject.
                        publishSubjectOfRealStartTime.onNext(model.startTime * 1000L);
                    }
                }));

        // Only replies carrying a non-empty tutor_group list are emitted; parsing runs on the
        // emitting thread and only delivery moves to the main thread.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfStudyRoomTutorGroup().filter(jsonModel -> jsonModel.data.has("tutor_group"))
                .map(jsonModel -> {
                    JsonElement jsonElement = jsonModel.data.get("tutor_group");
                    Type typeToken = new TypeToken<List<LPStudyRoomTutorModel>>() {
                    }.getType();
                    return LPJsonUtils.gson.<List<LPStudyRoomTutorModel>>fromJson(jsonElement, typeToken);
                })
                .filter(list -> !list.isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (subjectOfStudyRoomGroup != null) {
                        subjectOfStudyRoomGroup.onNext(list);
                    }
                }));

    }


    /**
     * Disposes the stored subscriptions before completing the subjects, so no handler emits into a
     * subject after it completes; completed subjects ignore later emissions.
     */
    private void unSubscribeObservers() {
        LPRxUtils.dispose(networkSubscription);
        LPRxUtils.dispose(subscriptionOfUserOut);
        LPRxUtils.dispose(subscriptionOfUserIn);
        LPRxUtils.dispose(broadcastSubscription);
        LPRxUtils.dispose(cacheBroadcastSubscription);
        LPRxUtils.dispose(subscriptionOfUserCount);
        LPRxUtils.dispose(announcementSubscription);
        LPRxUtils.dispose(subscriptionOfForbidChat);
        LPRxUtils.dispose(subscriptionOfUserStatus);
        LPRxUtils.dispose(subscriptionOfForbidChatTimer);
        LPRxUtils.dispose(subscriptionOfReconnectSuccess);
        LPRxUtils.dispose(subscriptionOfRollCall);
        LPRxUtils.dispose(subscriptionOfClassStart);
        LPRxUtils.dispose(subscriptionOfClassEnd);
        LPRxUtils.dispose(subscriptionOfDebug);
        LPRxUtils.dispose(subscriptionOfLoginConflict);
        LPRxUtils.dispose(subscriptionOfSpeakInvite);
        LPRxUtils.dispose(subscriptionOfClassSwitch);
        LPRxUtils.dispose(subscriptionOfForbidList);
        LPRxUtils.dispose(subscriptionOfBlockedUser);
        LPRxUtils.dispose(disposableOfCloudRecordProcess);
        LPRxUtils.dispose(subscriptionOfQuestionPullRes);
        LPRxUtils.dispose(subscriptionOfQuestionSendRes);
        LPRxUtils.dispose(subscriptionOfQuestionPubRes);
        LPRxUtils.dispose(subscriptionOfQuestionForbidRes);
        LPRxUtils.dispose(subscriptionOfSuperGroupForbidChatTimer);
        LPRxUtils.dispose(subscriptionOfGroupForbidChatTimer);
        LPRxUtils.dispose(subscriptionOfAwardCacheTimer);
        LPRxUtils.dispose(disposableOfCloudRecordAllowed);

        compositeDisposable.dispose();

        publishSubjectUserOut.onComplete();
        publishSubjectUserIn.onComplete();
        publishSubjectUserCount.onComplete();
        publishSubjectAnnouncement.onComplete();
        publishSubjectPersonalSeek.onComplete();
        publishSubjectForbidChatUser.onComplete();
        publishSubjectForbidChatSelf.onComplete();
        publishSubjectForBroadcastRev.onComplete();
        publishSubjectForBroadcastCacheRev.onComplete();
        publishSubjectClassStart.onComplete();
        publishSubjectClassEnd.onComplete();
        publishSubjectDebug.onComplete();
        publishSubjectOfKickOut.onComplete();
        publishSubjectOfLoginConflict.onComplete();
        publishSubjectOfPlayMedia.onComplete();
        publishSubjectOfShareDesktop.onComplete();
        publishSubjectOfSpeakInvite.onComplete();
        publishSubjectClassSwitch.onComplete();
        publishSubjectOfAnswerStart.onComplete();
        publishSubjectOfAnswerEnd.onComplete();
        publishSubjectTimerStart.onComplete();
        publishSubjectTimerRevoke.onComplete();
        publishSubjectBJTimer.onComplete();
        subjectPPTSwitch.onComplete();
        publishSubjectComponentDestroy.onComplete();
        publishSubjectAnswerStart.onComplete();
        publishSubjectAnswerEnd.onComplete();
        publishSubjectAnswerUpdate.onComplete();
        publishSubjectAnswerPullRes.onComplete();
        publishSubjectGetForbidList.onComplete();
        publishSubjectBlockedUser.onComplete();
        publishSubjectOfDocViewUpdate.onComplete();
        publishSubjectOfH5DocViewUpdate.onComplete();
        publishSubjectOfAward.onComplete();
        dualTeacherInteractionEffect.onComplete();
        publishSubjectMuteAllMic.onComplete();
        publishSubjectQuickMute.onComplete();
        publishSubjectOfDualTeacherStarChange.onComplete();
        publishSubjectOfQuestionQueue.onComplete();
        publishSubjectOfQuestionPub.onComplete();
        publishSubjectOfRealStartTime.onComplete();

        if (publishSubjectOfQuestionForbidStatus != null) {
            publishSubjectOfQuestionForbidStatus.onComplete();
        }

        if (publishSubjectOfCloudRecordProcess != null) {
            publishSubjectOfCloudRecordProcess.onComplete();
        }

        publishSubjectOfPresenterLossRateModel.onComplete();
        publishSubjectOfRedPacketFinish.onComplete();
        publishSubjectOfRedPacketRankList.onComplete();

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        publishSubjectOfSnippetViewUpdate.onComplete();
        publishSubjectOfSnippetViewUpdateCache.onComplete();

        publishSubjectforbidAllChat.onComplete();
        publishSubjectOfMirrorMode.onComplete();

        subjectOfGroupAward.onComplete();
        subjectOfGroupInfoAward.onComplete();

        publishSubjectOfH5PPTAuth.onComplete();

        publishSubjectOfSellUpdateProduct.onComplete();

        subjectOfStudyRoomMode.onComplete();
        subjectOfStudyRoomGroup.onComplete();
        subjectOfStudyTimeRankList.onComplete();
        subjectOfStudyActiveUserStatus.onComplete();
    }


    /**
     * 请求云录制
     */
    public void requestCloudRecord(boolean status) {
        // Only teachers and assistants may request; others get error -13 with a formatted hint.
        // The room's WebRTC type and record signal travel with the request.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            Map<String, Object> params = new HashMap<>();

            params.put("webrtc_type", getLPSDKContext().getRoomInfo().webRTCType);
            params.put("record_signal", getLPSDKContext().getRoomInfo().recordSignal);

            getLPSDKContext().getRoomServer().requestRecordCourse(status, getLPSDKContext().getCurrentUser().type, params);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_recorder_hint,
                            getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission),
                            getResources().getString(R.string.lp_override_cloud_record)))
            );
        }
    }

    public void requestCloudRecord(LPConstants.CloudRecordStatus status) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            Map<String, Object> params = new HashMap<>();

            params.put("webrtc_type", getLPSDKContext().getRoomInfo().webRTCType);
            params.put("record_signal", getLPSDKContext().getRoomInfo().recordSignal);

            // Recording sends no trigger; Stopped sends "end" and any other status sends "pause".
            if (status != LPConstants.CloudRecordStatus.Recording) {
                params.put("trigger", status == LPConstants.CloudRecordStatus.Stopped ? "end" : "pause");
            }

            getLPSDKContext().getRoomServer().requestRecordCourse(status, getLPSDKContext().getCurrentUser().type, params);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_recorder_hint,
                            getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission),
                            getResources().getString(R.string.lp_override_cloud_record)))
            );
        }
    }

    public Observable<LPResRoomCloudRecordStartProcessingModel> requestCloudRecordStartProcessing() {
        // The request goes out only when canCloudRecord allows it, but the subject is returned
        // either way so the caller can subscribe; results arrive one second late because of the
        // delay in subscribeObservers.
        if (canCloudRecord()) {
            getLPSDKContext().getRoomServer().requestCloudRecordStartProcessing();
        }
        return publishSubjectOfCloudRecordProcess;
    }

    public void requestKickOutUser(String number, boolean isNotice, boolean isTip) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestKickOutUser(number, isNotice, isTip);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }


    public void setForbidAll(boolean isForbidAll) {
        this.isForbidAll = isForbidAll;
    }

    public boolean isForbidAll() {
        return isForbidAll;
    }

    public void setForbidMe(boolean isForbidMe) {
        this.isForbidMe = isForbidMe;
    }

    public boolean isForbidMe() {
        return isForbidMe;
    }

    public boolean isClassStarted() {
        return isClassStarted;
    }

    /**
     * Package-private, for other classes in this package.
     */
    boolean isNetworkConnected() {
        return isNetworkConnected.get();
    }

    /**
     * Unsubscribes before destroying the debug view model, then drops the roll call listener so a
     * pending roll call timeout no longer calls it.
     */
    public void onDestroy() {
        this.unSubscribeObservers();
        if (debugViewModel != null) {
            debugViewModel.onDestroy();
        }
        this.rollCallListener = null;
    }

    /**
     * Also rerun on every relogin by subscribeObservers. makeCustomBroadcastList must precede
     * requestBroadcastCache, which requests a reply for each whitelisted key, and the user count
     * is emitted from the login model so subscribers have a value before the first change event.
     */
    public void onRoomLaunchSuccess() {
        //initial student's ppt mode
        forbidOfStudentSwitchPPT.setParameter(getLPSDKContext().getPartnerConfig().liveStudentDisablePageChangeDefault == 1);

        // get user state
        getLPSDKContext().getRoomServer().requestUserState(getLPSDKContext().getCurrentUser().getNumber());
        // get forbidden list
        getLPSDKContext().getRoomServer().requestForbidChatAll(getLPSDKContext().getCurrentUser().groupId);
        makeCustomBroadcastList();

        requestBroadcastCache();

        // Taken from the login model so a client joining mid-class starts with the right flag.
        isClassStarted = getLPSDKContext().getRoomLoginModel().started;
        if (getLPSDKContext().getCurrentUser().type == LPConstants.LPUserType.Teacher) { // send class time to web
            getLPSDKContext().getRoomServer().sendClassTime(getLPSDKContext().getRoomInfo().startTime, getLPSDKContext().getRoomInfo().endTime);
        }
        if(getLPSDKContext().getPartnerConfig() != null && getLPSDKContext().getPartnerConfig().customerBroadcast != null){
            // A configured partner limit replaces the 1024 default checked by sendBroadCast.
            maxCustomBroadcastLength = getLPSDKContext().getPartnerConfig().customerBroadcast.maxLength;
        }

        // A new debug view model is built on each launch, replacing any earlier one.
        debugViewModel = new LPDebugViewModel(getLPSDKContext());
        currentUserCount = getLPSDKContext().getRoomLoginModel().userCount;
        publishSubjectUserCount.onNext(getLPSDKContext().getRoomLoginModel().userCount);

        //主动请求组队学习奖励信息
        getLPSDKContext().getRoomServer().requestGroupInfoAward();
        //主动请求口令抽奖状态
        getLPSDKContext().getRoomServer().requestCommandLotteryStatus();

        // classSubType 1 uses the study-room requests, plus the tutor group when the partner
        // enables it; other rooms instead ask for the cached classroom_real_start_time.
        if (getLPSDKContext().getRoomInfo().classSubType == 1) {
            getLPSDKContext().getRoomServer().requestStudyActiveUserStatus();
            getLPSDKContext().getRoomServer().requestStudyTimeRank();
            getLPSDKContext().getRoomServer().requestStudyRoomStatus();
            if (getLPSDKContext().getPartnerConfig().selfStudyTeachQuickly == 1) {
                getLPSDKContext().getRoomServer().requestTutorGroup();
            }
        } else {
            getLPSDKContext().getRoomServer().requestBroadcastCache("classroom_real_start_time");
        }
    }

    /**
     * Second launch step: users who are not teacher or assistant request quiz state, the later
     * cache keys are requested, PPT and drawing auth are queried, and a report is sent.
     */
    public void onPostRoomLaunchSuccess() {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().sendQuizReq(getLPSDKContext().getCurrentUser().getNumber());
        }
        requestBroadcastCachePost();
        // Drawing auth is also requested for new small-group rooms, or whenever the partner does
        // not set liveDisableGrantStudentBrush to 1.
        getLPSDKContext().getRoomServer().requestStudentPPTAuth(false, new LPResRoomStudentPPTAuthModel());
        //新小班课或连麦自动授权
        if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup
                || getLPSDKContext().getPartnerConfig().liveDisableGrantStudentBrush != 1)
            getLPSDKContext().getRoomServer().requestStudentDrawingAuth(false, new LPReRoomStudentAuthModel());

        requestSDKReport();
    }

    /**
     * Sends SDK, partner, room and user details to the partner's report URL with "/sdkreport"
     * appended; nothing is sent when the URL is empty or does not start with http.
     */
    private void requestSDKReport() {
        LPSDKReportModel model = new LPSDKReportModel(getLPSDKContext().getContext());

        // 1. sdk 信息
        model.sdkName = "BJLiveCore";
        model.sdkVersion = "2.6.2";

        // 2. 客户信息
        model.partnerId = getLPSDKContext().getPartnerId();

        // 3. 房间信息
        model.roomId = String.valueOf(getLPSDKContext().getRoomInfo().roomId);
        model.roomType = getLPSDKContext().getRoomInfo().roomType.getType();

        // 4. 用户信息
        LPUserModel userInfo = getLPSDKContext().getCurrentUser();
        // User fields stay unset when there is no current user.
        if (userInfo != null) {
            model.userId = userInfo.userId;
            model.userNumber = userInfo.number;
            model.userRole = userInfo.type.getType();
            model.userGroup = userInfo.groupId;
        }

        String remote = getLPSDKContext().getPartnerConfig().reportSDKUrl;
        if (!TextUtils.isEmpty(remote)
                && (remote.startsWith("http") || remote.startsWith("https"))) {
            remote = remote + "/sdkreport";
            getLPSDKContext().getWebServer().sendSDKReport(remote, model);
        }
    }

    /**
     * Requires the partner's cloudRecordType to be 1 and always returns false in classSubType 1
     * rooms.
     */
    public boolean canCloudRecord() {
        return getLPSDKContext().getPartnerConfig().cloudRecordType == 1 && getLPSDKContext().getRoomInfo().classSubType != 1;
    }

    public void setOnRollCallListener(OnPhoneRollCallListener rollCallListener) {
        this.rollCallListener = rollCallListener;
    }


    /**
     * True for the h5_doc key, or when the partner has no custom broadcast keys; callers then use
     * the custom-cast channel instead of the regular broadcast channel.
     */
    private boolean shouldUseCustomCast(String key) {
        String keys = getLPSDKContext().getPartnerConfig().customerBroadcast == null ? "" : getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
        return (key.equals("h5_doc") || TextUtils.isEmpty(keys));
    }

    /**
     * Rate limit shared by sendBroadCast and requestBroadcastCache; true means reject, and
     * rejected sends are not stored. Example: with 5 sends in the last half second, the list is
     * not below 5 and not at 60, and its trailing run younger than one second is 5, not above 5,
     * so this send is stored; the next one within that second finds a run of 6 and is rejected.
     */
    private synchronized boolean isRobot() {
        long now = System.currentTimeMillis();
        if (frequencyControlList == null) {
            frequencyControlList = new ArrayList<>();
        }
        // Drops timestamps older than one minute first.
        Iterator objectIterator = frequencyControlList.iterator();
        while (objectIterator.hasNext()) {
            Long time = (Long) objectIterator.next();
            if (now - time > _1minute)
                objectIterator.remove();
        }

        if (frequencyControlList.size() < _1secondMaxSignal) {
            frequencyControlList.add(now);
            return false;
        } else if (frequencyControlList.size() >= _1minuteMaxSignal) {
            return true;
        } else {
            int count = 0;
            // Counts back from the newest entry and stops at the first one that is a second old or
            // more.
            for (int i = frequencyControlList.size() - 1; i >= 0; i--) {
                Long time = frequencyControlList.get(i);
                if (now - time < _1second) {
                    count++;
                } else {
                    //只计算最后连续的信号
                    break;
                }
            }

            if (count > _1secondMaxSignal) {
                return true;
            } else {
                frequencyControlList.add(now);
                return false;
            }
        }
    }

    /**
     * With custom keys configured, a key not contained in the comma-separated key string returns
     * -25; a key passing that check is rate limited with -27; otherwise the request goes out, the
     * reply arrives through the custom-cast or broadcast cache stream, and null is returned.
     */
    public LPError requestBroadcastCache(String key) {
        String keys = getLPSDKContext().getPartnerConfig().customerBroadcast == null ? "" : getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
        boolean shouldUseCustomCast = shouldUseCustomCast(key);
        if (!shouldUseCustomCast && !keys.contains(key)) {
            return LPError.getNewError(-25);
        }

        if (isRobot()) {
            return LPError.getNewError(-27);
        }

        if (shouldUseCustomCast) {
            getLPSDKContext().getRoomServer().requestCustomCastCache(key);
        } else {
            getLPSDKContext().getRoomServer().requestBroadcastCache(key);
        }
        return null;
    }

    /**
     * Launch-time requests for state the room keeps; replies return through handleBroadcastCache.
     * These calls do not go through isRobot.
     */
    private void requestBroadcastCache() {
        getLPSDKContext().getRoomServer().requestBroadcastCache("forbid_all_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("cloud_record");
        getLPSDKContext().getRoomServer().requestBroadcastCache("forbid_raise_hand_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("play_media");
        getLPSDKContext().getRoomServer().requestBroadcastCache("forbid_mic_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("answer_start");
        getLPSDKContext().getRoomServer().requestBroadcastCache("divide_group");
        getLPSDKContext().getRoomServer().requestBroadcastCache("room_layout");
        getLPSDKContext().getRoomServer().requestBroadcastCache("interaction");
        getLPSDKContext().getRoomServer().requestBroadcastCache("user_star_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("paint_color");
        getLPSDKContext().getRoomServer().requestBroadcastCache("web_page_info");
        getLPSDKContext().getRoomServer().requestBroadcastCache("allow_upload_homework");
        getLPSDKContext().getRoomServer().requestBroadcastCache("quiz_cache_list");
        getLPSDKContext().getRoomServer().requestBroadcastCache("is_student_can_change_ppt");
        getLPSDKContext().getRoomServer().requestBroadcastCache("admin_auth");
        getLPSDKContext().getRoomServer().requestBroadcastCache("bjy_timer_countdown");
        getLPSDKContext().getRoomServer().requestBroadcastCache("study_room_layout");


        // Also asks for every whitelisted key, which is why the whitelist is rebuilt before this
        // runs.
        for (LPKVModel kvModel : whiteList) {
            getLPSDKContext().getRoomServer().requestBroadcastCache(kvModel.key);
        }
    }

    /**
     * Requested from onPostRoomLaunchSuccess rather than with the first batch.
     */
    private void requestBroadcastCachePost() {
        getLPSDKContext().getRoomServer().requestBroadcastCache("play_cloud_video");
        getLPSDKContext().getRoomServer().requestBroadcastCache("player_view_update");
        getLPSDKContext().getRoomServer().requestBroadcastCache("doc_view_update");
        getLPSDKContext().getRoomServer().requestBroadcastCache("ppt_video_switch");
        getLPSDKContext().getRoomServer().requestBroadcastCache("mirror_mode_switch");
        getLPSDKContext().getRoomServer().requestBroadcastCache("disable_other_student_video");
        getLPSDKContext().getRoomServer().requestBroadcastCache("h5_ppt_auth_update");
    }

    /**
     * Returns -36 while this user is banned from asking, when the partner disables Q&A, or for
     * audition users; otherwise sends the question and returns null, and the sent question comes
     * back through the question send stream.
     */
    public LPError sendQuestion(String content) {
        // 判断是否禁止提问
        if (isQuestionForbidStatus || getLPSDKContext().getPartnerConfig().enableLiveQuestionAnswer != 1) {
            return new LPError(-36, "已被老师禁止提问");
        }

        if (getLPSDKContext().isAudition()) {
            return new LPError(-36, "试听不支持该功能");
        }

        getLPSDKContext().getRoomServer().requestQuestionSend(content);
        return null;
    }

    public int getCurrentUserCount() {
        return currentUserCount;
    }

    /**
     * Example: after one page of 10 with total 25, 3 > 1 gives true.
     */
    public boolean isHasMoreQuestions() {
        return maxQuestionPage > questionPageLoaded;
    }

    /**
     * Asks for the next unloaded page, 10 per page. Returns -29 when every page is loaded or Q&A
     * is disabled, and also when the page was already handled, in which case the current list is
     * re-emitted first.
     */
    public LPError requestPullQuestions() {
        //首次请求肯定是符合这个条件的
        if (questionPageLoaded < maxQuestionPage && getLPSDKContext().getPartnerConfig().enableLiveQuestionAnswer == 1) {
            //防止重复请求已加载的页
            if (questionPages.contains(questionPageLoaded)) {
                publishSubjectOfQuestionQueue.onNext(questionList);
                return new LPError(-29, "没有更多问题信息");
            }

            LPQuestionPullReqModel model = new LPQuestionPullReqModel();
            model.page = questionPageLoaded;
            model.countPerPage = 10;

            if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                model.status = 1;
            } else {
                model.status = 15;
            }

            model.number = getLPSDKContext().getCurrentUser().getNumber();
            model.isSelf = 2;
            getLPSDKContext().getRoomServer().requestQuestionPullReq(model);
            return null;
        } else {
            return new LPError(-29, "没有更多问题信息");
        }
    }

    /**
     * 计时器开始
     *
     * @param timerModel 计时器model
     */
    public void requestTimerStart(LPTimerModel timerModel) {
        // Teacher or assistant only. The third requestBroadcastSend argument, the slot
        // sendBroadCast fills from shouldCache, is false here; receivers handle the start in
        // handleBroadcast's tool_timer_start case.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = LPJsonUtils.toJsonObject(timerModel.value);
            getLPSDKContext().getRoomServer().requestBroadcastSend("tool_timer_start", jsonElement, false, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    /**
     * 计时器取消
     */
    public void requestTimerRevoke() {
        // Sends an empty object; receivers handle it in the tool_timer_revoke case.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = LPJsonUtils.toJsonObject(new Object());
            getLPSDKContext().getRoomServer().requestBroadcastSend("tool_timer_revoke", jsonElement, false, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void requestBJTimer(LPBJTimerModel timerModel) {
        // Sent with the shouldCache slot set to true, and bjy_timer_countdown is among the keys
        // requested at launch, whose replies handleBroadcastCache marks isCache.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = LPJsonUtils.toJsonObject(timerModel);
            getLPSDKContext().getRoomServer().requestBroadcastSend("bjy_timer_countdown", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void requestComponentDestroy(LPConstants.ComponentType componentType) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            LPComponentDestroyModel.ValueBean valueBean = new LPComponentDestroyModel.ValueBean();
            // The component name from the enum is the only field sent; receivers forward it
            // through the component destroy subject.
            valueBean.component = componentType.getComponentType();
            JsonObject jsonElement = LPJsonUtils.toJsonObject(valueBean);
            getLPSDKContext().getRoomServer().requestBroadcastSend("component_destroy", jsonElement, false, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void requestForbidAllAudio(boolean isForbid) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Built as lenient JSON text such as {forbid:true}; receivers read this boolean in the
            // fallback branch of the forbid_mic_change case.
            JsonElement jsonElement = LPJsonUtils.jsonParser.parse("{forbid:" + isForbid + "}");
            getLPSDKContext().getRoomServer().requestBroadcastSend("forbid_mic_change", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13));
        }
    }

    public void requestForbidRaiseHand(boolean isForbid) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Sent as 1 or 0, which the forbid_raise_hand_change case reads with getAsInt.
            JsonElement jsonElement = LPJsonUtils.jsonParser.parse("{forbid:" + (isForbid ? 1 : 0) + "}");
            getLPSDKContext().getRoomServer().requestBroadcastSend("forbid_raise_hand_change", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13));
        }
    }

    public void requestForbidAllChat(boolean isForbid) {
        // Room teachers and assistants broadcast the flag and ask both servers for a ban; group
        // teachers and assistants only ask the servers. A ban lasts 86400 seconds, 24 hours;
        // lifting sends -1, which the handlers treat as unbanned because only durations above 0
        // ban.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonElement jsonElement = LPJsonUtils.jsonParser.parse("{forbidAll:" + (isForbid ? 1 : 0) + "}");
            getLPSDKContext().getRoomServer().requestBroadcastSend("forbid_all_change", jsonElement, true, true);
            int duration = isForbid ? 86400 : -1;
            getLPSDKContext().getRoomServer().requestForbidAll(getLPSDKContext().getCurrentUser(), getLPSDKContext().getGroupId(),
                    duration);
            getLPSDKContext().getChatServer().requestForbidAll(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser(),
                    getLPSDKContext().getGroupId(), duration);
        } else if (getLPSDKContext().isGroupTeacherOrAssistant()) {
            int duration = isForbid ? 86400 : -1;
            getLPSDKContext().getRoomServer().requestForbidAll(getLPSDKContext().getCurrentUser(), getLPSDKContext().getGroupId(),
                    duration);
            getLPSDKContext().getChatServer().requestForbidAll(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser(),
                    getLPSDKContext().getGroupId(), duration);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_forbid_chat_hint,
                            getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)))
            );
        }
    }


    /**
     * Emits the new state and cancels any running expiry. Example: 60 emits true and schedules
     * false after 60 seconds on RxJava's computation thread; 0 or a negative value emits false and
     * leaves no timer.
     */
    private void handleSelfForbidChatWithTime(long forbidTime) {
        final boolean forbidChat = forbidTime > 0;
        AliYunLogHelper.getInstance().addDebugLog("handleSelfForbidChatWithTime isForbid=" + forbidChat);
        publishSubjectForbidChatSelf.onNext(forbidChat);
        LPRxUtils.dispose(subscriptionOfForbidChatTimer);
        if (forbidChat) {
            subscriptionOfForbidChatTimer = Observable.timer(forbidTime, TimeUnit.SECONDS).subscribe(second -> {
                publishSubjectForbidChatSelf.onNext(false);
                AliYunLogHelper.getInstance().addDebugLog("timer forbid chat duration is reach");
            });
        }
    }

    /**
     * Group queries in a grouped session are banned by either flag; every other query, including a
     * group query when the group id is 0, sees only the room-wide flag.
     */
    public boolean getForbidAllStatus(LPConstants.LPForbidChatType LPForbidChatType) {
        if (LPForbidChatType == LPConstants.LPForbidChatType.TYPE_GROUP &&
                getLPSDKContext().getGroupId() != 0) {
            return isGroupForbidChat || isSuperGroupForbidChat;
        } else {
            return isSuperGroupForbidChat;
        }
    }

    /**
     * Can be called from the broadcast handler's thread, the main thread and the expiry timer
     * thread; synchronized so each call's flag write and emission happen together. It always emits
     * TYPE_ALL.
     */
    private synchronized void handleSuperGroupForbidChatUI(boolean forbidChat) {
        isSuperGroupForbidChat = forbidChat;
        LPRoomForbidChatResult forbidChatResult = getForbidChatResult(forbidChat, LPConstants.LPForbidChatType.TYPE_ALL);
        publishSubjectforbidAllChat.onNext(forbidChatResult);
    }

    /**
     * isFromSelf is true for a direct ban message, which emits at once; the combined reply path
     * passes false and emits its own result. A positive duration restarts the expiry, which later
     * clears the group flag and emits TYPE_GROUP unbanned.
     */
    private void handleGroupForbidChatWithTime(boolean isFromSelf, long forbidTime) {
        final boolean forbidChat = forbidTime > 0;
        isGroupForbidChat = forbidChat;
        AliYunLogHelper.getInstance().addVerboseLog("handleGroupForbidChatWithTime isForbid=" + forbidChat);
        if (isFromSelf) {
            LPRoomForbidChatResult forbidChatResult = getForbidChatResult(forbidChat, LPConstants.LPForbidChatType.TYPE_GROUP);
            publishSubjectforbidAllChat.onNext(forbidChatResult);
        }
        LPRxUtils.dispose(subscriptionOfGroupForbidChatTimer);
        if (forbidChat) {
            subscriptionOfGroupForbidChatTimer = Observable.timer(forbidTime, TimeUnit.SECONDS).subscribe(groupForbiddenChatDurationReach -> {
                isGroupForbidChat = false;
                LPRoomForbidChatResult forbidChatResult = getForbidChatResult(false, LPConstants.LPForbidChatType.TYPE_GROUP);
                publishSubjectforbidAllChat.onNext(forbidChatResult);
                AliYunLogHelper.getInstance().addDebugLog("timer forbid chat duration is reach");
            });
        }
    }

    /**
     * Same pattern for the room-wide ban; its expiry also clears the group flag and cancels the
     * group timer, so the room-wide expiry ends any group ban as well.
     */
    private void handleSuperGroupForbidChatWithTime(boolean isFromSelf, long forbidTime) {
        final boolean forbidChat = forbidTime > 0;
        AliYunLogHelper.getInstance().addVerboseLog("handleSuperGroupForbidChatWithTime isForbid=" + forbidChat);
        if (isFromSelf) {
            handleSuperGroupForbidChatUI(forbidChat);
        } else {
            isSuperGroupForbidChat = forbidChat;
        }
        LPRxUtils.dispose(subscriptionOfSuperGroupForbidChatTimer);
        if (forbidChat) {
            subscriptionOfSuperGroupForbidChatTimer = Observable.timer(forbidTime, TimeUnit.SECONDS).subscribe(superForbiddenChatDurationReach -> {
                isGroupForbidChat = false;
                LPRxUtils.dispose(subscriptionOfGroupForbidChatTimer);
                handleSuperGroupForbidChatUI(false);
                AliYunLogHelper.getInstance().addVerboseLog("timer forbid chat duration is reach");
            });
        }
    }

    public void forbidSingleChat(IUserModel userModel, long duration) {
        // Room teachers and assistants may ban anyone; group teachers and assistants only members
        // of their own group. The ban goes to both the room and chat servers with the duration
        // unchanged.
        if ((getLPSDKContext().isGroupTeacherOrAssistant() && getLPSDKContext().getCurrentUser().getGroup() == userModel.getGroup())
                || getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestForbidChat(getLPSDKContext().getCurrentUser(), LPUserModel.newLPUserModel(userModel), duration);
            getLPSDKContext().getChatServer().requestForbidChat(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser(), LPUserModel.newLPUserModel(userModel), duration);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_forbid_chat_hint,
                            getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)))
            );
        }
    }

    /**
     * Checks run in order: key allowed, value length, rate limit. Example: with a limit of 1024, a
     * value whose LPJsonUtils.toString text has 1025 characters returns -26 before isRobot counts
     * it. On the regular broadcast path only teachers and assistants send, yet null is returned
     * for other roles too.
     */
    public LPError sendBroadCast(String key, Object value, boolean shouldCache) {
        String keys = getLPSDKContext().getPartnerConfig().customerBroadcast == null ? "" : getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
        boolean shouldUseCustomCast = shouldUseCustomCast(key);
        if (!shouldUseCustomCast && !keys.contains(key)) {
            return LPError.getNewError(-25);
        }

        if (LPJsonUtils.toString(value).length() > maxCustomBroadcastLength) {
            return LPError.getNewError(-26);
        }

        if (isRobot()) {
            return LPError.getNewError(-27);
        }

        if (shouldUseCustomCast) {
            getLPSDKContext().getRoomServer().requestCustomCastSend(key, LPJsonUtils.toJsonObject(value), shouldCache, true);
        } else {
            if (getLPSDKContext().isTeacherOrAssistant())
                getLPSDKContext().getRoomServer().requestBroadcastSend(key, LPJsonUtils.toJsonObject(value), shouldCache, true);
        }
        return null;
    }

    /**
     * Returns whether the broadcast was sent, so the caller can tell a refused role from success.
     */
    public boolean requestAnswerSheetStart(LPAnswerSheetModel answerSheetModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = LPJsonUtils.toJsonObject(answerSheetModel);
            getLPSDKContext().getRoomServer().requestBroadcastSend("answer_start", jsonElement, false, true);
            return true;
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
            return false;
        }
    }

    public boolean requestAnswerSheetEnd() {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = LPJsonUtils.toJsonObject(new Object());
            getLPSDKContext().getRoomServer().requestBroadcastSend("answer_end", jsonElement, false, true);
            return true;
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
            return false;
        }
    }

    public boolean submitAnswers(LPAnswerModel lpAnswerModel, long timeUsed) {
        // A null model returns false and sends nothing.
        if (lpAnswerModel == null) {
            return false;
        }

        LPReRoomAnswerSendModel lpReRoomAnswerSendModel = new LPReRoomAnswerSendModel();
        lpReRoomAnswerSendModel.commandType = "submit_answer";
        // The answer goes to the user who started the sheet, carrying the options as the chosen
        // answers plus the time used.
        lpReRoomAnswerSendModel.toUserId = lpAnswerModel.userId;
        lpReRoomAnswerSendModel.answers = lpAnswerModel.options;
        lpReRoomAnswerSendModel.timeUsed = timeUsed;
        getLPSDKContext().getRoomServer().sendAnswerResponse(lpReRoomAnswerSendModel, getLPSDKContext().getCurrentUser().getUserId(), lpReRoomAnswerSendModel.toUserId);
        return true;
    }

    /**
     * Sent without a role check; receivers parse it in the presenter_uplink_loss_rate case.
     */
    public void sendPresenterUplinkLossRate(LPPresenterLossRateModel model) {
        JsonObject jsonElement = LPJsonUtils.toJsonObject(model);
        getLPSDKContext().getRoomServer().requestBroadcastSend("presenter_uplink_loss_rate", jsonElement, false, true);

    }

    /**
     * Starts recording when auto-start or secret recording is set, canCloudRecord allows it, this
     * user is presenter and no recording is running. A pending status check is cancelled first,
     * and recording starts only when the web server reports recordStatus 1; otherwise the reason
     * is logged.
     */
    public void autoRequestCloudRecord() {
        // 满足条件时自动开启云录制
        if ((getLPSDKContext().getRoomInfo().autoStartCloudRecord == 1 || getLPSDKContext().getPartnerConfig().useSecretCloudRecord) && canCloudRecord() && getLPSDKContext().isPresenter() && !isCloudRecording) {
            LPRxUtils.dispose(disposableOfCloudRecordAllowed);
            disposableOfCloudRecordAllowed = getLPSDKContext().getWebServer().requestCheckRecordStatus(String.valueOf(getLPSDKContext().getRoomInfo().roomId))
                    .subscribe(lpAlServiceModel -> {
                        if (lpAlServiceModel.recordStatus == 1) {
                            requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
                        } else {
                            Log.e("LPGlobalViewModel", "auto start cloud record fail " + lpAlServiceModel.reason);
                        }
                    }, Throwable::printStackTrace);
        }
    }

    public LPPlayerViewUpdateModel getPlayerViewUpdate() {
        return playerViewUpdateSubscribe.getParameter();
    }

    /**
     * 用作PPT和视频的上下切换
     */
    public void requestPPTVideoSwitch(boolean isVideoInMain) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = new JsonObject();
            // isVideoInMain is the field the ppt_video_switch case reads back.
            jsonElement.addProperty("isVideoInMain", isVideoInMain);
            getLPSDKContext().getRoomServer().requestBroadcastSend("ppt_video_switch", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void requestDivideGroup(LPDivideGroupModel lpDivideGroupModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            Gson gson = new Gson();
            // Round-trips through JSON text to get a JsonElement; receivers parse it back into
            // LPDivideGroupModel.
            JsonElement jsonElement = gson.fromJson(gson.toJson(lpDivideGroupModel), JsonElement.class);
            getLPSDKContext().getRoomServer().requestBroadcastSend("divide_group", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void requestPlayerViewUpdate(LPPlayerViewUpdateModel lpPlayerViewUpdateModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = LPJsonUtils.toJsonObject(lpPlayerViewUpdateModel);
            getLPSDKContext().getRoomServer().requestBroadcastSend("player_view_update", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void requestMirrorMode(int mode) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = new JsonObject();
            // mirror_mode is the field the mirror_mode_switch case reads.
            jsonElement.addProperty("mirror_mode", mode);
            getLPSDKContext().getRoomServer().requestBroadcastSend("mirror_mode_switch", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void requestQuickMuteAllStudentMic(boolean mute) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = new JsonObject();
            // The boolean mute is read by the first branch of the mute_all_mic case, and the
            // shouldCache slot is false.
            jsonElement.addProperty("mute", mute);
            getLPSDKContext().getRoomServer().requestBroadcastSend("mute_all_mic", jsonElement, false, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void requestAuthPaintColor(Map<String, String> map) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // The map's entries become the object's fields; receivers replace their whole color
            // map with it.
            JsonObject jsonElement = LPJsonUtils.toJsonObject(map);
            getLPSDKContext().getRoomServer().requestBroadcastSend("paint_color", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public LPKVOSubject<String> getSubjectObjectOfPresenter() {
        return subjectObjectOfPresenter;
    }

    public void requestOpenWebPage(LPWebPageInfoModel infoModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = LPJsonUtils.toJsonObject(infoModel);
            getLPSDKContext().getRoomServer().requestBroadcastSend("web_page_info", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void requestUpdateAllowUploadHomeWork(LPAllowUploadHomeworkModel homeworkModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonElement = LPJsonUtils.toJsonObject(homeworkModel);
            getLPSDKContext().getRoomServer().requestBroadcastSend("allow_upload_homework", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public PublishSubject<LPPlayCloudVideoModel> getObservableOfPlayCloudVideo() {
        return publishSubjectOfPlayCloudVideo;
    }

    public void requestRedPacket(LPRedPacketModel model) {
        // Sent without a role check.
        getLPSDKContext().getRoomServer().requestBroadcastSend("interaction_red_packet", LPJsonUtils.toJsonObject(model), true, true);
    }

    public void requestH5PPTAuth(boolean canOperate) {
        // Also open to group teachers and assistants; receivers read can_operate in the
        // h5_ppt_auth_update case.
        if (getLPSDKContext().isTeacherOrAssistant() || getLPSDKContext().isGroupTeacherOrAssistant()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("can_operate", canOperate);
            getLPSDKContext().getRoomServer().requestBroadcastSend("h5_ppt_auth_update", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void requestForbidList() {
        // The list arrives later through the forbid list subject.
        if (getLPSDKContext().isTeacherOrAssistant() || getLPSDKContext().isGroupTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestForbidList();
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

    public void sendSpeakInviteRes(int Res) {
        // Only while everyone is muted: accepting, Res 1, clears isForbidMe and any other reply
        // sets it; the response is sent in every case.
        if (isForbidAll()) {
            setForbidMe(!(Res == 1 || !isForbidAll()));
        }
        getLPSDKContext().getRoomServer().sendSpeakInviteRes(Res);
    }

    public void requestRoomLayoutSwitch(LPConstants.RoomLayoutMode layoutMode) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Sent as a bare number, which the room_layout case reads with getAsInt.
            JsonPrimitive jsonPrimitive = new JsonPrimitive(layoutMode.getLayoutMode());
            getLPSDKContext().getRoomServer().requestBroadcastSend("room_layout", jsonPrimitive, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(
                    new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))
            );
        }
    }

}
