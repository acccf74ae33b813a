/*
 * Dismisses the coupon dialog it holds whenever the view it is attached to, the dialog's close
 * icon, is clicked.
 */
package www.baijiayun.module_common.helper.coupon;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
    final CouponDialog dialog;

    CloseClickListener(CouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
