/*
 * Wraps one web socket to the room server in typed request methods and typed message streams.
 * Outgoing requests are built as JSON objects, either from key/value pairs or from a serialized
 * model, and are stamped with their message type before sending. Incoming messages are routed by
 * type. The first stream asked for a type registers one parser for it and shares a PublishSubject
 * with every later caller, so subscribers get only the messages that arrive after they subscribe.
 * The stored login request is resent on every Connected state, and every connection state, with
 * failures mapped to Offline, is republished on one stream.
 */
package com.baijiayun.livecore;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPGroupAwardModel;
import com.baijiayun.livecore.models.LPGroupInfoAwardModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPullReqModel;
import com.baijiayun.livecore.models.LPQuestionPullResModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPSurveyAnswerModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomAnswerSendModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomStudentAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResH5PlayModeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCloudRecordStartProcessingModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidChatAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPresenterChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPreviousSurveyModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomQuestionForbidModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomRollCallModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomSpeakQueueModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStudentPPTAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomSurveyReceiveModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomSurveyStatisticWrapModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserCountModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserStateModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiayun.livecore.network.LPWSServer;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The room server: a web socket whose messages carry a message_type. Requests go out as
 * "*_req" messages (or the name of the broadcast), and each getObservableOf... stream gives the
 * messages of one type, parsed into its model. The socket logs in with the room's token and the
 * user once it is open, and again after every reconnect.
 */
public class LPRoomServerImpl extends LPWSServer {

    /**
     * One subject per message type, filled on demand by on(). ConcurrentHashMap with putIfAbsent
     * lets concurrent first requests for a type agree on a single subject.
     */
    private final Map<String, PublishSubject<Object>> subjects = new ConcurrentHashMap<>();
    /**
     * A BehaviorSubject replays the latest play mode to each new subscriber. Nothing in this class
     * feeds it; its getter hands out the subject itself, so others push into it.
     */
    private final BehaviorSubject<LPResH5PlayModeChangeModel> playModeSubject = BehaviorSubject.create();
    /**
     * Carries every socket state change, plus Offline for failures. It does not replay, so a late
     * subscriber does not learn the current state until the next change.
     */
    private final PublishSubject<BJWebSocketClient.State> stateSubject = PublishSubject.create();
    /**
     * Null until login; from then on it is sent on each Connected state.
     */
    private JsonObject loginRequest;

    /**
     * Only sets the address; nothing connects until login is called.
     */
    public LPRoomServerImpl(String address) {
        super();
        setAddress(address);
    }

    @Override
    protected String getWSServerName() {
        return "RoomServer";
    }

    /** Connects and logs in as the user of the room, with the room's token. */
    public void login(long roomId, String token, LPUserModel user) {
        // The request is built and kept before connect, so the first Connected state can send it;
        // calling login again replaces it.
        loginRequest = new JsonObject();
        loginRequest.addProperty("room_id", roomId);
        loginRequest.addProperty("token", token);
        loginRequest.add("user", LPJsonUtils.gson.toJsonTree(user));
        connect();
    }

    @Override
    public void onStateChanged(BJWebSocketClient client, BJWebSocketClient.State state) {
        // The login request is sent before subscribers hear of the Connected state, and again
        // after every reconnect.
        if (state == BJWebSocketClient.State.Connected && loginRequest != null) {
            send("login_req", loginRequest);
        }
        stateSubject.onNext(state);
    }

    @Override
    public void onFailure(BJWebSocketClient client, Throwable throwable) {
        // Failures carry no state of their own, so they are reported as Offline; the throwable is
        // not passed on.
        stateSubject.onNext(BJWebSocketClient.State.Offline);
    }

    public Observable<BJWebSocketClient.State> getObservableOfConnectionState() {
        return stateSubject;
    }

    /** The messages of one type, parsed into clazz; for the types no method below names. */
    public <T> Observable<T> getObservableOf(String messageType, Class<T> clazz) {
        // Goes through the same cache as the named getters, so it shares their subject when the
        // type matches one of theirs.
        return on(messageType, clazz);
    }

    /** Sends a message of a type no method below names, with its keys and values. */
    public void sendRequest(String messageType, Object... keyValues) {
        // Keys and values alternate as in the varargs send below.
        send(messageType, keyValues);
    }

