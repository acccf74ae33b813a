/*
 * Holds the data for one row of an order summary as a plain mutable bean with getters and setters:
 * course cover and title, union and coupon texts with their prices, shop price, buyer name and
 * phone, an address flag and text, a quantity, a remark and three int type codes. It has no logic,
 * no parcel support and no JSON annotations, so callers fill it field by field.
 */
package com.baijiayun.weilin.module_order.bean;

public class UnionOrderItemBean {
    private String cover;
    private String courseTitle;
    private String unionContent;
    /**
     * Prices are held as long values. No unit or scale is fixed here, so every caller must agree
     * on one.
     */
    private long unionPrice;
    private String couponContent;
    private long couponPrice;
    private long shopPrice;
    private String userName;
    private String userPhone;
    /**
     * needAddress and address are set independently, and neither setter touches the other. As a
     * result, address can be null while needAddress is true.
     */
    private boolean needAddress;
    private String address;
    /**
     * courePrice, shopPrice, unionPrice and couponPrice are separate stored values, and none is
     * derived from another here. Any total has to be computed by the caller.
     */
    private long courePrice;
    private int shopNum;
    private String remark;
    /**
     * courseType, shopType and viewType are bare ints that no setter checks, so any value is
     * accepted.
     */
    private int courseType;
    private int shopType;
    private int viewType;

    public String getAddress() {
        return address;
    }

    public String getCouponContent() {
        return couponContent;
    }

    public long getCouponPrice() {
        return couponPrice;
    }

    public long getCourePrice() {
        return courePrice;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCover() {
        return cover;
    }

    public String getRemark() {
        return remark;
    }

    public int getShopNum() {
        return shopNum;
    }

    public long getShopPrice() {
        return shopPrice;
    }

    public int getShopType() {
        return shopType;
    }

    public String getUnionContent() {
        return unionContent;
    }

    public long getUnionPrice() {
        return unionPrice;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * The boolean getter uses the is- prefix, so bean-style tools see the property as needAddress.
     */
    public boolean isNeedAddress() {
        return needAddress;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public void setCouponPrice(long couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCourePrice(long courePrice) {
        this.courePrice = courePrice;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public void setShopPrice(long shopPrice) {
        this.shopPrice = shopPrice;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setUnionContent(String unionContent) {
        this.unionContent = unionContent;
    }

    public void setUnionPrice(long unionPrice) {
        this.unionPrice = unionPrice;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
