package www.baijiayun.module_common.template.shopdetail;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.sales.groupbuy.widget.GroupLayoutView;

class GroupLayoutListener implements GroupLayoutView.OnSpellJoinListener {
    final DetailActivity activity;

    GroupLayoutListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJoin(int groupId, int shopId) {
        if (OneKeyLoginHelper.ensureLogin()) {
            // Joins with the shop id, not the group id; groupId is unused here.
            activity.onJoinGroup(shopId);
        }
    }
}
