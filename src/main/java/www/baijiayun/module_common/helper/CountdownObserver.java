/*
 * Observer for the one-shot timer that StudyReporter.scheduleReport starts. It stores its
 * subscription in StudyReporter.timerDisposable so cancelTimer can stop a pending report. When the
 * timer emits, it sends the study report, and it clears the timer on completion or error.
 */
package www.baijiayun.module_common.helper;

import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

final class CountdownObserver implements Observer<Long> {
    final String typeId;
    final String type;

    CountdownObserver(String typeId, String type) {
        this.typeId = typeId;
        this.type = type;
    }

    @Override
    public void onNext(@NonNull Long aLong) {
        StudyReporter.reportStudy(typeId,type);
    }

    @Override
    public void onComplete() {
        StudyReporter.cancelTimer();
        Logger.debug("====定时器计时 number == onComplete");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        StudyReporter.cancelTimer();
        Logger.debug("====定时器计时 number == onError");
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // This is stored before the timer emits, so a cancelTimer call during the delay disposes
        // it and no report is sent; a later scheduleReport replaces this reference.
        StudyReporter.timerDisposable = d;
    }
}
