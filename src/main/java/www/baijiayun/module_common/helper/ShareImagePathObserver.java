/*
 * An observer of image paths. Each onNext closes the loading view, stores the path on the share
 * params and starts a share whose listener takes the same context as a BaseView. Errors are only
 * logged, and subscription and completion do nothing.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;

import cn.jiguang.share.android.api.ShareParams;

import com.baijiayun.basic.activity.BaseActivity;
import com.baijiayun.basic.mvp.BaseView;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Closes the loading view and shares the image path it receives. The context must be a
 * BaseActivity that is also a BaseView.
 */
final class ShareImagePathObserver implements Observer<String> {
    final ShareParams shareParams;
    final Context context;

    ShareImagePathObserver(Context context, ShareParams params) {
        this.context = context;
        this.shareParams = params;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String s) {
        ((BaseActivity) context).closeLoadV();
        // The params object is changed in place, so whoever built it sees the image path too.
        shareParams.setImagePath(s);
        Logger.debug("shareimg url  s = " + s);
        // The context is cast to BaseView here and to BaseActivity above, so it must be both.
        ShareHelper.ShareListener listener = new ShareHelper.ShareListener((BaseView) context);
        ShareHelper.getInstance().share(context, shareParams, listener);
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(e);
    }

    @Override
    public void onComplete() {
    }
}
