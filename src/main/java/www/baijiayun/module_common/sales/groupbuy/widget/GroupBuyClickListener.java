/*
 * Handles clicks on the group-buy description row by passing the owner's current GroupBuyBean to
 * its click listener; it does nothing until both the listener and a bound bean exist.
 */
package www.baijiayun.module_common.sales.groupbuy.widget;

import android.view.View;

class GroupBuyClickListener implements View.OnClickListener {
    final GroupLayoutView owner;

    GroupBuyClickListener(GroupLayoutView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.groupBuyClickListener != null && owner.groupBuy != null) {
            owner.groupBuyClickListener.onGroupBuyClick(owner.groupBuy);
        }
    }
}
