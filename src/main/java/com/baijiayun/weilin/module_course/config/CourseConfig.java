/*
 * Relative API paths for the course module, joined to a base URL elsewhere. Parts in braces are
 * placeholders the caller fills. Several endpoints put parameters into path segments written as
 * key=value instead of a query string. For example, COURSE_INFO with basis_id 12 and st 1 becomes
 * "api/app/courseInfo/basis_id=12/st=1". Paths without braces, such as COURSE_LIST, have no path
 * parameters to fill.
 */
package com.baijiayun.weilin.module_course.config;

public interface CourseConfig {
    String SUBJECT_LIST = "api/app/subjectCourseList/subject_id={subject_id}";
    String COURSE_LIST = "api/app/navigation/appcourse";
    String CHAPTER_INFO = "api/app/myVideodetail/course_id={course_id}";
    String UNION_INFO = "api/app/union/courseDetail/{id}";
    String GET_COURSE_OUTLINE = "api/app/getChapterList/basis_id={basis_id}";
    String GET_COURSE_OUTLINE_PAGE = "api/app/myCoursePage";
    String APP_ROOM_CODE_BATCH = "api/app/getAppRoomCodeBatch";

    String COURSE_AND_BOOKS_LIST = "api/module/classify/list";
    String TAB_INFO = "api/module/classify";
    String GETLIVEMAINDATA = "api/app/getPlayList";
    String COURSELISTDATA = "api/app/courseBasis/classify_id={type}";
    String DOWNORDER = "api/down_order";
    String GETBJYVIDEOTOKEN = "api/app/getAppRoomCode/chapter_id={chapter_id}";
    String FACE_LIST = "api/app/faceCourseList";
    String COURSE_INFO = "api/app/courseInfo/basis_id={basis_id}/st={st}";
    String ISBUY = "api/app/course/checkBuy/basis_id={basis_id}";
    String COLLECT = "api/app/collect";
    String COLLECT_COUPON = "api/app/getUserCoupon/{id}";
    String COUPON_LIST = "api/app/courseCouponList/basis_id={basis_id}/user_id={user_id}";
    String DATUM_LIST = "api/app/CourseDatumList/basis_id={basis_id}";
    String GETCOURSESXLIST = "api/app/courseClassify";
    String CLASSIFY_LIST = "api/home/navi";

    String DAILY_TASK_INFO = "api/app/daily/tasksList";

    String DAILY_TASK_SHARE_IMG = "api/app/word/shareImage";
}
