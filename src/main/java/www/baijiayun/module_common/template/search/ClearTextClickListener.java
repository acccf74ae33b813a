/*
 * Clear button handler that empties the search box; the text watcher then sees empty text and
 * shows the history view.
 */
package www.baijiayun.module_common.template.search;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearTextClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mSearchEdit.setText("");
    }
}
