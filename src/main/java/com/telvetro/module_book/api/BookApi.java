/*
 * Declares the Retrofit endpoints of the book module, each returning an RxJava Observable of the
 * parsed response, with relative paths taken from BookPaths. The two POST calls share one
 * form-encoded endpoint and differ only in filtering by classify_id or by name, both paged by page
 * and limit.
 */
package com.telvetro.module_book.api;

import com.baijiayun.basic.bean.Result;
import com.telvetro.module_book.bean.BookClassifyBean;
import com.telvetro.module_book.bean.BookDetailBean;
import com.telvetro.module_book.bean.BookHomeBean;
import com.telvetro.module_book.bean.BookInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.bean.ListResult;

public interface BookApi {

  @GET(BookPaths.HOME_PATH) Observable<Result<BookHomeBean>> getBookHome();

  @GET(BookPaths.CLASSIFY_PATH) Observable<ListResult<BookClassifyBean>> getBookClassify();

  @POST(BookPaths.BOOKS_PATH) @FormUrlEncoded Observable<ListItemResult<BookInfoBean>> getBooksByClassify(
      @Field("order_by") int orderBy, @Field("page") int pageIndex, @Field("classify_id") int classifyId,
      @Field("limit") int pageSize);

  @POST(BookPaths.BOOKS_PATH) @FormUrlEncoded Observable<ListItemResult<BookInfoBean>> searchBooks(
      @Field("order_by") int orderBy, @Field("page") int pageIndex, @Field("name") String keyword,
      @Field("limit") int pageSize);

  /**
   * Both ids fill the path template; for example, bookId 12 and st 1 give
   * api/app/bookInfo/book_id=12/st=1.
   */
  @GET(BookPaths.BOOK_INFO_PATH) Observable<Result<BookDetailBean>> getBookDetail(@Path("book_id") int bookId,
                                                                          @Path("st") int st);
}
