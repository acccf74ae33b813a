/*
 * Item-click listener that resetAdapter attaches to a swapped-in adapter, passing position and
 * item on to the fragment's onPageItemClick the same way the first adapter's listener does.
 */
package www.baijiayun.module_common.template.multirefresh;

import android.view.View;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;

class ResetItemClickListener implements CommonRecyclerAdapter.OnItemClickListener {
    final MultiRefreshFragment fragment;

    ResetItemClickListener(MultiRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
        fragment.onPageItemClick(position, item);
    }
}
