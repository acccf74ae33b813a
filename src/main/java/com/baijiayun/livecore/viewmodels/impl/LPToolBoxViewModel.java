/*
 * Offers the room's classroom tools as request methods and streams, and keeps no state of its own.
 * A request either goes to the global view model or becomes a signalling message through
 * server().sendRequest. sendRequest takes a message type followed by alternating keys and values.
 * A stream either comes from the global view model or from server().getObservableOf, which picks
 * incoming messages of one type and parses them into the given class. Both helpers look up the
 * context on every call.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.LPRoomServerImpl;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRacerEndModel;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPAnswerRecordModel;
import com.baijiayun.livecore.models.LPAnswerSheetModel;
import com.baijiayun.livecore.models.LPAttentionAlertModel;
import com.baijiayun.livecore.models.LPAttentionEndModel;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPDataUserModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPGroupAwardModel;
import com.baijiayun.livecore.models.LPGroupInfoAwardModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPubTriggerModel;
import com.baijiayun.livecore.models.LPQuestionPullReqModel;
import com.baijiayun.livecore.models.LPQuestionPullResModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.LPSnippetPublishModel;
import com.baijiayun.livecore.models.LPSnippetPullReqModel;
import com.baijiayun.livecore.models.LPSnippetPullResModel;
import com.baijiayun.livecore.models.LPSnippetSubmitModel;
import com.baijiayun.livecore.models.LPTimerModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The room's tools. The answer sheet, timers, web page and awards go through the room's global
 * view model; the other tools are messages of the room server that reach everyone in the room.
 * A trial user gets no answers (the global view model filters them).
 */
public class LPToolBoxViewModel extends LPBaseViewModel implements ToolBoxVM {

    public LPToolBoxViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    /**
     * Looked up on every call rather than stored, so it always reflects the context's current view
     * model.
     */
    private LPGlobalViewModel global() {
        return getLPSDKContext().getGlobalVM();
    }

    private LPRoomServerImpl server() {
        return getLPSDKContext().getRoomServer();
    }

    /**
     * Nothing to start here; every stream is built when it is asked for.
     */
    @Override
    public void start() {
    }

    @Override
    public void requestOpenWebPage(LPWebPageInfoModel webPageInfoModel) {
        global().requestOpenWebPage(webPageInfoModel);
    }

    @Override
    public void requestQuestionPub(LPQuestionPubTriggerModel triggerModel) {
        // The keys follow the message type in pairs: id, status and content, each with its value.
        server().sendRequest("question_pub_req", "id", triggerModel.id, "status", triggerModel.status,
                "content", triggerModel.content);
    }

    @Override
    public LPError requestQuestionSend(String questionContent) {
        // The global view model checks the question and returns its LPError.
        return global().sendQuestion(questionContent);
    }

    @Override
    public LPError requestQuestionPullReq(LPQuestionPullReqModel model) {
        // The request goes out without a local check, so this always returns null.
        server().requestQuestionPullReq(model);
        return null;
    }

    @Override
    public boolean submitAnswers(LPAnswerModel answerModel, long usedTime) {
        return global().submitAnswers(answerModel, usedTime);
    }

    @Override
    public boolean submitAnswers(LPAnswerModel answerModel) {
        // A used time of 0 is passed when the caller has no timing.
        return submitAnswers(answerModel, 0);
    }

    @Override
    public void requestAnswerStart(LPAnswerModel answerModel) {
        // Copies the fields a sheet needs into a new LPAnswerSheetModel. A null description
        // becomes an empty string.
        LPAnswerSheetModel sheet = new LPAnswerSheetModel();
        sheet.options = answerModel.options;
        sheet.isJudgement = answerModel.isJudgement();
        sheet.countDownTime = answerModel.duration;
        sheet.startCountDownTime = answerModel.timeStart;
        sheet.description = answerModel.getDescription() == null ? "" : answerModel.getDescription();
        global().requestAnswerSheetStart(sheet);
    }

    @Override
    public void requestAnswerEnd(boolean isAuto, long duration) {
        global().requestAnswerSheetEnd();
    }

    @Override
    public void requestAnswerRacerParticipate(IUserModel user) {
        // Any IUserModel is turned into an LPUserModel before it is sent.
        server().sendRequest("answer_racer_participate", "user", LPUserModel.newLPUserModel(user));
    }

    @Override
    public void requestAnswerRacerStart(int countDown) {
        server().sendRequest("answer_racer_start", "count_down", countDown);
    }

    @Override
    public void requestAnswerRacerEnd(boolean isRevoke) {
        server().sendRequest("answer_racer_end", "is_revoke", isRevoke);
    }

    @Override
    public void requestAnswerPullReq(String userNumber) {
        server().requestAnswerPullReq(userNumber);
    }

    @Override
    public void requestComponentDestroy(LPConstants.ComponentType componentType) {
        global().requestComponentDestroy(componentType);
    }

    @Override
    public void requestAttentionReport(boolean isStart, LPUserModel user) {
        // Attention messages carry a flag or a time, plus a user where there is one. For an alert,
        // only its content reaches subscribers of getObservableOfAttentionAlert.
        server().sendRequest("attention_report", "start", isStart, "user", user);
    }

