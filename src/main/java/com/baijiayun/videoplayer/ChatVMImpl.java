/*
 * Builds the playback chat from the room server. Each message list is parsed, appended, trimmed to
 * the pool cap and published. Clear events from the global view model and from the room server
 * empty the list. Subscriptions start in the constructor and end in destroy, which also completes
 * the published stream.
 */
package com.baijiayun.videoplayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.LPMessageModel;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPChatMessageParser;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.ChatVM;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps a rolling chat list capped at messagePoolSize and publishes the whole list after every
 * change.
 */
public class ChatVMImpl extends BaseViewModel implements ChatVM {
    /**
     * Oldest first: new lists go to the end and trimming removes from index 0.
     */
    private ArrayList<IMessageModel> messages = new ArrayList<>();
    /**
     * Default cap. setMessagePoolSize clamps the value to 100..1000.
     */
    private int messagePoolSize = 500;
    private LPChatMessageParser chatParser;

    // subject
    private PublishSubject<List<IMessageModel>> messageListSubject;
    /**
     * Kept only so disposeSubscriptions can end them.
     */
    private Disposable clearSubscription, messageSubscription;

    public ChatVMImpl(LPSDKContext context) {
        super(context);
        // Must run before subscribeRoomData, because onMessageList uses chatParser and
        // messageListSubject.
        initSubjects();
        subscribeRoomData();
    }

    private void initSubjects() {
        messageListSubject = PublishSubject.create();
        chatParser = new LPChatMessageParser();
    }

    private void subscribeRoomData() {
        messageSubscription = getLPSDKContext().getRoomServer()
                .getObservableOfMessageList()
                .subscribe(this::onMessageList);
        // LATEST keeps only the newest pending clear if the consumer falls behind; both sources
        // reach onMockClear on the main thread.
        clearSubscription = getLPSDKContext().getGlobalVM()
                .getMockClearCacheSubject()
                .toFlowable(BackpressureStrategy.LATEST)
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfMockClearMessageOnly())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMockClear);
    }

    private void disposeSubscriptions() {
        // Completing the subject first ends every observer's stream, and later onNext calls on it
        // are ignored.
        messageListSubject.onComplete();
        LPRxUtils.dispose(messageSubscription);
        LPRxUtils.dispose(clearSubscription);
    }

    /**
     * Removes the oldest messages from the front until the size equals the cap. Example: 520
     * messages with cap 500 removes 20.
     */
    private boolean trimMessagePool() {
        if (messages.size() > messagePoolSize) {
            // The count is taken once, before removing, because each remove shrinks the size.
            for (int x = messages.size() - messagePoolSize; x > 0; x--) {
                messages.remove(0);
            }
            return true;
        } else {
            return false;
        }
    }
    // event slots
    private void onMockClear(LPMockClearCacheModel model) throws Exception {
        // A clear does not end the stream; later message lists fill the same list again.
        messages.clear();
        // Publishes the same list instance, now empty.
        messageListSubject.onNext(messages);
    }

    private void onMessageList(List<LPMessageModel> list) throws Exception {
        for (LPMessageModel message : list) {
            // Private chat is only skipped for parsing. It is still added to messages below.
            if (message.isPrivateChat())
                continue;
            // 解析成文字
            message.parse(chatParser);
        }
        messages.addAll(list);
        // Trimming runs after adding, so one large list can push out its own first entries; with
        // cap 500, a list of 600 on an empty pool keeps only its last 500.
        trimMessagePool();
        // Passes the live messages list, not a copy.
        messageListSubject.onNext(messages);
    }

    @Override
    public void destroy() {
        disposeSubscriptions();
        // The list is cleared after the stream completes, so observers never receive the emptied
        // list.
        messages.clear();
    }
    @Override
    public HashMap<String, String> getExpressions() {
        return chatParser.getHmEmojiServer();
    }

    @Override
    public IMessageModel getMessage(int position) {
        // An out-of-range position returns null instead of throwing.
        if (position >= 0 && position < messages.size()) {
            // Positions match getMessageCount and the order of the published list.
            return messages.get(position);
        }
        return null;
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return messageListSubject;
    }

    @Override
    public void setExpressions(List<LPExpressionModel> list) {
        if (chatParser != null) {
            chatParser.setExpressions(list);
        }
    }

    @Override
    public void setMessagePoolSize(int size) {
        // Examples: 50 becomes 100, 2000 becomes 1000, 300 stays 300. A smaller cap takes effect
        // at the next trim, which happens when the next message list arrives.
        messagePoolSize = Math.max(100, Math.min(size, 1000));
    }
}
