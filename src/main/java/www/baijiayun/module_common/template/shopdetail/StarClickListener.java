/*
 * Passes a star tap to the presenter's handleStar for a logged-in user; nothing happens when the
 * login check fails.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;

class StarClickListener implements View.OnClickListener {
    final DetailActivity activity;

    StarClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (OneKeyLoginHelper.ensureLogin()) {
            ((ShopDetailPresenter) activity.mPresenter).handleStar();
        }
    }
}
