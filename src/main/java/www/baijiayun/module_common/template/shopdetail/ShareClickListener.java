/*
 * Asks the presenter for share info when a logged-in user taps share. The activity's presenter
 * must be a ShopDetailPresenter, or the cast throws.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;

class ShareClickListener implements View.OnClickListener {
    final DetailActivity activity;

    ShareClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (OneKeyLoginHelper.ensureLogin()) {
            ((ShopDetailPresenter) activity.mPresenter).getShareInfo();
        }
    }
}
