/*
 * Handles the discount choice: it tells the dialog's listener true, if one is set, and then
 * dismisses the dialog.
 */
package www.baijiayun.module_common.helper2;

import android.view.View;

class YesDiscountClickListener implements View.OnClickListener{
    final DiscountDialog dialog;

    YesDiscountClickListener(DiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener!=null){
            dialog.listener.onDiscountSelect(true);
        }
        // The dismiss call comes after the listener has been notified.
        dialog.dismiss();
    }
}
