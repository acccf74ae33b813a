/*
 * Wraps a list of CourseSelectClassData so the whole list can go through a Parcel in one piece.
 * The list is the only state, and the getter and setter pass it through without copying.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseSelectClassBean implements Parcelable {

    private List<CourseSelectClassData> list;

    public List<CourseSelectClassData> getList() {
        return list;
    }

    public void setList(List<CourseSelectClassData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList has each element write itself, and createTypedArrayList rebuilds each
        // element through CourseSelectClassData.CREATOR. A null list is marked as such and read
        // back as null.
        dest.writeTypedList(this.list);
    }

    public CourseSelectClassBean() {
    }

    protected CourseSelectClassBean(Parcel in) {
        this.list = in.createTypedArrayList(CourseSelectClassData.CREATOR);
    }

    /**
     * The CREATOR that Android uses to rebuild the wrapper. It simply hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<CourseSelectClassBean> CREATOR = new Creator<CourseSelectClassBean>() {
        @Override
        public CourseSelectClassBean createFromParcel(Parcel source) {
            return new CourseSelectClassBean(source);
        }

        @Override
        public CourseSelectClassBean[] newArray(int size) {
            return new CourseSelectClassBean[size];
        }
    };
}
