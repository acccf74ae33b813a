/*
 * Supplies pages of shop items for a refreshable list, filtered by one of three ids set in
 * initRequestParams. The first id that is not -1, checked in the order coupon, module, advise,
 * picks the request. If none is set, the advise request is sent with -1.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.weilin.module_public.mvp.contract.CouponShopContract;
import com.baijiayun.weilin.module_public.mvp.model.CouponShopModel;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.config.ApiUrls;
import www.baijiayun.module_common.template.multirefresh.RefreshList;

public class CouponShopPresenter extends CouponShopContract.ICouponShopPresenter {
    /**
     * -1 marks an id as unset.
     */
    private int couponId = -1;
    private int moduleId = -1;
    private int adviseId = -1;

    public CouponShopPresenter(CouponShopContract.ICouponShopView view) {
        super(view);
        mModel = new CouponShopModel();
    }

    @Override
    public void initRequestParams(int couponId, int moduleId, int adviseId) {
        this.couponId = couponId;
        this.moduleId = moduleId;
        this.adviseId = adviseId;
    }

    @Override
    public Observable<RefreshList<CommonShopItem>> getListObservable(int page, int type) {
        // Example: initRequestParams(-1, 7, 3) skips the coupon branch and requests the module
        // list for 7; advise id 3 is ignored.
        if (couponId != -1) {
            return mModel.getCouponShopList(couponId, page, ApiUrls.pageSize);
        }
        if (moduleId != -1) {
            return mModel.getModuleIdShopList(moduleId, page, ApiUrls.pageSize);
        }
        return mModel.getAdviseIdShopList(adviseId, page, ApiUrls.pageSize);
    }

    @Override
    protected void errorData(String errorMessage) {
        mView.errorData(errorMessage);
    }
}
