/*
 * Relative endpoint paths for the main module's HTTP calls: play lists, banners, navigation,
 * discovery settings, course lists and filters, the user's courses, messages, scan login and
 * single-item display. Entries containing braces, such as {type}, {classify} or {id}, are
 * templates whose placeholder must be replaced before a request is made. The unread-count entry
 * and the home notice entry hold the same path, so changing one does not change the other. All
 * paths lack a leading slash and are meant to be joined to a base address.
 */
package com.baijiayun.weilin.module_main.config;

public interface MainHttpUrlConfig {

    String GETLIVEMAINDATA = "api/app/getPlayList";

    //发现模块轮播图
    String HOME_BANNER = "api/index/banner/type={type}";


    //导航栏配置信息
    String HOME_DIALOG_INFO = "api/app/course/notices";
    /**
     * Navigation bar settings, grouped under the comment above with HOME_DIALOG_INFO.
     */
    String HOME_NAVIGATOR = "api/front/getNav";

    String DISCOVERY_CONFIG = "api/course/config";

    //发现部分获取推荐的课程
    String HOME_COURSE_RECOMMEND = "api/app/courserecommend";

    //首页全部列表开屏数据
    String MAIN_INDEX_LIST = "api/module/one";
    //首页列表模块通用
    String MAIN_LIST = "api/module/all";

    //搜索
    String SEARCH_LIST = "api/module/search";


    //课程本身
    String GET_COURSE_CLASSIFY = "api/app/courseClassify";
    /**
     * These three course endpoints take no path placeholders; any filters must travel as request
     * parameters.
     */
    String GETTESTLISTITEMDATA = "api/app/statistics";
    String GETONECLASSFLY = "api/app/oneClassify";
    String GET_TEACHAER_LIST = "api/app/teacher";


    String COURSELISTDATA = "api/app/courseBasis";

    String GET_COURSE_OPT = "api/app/courseBasisOpts";

    String COURSE_LIVE = "api/app/myCourse/apptype";


    String APP_CONFIG_INFO = "api/app/webConfig";

    //扫码请求
    String MAIN_SCAN_REQUEST = "api/app/appCodeLogin";

    //我的课程
    String MY_COURSE = "api/app/myNewCourse/classify={classify}";
    String MY_FACE_COURSE = "api/app/myfaceCourse";

    /**
     * Shares the api/app/myNewCourse prefix with MY_COURSE, but "getAll" and "status" are fixed
     * segments, not placeholders.
     */
    String MAIN_MYALL_COURSE = "api/app/myNewCourse/getAll";
    String UPDATE_COURSE_STATUS = "api/app/myNewCourse/status";

    //清空消息
    String CLEAR_MSG = "api/app/message/allRead";
    //分类获取消息
    String MAIN_NOTICE_LIST = "api/app/message/getMessage/message_classify={classify}";
    //获取未读取通知消息数量
    String MAIN_NOTICE_UNREAD_NUM = "api/app/message/getMessage/getNewMessage";
    //首页获取通知消息
    String NOTICE_INFO = "api/app/message/getMessage/getNewMessage";
    //获取消息详情
    String NOTICE_INFORMATION = "api/app/message/getone/m_id={id}";

    //首页秒杀
    String SHOW_ONE = "api/app/showone/id={id}";

}
