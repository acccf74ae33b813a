/*
 * Runs the suggestion search with the activity's trim as it is at run time, so a delayed post uses
 * the latest typed text.
 */
package www.baijiayun.module_common.template.search;

class RelativeSearchRunnable implements Runnable {
    final SearchActivity activity;

    RelativeSearchRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((SearchContract.SearchPresenter) activity.mPresenter).handleRelativeSearch(activity.trim);
    }
}
