/*
 * Describes one live lesson: course and period ids, title, teacher, cover, address, timing values
 * and type codes. Two helper methods turn the integer codes course_type and is_playback into
 * booleans. The remaining members are plain field access.
 */
package com.baijiayun.weilin.module_main.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 直播课时
 */
public class LiveItemBean {

    private String title;
    private int start_play;
    private int end_play;
    private int course_chapter_id;
    private String teacher_name;
    private String name;
    private String course_cover;
    /**
     * isPublicClass treats the value 4 as a public class; other values are stored without being
     * interpreted here.
     */
    private int course_type;
    private int shop_id;
    /**
     * The annotation maps the key course_periods_type (with an s) onto this field. Without it Gson
     * would look for course_period_type and leave the field at 0.
     */
    @SerializedName("course_periods_type")
    private int course_period_type;
    /**
     * Besides the raw getter, supportPlayBack turns this into a boolean by testing for exactly 1.
     */
    private int is_playback;
    private String address;
    private int play_type;
    private int course_period_id;

    public String getAddress() {
        return address;
    }

    public int getCourse_chapter_id() {
        return course_chapter_id;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public int getCourse_period_id() {
        return course_period_id;
    }

    public int getCourse_period_type() {
        return course_period_type;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getEnd_play() {
        return end_play;
    }

    public int getIs_playback() {
        return is_playback;
    }

    public String getName() {
        return name;
    }

    public int getPlay_type() {
        return play_type;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getStart_play() {
        return start_play;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCourse_chapter_id(int course_chapter_id) {
        this.course_chapter_id = course_chapter_id;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_period_id(int course_period_id) {
        this.course_period_id = course_period_id;
    }

    public void setCourse_period_type(int course_period_type) {
        this.course_period_type = course_period_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setEnd_play(int end_play) {
        this.end_play = end_play;
    }

    public void setIs_playback(int is_playback) {
        this.is_playback = is_playback;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setStart_play(int start_play) {
        this.start_play = start_play;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 是否属于公开课
     */
    public boolean isPublicClass() {
        // For example, course_type 4 gives true, while 1, 3 or an unset field (0) gives false.
        return course_type == 4;
    }

    /**
     * 是否支持回播
     */
    public boolean supportPlayBack() {
        // Only the value 1 counts. is_playback 0, 2 or -1 all give false, so any value other than
        // 1 reads as no playback.
        return is_playback == 1;
    }
}
