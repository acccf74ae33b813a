/*
 * Item-click listener that registerListener sets on the first adapter; it passes the clicked
 * position and item to the fragment's onPageItemClick.
 */
package www.baijiayun.module_common.template.multirefresh;

import android.view.View;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;

class RegisterItemClickListener implements CommonRecyclerAdapter.OnItemClickListener {
    final MultiRefreshFragment fragment;

    RegisterItemClickListener(MultiRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
        fragment.onPageItemClick(position, item);
    }
}
