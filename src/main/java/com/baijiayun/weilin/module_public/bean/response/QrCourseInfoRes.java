package com.baijiayun.weilin.module_public.bean.response;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.bean.QrCourseInfo;

/**
 * The answer to a scanned course code: the course it gives.
 */
public class QrCourseInfoRes extends Result<QrCourseInfo> {
}
