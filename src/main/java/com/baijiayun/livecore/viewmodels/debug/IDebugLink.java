package com.baijiayun.livecore.viewmodels.debug;

import com.baijiayun.livecore.DebugEvent;

import g.b.l_2;
import g.b.n.e_2;

/**
 * Debug channel: a subject to publish debug events into, and a stream of debug UI state.
 */
public interface IDebugLink {

    e_2<DebugEvent> getDebugPublishSubject();

    l_2<Boolean> getObservableDebugStateUI();
}
