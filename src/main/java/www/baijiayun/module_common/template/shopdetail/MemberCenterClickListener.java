/*
 * Sends a logged-in user to the member center route through ARouter when its view is clicked.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;

class MemberCenterClickListener implements View.OnClickListener {
    final DetailActivity activity;

    MemberCenterClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A failed login check leaves the user on this page.
        if (OneKeyLoginHelper.ensureLogin()) {
            ARouter.getInstance().build("/user/membercenter").navigation();
        }
    }
}
