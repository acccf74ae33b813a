/*
 * Receives a token response and passes its list to the callback, paired with the playlist item
 * that follows the controller's current one.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.bean.Result;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.http.observer.ResultObserver;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * Hands the next item's token, with that item, to the callback.
 */
class NextTokenObserver extends ResultObserver<Result<BjyTokenBean>> {
    final PlaybackController controller;
    final BiConsumer<BjyTokenData, ChapterInfo> callback;

    NextTokenObserver(PlaybackController controller, BiConsumer<BjyTokenData, ChapterInfo> callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Result<BjyTokenBean> result) {
        try {
            // The index is read when the answer arrives. Null data, a callback failure or
            // currentIndex + 1 past the end of the playlist all end in the log rather than
            // reaching the caller.
            callback.accept(result.getData().getList(), controller.playlist.get(controller.currentIndex + 1));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onFail(ApiException e) {
        Logger.log(e);
    }

    @Override
    public void onComplete() {
    }
}
