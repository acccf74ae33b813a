/*
 * Retrofit endpoint for paging the favorites list, returned as an RxJava Observable of shop items.
 */
package com.baijiayun.weilin.module_hawkeye.config;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;

public interface FavoriteApiService {

    /**
     * The relative path is shared through FavoriteHttpUrlConfig; type, page and limit go out as
     * query parameters.
     */
    @GET(FavoriteHttpUrlConfig.FAVORITE_LIST)
    Observable<ListResult<CommonShopItem>> getFavoriteList(@Query("type") int type,
                                                           @Query("page") int page,
                                                           @Query("limit") int limit);
}
