/*
 * Gathers a book detail response: the book info, recommendations, group-buy data, discount text,
 * coupons and union data. Gson maps the last two from their own JSON keys. The SaleConfig methods
 * pass most price and VIP questions on to the nested BookInfoBean, so info must be set before
 * those methods are called. getSalePrice picks between the group-buy, advance-sale and normal
 * price.
 */
package com.telvetro.module_book.bean;

import com.baijiayun.basic.bean.CouponBean;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

import www.baijiayun.module_common.bean.DiscountInfo;
import www.baijiayun.module_common.bean.SaleConfig;
import www.baijiayun.module_common.bean.UnionBean;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupBuyBean;

public class BookDetailBean implements SaleConfig {
    private BookInfoBean info;
    private List<BookRecommendBean> recommend;
    private GroupBuyBean spellGroup;
    @SerializedName(value = "discount_info")
    private DiscountInfo discountInfo;
    private List<CouponBean> couponList;
    @SerializedName(value = "union_list")
    private UnionBean unionBean;

    /**
     * Always reports not bought, whatever the book info holds.
     */
    @Override
    public boolean isBuy() {
        return false;
    }

    @Override
    public UnionBean getUnionBean() {
        return unionBean;
    }

    public void setUnionBean(UnionBean unionBean) {
        this.unionBean = unionBean;
    }

    @Override
    public DiscountInfo getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(DiscountInfo discountInfo) {
        this.discountInfo = discountInfo;
    }


    /**
     * Removes coupons flagged for new users from the stored list itself, through its iterator. The
     * removal therefore lasts, and later calls find nothing more to remove. A null or empty list
     * is returned untouched.
     */
    @Override
    public List<CouponBean> getCouponList() {
        if (couponList != null && couponList.size() > 0)
            for (Iterator<CouponBean> iter = couponList.iterator(); iter.hasNext(); ) {
                CouponBean coupon = iter.next();
                if (coupon.isForNewUser()) {
                    iter.remove();
                }
            }
        return couponList;
    }

    public void setCouponList(List<CouponBean> couponList) {
        this.couponList = couponList;
    }

    @Override
    public GroupBuyBean getSpellGroup() {
        return spellGroup;
    }
    public void setSpellGroup(GroupBuyBean spellGroup) {
        this.spellGroup = spellGroup;
    }

    public BookInfoBean getInfo() {
        return info;
    }

    public void setInfo(BookInfoBean info) {
        this.info = info;
    }

    public List<BookRecommendBean> getRecommend() {
        return recommend;
    }



    public void setRecommend(List<BookRecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * Picks the price in this order: the group-buy price when the info's spell flag is 1, else the
     * advance-sale price when is_has_advance is 1, else the plain price. Example: spell 0, advance
     * 1, advanceSalePrice 1990 and price 2990 return 1990.
     */
    public long getSalePrice() {
        if (getInfo().hasSpell()) {
            return getSpellGroup().getSpell_price();
        } else if (getInfo().hasAdvance()) {
            return getInfo().getAdvanceSale().getAdvanceSalePrice();
        } else {
            return getInfo().getPrice();
        }
    }

    @Override
    public boolean isHasUnion() {
        return getInfo().getIsHasUnion() == 1;
    }

    @Override
    public int getPrice() {
        return getInfo().getPrice();
    }

    @Override
    public int getCourseId() {
        return getInfo().getId();
    }

    @Override
    public int getVipPrice() {
        return getInfo().getVip_price();
    }

    @Override
    public int isSetVip() {
        return getInfo().getIs_setvip();
    }

    @Override
    public boolean isVip() {
        return getInfo().isVip();
    }

    /**
     * Returns the discount text only when the info's is_discount value is positive, and null
     * otherwise.
     */
    @Override
    public String getDiscount() {
        return getInfo().isDiscount() ? discountInfo.getDiscountInfo() : null;
    }
}
