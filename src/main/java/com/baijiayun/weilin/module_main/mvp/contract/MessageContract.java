/*
 * Sets up the notice list screen on the shared refresh-list template, so paging goes through
 * RefreshListPresenter with ListItemResult pages of MessageListBean.ListBean. Besides paging, the
 * presenter can fetch one notice or mark every notice read, and the view is told through showRead
 * or clearUnRead.
 */
package com.baijiayun.weilin.module_main.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.weilin.module_main.bean.MessageListBean;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.template.multirefresh.RefreshListPresenter;
import www.baijiayun.module_common.template.multirefresh.RefreshListView;

public interface MessageContract {

    interface IMessageView extends RefreshListView<MessageListBean.ListBean> {
        void showRead(int position);

        void clearUnRead();
    }

    interface IMessageModel extends BaseModel {
        Observable<ListItemResult<MessageListBean.ListBean>> getMainNoticeList(int page, int limit);

        /**
         * Fetching one notice by id still yields a ListItemResult, the same wrapper as a list
         * page.
         */
        Observable<ListItemResult<MessageListBean.ListBean>> getMainNoticeInfo(int id);

        //全部已读
        Observable<JsonElement> clearMsg();

    }

    abstract class IMessagePresenter extends RefreshListPresenter<MessageListBean.ListBean,
            ListItemResult<MessageListBean.ListBean>, IMessageView, IMessageModel> {

        public IMessagePresenter(IMessageView iView) {
            super(iView);
        }

        /**
         * Takes the row position next to the notice id, the same int position that showRead
         * receives.
         */
        public abstract void getNoticeInfo(int id, int position);

        //全部已读
        public abstract void clearMsg();
    }

}
