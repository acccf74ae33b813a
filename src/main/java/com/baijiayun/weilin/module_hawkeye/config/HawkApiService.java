/*
 * Retrofit endpoints for the calendar reading feature: paging calendar entries, paging the
 * recordings under one calendar entry, liking or unliking a recording, and posting a finished
 * recording. Every call returns an RxJava Observable, so nothing is sent until it is subscribed.
 * Fetching the upload token and posting the record are separate calls.
 */
package com.baijiayun.weilin.module_hawkeye.config;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_hawkeye.bean.AudioBean;
import com.baijiayun.weilin.module_hawkeye.bean.AudioExtraBean;
import com.baijiayun.weilin.module_hawkeye.bean.CalendarBean;
import com.baijiayun.weilin.module_hawkeye.bean.OssToken;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import www.baijiayun.module_common.bean.ListExtraResult;
import www.baijiayun.module_common.bean.ListResult;

public interface HawkApiService {

    /**
     * The Java parameter lastTime is sent under the query key endTime.
     */
    @GET("api/app/calendar/read/index")
    Observable<ListResult<CalendarBean>> getDiscoveryInfo(@Query("page") int page, @Query("limit") int limit, @Query("endTime") int lastTime);

    /**
     * Paged by page and limit for one calendar_id; the response carries an extra bean beside the
     * list.
     */
    @retrofit2.http.GET("api/app/calendar/read/list")
    Observable<ListExtraResult<AudioBean, AudioExtraBean>> getAudioList(@Query("calendar_id") int calendarId, @Query("page") int page,
                                                                        @Query("limit") int limit, @Query("last_myRead") int lastMyRead);

    /**
     * 点赞或者取消点赞
     *
     * @param readId  声音id
     */
    @FormUrlEncoded
    @POST("api/app/calendar/read/like")
    Observable<Result> likeAudio(@Field("read_id") int readId, @Field("type") int type);

    /**
     * 上传录音
     *
     * @param path       录音文件地址
     * @param playTime   录音时长
     */
    @FormUrlEncoded
    @POST("api/app/calendar/read")
    Observable<Result> uploadRecord(@Field("path") String path,
                                    @Field("calendar_id") String calendarId,
                                    @Field("playTime") int playTime);

    /**
     * 获取上传sts密钥
     */
    @GET("api/app/public/ossToken")
    Observable<Result<OssToken>> getUploadSts();

}
