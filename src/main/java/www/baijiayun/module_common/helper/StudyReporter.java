/*
 * Sends study-record events for a content id after a delay. scheduleReport starts a one-shot
 * RxJava timer observed on the main thread, and its CountdownObserver posts the record through
 * reportStudy. The timer's Disposable is kept in timerDisposable so cancelTimer can drop a pending
 * report.
 */
package www.baijiayun.module_common.helper;

import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import www.baijiayun.module_common.config.CommentApi;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.http.observer.ReportHttpObserver;

public class StudyReporter {
    /**
     * Event codes sent as the type parameter of the record.
     */
    public static final String TYPE_ENTER = "1";
    public static final String TYPE_LEAVE = "2";
    public static final String TYPE_TIMED = "3";

    /**
     * 延时上报学习记录的间隔.
     */
    private static int DEFAULT_DELAY_SECONDS = 25;
    static Disposable timerDisposable;

    /**
     * 上报进入播放页面的事件
     *
     * @param typeId 上报的type_id
     */
    public static void reportEnter(String typeId) {
        // Even the enter event waits 25 seconds, so calling cancelTimer within that time means it
        // is never sent.
        scheduleReport(DEFAULT_DELAY_SECONDS, typeId, TYPE_ENTER);
    }

    public static void reportTimed(String typeId) {
        scheduleReport(DEFAULT_DELAY_SECONDS, typeId, TYPE_TIMED);
    }

    /**
     * @param sec 多少秒后执行
     */
    public static void scheduleReport(long sec, String typeId,String type) {
        // Emits once after sec seconds; for example, reportTimed fires 25 seconds after the call.
        Observable.timer(sec, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownObserver(typeId, type));
    }

    public static void reportStudy(String typeId,String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("type_id", typeId);
        params.put("study_at", "");
        // The result goes to ReportHttpObserver, and this method neither retries nor reschedules.
        RetrofitManager.getInstance().request(
                RetrofitManager.getInstance().create(CommentApi.class).postStudyRecord(params),
                new ReportHttpObserver());
    }

    public static void cancelTimer() {
        // Does nothing before any timer was scheduled or once the stored timer is already
        // disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            Logger.info("====定时器取消======");
        }
    }
}
