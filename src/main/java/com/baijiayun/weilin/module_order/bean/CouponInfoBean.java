/*
 * Splits the coupons offered for a purchase into a usable list and an unusable list, filled by
 * field name from the coupon response. hasCoupon reports whether the usable list has any entries.
 * The Parcelable methods carry both lists between components.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baijiayun.basic.bean.CouponBean;

import java.util.List;

public class CouponInfoBean implements Parcelable {
    private List<CouponBean> is_can_use;
    private List<CouponBean> is_notcan_use;

    public CouponInfoBean() {
    }

    public List<CouponBean> getIs_can_use() {
        return is_can_use;
    }

    public List<CouponBean> getIs_notcan_use() {
        return is_notcan_use;
    }

    /**
     * A null or empty usable list gives false. The unusable list is ignored, so a bean that holds
     * only unusable coupons also gives false.
     */
    public boolean hasCoupon() {
        return getIs_can_use() != null && getIs_can_use().size() > 0;
    }

    public void setIs_can_use(List<CouponBean> is_can_use) {
        this.is_can_use = is_can_use;
    }

    public void setIs_notcan_use(List<CouponBean> is_notcan_use) {
        this.is_notcan_use = is_notcan_use;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two lists are written and read in the same order. A null list is written as a marker
        // and read back as null.
        dest.writeTypedList(this.is_can_use);
        dest.writeTypedList(this.is_notcan_use);
    }

    protected CouponInfoBean(Parcel in) {
        this.is_can_use = in.createTypedArrayList(CouponBean.CREATOR);
        this.is_notcan_use = in.createTypedArrayList(CouponBean.CREATOR);
    }

    public static final Parcelable.Creator<CouponInfoBean> CREATOR = new Parcelable.Creator<CouponInfoBean>() {
        @Override
        public CouponInfoBean createFromParcel(Parcel source) {
            return new CouponInfoBean(source);
        }

        @Override
        public CouponInfoBean[] newArray(int size) {
            return new CouponInfoBean[size];
        }
    };
}
