/*
 * Represents one entry in a course's chapter list, holding string fields plus a nested list of
 * CourseInfoChildData, and passes it through a Parcel. Code can build an entry with the empty
 * constructor and setters. The Parcel constructor reads the nine Strings and then the child list
 * in exactly the order writeToParcel writes them.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 课程章节列表
 */

public class CourseInfoListBean implements Parcelable{

    /**
     * Ids, serial numbers and play times are all kept as Strings; this class never parses or
     * validates them.
     */
    private String id;
    private String title;
    private String parent_id;
    private String serial_num;
    private String periods_title;
    private String start_play;
    private String end_play;
    private String play_type;
    private String video_id;
    /**
     * Parcelled as a typed list through CourseInfoChildData.CREATOR, so each element must be a
     * CourseInfoChildData. A null list is written as a null marker and comes back as null, while
     * an empty list comes back empty.
     */
    private List<CourseInfoChildData> child;

    /**
     * Leaves every field null, including child, so callers must null-check getChild before
     * iterating.
     */
    public CourseInfoListBean() {
    }

    protected CourseInfoListBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        parent_id = in.readString();
        serial_num = in.readString();
        periods_title = in.readString();
        start_play = in.readString();
        end_play = in.readString();
        play_type = in.readString();
        video_id = in.readString();
        // Must stay the last read because writeToParcel writes the child list last; moving it
        // would make the String reads consume list data.
        child = in.createTypedArrayList(CourseInfoChildData.CREATOR);
    }

    public static final Creator<CourseInfoListBean> CREATOR = new Creator<CourseInfoListBean>() {
        @Override
        public CourseInfoListBean createFromParcel(Parcel in) {
            return new CourseInfoListBean(in);
        }

        @Override
        public CourseInfoListBean[] newArray(int size) {
            return new CourseInfoListBean[size];
        }
    };

    public List<CourseInfoChildData> getChild() {
        return child;
    }

    public String getEnd_play() {
        return end_play;
    }

    public String getId() {
        return id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPeriods_title() {
        return periods_title;
    }

    public String getPlay_type() {
        return play_type;
    }

    public String getSerial_num() {
        return serial_num;
    }

    public String getStart_play() {
        return start_play;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setChild(List<CourseInfoChildData> child) {
        this.child = child;
    }

    public void setEnd_play(String end_play) {
        this.end_play = end_play;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPeriods_title(String periods_title) {
        this.periods_title = periods_title;
    }

    public void setPlay_type(String play_type) {
        this.play_type = play_type;
    }

    public void setSerial_num(String serial_num) {
        this.serial_num = serial_num;
    }

    public void setStart_play(String start_play) {
        this.start_play = start_play;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine writeString calls in field order, followed by writeTypedList, mirror the
        // constructor one to one.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(parent_id);
        dest.writeString(serial_num);
        dest.writeString(periods_title);
        dest.writeString(start_play);
        dest.writeString(end_play);
        dest.writeString(play_type);
        dest.writeString(video_id);
        dest.writeTypedList(child);
    }
}
