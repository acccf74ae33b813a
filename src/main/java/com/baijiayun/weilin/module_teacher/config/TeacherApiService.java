/*
 * Declares the teacher endpoints for Retrofit, which builds the implementation from these
 * annotations. Each method returns an RxJava Observable that performs the request when it is
 * subscribed. The three POST calls are form-encoded, so each @Field becomes a name=value pair in
 * the request body. Paths are resolved against the base URL of the Retrofit instance that creates
 * the service.
 */
package com.baijiayun.weilin.module_teacher.config;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_teacher.bean.TeacherClassifyBean;
import com.baijiayun.weilin.module_teacher.bean.TeacherDetailBean;
import com.baijiayun.weilin.module_teacher.bean.TeacherInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;

public interface TeacherApiService {

    @GET(TeacherHttpUrlConfig.TEACHER_CLASSIFY)
    Observable<ListResult<TeacherClassifyBean>> getTeacherClassify();

    @FormUrlEncoded
    @POST(TeacherHttpUrlConfig.TEACHER_LIST)
    Observable<ListResult<TeacherInfoBean>> getTeacherList(
            @Field("teacher_classfiy") int classify,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("is_pc") int is_pc
    );

    @FormUrlEncoded
    @POST(TeacherHttpUrlConfig.TEACHER_COURSE)
    Observable<ListResult<CommonShopItem>> getTeacherCourse(
            @Field("id") String id,
            @Field("page") int page,
            @Field("limit") int limit
    );

    @FormUrlEncoded
    @POST(TeacherHttpUrlConfig.TEACHER_DETAIL)
    Observable<Result<TeacherDetailBean>> getTeacherDetail(
            @Field("id") String id
    );
}
