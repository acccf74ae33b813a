/*
 * Click handler that dismisses the given TipsPopupWindow and then runs its dismissCallback if one
 * is set; TipsPopupWindow attaches it to its end text view.
 */
package www.baijiayun.module_common.widget;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final TipsPopupWindow popup;

    PopupDismissClickListener(TipsPopupWindow window) {
        this.popup = window;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        if (popup.dismissCallback != null) {
            popup.dismissCallback.onDismissCallback();
        }
    }
}
