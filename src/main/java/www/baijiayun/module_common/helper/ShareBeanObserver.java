/*
 * HTTP observer for the share-resource request. On success it takes the entry at the stored
 * position, loads its image as a bitmap with Glide, and hands the bitmap to
 * ShareImageHelper.shareStudyImage; failures are only logged.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.bean.ShareRes;
import www.baijiayun.module_common.bean.StudyHelperShareBean;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

/**
 * Loads the share image for the item at position and shares it as the study image.
 */
final class ShareBeanObserver extends HttpObserver<ShareRes> {
    final Context context;
    final int position;

    /**
     * The subscription, pre-request and completion hooks are left empty; only success and failure
     * act.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    ShareBeanObserver(int position, Context context) {
        this.position = position;
        this.context = context;
    }

    @Override
    public void onPreRequest() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(ShareRes shareRes) {
        // position must be a valid index into the returned list, or get throws
        // IndexOutOfBoundsException.
        StudyHelperShareBean bean = shareRes.getData().get(position);
        // Sharing waits for the bitmap, so if the image fails to load onResourceReady is not
        // called and nothing is shared.
        Glide.with(context).load(bean.getImg_log()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ShareImageHelper.shareStudyImage(context, resource);
            }
        });
    }

    @Override
    public void onFail(ApiException e) {
        Logger.error(e);
    }
}
