/*
 * Callback that passes a chosen course period item on for video handling.
 */
package com.baijiayun.weilin.module_course.call;

import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;

public interface VideoStatusCall {
    /**
     * 视频
     */
     void getVideoCall(CoursePeriodsItem data);
}
