/*
 * Retry button handler for the status view; it reloads the fragment's list from page 1 with the
 * stored type.
 */
package www.baijiayun.module_common.template.multirefresh;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MultiRefreshFragment fragment;

    RetryClickListener(MultiRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.initData();
    }
}
