/*
 * Shows comments in a vertical list with load-more paging. newInstance puts the id and type into
 * the arguments; initView builds the list, turns off refresh and load-more, and asks the presenter
 * for the first page. showComments then turns load-more on only while further pages exist, and the
 * registered listeners send load-more to the presenter and switch the host activity's header
 * scrolling on or off.
 */
package www.baijiayun.module_common.comment.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

import java.util.List;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.comment.adapter.CommentAdapter;
import www.baijiayun.module_common.comment.bean.CommentsBean;
import www.baijiayun.module_common.comment.contract.CommentContract.CommentPresenter;
import www.baijiayun.module_common.comment.contract.CommentContract.CommentView;

import www.baijiayun.module_common.webview.LoginRequiredFragment;

public class CommentFragment extends LoginRequiredFragment<CommentPresenter> implements CommentView {


    /**
     * All four state callbacks are empty, so error, loading, no-data and offline states leave the
     * list as it is.
     */
    @Override
    public void showErrorData() {

    }

    @Override
    public void showLoadView() {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showNoNetWork() {

    }

    public static final int TYPE_ONE = 1;

    public static final int TYPE_THREE = 3;

    public static final int TYPE_FOUR = 4;

    public static final int TYPE_FIVE = 5;

    public static final int TYPE_SIX = 6;

    private RecyclerView recyclerView;
    private CommentAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private String commentId;
    private List<CommentsBean> comments;

    /**
     * Use this to create the fragment: initView reads both "id" and "type" from getArguments(),
     * which would be null without it.
     */
    public static CommentFragment newInstance(String id, int from) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected CommentPresenter onCreatePresenter() {
        // Fully qualified because the contract's abstract CommentPresenter is imported under the
        // same simple name.
        return new www.baijiayun.module_common.comment.presenter.CommentPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.common_refresh_layout);
        refreshLayout = getViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(getActivity(), refreshLayout);
        // Both start disabled; showComments turns load-more on once a page reports more data, and
        // refresh stays off throughout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerView = getViewById(R.id.recyclerView);
        recyclerView.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10));
        commentId = getArguments().getString("id");
        adapter = new CommentAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Comes last, so the adapter is already attached when the first page is delivered.
        mPresenter.loadComments(commentId, getArguments().getInt("type"));
    }


    @Override
    protected void registerListener() {
        super.registerListener();
        // Depends on refreshLayout and recyclerView having been assigned in initView; before that
        // both are null.
        refreshLayout.setOnRefreshLoadMoreListener(new CommentRefreshListener(this));
        recyclerView.addOnScrollListener(new CommentScrollListener(this));
    }

    @Override
    public void showComments(List<CommentsBean> comments, boolean onRefresh, boolean hasNextPage) {
        // Load-more stays enabled only while pages remain, and finishLoadMore ends any loading
        // state the listener started.
        refreshLayout.setEnableLoadMore(hasNextPage);
        refreshLayout.finishLoadMore();
        adapter.addAll(comments, onRefresh);
    }
}
