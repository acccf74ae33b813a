/*
 * Carries one is_buy int and lets it pass through a Parcel.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyBean implements Parcelable {

    private int is_buy;

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single int is the one the Parcel constructor reads back, so any new field must be
        // added to both in the same position.
        dest.writeInt(this.is_buy);
    }

    public BuyBean() {
    }


    protected BuyBean(Parcel in) {
        this.is_buy = in.readInt();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<BuyBean> CREATOR = new Parcelable.Creator<BuyBean>() {
        @Override
        public BuyBean createFromParcel(Parcel source) {
            return new BuyBean(source);
        }

        @Override
        public BuyBean[] newArray(int size) {
            return new BuyBean[size];
        }
    };
}
