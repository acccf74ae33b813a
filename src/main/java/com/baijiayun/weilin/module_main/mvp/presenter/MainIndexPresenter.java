/*
 * Fetches two separate pieces of data for the main index screen: the index sections and the unread
 * notice count. Each method issues its own request through RetrofitManager, and nothing sets an
 * order between the two. Each registers its subscription via addSubscribe and passes the response
 * data straight to the view. Neither shows a loading state, and a failure in either leaves the
 * view untouched.
 */
package com.baijiayun.weilin.module_main.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.bean.MainIndexBean;
import com.baijiayun.weilin.module_main.bean.MainNoticeBean;
import com.baijiayun.weilin.module_main.mvp.contract.MainIndexContract;
import com.baijiayun.weilin.module_main.mvp.model.MainIndexModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class MainIndexPresenter extends MainIndexContract.MainIndexPresenter {

    public MainIndexPresenter(MainIndexContract.IMainIndexView mView) {
        this.mView = mView;
        mModel = new MainIndexModel();
    }

    @Override
    public void getMainIndex() {
        RetrofitManager.getInstance().request(mModel.getMainIndex(), new HttpObserver<ListResult<MainIndexBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            // The list from ListResult goes to the view as it is, with no null or empty check
            // here, so an empty index reaches showMainIndexView unchanged.
            @Override
            public void onSuccess(ListResult<MainIndexBean> result) {
                List<MainIndexBean> data = result.getData();
                mView.showMainIndexView(data);
            }

            // Errors are dropped: there is no error page, toast or retry, so the screen keeps
            // whatever it showed before.
            @Override
            public void onFail(ApiException e) {

            }

            @Override
            public void onPreRequest() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getNoticeUnreadNum() {
        RetrofitManager.getInstance().request(mModel.getMainNoticeUnreadNum(), new HttpObserver<Result<MainNoticeBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<MainNoticeBean> result) {
                mView.showNoticeView(result.getData());
            }

            @Override
            public void onFail(ApiException e) {

            }

            @Override
            public void onPreRequest() {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
