/*
 * Builds a list screen for use inside a ViewPagerFragment, where a MultipleStatusView wraps a
 * refresh layout that holds a RecyclerView. initView finds these views and installs the subclass
 * adapter, and registerListener then wires retry, refresh/load-more and item clicks, so it needs
 * those fields to be set already. Both refresh gestures stay off until the first dataSuccess call,
 * which shows the content, passes the list to the adapter and turns them on. The show* methods
 * switch the status view between loading, error, empty and no-network, and subclasses supply the
 * loading in initData(int).
 */
package www.baijiayun.module_common.template.multirecycler;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.R;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

import java.util.List;

import www.baijiayun.module_common.list.fragment.ListFragmentView;

import www.baijiayun.module_common.template.viewpager.ViewPagerFragment;

/**
 * 此类兼容用于在Viewpager中使用的刷新
 */
public abstract class CommonRecyclerFragment<T, P extends IBasePresenter> extends ViewPagerFragment<P> implements ListFragmentView<T> {
    protected MultipleStatusView multipleStatusView;
    protected RecyclerView recyclerView;
    protected CommonRecyclerAdapter adapter;
    protected SmartRefreshLayout refreshLayout;



    @Override
    public void dataSuccess(List<T> list, boolean isLoadMore) {
        multipleStatusView.showContent();
        adapter.addAll(list,isLoadMore);
        // Turning the gestures on only here means a user cannot pull or load more before a first
        // page has arrived.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
    }

    public void initData() {
        // Reloads using mType, which is inherited from ViewPagerFragment, so retry and refresh
        // paths reuse the same category.
        initData(mType);
    }

    @Override
    public abstract void initData(int type);


    @Override
    public void initView() {
        super.initView();
        multipleStatusView = (MultipleStatusView) getViewById(R.id.multiplestatusview);
        // The content layout must be set before the lookups below, because they search inside
        // multipleStatusView rather than the fragment root.
        multipleStatusView.setContentViewResId(R.layout.common_refresh_layout);

        refreshLayout = multipleStatusView.findViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(mActivity, refreshLayout);
        // Both gestures start disabled and are enabled only by dataSuccess.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        recyclerView = multipleStatusView.findViewById(R.id.recyclerView);

        adapter = getRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        initRecyclerViewStyle(recyclerView);
    }

    public abstract CommonRecyclerAdapter getRecyclerAdapter();

    protected abstract void initRecyclerViewStyle(RecyclerView recyclerView);


    @Override
    public void loadFinish(boolean result) {
        RefreshUtils.getInstance().finishLoading(result, refreshLayout);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The layout is set before super.onCreateViewLazy so the base class continues with the
        // status container already inflated.
        setContentView(R.layout.common_multi_status_layout);
        super.onCreateViewLazy(savedInstanceState);
    }


    @Override
    protected void registerListener() {
        super.registerListener();
        // Retry reloads with the current mType instead of a value captured when the listener was
        // created.
        multipleStatusView.setOnRetryClickListener(v -> {
            initData(mType);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));
        adapter.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    protected abstract void onPageItemClick(int position, T item);

    protected abstract void onPageSelected(int position);

    protected  abstract  void onPageDeselected(int position);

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

}
