/*
 * Holds one course record as plain fields, each with a getter and a setter and no other logic. The
 * fields cover address and province and city names, cover and avatar images, title, subtitle and
 * teacher text, price and spell price, sales and order counts, coupon and spell flags, and start
 * and end play dates.
 */
package com.baijiayun.weilin.module_course.bean;

public class CourseFaceBean {

    private String address;
    private String avatar;
    private String city_name;
    private String course_cover;
    private int course_type;
    /**
     * Stored as an int, whereas start_play_date is a String, so code that handles both dates must
     * treat them as different types.
     */
    private int end_play_date;
    private int face_order_count;
    private int id;
    /**
     * is_has_coupon and is_has_spell are raw ints rather than booleans, and nothing here compares
     * them to 1, so callers decide which values count as true.
     */
    private int is_has_coupon;
    private int is_has_spell;
    /**
     * price and spell_price are kept side by side, and their getters return them unchanged; this
     * class never chooses between them.
     */
    private int price;
    private String province_name;
    /**
     * sales_num and face_order_count are separate counters, each passed through unchanged by its
     * getter and setter.
     */
    private int sales_num;
    private int spell_price;
    private String start_play_date;
    private String subtitle;
    private String teacher;
    private String title;
    

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getEnd_play_date() {
        return end_play_date;
    }

    public int getFace_order_count() {
        return face_order_count;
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

    public int getPrice() {
        return price;
    }

    public String getProvince_name() {
        return province_name;
    }

    public int getSales_num() {
        return sales_num;
    }

    public int getSpell_price() {
        return spell_price;
    }

    public String getStart_play_date() {
        return start_play_date;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setEnd_play_date(int end_play_date) {
        this.end_play_date = end_play_date;
    }

    public void setFace_order_count(int face_order_count) {
        this.face_order_count = face_order_count;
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

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    public void setSpell_price(int spell_price) {
        this.spell_price = spell_price;
    }

    public void setStart_play_date(String start_play_date) {
        this.start_play_date = start_play_date;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
