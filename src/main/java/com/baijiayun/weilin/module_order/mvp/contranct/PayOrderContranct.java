/*
 * Contract for paying an order through one of two channels, Wx and Zfb. The presenter and model
 * methods take the same order number, account, cost price and pay type. The Wx model call yields a
 * WxPayWrapper while its view callback takes a WxPayBean, whereas Zfb uses ZfbPayBean in both.
 */
package com.baijiayun.weilin.module_order.mvp.contranct;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_order.bean.WxPayBean;
import com.baijiayun.weilin.module_order.bean.WxPayWrapper;
import com.baijiayun.weilin.module_order.bean.ZfbPayBean;

import io.reactivex.Observable;

/**
 * Description:支付宝微信支付
 */
public interface PayOrderContranct {

    interface PayOrderView extends BaseView {

        void SuccessWx(WxPayBean wxPayBean);

        void SuccessZfb(ZfbPayBean zfbPayBean);

    }

    interface PayOrderModel extends BaseModel {

        /**
         * cost_price is an int, matching the int order price in OrderContract.
         */
        Observable<Result<WxPayWrapper>> payWx(String ordersn, String account, int cost_price, int payType);

        Observable<Result<ZfbPayBean>> payZfb(String ordersn, String account, int cost_price, int payType);

    }

    abstract class PayOrderPresenter extends IBasePresenter<PayOrderView, PayOrderModel> {

        abstract public void payWx(String ordersn, String account, int cost_price, int payType);

        abstract public void payZfb(String ordersn, String account, int cost_price, int payType);
    }

}
