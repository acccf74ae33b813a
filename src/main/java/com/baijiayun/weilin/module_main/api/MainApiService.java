/*
 * Declares the module's HTTP endpoints as a Retrofit interface, with each method mapping one path
 * relative to the client's base URL. Every method returns an RxJava Observable, so a request is
 * made only when something subscribes. Response bodies are parsed into the declared types, which
 * are either typed wrappers (Result, ListResult, ListItemResult, response beans) or raw Gson
 * JsonObject/JsonElement trees. Several paths are declared more than once with different
 * parameters or result types.
 */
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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import www.baijiayun.module_common.bean.AppConfigBean;
import www.baijiayun.module_common.bean.BulletinBean;
import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.bean.ListResult;

public interface MainApiService {
    /**
     * The two ids filter the modules and banners, and page and limit select a slice of the
     * results.
     */
    @GET("api/module/all")
    Observable<Result<HomeNewBean>> getMainList(@Query("rel_id") int rel_id, @Query("banner_type_id") int banner_type_id, @Query("page") int page, @Query("limit") int limit);

    @GET("api/module/one")
    Observable<ListResult<MainIndexBean>> getMainIndexList();

    /**
     * Shares its path with the one-argument getLiveCourse. This overload also sends r_time and
     * parses the body as TodayCourseBean, while the other parses it as LiveCourseBean.
     */
    @GET("api/app/myCourse/apptype")
    Observable<Result<TodayCourseBean>> getLiveCourse(@Query("time") int time, @Query("r_time") int r_time);

    @GET("api/front/getNav")
    Observable<Result<List<HomeNavigatorBean.NavigatorItem>>> getHomeNavigator();

    @GET("api/course/config")
    Observable<Result<List<DiscoveryBean>>> getDiscoveryInfo();

    @GET("api/module/search")
    Observable<Result<SearchBean>> getSearch(@Query("keywords") String keywords);

    @GET("api/app/myCourse/apptype")
    Observable<Result<LiveCourseBean>> getLiveCourse(@Query("time") int time);

    @GET("api/app/webConfig")
    Observable<Result<AppConfigBean>> getAppConfigInfo();

    /**
     * The same path as getMainNoticeUnreadNum, returned here as an untyped JsonObject so the
     * caller reads fields by name.
     */
    @GET("api/app/message/getMessage/getNewMessage")
    Observable<JsonObject> getNoticeInfo();

    /**
     * The path variable sits inside a segment, so classify 2 and page 1 request
     * ".../getMessage/message_classify=2?page=1".
     */
    @GET("api/app/message/getMessage/message_classify={classify}")
    Observable<ListItemResult<MessageListBean.ListBean>> getNoticeList(@Path("classify") int classify,@Query("page")int page);

    @GET("api/app/message/getMessage/getNewMessage")
    Observable<Result<MainNoticeBean>> getMainNoticeUnreadNum();

    /**
     * The response is taken as any JSON element, so no particular shape is required.
     */
    @GET("api/app/message/allRead")
    Observable<JsonElement> clearMsg();

    /**
     * Like getNoticeList, the id is spliced after "m_id=" inside the last path segment.
     */
    @GET("api/app/message/getone/m_id={id}")
    Observable<ListItemResult<MessageListBean.ListBean>> getNoticeInformation(@Path("id") int m_id);

    /**
     * A POST whose token and type travel as URL query parameters, with no request body.
     */
    @POST("api/app/appCodeLogin")
    Observable<Result<ScanRequestBean>> scanRequest(@Query("token") String token, @Query("type") String type);

    @GET("api/app/myNewCourse/getAll")
    Observable<AllMyLearnRes> getAllMyLearnCourse(@Query("user_states") int state);

    @GET("api/app/myNewCourse/classify={classify}")
    Observable<MyLearnBeanRes> getMyLearnCourseList(@Path("classify")int classify, @Query("user_states") int state);

    /**
     * A status change sent as a GET. The overload below sends the same request with an extra
     * course_periods_type parameter.
     */
    @GET("api/app/myNewCourse/status")
    Observable<JsonObject> updateCourseStatus(@Query("order_id")int order_id, @Query("status") int status);

    @GET("api/app/myNewCourse/status")
    Observable<JsonObject> updateCourseStatus(@Query("order_id")int order_id, @Query("status") int status, @Query("course_periods_type") int course_periods_type);

    @GET("api/app/course/notices")
    Observable<BulletinBean> getBulletinInfo();

    /**
     * The id is a String and is substituted directly into the "id=" path segment.
     */
    @GET("api/app/showone/id={id}")
    Observable<BulletinOrCouponRes> getUserCoupons(@Path("id") String course_id);
}
