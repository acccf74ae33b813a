/*
 * Base for a pager page that shows one list inside a multi-state status view with pull-to-refresh
 * and load-more. initView builds the layout, installs the subclass's adapter and styles the
 * RecyclerView. registerListener then routes retry clicks to initData, gestures to the abstract
 * refresh and loadMore, and item clicks to onPageItemClick, all using the current mType.
 * Subclasses fetch the data themselves and report back through dataSuccess and loadFinish, which
 * fill the adapter and end the refresh animation.
 */
package www.baijiayun.module_common.list.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.R;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

import java.util.List;

import www.baijiayun.module_common.template.viewpager.ViewPagerFragment;

public abstract class MultiPageListFragment<T, P extends IBasePresenter> extends ViewPagerFragment<P> implements ListFragmentView<T> {
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected MultipleStatusView statusView;
    protected CommonRecyclerAdapter adapter;

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.common_multi_status_layout);
        super.onCreateViewLazy(savedInstanceState);
    }


    @Override
    public void initView() {
        super.initView();
        statusView = getViewById(R.id.multiplestatusview);
        statusView.setContentViewResId(R.layout.common_refresh_layout);
        refreshLayout = statusView.findViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(mActivity,refreshLayout);
        // Both gestures stay off until the first page arrives and dataSuccess turns them on, so an
        // empty or failed first load leaves only the retry button.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerView = statusView.findViewById(R.id.recyclerView);
        // registerListener relies on adapter, statusView and refreshLayout being set here, so it
        // has to run after initView.
        adapter = getRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        initRecyclerViewStyle(recyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        statusView.setOnRetryClickListener(new FragmentRetryListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(new FragmentRefreshListener(this));
        adapter.setOnItemClickListener(new FragmentItemClickListener(this));
    }

    public void initData() {
        // Uses the type this page holds; the retry button comes here as well.
        initData(mType);
    }

    @Override
    public void dataSuccess(List<T> data, boolean isRefresh) {
        statusView.showContent();
        adapter.addAll(data, isRefresh);
        // Unlike RefreshListFragment, both gestures are always enabled once any page has loaded.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

    }

    @Override
    public void loadFinish(boolean hasMoreData) {
        // Ends the current refresh or load-more through RefreshUtils, passing whether another page
        // is expected.
        RefreshUtils.getInstance().finishLoading(hasMoreData,refreshLayout);
    }

    @Override
    public void showLoadView() {
        statusView.showLoading();
    }

    @Override
    public void showNoData() {
        statusView.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        statusView.showNoNetwork();
    }

    @Override
    public void showErrorData() {
        statusView.showError();
    }

    /**
     * The item listener passes the row data through unchecked as T, so it must match the adapter's
     * item type.
     */
    protected abstract void onPageItemClick(int position, T data);

    /**
     * Called by the pull-to-refresh gesture with the current mType; the subclass reloads the list
     * and reports back through dataSuccess and loadFinish.
     */
    protected abstract void refresh(int type);

    /**
     * Called by the load-more gesture with the current mType; the subclass requests the next page
     * and keeps its own paging state.
     */
    protected abstract void loadMore(int type);

    /**
     * Called from initView; the returned adapter backs the RecyclerView and receives every page in
     * dataSuccess.
     */
    public abstract CommonRecyclerAdapter getRecyclerAdapter();

    @Override
    public abstract void initData(int type);

    /** 初始化recyclerView */
    protected abstract void initRecyclerViewStyle(RecyclerView recyclerView);

}
