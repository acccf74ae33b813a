/*
 * Runs one live room session. A launch method builds the web API parameters and enter sends them.
 * The answered configuration builds the SDK context. login then waits for the room server's login
 * answer or an Offline state, and onLogin joins the chat server and reports step 3 of 3. reconnect
 * and switchRoom repeat login on the same context. quitRoom disposes the pending streams, destroys
 * the view models that were built, and releases the context, once only. Almost every other member
 * forwards to the context's global view model, its room server or the web client, so each needs
 * onEntered to have run first.
 */
package com.baijiayun.livecore.context;

import android.content.Context;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.HubbleWebServer;
import com.baijiayun.livecore.LPSDKContextImpl;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.R;
import com.baijiayun.livecore.hubble.LPHubbleManager;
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
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomReloadModel;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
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
import com.baijiayun.livecore.viewmodels.impl.LPChatViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPCloudFileViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPGlobalViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPMediaViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPStudyRoomViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPSurveyViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPToolBoxViewModel;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * A live room. Entering takes three steps: the web API gives the room's configuration (with the
 * addresses of its servers), the room server accepts the login, and the chat server is joined.
 * The room's state and signals come from the view models of its LPSDKContextImpl.
 */
public class LiveRoomImpl implements LiveRoom, OnLiveRoomListener {

    /**
     * The total passed to onLaunchSteps. Step 1 is reported when the web API request starts, step
     * 2 when the context exists and login begins, and step 3 when the room server has accepted the
     * login.
     */
    private static final int LAUNCH_STEPS = 3;

    /**
     * Used to build the SDK context and the hubble manager, to read string resources such as the
     * API base URL and the permission message, and to find the files directory for the AV log
     * path.
     */
    private final Context context;
    /**
     * One web client for the whole life of the room. onEntered gives it the room token, and the
     * red packet, playback and record status requests all go through it.
     */
    private final LPWebServer webServer;
    /**
     * Stays null until the web API answers. info() and global() dereference it, so any getter that
     * uses them throws a NullPointerException before onEntered.
     */
    private LPSDKContextImpl sdkContext;
    /**
     * Replaced by each enter and each reconnect, so step and launchError always report to the
     * listener of the latest attempt. If it is null, progress and errors are dropped.
     */
    private LPLaunchListener launchListener;
    private LPRoomStatusListener roomStatusListener;
    /**
     * Receives every error passed to onError. If it is null, those errors are dropped.
     */
    private OnLiveRoomListener onLiveRoomListener;
    /**
     * Created in onEntered right after sdkContext. It is told when the room is entered on the
     * first successful login, and when the room is exited in quitRoom.
     */
    private LPHubbleManager hubbleManager;
    /**
     * The subscription to the web API answer. quitRoom disposes it so that an answer arriving
     * after quit is not delivered to onEntered.
     */
    private Disposable enterDisposable;
    /**
     * The subscription waiting for the login answer. Each login disposes the previous one first,
     * so only the latest attempt can call onLogin or launchError.
     */
    private Disposable loginDisposable;
    /**
     * Emits 0 each time a login succeeds after an earlier one was recorded. Because it is a
     * PublishSubject, a subscriber sees only reconnects that happen after it subscribes.
     */
    private final PublishSubject<Integer> reconnectedSubject = PublishSubject.create();
    /**
     * True from a successful onLogin until the next reconnect or quitRoom clears it.
     */
    private boolean ready;
    /**
     * Set once by quitRoom and never cleared here, so a second quitRoom call does nothing.
     */
    private boolean quit;
    /**
     * Both flags are only stored for callers to read back. Nothing in the room's own flow reads
     * them.
     */
    private boolean showSettingWindow;
    private boolean pptDefinitionOriginal;

    /**
     * The view models below are built on first request by the synchronized getters. quitRoom
     * destroys the chat, document list, tool box, study room and survey models if they were built.
     */
    private ChatVM chatVM;
    /**
     * Declared with the implementation type, so quitRoom can call destroy directly without the
     * cast that chatVM needs.
     */
    private LPDocListViewModel docListVM;
    private CloudFileVM cloudFileVM;
    private ToolBoxVM toolBoxVM;
    private StudyRoomVM studyRoomVM;
    private SurveyVM surveyVM;

    /**
     * The base URL is chosen once, when the room is built. A later change to
     * LPWebServer.apiBaseUrl does not move an existing room to a new server.
     */
    public LiveRoomImpl(Context context) {
        this.context = context;
        webServer = new LPWebServer(LPWebServer.apiBaseUrl != null ? LPWebServer.apiBaseUrl
                : context.getString(R.string.live_api_base_url));
    }

    // ---- entering ----

    public void launch(long roomId, int groupId, String userNumber, String userName, LPConstants.LPUserType userType,
                       String userAvatar, String sign, String replaceUserNumber, String replaceUserRole,
                       LPLaunchListener listener) {
        // Every value is sent as a string: room and group ids in decimal, and the role as the
        // numeric code from userType.getType(). userType must not be null here, unlike in
        // launchWithOptions.
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("group_id", String.valueOf(groupId));
        params.put("user_number", userNumber);
        params.put("user_name", userName);
        params.put("user_role", String.valueOf(userType.getType()));
        params.put("user_avatar", userAvatar);
        params.put("sign", sign);
        // The two replacement fields are sent as empty strings when null, so both keys are always
        // present. Name, avatar and sign are put as given, null included.
        params.put("replace_user_number", replaceUserNumber == null ? "" : replaceUserNumber);
        params.put("replace_user_role", replaceUserRole == null ? "" : replaceUserRole);
        enter(params, listener);
    }

    /**
     * The options are the room server's: the web API reads them (with the account token) and
     * answers the room and user they stand for.
     */
    public void launchEncrypted(String optionsEncrypted, String accToken, LPLaunchListener listener) {
        // Only the encrypted options and the account token are sent. Room, group and user all come
        // back in the web API's answer.
        Map<String, String> params = new HashMap<>();
        params.put("options", optionsEncrypted);
        params.put("acc_token", accToken);
        enter(params, listener);
    }

    public void launchWithOptions(String options, String userName, LPConstants.LPUserType userType, String userAvatar,
                                  LPLaunchListener listener) {
        // The options are sent as given with the caller's display name.
        Map<String, String> params = new HashMap<>();
        params.put("options", options);
        params.put("user_name", userName);
        // user_role is left out entirely when userType is null, and the avatar falls back to an
        // empty string.
        if (userType != null) params.put("user_role", String.valueOf(userType.getType()));
        params.put("user_avatar", userAvatar == null ? "" : userAvatar);
        enter(params, listener);
    }

