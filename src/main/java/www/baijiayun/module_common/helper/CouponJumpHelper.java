/*
 * Opens the page that matches a coupon through ARouter. Only coupons in state 0 lead anywhere, and
 * the scope type picks the target: the shop list filtered by the coupon, the main screen's first
 * tab, or the detail page of the single course or book the coupon covers.
 */
package www.baijiayun.module_common.helper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.bean.CouponBean;
import com.nj.baijiayun.logger.log.Logger;

public class CouponJumpHelper {


    public static void jumpByCoupon(CouponBean couponBean) {
        if (couponBean == null) {
            return;
        }


        // A null coupon or any state other than 0 ends without navigating.
        switch (couponBean.getStates()) {
            case 0: {//可用优惠券
                switch (couponBean.getScopeType()) {
                    case 1:
                    case 4: {
                        // Scope types 1 and 4 share this branch: the shop list gets the coupon id
                        // plus shop_type 1 for course coupons or 3 for book coupons, and other
                        // coupons open the list with no shop_type.
                        Postcard postcard = ARouter.getInstance().build("/public/shoplist")
                                .withInt("coupon_id", couponBean.getCouponId());
                        if (couponBean.isCourseCoupon()) {
                            postcard.withInt("shop_type", 1);
                        } else if (couponBean.isBookCoupon()) {
                            postcard.withInt("shop_type", 3);
                        }
                        postcard.navigation();
                    }
                    break;
                    case 3: {
                        //回到主页面
                        ARouter.getInstance().build("/main/mainlayout").withInt("tabPosition", 0).navigation();
                        break;
                    }
                    // Scope 5 targets one item: getContentId is passed as a string course_id for
                    // courses but as an int extra_id for books, and a coupon that is neither
                    // navigates nowhere.
                    case 5: {
                        // to 课程
                        if (couponBean.isCourseCoupon()) {
                            ARouter.getInstance().build("/course/info")
                                    .withString("course_id", String.valueOf(couponBean.getContentId()))
                                    .navigation();
                        } else if (couponBean.isBookCoupon()) {
                            ARouter.getInstance().build("/books/detail")
                                    .withInt("extra_id", couponBean.getContentId())
                                    .navigation();
                        }
                        break;
                    }
                    // Unknown scope types are only logged.
                    default: {
                        Logger.warn("unknow scopeType = " + couponBean.getScopeType());
                    }
                }
            }
            default: {
                break;
            }
        }


    }

}
