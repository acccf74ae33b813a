/*
 * Holds one course promotion entry with ids, title, cover image, proportion, price, course type,
 * coupon flag, state and sales count. It is a plain mutable bean with no logic, so every value is
 * stored and returned exactly as set.
 */
package com.baijiayun.weilin.module_public.bean;

public class PromotionBean {


    /**
     * id and course_basis_id are separate ints; this class never links or checks one against the
     * other.
     */
    private int id;
    private int course_basis_id;
    private String title;
    private String course_cover;
    /**
     * proportion and price are ints, so fractional values cannot be held. If Gson fills this bean,
     * a JSON value such as 9.5 makes the parse fail rather than being rounded.
     */
    private int proportion;
    private String created_at;
    private int price;
    private int course_type;
    /**
     * is_has_coupon and states are raw int flags with no constants or checks here. Under Gson, a
     * key missing from the JSON leaves its field at 0, and a missing string key leaves null.
     */
    private int is_has_coupon;
    private int states;
    private int sales_num;

    public int getCourse_basis_id() {
        return course_basis_id;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getIs_has_coupon() {
        return is_has_coupon;
    }

    public int getPrice() {
        return price;
    }

    public int getProportion() {
        return proportion;
    }

    public int getSales_num() {
        return sales_num;
    }

    public int getStates() {
        return states;
    }

    public String getTitle() {
        return title;
    }

    public void setCourse_basis_id(int course_basis_id) {
        this.course_basis_id = course_basis_id;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_has_coupon(int is_has_coupon) {
        this.is_has_coupon = is_has_coupon;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
