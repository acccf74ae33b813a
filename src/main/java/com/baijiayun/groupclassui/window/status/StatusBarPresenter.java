/*
 * Drives the status bar: the room title, a class-time text refreshed every second, and uplink and
 * downlink packet loss with a quality level. setRouter must be called before subscribe, because
 * subscribe and the loss streams reach the live room through iRouter. Loss-rate subscriptions run
 * only while the class is started. They begin in subscribe if the class is already running or when
 * a class-start event arrives, and they stop on class end. The time text is chosen by comparing
 * the scheduled and real start times and checking classIsStart.
 */
package com.baijiayun.groupclassui.window.status;

import android.content.Context;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.liveuibase.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StatusBarPresenter implements StatusBarContract.Presenter {

    private Context context;

    private IRouter iRouter;

    /**
     * Both values are in seconds. realStartTime equals startTimeTs until the real-start stream
     * emits a different value.
     */
    private long startTimeTs = 0, realStartTime = 0;

    /**
     * Set in startRateDisposable and cleared on class end. It decides between the before-class and
     * during-class texts.
     */
    private boolean classIsStart = false;

    private StatusBarContract.View view;

    private Disposable disposableOfDownLinkLossRate, disposableOfUpLinkLossRate;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Holds the last elapsed time that was computed, so after class end the text shows a frozen
     * duration.
     */
    private String courseDuration = Utils.formatTimeByLong(0);

    StatusBarPresenter(StatusBarContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Compares the rate against the partner config's first three levels in order, using strict
     * less-than, so the list needs at least three entries. With levels 10, 20 and 30, a rate of 15
     * is GOOD and a rate of 30 is TERRIBLE.
     */
    private LPConstants.MediaNetworkQuality getNetworkQuality(double rate) {
        List<Integer> rateList = iRouter.getLiveRoom().getPartnerConfig().packetLossRate.packetLossRateLevel;
        if (rate < rateList.get(0)) {
            return LPConstants.MediaNetworkQuality.EXCELLENT;
        } else if (rate < rateList.get(1)) {
            return LPConstants.MediaNetworkQuality.GOOD;
        } else if (rate < rateList.get(2)) {
            return LPConstants.MediaNetworkQuality.BAD;
        } else {
            return LPConstants.MediaNetworkQuality.TERRIBLE;
        }
    }

    private void startRateDisposable() {
        // Existing subscriptions are disposed first, so repeated class-start events replace the
        // loss streams instead of stacking them.
        classIsStart = true;
        stopRateDisposable();
        disposableOfUpLinkLossRate =
                iRouter.getLiveRoom().getRecorder().getObservableOfUpPacketLossRate()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(localStreamStats -> {
                            LPRecorder recorder = iRouter.getLiveRoom().getRecorder();
                            if (recorder != null) {
                                // Reports video loss while video is attached, and audio loss
                                // otherwise.
                                double lossRate = recorder.isVideoAttached() ?
                                        localStreamStats.videoPacketsLostRateSent :
                                        localStreamStats.audioPacketsLostRateSent;
                                view.showUpLinkLossRate(lossRate, getNetworkQuality(lossRate));
                            }
                        });

        // Takes at most the first list in each second and drops empty lists, so the average below
        // never divides by zero.
        disposableOfDownLinkLossRate =
                iRouter.getLiveRoom().getPlayer().getObservableOfDownLinkLossRate()
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .filter(remoteStreamStatsList -> remoteStreamStatsList.size() > 0)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(remoteStreamStatsList -> {
                            // The mean of receivedVideoLostRate over the remote streams. For
                            // example, rates of 2 and 6 give 4.
                            double lossRate = 0;
                            for (BJYRtcEventObserver.RemoteStreamStats rss : remoteStreamStatsList) {
                                lossRate += rss.receivedVideoLostRate;
                            }
                            lossRate = lossRate / remoteStreamStatsList.size();
                            view.showDownLinkLossRate(lossRate, getNetworkQuality(lossRate));
                        });
    }

    private void stopRateDisposable() {
        RxUtil.dispose(disposableOfUpLinkLossRate);
        RxUtil.dispose(disposableOfDownLinkLossRate);
    }

    @Override
    public void destroy() {
        // unSubscribe already disposes the composite as well as the two loss subscriptions.
        unSubscribe();
        compositeDisposable.dispose();
    }

    @Override
    public void exit() {
        // exit, help and setting only post true on their event keys. Other components subscribed
        // to those keys do the work.
        iRouter.getSubjectByKey(EventKey.CloseDialog).onNext(true);
    }

    @Override
    public void help() {
        iRouter.getSubjectByKey(EventKey.HelpWindow).onNext(true);
    }

    @Override
    public void setRouter(IRouter iRouter) {
        this.iRouter = iRouter;
    }

    @Override
    public void setting() {
        iRouter.getSubjectByKey(EventKey.SettingWindow).onNext(true);
    }

    @Override
    public void subscribe() {
        view.showClassName(iRouter.getLiveRoom().getRoomTitle());
        // The room start time is in milliseconds, so it is divided by 1000 to match the per-second
        // clock below.
        startTimeTs = iRouter.getLiveRoom().getRoomStartTimeTs() / 1000;
        realStartTime = startTimeTs;
        if (iRouter.getLiveRoom().isClassStarted()) {
            startRateDisposable();
        }
        // Restarts the loss streams on each class-start event.
        compositeDisposable.add(iRouter.getLiveRoom().getObservableOfClassStart().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(integer -> {
            startRateDisposable();
        }));
        // Stops the loss streams, switches the time text to the ended branch and resets the rate
        // labels to placeholders.
        compositeDisposable.add(iRouter.getLiveRoom().getObservableOfClassEnd().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(integer -> {
            stopRateDisposable();
            classIsStart = false;
            view.showResetStatusBarText();
        }));
        compositeDisposable.add(iRouter.getLiveRoom().getObservableOfRealStartTime().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(startTime -> realStartTime = startTime / 1000));
        // Ticks immediately and then once per second on the main thread, rebuilding the time text
        // from the wall clock.
        compositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
            String classTimeText;
            long nowTs = new Date().getTime() / 1000;
            // A real start time that differs from the schedule, with no class running, means the
            // class has ended, so the frozen duration is shown.
            if (realStartTime != startTimeTs && !classIsStart) {
                classTimeText = context.getString(R.string.bjysc_status_bar_class_has_end) + " " + courseDuration;
            } else if (realStartTime != startTimeTs) {  // 开课了
                courseDuration = Utils.formatTimeByLong(nowTs - realStartTime);
                classTimeText = context.getString(iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom() ? R.string.bjysc_status_bar_class_has_use : R.string.bjysc_status_bar_class_has_start) + " " + courseDuration;
            } else if (!classIsStart) {
                classTimeText = startTimeTs < nowTs ? context.getString(R.string.bjysc_status_bar_overtime) + " " + Utils.formatTimeByLong(nowTs - startTimeTs) :
                        context.getString(R.string.bjysc_status_bar_distance_from_class) + " " + Utils.formatTimeByLong(startTimeTs - nowTs);
            } else if (realStartTime != 0 && nowTs > realStartTime) {
                courseDuration = Utils.formatTimeByLong(nowTs - realStartTime);
                classTimeText = context.getString(iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom() ? R.string.bjysc_status_bar_class_has_use : R.string.bjysc_status_bar_class_has_start)
                        + " " + courseDuration;
            } else {
                // Running but not yet past realStartTime, or realStartTime is 0: shows zero
                // elapsed time.
                classTimeText = context.getString(iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom() ? R.string.bjysc_status_bar_class_has_use : R.string.bjysc_status_bar_class_has_start)
                        + " " + Utils.formatTimeByLong(0);
            }
            view.showClassTime(classTimeText);
        }));
    }

    @Override
    public void unSubscribe() {
        // Stops the loss streams and disposes the composite that holds the title, start, end and
        // clock subscriptions.
        RxUtil.dispose(disposableOfUpLinkLossRate);
        RxUtil.dispose(disposableOfDownLinkLossRate);
        compositeDisposable.dispose();
    }
}
