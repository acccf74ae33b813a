/*
 * Declares the user module's HTTP calls as a Retrofit interface, where each method maps to a path
 * constant from HttpUrlConfig and returns an RxJava Observable that runs the request once
 * subscribed and emits the parsed body. Responses come wrapped in Result, ListResult,
 * ListItemResult or a raw JsonObject. Depending on the annotations, request data goes out as form
 * fields, field maps, query parameters, path placeholders or a header.
 */
package com.baijiayun.weilin.module_user.config;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.DownOrderData;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.AboutWeBean;
import com.baijiayun.weilin.module_user.bean.ExtraInfoBean;
import com.baijiayun.weilin.module_user.bean.FeedbackBean;
import com.baijiayun.weilin.module_user.bean.LearningCardBean;
import com.baijiayun.weilin.module_user.bean.MemberBean;
import com.baijiayun.weilin.module_user.bean.UniversityBean;
import com.baijiayun.weilin.module_user.bean.UserBean;
import com.baijiayun.weilin.module_user.bean.VipInfoBean;
import com.baijiayun.weilin.module_user.bean.response.StudyHelperRes;
import com.baijiayun.weilin.module_user.bean.response.StudyRecordRes;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.bean.ListResult;

public interface HttpApiService {
    /**
     * Both this and update send PUT requests to the same USERINFO path; this one sends only the id
     * and img fields.
     */
    @PUT(HttpUrlConfig.USERINFO)
    @FormUrlEncoded
    Observable<JsonObject> uploadHeadImg(@Field("id") int id, @Field("img") String img);

    @PUT(HttpUrlConfig.USERINFO)
    @FormUrlEncoded
    Observable<JsonObject> update(@FieldMap Map<String, String> params);

    @GET(HttpUrlConfig.STUDY_CARD)
    Observable<Result<List<LearningCardBean>>> getLearningCardInfo();

    @GET(HttpUrlConfig.USER_INFO)
    Observable<Result<ExtraInfoBean>> getUserInfo();

    /**
     * Map entries become URL query parameters on this GET request, not body fields.
     */
    @GET(HttpUrlConfig.COUPON_LIST)
    Observable<ListItemResult<CouponBean>> getCoupon(@QueryMap Map<String, String> map);

    @POST(HttpUrlConfig.FEEDBACK)
    @FormUrlEncoded
    Observable<Result<FeedbackBean>> setFeedBack(@FieldMap Map<String, String> data);

    @POST(HttpUrlConfig.CONVERT_COUPON)
    @FormUrlEncoded
    Observable<Result> convertCoupon(@FieldMap Map<String, String> data);

    @POST(HttpUrlConfig.DOWNORDER)
    @FormUrlEncoded
    Observable<ListResult<DownOrderData>> downOrder(@FieldMap Map<String, String> data);

    @POST(HttpUrlConfig.CONVERT_STUDY_CARD)
    @FormUrlEncoded
    Observable<Result> convertLearningCard(@FieldMap Map<String, String> data);

    @GET(HttpUrlConfig.ABOUT_US)
    Observable<Result<AboutWeBean>> getAboutInfo(@Path(value = "type") int type);

    @POST(HttpUrlConfig.STUDY_HELPER)
    Observable<StudyHelperRes> getStudyHelperData();

    @POST(HttpUrlConfig.STUDY_RECORD)
    Observable<StudyRecordRes> getStudyRecord();

    /**
     * ids is a single form field holding one string, not a list of values.
     */
    @POST(HttpUrlConfig.STUDY_RECORD_CLEAR)
    @FormUrlEncoded
    Observable<Result> deleteStudyRecord(@Field("ids") String ids);

    /**
     * Sends the search keyword together with page and limit for paging; results come back as a
     * ListItemResult of UniversityBean.
     */
    @POST(HttpUrlConfig.COLLEGE)
    @FormUrlEncoded
    Observable<ListItemResult<UniversityBean>> getCollege(@Field("keyword") String college, @Field("page") int page, @Field("limit") int limit);

    @POST(HttpUrlConfig.VIP_LIST)
    Observable<ListItemResult<VipInfoBean>> getVipList();

    /**
     * Posts the openid, access token and type strings as three separate form fields.
     */
    @POST(HttpUrlConfig.BIND_WX)
    @FormUrlEncoded
    Observable<Result> bindWx(@Field("openid") String openid, @Field("access_token") String access_token, @Field("type") String type);

    @POST(HttpUrlConfig.UNBIND_WX)
    Observable<Result> unBindWx();

    @FormUrlEncoded
    @POST(HttpUrlConfig.MEMBER_INFO)
    Observable<Result<MemberBean>> getMemberInfo(@Field("id") String courseId);

    /**
     * Besides the form map, the token goes into a request header named zywxtoken on this call.
     */
    @FormUrlEncoded
    @POST(HttpUrlConfig.ADD_USER_INFO)
    Observable<Result> addUserInfo(@FieldMap HashMap<String, String> data, @Header("zywxtoken") String token);

    @FormUrlEncoded
    @POST(HttpUrlConfig.EDIT_USER_INFO)
    Observable<Result> postUserInfo(@FieldMap HashMap<String, String> data);

    /**
     * GET request with is_msg_notice as a query parameter carrying the switch value.
     */
    @GET(HttpUrlConfig.MSG_NOTICE)
    Observable<Result> handleMsgNotifyChanged(@Query("is_msg_notice") int is_msg_notice);

    /**
     * The id string fills the {id} placeholder in SHOW_ONE.
     */
    @GET(HttpUrlConfig.SHOW_ONE)
    Observable<Result<UserBean>> showOne(@Path("id") String id);
}
