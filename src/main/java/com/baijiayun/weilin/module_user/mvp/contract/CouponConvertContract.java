/*
 * An MVP contract for redeeming a coupon with a card number and password. The presenter drives the
 * model call and reports the outcome to the view.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;

import io.reactivex.Observable;

public interface CouponConvertContract {

  abstract class ICouponConvertPresenter extends IBasePresenter<ICouponConvertView, ICouponConvertModel>{
    /**
     * The card number and the password are passed together to the model's convertCoupon.
     */
    public abstract void convertCoupon(String cardNumber, String password);
  }

  interface ICouponConvertView extends BaseView{
    /**
     * Takes no arguments, so the view learns only that the redemption worked, not what was
     * redeemed.
     */
    void convertSuccess();
  }

  interface ICouponConvertModel extends BaseModel{
    /**
     * Returns a Result with no type argument, so no typed payload is expected back.
     */
    Observable<Result> convertCoupon(String cardNumber, String password);
  }
}
