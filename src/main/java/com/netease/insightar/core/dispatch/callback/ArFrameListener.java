package com.netease.insightar.core.dispatch.callback;

import android.graphics.Bitmap;

/** A view showing the AR frames: told the integrity check's result and engine error codes. */
public interface ArFrameListener {

    /**
     * isPass is the integrity check's outcome. Engine errors come separately through
     * onArErrorCode.
     */
    void onGetVerificationResult(boolean isPass);

    void onArErrorCode(int arErrorCode);

    Bitmap getFrameBitmap();
}
