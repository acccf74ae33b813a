package com.netease.insightar.callback;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** Screen recording of the AR view. */
public interface OnArInsightRecordCallback {

    void onRecordStart();

    void onRecordError(String errorMessage);

    void onRecordFinish(String savePath, @Nullable Bitmap thumbnail);
}