    /**
     * Creates the subject for a type on first use and registers one parser for it. Later calls for
     * the same type return that subject whatever class they pass, so the first class asked for
     * decides how the type is parsed. If two threads race, putIfAbsent lets only one created
     * subject in; the loser gets the winner's subject and registers nothing, so each type has
     * exactly one listener.
     */
    @SuppressWarnings("unchecked")
    private <T> Observable<T> on(String messageType, Class<T> clazz) {
        PublishSubject<Object> subject = subjects.get(messageType);
        if (subject == null) {
            PublishSubject<Object> created = PublishSubject.create();
            subject = subjects.putIfAbsent(messageType, created);
            if (subject == null) {
                subject = created;
                registerResponseListenerAndModel(clazz, new OnResponseModelListener<T>() {
                    @Override
                    public void onResponseModel(T model) {
                        // Pushes into created, the same object that was stored in the map.
                        created.onNext(model);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                }, messageType);
            }
        }
        // The cast holds only while every caller of a type passes the class the first caller
        // passed.
        return (Observable<T>) subject;
    }

    private void send(String messageType, JsonObject message) {
        // Stamps the type onto the object the caller passed; models converted with toJsonObject
        // get it added alongside their own keys.
        message.addProperty(LP_WS_KEY_MESSAGE_TYPE, messageType);
        wsClient.sendMessage(LPJsonUtils.toString(message));
    }

    /**
     * Builds the message from alternating key, value pairs, each value serialized by Gson. Keys
     * must be Strings or the cast throws. With no pairs the message carries only its type. A call
     * whose second argument is a JsonObject picks the overload above instead, since Java tries
     * non-varargs overloads first.
     */
    private void send(String messageType, Object... keyValues) {
        JsonObject message = new JsonObject();
        // The bound i + 1 < length drops an odd last key: for (a, 1, b), i = 0 reads a and 1, then
        // i = 2 fails 3 < 3, so only a is sent.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            message.add((String) keyValues[i], LPJsonUtils.gson.toJsonTree(keyValues[i + 1]));
        }
        send(messageType, message);
    }

    // ---- login, users ----

    public Observable<LPResRoomLoginModel> getObservableOfLogin() {
        return on("login_res", LPResRoomLoginModel.class);
    }

    public Observable<LPResRoomLoginConflictModel> getObservableOfLoginConfict() {
        return on("login_conflict", LPResRoomLoginConflictModel.class);
    }

    public Observable<LPResRoomUserInModel> getObservableOfUserIn() {
        return on("user_in", LPResRoomUserInModel.class);
    }

    public Observable<LPResRoomUserOutModel> getObservableOfUserOut() {
        return on("user_out", LPResRoomUserOutModel.class);
    }

    public Observable<LPResRoomUserCountModel> getObservableOfUserCountChange() {
        return on("user_count_change", LPResRoomUserCountModel.class);
    }

    /**
     * Asks for count more users; the list arrives on user_more_res.
     */
    public void requestUserMore(int count) {
        send("user_more_req", "count", count);
    }

    public Observable<LPResRoomUserListModel> getObservableOfUserMore() {
        return on("user_more_res", LPResRoomUserListModel.class);
    }

    /**
     * The user goes out whole under user; user_update messages parse into the same model as
     * user_in.
     */
    public void requestUserUpdate(LPUserModel user) {
        send("user_update_req", "user", user);
    }

    public Observable<LPResRoomUserInModel> getObservableOfUserUpdate() {
        return on("user_update", LPResRoomUserInModel.class);
    }

    /**
     * Asks by user number rather than user id; the answer arrives on user_state_res.
     */
    public void requestUserState(String userNumber) {
        send("user_state_req", "user_number", userNumber);
    }

    public Observable<LPResRoomUserStateModel> getObservableOfUserState() {
        return on("user_state_res", LPResRoomUserStateModel.class);
    }

    /**
     * notice and tip go out as JSON booleans next to the user number.
     */
    public void requestKickOutUser(String userNumber, boolean isNotice, boolean isTip) {
        send("kickout_req", "user_number", userNumber, "notice", isNotice, "tip", isTip);
    }

    public Observable<LPResRoomDebugModel> getObservableOfCommandReceive() {
        return on("command_receive", LPResRoomDebugModel.class);
    }

    // ---- class ----

    public void requestClassStart() {
        // Sends only the message type; the start itself arrives as class_start.
        send("class_start_req");
    }

    public void requestClassEnd() {
        send("class_end_req");
    }

