/*
 * Plain record for one list item with cover, title, teacher, prices and sales count, read and
 * written through getters and setters. The only logic is isHasSpell, which turns the int flag
 * is_has_spell into a boolean.
 */
package com.baijiayun.weilin.module_course.bean;

public class SubjectItemBean {

    private String course_cover;
    private int course_type;
    private int id;
    /**
     * The three is_has_* fields are int flags, and only is_has_spell gets a boolean helper, so the
     * other two are exposed only as raw ints.
     */
    private int is_has_advance;
    private int is_has_coupon;
    private int is_has_spell;
    /**
     * price and spell_price are independent ints, and nothing here requires spell_price to be
     * lower than price or to be set only when is_has_spell is 1.
     */
    private int price;
    private int sales_num;
    private int spell_price;
    private String title;
    private String teacher_name;

    public String getCourse_cover() {
        return course_cover;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getId() {
        return id;
    }

    public int getIs_has_advance() {
        return is_has_advance;
    }

    public int getIs_has_coupon() {
        return is_has_coupon;
    }

    public int getIs_has_spell() {
        return is_has_spell;
    }

    /**
     * True only for exactly 1, so an unset field (default 0) or any other value such as 2 or -1
     * gives false.
     */
    public boolean isHasSpell(){
        return is_has_spell == 1;
    }

    public int getPrice() {
        return price;
    }

    public int getSales_num() {
        return sales_num;
    }

    public int getSpell_price() {
        return spell_price;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_has_advance(int is_has_advance) {
        this.is_has_advance = is_has_advance;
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

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    public void setSpell_price(int spell_price) {
        this.spell_price = spell_price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}
