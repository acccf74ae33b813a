/*
 * Serves the news detail screen. The item, its paged comments, marking a comment and posting a
 * comment go to PublicApiService. Share details come from module_common's RemoteApi, asked for
 * with the news share type.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.bean.NewsCommentBean;
import com.baijiayun.weilin.module_public.bean.NewsInfoBean;
import com.baijiayun.weilin.module_public.mvp.contract.NewsDetailContact;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.network.RetrofitManager;

public class NewsDetailModel implements NewsDetailContact.INewsDetailModel {
    /**
     * The share type of a news item.
     */
    private static final int SHARE_TYPE_NEWS = 4;

    private PublicApiService api() {
        return RetrofitManager.getInstance().create(PublicApiService.class);
    }

    @Override
    public Observable<Result<NewsInfoBean>> getNewsInfo(String newId) {
        return api().getNewsInfo(newId);
    }

    @Override
    public Observable<ListItemResult<NewsCommentBean>> getCommentList(String newId, int page) {
        return api().getNewsComments(newId, page);
    }

    /**
     * Type follows markComment's codes: for example, type 1 with a comment's id likes it, and type
     * 2 with the same id takes that like back.
     */
    @Override
    public Observable<Result> doComment(int type, int id) {
        return api().markComment(type, id);
    }

    @Override
    public Observable<Result<ShareInfo>> getShareInfo(int id) {
        // Builds a new RemoteApi on each call and pairs the news id with share type 4.
        return new RemoteApi().getShareInfo(id, SHARE_TYPE_NEWS);
    }

    @Override
    public Observable<Result> submitComment(int id, String content, String reply) {
        // Takes the id as an int, while getNewsInfo and getCommentList take it as a String.
        return api().commentNews(id, content, reply);
    }
}