    @Override
    public void requestAttentionDetection(long time) {
        server().sendRequest("attention_detection", "time", time);
    }

    @Override
    public void requestAttendtionAlert(LPAttentionAlertModel attentionAlertModel) {
        server().sendRequest("attention_alert", "content", attentionAlertModel.content, "user", attentionAlertModel.user);
    }

    @Override
    public void requestTimerStart(LPTimerModel timerModel) {
        global().requestTimerStart(timerModel);
    }

    @Override
    public void requestTimerRevoke() {
        global().requestTimerRevoke();
    }

    @Override
    public void requestSnippetSubmit(LPSnippetSubmitModel model) {
        // Submit and participate send the same three fields under different message types. Each
        // type has its own stream below.
        server().sendRequest("snippet_submit", "id", model.id, "user", model.user, "content", model.content);
    }

    @Override
    public void requestSnippetParticipate(LPSnippetSubmitModel model) {
        server().sendRequest("snippet_participate", "id", model.id, "user", model.user, "content", model.content);
    }

    @Override
    public void requestSnippetPublish(LPSnippetPublishModel model) {
        server().sendRequest("snippet_publish", "id", model.id, "content", model.content, "status", model.status);
    }

    @Override
    public void requestSnippetPullReq(String id) {
        LPSnippetPullReqModel model = new LPSnippetPullReqModel();
        model.id = id;
        requestSnippetPullReq(model);
    }

    @Override
    public void requestSnippetPullReq(LPSnippetPullReqModel model) {
        server().sendRequest("snippet_pull_req", "id", model.id, "user_number", model.userNumber);
    }

    @Override
    public void requestSnippetViewUpdate(LPDocViewUpdateModel model) {
        // Sent as a broadcast under the snippet_view_update key, the same key that
        // requestSnippetViewUpdateCache asks the cache for.
        global().sendBroadCast("snippet_view_update", model, true);
    }

    @Override
    public void requestSnippetViewUpdateCache() {
        global().requestBroadcastCache("snippet_view_update");
    }

    @Override
    public void requestCommandLottery(String command) {
        server().sendRequest("command_lottery_req", "command", command);
    }

    @Override
    public void requestGroupAward(int awardId, String awardName) {
        // The group id comes from the context, so the award goes to the caller's current group.
        server().sendRequest("group_award_req", "award_id", awardId, "award_name", awardName,
                "group", getLPSDKContext().getGroupId());
    }

    @Override
    public void requestGroupInfoAward() {
        server().requestGroupInfoAward();
    }

    @Override
    public void requestBJTimerStart(long seconds, long totalTime, boolean isAutoClose) {
        // All three BJ timer requests send one message shape, told apart by action. The three BJ
        // timer streams filter on that action.
        global().requestBJTimer(timer("start", seconds, totalTime, isAutoClose));
    }

    @Override
    public void requestBJTimerPause(long seconds, long totalSeconds, boolean isAutoClose) {
        global().requestBJTimer(timer("pause", seconds, totalSeconds, isAutoClose));
    }

    @Override
    public void requestBJTimerEnd() {
        // End sends zeros and no auto close. getObservableOfBJTimerEnd reads only the action.
        global().requestBJTimer(timer("end", 0, 0, false));
    }

    /**
     * Builds the shared timer message. Only the actions start, pause and end reach one of the
     * filtered streams.
     */
    private static LPBJTimerModel timer(String action, long current, long total, boolean isAutoClose) {
        LPBJTimerModel model = new LPBJTimerModel();
        model.action = action;
        model.current = current;
        model.total = total;
        model.isAutoClose = isAutoClose;
        return model;
    }

    @Override
    public void setOnRollCallListener(OnPhoneRollCallListener onPhoneRollCallListener) {
        // The listener is kept by the global view model, not here.
        global().setOnRollCallListener(onPhoneRollCallListener);
    }

    @Override
    public LPWebPageInfoModel getWebPageInfo() {
        // Returns the current value once; getObservableOfWebPageInfo gives later changes.
        return global().getWebPageInfo();
    }

    @Override
    public Observable<LPWebPageInfoModel> getObservableOfWebPageInfo() {
        return global().getObservableOfWebPageInfo();
    }

