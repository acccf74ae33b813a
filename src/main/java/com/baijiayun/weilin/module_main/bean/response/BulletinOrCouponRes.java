/*
 * Fixes Result's payload type to BulletinOrCouponBean, giving a concrete response class.
 */
package com.baijiayun.weilin.module_main.bean.response;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.bean.BulletinOrCouponBean;

public class BulletinOrCouponRes extends Result<BulletinOrCouponBean> {

}
