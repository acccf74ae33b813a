package com.baijiayun.weilin.module_main.api;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.bean.DiscoveryBean;
import com.baijiayun.weilin.module_main.bean.HomeNavigatorBean;
import com.baijiayun.weilin.module_main.bean.HomeNewBean;
import com.baijiayun.weilin.module_main.bean.LiveCourseBean;
import com.baijiayun.weilin.module_main.bean.MainIndexBean;
import com.baijiayun.weilin.module_main.bean.MainNoticeBean;
import com.baijiayun.weilin.module_main.bean.MessageListBean;
import com.baijiayun.weilin.module_main.bean.ScanRequestBean;
import com.baijiayun.weilin.module_main.bean.SearchBean;
import com.baijiayun.weilin.module_main.bean.TodayCourseBean;
import com.baijiayun.weilin.module_main.bean.response.AllMyLearnRes;
import com.baijiayun.weilin.module_main.bean.response.BulletinOrCouponRes;
import com.baijiayun.weilin.module_main.bean.response.MyLearnBeanRes;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import g.b.C;

import java.util.List;

import m.b.f_2;
import m.b.o;
import m.b.s;
import m.b.t;

import www.baijiayun.module_common.bean.AppConfigBean;
import www.baijiayun.module_common.bean.BulletinBean;
import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.bean.ListResult;

public interface MainApiService {
    @f_2("api/module/all")
    C<Result<HomeNewBean>> getMainList(@t("rel_id") int rel_id, @t("banner_type_id") int banner_type_id, @t("page") int page, @t("limit") int limit);

    @f_2("api/module/one")
    C<ListResult<MainIndexBean>> getMainIndexList();

    /**
     * Same path as the one-argument getLiveCourse below; this overload also sends r_time and
     * parses the body as TodayCourseBean instead of LiveCourseBean.
     */
    @f_2("api/app/myCourse/apptype")
    C<Result<TodayCourseBean>> getLiveCourse(@t("time") int time, @t("r_time") int r_time);

    @f_2("api/front/getNav")
    C<Result<List<HomeNavigatorBean.NavigatorItem>>> getHomeNavigator();

    @f_2("api/course/config")
    C<Result<List<DiscoveryBean>>> getDiscoveryInfo();

    @f_2("api/module/search")
    C<Result<SearchBean>> getSearch(@t("keywords") String keywords);

    @f_2("api/app/myCourse/apptype")
    C<Result<LiveCourseBean>> getLiveCourse(@t("time") int time);

    @f_2("api/app/webConfig")
    C<Result<AppConfigBean>> getAppConfigInfo();

    @f_2("api/app/message/getMessage/getNewMessage")
    C<JsonObject> getNoticeInfo();

    /**
     * The classify value goes into the path segment after "message_classify=", not into the query
     * string; page is still a query parameter.
     */
    @f_2("api/app/message/getMessage/message_classify={classify}")
    C<ListItemResult<MessageListBean.ListBean>> getNoticeList(@s("classify") int classify,@t("page")int page);

    /**
     * Same endpoint as getNoticeInfo, parsed into a typed MainNoticeBean instead of a raw
     * JsonObject.
     */
    @f_2("api/app/message/getMessage/getNewMessage")
    C<Result<MainNoticeBean>> getMainNoticeUnreadNum();

    @f_2("api/app/message/allRead")
    C<JsonElement> clearMsg();

    @f_2("api/app/message/getone/m_id={id}")
    C<ListItemResult<MessageListBean.ListBean>> getNoticeInformation(@s("id") int m_id);

    /**
     * The only POST here; token and type are still sent as query parameters, not in a form body.
     */
    @o("api/app/appCodeLogin")
    C<Result<ScanRequestBean>> scanRequest(@t("token") String token, @t("type") String type);

    @f_2("api/app/myNewCourse/getAll")
    C<AllMyLearnRes> getAllMyLearnCourse(@t("user_states") int state);

    @f_2("api/app/myNewCourse/classify={classify}")
    C<MyLearnBeanRes> getMyLearnCourseList(@s("classify")int classify, @t("user_states") int state);

    @f_2("api/app/myNewCourse/status")
    C<JsonObject> updateCourseStatus(@t("order_id")int order_id, @t("status") int status);

    /**
     * Same path as the two-argument updateCourseStatus, which simply leaves course_periods_type
     * out of the query.
     */
    @f_2("api/app/myNewCourse/status")
    C<JsonObject> updateCourseStatus(@t("order_id")int order_id, @t("status") int status, @t("course_periods_type") int course_periods_type);

    @f_2("api/app/course/notices")
    C<BulletinBean> getBulletinInfo();

    @f_2("api/app/showone/id={id}")
    C<BulletinOrCouponRes> getUserCoupons(@s("id") String course_id);
}
