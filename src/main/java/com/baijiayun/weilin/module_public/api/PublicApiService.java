/*
 * Declares the Retrofit endpoints that module_public's models call. Each method maps to one
 * relative path and returns an RxJava Observable, and the request runs only once that Observable
 * is subscribed. Form posts are @FormUrlEncoded and take either a @FieldMap the caller builds or
 * named @Field parameters. GETs put ids into the path with @Path and send paging with @Query.
 * Answers arrive wrapped in the shared Result, ListResult or ListItemResult types, and the models
 * get an implementation from RetrofitManager.create on each call before passing the stream on to
 * their presenters.
 */
package com.baijiayun.weilin.module_public.api;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.bean.LoginBean;
import com.baijiayun.weilin.module_public.bean.MessageBean;
import com.baijiayun.weilin.module_public.bean.NewestNoticeBean;
import com.baijiayun.weilin.module_public.bean.NewsCommentBean;
import com.baijiayun.weilin.module_public.bean.NewsInfoBean;
import com.baijiayun.weilin.module_public.bean.NewsListItemBean;
import com.baijiayun.weilin.module_public.bean.NewsTypeBean;
import com.baijiayun.weilin.module_public.bean.PromotionBean;
import com.baijiayun.weilin.module_public.bean.response.QrCourseInfoRes;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.bean.ListResult;

/**
 * The endpoints of module_public's screens: login and password, addresses, phone change, notices,
 * news, promotion, scanned courses and the goods a coupon applies to. SMS codes and sharing go
 * through module_common's CommentApi and RemoteApi.
 */
public interface PublicApiService {

    // ---- login and password ----

    /** mobile with user_pass or with sms_code. */
    @FormUrlEncoded
    @POST("api/app/login")
    Observable<Result<LoginBean>> login(@FieldMap Map<String, String> map);

    /**
     * Takes the same caller-built map as login and answers with the same Result<LoginBean>, so the
     * field names depend entirely on what the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("api/app/appOauths")
    Observable<Result<LoginBean>> oauthLogin(@FieldMap Map<String, String> map);

    /** user_pass, mobile and sms_code. */
    @FormUrlEncoded
    @POST("api/app/changePassword")
    Observable<Result> changePassword(@FieldMap Map<String, String> map);

    // ---- addresses ----

    @GET("api/app/address")
    Observable<ListResult<AddressBean>> getAddressList();

    /**
     * Answers with a loose JsonObject, not a typed bean; AddressEditPresenter reads its "id"
     * member to learn the id of the address just added.
     */
    @FormUrlEncoded
    @POST("api/app/address/add")
    Observable<Result<JsonObject>> addAddress(@FieldMap Map<String, String> map);

    /**
     * Same map as addAddress plus an "id" entry naming the address to change; AddressEditPresenter
     * adds that entry only when editing an existing address.
     */
    @FormUrlEncoded
    @POST("api/app/address/edit")
    Observable<Result<JsonObject>> editAddress(@FieldMap Map<String, String> map);

    /**
     * Sends the id as form field "id" and answers with an untyped Result, so callers get no data
     * back from it.
     */
    @FormUrlEncoded
    @POST("api/app/address/delete")
    Observable<Result> deleteAddress(@Field("id") int id);

    /**
     * Same form shape as deleteAddress; the id alone picks which address becomes the default.
     */
    @FormUrlEncoded
    @POST("api/app/address/default")
    Observable<Result> setDefaultAddress(@Field("id") int id);

    // ---- phone ----

    /** phone is the current number, mobile the new one with its sms_code. */
    @FormUrlEncoded
    @POST("api/app/changeMobile")
    Observable<Result> changePhone(@Field("phone") String phone, @Field("mobile") String mobile,
                                   @Field("sms_code") String code, @Field("captcha_verify_param") String captchaVerifyParam);

    // ---- notices ----

    @GET("api/app/message/newest")
    Observable<Result<NewestNoticeBean>> getNewestNotice();

