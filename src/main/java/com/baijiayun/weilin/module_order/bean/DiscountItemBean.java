/*
 * Carries an integer amount and a discount value that may be fractional. It has a public
 * no-argument constructor for plain construction and Parcelable support that writes the int and
 * then the double.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountItemBean implements Parcelable {
    private int amount;
    private double discount;

    public DiscountItemBean() {
    }

    public int getAmount() {
        return amount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor must call readInt and then readDouble in this same order; otherwise
     * the stored bytes would be read back as the wrong type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeDouble(this.discount);
    }

    protected DiscountItemBean(Parcel in) {
        this.amount = in.readInt();
        this.discount = in.readDouble();
    }

    public static final Creator<DiscountItemBean> CREATOR = new Creator<DiscountItemBean>() {
        @Override
        public DiscountItemBean createFromParcel(Parcel source) {
            return new DiscountItemBean(source);
        }

        @Override
        public DiscountItemBean[] newArray(int size) {
            return new DiscountItemBean[size];
        }
    };
}
