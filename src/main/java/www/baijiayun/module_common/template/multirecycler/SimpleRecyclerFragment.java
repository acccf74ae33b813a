package www.baijiayun.module_common.template.multirecycler;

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

import java.util.List;

import www.baijiayun.module_common.request.RequestExecutor;
import www.baijiayun.module_common.fragment.BjyBaseFragment;
import www.baijiayun.module_common.template.multirefresh.RefreshList;

/**
 * @param <T> data类型
 * @param <L> 可分页列表
 */
public abstract class SimpleRecyclerFragment<T, L extends RefreshList<T>> extends BjyBaseFragment {

    protected MultipleStatusView multipleStatusView;
    protected int mPage = 0;
    protected SmartRefreshLayout mRefreshLayout;
    protected CommonRecyclerAdapter mAdapter;
    protected int mType;
    private RecyclerView mRecyclerView;
    private io.reactivex.disposables.CompositeDisposable mCompositeSubscription;


    /**
     * Creates the fragment by reflection, so the subclass needs an accessible no-argument
     * constructor; for example, newInstance(2, MyList.class) stores "type" = 2, which processLogic
     * reads back. If reflection throws, the error is only logged and null is returned, so callers
     * must check for null.
     */
    public static <TYPE extends SimpleRecyclerFragment> TYPE newInstance(int type, Class<TYPE> fragment) {
        TYPE instance = null;
        try {
            instance = fragment.newInstance();
            Bundle arguments = new Bundle();
            arguments.putInt("type", type);
            instance.setArguments(arguments);
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            Logger.error(e.getMessage());
        }
        return instance;
    }


    public void addSubscribe(io.reactivex.disposables.Disposable disposable) {
        // The container is created on first use, which is why unSubscribe has to check for null.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new io.reactivex.disposables.CompositeDisposable();
        }
        mCompositeSubscription.b(disposable);
    }

    public void dataSuccess(List<T> list, boolean isLoadMore) {
        multipleStatusView.showContent();
        mAdapter.addAll(list, isLoadMore);
        // Single-page subclasses override isMultiPage to keep load-more off even after data
        // arrives.
        mRefreshLayout.setEnableLoadMore(isMultiPage());
        mRefreshLayout.setEnableRefresh(isRefreshEnable());
    }


    public void getList(int type) {
        mType = type;
        // Passing isShowLoading = true restarts from the first page, and this path also requests
        // the cached result.
        getList(true, true, type);
    }

    public void initData() {
        initData(mType);
    }

    public void initData(int type) {
        getList(type);
    }

    @Override
    public void initView() {
        super.initView();
        multipleStatusView = (MultipleStatusView) getViewById(R.id.multiplestatusview);
        multipleStatusView.setContentViewResId(R.layout.common_refresh_layout);

        mRefreshLayout = multipleStatusView.findViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(mActivity, mRefreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mRecyclerView = multipleStatusView.findViewById(R.id.recyclerView);
        initRecyclerViewStyle(mRecyclerView);
        mAdapter = getRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    public void loadFinish(boolean result) {
        // Ends up true only when the load succeeded and the list is paged, so a single-page list
        // always passes false.
        result = result & isMultiPage();
        RefreshUtils.getInstance().finishLoading(result, mRefreshLayout);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.common_multi_status_layout);
        super.onCreateViewLazy(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and cancels whatever addSubscribe collected.
        unSubscribe();
    }

    @Override
    public void processLogic() {
        // getArguments() must be non-null, so the fragment should be created through newInstance;
        // if the key is missing, Bundle.getInt yields 0.
        mType = getArguments().getInt("type");
        initData();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        multipleStatusView.setOnRetryClickListener(v -> {
            initData(mType);
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new SimpleRefreshListener(this));

        mAdapter.setOnItemClickListener(new SimpleItemClickListener(this));
    }

    public void showErrorData() {
        multipleStatusView.showError();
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


    /**
     * 取消订阅
     */
    public void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.a();
        }
    }

    public abstract Observable<L> getListObservable(int page, int type);

    public abstract CommonRecyclerAdapter getRecyclerAdapter();

    protected abstract void initRecyclerViewStyle(RecyclerView recyclerView);

    protected abstract void onPageItemClick(int position, T item, View view);

    /**
     * No cache is requested here. With isShowLoading false, mPage is kept, so if mPage is 3 the
     * request is for page 4. With true, mPage resets to 0 and page 1 is requested.
     */
    public void getList(boolean isShowLoading) {
        getList(false, isShowLoading, mType);
    }


    private void getList(boolean useCache, boolean isShowLoading, int type) {
        // isShowLoading 为 true 时从第一页重新请求
        if (isShowLoading) {
            // mPage counts pages already loaded and is never incremented in this method, so the
            // request below always asks for the page after mPage.
            mPage = 0;
        }
        RequestExecutor.getInstance().execute(getListObservable(mPage + 1, type), new ListSubscriber(this, useCache, isShowLoading));
    }

    /**
     * Empty hook that subclasses may override to react to a failed load message.
     */
    protected void errorData(String message) {

    }

    /**
     * The default is paged, so load-more is offered after each successful load.
     */
    protected boolean isMultiPage() {
        return true;
    }

    /**
     * Subclasses can return false to keep pull-to-refresh disabled after data arrives.
     */
    protected boolean isRefreshEnable() {
        return true;
    }
}
