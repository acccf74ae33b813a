/*
 * Pairs the home index with the notice unread count. The presenter has one trigger for each model
 * request, and each result reaches the view through its own show method, so the two requests stay
 * independent of each other.
 */
package com.baijiayun.weilin.module_main.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_main.bean.MainIndexBean;
import com.baijiayun.weilin.module_main.bean.MainNoticeBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.ListResult;

public interface MainIndexContract {
    interface IMainIndexModel extends BaseModel {
        Observable<ListResult<MainIndexBean>> getMainIndex();

        /**
         * Returns a single MainNoticeBean wrapped in Result, not a list like getMainIndex, and
         * that bean is what showNoticeView takes.
         */
        Observable<Result<MainNoticeBean>> getMainNoticeUnreadNum();
    }

    interface IMainIndexView extends BaseView {
        void showMainIndexView(List<MainIndexBean> mainIndexBeanList);

        void showNoticeView(MainNoticeBean mainNoticeBean);
    }

    abstract class MainIndexPresenter extends IBasePresenter<IMainIndexView, IMainIndexModel> {
        public abstract void getMainIndex();

        public abstract void getNoticeUnreadNum();


    }

}
