/*
 * Defines the discovery screen's wiring. The model returns the discovery list wrapped in Result,
 * the presenter's getDiscoveryInfo starts the request, and the view, a MultiStateView, receives
 * the unwrapped list through dataSuccess.
 */
package com.baijiayun.weilin.module_main.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_main.bean.DiscoveryBean;

import io.reactivex.Observable;

import java.util.List;

public interface MainDiscoveryContract {
    interface IMainDiscoveryModel extends BaseModel {
        Observable<Result<List<DiscoveryBean>>> getDiscoveryInfo();
    }



    interface IMainDiscoveryView extends MultiStateView {
        void dataSuccess(List<DiscoveryBean> data);

    }

    abstract class AMainDiscoveryPresenter extends IBasePresenter<IMainDiscoveryView, IMainDiscoveryModel> {
        public abstract void getDiscoveryInfo();
    }
}
