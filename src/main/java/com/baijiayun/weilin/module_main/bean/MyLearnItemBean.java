/*
 * Describes one entry in a learner's course list: ids, price, counts, cover and teacher data,
 * timing values and a rate. Gson annotations map snake_case keys onto camelCase names for some
 * fields, while the others keep the key as the field name. Only getChapter_rate computes anything:
 * it scales the stored float by 100 and truncates it to an int. All other members just store and
 * return values.
 */
package com.baijiayun.weilin.module_main.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.bean.CommonTeacherBean;

public class MyLearnItemBean {

    private String address;
    /**
     * arriveTime, endPlay, playLength and startPlay are longs, unlike start_play_date and
     * validTime, so only these four fields can hold numbers beyond the int range.
     */
    @SerializedName("arrive_time")
    private long arriveTime;
    private String avatar;
    private int chapter_count;
    /**
     * Kept as a float, but callers only see it through getChapter_rate, which returns it scaled to
     * an int.
     */
    private float chapter_rate;
    @SerializedName("course_periods_type")
    private int coursePeriodsType;
    private String course_cover;
    /**
     * The key course_chapter_id maps onto chapterId, and course_period_id below maps onto
     * periodId. These field names drop the course_ prefix as well as the underscores.
     */
    @SerializedName("course_chapter_id")
    private int chapterId;
    private int course_type;
    @SerializedName("end_play")
    private long endPlay;
    /**
     * for_chapter_count and chapter_count are independent ints; neither feeds the value from
     * getChapter_rate.
     */
    private int for_chapter_count;
    private int id;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("course_period_id")
    private int periodId;
    @SerializedName("play_length")
    private long playLength;
    private int price;
    private int sale_sum;
    @SerializedName("start_play")
    private long startPlay;
    private int start_play_date;
    private String subtitle;
    @SerializedName("teacher_avatar")
    private String teacherAvatar;
    @SerializedName("teacher_id")
    private int teacherId;
    private String teacher_name;
    private String title;
    @SerializedName("valid_time")
    private int validTime;
    /**
     * Holds a list of teachers alongside the single teacherId, teacher_name and teacherAvatar
     * fields. No code here keeps the two in step.
     */
    private List<CommonTeacherBean> teachers;

    public String getAddress() {
        return address;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    /**
     * Multiplies by 100 and casts to int, which cuts off the fraction instead of rounding. For
     * example, 0.456 becomes 45.6 and then 45, 1.0 becomes 100, and a value above 1 gives more
     * than 100.
     */
    public int getChapter_rate() {
        return ((int)(chapter_rate * 100)) ;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getCoursePeriodsType() {
        return coursePeriodsType;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public int getCourse_type() {
        return course_type;
    }

    public long getEndPlay() {
        return endPlay;
    }

    public int getFor_chapter_count() {
        return for_chapter_count;
    }

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPeriodId() {
        return periodId;
    }

    public long getPlayLength() {
        return playLength;
    }

    public int getPrice() {
        return price;
    }

    public int getSale_sum() {
        return sale_sum;
    }

    public long getStartPlay() {
        return startPlay;
    }

    public int getStart_play_date() {
        return start_play_date;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public List<CommonTeacherBean> getTeachers() {
        return teachers;
    }

    public String getTitle() {
        return title;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    /**
     * Takes the raw float, while the getter returns the scaled int. So setChapter_rate(0.5f)
     * followed by getChapter_rate() yields 50, not 0.5.
     */
    public void setChapter_rate(float chapter_rate) {
        this.chapter_rate = chapter_rate;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setCoursePeriodsType(int coursePeriodsType) {
        this.coursePeriodsType = coursePeriodsType;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setEndPlay(long endPlay) {
        this.endPlay = endPlay;
    }

    public void setFor_chapter_count(int for_chapter_count) {
        this.for_chapter_count = for_chapter_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public void setPlayLength(long playLength) {
        this.playLength = playLength;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSale_sum(int sale_sum) {
        this.sale_sum = sale_sum;
    }

    public void setStartPlay(long startPlay) {
        this.startPlay = startPlay;
    }

    public void setStart_play_date(int start_play_date) {
        this.start_play_date = start_play_date;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTeachers(List<CommonTeacherBean> teachers) {
        this.teachers = teachers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }
}
