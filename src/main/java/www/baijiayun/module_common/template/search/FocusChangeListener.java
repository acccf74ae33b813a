/*
 * Tells the presenter when the search box gains focus while the search text button is hidden, as
 * it is after searchFinish; a focus gain while the button shows is ignored.
 */
package www.baijiayun.module_common.template.search;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final SearchActivity activity;

    FocusChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.mSearchTxt.getVisibility() == View.GONE) {
            ((SearchContract.SearchPresenter) activity.mPresenter).handleSearchEtClick();
        }
    }
}
