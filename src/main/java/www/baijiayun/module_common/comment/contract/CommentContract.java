/*
 * Joins the view, model and presenter for a paged comment list. The model returns an Observable of
 * one page for a type, course id and page number; the presenter loads the first page and the pages
 * after it; and the view receives each page together with a refresh flag and a flag saying whether
 * more pages follow.
 */
package www.baijiayun.module_common.comment.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.comment.bean.CommentsBean;

public interface CommentContract {

    interface CommentView extends MultiStateView {

        void showComments(List<CommentsBean> comments, boolean isRefresh, boolean hasNextPage);
    }

    interface CommentModel extends BaseModel {
        Observable<ListResult<CommentsBean>> requestComments(int type, String courseId, int page);
    }

    abstract class CommentPresenter extends IBasePresenter<CommentView, CommentModel> {

        public abstract void loadComments(String courseId, int type);

        public abstract void loadMore(boolean reset);
    }
}
