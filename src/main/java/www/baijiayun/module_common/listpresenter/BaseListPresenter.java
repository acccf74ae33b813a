/*
 * Presenter-side paging rule: subclasses provide the request for a 1-based page and the callbacks
 * for the first load, later pages, end of data and load-more failure. getList() restarts with the
 * loading view, and getList(boolean) serves the refresh and load-more gestures. Both paths reset
 * mPage on refresh and request mPage + 1 through RetrofitManager, with a ListObserver handling the
 * result.
 */
package www.baijiayun.module_common.listpresenter;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

/**
 * describe :默认列表请求规则
 */
public abstract class BaseListPresenter<T, V extends MultiStateView, M extends BaseModel>
        extends IBasePresenter<V, M> {
    protected int mPage = 0;

    public abstract Observable<ListResult<T>> getListObservable(int page);

    public void getList() {
        getList(true, true);
    }

    public void getList(boolean refresh) {
        getList(false, refresh);
    }

    private void getList(boolean showloading, boolean refresh) {
        if (refresh) {
            mPage = 0;
        }
        RetrofitManager.getInstance().request(getListObservable(mPage + 1), new ListObserver(this, showloading, refresh));

    }


    protected abstract void fistLoadDataSuccess(List<T> data, ListResult<T> listResult);


    protected abstract void loadDataSuccess(List<T> data, boolean refresh);


    protected abstract void noMoreData();


    protected abstract void loadMoreFail();
}