    public Observable<LPResRoomModel> getObservableOfClassStart() {
        return on("class_start", LPResRoomModel.class);
    }

    public Observable<LPResRoomModel> getObservableOfClassEnd() {
        return on("class_end", LPResRoomModel.class);
    }

    public Observable<LPResRoomModel> getObservableOfClassSwitch() {
        return on("class_switch", LPResRoomModel.class);
    }

    /**
     * Both times go out as the longs given; no unit is converted here.
     */
    public void sendClassTime(long startTime, long endTime) {
        send("class_time_req", "start_time", startTime, "end_time", endTime);
    }

    /**
     * start is sent as status 1 or 0; userType and params are serialized by Gson as given.
     */
    public void requestRecordCourse(boolean start, LPConstants.LPUserType userType, Map<String, Object> params) {
        send("cloud_record_req", "status", start ? 1 : 0, "user_type", userType, "params", params);
    }

    public void requestRecordCourse(LPConstants.CloudRecordStatus status, LPConstants.LPUserType userType, Map<String, Object> params) {
        // Only Recording counts as a start; every other status sends status 0.
        requestRecordCourse(status == LPConstants.CloudRecordStatus.Recording, userType, params);
    }

    public void requestCloudRecordStartProcessing() {
        send("cloud_record_start_processing_req");
    }

    public Observable<LPResRoomCloudRecordStartProcessingModel> getObservableOfCloudRecordStartProcessing() {
        return on("cloud_record_start_processing_res", LPResRoomCloudRecordStartProcessingModel.class);
    }

    // ---- notice ----

    public void requestNotice(int group) {
        // The notice arrives on notice_res, and later edits arrive on notice_change.
        send("notice_req", "group", group);
    }

    public void requestNoticeChange(int group, String content, String link) {
        send("notice_change_req", "group", group, "content", content, "link", link);
    }

    public Observable<LPResRoomNoticeModel> getObservableOfNotice() {
        return on("notice_res", LPResRoomNoticeModel.class);
    }

    public Observable<LPResRoomNoticeModel> getObservableOfNoticeChange() {
        return on("notice_change", LPResRoomNoticeModel.class);
    }

    // ---- broadcasts ----

    /** value is sent to everyone in the room; cache keeps it as the key's state for later comers. */
    public void requestBroadcastSend(String key, JsonElement value, boolean cache, boolean isGlobal) {
        // value is already a JsonElement, so Gson keeps it as the tree it is; isGlobal goes out
        // under the key global.
        send("broadcast_send", "key", key, "value", value, "cache", cache, "global", isGlobal);
    }

    /**
     * Asks for the cached value of key; the answer arrives on broadcast_cache_res.
     */
    public void requestBroadcastCache(String key) {
        send("broadcast_cache_req", "key", key);
    }

    public Observable<LPJsonModel> getObservableOfBroadcastReceive() {
        return on("broadcast_receive", LPJsonModel.class);
    }

    public Observable<LPJsonModel> getObservableOfBroadcastCache() {
        return on("broadcast_cache_res", LPJsonModel.class);
    }

    /**
     * Same shape as broadcast_send but under the custom_cast types, so its messages reach only the
     * custom cast streams.
     */
    public void requestCustomCastSend(String key, JsonElement value, boolean cache, boolean isGlobal) {
        send("custom_cast_send", "key", key, "value", value, "cache", cache, "global", isGlobal);
    }

    public void requestCustomCastCache(String key) {
        send("custom_cast_cache_req", "key", key);
    }

    public Observable<LPJsonModel> getObservableOfCustomCastReceive() {
        return on("custom_cast_receive", LPJsonModel.class);
    }

    public Observable<LPJsonModel> getObservableOfCustomCastCache() {
        return on("custom_cast_cache_res", LPJsonModel.class);
    }

    /** The documents' play mode; the room also pushes cached changes into it. */
    public BehaviorSubject<LPResH5PlayModeChangeModel> getObservableOfPlayMode() {
        // Typed as BehaviorSubject, so callers can push into it as well as read its latest value.
        return playModeSubject;
    }

    // ---- chat rules ----

    public void requestForbidChat(LPUserModel from, LPUserModel to, long duration) {
        // Unlike the chat server's request of the same type, this one carries no room id.
        send("message_forbid_req", "from", from, "to", to, "duration", duration);
    }

    public Observable<LPRoomForbidChatModel> getObservableOfForbidChat() {
        return on("message_forbid", LPRoomForbidChatModel.class);
    }

