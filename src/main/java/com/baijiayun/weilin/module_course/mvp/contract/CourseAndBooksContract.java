/*
 * Declares the view, model and presenter for a tabbed course-and-books screen. The model fetches
 * tab beans for an int type as a ListResult, but the view's initTabAndFragment takes a plain List
 * of the same bean, so a presenter has to unwrap the result before handing it on.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_course.bean.CourseAndBooksActivityBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.ListResult;

public interface CourseAndBooksContract {

    interface ICourseAndBooksView extends BaseView {
        void initTabAndFragment(List<CourseAndBooksActivityBean> list);
    }

    interface ICourseAndBooksModel extends BaseModel{
        Observable<ListResult<CourseAndBooksActivityBean>> getTabInfo(int type);
    }

    abstract class ICourseAndBooksPresenter extends IBasePresenter<ICourseAndBooksView, ICourseAndBooksModel>{
        public abstract void getTabInfo(int type);
    }
}
