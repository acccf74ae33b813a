/*
 * Connects a web socket to the chat server and logs in with the room id, token and user once
 * connected. It turns chat actions into typed JSON messages, each a JsonObject stamped with its
 * message type by one send helper. Received messages, revokes, revoke answers and translations are
 * parsed by type into four PublishSubjects, which the getters expose as streams. login stores its
 * request before connecting, so the Connected callback finds it, and every later Connected state
 * sends it again.
 */
package com.baijiayun.livecore;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.network.ChatServer;
import com.baijiayun.livecore.network.LPWSServer;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The chat server: a web socket that logs in like the room server and carries the room's chat.
 * A message sent goes out as message_send and comes back to everyone in the room (the sender
 * too) as message_receive.
 */
public class LPChatServerImpl extends LPWSServer implements ChatServer {

    /**
     * Each subject receives the parsed models of one incoming message type from the listener
     * registered in the constructor. Being PublishSubjects, they hand subscribers only what
     * arrives after they subscribe.
     */
    private final PublishSubject<LPMessageModel> messageSubject = PublishSubject.create();
    private final PublishSubject<LPMessageRevoke> revokeSubject = PublishSubject.create();
    private final PublishSubject<LPMessageRevoke> revokeResSubject = PublishSubject.create();
    private final PublishSubject<LPMessageTranslateModel> translateSubject = PublishSubject.create();
    /**
     * Null until login is called; before that, the Connected callback sends nothing.
     */
    private JsonObject loginRequest;

    /**
     * Registers all four incoming types before any connection is made, so no message arrives
     * without its parser. message_revoke and message_revoke_res parse into the same model but feed
     * separate subjects.
     */
    public LPChatServerImpl(String address) {
        super();
        setAddress(address);
        register(LPMessageModel.class, messageSubject, "message_receive");
        register(LPMessageRevoke.class, revokeSubject, "message_revoke");
        register(LPMessageRevoke.class, revokeResSubject, "message_revoke_res");
        register(LPMessageTranslateModel.class, translateSubject, "message_translate_res");
    }

    /**
     * Binds one message type to one model class and forwards every parsed model to the subject.
     */
    private <T> void register(Class<T> clazz, PublishSubject<T> subject, String messageType) {
        registerResponseListenerAndModel(clazz, new OnResponseModelListener<T>() {
            @Override
            public void onResponseModel(T model) {
                subject.onNext(model);
            }

            @Override
            public void onError(Exception e) {
            }
        }, messageType);
    }

    @Override
    protected String getWSServerName() {
        return "ChatServer";
    }

    /**
     * Builds and keeps the request before calling connect, so the Connected state, whenever it
     * comes, can send it; each call replaces the stored request.
     */
    public void login(long roomId, String token, LPUserModel user) {
        loginRequest = new JsonObject();
        loginRequest.addProperty("room_id", roomId);
        loginRequest.addProperty("token", token);
        loginRequest.add("user", LPJsonUtils.gson.toJsonTree(user));
        connect();
    }

    @Override
    public void onStateChanged(BJWebSocketClient client, BJWebSocketClient.State state) {
        // Sends the login on every Connected state, so a reconnect logs in again with the same
        // stored request.
        if (state == BJWebSocketClient.State.Connected && loginRequest != null) {
            send("login_req", loginRequest);
        }
    }

    @Override
    public void onFailure(BJWebSocketClient client, Throwable throwable) {
    }

    private void send(String messageType, JsonObject message) {
        // Writes the type into the given object itself, so an object sent twice, like
        // loginRequest, just has the key set again.
        message.addProperty(LP_WS_KEY_MESSAGE_TYPE, messageType);
        wsClient.sendMessage(LPJsonUtils.toString(message));
    }

    /**
     * Carries room_id along with both users, and duration is sent as given, with no unit
     * conversion here.
     */
    @Override
    public void requestForbidChat(long liveId, LPUserModel from, LPUserModel to, long duration) {
        JsonObject message = new JsonObject();
        message.addProperty("room_id", liveId);
        message.add("from", LPJsonUtils.gson.toJsonTree(from));
        message.add("to", LPJsonUtils.gson.toJsonTree(to));
        message.addProperty("duration", duration);
        send("message_forbid_req", message);
    }

    @Override
    public void requestForbidAll(long liveId, LPUserModel from, int group, int duration) {
        JsonObject message = new JsonObject();
        message.addProperty("room_id", liveId);
        message.add("from", LPJsonUtils.gson.toJsonTree(from));
        message.addProperty("group", group);
        message.addProperty("duration", duration);
        send("message_forbid_all_req", message);
    }

    @Override
    public void requestMsgRevoke(String liveId, String messageId, String fromUserId, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("room_id", liveId);
        message.addProperty("message_id", messageId);
        message.addProperty("from_id", fromUserId);
        message.addProperty("content", content);
        send("message_revoke_req", message);
    }

    @Override
    public Flowable<LPMessageModel> getObservableOfReceiveMessage() {
        // BUFFER holds messages without bound for a slow subscriber instead of dropping them, so a
        // burst of chat stays in memory until consumed.
        return messageSubject.toFlowable(BackpressureStrategy.BUFFER);
    }

    @Override
    public Observable<LPMessageRevoke> getObservableOfMsgRevoke() {
        return revokeSubject;
    }

    @Override
    public Observable<LPMessageRevoke> getObservableOfMsgRevokeRes() {
        return revokeResSubject;
    }

    @Override
    public Observable<LPMessageTranslateModel> getObservableOfReceiveTranslateMessage() {
        return translateSubject;
    }

    /** content: the text; custom: the sender's own key/values sent with it. */
    @Override
    public void sendMessage(String content, LPUserModel sender, IUserModel groupSender, String deviceId, HashMap<String, String> custom) {
        // custom is serialized as given; Gson turns a null map into a JSON null under custom.
        JsonObject message = message(content, sender, groupSender, deviceId);
        message.add("custom", LPJsonUtils.gson.toJsonTree(custom));
        send("message_send", message);
    }

    /** content: the text; data: what the message shows besides (an emoji, a picture). */
    @Override
    public void sendMessage(String content, LPMessageDataModel data, LPUserModel sender, IUserModel groupSender, String deviceId) {
        // Without data the message carries neither data nor type, only the common fields.
        JsonObject message = message(content, sender, groupSender, deviceId);
        if (data != null) {
            message.add("data", LPJsonUtils.gson.toJsonTree(data));
            // The data's type is also copied to the top level of the message.
            message.add("type", LPJsonUtils.gson.toJsonTree(data.type));
        }
        send("message_send", message);
    }

    /**
     * Builds the fields common to both send methods; group is 0 when groupSender is null,
     * otherwise the group that user reports.
     */
    private static JsonObject message(String content, LPUserModel sender, IUserModel groupSender, String deviceId) {
        JsonObject message = new JsonObject();
        message.addProperty("content", content);
        message.add("from", LPJsonUtils.gson.toJsonTree(sender));
        message.addProperty("group", groupSender == null ? 0 : groupSender.getGroup());
        message.addProperty("device_id", deviceId);
        return message;
    }

    /**
     * The result comes back as message_translate_res, which the constructor routes to
     * translateSubject.
     */
    @Override
    public void sendTranslateMessage(String liveId, String userId, String fromLang, String targetLang, String msgId, String message) {
        JsonObject request = new JsonObject();
        request.addProperty("room_id", liveId);
        request.addProperty("from_user_id", userId);
        request.addProperty("from", fromLang);
        request.addProperty("to", targetLang);
        request.addProperty("message_id", msgId);
        request.addProperty("text", message);
        send("message_translate_req", request);
    }
}