    /**
     * The type goes into the path as a literal "type=" segment, not into the query: type 2, page 3
     * requests api/app/message/list/type=2?page=3.
     */
    @GET("api/app/message/list/type={type}")
    Observable<ListItemResult<MessageBean>> getNoticeMessages(@Path("type") int type, @Query("page") int page);

    // ---- news ----

    @GET("api/app/information/classify")
    Observable<ListItemResult<NewsTypeBean>> getNewsTypes();

    /**
     * Takes categoryId before page, while NewsListModel.getNewsList takes page first and swaps
     * them. For example, category 5, page 1 becomes api/app/information/list/classify_id=5?page=1.
     */
    @GET("api/app/information/list/classify_id={classify_id}")
    Observable<ListItemResult<NewsListItemBean>> getNewsList(@Path("classify_id") int categoryId, @Query("page") int page);

    /**
     * Takes the news id as a String here, while commentNews takes it as an int.
     */
    @GET("api/app/information/info/{id}")
    Observable<Result<NewsInfoBean>> getNewsInfo(@Path("id") String newsId);

    /**
     * Same String id as getNewsInfo, with the page sent as a query parameter.
     */
    @GET("api/app/information/comments/{id}")
    Observable<ListItemResult<NewsCommentBean>> getNewsComments(@Path("id") String newsId, @Query("page") int page);

    /**
     * Posts id, content and reply as three form fields; reply is sent exactly as the caller gives
     * it.
     */
    @FormUrlEncoded
    @POST("api/app/information/comment")
    Observable<Result> commentNews(@Field("id") int newsId, @Field("content") String content, @Field("reply") String reply);

    /** type 1 like, 2 take the like back, 3 oppose, 4 take the opposition back. */
    @FormUrlEncoded
    @POST("api/app/information/commentLike")
    Observable<Result> markComment(@Field("type") int type, @Field("id") int commentId);

    // ---- promotion ----

    @GET("api/app/deneralize/check")
    Observable<Result<JsonObject>> checkPromoter();

    @POST("api/app/deneralize/become")
    Observable<Result<JsonObject>> becomePromoter();

    /**
     * The data is the agreement text itself; PromotionModel unwraps it so its callers see a plain
     * String.
     */
    @GET("api/app/deneralizeAgreement")
    Observable<Result<String>> getPromotionAgreement();

    /**
     * Type goes into the path and page and limit into the query: type 1, page 2, limit 10 gives
     * api/app/deneralize/list/type=1?page=2&limit=10.
     */
    @GET("api/app/deneralize/list/type={type}")
    Observable<ListItemResult<PromotionBean>> getPromotionList(@Path("type") int type, @Query("page") int page, @Query("limit") int limit);

    // ---- scanned courses ----

    @GET("api/app/qrCourseInfo")
    Observable<QrCourseInfoRes> getQrCourseInfo(@Query("type") String type, @Query("code") String code);

    /**
     * The form keys come wholly from the map the caller builds; the answer is an untyped Result.
     */
    @FormUrlEncoded
    @POST("api/app/receiveCourse")
    Observable<Result> receiveCourse(@FieldMap Map<String, String> map);

    // ---- goods a coupon, home module or advise applies to ----

    @GET("api/app/coupon/shopList/coupon_id={coupon_id}")
    Observable<ListResult<CommonShopItem>> getCouponShopList(@Path("coupon_id") int couponId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Same shape as getCouponShopList and differs only in path prefix and id name; CouponShopModel
     * passes all three on as a RefreshList.
     */
    @GET("api/app/module/shopList/module_id={module_id}")
    Observable<ListResult<CommonShopItem>> getModuleShopList(@Path("module_id") int moduleId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Third of the shop-list variants, keyed by advise_id, with the same page and limit queries.
     */
    @GET("api/app/advise/shopList/advise_id={advise_id}")
    Observable<ListResult<CommonShopItem>> getAdviseShopList(@Path("advise_id") int adviseId, @Query("page") int page, @Query("limit") int limit);
}
