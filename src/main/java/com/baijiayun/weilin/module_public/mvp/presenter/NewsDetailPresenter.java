/*
 * Loads a news article together with its first comment page in one combined request, then pages,
 * reloads and posts comments and fetches share data. mNewsId is set by getNewsInfo and used by the
 * later requests, so getNewsInfo must run first. submitComment and getShareInfo parse mNewsId as
 * an int. Each request uses the inner Observer, which registers the Disposable and, on failure,
 * closes the dialog and shows a toast.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.weilin.module_public.bean.NewsBean;
import com.baijiayun.weilin.module_public.bean.NewsCommentBean;
import com.baijiayun.weilin.module_public.mvp.contract.NewsDetailContact;
import com.baijiayun.weilin.module_public.mvp.model.NewsDetailModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.config.ApiUrls;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * One news item and its comments, a page at a time; mPage is the last comment page shown.
 */
public class NewsDetailPresenter extends NewsDetailContact.INewsDetailPresenter {
    private String mNewsId;
    private int mPage;

    public NewsDetailPresenter(NewsDetailContact.INewsDetailView view) {
        this.mView = view;
        mModel = new NewsDetailModel();
    }

    @Override
    public void getNewsInfo(String newsId) {
        mNewsId = newsId;
        // Observable.zip waits for both the article and comment page 1 and merges them into one
        // NewsBean. If either request fails, the whole load fails and nothing partial is shown.
        Observable<NewsBean> news = Observable.zip(mModel.getNewsInfo(newsId), mModel.getCommentList(newsId, 1),
                (info, comments) -> {
                    NewsBean bean = new NewsBean();
                    bean.setNewsInfo(info.getData());
                    bean.setComments(comments.getList());
                    return bean;
                });
        RetrofitManager.getInstance().request(news, new Observer<NewsBean>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSuccess(NewsBean newsBean) {
                mView.closeLoadV();
                // Page 1 arrived with the article, so mPage records it; a later getComment without
                // append or force then skips the reload.
                mPage = 1;
                mView.dataSuccess(newsBean);
                // A full page (at least ApiUrls.pageSize comments) means more may follow; a
                // shorter page ends loading.
                mView.loadFinish(newsBean.getComments().size() >= ApiUrls.pageSize);
            }
        });
    }

    @Override
    public void getComment(boolean isAppend, boolean forcedRefresh) {
        // A plain refresh is skipped once a page has been shown, unless forcedRefresh is set.
        // Before the first load mPage is 0, so the request goes out.
        if (!isAppend && !forcedRefresh && mPage > 0) {
            return;
        }
        // Example: with mPage at 2, an append asks for page 3. A forced refresh asks for page 1,
        // and !isAppend tells the view to replace its list.
        int page = isAppend ? mPage + 1 : 1;
        RetrofitManager.getInstance().request(mModel.getCommentList(mNewsId, page), new Observer<ListItemResult<NewsCommentBean>>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(ListItemResult<NewsCommentBean> result) {
                List<NewsCommentBean> list = result.getList();
                // mPage advances only after success, so a failed append asks for the same page
                // again next time.
                mPage = page;
                mView.dataSuccess(list, !isAppend);
                mView.loadFinish(list.size() >= ApiUrls.pageSize);
            }
        });
    }

    @Override
    public void submitComment(String comment) {
        RetrofitManager.getInstance().request(mModel.submitComment(Integer.parseInt(mNewsId), comment, null), new Observer<Result>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                mView.finishComment();
                // After posting, comments reload from page 1 with forcedRefresh, so the new
                // comment appears even though a page is already shown.
                getComment(false, true);
            }
        });
    }

    @Override
    public void doComment(int type, int id) {
        // Success needs no view update; a failure still shows a toast through the shared onFail.
        RetrofitManager.getInstance().request(mModel.doComment(type, id), new Observer<Result>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(Result result) {
            }
        });
    }

    @Override
    public void getShareInfo() {
        RetrofitManager.getInstance().request(mModel.getShareInfo(Integer.parseInt(mNewsId)), new Observer<Result<ShareInfo>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSuccess(Result<ShareInfo> result) {
                // The dialog opened in onPreRequest is closed before the share data goes to the
                // view.
                mView.closeLoadV();
                mView.share(result.getData());
            }
        });
    }

    /**
     * A request of this screen: a failure closes the loading dialog and shows the server's message.
     */
    private abstract class Observer<T> extends HttpObserver<T> {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscribe(d);
        }

        @Override
        public void onFail(ApiException e) {
            mView.closeLoadV();
            mView.showToastMsg(e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }
}
