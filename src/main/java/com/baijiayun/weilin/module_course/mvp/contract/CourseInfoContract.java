/*
 * Defines the course-detail contract on top of the shop-detail template. The model loads a
 * CourseDetailBean from a course id, login flag, filter flag and uv token, and fetches playback
 * tokens. The view has separate methods for price displays, action buttons, description layouts,
 * advance-sale states and an offline countdown. The presenter adds purchase handling, group
 * joining and countdown updates to what ShopDetailPresenter provides.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.bean.CourseInfoBean;
import com.baijiayun.weilin.module_course.bean.DatumBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.sales.advancesale.AdvanceSaleBean;
import www.baijiayun.module_common.template.shopdetail.ShopDetailPresenter;
import www.baijiayun.module_common.template.shopdetail.ShopDetailView;

public interface CourseInfoContract {

    interface CourseInfoView extends ShopDetailView {

        void showContent();

        void showCourseStoreNum(int storeNum);

        void showSamplePrice(long price);

        /**
         * Both prices are longs, so amounts travel as whole numbers and the view decides how to
         * format them.
         */
        void showDoublePrice(long price, long originalPrice);

        void setCourseType(int type);

        void showSoldOutButton();

        void showRegisterButton();

        void showFreeTakeButton();

        void showBuyButton();

        void showStudyButton();

        void showPayedAdvance(AdvanceSaleBean item);

        void showEnterButton();

        void showWatchButton();

        void showLowerButton();

        void showUnPayAdvance(AdvanceSaleBean item);

        void showPublicStoreNum(int storeNum);

        void showSpellCount(int countInfo);

        void showPublicDescView(String text, int time);

        void showCourseDetail();

        void showDoubleCourseDetail(String courseTime, int time);

        void showSingleCourseDetail(String courseTime);

        void showLiveDesc(String text, int time, int type);

        void showOtherDesc(int type, int typeX);

        void showSystemCourseDetail(List<CourseItem> periods, String orderType);

        void showCommonCourseInfo(CourseDetailBean data);

        /**
         * The videoId comes back beside the token, because the presenter's getBjyToken receives
         * only a videoId and that is what ties a reply to its request.
         */
        void SuccessBjyToken(BjyTokenData tokenData, String videoId);

        void showFullCourseDetail(List<CourseDetailBean.ListBean> same_catalogue_courses, CourseInfoBean course, List<DatumBean> course_materials);

        /**
         * The countdown arrives already split into four ints, so the view only formats them.
         * hideOfflineTime is the matching call that removes the display.
         */
        void showOfflineTime(int day, int hour, int minute, int second);

        void hideOfflineTime();

        void showSubTitle(String subtitle);
    }

    interface CourseInfoModule extends BaseModel {

        /**
         * uvToken is sent as a String; useFilter comes from what initUseFilter set on the
         * presenter.
         */
        Observable<Result<CourseDetailBean>> getCourseInfo(String courseId, int loginFlag, boolean useFilter, String uvToken);

        Observable<Result<BjyTokenBean>> getBjyToken(String videoId, String phone);

    }

    abstract class CourseInfoPresenter extends ShopDetailPresenter<CourseInfoView, CourseInfoModule> {
        /**
         * courseId is a String here but is kept as an int shop id, so the presenter must convert it.
         */
        public abstract void getCourseInfo(String courseId, String uvToken);

        /**
         * Only the videoId comes in, so the phone argument of the model's getBjyToken must come
         * from the presenter's own state.
         */
        public abstract void getBjyToken(String videoId);

        public abstract void handleBuyClick();

        public abstract void handleBuySuccess(String uvToken);

        public abstract void joinGroup(int groupId);

        /**
         * Takes one long end point, while showOfflineTime takes four split ints, so an
         * implementation has to do the split. For example, 90061 seconds left gives 1 day, 1 hour,
         * 1 minute and 1 second, since 86400 + 3600 + 60 + 1 = 90061.
         */
        public abstract void updateOfflineTime(long countdownEnd);

        public abstract void initUseFilter(boolean useFilter);
    }
}
