/*
 * Holds one product's details inside a cart entry. Gson fills it from JSON, and @SerializedName
 * maps the snake_case keys onto the fields. Most sale state arrives as int flags, which the
 * boolean helpers turn into checks; canBuy combines hasSales and isPutaway.
 */
package com.baijiayun.weilin.module_order.bean;

import com.google.gson.annotations.SerializedName;

public class ShopCartInfo {

    private int id;
    private String name;
    private String img;
    private int price;
    @SerializedName("is_putaway")
    private int isPutaway;
    @SerializedName("course_type")
    private int courseType;
    private int states;
    @SerializedName("discount_id")
    private int discountId;
    @SerializedName("left_time")
    private int leftTime;
    @SerializedName("is_has_discount")
    private int isHasDiscount;
    @SerializedName("is_has_advance")
    private int isHasAdvance;
    @SerializedName("is_has_spell")
    private int isHasSpell;
    /**
     * Kept as a String, unlike the int price, so it is passed through unparsed.
     */
    @SerializedName("line_price")
    private String linePrice;
    /**
     * The JSON key course_label_id lands in the field named shopLabelId, so getShopLabelId returns
     * the course label id.
     */
    @SerializedName("course_label_id")
    private int shopLabelId;
    @SerializedName("union_id")
    private int unionId;

    /**
     * True only when neither the advance flag nor the spell flag is 1 and the raw is_putaway value
     * is not 0. For example, isHasSpell 0, isHasAdvance 0 and is_putaway 1 give true, while
     * is_putaway 0 gives false.
     */
    public boolean canBuy(){
        return !hasSales() && !isPutaway();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getPrice() {
        return price;
    }

    public int getIsPutaway() {
        return isPutaway;
    }

    /**
     * Returns true when the raw value is 0, so any non-zero is_putaway counts as false here.
     */
    public boolean isPutaway() {
        return isPutaway == 0;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getStates() {
        return states;
    }

    public int getDiscountId() {
        return discountId;
    }

    public int getLeftTime() {
        return leftTime;
    }

    /**
     * Only the exact value 1 counts; 2 or -1 yield false.
     */
    public boolean hasDiscount() {
        return isHasDiscount == 1;
    }

    public int getIsHasAdvance() {
        return isHasAdvance;
    }

    public int getIsHasSpell() {
        return isHasSpell;
    }

    /**
     * Either flag equal to 1 is enough; both at 0 gives false.
     */
    public boolean hasSales() {
        return isHasAdvance == 1 || isHasSpell == 1;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public int getShopLabelId() {
        return shopLabelId;
    }

    public int getUnionId() {
        return unionId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setIsPutaway(int isPutaway) {
        this.isPutaway = isPutaway;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setIsHasAdvance(int isHasAdvance) {
        this.isHasAdvance = isHasAdvance;
    }

    public void setIsHasSpell(int isHasSpell) {
        this.isHasSpell = isHasSpell;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public void setShopLabelId(int shopLabelId) {
        this.shopLabelId = shopLabelId;
    }

    public void setUnionId(int unionId) {
        this.unionId = unionId;
    }
}
