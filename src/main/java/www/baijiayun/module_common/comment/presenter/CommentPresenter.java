/*
 * Drives comment loading for a view: loadComments remembers the course and type, then loadMore
 * issues the request through RetrofitManager with a CommentsCallback that receives this presenter
 * and the reset flag.
 */
package www.baijiayun.module_common.comment.presenter;

import www.baijiayun.module_common.comment.model.CommentModel;
import www.baijiayun.module_common.comment.contract.CommentContract;
import www.baijiayun.module_common.network.RetrofitManager;

public class CommentPresenter extends CommentContract.CommentPresenter {

    private String courseId;
    private int type;
    int page = 0;

    public CommentPresenter(CommentContract.CommentView mView) {
        this.mView = mView;
        this.mModel = new CommentModel();
    }

    @Override
    public void loadComments(String courseId, int type) {
        this.courseId = courseId;
        this.type = type;
        loadMore(true);
    }

    @Override
    public void loadMore(boolean reset) {
        if (reset) {
            page = 0;
        }
        // The request asks for page + 1, so after a reset, when page is 0, page 1 is fetched. If
        // loadMore runs before any loadComments, courseId is still null and type is 0.
        RetrofitManager.getInstance().request(mModel.requestComments(type, courseId, page+1), new CommentsCallback(this, reset));
    }
}
