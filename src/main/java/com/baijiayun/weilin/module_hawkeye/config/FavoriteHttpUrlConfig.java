/*
 * Holds the relative URL path used by the favorites list request.
 */
package com.baijiayun.weilin.module_hawkeye.config;

public interface FavoriteHttpUrlConfig {

    // 我的收藏
    String FAVORITE_LIST = "api/app/collect";

}
