/*
 * Contracts for one favorites tab: the view gets pages of shop items and load-finished signals,
 * and the presenter reuses the IFavoritesModel from FavoritesContact for its requests.
 */
package com.baijiayun.weilin.module_hawkeye.contact;

import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;

/**
 * Describe: 收藏的课程、图书馆、书籍的presenter和view
 */

public interface FavoritesCommonContact {

    interface IFavoritesCommonView extends MultiStateView {
        void dataSuccess(List<CommonShopItem> list, boolean hasMore);

        void loadFinish(boolean hasMore);
    }

    abstract class IFavoritesCommonPresenter extends IBasePresenter<IFavoritesCommonView, FavoritesContact.IFavoritesModel> {
        public abstract void getFavoritesList(int type);

        /**
         * The fragment calls this for pull-to-refresh and load-more, after the type overload has
         * started the list.
         */
        public abstract void getFavoritesList(boolean showView, boolean refresh);
    }

}
