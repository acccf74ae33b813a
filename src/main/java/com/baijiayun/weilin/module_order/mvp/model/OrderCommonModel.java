/*
 * Declares an empty model class with no fields or methods.
 */
package com.baijiayun.weilin.module_order.mvp.model;

public class OrderCommonModel {
}
