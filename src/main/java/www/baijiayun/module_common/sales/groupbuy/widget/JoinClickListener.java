/*
 * Handles the join button of a GroupItemView. It ignores clicks before any bind and clicks after
 * the item's end_time, which is in seconds, has passed; otherwise it reports the item's group id
 * to the row's listener.
 */
package www.baijiayun.module_common.sales.groupbuy.widget;

import android.view.View;

class JoinClickListener implements View.OnClickListener {
    final GroupItemView view;

    JoinClickListener(GroupItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.item == null) {
            return;
        }
        if ((view.item.getEnd_time() - System.currentTimeMillis() / 1000) <= 0) {
            return;
        }
        if (view.joinListener != null) {
            view.joinListener.onJoin(view.item.getGroup_id());
        }
    }
}
