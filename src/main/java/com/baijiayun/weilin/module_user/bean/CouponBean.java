/*
 * Holds one user-coupon record and defines the integer codes used to classify it. The codes cover
 * scope, discount target and status. The fields are plain accessors. The only derived logic is
 * isBookCoupon and isCourseCoupon, which compare the stored disType against the private target
 * codes.
 */
package com.baijiayun.weilin.module_user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public class CouponBean {


    /**
     * The scope codes are compared with scopeType. Their values are 1, 3, 4 and 5, with no 2, so
     * treat them as fixed codes and not as an ordered range.
     */
    public static final int SCOPE_ALL = 3;
    public static final int SCOPE_MULTI = 4;
    public static final int SCOPE_SINGLE = 5;
    public static final int SCOPE_CLASIIFY = 1;

    /**
     * These stay private. isCourseCoupon and isBookCoupon compare disType against the course and
     * book codes.
     */
    private static final int DIS_TYPE_COURSE = 1;
    private static final int DIS_TYPE_BOOK = 3;
    private static final int DIS_TYPE_LIBRARY = 4;
    /**
     * TYPE_ALL is -1, outside the 0–2 range of the other three status codes, so it can never equal
     * any of them.
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_USED = 1;
    public static final int TYPE_EXPIRED = 2;
    /**
     * This shares the value 2 with TYPE_EXPIRED, so a comparison only means something if the right
     * field is compared with the right constant.
     */
    public static final int VALID_PERIOD = 2;

    private int coupon_user_id;
    private int account;
    @SerializedName("content_id")
    private int contentId;
    private int coupon_id;
    /**
     * These time values are stored as int exactly as received. No unit conversion or formatting
     * happens in this class.
     */
    private int created_at;
    @SerializedName("dis_type")
    private int disType;
    private int draw_num;
    private int employ_at;
    private int expire_at;
    private int finish_at;
    private int lower_price;
    private String name;
    private int num;
    private int restrict_num;
    @SerializedName("scope_type")
    private int scopeType;
    private int states;
    private int type;
    private int valid_day;
    private int valid_end;
    private int valid_start;
    private int valid_type;
    /**
     * The names arrive as a list, but the ids are kept as one string and are never split here.
     */
    private List<String> classfiy_name;
    private String classfiy_ids;

    public int getAccount() {
        return account;
    }

    public String getClassfiy_ids() {
        return classfiy_ids;
    }

    public List<String> getClassfiy_name() {
        return classfiy_name;
    }

    public int getContentId() {
        return contentId;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getCoupon_user_id() {
        return coupon_user_id;
    }

    public int getCreated_at() {
        return created_at;
    }

    public int getDisType() {
        return disType;
    }

    public int getDraw_num() {
        return draw_num;
    }

    public int getEmploy_at() {
        return employ_at;
    }

    public int getExpire_at() {
        return expire_at;
    }

    public int getFinish_at() {
        return finish_at;
    }

    public int getLower_price() {
        return lower_price;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getRestrict_num() {
        return restrict_num;
    }

    public int getScopeType() {
        return scopeType;
    }

    public int getStates() {
        return states;
    }

    public int getType() {
        return type;
    }

    public int getValid_day() {
        return valid_day;
    }

    public int getValid_end() {
        return valid_end;
    }

    public int getValid_start() {
        return valid_start;
    }

    public int getValid_type() {
        return valid_type;
    }

    /**
     * Returns true only when disType is 3. A coupon with code 4, or with any code other than 1 and
     * 3, is neither a book nor a course coupon.
     */
    public boolean isBookCoupon() {
        return disType == DIS_TYPE_BOOK;
    }

    /**
     * Returns true only when disType is 1. The default value 0 of an unset field also gives false.
     */
    public boolean isCourseCoupon() {
        return disType == DIS_TYPE_COURSE;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public void setClassfiy_ids(String classfiy_ids) {
        this.classfiy_ids = classfiy_ids;
    }

    public void setClassfiy_name(List<String> classfiy_name) {
        this.classfiy_name = classfiy_name;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_user_id(int coupon_user_id) {
        this.coupon_user_id = coupon_user_id;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setDisType(int disType) {
        this.disType = disType;
    }

    public void setDraw_num(int draw_num) {
        this.draw_num = draw_num;
    }

    public void setEmploy_at(int employ_at) {
        this.employ_at = employ_at;
    }

    public void setExpire_at(int expire_at) {
        this.expire_at = expire_at;
    }

    public void setFinish_at(int finish_at) {
        this.finish_at = finish_at;
    }

    public void setLower_price(int lower_price) {
        this.lower_price = lower_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRestrict_num(int restrict_num) {
        this.restrict_num = restrict_num;
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValid_day(int valid_day) {
        this.valid_day = valid_day;
    }

    public void setValid_end(int valid_end) {
        this.valid_end = valid_end;
    }

    public void setValid_start(int valid_start) {
        this.valid_start = valid_start;
    }

    public void setValid_type(int valid_type) {
        this.valid_type = valid_type;
    }
}
