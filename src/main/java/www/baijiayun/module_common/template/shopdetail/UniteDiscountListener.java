/*
 * Opens the union discount page for a logged-in user, passing the tapped discount id and the
 * activity's course price.
 */
package www.baijiayun.module_common.template.shopdetail;

import com.alibaba.android.arouter.launcher.ARouter;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;

class UniteDiscountListener implements UniteDiscountsLayout.DiscountClickListener {
    final DetailActivity activity;

    UniteDiscountListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDiscountClick(int id) {
        if (OneKeyLoginHelper.ensureLogin()) {
            // mCoursePrice is read at click time, so the page gets whatever price the activity
            // holds then.
            ARouter.getInstance().build("/course/union").withInt("id", id).withLong("course_price", activity.mCoursePrice).navigation();
        }
    }
}
