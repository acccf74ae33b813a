/*
 * Declares what a chat view reads: a stream of the message list on each change, indexed access to
 * messages and their count, the expression map, a message pool size and destroy.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * The chat of a recorded lesson up to the playing position.
 */
public interface ChatVM {
    Observable<List<IMessageModel>> getObservableOfNotifyDataChange();

    int getMessageCount();

    IMessageModel getMessage(int position);

    void setExpressions(List<LPExpressionModel> expressions);

    HashMap<String, String> getExpressions();

    void setMessagePoolSize(int size);

    void destroy();
}
