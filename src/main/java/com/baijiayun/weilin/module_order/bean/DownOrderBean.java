/*
 * Wraps the order data returned when an order is placed in a single order_data field, named after
 * its JSON key, so it can be parsed and passed between components as a Parcelable.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baijiayun.basic.bean.DownOrderData;

public class DownOrderBean implements Parcelable {
    private DownOrderData order_data;

    public DownOrderBean() {
    }

    public DownOrderData getOrder_data() {
        return order_data;
    }

    public void setOrder_data(DownOrderData order_data) {
        this.order_data = order_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.order_data, flags);
    }

    /**
     * Passing DownOrderData's class loader lets readParcelable find that class's CREATOR. If
     * writeToParcel wrote a null, the field is read back as null.
     */
    protected DownOrderBean(Parcel in) {
        this.order_data = in.readParcelable(DownOrderData.class.getClassLoader());
    }

    public static final Parcelable.Creator<DownOrderBean> CREATOR = new Parcelable.Creator<DownOrderBean>() {
        @Override
        public DownOrderBean createFromParcel(Parcel source) {
            return new DownOrderBean(source);
        }

        @Override
        public DownOrderBean[] newArray(int size) {
            return new DownOrderBean[size];
        }
    };
}
