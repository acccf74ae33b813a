/*
 * Closes the dialog it was built with when its view is clicked; the activity reference is stored
 * but not used by the click.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

import com.baijiayun.basic.widget.dialog.CommonDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final DetailActivity activity;
    final CommonDialog dialog;

    DismissDialogClickListener(DetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
