/*
 * Carries a single string response as a Parcelable. writeToParcel and the Parcel constructor
 * round-trip that one string with writeString and readString, and a null value survives the trip.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ZfbPayBean implements Parcelable {
    private String response;

    public ZfbPayBean() {
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.response);
    }

    protected ZfbPayBean(Parcel in) {
        // Reads exactly the single string that writeToParcel wrote.
        this.response = in.readString();
    }

    public static final Creator<ZfbPayBean> CREATOR = new Creator<ZfbPayBean>() {
        @Override
        public ZfbPayBean createFromParcel(Parcel source) {
            return new ZfbPayBean(source);
        }

        @Override
        public ZfbPayBean[] newArray(int size) {
            return new ZfbPayBean[size];
        }
    };
}
