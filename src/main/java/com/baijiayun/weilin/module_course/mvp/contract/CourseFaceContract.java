/*
 * Defines the face-course list contract. The model fetches CourseFaceBean items as a
 * ListItemResult, and the view, a MultiStateView, receives them as a plain List through
 * dataSuccess. getFaceList takes no parameters at either the presenter or the model level.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_course.bean.CourseFaceBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;

public interface CourseFaceContract {

    interface ICourseFaceView extends MultiStateView{
        void dataSuccess(List<CourseFaceBean> dataInfo);
    }

    interface ICourseFaceModule extends BaseModel{
        Observable<ListItemResult<CourseFaceBean>> getFaceList();
    }

    abstract class AbstractCourseFacePresenter extends IBasePresenter<ICourseFaceView, ICourseFaceModule>{
        public abstract void getFaceList();
    }
}
