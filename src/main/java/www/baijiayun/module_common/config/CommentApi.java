/*
 * Declares the server calls as a Retrofit service interface. Each method's annotations choose the
 * HTTP method and the path, usually taken from ApiUrls, and its parameters become path
 * placeholders, query parameters or form fields. Each call returns an RxJava Observable of the
 * parsed response. Instances come from RetrofitManager, as CommentModel shows.
 */
package www.baijiayun.module_common.config;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.bean.LiveShopItemBean;
import www.baijiayun.module_common.bean.OneKeyLoginBean;
import www.baijiayun.module_common.bean.OneKeyLoginRes;
import www.baijiayun.module_common.bean.ProtocolBean;
import www.baijiayun.module_common.bean.ShareRes;
import www.baijiayun.module_common.comment.bean.CommentsBean;

public interface CommentApi {

    /**
     * Both overloads hit the same share path; this one also appends every entry of map as a query
     * parameter, while the other sends only the two path values.
     */
    @GET(ApiUrls.sharePath)
    Observable<Result<ShareInfo>> getShareInfo(@Path("share_id") int courseId, @Path("type") int type, @QueryMap Map<String, String> map);

    @GET(ApiUrls.sharePath)
    Observable<Result<ShareInfo>> getShareInfo(@Path("share_id") int courseId, @Path("type") int type);

    @FormUrlEncoded
    @POST(ApiUrls.commentListPath)
    Observable<ListResult<CommentsBean>> getAllCommentByType(@FieldMap HashMap<String,String> map);

    @FormUrlEncoded
    @POST(ApiUrls.collectPath)
    Observable<Result<JsonObject>> collectBasis(@Field("basis_id") int id, @Field("type") int type);

    @FormUrlEncoded
    @POST(ApiUrls.smsCodePath)
    Observable<Result> getSmsCode(@Field("mobile") String phone, @Field("sms_type") String type);

    @FormUrlEncoded
    @POST(ApiUrls.verifyCodePath)
    Observable<Result> verifyCode(@Field("mobile") String phone, @Field("sms_code") String code, @Field("sms_type") String type);

    @GET(ApiUrls.couponPath)
    Observable<Result<JsonObject>> getUserCoupon(@Path("id") String couponId);

    @FormUrlEncoded
    @POST(ApiUrls.discussCollectPath)
    Observable<Result<JsonObject>> favoriteQuestion(@Field("question_id") int questionId);

    @GET(ApiUrls.questionLikePath)
    Observable<Result<JsonObject>> likeQuestion(@Path("question_id") int questionId);

    @FormUrlEncoded
    @POST(ApiUrls.studyRecordPath)
    Observable<Result> postStudyRecord(@FieldMap HashMap<String, String> args);

    @FormUrlEncoded
    @POST(ApiUrls.cartAddPath)
    Observable<Result<JsonObject>> addToCart(@Field("shop_id") int shopId, @Field("type") int shopType);

    @GET(ApiUrls.roomCodePath)
    Observable<Result<BjyTokenBean>> getBjyVideoToken(@Path("chapter_id") String chapterId, @Query("mobile") String phone, @Query("course_periods_type") String type,@Query("version") String version);

    /**
     * The batch variant sends chapter_id, mobile and version as a POST form instead and returns a
     * list result.
     */
    @FormUrlEncoded
    @POST(ApiUrls.roomCodeBatchPath)
    Observable<ListResult<BjyTokenData>> getAppRoomCodeBatch(@Field("chapter_id") String chapterId, @Field("mobile") String phone,@Field("version") String version);

    @GET(ApiUrls.wordSettingPath)
    Observable<Result<ProtocolBean>> getProtocol();

    @GET(ApiUrls.windowShopListPath)
    Observable<ListResult<LiveShopItemBean>> getWindowShopList(@Path("chapter_id") int chapterId);

    @GET(ApiUrls.growingAssistantPath)
    Observable<ShareRes> getGrowingAssistant();

    /**
     * deviceType is an int and goes into the form as its decimal text.
     */
    @FormUrlEncoded
    @POST(ApiUrls.loginKeyPath)
    Observable<OneKeyLoginRes> loginByKey(@Field("loginToken")String loginToken, @Field("device_id")String deviceId, @Field("device_type")int deviceType);

    /**
     * This path is written inline instead of coming from ApiUrls; every entry in map becomes a
     * form field.
     */
    @FormUrlEncoded
    @POST("api/app/appOauths")
    Observable<Result<OneKeyLoginBean>> OauthsLogin(@FieldMap Map<String, String> map);
}
