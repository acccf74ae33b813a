/*
 * Keeps the list the chat view draws and tells the view which positions change. Room messages that
 * pass the filter and join or leave notices come first, followed by placeholders for pictures
 * still being sent. subscribe rebuilds that list from the room's chat view model, then listens for
 * new, recalled and translated messages, the chat ban, and online users. setRouter must run before
 * subscribe, since every room call goes through the router. upload adds its request to the
 * disposables that subscribe creates.
 */
package com.baijiayun.groupclassui.chat;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.model.UploadingImageModel;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.LPRxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The chat of the small-class room: the messages to show (the room's, pictures being sent, and
 * notices of users coming and going), sending text, expressions and pictures, recalling, the
 * room's chat ban, and translations.
 */
public class ChatPresenter {
    private final IChatContract.View view;
    private IRouter router;
    private CompositeDisposable disposables;
    private OnChatFilterListener onChatFilterListener;
    /**
     * Invariant: the last uploadingImages.size() entries are the upload placeholders, in the order
     * they were sent, and everything else sits before them. That is why inserts go at
     * messages.size() - uploadingImages.size().
     */
    private final List<IMessageModel> messages = new ArrayList<>();
    private final List<UploadingImageModel> uploadingImages = new ArrayList<>();
    /**
     * Maps a bracketed token, such as "[key]", to the picture address the view shows in its place.
     */
    private final Map<String, String> expressions = new HashMap<>();

    public ChatPresenter(IChatContract.View view) {
        this.view = view;
    }

    public void setRouter(IRouter router) {
        this.router = router;
        expressions.clear();
        // Each expression is entered under its key and, when it has one, its name. If two tokens
        // are equal, the later put replaces the earlier address.
        for (LPExpressionModel expression : router.getLiveRoom().getExpressions()) {
            expressions.put("[" + expression.key + "]", expression.url);
            if (!TextUtils.isEmpty(expression.name)) {
                expressions.put("[" + expression.name + "]", expression.url);
            }
        }
    }

    public void setOnChatFilterListener(OnChatFilterListener onChatFilterListener) {
        this.onChatFilterListener = onChatFilterListener;
        // A new filter can hide messages that are already shown, so the whole list is rebuilt and
        // the view is redrawn rather than updated item by item.
        reloadMessages();
        view.notifyMessageDataSetChange();
    }

    private boolean isShown(IMessageModel message) {
        // With no listener every message is shown. A listener returning true hides the message.
        return onChatFilterListener == null || !onChatFilterListener.filterMessage(message);
    }

    private void reloadMessages() {
        messages.clear();
        // Before a router with a room is set, the list stays empty, placeholders included.
        if (router == null || router.getLiveRoom() == null) {
            return;
        }
        for (IMessageModel message : router.getLiveRoom().getChatVM().getMessageList()) {
            if (isShown(message)) {
                messages.add(message);
            }
        }
        // Placeholders go back at the end to keep the invariant on messages.
        messages.addAll(uploadingImages);
    }

