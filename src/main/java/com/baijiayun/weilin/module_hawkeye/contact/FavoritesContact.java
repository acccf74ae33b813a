/*
 * Shared favorites contracts; the model pages favorites by type and page only, while the API
 * method also takes a limit.
 */
package com.baijiayun.weilin.module_hawkeye.contact;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;

public interface FavoritesContact {
    interface IFavoritesModel extends BaseModel {
        Observable<ListResult<CommonShopItem>> getFavoriteList(int type, int page);
    }

    /**
     * The presenter and view here add nothing beyond the base MVP types.
     */
    abstract class IFavoritesPresenter extends IBasePresenter<IFavoritesView, IFavoritesModel> {
    }

    interface IFavoritesView extends BaseView {

    }
}
