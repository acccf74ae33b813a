/*
 * Loads the course filter data and hands the view its list, showing the error state when the
 * request fails or returns no data.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import android.util.Log;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_course.bean.CourseSelectClassBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseSelectClassContranct;
import com.baijiayun.weilin.module_course.mvp.model.CourseSelectClassModel;

import java.util.Collections;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.http.observer.ResultObserver;

public class CourseSelectClassPresenter  extends CourseSelectClassContranct.CourseSelectClassPresenter {



    public CourseSelectClassPresenter(CourseSelectClassContranct.CourseSelectClassView  mView){
        this.mView=mView;
        this.mModel=new CourseSelectClassModel();

    }

    /**
     * 获取课程筛选数据
     */
    @Override
    public void getCourseSelectClassData() {
       RetrofitManager.getInstance().request(((CourseSelectClassContranct.CourseSelectClassModel)mModel).getCourseSelectClassData(), new ResultObserver<Result<CourseSelectClassBean>>() {
           @Override
           public void onSubscribe(Disposable d) {

           }

           @Override
           public void onSuccess(Result<CourseSelectClassBean> result) {
               CourseSelectClassBean mCourseSelectClassBean=result.getData();
               // A missing data object is treated like a failed request and shows the error state
               // rather than an empty list.
               if (result.getData()==null){
                   mView.showErrorData();
               }else{
                   // Logs 0 as the size when getList() is null, and passes an empty list on.
                   Log.e("获取到的数据",(mCourseSelectClassBean.getList()==null?0:mCourseSelectClassBean.getList().size())+"----");
                   // The view always receives a non-null list, so an empty filter set reaches
                   // SuccessData instead of the error path.
                   mView.SuccessData(mCourseSelectClassBean.getList()==null?Collections.emptyList():mCourseSelectClassBean.getList());
               }
           }

           @Override
           public void onFail(ApiException e) {
               // No message is shown on failure; the view only switches to its error state.
               mView.showErrorData();
           }

           @Override
           public void onComplete() {

           }
       });
    }
}
