/*
 * Connects the news list fragment to NewsListModel. getListObservable forwards the page number and
 * category id to the model's getNewsList, and the Observable of ListItemResult it returns goes
 * back to the RefreshListPresenter base.
 */
package com.baijiayun.weilin.module_public.fragment;

import com.baijiayun.weilin.module_public.bean.NewsListItemBean;
import com.baijiayun.weilin.module_public.mvp.contract.NewsListFragmentContact;
import com.baijiayun.weilin.module_public.mvp.model.NewsListModel;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.template.multirefresh.RefreshListPresenter;

class NewsListFragmentPresenter extends RefreshListPresenter<NewsListItemBean, ListItemResult<NewsListItemBean>, NewsListFragmentContact.INewsListFragmentView, NewsListModel> {

    public NewsListFragmentPresenter(NewsListFragmentContact.INewsListFragmentView iListView) {
        super(iListView);
        // The model is created in the constructor so that mModel is set before getListObservable
        // dereferences it; without it that call would throw a NullPointerException.
        mModel = new NewsListModel();
    }

    @Override
    public Observable<ListItemResult<NewsListItemBean>> getListObservable(int p, int categoryId) {
        return mModel.getNewsList(p, categoryId);
    }

}
