/*
 * Holds a cart checkout result that Gson fills through the SerializedName keys: the shops to
 * order, whether a delivery address is needed, and a list of error messages. A separate integer
 * flag says whether any error exists.
 */
package com.baijiayun.weilin.module_order;

import com.baijiayun.weilin.module_order.bean.CartOrderShop;
import com.baijiayun.weilin.module_order.bean.OrderErrorBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartOrderBean {
    @SerializedName("need_address")
    private int needAddress;
    @SerializedName("wrong_msg")
    private List<OrderErrorBean> wrongMsg;
    @SerializedName("has_wrong")
    private int hasWrong;
    private List<CartOrderShop> list;

    public int getHasWrong() {
        return hasWrong;
    }

    public List<CartOrderShop> getList() {
        return list;
    }

    public int getNeedAddress() {
        return needAddress;
    }

    public List<OrderErrorBean> getWrongMsg() {
        return wrongMsg;
    }

    /**
     * Only the value 1 counts as true. Any other number reads as false, including the default 0
     * left when the key is absent.
     */
    public boolean hasWrong() {
        return hasWrong == 1;
    }

    public void setHasWrong(int hasWrong) {
        this.hasWrong = hasWrong;
    }

    public void setList(List<CartOrderShop> list) {
        this.list = list;
    }

    public void setNeedAddress(int needAddress) {
        this.needAddress = needAddress;
    }

    public void setWrongMsg(List<OrderErrorBean> wrongMsg) {
        this.wrongMsg = wrongMsg;
    }
}
