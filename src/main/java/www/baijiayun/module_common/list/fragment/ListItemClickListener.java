/*
 * Forwards adapter item clicks to the owning RefreshListFragment, passing the position, the row
 * data and the clicked view on to its onPageItemClick.
 */
package www.baijiayun.module_common.list.fragment;

import android.view.View;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;

class ListItemClickListener implements CommonRecyclerAdapter.OnItemClickListener {
    final RefreshListFragment fragment;

    ListItemClickListener(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(int position, View view, Object data) {
        fragment.onPageItemClick(position, data, view);
    }
}
