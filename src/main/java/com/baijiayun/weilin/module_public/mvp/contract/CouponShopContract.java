/*
 * Declares the paged shop-item list that ShopListFragment uses. The model has one request for each
 * filter kind, and each request takes the id, the page and the page size. The presenter extends
 * RefreshListPresenter with RefreshList<CommonShopItem> as its result type, and it adds
 * initRequestParams to receive the three ids.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.template.multirefresh.RefreshList;
import www.baijiayun.module_common.template.multirefresh.RefreshListPresenter;
import www.baijiayun.module_common.template.multirefresh.RefreshListView;

public interface CouponShopContract {
    public interface ICouponShopModel extends BaseModel {
        Observable<RefreshList<CommonShopItem>> getCouponShopList(int couponId, int page, int count);

        Observable<RefreshList<CommonShopItem>> getModuleIdShopList(int moduleId, int page, int count);

        Observable<RefreshList<CommonShopItem>> getAdviseIdShopList(int adviseId, int page, int count);
    }

    public interface ICouponShopView extends RefreshListView<CommonShopItem> {
        /**
         * ShopListFragment puts msg into the error info of its multi-state view.
         */
        void errorData(String msg);
    }

    public abstract class ICouponShopPresenter extends RefreshListPresenter<CommonShopItem, RefreshList<CommonShopItem>, ICouponShopView, ICouponShopModel> {

        public ICouponShopPresenter(ICouponShopView rollCallControllerView) {
            super(rollCallControllerView);
        }

        public abstract void initRequestParams(int couponId, int moduleId, int adviseId);
    }
}
