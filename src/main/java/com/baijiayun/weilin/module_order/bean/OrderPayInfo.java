/*
 * Carries the order number and price used for payment. Gson maps the JSON keys order_number and
 * order_price onto the camelCase fields.
 */
package com.baijiayun.weilin.module_order.bean;

import com.google.gson.annotations.SerializedName;

public class OrderPayInfo {
	@SerializedName("order_number")
	private String orderNumber;

	@SerializedName("order_price")
	private int orderPrice;

	public void setOrderNumber(String orderNumber){
		this.orderNumber = orderNumber;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public void setOrderPrice(int orderPrice){
		this.orderPrice = orderPrice;
	}

	public int getOrderPrice(){
		return orderPrice;
	}
}
