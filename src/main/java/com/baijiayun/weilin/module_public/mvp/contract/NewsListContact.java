/*
 * Declares the news screen as a ViewPager of categories. The model lists NewsTypeBean tabs through
 * the shared ViewPagerModel and also fetches one page of NewsListItemBean for a category, while
 * the view and presenter add nothing to the ViewPagerContract base types.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.weilin.module_public.bean.NewsListItemBean;
import com.baijiayun.weilin.module_public.bean.NewsTypeBean;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.template.viewpager.ViewPagerContract;

public interface NewsListContact {
    interface INewsListModel extends ViewPagerContract.ViewPagerModel<NewsTypeBean, ListItemResult<NewsTypeBean>> {
        io.reactivex.Observable<ListItemResult<NewsListItemBean>> getNewsList(int page, int categoryId);
    }

    interface INewsListView extends ViewPagerContract.ViewPagerView<NewsTypeBean> {

    }

    abstract class INewsListPresenter extends ViewPagerContract.ViewPagerPresenter<NewsTypeBean, ListItemResult<NewsTypeBean>> {
        public INewsListPresenter(ViewPagerContract.ViewPagerView<NewsTypeBean> libraryControllerView) {
            super(libraryControllerView);

        }

    }
}
