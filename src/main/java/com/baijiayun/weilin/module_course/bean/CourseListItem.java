/*
 * Data holder for one course entry in a course listing, which Android can pass between components
 * as a Parcelable. Each field has a plain getter and setter. writeToParcel and the Parcel
 * constructor must visit the fields in exactly the same order with matching types, because a
 * Parcel stores values by position only. CREATOR is how Android rebuilds an item from a Parcel, by
 * way of that constructor.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseListItem implements Parcelable {
    /**
     * Named values 1 and 2. Nothing in this class compares from against them, and from stays 0
     * unless setFrom or the Parcel sets it.
     */
    public static final int FROM_TYPE_CLASSIFY = 1;
    public static final int FROM_TYPE_COURSE = 2;

    /**
     * The only long field. It is written with writeLong and read with readLong as the first slot
     * of the parcel layout, so changing its type means changing both sides.
     */
    private long off_line_time;
    private int need_address;
    private int id;
    private String title;
    private String subtitle;
    private int course_type;
    private String course_cover;
    private String cover_video;
    private int classify_id;
    private int price;
    private int vip_price;
    private int states;
    /**
     * browse_num, store_num and sales_num are Strings, while buy_num_total and limit_num_total are
     * ints, so any arithmetic on the first three needs parsing first.
     */
    private String browse_num;
    private String created_at;
    private String start_play_date;
    private String end_play_date;
    private String store_num;
    private String sales_num;
    private int spell_price;
    private int start_play_year;
    private String classify_title;
    private String course_details;
    private int chapter_count;
    private int is_has_coupon;
    private int is_has_spell;
    private int class_hour;
    private int limit_num_total;
    private int buy_num_total;
    private int left_day;
    private int left_hour;
    private int origin_price;
    /**
     * getTeacher and setTeacher pass the same list object through without copying it, so a caller
     * that changes the returned list changes this item's list too.
     */
    private List<TeacherItemBean> teacher;
    private int from;
    private String start_play;
    private String end_play;
    private String classifyDesc;

    public String getBrowse_num() {
        return browse_num;
    }

    public int getBuy_num_total() {
        return buy_num_total;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public int getClass_hour() {
        return class_hour;
    }

    public String getClassifyDesc() {
        return classifyDesc;
    }

    public int getClassify_id() {
        return classify_id;
    }

    public String getClassify_title() {
        return classify_title;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public String getCourse_details() {
        return course_details;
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

    public String getEnd_play() {
        return end_play;
    }

    public String getEnd_play_date() {
        return end_play_date;
    }

    public int getFrom() {
        return from;
    }

    public int getId() {
        return id;
    }

    public int getIs_has_coupon() {
        return is_has_coupon;
    }

    public int getIs_has_spell() {
        return is_has_spell;
    }

    public int getLeft_day() {
        return left_day;
    }

    public int getLeft_hour() {
        return left_hour;
    }

    public int getLimit_num_total() {
        return limit_num_total;
    }

    public int getNeed_address() {
        return need_address;
    }

    public long getOff_line_time() {
        return off_line_time;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public int getPrice() {
        return price;
    }

    public String getSales_num() {
        return sales_num;
    }

    public int getSpell_price() {
        return spell_price;
    }

    public String getStart_play() {
        return start_play;
    }

    public String getStart_play_date() {
        return start_play_date;
    }

    public int getStart_play_year() {
        return start_play_year;
    }

    public int getStates() {
        return states;
    }

    public String getStore_num() {
        return store_num;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<TeacherItemBean> getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public int getVip_price() {
        return vip_price;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public void setBuy_num_total(int buy_num_total) {
        this.buy_num_total = buy_num_total;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public void setClass_hour(int class_hour) {
        this.class_hour = class_hour;
    }

    public void setClassifyDesc(String classifyDesc) {
        this.classifyDesc = classifyDesc;
    }

    public void setClassify_id(int classify_id) {
        this.classify_id = classify_id;
    }

    public void setClassify_title(String classify_title) {
        this.classify_title = classify_title;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_details(String course_details) {
        this.course_details = course_details;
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

    public void setEnd_play(String end_play) {
        this.end_play = end_play;
    }

    public void setEnd_play_date(String end_play_date) {
        this.end_play_date = end_play_date;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_has_coupon(int is_has_coupon) {
        this.is_has_coupon = is_has_coupon;
    }

    public void setIs_has_spell(int is_has_spell) {
        this.is_has_spell = is_has_spell;
    }

    public void setLeft_day(int left_day) {
        this.left_day = left_day;
    }

    public void setLeft_hour(int left_hour) {
        this.left_hour = left_hour;
    }

    public void setLimit_num_total(int limit_num_total) {
        this.limit_num_total = limit_num_total;
    }

    public void setNeed_address(int need_address) {
        this.need_address = need_address;
    }

    public void setOff_line_time(long off_line_time) {
        this.off_line_time = off_line_time;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSales_num(String sales_num) {
        this.sales_num = sales_num;
    }

    public void setSpell_price(int spell_price) {
        this.spell_price = spell_price;
    }

    public void setStart_play(String start_play) {
        this.start_play = start_play;
    }

    public void setStart_play_date(String start_play_date) {
        this.start_play_date = start_play_date;
    }

    public void setStart_play_year(int start_play_year) {
        this.start_play_year = start_play_year;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setStore_num(String store_num) {
        this.store_num = store_num;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTeacher(List<TeacherItemBean> teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the whole wire format, and the Parcel constructor reads it back slot
        // by slot. The order does not follow the field declarations: spell_price and origin_price
        // are written after classifyDesc, not beside the other prices. If a field is added here
        // but read at a different point in the constructor, every later read lands on the wrong
        // slot.
        dest.writeLong(this.off_line_time);
        dest.writeInt(this.need_address);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.course_type);
        dest.writeString(this.course_cover);
        dest.writeString(this.cover_video);
        dest.writeInt(this.classify_id);
        dest.writeInt(this.price);
        dest.writeInt(this.vip_price);
        dest.writeInt(this.states);
        dest.writeString(this.browse_num);
        dest.writeString(this.created_at);
        dest.writeString(this.start_play_date);
        dest.writeString(this.end_play_date);
        dest.writeString(this.store_num);
        dest.writeString(this.sales_num);
        dest.writeInt(this.start_play_year);
        dest.writeString(this.classify_title);
        dest.writeString(this.course_details);
        dest.writeInt(this.chapter_count);
        dest.writeInt(this.is_has_coupon);
        dest.writeInt(this.is_has_spell);
        dest.writeInt(this.class_hour);
        dest.writeInt(this.limit_num_total);
        dest.writeInt(this.buy_num_total);
        dest.writeInt(this.left_day);
        dest.writeInt(this.left_hour);
        dest.writeInt(this.from);
        dest.writeString(this.start_play);
        dest.writeString(this.end_play);
        dest.writeString(this.classifyDesc);
        dest.writeInt(this.spell_price);
        dest.writeInt(this.origin_price);
        // writeList writes each element with Parcel.writeValue. A null list is written as a marker
        // and comes back as null from readArrayList, not as an empty list.
        dest.writeList(this.teacher);
    }

    /**
     * Leaves every field at its Java default (0, 0L or null) until the setters fill it in.
     */
    public CourseListItem() {
    }

    protected CourseListItem(Parcel in) {
        // Reads in the same sequence and with the same types that writeToParcel used. For example,
        // the read after classifyDesc must be spell_price, then origin_price, and then the teacher
        // list last.
        this.off_line_time = in.readLong();
        this.need_address = in.readInt();
        this.id = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.course_type = in.readInt();
        this.course_cover = in.readString();
        this.cover_video = in.readString();
        this.classify_id = in.readInt();
        this.price = in.readInt();
        this.vip_price = in.readInt();
        this.states = in.readInt();
        this.browse_num = in.readString();
        this.created_at = in.readString();
        this.start_play_date = in.readString();
        this.end_play_date = in.readString();
        this.store_num = in.readString();
        this.sales_num = in.readString();
        this.start_play_year = in.readInt();
        this.classify_title = in.readString();
        this.course_details = in.readString();
        this.chapter_count = in.readInt();
        this.is_has_coupon = in.readInt();
        this.is_has_spell = in.readInt();
        this.class_hour = in.readInt();
        this.limit_num_total = in.readInt();
        this.buy_num_total = in.readInt();
        this.left_day = in.readInt();
        this.left_hour = in.readInt();
        this.from = in.readInt();
        this.start_play = in.readString();
        this.end_play = in.readString();
        this.classifyDesc = in.readString();
        this.spell_price = in.readInt();
        this.origin_price = in.readInt();
        // The class loader of TeacherItemBean is passed so the list elements can be rebuilt. The
        // result is an ArrayList, whatever List type was written.
        this.teacher = in.readArrayList(TeacherItemBean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name when it unparcels a CourseListItem, so it
     * must keep this name and stay static.
     */
    public static final Creator<CourseListItem> CREATOR = new Creator<CourseListItem>() {
        @Override
        public CourseListItem createFromParcel(Parcel source) {
            return new CourseListItem(source);
        }

        @Override
        public CourseListItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CourseListItem[size];
        }
    };
}
