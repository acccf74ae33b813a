package www.baijiayun.module_common.template.shopdetail;

import com.baijiayun.basic.bean.CouponBean;

import www.baijiayun.module_common.helper.coupon.CouponDialog;

/**
 * Hands a coupon picked in the dialog to the presenter with its row position.
 */
class CouponCollectListener implements CouponDialog.CouponSelectListener {
    final CollectCouponClickListener listener;

    CouponCollectListener(CollectCouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCouponSelect(int position, CouponBean couponBean) {
        ((ShopDetailPresenter) listener.activity.mPresenter).handleCouponCollect(position, couponBean);
    }
}
