/*
 * Loads the news category tabs and, for one category, a page of news items. Both calls get a fresh
 * PublicApiService and pass their results through unchanged.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.bean.NewsListItemBean;
import com.baijiayun.weilin.module_public.bean.NewsTypeBean;
import com.baijiayun.weilin.module_public.mvp.contract.NewsListContact;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class NewsListModel implements NewsListContact.INewsListModel {

    @Override
    public Observable<ListItemResult<NewsTypeBean>> getClassify() {
        return RetrofitManager.getInstance().create(PublicApiService.class).getNewsTypes();
    }

    @Override
    public Observable<ListItemResult<NewsListItemBean>> getNewsList(int page, int categoryId) {
        // Swaps the argument order on the way: this method takes page first and the service takes
        // categoryId first. Passing them through in order would ask for category "page" at page
        // "categoryId".
        return RetrofitManager.getInstance().create(PublicApiService.class).getNewsList(categoryId, page);
    }
}
