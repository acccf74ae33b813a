/*
 * Represents one cart row as Gson builds it, with the product details nested in info.
 * getDiscountId, getCourseLabelId and getShopLabelId dereference info directly, so info must be
 * set before they are called. The union id getters copy info's value into the local unionId field
 * on each call.
 */
package com.baijiayun.weilin.module_order.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopCartItem {

    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("shop_id")
    private int shopId;
    private int type;
    private int num;
    @SerializedName("created_at")
    private int createdAt;
    private ShopCartInfo info;
    private int shopLabelId;
    private int unionId;
    /**
     * Defaults to an empty string, so getUnionDes returns non-null until a caller sets null.
     */
    private String unionDes = "";

    private int is_label_sort;
    private String  labelID;

    List<UnionItemBean> itemBeanList;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getShopId() {
        return shopId;
    }

    /**
     * Only type 1 counts as a course; any other value returns false.
     */
    public boolean isCourse() {
        return type == 1;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public ShopCartInfo getInfo() {
        return info;
    }

    public int getDiscountId() {
        return info.getDiscountId();
    }

    public int getCourseLabelId() {
        return info.getShopLabelId();
    }

    /**
     * Reads info's value, not the shopLabelId field that setShopLabelId writes, so setting that
     * field does not change what this returns.
     */
    public int getShopLabelId() {
        return getInfo().getShopLabelId();
    }

    /**
     * When info is present, its union id overwrites the field and is returned. When info is null,
     * the last stored value is returned; for example, 7 after an earlier call saw info.unionId 7.
     */
    public int getUnionId(){
        if (getInfo() != null) {
            unionId = getInfo().getUnionId();
        }
        return unionId;
    }

    public String getStringUnionId(){
        if (getInfo() != null) {
            unionId = getInfo().getUnionId();
        }
        // An unset id gives "0", not null.
        return String.valueOf(unionId);
    }

    public String getUnionDes()
    {
        return unionDes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setInfo(ShopCartInfo info) {
        this.info = info;
    }

    public void setUnionDes(String unionDes) {
        this.unionDes = unionDes;
    }

    /**
     * If info is present, the argument is discarded and info's union id is stored instead, so
     * setUnionId(5) with info.unionId 3 stores 3.
     */
    public void setUnionId(int unionId) {
        if(getInfo() !=null){
            unionId = getInfo().getUnionId();
        }
        this.unionId = unionId;
    }

    public List<UnionItemBean> getItemBeanList() {
        return itemBeanList;
    }

    public void setItemBeanList(List<UnionItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }

    public void setShopLabelId(int shopLabelId) {
        this.shopLabelId = shopLabelId;
    }

    public int getIs_label_sort() {
        return is_label_sort;
    }

    public void setIs_label_sort(int is_label_sort) {
        this.is_label_sort = is_label_sort;
    }

    public String getLabelID() {
        return labelID;
    }

    public void setLabelID(String labelID) {
        this.labelID = labelID;
    }
}
