/*
 * Describes one tracking event: two time strings, the event text, an area code and name, a status
 * and a list of telephone strings. Apart from getters and setters, its only behaviour is
 * Parcelable support, whose write and read sequences must stay aligned.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliveryItem implements Parcelable{

    private String time;
    private String ftime;
    private String context;
    private String areaCode;
    private String areaName;
    private String status;
    private List<String> tels;

    /**
     * Reads time, context and ftime, then the area and status fields, then tels. This is not
     * declaration order, but writeToParcel uses the same sequence, so the two must change
     * together.
     */
    protected DeliveryItem(Parcel in) {
        time = in.readString();
        context = in.readString();
        ftime = in.readString();
        areaCode = in.readString();
        areaName = in.readString();
        status = in.readString();
        // createStringArrayList returns null when a null list was written, so tels can be null
        // after unparcelling as well as before.
        tels = in.createStringArrayList();
    }

    public Object getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getContext() {
        return context;
    }

    public String getFtime() {
        return ftime;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getTels() {
        return tels;
    }

    public String getTime() {
        return time;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTels(List<String> tels) {
        this.tels = tels;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeStringList accepts the tels list even when it is null, which matches the
     * createStringArrayList read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(context);
        dest.writeString(ftime);
        dest.writeString(areaCode);
        dest.writeString(areaName);
        dest.writeString(status);
        dest.writeStringList(tels);
    }

    public static final Creator<DeliveryItem> CREATOR = new Creator<DeliveryItem>() {
        @Override
        public DeliveryItem createFromParcel(Parcel in) {
            return new DeliveryItem(in);
        }

        @Override
        public DeliveryItem[] newArray(int size) {
            return new DeliveryItem[size];
        }
    };
}
