/*
 * Callback that receives an int index through ToCourseActivity.
 */
package com.baijiayun.weilin.module_main.call;

public interface IndexToCall {
    public void ToCourseActivity(int index);
}
