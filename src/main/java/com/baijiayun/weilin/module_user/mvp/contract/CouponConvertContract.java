package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;

import io.reactivex.Observable;

/**
 * Contract for redeeming a coupon code.
 */
public interface CouponConvertContract {

  abstract class ICouponConvertPresenter extends IBasePresenter<ICouponConvertView, ICouponConvertModel>{
    /**
     * The code and the id are passed together to the model's convertCoupon.
     */
    public abstract void convertCoupon(String couponCode, String id);
  }

  /**
   * Notified only when a redemption succeeds.
   */
  interface ICouponConvertView extends BaseView{
    void convertSuccess();
  }

  interface ICouponConvertModel extends BaseModel{
    Observable<Result> convertCoupon(String code, String id);
  }
}
