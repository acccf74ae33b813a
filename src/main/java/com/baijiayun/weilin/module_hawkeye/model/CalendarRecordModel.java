/*
 * Supplies the two requests of the recording upload: fetching OSS upload credentials, then
 * reporting the uploaded object with its calendar id and audio length.
 */
package com.baijiayun.weilin.module_hawkeye.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_hawkeye.bean.OssToken;
import com.baijiayun.weilin.module_hawkeye.config.HawkApiService;
import com.baijiayun.weilin.module_hawkeye.contact.CalendarRecordContact;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class CalendarRecordModel implements CalendarRecordContact.ICalendarRecordModel {
    @Override
    public Observable<Result<OssToken>> getUploadSts() {
        return RetrofitManager.getInstance().create(HawkApiService.class).getUploadSts();
    }

    @Override
    public Observable<Result> uploadRecord(String object, String calendar_id, int audio_time) {
        // The arguments pass through unchanged, and the caller chooses the object name.
        return RetrofitManager.getInstance().create(HawkApiService.class).uploadRecord(object, calendar_id, audio_time);
    }
}
