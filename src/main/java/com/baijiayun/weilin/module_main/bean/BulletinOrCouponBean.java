/*
 * Holds an is_new flag and coupon_list read through @SerializedName, plus a bulletin object and a
 * useBulletin switch that have no key binding and start as null and false.
 */
package com.baijiayun.weilin.module_main.bean;

import com.baijiayun.basic.bean.CouponBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.bean.BulletinBean;

public class BulletinOrCouponBean {

    @SerializedName("is_new")
    private int isNew;
    private BulletinBean bulletinBean;
    @SerializedName("coupon_list")
    private List<CouponBean> couponList;
    /**
     * Starts false; inside this class only setUseBulletin changes it.
     */
    private boolean useBulletin = false;

    public BulletinBean getBulletinBean() {
        return bulletinBean;
    }

    public List<CouponBean> getCouponList() {
        return couponList;
    }

    /**
     * True only for exactly 1; 0, 2 or a missing key all give false.
     */
    public boolean isNew() {
        return isNew == 1;
    }

    public boolean isUseBulletin() {
        return useBulletin;
    }

    public void setBulletinBean(BulletinBean bulletinBean) {
        this.bulletinBean = bulletinBean;
    }

    public void setCouponList(List<CouponBean> couponList) {
        this.couponList = couponList;
    }

    public void setUseBulletin(boolean useBulletin) {
        this.useBulletin = useBulletin;
    }

}
