/*
 * Contracts for the recording upload screen. The presenter takes a local audio file, a calendar id
 * and a duration, and the model exposes an upload token request and the call that records the
 * uploaded path.
 */
package com.baijiayun.weilin.module_hawkeye.contact;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_hawkeye.bean.OssToken;

import io.reactivex.Observable;

import java.io.File;

public interface CalendarRecordContact {

    interface ICalendarRecordModel extends BaseModel {
        Observable<Result<OssToken>> getUploadSts();
        Observable<Result> uploadRecord(String path, String calendarId, int readDuration);
    }

    interface ICalendarRecordView extends MultiStateView {
        void finishWithSuccess();
        void showLoadVNotCacelable();
    }

    abstract class ICalendarRecordPresenter extends IBasePresenter<ICalendarRecordView, ICalendarRecordModel> {
        /**
         * Takes a File, while the model's upload call takes only a path string.
         */
        public abstract void uploadRecord(File audioFile, String calendarId, int readDuration);
    }

}
