/*
 * Declares the HTTP endpoints the course module calls, as a Retrofit interface with RxJava return
 * types. Retrofit builds the implementation. Each method's annotations give the verb, the path
 * relative to the base URL, and where each argument goes: into the path, the query string or a
 * form-encoded body. Each call returns an Observable that emits the parsed wrapper (Result,
 * ListResult, ListItemResult or DataListResult) around the course beans. The methods share no
 * state and can be called in any order.
 */
package com.baijiayun.weilin.module_course.api;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_course.bean.CourseAndBooksActivityBean;
import com.baijiayun.weilin.module_course.bean.CourseChapterInfo;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.bean.CourseFaceBean;
import com.baijiayun.weilin.module_course.bean.CourseOutLinePageNumBean;
import com.baijiayun.weilin.module_course.bean.CourseOutlineBean;
import com.baijiayun.weilin.module_course.bean.CourseSelectClassBean;
import com.baijiayun.weilin.module_course.bean.DailyTaskBean;
import com.baijiayun.weilin.module_course.bean.DatumModel;
import com.baijiayun.weilin.module_course.bean.LiveMainBean;
import com.baijiayun.weilin.module_course.bean.ShareImgBean;
import com.baijiayun.weilin.module_course.bean.SubjectItemBean;
import com.baijiayun.weilin.module_course.bean.UnionInfoBean;
import com.baijiayun.weilin.module_course.config.CourseConfig;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.bean.DataListResult;
import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.bean.ListResult;

public interface CourseApiService {


    /**
     * The chapter id replaces the {chapter_id} placeholder inside the path segment itself, and
     * mobile, course_periods_type and version are appended as query parameters.
     */
    @GET("api/app/getAppRoomCode/chapter_id={chapter_id}")
    Observable<Result<BjyTokenBean>> getBjyVideoToken(@Path("chapter_id") String chapterId, @Query("mobile") String mobile, @Query("course_periods_type") String course_periods_type , @Query("version")String version);
    /**
     * A form-encoded POST, so the three values travel in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("api/app/getAppRoomCodeBatch")
    Observable<ListResult<BjyTokenData>> getAppRoomCodeBatch(@Field("chapter_id") String chapterId, @Field("mobile") String mobile , @Field("version")String version);

    /**
     * Uses two path placeholders, basis_id and st; nofilter, uv_token and from_type go to the
     * query string.
     */
    @GET("api/app/courseInfo/basis_id={basis_id}/st={st}")
    Observable<Result<CourseDetailBean>> getCourseInfo(@Path("basis_id") String basis_id, @Path("st") int st,@Query("nofilter") int nofilter,@Query("uv_token") String uv_token,@Query("from_type") int from_type);

    /**
     * Paged: page and limit pick which slice of the chapter list the server returns.
     */
    @GET("api/app/getChapterList/basis_id={basis_id}")
    Observable<Result<CourseOutlineBean>> getCourseOutline(@Path("basis_id") int basis_id, @Query("page") int page, @Query("limit") int limit);

    @GET("api/app/myCoursePage")
    Observable<Result<CourseOutLinePageNumBean>> getCourseOutlinePageNum(@Query("basis_id") int basis_id, @Query("limit") int limit);

    /**
     * Study page of a bought course: header, outline chapters, service materials and related
     * courses.
     */
    @GET(CourseConfig.CHAPTER_INFO)
    Observable<Result<CourseChapterInfo>> getChapterInfo(@Path("course_id") String courseId);

    /**
     * Uses the same page and limit paging as the chapter outline.
     */
    @GET("api/app/CourseDatumList/basis_id={basis_id}")
    Observable<Result<DatumModel>> getDatumList(@Path("basis_id") int basis_id, @Query("page") int page, @Query("limit") int limit);

    @GET("api/app/daily/tasksList")
    Observable<Result<DailyTaskBean>> getDailyTaskInfo(@Query("course_id") String course_id);

    /**
     * A POST with no parameters at all.
     */
    @POST("api/app/word/shareImage")
    Observable<Result<ShareImgBean>> getDailyShareImg();

    @FormUrlEncoded
    @POST("api/app/navigation/appcourse")
    Observable<DataListResult<CourseItem>> getCourseList(@Field("page") int page, @Field("course_type") int course_type, @Field("classify_id") int classify_id, @Field("limit") int limit);


    @GET("api/app/faceCourseList")
    Observable<ListItemResult<CourseFaceBean>> getFaceList();

    @GET("api/app/subjectCourseList/subject_id={subject_id}")
    Observable<ListItemResult<SubjectItemBean>> getSubjectInfo(@Path("subject_id") String subject_id);

    /**
     * Returns the raw JsonElement, so the caller decides how to parse the data.
     */
    @GET("api/home/navi")
    Observable<Result<JsonElement>> getClassifyList(@Query("classify_id") int classifyid);

    @GET("api/app/courseClassify")
    Observable<Result<CourseSelectClassBean>> getCourseSelectClass();

    /**
     * Each map entry becomes one form field, so callers choose the parameter set at run time.
     */
    @FormUrlEncoded
    @POST("api/app/getPlayList")
    Observable<Result<LiveMainBean>> getLiveMainData(@FieldMap Map<String, String> data);

    //模块列表
    @GET("api/module/classify")
    Observable<ListResult<CourseAndBooksActivityBean>> getTabInfo(@Query("id") int id);
    //模块商品列表
    @GET("api/module/classify/list")
    Observable<ListResult<CommonShopItem>> getCourseAndBooksList(@Query("id") int id,@Query("classify_id") int classify_id,@Query("page") int page);


    /**
     * The id is a plain path segment; for example, 12 gives api/app/union/courseDetail/12.
     */
    @GET("api/app/union/courseDetail/{id}")
    Observable<Result<UnionInfoBean>> getUnionInfo(@Path("id")int id);
}
