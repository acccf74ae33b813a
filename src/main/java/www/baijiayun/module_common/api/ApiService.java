/*
 * Declares the HTTP calls that Retrofit builds from this interface. Each method targets a path
 * constant in ApiUrls, fills its placeholders from the @Path arguments, and sends the other
 * arguments as query parameters or form fields. Each call returns an Observable, so the request is
 * made when it is subscribed to.
 */
package www.baijiayun.module_common.api;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.bean.LiveShopItemBean;
import www.baijiayun.module_common.bean.ShareRes;
import www.baijiayun.module_common.config.ApiUrls;

/**
 * The calls RemoteApi and VideoLauncher make: the same endpoints as config.CommentApi.
 */
public interface ApiService {

    /** Collects the coupon with this id (its answer holds is_continue_get). */
    @GET(ApiUrls.couponPath)
    Observable<Result<JsonObject>> getUserCoupon(@Path("id") String couponId);

    @FormUrlEncoded
    @POST(ApiUrls.collectPath)
    Observable<Result<JsonObject>> collectBasis(@Field("basis_id") int id, @Field("type") int type);

    @GET(ApiUrls.sharePath)
    Observable<Result<ShareInfo>> getShareInfo(@Path("share_id") int courseId, @Path("type") int type);

    /**
     * Same path as getShareInfo, with every entry of the map added as a query parameter.
     */
    @GET(ApiUrls.sharePath)
    Observable<Result<ShareInfo>> getGroupShareInfo(@Path("share_id") int courseId, @Path("type") int type, @QueryMap Map<String, String> map);

    @GET(ApiUrls.roomCodePath)
    Observable<Result<BjyTokenBean>> getBjyVideoToken(@Path("chapter_id") String chapterId, @Query("mobile") String phone, @Query("course_periods_type") String type, @Query("version") String version);

    @FormUrlEncoded
    @POST(ApiUrls.cartAddPath)
    Observable<Result<JsonObject>> addToCart(@Field("shop_id") int shopId, @Field("type") int shopType);

    /**
     * The items come wrapped in ListResult, not Result.
     */
    @GET(ApiUrls.windowShopListPath)
    Observable<ListResult<LiveShopItemBean>> getLiveShopItems(@Path("chapter_id") int chapterId);

    /**
     * Takes no arguments, and its answer is not wrapped in Result.
     */
    @GET(ApiUrls.growingAssistantPath)
    Observable<ShareRes> getShareRes();
}
