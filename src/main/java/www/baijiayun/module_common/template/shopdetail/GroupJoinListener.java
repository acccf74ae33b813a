/*
 * Joins a group-buy group picked from the group dialog when the user is logged in.
 */
package www.baijiayun.module_common.template.shopdetail;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.sales.groupbuy.widget.GroupItemView;

class GroupJoinListener implements GroupItemView.OnJoinGroupListener {
    final DetailActivity activity;

    GroupJoinListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJoin(int groupId) {
        if (OneKeyLoginHelper.ensureLogin()) {
            activity.onJoinGroup(groupId);
        }
        // The group dialog is dismissed whether or not the login check passed.
        activity.mGroupDialog.dismiss();
    }
}
