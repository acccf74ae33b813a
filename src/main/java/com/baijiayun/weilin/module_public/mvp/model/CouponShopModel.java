/*
 * Pages the goods tied to a coupon, a home module or an advise, each through its own endpoint with
 * the same page and count arguments. The count is sent as the request's limit.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.mvp.contract.CouponShopContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.template.multirefresh.RefreshList;

public class CouponShopModel implements CouponShopContract.ICouponShopModel {

    private PublicApiService api() {
        return RetrofitManager.getInstance().create(PublicApiService.class);
    }

    @Override
    public Observable<RefreshList<CommonShopItem>> getCouponShopList(int couponId, int page, int count) {
        // The identity map only changes the static type from ListResult to RefreshList, which the
        // interface returns; the items pass through untouched. This compiles only because
        // ListResult<CommonShopItem> is assignable to RefreshList<CommonShopItem>.
        return api().getCouponShopList(couponId, page, count).map(list -> list);
    }

    @Override
    public Observable<RefreshList<CommonShopItem>> getModuleIdShopList(int moduleId, int page, int count) {
        return api().getModuleShopList(moduleId, page, count).map(list -> list);
    }

    @Override
    public Observable<RefreshList<CommonShopItem>> getAdviseIdShopList(int adviseId, int page, int count) {
        return api().getAdviseShopList(adviseId, page, count).map(list -> list);
    }
}
