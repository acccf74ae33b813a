/*
 * Handles a join tap in the group-buy layout by passing the group id to the activity, but only
 * after the login check succeeds.
 */
package www.baijiayun.module_common.template.shopdetail;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.sales.groupbuy.widget.GroupLayoutView;

class GroupLayoutListener implements GroupLayoutView.OnSpellJoinListener {
    final DetailActivity activity;

    GroupLayoutListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJoin(int spellId, int groupId) {
        // When the check fails nothing else happens, and no dialog is dismissed here.
        if (OneKeyLoginHelper.ensureLogin()) {
            // Joins with the group id; spellId is unused here.
            activity.onJoinGroup(groupId);
        }
    }
}
