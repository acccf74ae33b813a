package www.baijiayun.module_common.template.search;

import com.baijiayun.basic.bean.Result;

import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * The search screen's flow: a search saves the keyword and shows its results, typing asks for
 * suggestions, and back leaves the results for the history before it leaves the screen. A
 * subclass only names the model that fetches.
 */
public abstract class SearchPresenter<T> extends SearchContract.SearchPresenter<T> {

    private String keyWord;
    private boolean showingResults;

    public SearchPresenter(SearchContract.SearchView<T> view) {
        mView = view;
        mModel = getSearchModel();
    }

    protected abstract SearchContract.SearchModel<T> getSearchModel();

    @Override
    public void getCourseList(String keyWord, boolean isRefresh, boolean hasFirstLoad, boolean isRelative) {
        // A suggestion fetches with the typed text but keeps the keyword, so a retry or a type
        // switch searches the last real search.
        if (!isRelative) {
            this.keyWord = keyWord;
        }
        RetrofitManager.getInstance().request(mModel.getList(keyWord), new HttpObserver<Result<T>>() {
            @Override
            public void onPreRequest() {
                // Only a real search on a first load shows the loading state; suggestions never
                // cover the screen.
                if (hasFirstLoad && !isRelative) {
                    mView.showLoadView();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<T> result) {
                // a suggestion asked for by the text a search put in the box comes after the results
                if (isRelative && showingResults) {
                    return;
                }
                if (result.getData() == null) {
                    // An empty suggestion is dropped, so the screen stays as it was.
                    if (!isRelative) {
                        mView.showNoData();
                    }
                } else {
                    mView.dataSuccess(result.getData(), isRefresh, isRelative);
                }
            }

            @Override
            public void onFail(ApiException e) {
                // Suggestion failures are dropped as well.
                if (!isRelative) {
                    mView.showErrorData();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Runs the last search again (a retry or a refresh of the results). */
    @Override
    public void getCourseList(boolean hasFirstLoad) {
        // keyWord is still null if no search has run yet; it is passed on as it is.
        getCourseList(keyWord, true, hasFirstLoad, false);
    }

    @Override
    public void handleSearch(String keyWord) {
        mView.saveSearchString(keyWord);
        mView.searchFinish();
        mView.showHistoryLayout(false);
        // This is set before the request, so a suggestion answer that arrives later is dropped in
        // onSuccess.
        showingResults = true;
        getCourseList(keyWord, true, true, false);
    }

    @Override
    public void handleRelativeSearch(String keyWord) {
        getCourseList(keyWord, true, false, true);
    }

    @Override
    public void handleBackPressed() {
        if (showingResults) {
            showingResults = false;
            mView.showHistoryLayout(true);
        } else {
            mView.superBackPressed();
        }
    }

    /** Searches the current keyword again (after the kind of result was switched). */
    @Override
    public void handleSearchClick(String classType) {
        // keyWord is null until a search runs, so there is nothing to repeat before that.
        if (keyWord != null) {
            getCourseList(keyWord, true, true, false);
        }
    }

    @Override
    public void handleSearchEtClick() {
        // Clearing the flag lets suggestion results reach the view again while the user types.
        showingResults = false;
        mView.showHistoryLayout(true);
    }
}
