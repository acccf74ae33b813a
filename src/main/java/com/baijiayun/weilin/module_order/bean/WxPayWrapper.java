/*
 * Wraps a single WxPayBean under the response field so that it can travel in Intents or Bundles.
 * The nested bean is written with writeParcelable and read back through WxPayBean's class loader,
 * and a null response round-trips as null.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WxPayWrapper implements Parcelable {
    private WxPayBean response;

    public WxPayBean getResponse() {
        return response;
    }

    public void setResponse(WxPayBean response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.response, flags);
    }

    protected WxPayWrapper(Parcel in) {
        // Reading with WxPayBean's own class loader lets the nested parcelable's CREATOR be found
        // when unmarshalling.
        this.response = in.readParcelable(WxPayBean.class.getClassLoader());
    }

    public static final Creator<WxPayWrapper> CREATOR = new Creator<WxPayWrapper>() {
        @Override
        public WxPayWrapper createFromParcel(Parcel source) {
            return new WxPayWrapper(source);
        }

        @Override
        public WxPayWrapper[] newArray(int size) {
            return new WxPayWrapper[size];
        }
    };
}
