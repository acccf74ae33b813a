/*
 * Forwards a click on its view to the detail activity's add-to-cart handler, with no login check
 * of its own.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

class AddToCartClickListener implements View.OnClickListener {
    final DetailActivity activity;

    AddToCartClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addToShopCart();
    }
}
