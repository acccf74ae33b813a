/*
 * Defines the chapter page of a course. The presenter loads chapter info by class id, then
 * requests playback tokens for one lesson or for many in one batch. It routes the results to the
 * view for the header, chapter list, related courses, playback, download and sharing. The model
 * returns Result or ListResult wrappers, while the view methods take the unwrapped beans.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_course.bean.CourseChapterInfo;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;
import com.baijiayun.weilin.module_course.bean.DailyTaskBean;
import com.baijiayun.weilin.module_course.bean.DatumBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.bean.ListResult;

public interface CourseChapterContract {

    interface ICourseChapterView extends BaseView {
        void showTopInfo(CourseChapterInfo courseChapterInfo);

        void showBottomCourseInfo(List<CourseChapterInfo.ChapterWrapper> list, List<DatumBean> datumBeanList, CourseChapterInfo courseChapterInfo);

        void showBottomRelativeCourse(List<CourseChapterInfo.RelativeCourse> relativeCourses);

        /**
         * Takes back the isDownload flag and CoursePeriodsItem that the presenter's getBjyToken
         * receives, so one callback serves both playing and downloading a lesson.
         * CourseChapterInfo is not a getBjyToken argument, so the presenter must pass one it
         * already holds.
         */
        void SuccessBjyToken(BjyTokenData bjyTokenData, boolean isDownload, CoursePeriodsItem coursePeriodItem, CourseChapterInfo courseChapterInfo);

        void startSequencePlay(BjyTokenData bjyTokenData, CourseChapterInfo courseChapterInfo);

        /**
         * The token list and period list come together and match the two arguments of the
         * presenter's download, so a confirm action can pass them straight on.
         */
        void showDownloadConfirmDialog(long sizeB, List<BjyTokenData> bjyTokenDataList, List<CoursePeriodsItem> coursePeriodsItemList);

        void share(ShareInfo shareInfo);
    }

    interface ICourseChapterModule extends BaseModel {
        Observable<Result<CourseChapterInfo>> getChapterInfo(String classId);

        Observable<Result<BjyTokenBean>> getBjyToken(String videoId, String phone);

        /**
         * ids is one String, so several lesson ids travel in a single request rather than
         * one call per lesson.
         */
        Observable<ListResult<BjyTokenData>> getAppRoomCodeBatch(String ids, String phone);

        Observable<Result<DailyTaskBean>> getDailyTaskInfo(String courseId);
    }

    abstract class AbstractCourseChapterPresenter extends IBasePresenter<ICourseChapterView, ICourseChapterModule> {
        /**
         * courseType and isShowLoading exist only at the presenter level; the model's
         * getChapterInfo takes just the class id.
         */
        public abstract void getChapterInfo(String classId, int courseType, boolean isShowLoading);

        public abstract void getBjyToken(String videoId, boolean isDownload, CoursePeriodsItem coursePeriodsItem);

        public abstract void getAppRoomCodeBatch(List<CoursePeriodsItem> coursePeriodsItems);

        public abstract void play(String videoId, CoursePeriodsItem coursePeriodsItem);

        public abstract void download(List<BjyTokenData> bjyTokenDataList, List<CoursePeriodsItem> coursePeriodsItemList);

        public abstract void getShareInfo(String classId);
    }
}
