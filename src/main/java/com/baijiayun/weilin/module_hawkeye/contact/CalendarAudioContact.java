/*
 * Defines the model, presenter and view contracts for the calendar audio screen. The presenter
 * inherits list paging of calendar entries from BaseListPresenter and fetches recordings through
 * the model. It pushes results back to the view as mixed row lists, like toggles and playback
 * requests.
 */
package com.baijiayun.weilin.module_hawkeye.contact;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_hawkeye.bean.AudioBean;
import com.baijiayun.weilin.module_hawkeye.bean.AudioExtraBean;
import com.baijiayun.weilin.module_hawkeye.bean.CalendarBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.ListExtraResult;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.listpresenter.BaseListPresenter;

/**
 * @function：日历
 */
public interface CalendarAudioContact {

    interface ICalendarAudioModel extends BaseModel {
        Observable<ListExtraResult<AudioBean, AudioExtraBean>> getAudioList(int calendarId, int page, int limit, int lastMyRead);

        Observable<ListResult<CalendarBean>> getCalendarList(int page, int limit);

        /**
         * The like state is a boolean here, whereas HawkApiService.likeAudio sends an int type
         * field.
         */
        Observable<Result> likeAudio(int readId, boolean like);
    }

    abstract class ICalendarAudioPresenter extends BaseListPresenter<CalendarBean,ICalendarAudioView, ICalendarAudioModel> {

        /**
         * This overload selects the calendar entry; the boolean overload below pages without one.
         */
        public abstract void getAudioList(int calendarId);

        public abstract void getAudioList(boolean refresh);

        public abstract void likeAudio(int readId, boolean isLike, int adapterPosition);
    }

    /**
     * Besides the multi-state display, the view receives calendar pages, audio rows and play or
     * stop requests by URL.
     */
    interface ICalendarAudioView extends MultiStateView{
        void dataSuccess(List<CalendarBean> list, boolean hasMore);
        /**
         * The items are Objects, so one list can mix several row kinds; totalCount is the server's
         * count, without the inserted headers.
         */
        void showAudioList(List<Object> itemList, int totalCount, boolean isFirstLoad, boolean hasMore);
        void playOrStop(String audioUrl);
        void preLoadImage(String wlCode);
    }

}
