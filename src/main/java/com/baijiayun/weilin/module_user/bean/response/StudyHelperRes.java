/*
 * Fixes Result's payload type to StudyHelperBean for the study-helper request.
 */
package com.baijiayun.weilin.module_user.bean.response;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.StudyHelperBean;

public class StudyHelperRes extends Result<StudyHelperBean> {
}
