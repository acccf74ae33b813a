/*
 * Carries the payment parameters as received and can be passed between screens as a Parcelable;
 * this class only reads its values.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数
 */
public class WxPayBean implements Parcelable {
    private String appid;
    private String noncestr;
    /**
     * The JSON key is "package", a Java keyword, so the field has another name and the annotation
     * maps it back.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor: seven strings from
     * appid to timestamp. A new field has to be added at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(noncestr);
        dest.writeString(packageX);
        dest.writeString(partnerid);
        dest.writeString(prepayid);
        dest.writeString(sign);
        dest.writeString(timestamp);
    }

    protected WxPayBean(Parcel in) {
        appid = in.readString();
        noncestr = in.readString();
        packageX = in.readString();
        partnerid = in.readString();
        prepayid = in.readString();
        sign = in.readString();
        timestamp = in.readString();
    }

    /**
     * Android uses this to rebuild the object from a Parcel and to create typed arrays.
     */
    public static final Creator<WxPayBean> CREATOR = new Creator<WxPayBean>() {
        @Override
        public WxPayBean createFromParcel(Parcel in) {
            return new WxPayBean(in);
        }

        @Override
        public WxPayBean[] newArray(int size) {
            return new WxPayBean[size];
        }
    };
}
