/*
 * Runs one answering round on the Android main thread: setAnswererDatas stores the model and its
 * duration, then subscribe starts a per-second countdown and listens to the toolbox view model for
 * answer-start and answer-end events. The countdown and the end handler share remainTime and
 * hasShowAnswer, so the correct answer reaches the view at most once per round. Otherwise the
 * round ends through endAnswer when time runs out, or after a five-second close countdown when an
 * early end event or a revoke arrives. An answer-start event swaps in the new model and restarts
 * the countdown. destroy disposes every subscription and drops the view and router, after which
 * timer callbacks return early.
 */
package com.baijiayun.liveuibase.toolbox.answerer;

import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.liveuibase.base.RouterListener;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnswererPresenter implements AnswererContract.Presenter {
    /**
     * Seconds between an early end or a revoke and endAnswer; it is also the first value passed to
     * timeDownClose.
     */
    private static final int CLOSE_DELAY = 5;
    private Disposable closeDisposable, countDownDisposable;
    private LPAnswerModel lpAnswerModel;
    /**
     * Seconds left to answer. The countdown decrements it on each tick, and the answer-end handler
     * only starts the close countdown while it is above zero.
     */
    private long remainTime;
    /**
     * Set once onShowAnswer has run for the current round, whether from the countdown or from the
     * answer-end handler; startTimer clears it for the next round.
     */
    private boolean hasShowAnswer;
    private AnswererContract.View view;
    private RouterListener routerListener;
    private CompositeDisposable disposables;

    public AnswererPresenter(AnswererContract.View view, RouterListener routerListener) {
        this.hasShowAnswer = false;
        this.view = view;
        this.routerListener = routerListener;
        disposables = new CompositeDisposable();
    }

    private List<String> getOptions() {
        int size = lpAnswerModel.options.size();
        List<String> answerList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (lpAnswerModel.options.get(i).isActive)
                answerList.add(String.valueOf((i + 1)));
        }
        return answerList;
    }

    private void startCloseTimer() {
        // Cancels both timers first, so a running answer countdown cannot call timeDown or
        // endAnswer after the close countdown has taken over.
        LPRxUtils.dispose(closeDisposable);
        LPRxUtils.dispose(countDownDisposable);
        if (view != null) {
            view.doOnClose();
            view.timeDown(0);
            view.timeDownClose(CLOSE_DELAY);
        }
        closeDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .take(CLOSE_DELAY)
                .map(aLong -> aLong + 1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (view == null)
                        return;
                    view.timeDownClose(CLOSE_DELAY - aLong);
                    // Ticks are mapped to 1..CLOSE_DELAY, so the label shows 4 down to 0 and
                    // endAnswer fires on the last tick.
                    if (aLong == CLOSE_DELAY) {
                        view.endAnswer();
                        LPRxUtils.dispose(closeDisposable);
                    }
                });
    }

    private void startTimer() {
        view.initView(lpAnswerModel);
        hasShowAnswer = false;
        LPRxUtils.dispose(closeDisposable);
        LPRxUtils.dispose(countDownDisposable);
        // The first tick comes after one second. With a duration of 3 the view sees 2, 1, 0, and
        // the fourth tick ends the round. When answers are shown the ticks go on, so timeDown then
        // receives values below zero.
        countDownDisposable = Observable
                .interval(1, 1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (view == null)
                        return;
                    if (remainTime <= 0) {
                        if (lpAnswerModel.isShowAnswer) {
                            if (!hasShowAnswer) {
                                view.onShowAnswer(lpAnswerModel);
                                hasShowAnswer = true;
                            }
                        } else {
                            view.endAnswer();
                            LPRxUtils.dispose(countDownDisposable);
                            return;
                        }
                    }
                    remainTime--;
                    view.timeDown(remainTime);
                });

    }

    @Override
    public void closeWindow() {
        routerListener.onDismissAnswerer();
    }

    @Override
    public void destroy() {
        LPRxUtils.dispose(countDownDisposable);
        LPRxUtils.dispose(closeDisposable);
        LPRxUtils.dispose(disposables);
        routerListener = null;
        view = null;
    }

    @Override
    public LPAnswerModel getAnswerDatas() {
        return lpAnswerModel;
    }

    @Override
    public boolean reset() {
        // Clears every option's selection in place and hands the same model to the view; view is
        // not null-checked here, so this must run before destroy.
        int size = lpAnswerModel.options.size();
        for (int i = 0; i < size; i++)
            lpAnswerModel.options.get(i).isActive = false;
        view.onReset(lpAnswerModel);
        return true;
    }

    @Override
    public void setAnswererDatas(LPAnswerModel answerModel) {
        this.lpAnswerModel = answerModel;
        // Must run before reset, submitAnswers or any timer tick, because those read lpAnswerModel
        // without a null check.
        this.remainTime = answerModel.duration;
        subscribe();
    }

    @Override
    public boolean submitAnswers() {
        return routerListener.getLiveRoom().getToolBoxVM().submitAnswers(lpAnswerModel);
    }

    public void subscribe() {
        startTimer();
        disposables.add(routerListener.getLiveRoom().getToolBoxVM().getObservableOfAnswerEnd()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(answerModel -> {
                    if (view == null)
                        return;
                    if (answerModel.isRevoke) {//服务器回收问题
                        // If time has already run out, the countdown has either ended the round or
                        // is showing answers, so no close countdown is started.
                        if (remainTime > 0) {
                            startCloseTimer();
                        }
                    } else {
                        if (lpAnswerModel.isShowAnswer) {//此次考试要显示答案
                            if (!hasShowAnswer) {
                                view.onShowAnswer(lpAnswerModel);
                                hasShowAnswer = true;
                            }
                        } else {//此次考试不显示答案，只是点击完成
                            if (remainTime > 0)
                                startCloseTimer();
                        }
                    }
                }));
        disposables.add(routerListener.getLiveRoom().getToolBoxVM().getObservableOfAnswerStart()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(answerModel -> {
                    // The view is reset with the incoming model before the field is replaced;
                    // startTimer then restarts the countdown from the new duration and clears
                    // hasShowAnswer.
                    if (view != null) view.onReset(answerModel);
                    this.lpAnswerModel = answerModel;
                    this.remainTime = lpAnswerModel.duration;
                    if (view != null) view.timeDown(remainTime);
                    startTimer();
                }));
    }
}
