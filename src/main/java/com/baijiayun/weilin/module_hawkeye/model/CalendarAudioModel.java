/*
 * Wraps three HawkApiService calls for the calendar audio screen. Each call builds a fresh service
 * from the RetrofitManager singleton and returns an unsubscribed Observable, so nothing is sent
 * until a caller subscribes.
 */
package com.baijiayun.weilin.module_hawkeye.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_hawkeye.bean.AudioBean;
import com.baijiayun.weilin.module_hawkeye.bean.AudioExtraBean;
import com.baijiayun.weilin.module_hawkeye.bean.CalendarBean;
import com.baijiayun.weilin.module_hawkeye.config.HawkApiService;
import com.baijiayun.weilin.module_hawkeye.contact.CalendarAudioContact;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListExtraResult;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class CalendarAudioModel implements CalendarAudioContact.ICalendarAudioModel {

    @Override
    public Observable<ListExtraResult<AudioBean, AudioExtraBean>> getAudioList(int calendarId, int page, int limit,int lastMyRead) {
        return RetrofitManager.getInstance().create(HawkApiService.class).getAudioList(calendarId, page, limit, lastMyRead);
    }

    @Override
    public Observable<ListResult<CalendarBean>> getCalendarList(int page, int pageSize) {
        // The third argument is the current time in whole seconds: milliseconds are divided by
        // 1000 and cast to int, so 1,234,567 ms becomes 1,234.
        return RetrofitManager.getInstance().create(HawkApiService.class).getDiscoveryInfo(page
                , pageSize, (int) (System.currentTimeMillis() / 1000L)
        );
    }

    @Override
    public Observable<Result> likeAudio(int readId, boolean like) {
        // The flag is sent as an int, 1 for like and 0 for unlike.
        return RetrofitManager.getInstance().create(HawkApiService.class).likeAudio(readId, like ? 1 : 0
        );
    }
}
