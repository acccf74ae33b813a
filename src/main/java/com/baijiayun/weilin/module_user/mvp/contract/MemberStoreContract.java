/*
 * An MVP contract for buying a VIP plan. The presenter records the chosen plan through selectVip
 * or setVipInfo and reports price and gift status to the view. handleBuy then places an order
 * through the model's downOrder map request and opens payment with the order details.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.DownOrderData;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_user.bean.VipInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.bean.ListResult;

public interface MemberStoreContract {

  abstract class IMemberStorePresenter extends IBasePresenter<IMemberStoreView, IMemberStoreModel> {

    public abstract void selectVip(int position);

    public abstract void setVipInfo(VipInfoBean vip);//选择的哪一个会员方式

    /**
     * Takes no arguments, so it depends on a plan having been chosen earlier through selectVip or
     * setVipInfo.
     */
    public abstract void handleBuy();
  }

  interface IMemberStoreView extends BaseView {

    /**
     * The price is an int and isGift is a boolean here, unlike startPayActivity, where isGift is
     * an int.
     */
    void handleSelectionChanged(int price, boolean isGift);

    /**
     * Carries the order number returned from downOrder, together with the price, type, days and
     * gift flag as ints.
     */
    void startPayActivity(String orderNo, int price, int type, int days, int isGift);
  }

  interface IMemberStoreModel extends BaseModel {

    /**
     * Sends the order parameters as a string map and returns a ListResult of DownOrderData.
     */
    Observable<ListResult<DownOrderData>> downOrder(Map<String, String> map);
  }
}
