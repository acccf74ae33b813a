/*
 * Retrofit definition for posting a rating comment as a form-encoded request. The result comes
 * back as an RxJava Observable of the shared Result wrapper.
 */
package com.baijiayun.live.ui.toolbox.comment;

import com.baijiayun.basic.bean.Result;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommentApi {

    @POST("/api/app/period/comment")
    @FormUrlEncoded
    Observable<Result> submitComment(@Field("chapter_id") String chapterId,
                               @Field("score") int score,
                               @Field("content") String content);
}
