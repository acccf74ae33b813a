/*
 * Handler for the search/cancel text button; a tap closes the activity whatever the button's label
 * says.
 */
package www.baijiayun.module_common.template.search;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SearchActivity activity;

    FinishClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
