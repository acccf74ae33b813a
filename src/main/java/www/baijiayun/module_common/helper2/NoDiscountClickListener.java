/*
 * Handles the no-discount choice: it tells the dialog's listener false, if one is set, and then
 * dismisses the dialog.
 */
package www.baijiayun.module_common.helper2;

import android.view.View;

class NoDiscountClickListener implements View.OnClickListener{
    final DiscountDialog dialog;

    NoDiscountClickListener(DiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener!=null){
            dialog.listener.onDiscountSelect(false);
        }
        // The dismiss call comes after the listener has been notified.
        dialog.dismiss();
    }
}
