/*
 * Forwards adapter item clicks to the owning MultiPageListFragment, dropping the clicked view and
 * passing only the position and row data to onPageItemClick.
 */
package www.baijiayun.module_common.list.fragment;

import android.view.View;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;

class FragmentItemClickListener implements CommonRecyclerAdapter.OnItemClickListener {
    final MultiPageListFragment fragment;

    FragmentItemClickListener(MultiPageListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(int position, View view, Object data) {
        fragment.onPageItemClick(position, data);
    }
}
