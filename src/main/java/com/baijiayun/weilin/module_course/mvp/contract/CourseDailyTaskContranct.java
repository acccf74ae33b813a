/*
 * Defines the daily-task contract. The presenter's getDailyTask takes the same String course id as
 * the model's getDailyTaskInfo, and the view receives the DailyTaskBean unwrapped from its Result.
 * The model also offers a share-image call.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_course.bean.DailyTaskBean;
import com.baijiayun.weilin.module_course.bean.ShareImgBean;

import io.reactivex.Observable;

public interface CourseDailyTaskContranct {

    public interface ICourseDailyTaskView extends BaseView {
        void successData(DailyTaskBean dailyTaskBean);
    }

    public interface ICourseDailyTaskModel extends BaseModel {

        /**
         * The course id is passed as a String and sent as course_id.
         */
        Observable<Result<DailyTaskBean>> getDailyTaskInfo(String courseId);

        /**
         * Takes no arguments, so the share image is requested without any course id.
         */
        Observable<Result<ShareImgBean>> getDailyShareImg();
    }

    public static abstract class CourseDailyTaskPresenter extends IBasePresenter<ICourseDailyTaskView, ICourseDailyTaskModel> {
        public abstract void getDailyTask(String courseId);
    }
}
