/*
 * Ties the search screen to its presenter and model. The view gets results and screen-state calls,
 * and the model returns an observable of a wrapped result for a keyword. The presenter turns user
 * actions into those calls.
 */
package www.baijiayun.module_common.template.search;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;

import io.reactivex.Observable;

public interface SearchContract {
    public interface SearchView<T> extends MultiStateView {

        /**
         * isRelative picks where the data goes: true for the suggestion list, false for the result
         * fragment in SearchActivity.
         */
        void dataSuccess(T t, boolean hasFirstLoad, boolean isRelative);

        void saveSearchString(String s);

        void showSearchTxt();

        void hintSearchTxt();

        void searchFinish();

        void showHistoryLayout(boolean isShow);

        void superBackPressed();
    }

    public interface SearchModel<T> extends BaseModel {
        Observable<Result<T>> getList(String s);
    }

    public abstract static class SearchPresenter<T> extends IBasePresenter<SearchContract.SearchView<T>, SearchModel<T>> {
        public abstract void getCourseList(String keyWord, boolean isRefresh, boolean hasFirstLoad, boolean isRelative);

        public abstract void getCourseList(boolean hasFirstLoad);

        public abstract void handleSearch(String keyWord);

        public abstract void handleRelativeSearch(String keyWord);

        public abstract void handleBackPressed();

        public abstract void handleSearchClick(String classType);

        public abstract void handleSearchEtClick();
    }
}
