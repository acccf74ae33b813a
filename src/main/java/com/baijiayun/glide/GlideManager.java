/*
 * Singleton front for Glide request chains that load URLs or drawable resources into ImageViews,
 * optionally through round, circle or per-corner rounding transforms. It hands disk-cache
 * clearing, sizing and location to GlideCatchUtil. Many loaders use mDefaultPlaceHolderResId as
 * placeholder and error image, so setDefaultPlaceHolder should run before them; until then it
 * holds 0. Overloads that take an explicit default id use that id and ignore the shared one.
 */
package com.baijiayun.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.baijiayun.glide.cache.GlideCatchUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class GlideManager {
    /**
     * Lazy singleton, created once under the lock.
     */
    private static GlideManager instance;

    private int mDefaultPlaceHolderResId;

    public static GlideManager getInstance() {
        if (instance == null)
            synchronized (GlideManager.class) {
                if (instance == null)
                    instance = new GlideManager();
            }
        return instance;
    }

    /**
     * Any exception from the cache utility is swallowed and reported as false.
     */
    public boolean clearCache(Context context) {
        try {
            GlideCatchUtil.getInstance(context).cleanCatchDisk();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * On any failure the fixed text "0kb" is returned instead of a measured size.
     */
    public String getGlideCacherSize(Context context) {
        try {
            return GlideCatchUtil.getInstance(context).getCacheSize();
        } catch (Exception e) {
            return "0kb";
        }
    }

    /**
     * Returns this so it can be chained with setDefaultPlaceHolder.
     */
    public GlideManager setDiskCacheDir(Context context, String cacheDir) {
        GlideCatchUtil.getInstance(context).setDiskCacheDir(cacheDir);
        return this;
    }

    public void setRoundPhoto(ImageView mImageView, Context context, String path, int radius) {
        // Both override dimensions are Integer.MIN_VALUE, and the radius passes through
        // GlideRoundTransform.
        Glide.with(context).load(path).asBitmap().format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(mDefaultPlaceHolderResId)
                .error(mDefaultPlaceHolderResId)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .transform(new GlideRoundTransform(context, radius))
                .into(mImageView);
    }

    public void setBannerRoundPhoto(ImageView mImageView, Context context, String path, int radius) {
        // FIT_XY is set before the load, so the rounded bitmap is stretched to fill the view when
        // it arrives; the request chain itself matches setRoundPhoto.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(path).asBitmap().format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(mDefaultPlaceHolderResId)
                .error(mDefaultPlaceHolderResId)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .transform(new GlideRoundTransform(context, radius))
                .into(mImageView);
    }

    /**
     * Only onResourceReady is forwarded, so the callback hears nothing if the load fails.
     */
    public void getImagBitmap(
            Context context,
            String path,
            final GlideBitmapCall glideBitmapCall) {
        Glide.with(context).load(path).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            Bitmap resource,
                            GlideAnimation<? super Bitmap> glideAnimation) {
                        glideBitmapCall.getImagBitmap(resource);
                    }
                });
    }

    /**
     * Unlike the other shared-placeholder loaders, no error image is set here.
     */
    public void setCommonPhoto(ImageView mImageView, Context context, String path) {
        Glide.with(context).load(path).asBitmap().format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(mDefaultPlaceHolderResId)
                .into(mImageView);
    }


    /**
     * Loads a drawable resource as a bitmap, with the shared placeholder for both the loading and
     * the error state.
     */
    public void setCommonPhoto(ImageView mImageView, Context context, @DrawableRes int redId, boolean isgif) {
        Glide.with(context).load(redId).asBitmap().format(DecodeFormat.PREFER_ARGB_8888)
                .error(mDefaultPlaceHolderResId)
                .placeholder(mDefaultPlaceHolderResId)
                .into(mImageView);
    }


    /**
     * asBitmap picks the asBitmap() chain; otherwise the type is left to Glide.
     */
    public void setCommonPhoto(ImageView mImageView, int defaultId, Context context, String path, boolean asBitmap) {

        if (asBitmap) {
            Glide.with(context).load(path).asBitmap()
                    .error(defaultId)
                    .placeholder(defaultId)
                    .into(mImageView);
        } else {
            // Without asBitmap, Glide picks the resource type itself, so an animated GIF can stay
            // animated.
            Glide.with(context).load(path)
                    .error(defaultId)
                    .placeholder(defaultId)
                    .into(mImageView);
        }

    }

    /**
     * No format or override is set, so Glide's default decode format and view-based sizing apply.
     */
    public void setRoundPhoto(ImageView mImageView, int defaultId, Context context, String path, int radius) {
        Glide.with(context).load(path)
                .placeholder(defaultId)
                .error(defaultId)
                .transform(new GlideRoundTransform(context, radius))
                .into(mImageView);
    }


    /**
     * Stored on the singleton, so it applies to every later load that reads it; returns this for
     * chaining.
     */
    public GlideManager setDefaultPlaceHolder(int resid) {
        this.mDefaultPlaceHolderResId = resid;
        return this;
    }


    public void setGlideRoundTransImage(ImageView mImageView, Context context, String path) {
        // Same circle transform as the overloads below, but without asBitmap and with the shared
        // placeholder.
        Glide.with(context).load(path).placeholder(mDefaultPlaceHolderResId).error(mDefaultPlaceHolderResId)
                .transform(new GlideCircleTransform(context)).into(mImageView);
    }

    public void setGlideRoundTransImage(ImageView mImageView, int defaultid, Context context, String path) {
        Glide.with(context).load(path).asBitmap().format(DecodeFormat.PREFER_ARGB_8888).placeholder(defaultid).error(defaultid)
                .transform(new GlideCircleTransform(context)).into(mImageView);
    }

    public void setGlideRoundTransImage(ImageView mImageView, int defaultid, Context context, @DrawableRes int reid) {
        Glide.with(context).load(reid).asBitmap().format(DecodeFormat.PREFER_ARGB_8888).placeholder(defaultid).error(defaultid)
                .transform(new GlideCircleTransform(context)).into(mImageView);
    }


    /**
     * lt/rt/lb/rb mark the corners that stay rounded; the rest are squared.
     */
    public void setAssignRoundPhoto(
            ImageView mImageView,
            Context context,
            String path,
            boolean lt,
            boolean rt,
            boolean lb,
            boolean rb,
            int radius) {

        // Set before the load so the stretched scale type is already in place when the image
        // arrives.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        GlideAssignRoundTransform glideAssignRoundTransform = new GlideAssignRoundTransform(context, radius);
        // Flags must be set before the transform enters the request, because getId and the drawing
        // both read them.
        glideAssignRoundTransform.setExceptCorner(lt, rt, lb, rb);

        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the image is decoded at its
        // own size rather than the view's.
        Glide.with(context).load(path).asBitmap().format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(mDefaultPlaceHolderResId)
                .error(mDefaultPlaceHolderResId)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .transform(glideAssignRoundTransform)
                .into(mImageView);


    }


}