    @Override
    public Observable<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        // Replies to sent and pulled questions come straight from the room server. Published
        // questions come through the global view model.
        return server().getObservableOfQuestionSendRes();
    }

    @Override
    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        return global().getObservableOfQuestionPublish();
    }

    @Override
    public Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        return server().getObservableOfQuestionPullRes();
    }

    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        // Merges both answer-start sources into one stream, then drops every start while the
        // context reports audition.
        return global().getObservableOfAnswerStart().mergeWith(global().getPublishSubjectOfAnswerStart())
                .filter(model -> !getLPSDKContext().isAudition());
    }

    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerUpdate() {
        return global().getObservableOfAnswerUpdate();
    }

    @Override
    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        // Ends are merged from both sources but not filtered. An auditing user still gets the end
        // of a sheet whose start was dropped.
        return global().getObservableOfAnswerEnd().mergeWith(global().getPublishSubjectOfAnswerEnd());
    }

    @Override
    public Observable<LPAnswerRacerStartModel> getObservableOfAnswerRacerStart() {
        // The type string matches the one sent by requestAnswerRacerStart, so starts sent by
        // anyone in the room arrive here.
        return server().getObservableOf("answer_racer_start", LPAnswerRacerStartModel.class);
    }

    @Override
    public Observable<LPAnswerRacerEndModel> getObservableOfAnswerRacerEnd() {
        return server().getObservableOf("answer_racer_end", LPAnswerRacerEndModel.class);
    }

    @Override
    public Observable<Map<Object, LPAnswerRecordModel>> getObservableOfAnswerPullRes() {
        return global().getObservableOfAnswerPullRes();
    }

    @Override
    public Observable<LPAttentionEndModel> getObservableOfAttentionEnd() {
        return server().getObservableOf("attention_end", LPAttentionEndModel.class);
    }

    @Override
    public Observable<String> getObservableOfAttentionAlert() {
        // Only the alert's content text is passed on.
        return server().getObservableOf("attention_alert", LPAttentionAlertModel.class).map(alert -> alert.content);
    }

    @Override
    public Observable<LPJsonModel> getObservableOfAttentionDetection() {
        return server().getObservableOf("attention_detection", LPJsonModel.class);
    }

    @Override
    public Observable<LPTimerModel> getObservableOfTimerStart() {
        return global().getObservableOfTimerStart();
    }

    @Override
    public Observable<LPDataUserModel> getObservableOfTimerRevoke() {
        return global().getObservableOfTimerRevoke();
    }

    @Override
    public Observable<Boolean> getObservableOfQuestionForbidStatus() {
        return global().getQuestionForbidStatus();
    }

    @Override
    public Observable<LPSnippetSubmitModel> getObservableOfSnippetSubmit() {
        return server().getObservableOf("snippet_submit", LPSnippetSubmitModel.class);
    }

    @Override
    public Observable<LPSnippetSubmitModel> getObservableOfSnippetParticipate() {
        return server().getObservableOf("snippet_participate", LPSnippetSubmitModel.class);
    }

    @Override
    public Observable<LPSnippetPublishModel> getObservableOfSnippetPublish() {
        return server().getObservableOf("snippet_publish", LPSnippetPublishModel.class);
    }

    @Override
    public Observable<LPSnippetPullResModel> getObservableOfSnippetPullRes() {
        return server().getObservableOf("snippet_pull_res", LPSnippetPullResModel.class);
    }

    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdate() {
        return global().getPublishSubjectOfSnippetViewUpdate();
    }

    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdateCache() {
        return global().getPublishSubjectOfSnippetViewUpdateCache();
    }

    @Override
    public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart() {
        return global().getObservableOfCommandLotteryStart();
    }

    @Override
    public Observable<LPLotteryResultModel> getObservableOfLottery() {
        return server().getObservableOf("lottery_result", LPLotteryResultModel.class);
    }

    @Override
    public Observable<LPGroupAwardModel> getObservableOfGroupAward() {
        return global().getObservableOfGroupAward();
    }

    @Override
    public Observable<LPGroupInfoAwardModel> getObservableOfGroupInfoAward() {
        return global().getObservableOfGroupInfoAward();
    }

    @Override
    public Observable<LPBJTimerModel> getObservableOfBJTimerStart() {
        // Each BJ timer stream is a filtered view of one shared stream. A message with any other
        // action is dropped by all three.
        return global().getObservableOfBJTimer().filter(timer -> "start".equals(timer.action));
    }

    @Override
    public Observable<LPBJTimerModel> getObservableOfBJTimerPause() {
        return global().getObservableOfBJTimer().filter(timer -> "pause".equals(timer.action));
    }

    @Override
    public Observable<Boolean> getObservableOfBJTimerEnd() {
        // Emits true for each end and carries none of the timer's values.
        return global().getObservableOfBJTimer().filter(timer -> "end".equals(timer.action)).map(timer -> true);
    }

    @Override
    public Observable<LPComponentDestroyModel> getObservableOfComponentDestroy() {
        return global().getObservableOfComponentDestroy();
    }

    @Override
    public Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult() {
        return server().getObservableOf("roll_call_result", LPRoomRollCallResultModel.class);
    }

    @Override
    public Observable<LPShortResult> sendLotteryResult(long lotteryId, String lotteryCode, String winnerInfo) {
        // Goes through the web API rather than the room server, for this room's id.
        return getLPSDKContext().getWebServer().sendLotteryResult(getLPSDKContext().getRoomInfo().roomId,
                lotteryId, lotteryCode, winnerInfo);
    }

    @Override
    public Map<Integer, Integer> getAwardGroupMap() {
        return global().getAwardGroupMap();
    }

    @Override
    public void startRollCall(long duration) {
        // Results come back as roll_call_result messages on getObservableOfRollCallResult.
        server().sendRequest("roll_call", "duration", duration);
    }

    @Override
    public void destroy() {
        // Only the base cleanup runs. This class adds no subscriptions of its own.
        super.destroy();
    }
}
