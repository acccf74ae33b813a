/*
 * Turns the ViewPagerActivity template into a tabbed news list. Each NewsTypeBean category becomes
 * a tab titled by its name and backed by a NewsListFragment keyed by its id. NewsListPresenter
 * backs the activity, and the page title comes from a string resource.
 */
package com.baijiayun.weilin.module_public.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.bean.NewsTypeBean;
import com.baijiayun.weilin.module_public.fragment.NewsListFragment;
import com.baijiayun.weilin.module_public.mvp.contract.NewsListContact;
import com.baijiayun.weilin.module_public.mvp.presenter.NewsListPresenter;

import www.baijiayun.module_common.template.viewpager.ViewPagerActivity;
import www.baijiayun.module_common.template.viewpager.ViewPagerFragment;

@Route(path = "/public/newslist")
public class NewsListActivity extends ViewPagerActivity<NewsTypeBean, NewsListContact.INewsListPresenter> implements NewsListContact.INewsListView {
    @Override
    public String getClassifyTitle(NewsTypeBean data) {
        return data.getName();
    }

    @Override
    protected int getPageTitleRes() {
        return R.string.public_news_main;
    }

    @Override
    protected Class<? extends ViewPagerFragment> getFragmentClass() {
        return NewsListFragment.class;
    }

    @Override
    protected int getClassifyType(NewsTypeBean data) {
        // The category id is the classify type the template uses for this category's fragment.
        return data.getId();
    }

    @Override
    protected NewsListContact.INewsListPresenter onCreatePresenter() {
        return new NewsListPresenter(this);
    }


}
