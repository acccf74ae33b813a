/*
 * Holds a short course summary (id, title, cover, start date and year) for use inside the year
 * groups of CourseItemListBean, and parcels these five fields. The Parcel constructor reads one
 * int and then four Strings, in the same order as writeToParcel.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseItemListData implements Parcelable{

    private int id;
    private String title;
    private String course_cover;
    /**
     * start_play_date is a String here, while the CourseInfoData field of the same name is an int;
     * no conversion between them happens in either class.
     */
    private String start_play_date;
    /**
     * This item keeps its own year String, and nothing here checks it against the year of the
     * CourseItemListBean that holds it.
     */
    private String year;

    /**
     * Leaves id at 0 and every String null until the setters run.
     */
    public CourseItemListData() {
    }

    /**
     * The single int must be read first because writeToParcel writes id before any String; reading
     * a String first would misread every field.
     */
    protected CourseItemListData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        course_cover = in.readString();
        start_play_date = in.readString();
        year = in.readString();
    }

    public static final Creator<CourseItemListData> CREATOR = new Creator<CourseItemListData>() {
        @Override
        public CourseItemListData createFromParcel(Parcel in) {
            return new CourseItemListData(in);
        }

        @Override
        public CourseItemListData[] newArray(int size) {
            return new CourseItemListData[size];
        }
    };

    public String getCourse_cover() {
        return course_cover;
    }

    public int getId() {
        return id;
    }

    public String getStart_play_date() {
        return start_play_date;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStart_play_date(String start_play_date) {
        this.start_play_date = start_play_date;
    }

    public void setTitle(String title) {
        this.title = title;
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
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(course_cover);
        dest.writeString(start_play_date);
        dest.writeString(year);
    }
}
