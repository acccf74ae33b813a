/*
 * Wraps a list of CourseItemListBean groups so that the whole list can be sent in one Parcel. The
 * Parcel constructor fills a fresh list with readList, which mirrors the writeList call in
 * writeToParcel.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CourseItemList implements Parcelable{

    private List<CourseItemListBean> list;

    public CourseItemList() {
    }

    protected CourseItemList(Parcel in) {
        // readList appends into an existing list, so a new ArrayList is made first; a null list on
        // the writing side arrives here as an empty one.
        list = new ArrayList<>();
        // writeList stores each element together with its class name, so a class loader that can
        // find CourseItemListBean is needed to rebuild the elements.
        in.readList(list, CourseItemListBean.class.getClassLoader());
    }

    public static final Creator<CourseItemList> CREATOR = new Creator<CourseItemList>() {
        @Override
        public CourseItemList createFromParcel(Parcel in) {
            return new CourseItemList(in);
        }

        @Override
        public CourseItemList[] newArray(int size) {
            return new CourseItemList[size];
        }
    };

    public List<CourseItemListBean> getList() {
        return list;
    }

    public void setList(List<CourseItemListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
    }
}
