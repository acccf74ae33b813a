/*
 * Carries the room's debug events and derives the debug view's visibility from them. Anyone can
 * push events through the subject that getDebugPublishSubject returns. The constructor's own
 * subscription sets the state to true on TYPE_DEBUG_START and false on TYPE_DEBUG_AV_END, and
 * leaves it as it is for any other type.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.DebugEvent;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.viewmodels.debug.IDebugLink;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The room's debug channel: debug events, the debug view's state (shown from the first
 * TYPE_DEBUG_START until TYPE_DEBUG_AV_END) and the video debug texts.
 */
public class LPDebugViewModel extends LPBaseViewModel implements IDebugLink {

    private final PublishSubject<DebugEvent> debugPublishSubject = PublishSubject.create();
    /**
     * Starts at false, and as a BehaviorSubject it replays the latest state to each new
     * subscriber, so the UI can subscribe at any time.
     */
    private final BehaviorSubject<Boolean> debugStateUI = BehaviorSubject.createDefault(false);
    private final PublishSubject<String> publishSubjectOfDebugVideo = PublishSubject.create();

    LPDebugViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        compositeDisposable.add(debugPublishSubject.subscribe(event -> {
            if (event.debugType == DebugEvent.DebugType.TYPE_DEBUG_START) {
                debugStateUI.onNext(true);
            } else if (event.debugType == DebugEvent.DebugType.TYPE_DEBUG_AV_END) {
                debugStateUI.onNext(false);
            }
        }));
    }

    @Override
    public PublishSubject<DebugEvent> getDebugPublishSubject() {
        return debugPublishSubject;
    }

    @Override
    public Flowable<Boolean> getObservableDebugStateUI() {
        return debugStateUI.toFlowable(BackpressureStrategy.LATEST);
    }

    public PublishSubject<String> getPublishSubjectOfDebugVideo() {
        return publishSubjectOfDebugVideo;
    }

    /**
     * Runs the base destroy before completing the event and video-text subjects.
     */
    public void onDestroy() {
        destroy();
        debugPublishSubject.onComplete();
        publishSubjectOfDebugVideo.onComplete();
    }
}