    public void subscribe() {
        // Disposing the old set first means a second subscribe does not leave two listeners on
        // each stream.
        LPRxUtils.dispose(disposables);
        disposables = new CompositeDisposable();
        reloadMessages();
        view.notifyMessageDataSetChange();
        disposables.add(router.getLiveRoom().getChatVM().getObservableOfReceiveMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // The room echoes this user's own picture once it has been sent. Its
                    // placeholder is removed before the insert index is computed, and this happens
                    // even when the filter then hides the echoed message.
                    boolean isMine = isMine(message);
                    if (isMine && message.getMessageType() == LPConstants.MessageType.Image) {
                        removeUploadingImage(message.getUrl());
                    }
                    if (!isShown(message)) {
                        return;
                    }
                    // Example: with 10 entries, 2 of them placeholders, the message goes in at
                    // index 8. After the add, size is 11, so the view is told 11 - 2 - 1 = 8.
                    messages.add(messages.size() - uploadingImages.size(), message);
                    view.notifyMessageItemInsert(messages.size() - uploadingImages.size() - 1, isMine);
                    // Only messages that pass the filter are forwarded to the rest of the UI
                    // through the router.
                    router.getSubjectByKey(EventKey.ChatMessageReceived).onNext(message);
                }));
        disposables.add(router.getLiveRoom().getChatVM().getObservableOfMsgRevoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(revoke -> {
                    // Only the first entry with the recalled id is removed. If the message is not
                    // in the list, for example because it was filtered out, nothing happens.
                    for (int i = 0; i < messages.size(); i++) {
                        if (TextUtils.equals(messages.get(i).getId(), revoke.messageId)) {
                            messages.remove(i);
                            view.notifyMessageItemRemove(i);
                            return;
                        }
                    }
                }));
        disposables.add(router.getLiveRoom().getChatVM().getObservableOfMessageTranslate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::notifyTranslateMessage));
        disposables.add(router.getLiveRoom().getObservableOfForbidAllChatStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.notifyForbidStatus(result.isForbid)));
        disposables.add(router.getLiveRoom().getOnlineUserVM().getObservableOfOnlineUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> view.notifyOnlineUserCountChange()));
        disposables.add(router.getLiveRoom().getOnlineUserVM().getObservableOfUserIn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> addUserInOutNotice(user, true)));
        disposables.add(router.getLiveRoom().getOnlineUserVM().getObservableOfUserOut()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> addUserInOutNotice(user, false)));
    }

    private void addUserInOutNotice(IUserModel user, boolean in) {
        // Null users and the current user's own joins or leaves make no notice.
        if (user == null || isMe(user)) {
            return;
        }
        LPMessageModel notice = new LPMessageModel();
        // Every join notice shares one fixed id, and every leave notice shares another, instead of
        // having a room message id.
        notice.id = in ? ChatWindow.MESSAGE_USER_IN : ChatWindow.MESSAGE_USER_OUT;
        notice.content = view.getView().getContext().getString(in ? R.string.chat_user_in : R.string.chat_user_out, user.getName());
        notice.time = System.currentTimeMillis();
        // Notices exist only in this list, not in the chat view model's list. reloadMessages, run
        // on a filter change or on subscribe, therefore drops them.
        messages.add(messages.size() - uploadingImages.size(), notice);
        view.notifyMessageItemInsert(messages.size() - uploadingImages.size() - 1, false);
    }

    public void unSubscribe() {
        // The picture uploads that upload started are held in the same set, so their callbacks end
        // here too.
        LPRxUtils.dispose(disposables);
    }

    public void destroy() {
        unSubscribe();
        messages.clear();
        uploadingImages.clear();
    }

    public int getMessageCount() {
        return messages.size();
    }

    public IMessageModel getMessage(int position) {
        // A position outside the list gives null instead of throwing.
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    public IUserModel getCurrentUser() {
        return router.getLiveRoom().getCurrentUser();
    }

    /** Expression tokens ("[key]" and "[name]") and their pictures. */
    public Map<String, String> getExpressions() {
        return expressions;
    }

    public int getOnlineUserCount() {
        return router.getLiveRoom().getOnlineUserVM().getUserCount();
    }

    public boolean getForbidAllChatStatus() {
        return router.getLiveRoom().getForbidAllChatStatus();
    }

    public void forbidChat(boolean isForbidAll) {
        router.getLiveRoom().requestForbidAllChat(isForbidAll);
    }

    public void sendTextMessage(String content) {
        showError(router.getLiveRoom().getChatVM().sendMessage(content));
    }

    public void sendEmojiMessage(String emoji) {
        showError(router.getLiveRoom().getChatVM().sendEmojiMessage(emoji));
    }

    private void showError(LPError error) {
        // A null error means the message was sent. An error with an empty message shows no
        // reminder.
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            router.getSubjectByKey(EventKey.ReminderMessage).onNext(error.getMessage());
        }
    }

    /** Shows the picture as being sent, uploads it and sends its address. */
    public void sendImageMessage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The new placeholder is appended after all the others, which keeps the invariant. The
        // view is told it is this user's own item.
        UploadingImageModel model = new UploadingImageModel(path, getCurrentUser());
        uploadingImages.add(model);
        messages.add(model);
        view.notifyMessageItemInsert(messages.size() - 1, true);
        upload(model);
    }

    private void upload(UploadingImageModel model) {
        model.setStatus(UploadingImageModel.STATUS_UPLOADING);
        // inJustDecodeBounds reads only the picture's width and height, without loading its
        // pixels. These sizes are sent along with the uploaded address.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(model.getUrl(), options);
        // This needs subscribe to have run, since disposables is created there.
        disposables.add(router.getLiveRoom().getChatVM().requestUploadImage(model.getUrl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploaded -> {
                    // On success the placeholder stays uploading. It is removed when the room
                    // echoes the picture back through the receive-message stream in subscribe.
                    LPError error = router.getLiveRoom().getChatVM().sendImageMessage(uploaded.url, options.outWidth, options.outHeight);
                    if (error != null) {
                        model.setStatus(UploadingImageModel.STATUS_UPLOAD_FAILED);
                        view.notifyMessageDataSetChange();
                        showError(error);
                    }
                }, throwable -> {
                    // A failed upload only marks the placeholder and redraws the list. No reminder
                    // is shown, unlike a failed send.
                    model.setStatus(UploadingImageModel.STATUS_UPLOAD_FAILED);
                    view.notifyMessageDataSetChange();
                }));
    }

    /** Sends again every picture that failed. */
    public void reUploadImage() {
        // Failed placeholders keep their place in the list while they upload again.
        for (UploadingImageModel model : uploadingImages) {
            if (model.getStatus() == UploadingImageModel.STATUS_UPLOAD_FAILED) {
                upload(model);
            }
        }
        view.notifyMessageDataSetChange();
    }

    private void removeUploadingImage(String url) {
        // The loop runs over a copy so that removing from uploadingImages does not break the
        // iteration. It takes the first placeholder still uploading, which is the earliest one
        // sent.
        for (UploadingImageModel model : new ArrayList<>(uploadingImages)) {
            if (model.getStatus() == UploadingImageModel.STATUS_UPLOADING) {
                uploadingImages.remove(model);
                // The index is read before the removal so the view can be told which row went
                // away.
                int index = messages.indexOf(model);
                messages.remove(model);
                if (index >= 0) {
                    view.notifyMessageItemRemove(index);
                }
                return;
            }
        }
    }

    private boolean isMe(IUserModel user) {
        // Users are compared by number. This needs the room's current user to be set.
        return user != null && TextUtils.equals(user.getNumber(), getCurrentUser().getNumber());
    }

    private boolean isMine(IMessageModel message) {
        return isMe(message.getFrom());
    }

    /** 1: the user may recall the message (his own), 2: he may delete it (a teacher or assistant), 0: neither. */
    public int getRecallStatus(IMessageModel message) {
        // Placeholders and messages without a sender can be neither recalled nor deleted.
        if (message == null || message instanceof UploadingImageModel || message.getFrom() == null) {
            return 0;
        }
        if (isMine(message)) {
            return 1;
        }
        return router.getLiveRoom().isTeacherOrAssistant() ? 2 : 0;
    }

    public void reCallMessage(IMessageModel message) {
        // A placeholder is never on the server, so it is only taken out of both local lists.
        if (message instanceof UploadingImageModel) {
            uploadingImages.remove(message);
            int index = messages.indexOf(message);
            messages.remove(message);
            if (index >= 0) {
                view.notifyMessageItemRemove(index);
            }
            return;
        }
        // The message leaves the list only when the room's revoke event comes back to the handler
        // in subscribe.
        router.getLiveRoom().getChatVM().requestMsgRevoke(message.getId(), message.getFrom().getUserId());
    }

    public void sendTranslateMessage(String content, String messageId, String roomId, String fromUserId, String from, String to) {
        router.getLiveRoom().getChatVM().requestTranslateMessage(content, messageId, roomId, fromUserId, from, to);
    }

    /**
     * Puts the translation after the message's own text; the position of the message, or -1.
     * A message is known by its sender's id and time, as sendTranslateMessage names it.
     */
    public int translateMessage(LPMessageTranslateModel model) {
        for (int i = 0; i < messages.size(); i++) {
            IMessageModel message = messages.get(i);
            if (message instanceof LPMessageModel && message.getFrom() != null
                    && TextUtils.equals(message.getFrom().getUserId() + message.getTime().getTime(), model.messageId)) {
                LPMessageModel messageModel = (LPMessageModel) message;
                // The text is cut at the first marker, so a second translation replaces the first
                // rather than adding to it. Example: "hi-@translate@-salut" keeps "hi" and becomes
                // "hi-@translate@-" plus the new result.
                String content = messageModel.content == null ? "" : messageModel.content.split("-@translate@-", -1)[0];
                messageModel.content = content + "-@translate@-" + model.result;
                // The view is not notified here. The caller uses the returned position.
                return i;
            }
        }
        return -1;
    }

    public void closeChatWindow() {
        router.getSubjectByKey(EventKey.DisplayChat).onNext(false);
    }

    /** The addresses of the pictures in the chat, oldest first. */
    public List<String> getChatImageUrls() {
        List<String> urls = new ArrayList<>();
        for (IMessageModel message : messages) {
            // Placeholders are skipped, so an index into this list counts only pictures that were
            // actually sent.
            if (message.getMessageType() == LPConstants.MessageType.Image && !(message instanceof UploadingImageModel)) {
                urls.add(message.getUrl());
            }
        }
        return urls;
    }

    public int getIndexOfChatImage(String url) {
        // An address that is not found gives 0, the first picture, instead of -1.
        return Math.max(0, getChatImageUrls().indexOf(url));
    }
}
