/*
 * Declares the roles for fetching the newest notice. The model returns a whole NewestNoticeBean,
 * but the view takes only its nested Message, so the presenter must pass on that inner part.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_public.bean.NewestNoticeBean;

import io.reactivex.Observable;

public interface NoticeContract {
    interface INoticeModel extends BaseModel {
        Observable<Result<NewestNoticeBean>> getNoticeInfo();
    }

    interface INoticeView extends MultiStateView {
        void dataSuccess(NewestNoticeBean.Message data);
    }

    abstract class NoticePresenter extends IBasePresenter<INoticeView, INoticeModel> {
        public abstract void getNoticeInfo();
    }
}
