/*
 * Base fragment for a paged list that loads itself: the subclass supplies only the request
 * Observable, the adapter and the RecyclerView styling. processLogic reads the type from the
 * arguments and starts a first load with the loading view. getList resets or keeps the page
 * counter and sends the request through RetrofitManager, and a ListCallback reports back into
 * dataSuccess, loadFinish and the status-view methods. mPage is shared with that callback, which
 * raises it after each non-empty page, and each request's Disposable is collected so onDestroy can
 * dispose them.
 */
package www.baijiayun.module_common.list.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.R;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.template.multirefresh.RefreshList;
import www.baijiayun.module_common.webview.PlainLazyFragment;

public abstract class RefreshListFragment<T, L extends RefreshList<T>> extends PlainLazyFragment {
    protected SmartRefreshLayout mRefreshLayout;
    protected CommonRecyclerAdapter mAdapter;
    protected MultipleStatusView multipleStatusView;
    /**
     * List type read from the "type" argument and reused by refresh, load-more and retry.
     */
    protected int mType;
    /** 内部维护分页 */
    protected int mPage = 0;
    private CompositeDisposable mCompositeSubscription;
    private RecyclerView mRecyclerView;

    /**
     * Creates a fragment of class t through its no-argument constructor and stores type under
     * "type", which processLogic reads. If t cannot be instantiated, the error is only logged and
     * null is returned.
     */
    public static <TYPE extends RefreshListFragment> TYPE newInstance(int type, Class<TYPE> t) {

        TYPE f = null;
        try {
            f = t.newInstance();
            Bundle b = new Bundle();
            b.putInt("type", type);
            f.setArguments(b);
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            Logger.error(e.getMessage());
        }
        return f;
    }

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeSubscription == null)
            mCompositeSubscription = new CompositeDisposable();
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void processLogic() {
        Bundle bundle = getArguments();
        // Requires the arguments bundle that newInstance sets; a bundle without "type" yields type
        // 0.
        mType = bundle.getInt("type");
        initData();
    }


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
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.setContentViewResId(R.layout.common_refresh_layout);
        mRefreshLayout = multipleStatusView.findViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(mActivity, mRefreshLayout);
        // Both gestures stay disabled until the first page arrives; dataSuccess then enables them
        // as isMultiPage and isRefreshEnable allow.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView = multipleStatusView.findViewById(R.id.recyclerView);
        initRecyclerViewStyle(mRecyclerView);
        mAdapter = getRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /** 初始化recyclerView */
    protected abstract void initRecyclerViewStyle(RecyclerView recyclerView);

    @Override
    protected void registerListener() {
        super.registerListener();
        // Uses the views and adapter set in initView, so it must run after initView.
        multipleStatusView.setOnRetryClickListener(new ListRetryListener(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(new ListRefreshListener(this));
        mAdapter.setOnItemClickListener(new ListItemClickListener(this));
    }

    public void initData() {
        initData(mType);
    }

    public void initData(int type) {
        getList(type);
    }

    public void dataSuccess(List<T> data, boolean isRefresh) {
        multipleStatusView.showContent();
        mAdapter.addAll(data, isRefresh);
        // A single-page list never offers load-more, even after data arrives.
        mRefreshLayout.setEnableLoadMore(isMultiPage());
        mRefreshLayout.setEnableRefresh(isRefreshEnable());
    }

    public void loadFinish(boolean hasMoreData) {
        // A single-page list never reports more data, whatever ListCallback concluded; for
        // example, a full page of 10 still ends paging when isMultiPage returns false.
        hasMoreData &= isMultiPage();
        RefreshUtils.getInstance().finishLoading(hasMoreData,mRefreshLayout);
    }

    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    public void showErrorData() {
        multipleStatusView.showError();
    }

    /**
     * Hook that ListCallback calls with the error message after a failed first load; it does
     * nothing unless a subclass overrides it.
     */
    protected void errorData(String message) {

    }

    protected abstract void onPageItemClick(int position, T data, View view);


    public abstract CommonRecyclerAdapter getRecyclerAdapter();

    /**
     * @return 是否启用下拉刷新
     */
    protected boolean isRefreshEnable() {
        return true;
    }

    /**
     * @return 是否是多页
     */
    protected boolean isMultiPage() {
        return true;
    }


    /**
     * Full load for a type: records it, starts from page 1 and shows the loading view, so an empty
     * or failed result fills the whole screen.
     */
    public void getList(int type) {
        mType = type;
        getList(true, true, type);
    }

    /**
     * Gesture path: true reloads page 1 and false fetches page mPage + 1, both without the loading
     * view and using the stored mType.
     */
    public void getList(boolean refresh) {
        getList(false, refresh, mType);
    }

    private void getList(boolean showloading, boolean refresh, int type) {
        if (refresh)
            mPage = 0;
        // After a refresh this asks for page 1; once two pages have loaded, a load-more asks for
        // page 3 because ListCallback raised mPage to 2.
        RetrofitManager.getInstance().request(getListObservable(mPage + 1, type), new ListCallback(this, showloading, refresh));
    }


    /**
     * Builds the request for a 1-based page of the given type; the list in its result drives
     * paging in ListCallback.
     */
    public abstract Observable<L> getListObservable(int page, int type);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the requests still running so their responses are not delivered to a destroyed
        // fragment.
        unSubscribe();
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so a request started after
     * this never reports back.
     */
    public void unSubscribe() {
        if (mCompositeSubscription != null)
            mCompositeSubscription.dispose();
    }
}
