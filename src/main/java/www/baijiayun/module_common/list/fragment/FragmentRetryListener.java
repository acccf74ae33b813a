/*
 * Re-runs the owning MultiPageListFragment's initData when the retry button on its status view is
 * clicked.
 */
package www.baijiayun.module_common.list.fragment;

import android.view.View;

class FragmentRetryListener implements View.OnClickListener {
    final MultiPageListFragment fragment;

    FragmentRetryListener(MultiPageListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.initData();
    }
}
