/*
 * Loads a teacher's detail together with the first page of that teacher's courses, then loads
 * further course pages when asked. getTeacherDetail must run first: it stores mTeacherId and
 * resets page, and getTeacherCourse relies on both. The two requests are joined with
 * Observable.zip, so the view gets one bean that holds both the detail and the course list. After
 * each load the view is told whether more courses may follow, based on whether a full page of 10
 * came back.
 */
package com.baijiayun.weilin.module_teacher.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_teacher.bean.TeacherDetailBean;
import com.baijiayun.weilin.module_teacher.contract.TeacherDetailContract;
import com.baijiayun.weilin.module_teacher.model.TeacherDetailModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class TeacherDetailPresenter extends TeacherDetailContract.ITeacherDetailPresenter {
    /**
     * Set only by getTeacherDetail; getTeacherCourse reads it to request the same teacher's next
     * pages.
     */
    private String mTeacherId;
    /**
     * Number of course pages loaded so far. Each request asks for page + 1, so 0 means the next
     * request is page 1.
     */
    private int page = 0;

    public TeacherDetailPresenter(TeacherDetailContract.ITeacherDetailView mView) {
        this.mView = mView;
        mModel = new TeacherDetailModel();
    }

    @Override
    public void getTeacherCourse() {
        RetrofitManager.getInstance().request(mModel.getTeacherCourse(mTeacherId, page + 1), new HttpObserver<ListResult<CommonShopItem>>() {
            @Override
            public void onFail(ApiException e) {
                mView.loadFinish(false);
                mView.showErrorData();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(ListResult<CommonShopItem> data) {
                List<CommonShopItem> datas = data.getData();
                // page advances only when items arrive, so an empty or failed response leaves the
                // next request on the same page number.
                if (datas != null && datas.size() != 0) {
                    page += 1;
                    mView.loadMoreCourse(datas);
                    // A full page of 10 means more may follow. For example, 7 items gives
                    // loadFinish(false), which ends loading more.
                    mView.loadFinish(datas.size() == 10);
                } else {
                    mView.loadFinish(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the presenter so it can be released with it.
                addSubscribe(d);
            }

            @Override
            public void onPreRequest() {

            }
        });
    }

    @Override
    public void getTeacherDetail(String teacherId) {
        this.mTeacherId = teacherId;
        // Resets paging so the first course request for this teacher is page 1.
        page = 0;
        Observable<Result<TeacherDetailBean>> detailRequest = mModel.getTeacherDetail(teacherId);
        Observable<ListResult<CommonShopItem>> teacherCourseRequest =
                mModel.getTeacherCourse(teacherId, page + 1);
        // zip emits once both requests have succeeded. If either one errors, the combined stream
        // errors and no partial detail reaches the view.
        Observable<Result<TeacherDetailBean>> combine = Observable.zip(detailRequest, teacherCourseRequest,
                new BiFunction<Result<TeacherDetailBean>, ListResult<CommonShopItem>, Result<TeacherDetailBean>>() {
                    @Override
                    public Result<TeacherDetailBean> apply(Result<TeacherDetailBean> beanResult, ListResult<CommonShopItem> shopItemListResult) throws Exception {
                        // Copies the course list and its total count into the detail bean, so one
                        // object carries both to the view.
                        beanResult.getData().setTeacherCourses(shopItemListResult.getData());
                        beanResult.getData().setTotalCount(shopItemListResult.getTotal_count());
                        return beanResult;
                    }
                });

        RetrofitManager.getInstance().request(combine, new HttpObserver<Result<TeacherDetailBean>>() {
            @Override
            public void onFail(ApiException e) {
                mView.showErrorData();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(Result<TeacherDetailBean> data) {
                TeacherDetailBean _data = data.getData();
                mView.dataSuccess(_data);
                // Here page becomes 1 whenever the course list is non-null, even if it is empty,
                // and a list of 10 leaves loading more enabled.
                if (_data.getTeacherCourses() != null) {
                    page += 1;
                    mView.loadFinish(_data.getTeacherCourses().size() == 10);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onPreRequest() {
                // Shows the loading view before the combined request starts.
                mView.showLoadView();
            }
        });
    }
}
