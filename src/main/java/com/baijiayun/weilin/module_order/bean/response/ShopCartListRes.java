/*
 * Typed Result wrapper whose payload is a single ShopCartWrapper.
 */
package com.baijiayun.weilin.module_order.bean.response;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.bean.ShopCartWrapper;

public class ShopCartListRes extends Result<ShopCartWrapper> {
}
