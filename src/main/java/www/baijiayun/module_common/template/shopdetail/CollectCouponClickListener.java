/*
 * Opens the coupon-collect dialog for a logged-in user. The dialog is built once and cached on the
 * activity, and a coupon chosen in it reaches the presenter through CouponCollectListener.
 */
package www.baijiayun.module_common.template.shopdetail;

import com.baijiayun.basic.bean.CouponBean;

import java.util.List;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.coupon.CouponDialog;

class CollectCouponClickListener implements CouponLayout.CouponClickListener {
    final DetailActivity activity;

    CollectCouponClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCouponClick(List<CouponBean> coupons) {
        if (OneKeyLoginHelper.ensureLogin()) {
            // The coupon list is bound only when the dialog is first created; later clicks reuse
            // the cached dialog and ignore the coupons passed in.
            if (activity.mCollectCouponDialog == null) {
                activity.mCollectCouponDialog = new CouponDialog(activity)
                        .setCoupons(coupons)
                        .setCouponSelectListener(new CouponCollectListener(this));
            }
            activity.mCollectCouponDialog.show();
        }

    }
}
