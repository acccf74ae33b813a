/*
 * Names the refresh-list view type for news items that NewsListFragment implements and
 * NewsListFragmentPresenter works with; it adds no methods.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.weilin.module_public.bean.NewsListItemBean;

import www.baijiayun.module_common.template.multirefresh.RefreshListView;

public interface NewsListFragmentContact {

    interface INewsListFragmentView extends RefreshListView<NewsListItemBean> {

    }
}
