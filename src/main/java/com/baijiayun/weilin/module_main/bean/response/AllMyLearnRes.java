/*
 * Fixes Result's payload type to AllMyLearnBean, giving a concrete response class.
 */
package com.baijiayun.weilin.module_main.bean.response;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.bean.AllMyLearnBean;

public class AllMyLearnRes extends Result<AllMyLearnBean> {

}
