/*
 * Top-level holder for a list of LiveMainData groups. The list is parceled as a typed list, so the
 * nested LiveMainData and LiveMainListBean objects are rebuilt through their own CREATOR fields.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveMainBean implements Parcelable {
    private List<LiveMainData> list;

    public List<LiveMainData> getList() {
        return list;
    }

    public void setList(List<LiveMainData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    /**
     * Empty constructor for Gson and for callers that fill the list through setList.
     */
    public LiveMainBean() {
    }

    protected LiveMainBean(Parcel in) {
        // Uses LiveMainData.CREATOR; a list written as null comes back as null.
        this.list = in.createTypedArrayList(LiveMainData.CREATOR);
    }

    public static final Creator<LiveMainBean> CREATOR = new Creator<LiveMainBean>() {
        @Override
        public LiveMainBean createFromParcel(Parcel source) {
            return new LiveMainBean(source);
        }

        @Override
        public LiveMainBean[] newArray(int size) {
            return new LiveMainBean[size];
        }
    };
}
