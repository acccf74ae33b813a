/*
 * Loads a paged list for a RefreshListView. Each call builds the subclass's observable for page
 * mPage + 1 and the stored type. It then hands the observable to RetrofitManager with a
 * RefreshListObserver that carries the first-load and refresh flags.
 */
package www.baijiayun.module_common.template.multirefresh;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.network.RetrofitManager;

public abstract class RefreshListPresenter<T, R extends RefreshList<T>, V extends RefreshListView<T>, M extends BaseModel> extends IBasePresenter<V, M> {
    /**
     * Only getList(int) sets this, and pull and load-more calls reuse it.
     */
    private int mType;
    protected int mPage = 0;
    private List<T> tList = new ArrayList<>();

    public RefreshListPresenter(V v) {
        mView = v;
    }

    public abstract Observable<R> getListObservable(int page, int type);

    public void getList(int type) {
        mType = type;
        getList(true, true, type);
    }

    public void getList(boolean isRefresh) {
        getList(false, isRefresh, mType);
    }

    private void getList(boolean hasFirstLoad, boolean isRefresh, int type) {
        // A refresh resets mPage to 0, so the request asks for page 1. A load more keeps mPage and
        // asks for the page after it.
        if (isRefresh) mPage = 0;
        RetrofitManager.getInstance().request(getListObservable(mPage + 1, type), new RefreshListObserver(this,hasFirstLoad,isRefresh));
    }

    protected void errorData(String errorMessage) {

    }

    protected boolean usePageLimit() {
        return true;
    }
}
