/*
 * Top-level cart response that Gson fills with the cart rows plus the discount, union price and
 * repel lists sent alongside them. The class only stores and returns these lists and computes
 * nothing.
 */
package com.baijiayun.weilin.module_order.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.bean.DiscountInfo;

public class ShopCartWrapper {


    private List<ShopCartItem> list;

    @SerializedName("discount_list")
    private List<DiscountInfo> discountList;

    @SerializedName("union_price_list")
    private List<UnionItemBean> unionList;

    @SerializedName("repel_list")
    private List<RepelItemBean> repel_list;
    public List<ShopCartItem> getList() {
        return list;
    }

    public List<DiscountInfo> getDiscountList() {
        return discountList;
    }

    public void setList(List<ShopCartItem> list) {
        this.list = list;
    }

    public void setDiscountList(List<DiscountInfo> discountList) {
        this.discountList = discountList;
    }


    public List<UnionItemBean> getUnionList() {
        return unionList;
    }

    public void setUnionList(List<UnionItemBean> unionList) {
        this.unionList = unionList;
    }

    public List<RepelItemBean> getRepel_list() {
        return repel_list;
    }

    public void setRepel_list(List<RepelItemBean> repel_list) {
        this.repel_list = repel_list;
    }
}
