/*
 * Handles taps on items in the shop dialog. A plain tap closes the dialog and opens the item's
 * detail page, while an add-to-cart tap keeps the dialog open and adds the item through the
 * presenter.
 */
package www.baijiayun.module_common.template.shopdetail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.widget.dialog.CommonDialog;

import www.baijiayun.module_common.bean.CommonShopItem;

class ShopItemActionListener implements DetailActivity.ShopClickListener {
    final DetailActivity activity;
    final CommonDialog dialog;

    ShopItemActionListener(DetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(CommonShopItem shopItem, boolean isAddToCart) {
        // The dialog is dismissed only on the navigation path, never on add-to-cart.
        if (!isAddToCart) {
            dialog.dismiss();
            // Books route with an int extra_id, while courses route with course_id as a string.
            if (shopItem.isBook()) {
                ARouter.getInstance().build("/books/detail").withInt("extra_id", shopItem.getId()).navigation();
            } else {
                ARouter.getInstance().build("/course/info").withString("course_id", String.valueOf(shopItem.getId())).navigation();
            }
        } else {
            // 3: book, 1: course
            int shopType = shopItem.isBook() ? 3 : 1;
            ((ShopDetailPresenter) activity.mPresenter).addToShopCart(shopItem.getId(), shopType, false);
        }
    }
}
