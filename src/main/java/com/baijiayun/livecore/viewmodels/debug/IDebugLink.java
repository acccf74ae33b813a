/*
 * Exposes a PublishSubject of DebugEvent, which callers can emit to or observe, plus a Flowable of
 * Boolean debug UI state.
 */
package com.baijiayun.livecore.viewmodels.debug;

import com.baijiayun.livecore.DebugEvent;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

public interface IDebugLink {

    PublishSubject<DebugEvent> getDebugPublishSubject();

    Flowable<Boolean> getObservableDebugStateUI();
}
