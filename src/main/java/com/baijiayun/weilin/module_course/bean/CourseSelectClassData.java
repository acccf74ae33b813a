/*
 * Carries one filter option's id and title between screens as a Parcelable.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One class option of the course filter; its id is the key posted back when it is chosen.
 */
public class CourseSelectClassData implements Parcelable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads the fields back in this order, id then title, so both must
        // change together.
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    protected CourseSelectClassData(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    /**
     * Android's Parcelable machinery uses this to rebuild options from a Parcel and to make arrays
     * of them.
     */
    public static final Creator<CourseSelectClassData> CREATOR = new Creator<CourseSelectClassData>() {
        @Override
        public CourseSelectClassData createFromParcel(Parcel source) {
            return new CourseSelectClassData(source);
        }

        @Override
        public CourseSelectClassData[] newArray(int size) {
            return new CourseSelectClassData[size];
        }
    };
}
