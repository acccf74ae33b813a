/*
 * Defines the chat operations of a live room. Callers can mute one user or a whole group for a
 * duration, ask for a message to be revoked, and send plain or translated messages. Results come
 * back as streams: received messages, revoke events, revoke responses and translations.
 */
package com.baijiayun.livecore.network;

import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.Observable;
import io.reactivex.Flowable;

import java.util.HashMap;

public interface ChatServer {

    String getCurrentIpAddress();

    void requestForbidChat(final long liveId, LPUserModel from, final LPUserModel to, long duration);

    void requestForbidAll(final long liveId, LPUserModel from, int group, int duration);

    void requestMsgRevoke(final String liveId, final String messageId, final String fromUserId, String content);

    Flowable<LPMessageModel> getObservableOfReceiveMessage();

    Observable<LPMessageRevoke> getObservableOfMsgRevoke();

    Observable<LPMessageRevoke> getObservableOfMsgRevokeRes();

    Observable<LPMessageTranslateModel> getObservableOfReceiveTranslateMessage();

    /**
     * One send overload takes custom string fields as a map and the other takes an
     * LPMessageDataModel payload; both also take the sender, the group sender and the device id.
     */
    void sendMessage(String content, LPUserModel sender, IUserModel groupSender, String deviceId, HashMap<String, String> custom);

    void sendMessage(String content, LPMessageDataModel data, LPUserModel sender, IUserModel groupSender, String deviceId);

    void sendTranslateMessage(String liveId, String userId, String fromLang, String targetLang, String msgId, String message);
}
