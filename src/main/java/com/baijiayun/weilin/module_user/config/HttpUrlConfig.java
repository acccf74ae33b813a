/*
 * Holds the endpoint paths that HttpApiService passes to its Retrofit annotations. Paths without a
 * leading slash resolve against the base URL's path, while one with a leading slash resolves from
 * the host root. Placeholders in braces are filled by matching @Path arguments.
 */
package com.baijiayun.weilin.module_user.config;

public interface HttpUrlConfig {
    /**
     * 上传头像
     */
    String UPLOAD_HEAD_IMG = "/api/app/public/img";
    /**
     * 修改个人信息
     */
    String USERINFO = "api/app/pcUpdateInfo";

    /**
     * 学习卡
     */
    String STUDY_CARD = "api/app/studycard/usercard";
    /**
     * 优惠券
     */
    String COUPON_LIST = "api/app/getUserCouponList";
    /**
     * 帮助与反馈
     */
    String FEEDBACK = "api/app/feedbackadd";
    /**
     * 获取用户信息
     */
    String USER_INFO = "api/app/getUserInfo";
    /**
     * 兑换优惠券
     */
    String CONVERT_COUPON = "api/app/exchangecoupon";
    /**
     * 兑换学习卡
     */
    String CONVERT_STUDY_CARD = "api/studycard/exchange";
    /**
     * 下载订单
     */
    String DOWNORDER = "api/down_order";

    /**
     * 关于我们的数据
     */
    String ABOUT_US = "api/app/about/type={type}";

    /**
     * 学习助手
     */
    String STUDY_HELPER = "api/app/study_helper/";

    /**
     * 学习记录
     */
    String STUDY_RECORD = "api/app/study_record/list";

    /**
     * 学习记录清除
     */
    String STUDY_RECORD_CLEAR = "api/app/study_record/clear";

    /**
     * 高校
     */
    String COLLEGE = "api/study/getCollege";

    /**
     * 获取VIP信息
     */
    String VIP_LIST = "api/app/vipList";

    /**
     * 绑定微信
     */
    String BIND_WX = "api/app/bindWeChat";

    /**
     * 解绑微信
     */
    String UNBIND_WX = "api/app/unbindWeChat";

    /**
     * 会员信息
     */
    String MEMBER_INFO = "api/app/isvip";

    String ADD_USER_INFO = "api/study/addInfo";

    String STUDY_SHARE = "api/app//growingAssistant/";

    String EDIT_USER_INFO = "api/app/editUserInfo";

    /**
     * 修改消息通知开关
     */
    String MSG_NOTICE = "api/app/msgNotice";

    String SHOW_ONE = "api/app/showone/id={id}";
}
