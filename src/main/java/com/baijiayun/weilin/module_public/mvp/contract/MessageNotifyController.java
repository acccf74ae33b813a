/*
 * Declares the roles for a paged list of notice messages of one type. The view extends
 * MultiStateView, takes each page of MessageBean through setdata, and is told through isLoadData
 * whether loading goes on.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_public.bean.MessageBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;

public interface MessageNotifyController {
    interface MessageNotifyModel extends BaseModel {
        /**
         * Page-numbered message list of one notice type.
         */
        Observable<ListItemResult<MessageBean>> getMessage(int type, int page);
    }

    interface MessageNotifyView extends MultiStateView {
        void setdata(List<MessageBean> data);

        void isLoadData(boolean isload);
    }

    abstract class MessageNotifyPresenter extends IBasePresenter<MessageNotifyView, MessageNotifyModel> {
        /**
         * isRefresh is the first load, which shows the loading state.
         */
        public abstract void getMessage(int type, int page, boolean isRefresh);
    }
}
