/*
 * Typed Result wrapper carrying a DeliveryInfoBean payload, so that response parsing knows the
 * type.
 */
package com.baijiayun.weilin.module_order.bean.response;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.bean.DeliveryInfoBean;

public class DeliveryInfoBeanRes extends Result<DeliveryInfoBean> {
}
