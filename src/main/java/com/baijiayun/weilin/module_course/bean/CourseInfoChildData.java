/*
 * Carries thirteen text values for one child entry of a course and passes them between Android
 * components as a Parcelable. Each getter and setter touches one field, and writeToParcel and the
 * Parcel constructor copy the same fields in the same order.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String, including id, parent_id and serial_num, so callers get these values as
 * text exactly as stored, or null when unset, with no conversion from a number.
 */
public class CourseInfoChildData implements Parcelable {

    private String type;
    private String id;
    private String title;
    private String parent_id;
    private String serial_num;
    private String periods_title;
    private String start_play;
    private String end_play;
    private String play_type;
    private String video_id;
    private String classify_title;
    private String basis_title;
    private String chapter_title;

    public String getBasis_title() {
        return basis_title;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public String getClassify_title() {
        return classify_title;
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

    public String getType() {
        return type;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setBasis_title(String basis_title) {
        this.basis_title = basis_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public void setClassify_title(String classify_title) {
        this.classify_title = classify_title;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    /**
     * All fields start as null until they are set.
     */
    public CourseInfoChildData() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.parent_id);
        dest.writeString(this.serial_num);
        dest.writeString(this.periods_title);
        dest.writeString(this.start_play);
        dest.writeString(this.end_play);
        dest.writeString(this.play_type);
        dest.writeString(this.video_id);
        dest.writeString(this.classify_title);
        dest.writeString(this.basis_title);
        dest.writeString(this.chapter_title);
    }

    /**
     * Must read in exactly the order writeToParcel writes. Because every value is a String, a
     * misordered read raises no error; it silently moves values between fields, for example
     * putting the title into id.
     */
    protected CourseInfoChildData(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.parent_id = in.readString();
        this.serial_num = in.readString();
        this.periods_title = in.readString();
        this.start_play = in.readString();
        this.end_play = in.readString();
        this.play_type = in.readString();
        this.video_id = in.readString();
        this.classify_title = in.readString();
        this.basis_title = in.readString();
        this.chapter_title = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild entries: createFromParcel calls the
     * protected constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<CourseInfoChildData> CREATOR = new Creator<CourseInfoChildData>() {
        @Override
        public CourseInfoChildData createFromParcel(Parcel source) {
            return new CourseInfoChildData(source);
        }

        @Override
        public CourseInfoChildData[] newArray(int size) {
            return new CourseInfoChildData[size];
        }
    };
}
