/*
 * Watches the comment list's scroll state and lets the host detail activity's tab layout scroll
 * only while the first row is the top visible one; scroll deltas go to the log.
 */
package www.baijiayun.module_common.comment.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.template.shopdetail.DetailActivity;

class CommentScrollListener extends RecyclerView.OnScrollListener {
     final CommentFragment fragment;
    CommentScrollListener(CommentFragment fragment) {

        this.fragment=fragment;

    }

    /**
     * Runs once per scroll-state change, not for every pixel moved; the host activity must be a
     * DetailActivity or the cast below throws ClassCastException.
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Depends on the LinearLayoutManager that CommentFragment sets; an empty list gives -1,
        // which takes the else branch and turns header scrolling off.
        int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Let the detail page's collapsing header scroll only while the list is at its top
        if (pos == 0) {
            ((DetailActivity) fragment.mActivity).mCoordinatorTabLayout.setScrollEnable(true);
        } else {
            ((DetailActivity) fragment.mActivity).mCoordinatorTabLayout.setScrollEnable(false);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Logs every scroll step; for example, a purely vertical drag logs x:0 together with that
        // step's vertical delta as y.
        Logger.d("x:" + dx + ",y:" + dy);
    }
}
