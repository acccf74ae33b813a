/*
 * Searches colleges by keyword with paged loading. handleSearch resets the page counter, stores
 * the keyword and loads the first page. Later calls to loadCollegeInfo(true) reuse that keyword
 * and request the next page. page counts the pages already delivered, so each request asks for
 * page + 1, and the counter only advances when a page is successfully delivered.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import com.baijiayun.weilin.module_user.bean.UniversityBean;
import com.baijiayun.weilin.module_user.mvp.contract.UniversitySelectContact;
import com.baijiayun.weilin.module_user.mvp.model.UniversitySelectModel;

import java.util.List;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class UniversitySelectPresenter extends UniversitySelectContact.IUniversitySelectPresenter {


    /**
     * Search term from the last handleSearch call; load-more requests reuse it.
     */
    private String keyword;
    /**
     * Number of pages loaded so far; it starts at 0, so the first request asks for page 1.
     */
    private int page = 0;

    public UniversitySelectPresenter(UniversitySelectContact.IUniversitySelectView iUniversitySelectView) {
        mView = iUniversitySelectView;
        mModel = new UniversitySelectModel();
    }

    @Override
    public void handleSearch(String keyword) {
        page = 0;
        this.keyword = keyword;
        loadCollegeInfo(false);
    }

    @Override
    public void loadCollegeInfo(boolean loadMore) {
        // When loadMore is true the results are appended: no loading dialog is shown, and the
        // outcome is reported through loadFinish instead.
        RetrofitManager.getInstance().request(mModel.getCollege(keyword, page + 1), new HttpObserver<ListItemResult<UniversityBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                if (!loadMore) {
                    mView.showLoadV();
                }
            }

            @Override
            public void onFail(ApiException e) {
                if (!loadMore) {
                    mView.closeLoadV();
                } else {
                    mView.loadFinish(false);
                }
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(ListItemResult<UniversityBean> universityListResult) {
                List<UniversityBean> list = universityListResult.getList();
                if (loadMore) {
                    // An empty or null next page ends paging with loadFinish(false) and leaves
                    // page unchanged. Only a full page of 20 items lets the view load more.
                    // Example: with page at 1 the request asks for page 2; if 20 items arrive,
                    // page becomes 2 and loadFinish(true) is called, while 12 items would give
                    // loadFinish(false).
                    if (list == null || list.size() == 0) {
                        mView.loadFinish(false);
                    } else {
                        page++;
                        mView.dataSuccess(list, !loadMore);
                        mView.loadFinish(list.size() == 20);
                    }
                } else {
                    // A fresh search always advances page and replaces the list, even when the
                    // result is empty. It passes true as the second argument because loadMore is
                    // false.
                    page++;
                    mView.closeLoadV();
                    mView.dataSuccess(list, !loadMore);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
