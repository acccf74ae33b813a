/*
 * Defines the union page contract. The model fetches a UnionInfoBean by int union id, and the view
 * shows it through success and shows a ShareInfo through share.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_course.bean.UnionInfoBean;

import io.reactivex.Observable;

public interface CourseUnionContract {

    interface UnionView extends MultiStateView {
        void success(UnionInfoBean data);
        void share(ShareInfo data);
    }

    interface UnionModel extends BaseModel{
        Observable<Result<UnionInfoBean>> getUnionInfo(int unionId);
    }

    abstract class UnionPresenter extends IBasePresenter<UnionView,UnionModel>{
        public abstract void getUnionInfo(int unionId);
        /**
         * The model here declares no share request, so the ShareInfo for the view's share must
         * come from elsewhere within the presenter.
         */
        public abstract void getShareInfo(int shareId,int type);
    }
}
