/*
 * Holds the details of one course as flat int and String fields and carries them between Android
 * components inside a Parcel. In the shown code an instance is created only from a Parcel: CREATOR
 * calls the protected constructor, which reads all 28 fields in exactly the order writeToParcel
 * writes them. Getters and setters then read or replace single fields with no checks or
 * conversions. Adding, removing or reordering a field therefore means changing both the
 * constructor and writeToParcel at the same position, or every later value is read into the wrong
 * field.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公开课详细信息
 */

public class CourseInfoData implements Parcelable{

    /**
     * Every field is set only by the Parcel constructor or by its own setter, so an int defaults
     * to 0 and a String to null until one of these runs.
     */
    private int id;
    private String title;
    private String subtitle;
    private int course_type;
    private int course_classify_id;
    /**
     * price and vip_price are plain ints with no unit or rounding applied here, and the class does
     * not relate one to the other.
     */
    private int price;
    private int vip_price;
    private String course_cover;
    private String cover_video;
    private int advance_time;
    /**
     * The flag-like fields from is_free to is_vip_class are ints, not booleans, so they keep any
     * number that was set or parcelled, not only 0 and 1.
     */
    private int is_free;
    private int is_playback;
    private int is_generated_class;
    private int is_vip_class;
    private int watch_num;
    /**
     * validity_date, start_play_date and start_play_year are ints while created_at and updated_at
     * are Strings, and this class does no conversion between these forms.
     */
    private int validity_date;
    private int start_play_date;
    private int start_play_year;
    private int sales_num;
    private int sales_base;
    private int browse_base;
    private int states;
    private int browse_num;
    private String created_at;
    private String updated_at;
    private int get_order_count;
    private String classify_title;
    private String teacher_name;

    /**
     * Reads values by position, not by name: swapping two int reads such as price and vip_price
     * silently assigns wrong values, and reading an int where a String was written shifts every
     * later field. A null String written by writeString comes back as null from readString.
     */
    protected CourseInfoData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        course_type = in.readInt();
        course_classify_id = in.readInt();
        price = in.readInt();
        vip_price = in.readInt();
        course_cover = in.readString();
        cover_video = in.readString();
        advance_time = in.readInt();
        is_free = in.readInt();
        is_playback = in.readInt();
        is_generated_class = in.readInt();
        is_vip_class = in.readInt();
        watch_num = in.readInt();
        validity_date = in.readInt();
        start_play_date = in.readInt();
        start_play_year = in.readInt();
        sales_num = in.readInt();
        sales_base = in.readInt();
        browse_base = in.readInt();
        states = in.readInt();
        browse_num = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        get_order_count = in.readInt();
        classify_title = in.readString();
        teacher_name = in.readString();
    }

    /**
     * Android unparcels this type by looking up a public static field named CREATOR, so the field
     * must keep that name and stay static and final.
     */
    public static final Creator<CourseInfoData> CREATOR = new Creator<CourseInfoData>() {
        @Override
        public CourseInfoData createFromParcel(Parcel in) {
            return new CourseInfoData(in);
        }

        // newArray only allocates a typed array of the requested size with every slot null; Parcel
        // fills the slots through createFromParcel.
        @Override
        public CourseInfoData[] newArray(int size) {
            return new CourseInfoData[size];
        }
    };

    /**
     * Getters return the stored value as is, so a String field may be null when the sender
     * parcelled a null.
     */
    public int getAdvance_time() {
        return advance_time;
    }

    public int getBrowse_base() {
        return browse_base;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public String getClassify_title() {
        return classify_title;
    }

    public int getCourse_classify_id() {
        return course_classify_id;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCover_video() {
        return cover_video;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getGet_order_count() {
        return get_order_count;
    }

    public int getId() {
        return id;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_generated_class() {
        return is_generated_class;
    }

    public int getIs_playback() {
        return is_playback;
    }

    public int getIs_vip_class() {
        return is_vip_class;
    }

    public int getPrice() {
        return price;
    }

    public int getSales_base() {
        return sales_base;
    }

    public int getSales_num() {
        return sales_num;
    }

    public int getStart_play_date() {
        return start_play_date;
    }

    public int getStart_play_year() {
        return start_play_year;
    }

    public int getStates() {
        return states;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getValidity_date() {
        return validity_date;
    }

    public int getVip_price() {
        return vip_price;
    }

    public int getWatch_num() {
        return watch_num;
    }

    /**
     * Setters change only this instance; a Parcel already written from it keeps the old values
     * until writeToParcel runs again.
     */
    public void setAdvance_time(int advance_time) {
        this.advance_time = advance_time;
    }

    public void setBrowse_base(int browse_base) {
        this.browse_base = browse_base;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public void setClassify_title(String classify_title) {
        this.classify_title = classify_title;
    }

    public void setCourse_classify_id(int course_classify_id) {
        this.course_classify_id = course_classify_id;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCover_video(String cover_video) {
        this.cover_video = cover_video;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGet_order_count(int get_order_count) {
        this.get_order_count = get_order_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_generated_class(int is_generated_class) {
        this.is_generated_class = is_generated_class;
    }

    public void setIs_playback(int is_playback) {
        this.is_playback = is_playback;
    }

    public void setIs_vip_class(int is_vip_class) {
        this.is_vip_class = is_vip_class;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSales_base(int sales_base) {
        this.sales_base = sales_base;
    }

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    public void setStart_play_date(int start_play_date) {
        this.start_play_date = start_play_date;
    }

    public void setStart_play_year(int start_play_year) {
        this.start_play_year = start_play_year;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setValidity_date(int validity_date) {
        this.validity_date = validity_date;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }

    public void setWatch_num(int watch_num) {
        this.watch_num = watch_num;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; each value is written in the same order the Parcel
     * constructor reads it, for example id as the first int and then title as the first String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(course_type);
        dest.writeInt(course_classify_id);
        dest.writeInt(price);
        dest.writeInt(vip_price);
        dest.writeString(course_cover);
        dest.writeString(cover_video);
        dest.writeInt(advance_time);
        dest.writeInt(is_free);
        dest.writeInt(is_playback);
        dest.writeInt(is_generated_class);
        dest.writeInt(is_vip_class);
        dest.writeInt(watch_num);
        dest.writeInt(validity_date);
        dest.writeInt(start_play_date);
        dest.writeInt(start_play_year);
        dest.writeInt(sales_num);
        dest.writeInt(sales_base);
        dest.writeInt(browse_base);
        dest.writeInt(states);
        dest.writeInt(browse_num);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeInt(get_order_count);
        dest.writeString(classify_title);
        dest.writeString(teacher_name);
    }
}
