/*
 * Defines a paged course-item contract. The presenter and model both take a String course id and
 * an int page, and the model returns a Result that wraps a CourseItemList. The view receives a
 * List of CourseItemListBean through SuccessData and a separate boolean through isLoadData.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_course.bean.CourseItemList;
import com.baijiayun.weilin.module_course.bean.CourseItemListBean;

import io.reactivex.Observable;

import java.util.List;

public interface CourseItemContranct {
    public interface CourseItemView extends MultiStateView{
        void SuccessData(List<CourseItemListBean> data);
        void isLoadData(boolean loadData);
    };

    public interface CourseItemModel extends BaseModel {
        Observable<Result<CourseItemList>> getItemData(String courseId, int page);
    };
    public static abstract class CourseItemPresenter extends IBasePresenter<CourseItemView,CourseItemModel> {
        public abstract void getItemData(String courseId, int page);
    }
}
