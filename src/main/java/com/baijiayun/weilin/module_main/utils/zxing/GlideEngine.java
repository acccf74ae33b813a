/*
 * Adapts the EasyPhotos image engine interface to Glide by loading a path into an image view;
 * getInstance lazily creates one shared engine.
 */
package com.baijiayun.weilin.module_main.utils.zxing;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The album's image loading through Glide; one instance serves every album.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Created on first use; later calls return the same object.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
