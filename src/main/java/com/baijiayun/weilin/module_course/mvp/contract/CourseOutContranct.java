package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.bean.CourseOutLinePageNumBean;
import com.baijiayun.weilin.module_course.bean.CourseOutlineBean;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.BjyTokenData;

/**
 * Contract for the course outline: lesson tokens, paged outline data and the last page the user
 * studied.
 */
public interface CourseOutContranct {
    public interface CourseOutTokenView extends BaseView{
        void SuccessBjyToken(BjyTokenData bjyTokenData, boolean isDownload, CoursePeriodsItem coursePeriodItem);
        void dataSuccess(List<CourseDetailBean.ListBean> datalist);

        /**
         * The second overload gets the rows as loaded and with title rows inserted, and carries
         * paging state: whether a next page exists, the load type and the pages above and below.
         */
        void dataSuccess(List<CourseDetailBean.ListBean> oldList, List<CourseDetailBean.ListBean> convertedList, boolean hasNextPage, int type, int topLoad, int loadPage);

        /**
         * Reports paging state on its own, presumably so the list can jump to the last studied
         * page before its data loads.
         */
        void pageData(int page, int pageSize);
    };

    public interface CourseOutTokenModel extends BaseModel {
        Observable<Result<BjyTokenBean>> getBjyToken(String videoId, String phone);
        Observable<Result<CourseOutlineBean>> getCourseOutline(int courseId, int page) ;
        /**
         * The presenter uses the returned page number to decide which outline page to load next.
         */
        Observable<Result<CourseOutLinePageNumBean>> getCourseOutlineLastStudyPage(int courseId, int pageSize) ;
    };
    public static abstract class CourseOutTokenPresenter extends IBasePresenter<CourseOutTokenView,CourseOutTokenModel> {
        /**
         * The presenter takes only a videoId, while the model also needs a phone, so the
         * presenter has to supply that itself.
         */
        public abstract void getBjyToken(String videoId ,boolean isDownload ,CoursePeriodsItem coursePeriodItem);

        public abstract void getCourseOutline(int courseId, int type);

        /**
         * This is separate from getCourseOutline, presumably to load one page without resetting
         * the list.
         */
        public abstract void getCourseOutlineByPage(int courseId, int page);

        public abstract void getCourseOutlineLastStudyPage(int courseId, int pageSize);
    }

}
