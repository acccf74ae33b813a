package com.netease.insightar.callback;

import android.graphics.Bitmap;

/** A photo of the AR view saved to a file. */
public interface OnArInsightCaptureFileSavedCallback {

    void onCaptureFinish(String savePath, Bitmap thumbnail);

    void onCaptureError(String errorMessage);
}
