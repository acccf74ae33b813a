/*
 * Fetches one page of favorites of a given type from FavoriteApiService, always asking for 10
 * items.
 */
package com.baijiayun.weilin.module_hawkeye.model;

import com.baijiayun.weilin.module_hawkeye.config.FavoriteApiService;
import com.baijiayun.weilin.module_hawkeye.contact.FavoritesContact;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class FavoritesModel implements FavoritesContact.IFavoritesModel {
    @Override
    public Observable<ListResult<CommonShopItem>> getFavoriteList(int type, int page) {
        // FavoritesCommonPresenter treats exactly 10 returned items as a sign that more pages may
        // follow, so this size and that check must change together.
        return RetrofitManager.getInstance().create(FavoriteApiService.class)
                .getFavoriteList(type, page, 10);
    }
}
