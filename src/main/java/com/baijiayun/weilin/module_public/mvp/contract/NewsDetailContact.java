/*
 * Declares the roles for one news article page: the article, its paged comments, posting a
 * comment, doComment, and share info. The view has two dataSuccess overloads, one for the article
 * and one for a page of comments with an isClear flag, and loadFinish reports whether a next page
 * exists.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_public.bean.NewsBean;
import com.baijiayun.weilin.module_public.bean.NewsCommentBean;
import com.baijiayun.weilin.module_public.bean.NewsInfoBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;

public interface NewsDetailContact {

    interface INewsDetailModel extends BaseModel {
        Observable<Result<NewsInfoBean>> getNewsInfo(String newId);

        /**
         * The article id is a String here, while doComment, getShareInfo and submitComment take an
         * int id.
         */
        Observable<ListItemResult<NewsCommentBean>> getCommentList(String newId, int page);

        Observable<Result> doComment(int type, int id);

        Observable<Result<ShareInfo>> getShareInfo(int id);

        Observable<Result> submitComment(int id, String content, String reply);
    }

    interface INewsDetailView extends BaseView {
        void dataSuccess(NewsBean newsBean);

        void dataSuccess(List<NewsCommentBean> newsCommentBeans, boolean isClear);

        void finishComment();

        void loadFinish(boolean hasNextPage);

        void share(ShareInfo shareInfo);
    }

    abstract class INewsDetailPresenter extends IBasePresenter<INewsDetailView, INewsDetailModel> {
        public abstract void getNewsInfo(String newsId);

        public abstract void getComment(boolean isAppend, boolean forcedRefresh);

        public abstract void submitComment(String comment);

        public abstract void doComment(int type, int id);

        /**
         * Takes no article id although the model's getShareInfo needs one, so the id must come
         * from state the presenter holds, such as the id given to getNewsInfo. submitComment has
         * the same need.
         */
        public abstract void getShareInfo();
    }
}
