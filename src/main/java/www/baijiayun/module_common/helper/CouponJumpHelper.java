package www.baijiayun.module_common.helper;

import com.alibaba.android.arouter.e.a_2;
import com.baijiayun.basic.bean.CouponBean;
import com.nj.baijiayun.logger.log.Logger;

/**
 * Maps a coupon to the page where it can be used, through the ARouter path strings.
 */
public class CouponJumpHelper {


    public static void jumpByCoupon(CouponBean couponBean) {
        if (couponBean == null) {
            return;
        }


        // Only state 0 (usable) navigates; every other state falls through to the empty default
        // and does nothing.
        switch (couponBean.getStates()) {
            case 0: {//可用优惠券
                switch (couponBean.getScopeType()) {
                    case 1:
                    // Scope types 1 and 4 open the shop list filtered by coupon_id; shop_type is 1
                    // for course coupons and 3 for book coupons, and it is omitted when the coupon
                    // is neither.
                    case 4: {
                        com.alibaba.android.arouter.d.a_2 postcard = a_2.f().a("/public/shoplist")
                                .a("coupon_id", couponBean.getCouponId());
                        if (couponBean.isCourseCoupon()) {
                            postcard.a("shop_type", 1);
                        } else if (couponBean.isBookCoupon()) {
                            postcard.a("shop_type", 3);
                        }
                        postcard.w();
                    }
                    break;
                    case 3: {
                        //回到主页面
                        a_2.f().a("/main/mainlayout").a("tabPosition", 0).w();
                        break;
                    }
                    // Scope 5 opens one item: a course takes course_id as a String, while a book
                    // takes extra_id as the raw content id.
                    case 5: {
                        // to 课程
                        if (couponBean.isCourseCoupon()) {
                            a_2.f().a("/course/info")
                                    .a("course_id", String.valueOf(couponBean.getContentId()))
                                    .w();
                        } else if (couponBean.isBookCoupon()) {
                            a_2.f().a("/books/detail")
                                    .a("extra_id", couponBean.getContentId())
                                    .w();
                        }
                        break;
                    }
                    // An unknown scope type only logs a warning and falls through into the outer
                    // default, which just breaks.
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
