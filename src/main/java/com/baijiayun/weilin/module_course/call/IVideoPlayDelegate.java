/*
 * Callback that plays one course period's video, given the token data fetched for it.
 */
package com.baijiayun.weilin.module_course.call;

import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;

import www.baijiayun.module_common.bean.BjyTokenData;

public interface IVideoPlayDelegate {
    void playVideo(BjyTokenData data, CoursePeriodsItem periodsItem);
}
