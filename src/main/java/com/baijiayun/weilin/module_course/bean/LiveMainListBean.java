/*
 * Carries one live lesson entry: ids, title, cover, start and end play times and trial-viewing
 * flags, all kept as strings. There are no SerializedName annotations, so Gson matches JSON keys
 * to these snake_case field names exactly. The parcel layout follows the order of the writes in
 * writeToParcel, not the order of the field declarations.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveMainListBean implements Parcelable{
    /**
     * Every field is a String, including the flags and the trial time, so callers parse or compare
     * them as text. A missing JSON key leaves its field null.
     */
    private String course_cover;
    private String id;
    private String chapter_id;
    private String video_id;
    private String title;
    private String is_vip_class;
    private String is_try_see;
    private String try_see_time;
    private String start_play;
    private String end_play;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public String getEnd_play() {
        return end_play;
    }

    public String getId() {
        return id;
    }

    public String getIs_try_see() {
        return is_try_see;
    }

    public String getIs_vip_class() {
        return is_vip_class;
    }

    public String getStart_play() {
        return start_play;
    }

    public String getTitle() {
        return title;
    }

    public String getTry_see_time() {
        return try_see_time;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setEnd_play(String end_play) {
        this.end_play = end_play;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_try_see(String is_try_see) {
        this.is_try_see = is_try_see;
    }

    public void setIs_vip_class(String is_vip_class) {
        this.is_vip_class = is_vip_class;
    }

    public void setStart_play(String start_play) {
        this.start_play = start_play;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTry_see_time(String try_see_time) {
        this.try_see_time = try_see_time;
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
        // chapter_id comes first and course_cover last, unlike the declarations. The Parcel
        // constructor reads the ten strings in exactly this order, and LiveMainData and
        // LiveMianListData embed this layout in their own parcels.
        dest.writeString(this.chapter_id);
        dest.writeString(this.id);
        dest.writeString(this.video_id);
        dest.writeString(this.title);
        dest.writeString(this.is_vip_class);
        dest.writeString(this.is_try_see);
        dest.writeString(this.try_see_time);
        dest.writeString(this.start_play);
        dest.writeString(this.end_play);
        dest.writeString(this.course_cover);
    }

    /**
     * Empty constructor used by Gson and by callers that fill the fields through the setters.
     */
    public LiveMainListBean() {
    }

    protected LiveMainListBean(Parcel in) {
        // Reading must mirror writeToParcel string by string. Since every slot is a String and
        // nothing checks them, a swap here would silently move values between fields.
        this.chapter_id = in.readString();
        this.id = in.readString();
        this.video_id = in.readString();
        this.title = in.readString();
        this.is_vip_class = in.readString();
        this.is_try_see = in.readString();
        this.try_see_time = in.readString();
        this.start_play = in.readString();
        this.end_play = in.readString();
        this.course_cover = in.readString();
    }

    public static final Creator<LiveMainListBean> CREATOR = new Creator<LiveMainListBean>() {
        @Override
        public LiveMainListBean createFromParcel(Parcel source) {
            return new LiveMainListBean(source);
        }

        @Override
        public LiveMainListBean[] newArray(int size) {
            return new LiveMainListBean[size];
        }
    };
}