    /**
     * duration is an int here but a long in requestForbidChat.
     */
    public void requestForbidAll(LPUserModel from, int group, int duration) {
        send("message_forbid_all_req", "from", from, "group", group, "duration", duration);
    }

    public Observable<LPResRoomForbidAllModel> getObservableOfForbidAll() {
        return on("message_forbid_all", LPResRoomForbidAllModel.class);
    }

    /**
     * Asks for the current forbid-all state of group; the answer arrives on
     * message_forbid_all_state_res.
     */
    public void requestForbidChatAll(int group) {
        send("message_forbid_all_state_req", "group", group);
    }

    public Observable<LPResRoomForbidChatAllModel> getObservableOfForbidChatAll() {
        return on("message_forbid_all_state_res", LPResRoomForbidChatAllModel.class);
    }

    public void requestForbidList() {
        send("message_forbid_list_req");
    }

    public Observable<LPResRoomForbidListModel> getObservableOfForbidList() {
        return on("message_forbid_list_res", LPResRoomForbidListModel.class);
    }

    public Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser() {
        return on("blocked_user_res", LPResRoomBlockedUserModel.class);
    }

    // ---- speaking ----

    public void requestSpeakApply(LPUserModel user) {
        // Sends the whole user; replies arrive on speak_apply_res, parsed as a media model.
        send("speak_apply_req", "user", user);
    }

    public Observable<LPMediaModel> getObservableOfSpeakApply() {
        return on("speak_apply_res", LPMediaModel.class);
    }

    /** An answer to a raised hand (or the user's own hand put down, or his speaking closed). */
    public void requestSpeakResponse(LPUserModel to, boolean speak, String senderUserId) {
        // speak true maps to the Free speak state and false to Limit, and the enum goes out as
        // Gson serializes it.
        send("speak_response_req", "user", to,
                "speak_state", speak ? LPConstants.LPSpeakState.Free : LPConstants.LPSpeakState.Limit,
                "sender_user_id", senderUserId);
    }

    public Observable<LPMediaModel> getObservableOfSpeakResponse() {
        return on("speak_response_res", LPMediaModel.class);
    }

    public void requestSpeakQueue() {
        // The queue arrives on speak_queue_res.
        send("speak_queue_req");
    }

    public Observable<LPResRoomSpeakQueueModel> getObservableOfSpeakQueue() {
        return on("speak_queue_res", LPResRoomSpeakQueueModel.class);
    }

    public void requestMediaPublish(LPMediaModel media) {
        // The media model becomes the message body, and it goes out under media_publish, the same
        // type getObservableOfMedia listens to.
        JsonObject message = LPJsonUtils.toJsonObject(media);
        send("media_publish", message);
    }

    public Observable<LPMediaModel> getObservableOfMedia() {
        return on("media_publish", LPMediaModel.class);
    }

    public Observable<LPMediaModel> getObservableOfMediaRepublish() {
        return on("media_republish", LPMediaModel.class);
    }

    public void requestPresenterChange(String presenterId) {
        // Sent and received under one type name, with the new presenter's id under presenter.
        send("presenter_change", "presenter", presenterId);
    }

    public Observable<LPResRoomPresenterChangeModel> getObservableOfPresenterChange() {
        return on("presenter_change", LPResRoomPresenterChangeModel.class);
    }

