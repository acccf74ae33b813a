package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import java.util.List;

import io.reactivex.Observable;

/** The room's chat. */
public interface ChatVM {

    /** Null when sent, else why not (chat forbidden, empty message). */
    LPError sendMessage(String content);

    /**
     * Same checks as sendMessage. The emoji is sent both as the text and as the data key.
     */
    LPError sendEmojiMessage(String emoji);

    int getMessageCount();

    /**
     * Position in arrival order, as in getMessageList.
     */
    IMessageModel getMessage(int position);

    List<IMessageModel> getMessageList();

    Observable<IMessageModel> getObservableOfReceiveMessage();

    /** The whole list each time it changes. */
    Observable<List<IMessageModel>> getObservableOfNotifyDataChange();

    /**
     * The revoke comes back through getObservableOfMsgRevoke, and only then is the message dropped
     * from the list.
     */
    void requestMsgRevoke(String messageId, String fromUserId);

    Observable<LPMessageRevoke> getObservableOfMsgRevoke();

    /** Sends a picture already uploaded (requestUploadImage). */
    LPError sendImageMessage(String url, int width, int height);

    /** Uploads a picture for the chat: its address and size come back. */
    Observable<LPUploadDocModel> requestUploadImage(String filePath);

    /** Asks for a message in another language; the answer comes through getObservableOfMessageTranslate. */
    void requestTranslateMessage(String message, String messageId, String roomId, String fromUserId, String fromLang, String toLang);

    Observable<LPMessageTranslateModel> getObservableOfMessageTranslate();
}
