/*
 * Tab presenter that only supplies the news category model to the shared view-pager template; the
 * loading itself comes from the base class.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.weilin.module_public.bean.NewsTypeBean;
import com.baijiayun.weilin.module_public.mvp.contract.NewsListContact;
import com.baijiayun.weilin.module_public.mvp.model.NewsListModel;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.template.viewpager.ViewPagerContract;

/**
 * Loads the news categories, one tab each.
 */
public class NewsListPresenter extends NewsListContact.INewsListPresenter {

    public NewsListPresenter(NewsListContact.INewsListView view) {
        super(view);
    }

    @Override
    public ViewPagerContract.ViewPagerModel<NewsTypeBean, ListItemResult<NewsTypeBean>> getViewPagerModel() {
        // A new model instance is created on each call.
        return new NewsListModel();
    }
}
