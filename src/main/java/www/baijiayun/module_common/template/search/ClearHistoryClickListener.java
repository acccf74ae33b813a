/*
 * Clears the search history in memory and redraws the tag flow from the now-empty list. It then
 * removes the entry stored under the activity's key, so the history is still empty the next time
 * it loads.
 */
package www.baijiayun.module_common.template.search;

import android.view.View;

import com.baijiayun.basic.utils.MMKVDelegate;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mHistory.clear();
        activity.mHistoryAdapter.notifyDataChanged();
        MMKVDelegate.remove(activity.getSPName());
    }
}
