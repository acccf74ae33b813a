/*
 * Groups a list of LiveMainListBean lessons under one days string and parcels both: the string
 * first, then the typed lesson list. The Parcel constructor reads them back in that order.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveMainData implements Parcelable {
    private String days;
    private List<LiveMainListBean> courseList;

    public List<LiveMainListBean> getCourseList() {
        return courseList;
    }

    public String getDays() {
        return days;
    }

    public void setCourseList(List<LiveMainListBean> courseList) {
        this.courseList = courseList;
    }

    public void setDays(String days) {
        this.days = days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.days);
        // Each lesson is written through its own writeToParcel, so LiveMainListBean's field order
        // decides the layout of this part.
        dest.writeTypedList(this.courseList);
    }

    public LiveMainData() {
    }

    protected LiveMainData(Parcel in) {
        this.days = in.readString();
        // A course list written as null is read back as null, not as an empty list.
        this.courseList = in.createTypedArrayList(LiveMainListBean.CREATOR);
    }

    public static final Creator<LiveMainData> CREATOR = new Creator<LiveMainData>() {
        @Override
        public LiveMainData createFromParcel(Parcel source) {
            return new LiveMainData(source);
        }

        @Override
        public LiveMainData[] newArray(int size) {
            return new LiveMainData[size];
        }
    };
}
