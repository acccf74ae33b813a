/*
 * Restarts the owning RefreshListFragment's first load, with its loading view, when the status
 * view's retry button is clicked.
 */
package www.baijiayun.module_common.list.fragment;

import android.view.View;

class ListRetryListener implements View.OnClickListener {
    final RefreshListFragment fragment;

    ListRetryListener(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.initData();
    }
}
