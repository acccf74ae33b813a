/*
 * Declares the toolbox view model contract as an interface only, so the behaviour lives in
 * implementations. Commands go in through the request and submit methods, which take models or
 * plain values. Results come out as RxJava Observables, one getter per result type. A few members
 * return values directly instead: an LPError, a boolean, the current web page info or a map. The
 * lifecycle is bounded by start and destroy.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRacerEndModel;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPAnswerRecordModel;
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

import io.reactivex.Observable;

import java.util.Map;

public interface ToolBoxVM {

    void start();

    void requestOpenWebPage(LPWebPageInfoModel webPageInfoModel);

    void requestQuestionPub(LPQuestionPubTriggerModel triggerModel);

    /**
     * Unlike most request methods here, this one and requestQuestionPullReq return an LPError, so
     * a caller can check the outcome directly instead of only waiting on a stream.
     */
    LPError requestQuestionSend(String questionContent);

    LPError requestQuestionPullReq(LPQuestionPullReqModel liveQuestionReqModel);

    /**
     * This overload adds a usedTime as a long; both overloads report their outcome as a boolean.
     */
    boolean submitAnswers(LPAnswerModel answerModel, long usedTime);

    boolean submitAnswers(LPAnswerModel answerModel);

    void requestAnswerStart(LPAnswerModel answerModel);

    /**
     * Besides the end itself, the caller passes whether the end was automatic and a duration as a
     * long.
     */
    void requestAnswerEnd(boolean isAuto, long duration);

    /**
     * The participant is passed as an IUserModel, the interface type, rather than the concrete
     * LPUserModel that requestAttentionReport takes.
     */
    void requestAnswerRacerParticipate(IUserModel user);

    void requestAnswerRacerStart(int countDown);

    /**
     * isRevoke: the racer is withdrawn rather than ended.
     */
    void requestAnswerRacerEnd(boolean isRevoke);

    void requestAnswerPullReq(String user_number);

    void requestComponentDestroy(LPConstants.ComponentType componentType);

    void requestAttentionReport(boolean isStart, LPUserModel user);

    void requestAttentionDetection(long time);

    void requestAttendtionAlert(LPAttentionAlertModel attentionAlertModel);

    void requestTimerStart(LPTimerModel timerModel);

    void requestTimerRevoke();

    void requestSnippetSubmit(LPSnippetSubmitModel model);

    void requestSnippetParticipate(LPSnippetSubmitModel model);

    void requestSnippetPublish(LPSnippetPublishModel model);

    /**
     * Superseded by the overload below, which carries the pull request in an LPSnippetPullReqModel
     * instead of a bare id string.
     */
    @Deprecated
    void requestSnippetPullReq(String id);

    void requestSnippetPullReq(LPSnippetPullReqModel model);

    void requestSnippetViewUpdate(LPDocViewUpdateModel model);

    /**
     * Takes no argument, unlike requestSnippetViewUpdate, which takes an LPDocViewUpdateModel.
     */
    void requestSnippetViewUpdateCache();

    void requestCommandLottery(String command);

    void requestGroupAward(int awardId, String awardName);

    void requestGroupInfoAward();

    /**
     * Start and pause take the same three values: seconds, a total and an auto-close flag. End
     * takes none.
     */
    void requestBJTimerStart(long seconds, long totalTime, boolean isAutoClose);

    void requestBJTimerPause(long seconds, long totalSeconds, boolean isAutoClose);

    void requestBJTimerEnd();

    /**
     * The roll-call listener is registered through this setter, while roll-call results are
     * delivered through getObservableOfRollCallResult.
     */
    void setOnRollCallListener(OnPhoneRollCallListener onPhoneRollCallListener);

    /**
     * Synchronous counterpart to the Observable below: it returns the current LPWebPageInfoModel
     * rather than a stream of updates.
     */
    LPWebPageInfoModel getWebPageInfo();

    Observable<LPWebPageInfoModel> getObservableOfWebPageInfo();

    Observable<LPQuestionSendModel> getObservableOfQuestionSendRes();

    Observable<LPQuestionPubModel> getObservableOfQuestionPub();

    Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes();

    Observable<LPAnswerModel> getObservableOfAnswerStart();

    Observable<LPAnswerModel> getObservableOfAnswerUpdate();

    Observable<LPAnswerEndModel> getObservableOfAnswerEnd();

    Observable<LPAnswerRacerStartModel> getObservableOfAnswerRacerStart();

    Observable<LPAnswerRacerEndModel> getObservableOfAnswerRacerEnd();

    /**
     * Each emission is a whole map from Object keys to LPAnswerRecordModel values, not one record
     * at a time.
     */
    Observable<Map<Object, LPAnswerRecordModel>> getObservableOfAnswerPullRes();

    Observable<LPAttentionEndModel> getObservableOfAttentionEnd();

    Observable<String> getObservableOfAttentionAlert();

    Observable<LPJsonModel> getObservableOfAttentionDetection();

    Observable<LPTimerModel> getObservableOfTimerStart();

    Observable<LPDataUserModel> getObservableOfTimerRevoke();

    /**
     * Emits a Boolean flag instead of a model, as does getObservableOfBJTimerEnd.
     */
    Observable<Boolean> getObservableOfQuestionForbidStatus();

    Observable<LPSnippetSubmitModel> getObservableOfSnippetSubmit();

    Observable<LPSnippetSubmitModel> getObservableOfSnippetParticipate();

    Observable<LPSnippetPublishModel> getObservableOfSnippetPublish();

    Observable<LPSnippetPullResModel> getObservableOfSnippetPullRes();

    Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdate();

    Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdateCache();

    Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart();

    Observable<LPLotteryResultModel> getObservableOfLottery();

    Observable<LPGroupAwardModel> getObservableOfGroupAward();

    Observable<LPGroupInfoAwardModel> getObservableOfGroupInfoAward();

    /**
     * Start and pause both emit LPBJTimerModel, so subscribers tell them apart by which Observable
     * they subscribed to.
     */
    Observable<LPBJTimerModel> getObservableOfBJTimerStart();

    Observable<LPBJTimerModel> getObservableOfBJTimerPause();

    Observable<Boolean> getObservableOfBJTimerEnd();

    Observable<LPComponentDestroyModel> getObservableOfComponentDestroy();

    Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult();

    /**
     * Unlike the getObservableOf getters, this one takes arguments, and the outcome of sending the
     * lottery result comes back through the returned Observable of LPShortResult.
     */
    Observable<LPShortResult> sendLotteryResult(long lotteryId, String lotteryCode, String winnerInfo);

    /**
     * Returned directly as a map from Integer to Integer rather than wrapped in an Observable.
     */
    Map<Integer, Integer> getAwardGroupMap();

    /**
     * duration: the seconds the users have to answer the roll call.
     */
    void startRollCall(long duration);

    void destroy();

}
