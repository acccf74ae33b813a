/*
 * Keeps the room's chat history and sends chat messages. The constructor subscribes to the chat
 * server's receive and revoke streams. Each received message is appended to a synchronized list,
 * then announced alone and as a copy of the whole list; each revoke removes matching messages and
 * announces the list again. The three send methods share check and pass the current user twice
 * plus this installation's device id to the chat server.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.utils.LPDeviceUuidFactory;
import com.baijiayun.livecore.viewmodels.ChatVM;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** The room's chat: every message the chat server brings, in order, and sending. */
public class LPChatViewModel extends LPBaseViewModel implements ChatVM {

    /**
     * Synchronized on its own lock; iterating or copying must hold that lock, as the revoke
     * handler and getMessageList do.
     */
    private final List<IMessageModel> messages = Collections.synchronizedList(new ArrayList<>());
    private final PublishSubject<IMessageModel> receiveSubject = PublishSubject.create();
    private final PublishSubject<List<IMessageModel>> listSubject = PublishSubject.create();
    private final String deviceId;

    public LPChatViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        deviceId = new LPDeviceUuidFactory(sdkContext.getContext()).getDeviceUuid().toString();
        compositeDisposable.add(sdkContext.getChatServer().getObservableOfReceiveMessage().subscribe(message -> {
            messages.add(message);
            receiveSubject.onNext(message);
            // Sends a copy taken after the add, so whole-list listeners already see the new
            // message and cannot change the stored list.
            listSubject.onNext(getMessageList());
        }));
        compositeDisposable.add(sdkContext.getChatServer().getObservableOfMsgRevoke().subscribe(revoke -> {
            synchronized (messages) {
                for (Iterator<IMessageModel> it = messages.iterator(); it.hasNext(); ) {
                    // TextUtils.equals accepts null ids, and every message with the revoked id is
                    // removed, not just the first.
                    if (TextUtils.equals(it.next().getId(), revoke.messageId)) it.remove();
                }
            }
            listSubject.onNext(getMessageList());
        }));
    }

    /** Students may not send while they, or all the room, are forbidden to chat. */
    private LPError check(String content) {
        // Empty content is rejected first, so even a teacher gets -24 for an empty message.
        // Example: a student sending "hi" while the group ban is off and the self-ban value is
        // null or false gets null back, and the message is sent.
        if (TextUtils.isEmpty(content)) return new LPError(-24, "empty message");
        // The self ban is read from the subject's current value; Boolean.TRUE.equals counts a null
        // value as not banned.
        if (!getLPSDKContext().isTeacherOrAssistant()
                && (getLPSDKContext().getGlobalVM().getForbidAllStatus(LPConstants.LPForbidChatType.TYPE_GROUP)
                || Boolean.TRUE.equals(getLPSDKContext().getGlobalVM().getPublishSubjectForbidChatSelf().getValue()))) {
            return new LPError(-10, "chat forbidden");
        }
        return null;
    }

    @Override
    public LPError sendMessage(String content) {
        LPError error = check(content);
        if (error == null) {
            getLPSDKContext().getChatServer().sendMessage(content, null, getLPSDKContext().getCurrentUser(),
                    getLPSDKContext().getCurrentUser(), deviceId);
        }
        return error;
    }

    @Override
    public LPError sendEmojiMessage(String emoji) {
        LPError error = check(emoji);
        if (error == null) {
            LPMessageDataModel data = new LPMessageDataModel();
            data.type = LPConstants.MessageType.Emoji;
            data.key = emoji;
            getLPSDKContext().getChatServer().sendMessage(emoji, data, getLPSDKContext().getCurrentUser(),
                    getLPSDKContext().getCurrentUser(), deviceId);
        }
        return error;
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public IMessageModel getMessage(int position) {
        // Throws IndexOutOfBoundsException outside 0 to getMessageCount() - 1, and a revoke
        // between the two calls can shrink the list.
        return messages.get(position);
    }

    @Override
    public List<IMessageModel> getMessageList() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    @Override
    public Observable<IMessageModel> getObservableOfReceiveMessage() {
        return receiveSubject;
    }

    @Override
    public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return listSubject;
    }

    @Override
    public void requestMsgRevoke(String messageId, String fromUserId) {
        getLPSDKContext().getChatServer().requestMsgRevoke(String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                messageId, fromUserId, "");
    }

    @Override
    public Observable<LPMessageRevoke> getObservableOfMsgRevoke() {
        return getLPSDKContext().getChatServer().getObservableOfMsgRevoke();
    }

    @Override
    public LPError sendImageMessage(String url, int width, int height) {
        // The url goes through the same check, so an empty url gives -24 and a banned student gets
        // -10 before anything is sent.
        LPError error = check(url);
        if (error == null) {
            LPMessageDataModel data = new LPMessageDataModel();
            data.type = LPConstants.MessageType.Image;
            data.url = url;
            data.width = width;
            data.height = height;
            // The text part wraps the url, e.g. "[img:a.png]" for url "a.png", while width and
            // height travel only in the data model.
            getLPSDKContext().getChatServer().sendMessage("[img:" + url + "]", data, getLPSDKContext().getCurrentUser(),
                    getLPSDKContext().getCurrentUser(), deviceId);
        }
        return error;
    }

    @Override
    public Observable<LPUploadDocModel> requestUploadImage(String filePath) {
        return getLPSDKContext().getWebServer().uploadImage(getLPSDKContext().getRoomInfo().roomId, new File(filePath));
    }

    @Override
    public void requestTranslateMessage(String message, String messageId, String roomId, String fromUserId, String fromLang, String toLang) {
        // The arguments are reordered for the chat server: room, sender and both languages come
        // first, then the message id, with the text last.
        getLPSDKContext().getChatServer().sendTranslateMessage(roomId, fromUserId, fromLang, toLang, messageId, message);
    }

    @Override
    public Observable<LPMessageTranslateModel> getObservableOfMessageTranslate() {
        return getLPSDKContext().getChatServer().getObservableOfReceiveTranslateMessage();
    }

    @Override
    public void destroy() {
        super.destroy();
        receiveSubject.onComplete();
        listSubject.onComplete();
    }
}
