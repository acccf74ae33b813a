/*
 * Groups a list of CourseItemListData under one year string and sends both through a Parcel.
 * writeToParcel writes the typed course list first and the year second, and the Parcel constructor
 * reads them back in that same order.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseItemListBean implements Parcelable{

    private List<CourseItemListData> courseList;
    private String year;

    public CourseItemListBean() {
    }

    protected CourseItemListBean(Parcel in) {
        // Uses CourseItemListData.CREATOR, so only CourseItemListData elements can be restored; a
        // null list written by writeTypedList is read back as null.
        courseList = in.createTypedArrayList(CourseItemListData.CREATOR);
        // Must follow the list read, because writeToParcel writes year after courseList.
        year = in.readString();
    }

    public static final Creator<CourseItemListBean> CREATOR = new Creator<CourseItemListBean>() {
        @Override
        public CourseItemListBean createFromParcel(Parcel in) {
            return new CourseItemListBean(in);
        }

        @Override
        public CourseItemListBean[] newArray(int size) {
            return new CourseItemListBean[size];
        }
    };

    public List<CourseItemListData> getCourseList() {
        return courseList;
    }

    public String getYear() {
        return year;
    }

    public void setCourseList(List<CourseItemListData> courseList) {
        this.courseList = courseList;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(courseList);
        dest.writeString(year);
    }
}
