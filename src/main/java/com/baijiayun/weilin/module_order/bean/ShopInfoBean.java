/*
 * Describes the goods being ordered, together with their address requirement, discount ranges,
 * union prices and repel entries. Gson fills it from JSON, and it is Parcelable so it can pass
 * between Android components. The discount helpers inspect only the first discount range.
 * hasSingleDiscount calls hasDiscount before getSingleDiscount, so the list is known to be
 * non-empty before get(0).
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.bean.DiscountRangeBean;

public class ShopInfoBean implements Parcelable {

    @SerializedName("goods_list")
    private List<GoodsItemBean> goodsList;

    @SerializedName("need_address")
    private int needAddress;

    @SerializedName("discount_item")
    private List<DiscountRangeBean> discountList;

    @SerializedName("union_item")
    private List<UnionItemBean> unionList;

    @SerializedName("repel_list")
    private List<RepelItemBean> repel_list;
    public ShopInfoBean() {

    }

    /**
     * Requires discountList to be non-null; an empty list gives false.
     */
    public boolean hasDiscount() {
        return discountList.size() > 0;
    }

    /**
     * Looks only at the first range and returns it when its amount is exactly 1, else null; with
     * ranges of amounts 2 then 1 it still returns null. It throws on an empty list, so call it
     * through hasSingleDiscount.
     */
    public DiscountRangeBean getSingleDiscount() {
        if (discountList.get(0).getAmount() == 1)
            return discountList.get(0);
        return null;
    }

    public boolean hasSingleDiscount(){
        return hasDiscount() && getSingleDiscount() != null;
    }

    /**
     * Reads the five values in the same order writeToParcel writes them. Parcel data is
     * positional, so reordering either side would misread every later value.
     */
    protected ShopInfoBean(Parcel in) {
        goodsList = in.createTypedArrayList(GoodsItemBean.CREATOR);
        needAddress = in.readInt();
        discountList = in.createTypedArrayList(DiscountRangeBean.CREATOR);
        unionList = in.createTypedArrayList(UnionItemBean.CREATOR);
        repel_list = in.createTypedArrayList(RepelItemBean.CREATOR);
    }

    public static final Creator<ShopInfoBean> CREATOR = new Creator<ShopInfoBean>() {
        @Override
        public ShopInfoBean createFromParcel(Parcel in) {
            return new ShopInfoBean(in);
        }

        @Override
        public ShopInfoBean[] newArray(int size) {
            return new ShopInfoBean[size];
        }
    };

    public List<GoodsItemBean> getGoodsList() {
        return goodsList;
    }

    public int getNeedAddress() {
        return needAddress;
    }

    public List<DiscountRangeBean> getDiscountList() {
        return discountList;
    }

    public List<UnionItemBean> getUnionList() {
        return unionList;
    }

    public void setGoodsList(List<GoodsItemBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setNeedAddress(int needAddress) {
        this.needAddress = needAddress;
    }

    public void setDiscountList(List<DiscountRangeBean> discountList) {
        this.discountList = discountList;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(goodsList);
        dest.writeInt(needAddress);
        dest.writeTypedList(discountList);
        dest.writeTypedList(unionList);
        dest.writeTypedList(repel_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