    /** Enters by a participant's join code: the web API answers the room and user it stands for. */
    public void launchWithCode(String code, String userName, String userAvatar, LPLaunchListener listener) {
        // The user number is not sent. The join code is the only identification besides the
        // display name and avatar.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("user_name", userName);
        params.put("user_avatar", userAvatar == null ? "" : userAvatar);
        enter(params, listener);
    }

    /**
     * All four launch methods end here, so each one resets the current listener and restarts the
     * step count at 1.
     */
    private void enter(Map<String, String> params, LPLaunchListener listener) {
        // Stored before step(1) so the very first progress report reaches this listener.
        launchListener = listener;
        step(1);
        // The answer is handled on the Android main thread. A configuration goes to onEntered, and
        // any error goes to launchError, which reports it without changing ready or quit.
        enterDisposable = webServer.enterRoom(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEntered, this::launchError);
    }

    private void onEntered(LPEnterRoomNative config) {
        // The token from the answer is stored in the shared web client before the SDK context and
        // the hubble manager are built on top of it.
        webServer.setRoomToken(config.token);
        sdkContext = new LPSDKContextImpl(context, config, webServer, this);
        // Points the hubble web server at the same base URL this room's web client uses.
        HubbleWebServer.getInstance().setBaseUrl(webServer.getBaseUrl());
        hubbleManager = new LPHubbleManager(context, sdkContext);
        // Hands this room to the hubble manager before login starts. hubbleManager.enterRoom is
        // called only later, after the first accepted login.
        hubbleManager.initLiveRoom(this);
        // Step 2 is reported before the login request, so it marks the start of the room server
        // phase and not its end.
        step(2);
        login();
    }

