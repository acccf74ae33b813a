/*
 * Provides a presenter-driven list screen for ViewPager pages. initData(int) hands loading to the
 * RefreshListPresenter, and the results come back through the RefreshListView callbacks such as
 * dataSuccess, loadFinish and the show* status methods. initView builds the status container,
 * refresh layout and RecyclerView, and keeps both refresh gestures off until the first
 * dataSuccess. resetAdapter swaps in another adapter at runtime, and onPageItemClick,
 * onSuccessResult and showNoMoreToast are empty hooks for subclasses.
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

public abstract class CommonRefreshFragment<T, P extends RefreshListPresenter> extends ViewPagerFragment<P> implements RefreshListView<T> {
    protected MultipleStatusView multipleStatusView;
    protected RecyclerView mRecyclerView;
    protected CommonRecyclerAdapter mAdapter;
    protected SmartRefreshLayout mRefreshLayout;


    @Override
    public void dataSuccess(List<T> list, boolean isLoadMore) {
        // Every successful delivery shows the content and turns both gestures on.
        multipleStatusView.showContent();
        mAdapter.addAll(list, isLoadMore);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void initData(int type) {
        // This class only renders the results, and the presenter decides the paging and which
        // callbacks to invoke.
        mPresenter.getList(type);
    }


    @Override
    public void initView() {
        super.initView();
        multipleStatusView = (MultipleStatusView) getViewById(R.id.multiplestatusview);
        // The RecyclerView and refresh layout come from this content layout, so it must be set
        // before the lookups below.
        multipleStatusView.setContentViewResId(R.layout.common_refresh_layout);
        multipleStatusView.setBackgroundColor(getResources().getColor(R.color.b_c_fafafa));

        mRefreshLayout = multipleStatusView.findViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(mActivity, mRefreshLayout);
        // Disabled until dataSuccess, so no refresh or load-more can start before the first
        // result.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mRecyclerView = multipleStatusView.findViewById(R.id.recyclerView);
        // The style is applied before the adapter is attached, the reverse of the order used in
        // CommonRecyclerFragment.
        initRecyclerViewStyle(mRecyclerView);
        mAdapter = getRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void loadFinish(boolean result) {
        RefreshUtils.getInstance().finishLoading(result, mRefreshLayout);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.common_multi_status_layout);
        super.onCreateViewLazy(savedInstanceState);
    }


    @Override
    protected void registerListener() {
        super.registerListener();
        // Retry repeats the load for the current mType.
        multipleStatusView.setOnRetryClickListener(v -> initData(mType));
        mRefreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));

        mAdapter.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * Requires initView to have run, since mRecyclerView is used directly. Later dataSuccess calls
     * feed the new adapter, which gets an AdapterItemClickListener instead of the
     * ItemClickListener set in registerListener.
     */
    public void resetAdapter(CommonRecyclerAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnItemClickListener(new AdapterItemClickListener(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void onPageItemClick(int position, T item) {

    }

    @Override
    public void onSuccessResult(Object data) {

    }

    @Override
    public void showErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    public abstract CommonRecyclerAdapter getRecyclerAdapter();

    protected abstract void initRecyclerViewStyle(RecyclerView recyclerView);

    /**
     * Empty by default, so reaching the end of the list shows nothing unless a subclass overrides
     * this.
     */
    @Override
    public void showNoMoreToast() {

    }

    public void initData() {
        initData(mType);
    }
}
