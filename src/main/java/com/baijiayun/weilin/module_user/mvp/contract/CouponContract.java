/*
 * An MVP contract for the coupon list. The model turns a string parameter map into a
 * ListItemResult of CouponBean. The view receives each batch with a flag telling it whether more
 * can be loaded. It then gets loadFinish to end the refresh or the load-more.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.ListItemResult;

public interface CouponContract {

  abstract class ICouponPresenter extends IBasePresenter<ICouponView, ICouponModel>{
    /**
     * The two booleans are the forced-refresh and refresh flags. The overload below selects the
     * list by an int orderState instead.
     */
    public abstract void getCouponList(boolean foreFresh, boolean isRefresh);
    public abstract void getCouponList(int orderState);
  }

  interface ICouponView extends MultiStateView{
    void dataSuccess(List<CouponBean> data,boolean canLoadMore);
    /**
     * isRefresh tells the view whether a pull-to-refresh or a load-more has just ended.
     */
    void loadFinish(boolean isRefresh);
  }

  interface ICouponModel extends BaseModel{
    Observable<ListItemResult<CouponBean>> getCoupon(Map<String,String> params);
  }
}
