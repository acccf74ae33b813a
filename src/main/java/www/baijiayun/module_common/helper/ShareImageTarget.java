/*
 * Glide target that shares once the share image has loaded. If the image fails to load, it shares
 * without the image.
 */
package www.baijiayun.module_common.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.jiguang.share.android.api.ShareParams;

import com.baijiayun.basic.config.ShapeTypeConfig;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class ShareImageTarget extends SimpleTarget<Bitmap> {
    /**
     * Makes sure a failed load triggers at most one fallback share, even if the failure is
     * reported more than once.
     */
    private boolean fallbackSent = false;
    final ShareItemClickListener outer;
    final ShapeTypeConfig platform;
    final ShareParams params;

    ShareImageTarget(ShareItemClickListener listener, int width, int height, ShapeTypeConfig platform, ShareParams params) {
        super(width, height);
        this.outer = listener;
        this.platform = platform;
        this.params = params;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable drawable) {
        // The fallback shares the params with no image set, so the text and URL still go out.
        if (!fallbackSent) {
            fallbackSent = true;
            this.outer.shareHelper.share(this.platform, this.params, this.outer.listener);
        }
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // QQ and QQ Zone get the image URL, and every other platform gets the decoded bitmap.
        if (this.platform == ShapeTypeConfig.QQ || this.platform == ShapeTypeConfig.QQZONE) {
            this.params.setImageUrl(this.outer.info.getImage());
        } else {
            this.params.setImageData(resource);
        }
        this.outer.shareHelper.share(this.platform, this.params, this.outer.listener);
    }
}
