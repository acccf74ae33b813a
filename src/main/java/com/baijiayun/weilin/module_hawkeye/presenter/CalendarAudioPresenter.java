/*
 * Drives the calendar audio screen with two paged lists: calendar entries, fed by
 * getListObservable and the overridden load hooks, and recorded readings of one calendar, loaded
 * by the getAudioList methods. The chosen calendar id and the last audio page live in fields, so
 * getAudioList(int) must run before getAudioList(boolean) can page onward. Like requests wait one
 * second, so a quick repeat on the same reading replaces the pending one.
 */
package com.baijiayun.weilin.module_hawkeye.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.weilin.module_hawkeye.bean.AudioBean;
import com.baijiayun.weilin.module_hawkeye.bean.AudioExtraBean;
import com.baijiayun.weilin.module_hawkeye.bean.CalendarBean;
import com.baijiayun.weilin.module_hawkeye.contact.CalendarAudioContact;
import com.baijiayun.weilin.module_hawkeye.model.CalendarAudioModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import www.baijiayun.module_common.bean.ListExtraResult;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class CalendarAudioPresenter extends CalendarAudioContact.ICalendarAudioPresenter {

    private int currentCalendarId;
    /**
     * Reading id of the latest likeAudio call; the next call compares against it to decide whether
     * to cancel.
     */
    private int lastId;
    /**
     * Last audio page recorded on success; a paging load requests this page plus one.
     */
    private int audioPage;
    private Disposable likeDisposable;
    public static final int GET_MY_AUDIO = 1;
    public static final int NOT_GET_MY_AUDIO = 0;
    public static final int PAGE_LIMIT = 15;

    public CalendarAudioPresenter(CalendarAudioContact.ICalendarAudioView mView) {
        this.mView = mView;
        this.mModel = new CalendarAudioModel();
    }

    @Override
    protected void fistLoadDataSuccess(List<CalendarBean> dataList, ListResult<CalendarBean> bean) {
        // The code goes to the view for preloading only when the extra exists and the code is
        // non-empty.
        if (bean.getExtra() != null && !StringUtils.isEmpty(bean.getExtra().getWlCode()))
            mView.preLoadImage(bean.getExtra().getWlCode());
        // An empty list, or a first entry not marked as today, skips autoplay.
        if (dataList.size() > 0 && dataList.get(0).isToday()) {
            mView.playOrStop(dataList.get(0).getAudio());
        }
        mView.dataSuccess(dataList, true);
    }

    @Override
    public void getAudioList(int calendarId) {
        this.currentCalendarId = calendarId;
        getAudioList(calendarId, true);
    }

    @Override
    public Observable<ListResult<CalendarBean>> getListObservable(int page) {
        return mModel.getCalendarList(page, PAGE_LIMIT);
    }

    @Override
    public void likeAudio(int readId, boolean isLike, int adapterPosition) {
        // Only a pending request for the same reading is cancelled, so like then unlike on one
        // item within a second sends only the last state; a pending request for another reading
        // keeps running.
        if (likeDisposable != null && readId == lastId) {
            likeDisposable.dispose();
            likeDisposable = null;
        }
        lastId = readId;
        // The one-second delay is the window in which a repeat tap can still dispose this request
        // before it is sent.
        Observable.just(1)
                .delay(1, TimeUnit.SECONDS)
                .flatMap(new Function<Integer, ObservableSource<Result>>() {
                    @Override
                    public ObservableSource<Result> apply(Integer integer) throws Exception {
                        return mModel.likeAudio(readId, isLike);
                    }
                })
                .compose(RetrofitManager.createTransformer())
                .subscribe(new HttpObserver<Result>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        likeDisposable = d;
                    }

                    @Override
                    public void onSuccess(Result result) {
                        likeDisposable = null;
                    }

                    @Override
                    public void onFail(ApiException e) {
                        likeDisposable = null;
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onPreRequest() {
                    }
                });
    }

    @Override
    protected void loadDataSuccess(List<CalendarBean> beans, boolean isRefresh) {
        mView.dataSuccess(beans, isRefresh);
    }

    @Override
    protected void loadMoreFail() {
        mView.showToastMsg("加载失败");
    }

    @Override
    protected void noMoreData() {
        mView.showToastMsg("没有更多数据了");
    }

    @Override
    public void getAudioList(boolean isFirst) {
        // Always loads the next page of the calendar stored by getAudioList(int).
        getAudioList(currentCalendarId, false);
    }

    private void getAudioList(int calendarId, final boolean isFirstLoad) {
        Observable<ListExtraResult<AudioBean, AudioExtraBean>> observable;
        // Example: the first load asks for page 0 and onSuccess records 1, so the next load asks
        // for page 2, then page 3.
        final int page = isFirstLoad ? 0 : audioPage + 1;
        if (isFirstLoad) {
            // Both branches request PAGE_LIMIT items; the first load asks for page 0 with the own-audio flag.
            observable = mModel.getAudioList(calendarId, page, PAGE_LIMIT, GET_MY_AUDIO);
        } else {
            observable = mModel.getAudioList(calendarId, page, PAGE_LIMIT, NOT_GET_MY_AUDIO);
        }
        RetrofitManager.getInstance().request(observable, new HttpObserver<ListExtraResult<AudioBean, AudioExtraBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onPreRequest() {
                // Only the first load shows the loading view; later pages load without it.
                if (isFirstLoad)
                    mView.showLoadV();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(ListExtraResult<AudioBean, AudioExtraBean> result) {
                // Pages are 1-based on the wire, where page 0 is served as page 1.
                audioPage = Math.max(page, 1);
                List<AudioBean> dataList = result.getList();
                if (isFirstLoad) {
                    mView.closeLoadV();
                    // section headers are mixed into the audio list
                    ((List) dataList).add(0, "最新跟读");
                    if (result.getExtra() != null && result.getExtra().getMyRead() != null) {
                        ((List) dataList).add(0, "我的跟读");
                        dataList.add(1, result.getExtra().getMyRead());
                    }
                }
                mView.showAudioList((List) dataList, result.getTotal_count(), isFirstLoad, result.hasMoreData());
            }

            @Override
            public void onFail(ApiException e) {
                // Failures of later pages are silent; only a first load reports the error and
                // closes its loading view.
                if (isFirstLoad) {
                    mView.showToastMsg(e.getMessage());
                    mView.closeLoadV();
                }
            }
        });

    }


}
