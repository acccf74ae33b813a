package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_public.bean.MessageBean;

import g.b.C;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;

public interface MessageNotifyController {
    interface MessageNotifyModel extends BaseModel {
        /**
         * Page-numbered message list, count items per page.
         */
        C<ListItemResult<MessageBean>> getMessage(int page, int count);
    }

    interface MessageNotifyView extends MultiStateView {
        void setdata(List<MessageBean> data);

        /**
         * isload tells the view whether more pages remain.
         */
        void isLoadData(boolean isload);
    }

    abstract class MessageNotifyPresenter extends IBasePresenter<MessageNotifyView, MessageNotifyModel> {
        /**
         * isRefresh swaps the list rather than appending to it.
         */
        public abstract void getMessage(int page, int count, boolean isRefresh);
    }
}
