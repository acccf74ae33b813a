/*
 * Provides a promotion list to its base presenter, building each page request from an offset and
 * page limit through PromotionCommonModel.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.weilin.module_public.bean.PromotionBean;
import com.baijiayun.weilin.module_public.mvp.contract.PromotionCommonContract;
import com.baijiayun.weilin.module_public.mvp.model.PromotionCommonModel;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;

public class PromotionCommonPresenter extends PromotionCommonContract.APromotionCommonPresenter {

    public PromotionCommonPresenter(PromotionCommonContract.IPromotionCommonView view) {
        super(view);
        mModel = new PromotionCommonModel();
    }

    @Override
    public Observable<ListItemResult<PromotionBean>> getListObservable(int offset, int pageLimit) {
        // Passes pageLimit first, offset second and a fixed 10 third to getPromotionList, which is
        // the reverse of this method's parameter order.
        return ((PromotionCommonContract.IPromotionCommonModel) mModel).getPromotionList(pageLimit,offset,10);
    }
}
