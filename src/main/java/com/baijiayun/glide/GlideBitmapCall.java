package com.baijiayun.glide;

import android.graphics.Bitmap;

/**
 * Receives the bitmap that GlideManager.getImagBitmap loaded.
 */
public interface GlideBitmapCall {
    /**
     * A single method, so the callback can be given as a lambda.
     */
    void getImagBitmap(Bitmap bitmap);
}
