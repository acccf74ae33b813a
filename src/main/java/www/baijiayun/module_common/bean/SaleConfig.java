/*
 * Read-only contract for an item's sale state: whether it is bought, its VIP flags and price,
 * coupons, discount data, union bundle, group buy, course id and base price.
 */
package www.baijiayun.module_common.bean;

import com.baijiayun.basic.bean.CouponBean;

import java.util.List;

import www.baijiayun.module_common.sales.groupbuy.bean.GroupBuyBean;

public interface SaleConfig {

    boolean isBuy();

    boolean isVip();

    int isSetVip();

    int getVipPrice();

    List<CouponBean> getCouponList();

    String getDiscount();

    DiscountInfo getDiscountInfo();

    boolean isHasUnion();

    UnionBean getUnionBean();

    int getCourseId();

    GroupBuyBean getSpellGroup();

    int getPrice();

}
