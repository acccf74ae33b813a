/*
 * Loads the home feed one page at a time for a given id. It tells its view whether to show
 * content, an empty page or the end of the list. The page field is the only state shared between
 * calls: a refresh resets it to 1, and each non-empty page advances it, so successive loads walk
 * forward 15 items per request. The getList overloads only choose the first and refresh flags
 * before calling getMainListInfo.
 */
package com.baijiayun.weilin.module_main.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.bean.HomeNewBean;
import com.baijiayun.weilin.module_main.mvp.contract.MainListContract;
import com.baijiayun.weilin.module_main.mvp.model.MainListModel;

import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class MainListPresenter extends MainListContract.MainListPresenter {
    /**
     * Next page to request, starting at 1. It advances only after a non-empty response, so a
     * failed or empty load asks for the same page again on the next call.
     */
    private int page = 1;

    public MainListPresenter(MainListContract.IMainListView mView) {
        this.mView = mView;
        mModel = new MainListModel();
    }

    /**
     * Initial load: it shows the full loading view and restarts from page 1.
     */
    public void getList(int id) {
        getList(id, true, true);
    }

    /**
     * Later loads never show the full loading view. The refresh flag picks page 1 or the next
     * page.
     */
    public void getList(int id, boolean refresh) {
        getList(id, false, refresh);
    }

    public void getList(int id, boolean isFirst, boolean refresh) {
        getMainListInfo(id, isFirst, refresh);
    }

    @Override
    public void getMainListInfo(int id, boolean first, boolean refresh) {
        if (refresh) {
            page = 1;
        }

        RetrofitManager.getInstance().request(mModel.getHomeNewInfo(id,page,15), new HttpObserver<Result<HomeNewBean>>() {
            @Override
            public void onPreRequest() {
                if (first) {
                    mView.showLoadView();
                }
            }

            @Override
            public void onSuccess(Result<HomeNewBean> result) {
                mView.closeLoadV();
                HomeNewBean newBean = result.getData();

                //判断如果数据为空
                boolean isNull = newBean.getModel2().size() == 0 &&
                        newBean.getModel3().size() == 0 &&
                        (null == newBean.getAdvise() || newBean.getAdvise().size() == 0) &&
                        (null == newBean.getModel4().getGoods_list() || newBean.getModel4().getGoods_list().size() == 0) &&
                        (null == newBean.getModel5().getGoods_list() || newBean.getModel5().getGoods_list().size() == 0) &&
                        (null == newBean.getModel6().getGoods_list() || newBean.getModel6().getGoods_list().size() == 0);
                // The page counts as empty only when all six sections are empty. Example: page 1
                // succeeds with data, so page becomes 2. A load-more then gets an empty page 2, so
                // loadFinish(false) fires and page stays 2.
                if (isNull) {
                    if (first) {
                        // On the first load an empty result means the feed has no content at all,
                        // so the empty page is shown as well as loadFinish(true).
                        mView.showNoData();
                        mView.loadFinish(true);
                    } else {
                        mView.loadFinish(false);
                    }
                } else {
                    page ++;
                    mView.showSuccessView(newBean,refresh);
                }
            }

            @Override
            public void onFail(ApiException e) {
                mView.showErrorData();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
