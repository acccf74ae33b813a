/*
 * Defines the course-materials contract. The model fetches a DatumModel for a page and course id
 * wrapped in a Result. The view either shows it through dataSuccess or shows an empty state
 * through showNoData, so the presenter chooses between those two calls.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_course.bean.DatumModel;

import io.reactivex.Observable;

public interface DatumContract {

    interface DatumView extends BaseView {
        void showNoData();
        void dataSuccess(DatumModel data);
    }

    interface IDatumListModel extends BaseModel{
        /**
         * The presenter supplies page itself, because getDatumList takes only courseId.
         */
        Observable<Result<DatumModel>> getDatumList(int page,int courseId);
    }

    abstract class DatumPresenter extends IBasePresenter<DatumView,IDatumListModel>{
        public abstract void getDatumList(int courseId);
    }

}