    /** Logs in to the room server; once it accepts, joins the chat and is ready. */
    private void login() {
        // Any earlier wait for a login answer is cancelled. This lets reconnect call login again
        // without two subscriptions both reacting.
        LPRxUtils.dispose(loginDisposable);
        // Two sources race here: the room server's login answer, and its connection state filtered
        // to Offline. take(1) means whichever comes first decides the attempt, and anything
        // emitted after that is ignored.
        loginDisposable = Observable.merge(
                sdkContext.getRoomServer().getObservableOfLogin().map(login -> (Object) login),
                sdkContext.getRoomServer().getObservableOfConnectionState()
                        .filter(state -> state == com.baijiahulian.common.networkv2_ws.BJWebSocketClient.State.Offline))
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // Anything that is not a login model can only be the Offline state. For
                    // example, if the socket drops before any answer, the listener gets error -5
                    // and ready stays false.
                    if (!(answer instanceof LPResRoomLoginModel)) {
                        launchError(new LPException(-5, "the room server cannot be reached"));
                    } else if (((LPResRoomLoginModel) answer).code != 0) {
                        // A login model with a nonzero code is passed on as an error that carries
                        // the server's own code and message, instead of a generic one.
                        launchError(new LPException(((LPResRoomLoginModel) answer).code, ((LPResRoomLoginModel) answer).message));
                    } else {
                        onLogin((LPResRoomLoginModel) answer);
                    }
                });
        // The subscription is already in place when the login request goes out. The request uses
        // the room id, the room token and the current user from the context built in onEntered.
        sdkContext.getRoomServer().login(getRoomId(), sdkContext.getRoomToken(), sdkContext.getCurrentUser());
    }

    private void onLogin(LPResRoomLoginModel login) {
        // Read before sdkContext.onLogin(login) so the check reflects the state before this login.
        // A login model that is already present marks this login as a reconnect.
        boolean reconnected = sdkContext.getRoomLoginModel() != null;
        sdkContext.onLogin(login);
        // The chat keeps the messages the chat server sends on joining.
        getChatVM();
        // The chat server login starts only after the room server has accepted. It uses the same
        // room id, room token and user.
        sdkContext.getChatServerImpl().login(getRoomId(), sdkContext.getRoomToken(), sdkContext.getCurrentUser());
        // The launch hooks of the global view model and hubbleManager.enterRoom run only for the
        // first login. Every later login emits on reconnectedSubject instead.
        if (!reconnected) {
            sdkContext.getGlobalVM().onRoomLaunchSuccess();
            sdkContext.getGlobalVM().onPostRoomLaunchSuccess();
            hubbleManager.enterRoom();
        } else {
            reconnectedSubject.onNext(0);
        }
        // These requests run on every accepted login, reconnects included: the online users, the
        // active speakers and the notice for the user's own group.
        sdkContext.getOnlineUserVM().loadMoreUser();
        sdkContext.getSpeakQueueVM().requestActiveUsers();
        sdkContext.getRoomServer().requestNotice(getGroupId());
        // The document list keeps the room's documents, which the room server answers to doc_all_req.
        getDocListVM().requestDocAllReq();
        // ready is set before step 3 and onLaunchSuccess, so a listener calling isReady from the
        // callback already sees true.
        ready = true;
        step(3);
        if (launchListener != null) launchListener.onLaunchSuccess(this);
    }

    /**
     * Reports progress against LAUNCH_STEPS. With no listener set, nothing is reported.
     */
    private void step(int step) {
        if (launchListener != null) launchListener.onLaunchSteps(step, LAUNCH_STEPS);
    }

    /**
     * An LPException keeps its own error. Any other Throwable becomes code -1 with its message, so
     * a network failure from the web API reaches the listener as -1 plus that failure's text.
     */
    private void launchError(Throwable throwable) {
        LPError error = throwable instanceof LPException ? ((LPException) throwable).getError()
                : new LPError(-1, throwable.getMessage());
        if (launchListener != null) launchListener.onLaunchError(error);
    }

    /**
     * Errors raised elsewhere in the room go only to the listener from setOnLiveRoomListener, not
     * to the launch listener.
     */
    @Override
    public void onError(LPError error) {
        if (onLiveRoomListener != null) onLiveRoomListener.onError(error);
    }

    /**
     * Replaces the listener and clears ready before anything else. If the web API never answered
     * and there is no context, it returns without any step or callback.
     */
    @Override
    public void reconnect(LPLaunchListener launchListener) {
        this.launchListener = launchListener;
        ready = false;
        if (sdkContext == null) return;
        // Both servers are disconnected before login runs again. The web API is not called again,
        // so the same configuration and room token are reused.
        sdkContext.getRoomServer().disconnect();
        sdkContext.getChatServerImpl().disconnect();
        step(2);
        login();
    }

    /**
     * Takes no new room parameters. It reconnects to the room the current context was built for.
     */
    @Override
    public void switchRoom(LPLaunchListener launchListener) {
        reconnect(launchListener);
    }

    /**
     * Runs only once per instance.
     */
    @Override
    public void quitRoom() {
        if (quit) return;
        quit = true;
        ready = false;
        // The pending streams are disposed before anything else, so a late web or login answer
        // cannot rebuild state after quit. If no context was ever built, it stops here.
        LPRxUtils.dispose(enterDisposable);
        LPRxUtils.dispose(loginDisposable);
        if (sdkContext == null) return;
        // The hubble manager exits the room before it is destroyed. The view models are destroyed
        // before the context they were built on is released.
        hubbleManager.exitRoom();
        hubbleManager.onDestroy();
        if (chatVM != null) ((LPChatViewModel) chatVM).destroy();
        if (docListVM != null) docListVM.destroy();
        if (toolBoxVM != null) toolBoxVM.destroy();
        if (studyRoomVM != null) studyRoomVM.destroy();
        if (surveyVM != null) surveyVM.destroy();
        sdkContext.release();
    }

    @Override
    public boolean isQuit() {
        return quit;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void setRoomStatusListener(LPRoomStatusListener roomStatusListener) {
        this.roomStatusListener = roomStatusListener;
    }

    @Override
    public void setOnLiveRoomListener(OnLiveRoomListener roomListener) {
        this.onLiveRoomListener = roomListener;
    }

    // ---- the room and its user ----

    private LPGlobalViewModel global() {
        // Every forwarding method below goes through this, so each one depends on sdkContext
        // having been set by onEntered.
        return sdkContext.getGlobalVM();
    }

    /**
     * The room information from the web API's configuration, as held by the context. Several
     * getters below turn its integer flags into booleans.
     */
    private LPEnterRoomNative.LPRoomInfo info() {
        return sdkContext.getRoomInfo();
    }

    @Override
    public long getRoomId() {
        return info().roomId;
    }

    @Override
    public String getRoomTitle() {
        return info().title;
    }

    @Override
    public LPConstants.LPRoomType getRoomType() {
        return info().roomType;
    }

    @Override
    public LPConstants.LPMediaType getRoomMediaType() {
        return info().mediaType;
    }

    @Override
    public LPConstants.TemplateType getTemplateType() {
        return info().templateType;
    }

    @Override
    public LPConstants.SmallClassTemplateType getSmallClassTemplateType() {
        return info().smallClassTemplateType;
    }

    @Override
    public String getSmallClassUserPosition() {
        return info().smallClassUserPosition;
    }

    @Override
    public String getRoomBackgroundUrl() {
        return info().backgroundUrl;
    }

    @Override
    public String getWhiteboardBackgroundUrl() {
        return info().whiteboardBackgroundUrl;
    }

    @Override
    public long getRoomStartTime() {
        return info().startTime;
    }

    @Override
    public long getRoomStartTimeTs() {
        return info().startTimets;
    }

    @Override
    public String getCustomizeAssistantLabel() {
        return info().customizeAssistantLabel;
    }

    @Override
    public String getCustomizeTeacherLabel() {
        return info().customizeTeacherLabel;
    }

    @Override
    public String getCustomerSupportDefaultExceptionMessage() {
        return info().customerSupportDefaultExceptionMessage;
    }

    @Override
    public boolean isSyncPPTVideo() {
        // Only a flag value of exactly 1 counts as true. 0, 2 or any other number reads as false,
        // and the getters below follow the same rule.
        return info().syncPPTVideo == 1;
    }

    @Override
    public boolean isPushLive() {
        return info().isPushLive == 1;
    }

    @Override
    public boolean isMockLive() {
        return info().isMockLive == 1;
    }

    @Override
    public boolean isShowEvaluation() {
        return info().isShowEvaluation == 1;
    }

    @Override
    public boolean isGenerateCourseReport() {
        return info().isGenerateCourseReport == 1;
    }

    @Override
    public boolean enablePullAudioOnly() {
        return info().pullAudioOnly == 1;
    }

    /**
     * Returned as the raw integer instead of being reduced to a boolean like the neighbouring
     * flags.
     */
    @Override
    public int getAutoStartCloudRecordStatus() {
        return info().autoStartCloudRecord;
    }

    @Override
    public boolean getAutoOpenCameraStatus() {
        return info().autoOpenCamera == 1;
    }

    @Override
    public int getMaxActiveUsers() {
        return info().maxActiveUsers;
    }

    @Override
    public int getMaxBackUpUsers() {
        return info().maxBackUpUsers;
    }

    @Override
    public boolean getIsDefaultWhiteBoard() {
        return info().isDefaultWhiteBoard == 1;
    }

    @Override
    public boolean isParentRoom() {
        return sdkContext.isParentRoom();
    }

    @Override
    public CustomColor getCustomColor() {
        return sdkContext.getEnterRoomConfig().customColor;
    }

    @Override
    public LPFeatureConfig getFeatureConfig() {
        return sdkContext.getEnterRoomConfig().featureConfig;
    }

    /**
     * The one room getter that tolerates a missing context: it returns null before onEntered
     * instead of throwing.
     */
    @Override
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return sdkContext == null ? null : sdkContext.getPartnerConfig();
    }

    @Override
    public LPAwardConfig[] getAwardConfigs() {
        return sdkContext.getEnterRoomConfig().awardConfigs;
    }

    /**
     * Never returns null. A configuration without expressions gives an empty immutable list, which
     * callers must not modify.
     */
    @Override
    public List<LPExpressionModel> getExpressions() {
        List<LPExpressionModel> expressions = sdkContext.getEnterRoomConfig().expressions;
        return expressions == null ? Collections.emptyList() : expressions;
    }

    @Override
    public String getWebRTCToken() {
        return sdkContext.getEnterRoomConfig().webrtcToken;
    }

    @Override
    public String[] getAuditionTip() {
        return sdkContext.getEnterRoomConfig().auditionTip;
    }

    @Override
    public boolean isAudition() {
        return sdkContext.isAudition();
    }

    @Override
    public IUserModel getCurrentUser() {
        return sdkContext.getCurrentUser();
    }

    @Override
    public int getGroupId() {
        return sdkContext.getGroupId();
    }

    @Override
    public IUserModel getTeacherUser() {
        return sdkContext.getTeacherUser();
    }

    /** The presenter among the users on the stage, or null. */
    @Override
    public IUserModel getPresenterUser() {
        String presenter = getSpeakQueueVM().getPresenter();
        for (int i = 0; i < getOnlineUserVM().getUserCount(); i++) {
            if (getOnlineUserVM().getUser(i).getUserId().equals(presenter)) return getOnlineUserVM().getUser(i);
        }
        return null;
    }

    @Override
    public boolean isTeacher() {
        // Compares the current user's type directly, so an assistant gets false here even though
        // isTeacherOrAssistant returns true for them.
        return sdkContext.getCurrentUser().type == LPConstants.LPUserType.Teacher;
    }

    @Override
    public boolean isTeacherOrAssistant() {
        return sdkContext.isTeacherOrAssistant();
    }

    @Override
    public boolean isGroupTeacherOrAssistant() {
        return sdkContext.isGroupTeacherOrAssistant();
    }

    /** No partner here is an organisation user. */
    @Override
    public boolean isOrgUser() {
        return false;
    }

    @Override
    public boolean isProEnvironment() {
        return LiveSDK.getDeployType() == LPConstants.LPDeployType.Product;
    }

    @Override
    public boolean isWWWEnvironment() {
        // Needs customAPIPrefix to be exactly "www". A null prefix gives false.
        return "www".equals(LiveSDK.customAPIPrefix);
    }

    @Override
    public boolean autoOnStage() {
        // False when there is no feature config, and true only when enableAutoSpeak is exactly 1.
        return getFeatureConfig() != null && getFeatureConfig().enableAutoSpeak == 1;
    }

    @Override
    public boolean isUseWebRTC() {
        // False when the context has no AV manager yet, instead of throwing.
        return sdkContext.getAVManager() != null && sdkContext.getAVManager().isUseWebRTC();
    }

    @Override
    public boolean isMixModeOn() {
        return getSpeakQueueVM().isMixModeOn();
    }

    @Override
    public String getAVLogFilePath() {
        // Builds the path under the app's internal files directory. No directory is created here.
        return context.getFilesDir().getAbsolutePath() + "/live-log";
    }

    @Override
    public void setIsShowSettingWindow(boolean isShowSettingWindow) {
        this.showSettingWindow = isShowSettingWindow;
    }

    @Override
    public boolean isShowSettingWindow() {
        return showSettingWindow;
    }

    @Override
    public boolean isPPTDefinitionOriginal() {
        return pptDefinitionOriginal;
    }

    @Override
    public void setPPTDefinition(boolean isOriginalDefinition) {
        pptDefinitionOriginal = isOriginalDefinition;
    }

    // ---- view models ----

    @Override
    public LPMediaViewModel getMediaViewModel() {
        return sdkContext.getMediaVM();
    }

    @Override
    public OnlineUserVM getOnlineUserVM() {
        return sdkContext.getOnlineUserVM();
    }

    @Override
    public SpeakQueueVM getSpeakQueueVM() {
        return sdkContext.getSpeakQueueVM();
    }

    /**
     * Synchronized so that two threads asking at the same time still share one chat model. The
     * first call fixes the instance for the life of this room.
     */
    @Override
    public synchronized ChatVM getChatVM() {
        if (chatVM == null) chatVM = new LPChatViewModel(sdkContext);
        return chatVM;
    }

    /**
     * onLogin calls this, so after the first login the instance already exists and has been asked
     * for all documents.
     */
    @Override
    public synchronized DocListVM getDocListVM() {
        if (docListVM == null) docListVM = new LPDocListViewModel(sdkContext);
        return docListVM;
    }

    @Override
    public synchronized CloudFileVM getCloudFileVM() {
        if (cloudFileVM == null) cloudFileVM = new LPCloudFileViewModel(sdkContext);
        return cloudFileVM;
    }

    @Override
    public synchronized ToolBoxVM getToolBoxVM() {
        if (toolBoxVM == null) toolBoxVM = new LPToolBoxViewModel(sdkContext);
        return toolBoxVM;
    }

    @Override
    public synchronized StudyRoomVM getStudyRoomVM() {
        if (studyRoomVM == null) studyRoomVM = new LPStudyRoomViewModel(sdkContext);
        return studyRoomVM;
    }

    @Override
    public synchronized SurveyVM getSurveyVM() {
        if (surveyVM == null) surveyVM = new LPSurveyViewModel(sdkContext);
        return surveyVM;
    }

    /**
     * QuizVM is satisfied by a method reference. Each call returns a new object that reads the
     * global view model's quiz stream.
     */
    @Override
    public QuizVM getQuizVM() {
        return global()::getObservableOfQuizRes;
    }

    /**
     * A new adapter on every call. Each of its methods looks up the global view model when called,
     * not when the adapter is created.
     */
    @Override
    public LiveShowVM getLiveShowVM() {
        return new LiveShowVM() {
            @Override
            public boolean isClassStarted() {
                return global().isClassStarted();
            }

            @Override
            public Observable<Integer> getObservableOfClassStart() {
                return global().getPublishSubjectClassStart();
            }

            @Override
            public Observable<Integer> getObservableOfClassEnd() {
                return global().getPublishSubjectClassEnd();
            }
        };
    }

    @Override
    public ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener shapeReceiverListener) {
        // Builds a new ShapeVM for every caller. The room keeps no reference to it, so the caller
        // owns it.
        return new ShapeVM(sdkContext, shapeReceiverListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends LPRecorder> T getRecorder() {
        // The cast to the caller's type is unchecked. Asking for the wrong recorder type fails
        // with a ClassCastException where the result is used. Returns null when there is no
        // context or AV manager.
        return sdkContext == null || sdkContext.getAVManager() == null ? null : (T) sdkContext.getAVManager().getRecorder();
    }

    @Override
    public LPPlayer getPlayer() {
        return sdkContext == null || sdkContext.getAVManager() == null ? null : sdkContext.getAVManager().getPlayer();
    }

    /**
     * Applies the stream type to each media id in the player's map at the moment of the call.
     * Streams that appear later are not changed here.
     */
    @Override
    public void setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType streamType) {
        for (String mediaId : getPlayer().getChmUserMediaModel().keySet()) {
            getPlayer().setRemoteVideoStreamType(mediaId, streamType);
        }
    }

    @Override
    public void setOnWebrtcStreamStats(int viewIndex, OnWebrtcStreamStatsListener onWebrtcStatusListener) {
    }

    // ---- signals ----

    @Override
    public Observable<LPResRoomReloadModel> getObservableOfRoomReload() {
        // The room server's typed stream for messages named "room_reload", parsed as
        // LPResRoomReloadModel. The same model type is reused for "webrtc_change" below.
        return sdkContext.getRoomServer().getObservableOf("room_reload", LPResRoomReloadModel.class);
    }

    @Override
    public Observable<LPResRoomReloadModel> getObservableOfWebrtcChange() {
        return sdkContext.getRoomServer().getObservableOf("webrtc_change", LPResRoomReloadModel.class);
    }

    /** Users' videos have no background pictures here, so this never emits. */
    @Override
    public Observable<LPUserModel> getObservableOfVideoCloseBackgroundUrl() {
        return Observable.never();
    }

    @Override
    public Observable<String> getObservableOfMuteAllMicInDualTeacher() {
        return global().getPublishSubjectMuteAllMic();
    }

    @Override
    public Observable<Boolean> getObservableOfPlayMedia() {
        return global().getObservableOfPlayMedia();
    }

    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfDocViewUpdate() {
        return global().getPublishSubjectOfDocViewUpdate();
    }

    @Override
    public Observable<LPPlayerViewUpdateModel> getObservableOfPlayerViewUpdate() {
        return global().getObservableOfPlayerViewUpdate();
    }

    @Override
    public Observable<LPError> getObservableOfKickOutWithError() {
        return global().getObservableOfKickOut();
    }

    @Override
    public Observable<String> getObservableOfKickOut() {
        // Same source as getObservableOfKickOutWithError, reduced to the error's message text.
        return global().getObservableOfKickOut().map(LPError::getMessage);
    }

    /**
     * Emits only from onLogin on reconnects. The first successful launch does not emit here.
     */
    @Override
    public Observable<Integer> getObservableOfReconnected() {
        return reconnectedSubject;
    }

    @Override
    public Observable<Boolean> getObservableOfShareDesktop() {
        return global().getObservableOfShareDesktop();
    }

    @Override
    public Observable<Map<String, String>> getObservableOfAuthPaintColor() {
        return global().getObservableOfAuthPaintColor();
    }

    @Override
    public Observable<LPDisableOtherStuVideoModel> getObservableOfDisableOtherStudentVideoData() {
        return global().getObservableOfDisableOtherStudentVideo();
    }

    @Override
    public Observable<Boolean> getObservableOfDisableOtherStudentVideo() {
        // Reduces each model from the same stream to just its disable flag.
        return global().getObservableOfDisableOtherStudentVideo().map(model -> model.disable);
    }

    @Override
    public Observable<Boolean> getObservableOfPPTVideoSwitch() {
        return global().getObservableOfPPTSwitch();
    }

    @Override
    public Observable<Integer> getObservableOfUserNumberChange() {
        return global().getPublishSubjectUserCount();
    }

    @Override
    public Observable<Integer> getObservableOfClassStart() {
        return global().getPublishSubjectClassStart();
    }

    @Override
    public Observable<Integer> getObservableOfClassEnd() {
        return global().getPublishSubjectClassEnd();
    }

    @Override
    public Observable<Integer> getObservableOfClassSwitch() {
        return global().getPublishSubjectClassSwitch();
    }

    @Override
    public Observable<Long> getObservableOfRealStartTime() {
        return global().getPublishSubjectOfRealStartTime();
    }

    @Override
    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return global().getPublishSubjectAnnouncement();
    }

    @Override
    public Observable<IForbidChatModel> getObservableOfForbidChat() {
        // The identity map only widens the element type to the interface the method returns. The
        // same pattern is used for user in and login conflict.
        return global().getPublishSubjectForbidChatUser().map(model -> model);
    }

    @Override
    public Observable<Boolean> getObservableOfIsSelfChatForbid() {
        return global().getPublishSubjectForbidChatSelf();
    }

    @Override
    public Observable<LPUserModel> getObservableOfUserUpdate() {
        // Unwraps each room server user update to the user model it carries.
        return sdkContext.getRoomServer().getObservableOfUserUpdate().map(update -> update.user);
    }

    @Override
    public Observable<IUserInModel> getObservableOfUserIn() {
        return global().getPublishSubjectUserIn().map(model -> model);
    }

    @Override
    public Observable<String> getObservableOfUserOut() {
        // Emits only the id of each user who leaves. getObservableOfUserOutWithUserModel gives the
        // whole model from the online user view model instead.
        return global().getPublishSubjectUserOut().map(model -> model.userId);
    }

    @Override
    public Observable<IUserModel> getObservableOfUserOutWithUserModel() {
        return getOnlineUserVM().getObservableOfUserOut();
    }

    @Override
    public Observable<LPResRoomForbidListModel> getObservableOfForbidList() {
        return global().getPublishSubjectForbidList();
    }

    @Override
    public Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser() {
        return global().getObservableOfBlockedUser();
    }

    @Override
    public Observable<Boolean> getObservableOfForbidRaiseHand() {
        return global().getObservableOfForbidRaiseHand();
    }

    @Override
    public Observable<LPQuestionPubModel> getObservableOfQuestionPublish() {
        return global().getObservableOfQuestionPublish();
    }

    @Override
    public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return global().getObservableOfQuestionQueue();
    }

    @Override
    public Observable<LPAdminAuthModel> getObservableOfAdminAuth() {
        return global().getObservableOfAdminAuth();
    }

    @Override
    public Observable<ILoginConflictModel> getObservableOfLoginConflict() {
        return global().getPublishSubjectOfLoginConflict().map(model -> model);
    }

    @Override
    public Observable<LPKVModel> getObservableOfBroadcast() {
        return global().getPublishSubjectForBroadcastRev();
    }

    @Override
    public Observable<LPKVModel> getObservableOfBroadcastCache() {
        return global().getPublishSubjectForBroadcastCacheRev();
    }

    /** Gifts sent to the room (sendGift). */
    @Override
    public Observable<IGiftModel> getObservableOfGift() {
        // "gift_receive" messages are parsed into the private GiftModel below, whose field names
        // match what sendGift sends.
        return sdkContext.getRoomServer().getObservableOf("gift_receive", GiftModel.class).map(gift -> gift);
    }

    @Override
    public Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus() {
        return global().getObservableOfForbidAllChatStatus();
    }

    @Override
    public Observable<Boolean> getObservableOfForbidAllAudioStatus() {
        return global().getObservableOfForbidAllAudioSubscribe();
    }

    @Override
    public Observable<Boolean> getObservableOfQuestionForbidStatus() {
        return global().getQuestionForbidStatus();
    }

    @Override
    public Observable<Boolean> getObservableOfCloudRecordStatus() {
        return global().getObservableOfCloudRecordStatus();
    }

    @Override
    public Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus2() {
        return global().getObservableOfCloudRecordStatus2();
    }

    @Override
    public Observable<LPPresenterLossRateModel> getObservableOfLPPresenterLossRate() {
        return global().getObservableOfPresenterLossRate();
    }

    @Override
    public Observable<LPRedPacketModel> getObservableOfRedPacket() {
        return global().getObservableOfRedPacket();
    }

    @Override
    public Observable<String> getObservableOfRedPacketFinish() {
        return global().getObservableOfRedPacketFinish();
    }

    @Override
    public Observable<RedPacketTopList> getObservableOfRedPacketRankList() {
        return global().getObservableOfRedPacketRankList();
    }

    @Override
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        return global().getPublishSubjectOfSpeakInvite();
    }

    @Override
    public Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes() {
        return sdkContext.getRoomServer().getObservableOf("speak_invite_res", LPSpeakInviteConfirmModel.class);
    }

    @Override
    public Observable<LPRandomSelectValueModel> getObservableOfRandomSelect() {
        return sdkContext.getRoomServer().getObservableOf("random_select", LPRandomSelectValueModel.class);
    }

    @Override
    public Observable<Boolean> getObservableOfQuickMuteAllStudentMic() {
        return global().getObservableOfQuickMute();
    }

    @Override
    public Observable<Boolean> getObservableOfH5PPTAuth() {
        return global().getObservableOfH5PPTAuth();
    }

    @Override
    public Observable<LPConstants.RoomLayoutMode> getObservableOfRoomLayoutSwitch() {
        return global().getObservableOfRoomLayoutSwitch();
    }

    @Override
    public Observable<LPInteractionAwardModel> getObservableOfAward() {
        return global().getPublishSubjectOfAward();
    }

    @Override
    public Observable<LPResRoomDebugModel> getObservableOfDebug() {
        return global().getPublishSubjectDebug();
    }

    @Override
    public Observable<LPDivideGroupModel> getObservableOfDivideGroup() {
        return global().getObservableOfDivideGroup();
    }

    @Override
    public Observable<LPDualTeacherStarChangeModel> getDualTeacherUserStarChange() {
        return global().getObservableOfDualTeacherStarChange();
    }

    @Override
    public Observable<LPDualTeacherInteractionModel> getDualTeacherInteractionEffect() {
        return global().getObservableOfDualTeacherInteractionEffect();
    }

    /**
     * A BehaviorSubject, so a new subscriber immediately gets the latest play mode, if the room
     * server has one.
     */
    @Override
    public BehaviorSubject<LPResH5PlayModeChangeModel> getObservableOfH5PlayModeChange() {
        return sdkContext.getRoomServer().getObservableOfPlayMode();
    }

    // ---- state and requests ----

    @Override
    public LPConstants.RoomLayoutMode getRoomLayoutSwitchSubscribe() {
        return global().getRoomLayoutSwitchSubscribe();
    }

    @Override
    public LPPlayerViewUpdateModel getPlayerViewUpdate() {
        return global().getPlayerViewUpdate();
    }

    @Override
    public LPAdminAuthModel getAdminAuth() {
        return global().getAdminAuth();
    }

    @Override
    public LPInteractionAwardModel getAwardValue() {
        return global().getSubjectValueOfAward();
    }

    @Override
    public Map<String, String> getAuthPaintColor() {
        return global().getAuthPaintColor();
    }

    @Override
    public void requestAuthPaintColor(Map<String, String> map) {
        global().requestAuthPaintColor(map);
    }

    @Override
    public boolean hasH5PPTAuth() {
        // TRUE.equals turns a missing or null current value into false.
        return Boolean.TRUE.equals(global().getObservableOfH5PPTAuth().getValue());
    }

    @Override
    public void requestH5PPTAuth(boolean enable) {
        global().requestH5PPTAuth(enable);
    }

    /** A web page's own request, sent to the room as it is. */
    @Override
    public void sendJSCommonRoomRequest(String jsonObjectStr) {
        // The page's JSON text becomes the message body. message_type, if present, names the
        // request and stays inside the body. Without it, the request goes out as
        // "js_common_request".
        JsonObject request = LPJsonUtils.toJsonObject(jsonObjectStr);
        String type = request.has("message_type") ? request.get("message_type").getAsString() : "js_common_request";
        sdkContext.getRoomServer().sendRequest(type, "data", request);
    }

    @Override
    public void setOnRollCallListener(OnPhoneRollCallListener onRollCallListener) {
        global().setOnRollCallListener(onRollCallListener);
    }

    @Override
    public LPError forbidChat(IUserModel userModel, long second) {
        global().forbidSingleChat(userModel, second);
        return null;
    }

    @Override
    public LPError requestForbidAllChat(boolean isForbid) {
        global().requestForbidAllChat(isForbid);
        return null;
    }

    @Override
    public void requestForbidAllAudio(boolean isForbid) {
        global().requestForbidAllAudio(isForbid);
    }

    @Override
    public void requestForbidList() {
        global().requestForbidList();
    }

    @Override
    public void requestForbidRaiseHand(boolean isForbid) {
        global().requestForbidRaiseHand(isForbid);
    }

    @Override
    public boolean getForbidAllChatStatus() {
        // The room-wide chat ban is the TYPE_ALL case of getForbidStatus.
        return global().getForbidAllStatus(LPConstants.LPForbidChatType.TYPE_ALL);
    }

    @Override
    public boolean getForbidAllAudioStatus() {
        return global().getForbidAllAudioStatus();
    }

    @Override
    public boolean getForbidRaiseHandStatus() {
        return global().getForbidRaiseHandStatus();
    }

    @Override
    public boolean getForbidStatus(LPConstants.LPForbidChatType type) {
        return global().getForbidAllStatus(type);
    }

    @Override
    public LPError sendBroadcast(String key, Object broadcastText, boolean cache) {
        return global().sendBroadCast(key, broadcastText, cache);
    }

    @Override
    public LPError requestBroadcastCache(String key) {
        return global().requestBroadcastCache(key);
    }

    @Override
    public LPError changeRoomAnnouncement(int groupId, String content, String link) {
        // Teachers and assistants, of the room or of a group, may change the notice. Anyone else
        // gets error -13 with the localized permission message, and nothing is sent.
        if (!isTeacherOrAssistant() && !isGroupTeacherOrAssistant()) {
            return new LPError(-13, context.getString(R.string.lp_override_role_teacher_or_assistant_has_permission));
        }
        // Sent for whatever groupId the caller passes. The group of the current user is not
        // checked against it.
        sdkContext.getRoomServer().requestNoticeChange(groupId, content, link);
        return null;
    }

    @Override
    public LPError changeRoomAnnouncement(String content, String link) {
        return changeRoomAnnouncement(getGroupId(), content, link);
    }

    @Override
    public void requestAnnouncement() {
        requestAnnouncement(getGroupId());
    }

    @Override
    public void requestAnnouncement(int groupId) {
        sdkContext.getRoomServer().requestNotice(groupId);
    }

    @Override
    public void requestAnnouncement(boolean isGlobal) {
        // Group 0 stands for the whole room here. A global request asks for group 0, and anything
        // else asks for the user's own group.
        requestAnnouncement(isGlobal ? 0 : getGroupId());
    }

    @Override
    public void requestClassStart() {
        // Requests from users who are not teachers or assistants are dropped silently, with no
        // error.
        if (isTeacherOrAssistant()) sdkContext.getRoomServer().requestClassStart();
    }

    @Override
    public void requestClassEnd() {
        if (isTeacherOrAssistant()) sdkContext.getRoomServer().requestClassEnd();
    }

    @Override
    public boolean isClassStarted() {
        return global().isClassStarted();
    }

    /** A trial user grabs no red packets. */
    @Override
    public Observable<LPShortResult> requestRedPacketStudent() {
        // Only the red packet the global view model currently holds can be grabbed. A trial user,
        // or having no packet, gives an error stream with code -36. The packet id must be numeric,
        // because Integer.parseInt throws at the call itself, before any stream exists.
        LPRedPacketModel packet = global().getRedPacket();
        if (isAudition() || packet == null) return Observable.error(new LPException(-36, "no red packet"));
        return webServer.requestRobRedPacket(getRoomId(), Integer.parseInt(packet.id));
    }

    @Override
    public Observable<LPShortResult> requestCloudRedPacketRankList(int count) {
        return webServer.requestRedPacketRankList(getRoomId(), count);
    }

    @Override
    public Observable<LPShortResult> requestCloudRobRedPacket(int redPacketId) {
        // Takes any packet id directly, but still turns trial users away with the same -36 error.
        if (isAudition()) return Observable.error(new LPException(-36, "no red packet"));
        return webServer.requestRobRedPacket(getRoomId(), redPacketId);
    }

    @Override
    public Observable<LPShortResult> requestPublishRedPacket(int redBagType, int totalAmount, int redBagQuantity) {
        return webServer.requestPublishRedPacket(getRoomId(), redBagType, totalAmount, redBagQuantity);
    }

    @Override
    public LPRedPacketModel getRedPacketModel(String packetId) {
        LPRedPacketModel packet = global().getRedPacket();
        // Only the packet currently held can match. Any other id, or no packet at all, gives null.
        return packet != null && packet.id.equals(packetId) ? packet : null;
    }

    @Override
    public void requestRedPacket(LPRedPacketModel redPacketModel) {
        global().requestRedPacket(redPacketModel);
    }

    @Override
    public void requestPlayerViewUpdate(LPPlayerViewUpdateModel model) {
        global().requestPlayerViewUpdate(model);
    }

    @Override
    public boolean disableOtherStudentVideo() {
        // Reads the disable flag from the model that getDisableOtherStudentVideoData returns.
        return global().getDisableOtherStudentVideo().disable;
    }

    @Override
    public LPDisableOtherStuVideoModel getDisableOtherStudentVideoData() {
        return global().getDisableOtherStudentVideo();
    }

    @Override
    public void requestQuestionPub(LPQuestionPubTriggerModel triggerModel) {
        // Goes through the tool box view model, which this call builds if it was not built yet.
        getToolBoxVM().requestQuestionPub(triggerModel);
    }

    @Override
    public LPError loadMoreQuestions() {
        return global().requestPullQuestions();
    }

    @Override
    public boolean isHasMoreQuestions() {
        return global().isHasMoreQuestions();
    }

    @Override
    public LPError sendQuestion(String question) {
        return global().sendQuestion(question);
    }

    @Override
    public void requestKickOutUser(String userNumber) {
        requestKickOutUser(userNumber, false);
    }

    @Override
    public void requestFreeBlockedUser(String userNumber) {
        sdkContext.getRoomServer().sendRequest("blocked_user_free_req", "user_number", userNumber);
    }

    /** isForever: the user may not come back. */
    @Override
    public void requestKickOutUser(String userNumber, boolean isForever) {
        // Both single-argument and dual teacher variants end here. Without isForever, the kick is
        // not permanent.
        global().requestKickOutUser(userNumber, isForever, true);
    }

    @Override
    public void requestDualTeacherKickOutUser(String userNumber) {
        requestKickOutUser(userNumber);
    }

    @Override
    public void requestDualTeacherKickOutUser(String userNumber, boolean isForever) {
        requestKickOutUser(userNumber, isForever);
    }

    @Override
    public LPError requestCloudRecord(boolean isRecord) {
        global().requestCloudRecord(isRecord);
        return null;
    }

    @Override
    public LPError requestCloudRecord(LPConstants.CloudRecordStatus status) {
        global().requestCloudRecord(status);
        return null;
    }

    @Override
    public boolean getCloudRecordStatus() {
        // TRUE.equals makes an unknown recording status read as false.
        return Boolean.TRUE.equals(global().getCloudRecordStatus());
    }

    @Override
    public LPCloudRecordModel.LPRecordValueModel getCloudRecordStatus2() {
        return global().getCloudRecordStatus2();
    }

    @Override
    public boolean isCloudRecord() {
        return getCloudRecordStatus();
    }

    @Override
    public Observable<LPResRoomCloudRecordStartProcessingModel> requestCloudRecordStartProcessing() {
        return global().requestCloudRecordStartProcessing();
    }

    @Override
    public Observable<LPPlaybackProcessStatusModel> requestPlaybackProcessStatus() {
        return webServer.requestPlaybackProcessStatus(getRoomId());
    }

    /**
     * The web API takes the room id as a string here, unlike the playback status request.
     */
    @Override
    public Observable<LPCheckRecordStatusModel> requestIsCloudRecordAllowed() {
        return webServer.requestCheckRecordStatus(String.valueOf(getRoomId()));
    }

    /** Course reports are not made for these rooms: the streams end at once. */
    @Override
    public Observable<LPExpReportTaskModel> requestExpReportTask() {
        return Observable.empty();
    }

    @Override
    public Observable<LPExpReportProgressModel> requestExpReportProgress() {
        // Likewise ends at once without any progress value.
        return Observable.empty();
    }

    /** These rooms have no free call: the stream ends at once. */
    @Override
    public Observable<IFreeCallResultModel> requestFreeCall() {
        return Observable.empty();
    }

    /** Screenshots are not uploaded from these rooms: the stream ends at once. */
    @Override
    public Observable<LPUploadScreenshotResult> uploadScreenshot(String filePath, String roomId, String userNumber,
                                                                String userName, String sessionId, String imageType,
                                                                int width, int height, int quality, String extraInfo) {
        return Observable.empty();
    }

    @Override
    public void sendSpeakInvite(int seconds) {
        // Both invite methods use the same "speak_invite_req" message. This one carries only a
        // time span in seconds, while the other names a target user and sends invite as 1 or 0.
        sdkContext.getRoomServer().sendRequest("speak_invite_req", "seconds", seconds);
    }

    @Override
    public void sendSpeakInviteReq(String targetId, boolean isSpeak) {
        sdkContext.getRoomServer().sendRequest("speak_invite_req", "to", targetId, "invite", isSpeak ? 1 : 0);
    }

    @Override
    public void requestPPTVideoSwitch(boolean isPPT) {
        // Passes the negation of isPPT on. For example, isPPT true sends false to
        // requestPPTVideoSwitch.
        global().requestPPTVideoSwitch(!isPPT);
    }

    @Override
    public boolean getStudentSwitchPPTState() {
        return global().getForbidStudentSwitchPPTState();
    }

    @Override
    public void requestRoomLayoutSwitch(LPConstants.RoomLayoutMode mode) {
        global().requestRoomLayoutSwitch(mode);
    }

    @Override
    public void requestDivideGroup(LPDivideGroupModel type) {
        global().requestDivideGroup(type);
    }

    @Override
    public void sendPresenterUplinkLossRate(LPPresenterLossRateModel model) {
        global().sendPresenterUplinkLossRate(model);
    }

    @Override
    public List<LPDualTeacherStarChangeModel.InterfaceType> getDualTeacherSupportInterfaceType() {
        // Returns a new mutable list of every interface type, so callers may change it without
        // affecting later calls.
        return new ArrayList<>(Arrays.asList(LPDualTeacherStarChangeModel.InterfaceType.values()));
    }

    @Override
    public void requestDualTeacherInteractionEffect(LPConstants.LPDualTeacherInteractionEffect effect, String fromUserId,
                                                    String toUserId) {
        LPDualTeacherInteractionModel model = new LPDualTeacherInteractionModel();
        // The effect is sent by its enum constant's name. The broadcast is sent with cache false,
        // while the star change below is sent with cache true.
        model.effect = effect.name();
        model.fromUserId = fromUserId;
        model.toUserId = toUserId;
        global().sendBroadCast("interaction_effect", model, false);
    }

    @Override
    public void requestDualTeacherUserStarChange(LPDualTeacherStarChangeModel.InterfaceType value, String userNumber) {
        LPDualTeacherStarChangeModel model = new LPDualTeacherStarChangeModel();
        model.type = value;
        model.userNumber = userNumber;
        global().sendBroadCast("user_star_change", model, true);
    }

    @Override
    public void requestMirrorMode(int mode) {
        global().requestMirrorMode(mode);
    }

    @Override
    public void sendGift(float giftCount, int giftId) {
        // The whole current user model goes out as "from", with a fractional count and the gift
        // id. GiftModel reads the same keys back from "gift_receive".
        sdkContext.getRoomServer().sendRequest("gift_send", "from", sdkContext.getCurrentUser(),
                "gift_count", giftCount, "gift_id", giftId);
    }

    @Override
    public void quickMuteAllStudentMic(boolean mute) {
        global().requestQuickMuteAllStudentMic(mute);
    }

    @Override
    public int getCurrentUserCount() {
        return global().getCurrentUserCount();
    }

    @Override
    public void requestAward(String rewardTemplate, String awardNumber, HashMap<String, LPAwardUserInfo> awardInfomaps) {
        // Builds an award value marked "award": from the current user's number, to the awarded
        // user's number, with the per-user award map attached.
        LPInteractionAwardModel.ValueBean award = new LPInteractionAwardModel.ValueBean();
        award.type = "award";
        award.awardType = rewardTemplate;
        award.from = sdkContext.getCurrentUser().getNumber();
        award.to = awardNumber;
        award.recordAwardAll = new LPInteractionAwardModel.RecordAwardAll();
        award.recordAwardAll.recordAward = awardInfomaps;
        // Sent as an "interaction" broadcast with both flags true.
        sdkContext.getRoomServer().requestBroadcastSend("interaction", LPJsonUtils.toJsonObject(award), true, true);
    }

    @Override
    public void requestAward(String awardNumber, HashMap<String, LPAwardUserInfo> awardInfomaps) {
        // Uses an empty reward template.
        requestAward("", awardNumber, awardInfomaps);
    }

    /** A gift as the room relays it. */
    private static class GiftModel extends com.baijiayun.livecore.models.roomresponse.LPResRoomModel implements IGiftModel {
        LPUserModel from;
        @com.google.gson.annotations.SerializedName("gift_id")
        int giftId;
        @com.google.gson.annotations.SerializedName("gift_count")
        float giftCount;

        @Override
        public IUserModel getFrom() {
            return from;
        }

        @Override
        public int getGiftId() {
            return giftId;
        }

        @Override
        public float getGiftCount() {
            return giftCount;
        }
    }
}