    /**
     * An invitation is an incoming speak_invite_req; the answer goes back through
     * sendSpeakInviteRes.
     */
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        return on("speak_invite_req", LPSpeakInviteModel.class);
    }

    public void sendSpeakInviteRes(int response) {
        // response is sent as a raw int under invite.
        send("speak_invite_res", "invite", response);
    }

    // ---- roll call, quiz, answers, questions ----

    public Observable<LPResRoomRollCallModel> getObservableOfRollCall() {
        return on("roll_call", LPResRoomRollCallModel.class);
    }

    public void responseRollCall() {
        // Replies to a roll call with a message that has no body besides its type.
        send("roll_call_res");
    }

    public void endRollCall() {
        send("roll_call_finish");
    }

    public void sendQuizReq(String userNumber) {
        send("quiz_req", "user_number", userNumber);
    }

    public Observable<LPJsonModel> getObservableOfQuizRes() {
        return on("quiz_res", LPJsonModel.class);
    }

    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return on("answer_sheet_start", LPAnswerModel.class);
    }

    public Observable<LPAnswerModel> getObservableOfAnswerUpdate() {
        return on("answer_sheet_update", LPAnswerModel.class);
    }

    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        return on("answer_sheet_end", LPAnswerEndModel.class);
    }

    public void requestAnswerPullReq(String userNumber) {
        send("answer_sheet_pull_req", "user_number", userNumber);
    }

    public Observable<LPJsonModel> getObservableOfAnswerPullRes() {
        return on("answer_sheet_pull_res", LPJsonModel.class);
    }

    public void sendAnswerResponse(LPReRoomAnswerSendModel model, String fromUserId, String toUserId) {
        // from and to are added after the model's own keys, so they replace any keys of the same
        // name.
        JsonObject message = LPJsonUtils.toJsonObject(model);
        message.addProperty("from", fromUserId);
        message.addProperty("to", toUserId);
        send("answer_sheet_submit", message);
    }

    public void requestQuestionSend(String content) {
        send("question_send_req", "content", content);
    }

    public Observable<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        return on("question_send_res", LPQuestionSendModel.class);
    }

    /**
     * The whole request model becomes the message body.
     */
    public void requestQuestionPullReq(LPQuestionPullReqModel model) {
        send("question_pull_req", LPJsonUtils.toJsonObject(model));
    }

    public Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        return on("question_pull_res", LPQuestionPullResModel.class);
    }

    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        return on("question_pub", LPQuestionPubModel.class);
    }

    public Observable<LPResRoomQuestionForbidModel> getObservableOfQuestionForbidRes() {
        return on("question_forbid_res", LPResRoomQuestionForbidModel.class);
    }

    // ---- surveys ----

    /** Close messages carry nothing, so the stream tells that the next one came by completing. */
    public Observable<Void> getObservableOfSurveyClose() {
        // take(1) completes after the first survey_close, and the flatMap to empty drops its
        // content, so each subscription ends after one close; watching for the next close needs a
        // new subscription.
        return on("survey_close", LPResRoomModel.class).take(1).flatMap(m -> Observable.<Void>empty());
    }

    public Observable<LPResRoomSurveyReceiveModel> getObservableOfSurveyReceived() {
        return on("survey_receive", LPResRoomSurveyReceiveModel.class);
    }

    public Observable<LPResRoomSurveyStatisticWrapModel> getObservableOfSurveyStatistic() {
        return on("survey_statistic", LPResRoomSurveyStatisticWrapModel.class);
    }

    public void requestPreviousSurvey(String surveyId) {
        send("survey_previous_req", "survey_id", surveyId);
    }

    public Observable<LPResRoomPreviousSurveyModel> getObservableOfPreviousSurvey() {
        return on("survey_previous_res", LPResRoomPreviousSurveyModel.class);
    }

    public void sendSurveyAnswer(LPSurveyAnswerModel model) {
        send("survey_answer", LPJsonUtils.toJsonObject(model));
    }

    // ---- awards, lottery, auth ----

    public Observable<LPGroupAwardModel> getObservableOfGroupAward() {
        return on("group_award", LPGroupAwardModel.class);
    }

    public void requestGroupInfoAward() {
        send("group_award_info_req");
    }

    public Observable<LPGroupInfoAwardModel> getObservableOfGroupInfoAward() {
        return on("group_award_info_res", LPGroupInfoAwardModel.class);
    }

    public void requestCommandLotteryStatus() {
        send("command_lottery_status_req");
    }

    public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStatus() {
        return on("command_lottery_status_res", LPCommandLotteryModel.class);
    }

    public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart() {
        return on("command_lottery_start", LPCommandLotteryModel.class);
    }

    public void requestStudentPPTAuth(boolean auth, LPResRoomStudentPPTAuthModel model) {
        JsonObject message = LPJsonUtils.toJsonObject(model);
        // auth is added on top of the model's keys, replacing one of the same name.
        message.addProperty("auth", auth);
        send("student_ppt_auth_req", message);
    }

    public void requestStudentDrawingAuth(boolean auth, LPReRoomStudentAuthModel model) {
        JsonObject message = LPJsonUtils.toJsonObject(model);
        message.addProperty("auth", auth);
        send("student_drawing_auth_req", message);
    }

    // ---- study room ----

    public void requestStudyTimeRank() {
        send("study_time_rank_req");
    }

    public Observable<LPJsonModel> getObservableOfStudyTimeRank() {
        return on("study_time_rank_res", LPJsonModel.class);
    }

    public void requestStudyActiveUserStatus() {
        send("study_active_user_status_req");
    }

    public Observable<LPJsonModel> getObservableOfStudyActiveUserStatus() {
        return on("study_active_user_status_res", LPJsonModel.class);
    }

    public void requestStudyRoomStatus() {
        send("study_room_status_req");
    }

    public Observable<LPJsonModel> getObservableOfStudyRoomStatus() {
        return on("study_room_status_res", LPJsonModel.class);
    }

    public void requestStudyRoomChange(LPConstants.StudyRoomMode mode) {
        // The mode enum is sent as Gson serializes it, under status.
        send("study_room_switch_req", "status", mode);
    }

    public Observable<LPJsonModel> getObservableOfStudyRoomSwitch() {
        return on("study_room_switch", LPJsonModel.class);
    }

    public void requestHangUp(boolean hangUp, String userNumber) {
        // hang_up goes as a JSON boolean with the user number it applies to.
        send("study_room_hang_up_req", "hang_up", hangUp, "user_number", userNumber);
    }

    public Observable<LPJsonModel> getObservableOfStudyHangUp() {
        return on("study_room_hang_up", LPJsonModel.class);
    }

    public void requestTutorApply(String from, String to) {
        send("study_room_tutor_apply_req", "from", from, "to", to);
    }

    public Observable<LPJsonModel> getObservableOfStudyRoomTutorApply() {
        return on("study_room_tutor_apply", LPJsonModel.class);
    }

    public void requestTutorApplyResult(String from, String to, boolean agree) {
        // agree is sent as a JSON boolean together with the from and to ids.
        send("study_room_tutor_apply_result_req", "from", from, "to", to, "agree", agree);
    }

    public Observable<LPJsonModel> getObservableOfStudyRoomTutorApplyResult() {
        return on("study_room_tutor_apply_result", LPJsonModel.class);
    }

    public void requestTutorStart(String from, String to) {
        send("study_room_tutor_start_req", "from", from, "to", to);
    }

    public Observable<LPJsonModel> getObservableOfStudyRoomTutorStart() {
        return on("study_room_tutor_start", LPJsonModel.class);
    }

    public void requestTutorEnd(String tutorId) {
        // Ends a tutoring session by tutor id rather than by the from and to pair that started it.
        send("study_room_tutor_end_req", "tutor_id", tutorId);
    }

    public Observable<LPJsonModel> getObservableOfStudyRoomTutorEnd() {
        return on("study_room_tutor_end", LPJsonModel.class);
    }

    public void requestTutorGroup() {
        send("study_room_tutor_group_req");
    }

    public Observable<LPJsonModel> getObservableOfStudyRoomTutorGroup() {
        return on("study_room_tutor_group_res", LPJsonModel.class);
    }

    // ---- documents and drawing ----

    public void requestDocAll() {
        send("doc_all_req");
    }

    public Observable<LPJsonModel> getObservableOfDocAll() {
        return on("doc_all_res", LPJsonModel.class);
    }

    public void requestDocAdd(JsonObject doc) {
        // doc is passed as a value among the pairs, so the varargs send is used and the document
        // goes out under the key doc.
        send("doc_add", "doc", doc);
    }

    public void requestDocDelete(String docId) {
        send("doc_del", "doc_id", docId);
    }

    public Observable<LPJsonModel> getObservableOfDocAdd() {
        return on("doc_add", LPJsonModel.class);
    }

    public Observable<LPJsonModel> getObservableOfDocDelete() {
        return on("doc_del", LPJsonModel.class);
    }

    public void requestPageChange(String docId, int page) {
        // Sent and received under the same type, page_change.
        send("page_change", "doc_id", docId, "page", page);
    }

    public Observable<LPJsonModel> getObservableOfPageChange() {
        return on("page_change", LPJsonModel.class);
    }

    public void requestShapeAdd(JsonObject shape, String docId, int page) {
        // The shape object, its document and its page go out together, while deletes name the
        // shape by id instead.
        send("shape_add", "shape", shape, "doc_id", docId, "page", page);
    }

    public void requestShapeDelete(String shapeId, String docId, int page) {
        send("shape_del", "shape_id", shapeId, "doc_id", docId, "page", page);
    }

    public Observable<LPJsonModel> getObservableOfShapeAdd() {
        return on("shape_add", LPJsonModel.class);
    }

    public Observable<LPJsonModel> getObservableOfShapeDelete() {
        return on("shape_del", LPJsonModel.class);
    }
}
