/*
 * Gives SignalSelector implementations do-nothing defaults for the end-of-selection hook and for
 * clearing, and null for flagged and count-based slices, so subclasses override only what they
 * serve.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.signalanalysisengine.signal.SignalSelector;

import java.util.List;

/**
 * 信令选择器基类
 * 提供部分方法的默认空实现，
 * 让子类只需覆写需要的方法。
 */
abstract class BaseSignalSelector implements SignalSelector {

    @Override // 信令分发完毕
    public void onSelectionEnd() {
    }

    @Override // close的时候要清理数据
    public void clear() {
    }

    public List<? extends PlaybackSignal> sliceWithFlag(int startTimestamp, int endTimestamp, boolean flag) {
        // Callers must treat null as no slice; SignalFile.sliceAllSignals skips null results.
        return null;
    }

    @Override
    public List<? extends PlaybackSignal> sliceWithCount(int timestamp, int count) {
        return null;
    }
}
