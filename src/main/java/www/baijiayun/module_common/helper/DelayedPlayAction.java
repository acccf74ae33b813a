/*
 * RxJava consumer used by VideoLauncher.playWithDelay: when the delayed item arrives it starts
 * playback of the stored token and period and ignores the emitted value.
 */
package www.baijiayun.module_common.helper;

import io.reactivex.functions.Consumer;

import www.baijiayun.module_common.bean.BjyTokenData;

final class DelayedPlayAction implements Consumer<Integer> {
    final BjyTokenData tokenData;
    final String periodsId;

    DelayedPlayAction(BjyTokenData tokenData, String periodsId) {
        this.tokenData = tokenData;
        this.periodsId = periodsId;
    }

    @Override
    public void accept(Integer aLong) throws Exception {
        VideoLauncher.startBackPlayback(tokenData, periodsId);
    }
}
