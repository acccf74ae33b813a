/*
 * Forwards a tapped coupon row to the dialog's select listener. Nothing happens if the adapter
 * reports the coupon as already collected or if no listener is set.
 */
package www.baijiayun.module_common.helper.coupon;

import android.view.View;
import android.widget.AdapterView;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final CouponDialog dialog;

    CouponItemClickListener(CouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!dialog.adapter.isCouponCollected(position) && dialog.listener != null) {
            // The position indexes dialog.coupons directly, so setCoupons must have supplied the
            // same list that the adapter displays.
            dialog.listener.onCouponSelect(position, dialog.coupons.get(position));
        }
    }
}
