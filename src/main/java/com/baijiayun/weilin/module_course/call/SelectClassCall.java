/*
 * Single-method callback interface; callers notify implementers through userSelectOcc.
 */
package com.baijiayun.weilin.module_course.call;

public interface SelectClassCall {
    void userSelectOcc();
}
