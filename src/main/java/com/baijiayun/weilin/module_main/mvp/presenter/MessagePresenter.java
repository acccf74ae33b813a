/*
 * Backs the message list screen. It supplies the paged notice-list Observable, marks a single
 * notice as read, and clears all messages. getListObservable only builds the request and leaves
 * subscribing to the caller. getNoticeInfo and clearMsg run their requests through RetrofitManager
 * and update the view. The view goes to the base class constructor rather than being assigned
 * here.
 */
package com.baijiayun.weilin.module_main.mvp.presenter;

import com.baijiayun.weilin.module_main.bean.MessageListBean;
import com.baijiayun.weilin.module_main.mvp.contract.MessageContract;
import com.baijiayun.weilin.module_main.mvp.model.MessageModel;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.BJYLifecycNetObserver;

public class MessagePresenter extends MessageContract.IMessagePresenter {

    public MessagePresenter(MessageContract.IMessageView view) {
        super(view);
        mModel = new MessageModel();
    }

    /**
     * Fetching a notice's detail also serves to mark it read: any emitted result, whatever its
     * content, tells the view to mark the row at position as read. This uses a plain Observer
     * whose onError does nothing, so on failure the row stays unread without any message.
     */
    @Override
    public void getNoticeInfo(int id, final int position) {
        RetrofitManager.getInstance().request(mModel.getMainNoticeInfo(id), new Observer<ListItemResult<MessageListBean.ListBean>>() {
            @Override

            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(ListItemResult<MessageListBean.ListBean> result) {
                mView.showRead(position);
            }

            @Override
            public void onError(Throwable e) {

            }


            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public Observable<ListItemResult<MessageListBean.ListBean>> getListObservable(int lastIdNum, int pageSize) {
        return mModel.getMainNoticeList(pageSize, lastIdNum);
    }

    @Override
    public void clearMsg() {
        RetrofitManager.getInstance().request(mModel.clearMsg(), new BJYLifecycNetObserver<JsonElement>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            // closeLoadV runs on both success and failure to undo the showLoadV from onPreRequest,
            // since onComplete does nothing here.
            @Override
            public void onSuccess(JsonElement data) {
                mView.closeLoadV();
                mView.clearUnRead();
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
