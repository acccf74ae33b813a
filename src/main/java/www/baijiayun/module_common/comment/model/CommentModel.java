/*
 * Builds the form fields for one page of comments on a course and returns the Observable for the
 * comment list POST, created through RetrofitManager and CommentApi.
 */
package www.baijiayun.module_common.comment.model;

import com.baijiayun.basic.bean.UserLoginBean;

import io.reactivex.Observable;

import java.util.HashMap;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.comment.bean.CommentsBean;
import www.baijiayun.module_common.comment.contract.CommentContract;
import www.baijiayun.module_common.config.CommentApi;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.helper.UserLoginManager;

public class CommentModel implements CommentContract.CommentModel {

    @Override
    public Observable<ListResult<CommentsBean>> requestComments(int type, String courseId, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", courseId);
        // type and page are sent as their decimal strings, so page 1 becomes "1".
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        UserLoginBean bean = UserLoginManager.getInstance().getCurrentUser();
        // Without a logged-in user the request still goes out, with user_id sent as "0"; otherwise
        // the current user's uid is sent.
        if (bean == null) {
            map.put("user_id", "0");
        } else {
            map.put("user_id", bean.getUid());
        }
        return RetrofitManager.getInstance().create(CommentApi.class).getAllCommentByType(map);
    }
}
