/*
 * Ties one paged promotion list tab to module_common's refresh-list template. The model fetches a
 * page of PromotionBean by type, page and limit. The abstract presenter only fixes
 * RefreshListPresenter's type arguments: PromotionBean items, ListItemResult pages, and this
 * contract's own view and model.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.weilin.module_public.bean.PromotionBean;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.template.multirefresh.RefreshListPresenter;
import www.baijiayun.module_common.template.multirefresh.RefreshListView;

/**
 * One promotion list tab (courses, books or library), paged.
 */
public interface PromotionCommonContract {

    interface IPromotionCommonModel extends BaseModel {
        /**
         * Type picks the tab's list and limit sets how many items one page asks for.
         */
        Observable<ListItemResult<PromotionBean>> getPromotionList(int type, int page, int limit);
    }

    interface IPromotionCommonView extends RefreshListView<PromotionBean> {
    }

    abstract class APromotionCommonPresenter extends RefreshListPresenter<PromotionBean, ListItemResult<PromotionBean>, IPromotionCommonView, IPromotionCommonModel> {
        public APromotionCommonPresenter(IPromotionCommonView view) {
            super(view);
        }
    }
}
