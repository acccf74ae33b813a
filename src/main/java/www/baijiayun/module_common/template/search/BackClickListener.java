/*
 * Back arrow handler that goes through the activity's onBackPressed, so the presenter decides what
 * back means.
 */
package www.baijiayun.module_common.template.search;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
