/*
 * Typed Result wrapper whose payload is a CartOrderBean, for response parsing.
 */
package com.baijiayun.weilin.module_order.bean.response;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.CartOrderBean;

public class CartOrderBeanRes extends Result<CartOrderBean> {
}
