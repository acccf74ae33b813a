/*
 * Shows the comments for one id in a vertical RecyclerView inside a refresh layout. newInstance
 * stores the "id" and "type" arguments. initView reads them, wires the adapter and asks the
 * presenter to load straight away. The presenter answers through showComments, which feeds the
 * adapter and turns load-more on or off. Pull-to-refresh and load-more both start disabled, and
 * the refresh listener reissues the same request with the same arguments.
 */
package www.baijiayun.module_common.comment.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnRefreshListener;

import java.util.List;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.comments.adapter.CommentAdapter;
import www.baijiayun.module_common.comments.contract.CommentContract.CommentPresenterContract;
import www.baijiayun.module_common.comments.contract.CommentContract.CommentViewContract;
import www.baijiayun.module_common.comments.presenter.CommentPresenter;
import www.baijiayun.module_common.comment.bean.CommentsBean;
import www.baijiayun.module_common.fragment.BjyMvpFragment;

public class CommentFragment extends BjyMvpFragment<CommentPresenterContract> implements CommentViewContract {


    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CommentAdapter adapter;
    private String commentId;
    private List<CommentsBean> comments;

    @Override
    public void initView() {
        super.initView();
        // The layout has to be set before the getViewById lookups below can find refreshLayout and
        // recyclerView.
        setContentView(R.layout.common_refresh_layout);
        refreshLayout = getViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(getActivity(), refreshLayout);
        // Both gestures start off, and only showComments turns load-more back on, using the
        // presenter's flag.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerView = getViewById(R.id.recyclerView);
        recyclerView.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10));
        // getArguments() is only filled in by newInstance, so a CommentFragment built any other
        // way has null arguments and throws here.
        commentId = getArguments().getString("id");
        adapter = new CommentAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The first load is issued while the view is being built, because isLazyFragment returns
        // false.
        mPresenter.loadComments(commentId,getArguments().getInt("type"));
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads with the id cached in initView and reads the type again from the
                // arguments.
                mPresenter.loadComments(commentId,getArguments().getInt("type"));
            }
        });
    }

    /**
     * The only shown way to create the fragment with the id and type that initView and the refresh
     * listener read.
     */
    public static CommentFragment newInstance( String id, int type) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type",type);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }


    @Override
    protected CommentPresenterContract onCreatePresenter() {
        return new CommentPresenter(this);
    }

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


    @Override
    public void showComments(List<CommentsBean> data, boolean isRefresh, boolean enableLoadMore) {
        // Load-more follows the presenter's flag on each delivery. finishLoadMore stops any
        // running load-more indicator, and isRefresh is forwarded so the adapter's addAll gets
        // both the page and the mode.
        refreshLayout.setEnableLoadMore(enableLoadMore);
        refreshLayout.finishLoadMore();
        adapter.addAll(data, isRefresh);
    }
}
