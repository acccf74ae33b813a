/*
 * Defines the MVP roles of the teacher detail screen. The model fetches the profile and pages of
 * courses, and the presenter drives it. The view receives the profile, each further page of
 * courses and an end flag.
 */
package com.baijiayun.weilin.module_teacher.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_teacher.bean.TeacherDetailBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;

public interface TeacherDetailContract {


    interface ITeacherDetailView extends MultiStateView {

        void dataSuccess(TeacherDetailBean dataList);

        void loadMoreCourse(List<CommonShopItem> data);

        void loadFinish(boolean isEnd);
    }

    interface ITeacherDetailModel extends BaseModel {

        Observable<ListResult<CommonShopItem>> getTeacherCourse(String id, int page);

        Observable<Result<TeacherDetailBean>> getTeacherDetail(String id);
    }

    abstract class ITeacherDetailPresenter extends IBasePresenter<ITeacherDetailView,
            ITeacherDetailModel> {

        public abstract void getTeacherDetail(String id);

        /**
         * Takes neither an id nor a page, unlike the model's getTeacherCourse, so an
         * implementation has to keep both as its own state between calls.
         */
        public abstract void getTeacherCourse();

    }
}
