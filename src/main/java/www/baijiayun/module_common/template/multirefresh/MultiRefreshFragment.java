/*
 * A base page that shows a paged list inside a status view (loading, empty, error, no network,
 * content) wrapped around a pull-to-refresh layout. The presenter fetches pages and calls back
 * dataSuccess, loadFinish and the show methods. The helper listeners in this package send pull,
 * load-more, retry and item-click events back to the presenter or to onPageItemClick. Pull and
 * load more stay off until the first page arrives. registerListener needs initView to have built
 * the views and the adapter first.
 */
package www.baijiayun.module_common.template.multirefresh;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.R;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

import java.util.List;

import www.baijiayun.module_common.template.viewpager.ViewPagerFragment;

/**
 * 上拉刷新列表页面
 */
public abstract class MultiRefreshFragment<T, P extends RefreshListPresenter> extends ViewPagerFragment<P> implements RefreshListView<T> {
    protected MultipleStatusView multipleStatusView;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected CommonRecyclerAdapter mAdapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The layout must be set before the parent's setup runs, so the status view exists when
        // initView looks it up.
        setContentView(R.layout.common_multi_status_layout);
        super.onCreateViewLazy(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.setContentViewResId(R.layout.common_refresh_layout);
        multipleStatusView.setBackgroundColor(getResources().getColor(R.color.b_c_fafafa));
        mRefreshLayout = multipleStatusView.findViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(mActivity, mRefreshLayout);
        // Both gestures start off so the user cannot pull before the first page has loaded;
        // dataSuccess turns them on.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView = multipleStatusView.findViewById(R.id.recyclerView);
        initRecyclerViewStyle(mRecyclerView);
        // The subclass adapter is created here once; resetAdapter can swap it later.
        mAdapter = getRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        multipleStatusView.setOnRetryClickListener(new RetryClickListener(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(new RefreshLoadListener(this));
        mAdapter.setOnItemClickListener(new RegisterItemClickListener(this));
    }

    protected void onPageItemClick(int position, T t) {

    }

    /**
     * A new adapter has no click listener yet, so one is attached before the adapter goes into the
     * RecyclerView.
     */
    public void resetAdapter(CommonRecyclerAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnItemClickListener(new ResetItemClickListener(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData(int type) {
        // Goes through the presenter entry that records the type and restarts from page 1.
        mPresenter.getList(type);
    }

    @Override
    public void dataSuccess(List<T> list, boolean isFirstPage) {
        // Content is shown before adding, so an earlier loading, empty or error state is replaced.
        multipleStatusView.showContent();
        mAdapter.addAll(list, isFirstPage);
        // Both gestures are enabled after any successful page, even when the list was empty.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onSuccessResult(Object result) {
    }

    @Override
    public void loadFinish(boolean enableLoadMore) {
        // The presenter decides enableLoadMore; the helper ends the running refresh or load on
        // mRefreshLayout.
        RefreshUtils.getInstance().finishLoading(enableLoadMore, mRefreshLayout);
    }

    @Override
    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void showNoMoreToast() {

    }

    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void showErrorData() {
        multipleStatusView.showError();
    }

    public void initData() {
        // The retry button uses this to reload from page 1 with the page's stored mType.
        initData(mType);
    }

    /**
     * initView calls this once, and it must not return null because registerListener sets a click
     * listener on the result.
     */
    public abstract CommonRecyclerAdapter getRecyclerAdapter();

    //这个方法用来处理部分页面自定义RecyclerView显示效果用
    protected abstract void initRecyclerViewStyle(RecyclerView recyclerView);
}
