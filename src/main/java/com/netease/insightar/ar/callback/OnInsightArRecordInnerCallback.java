package com.netease.insightar.ar.callback;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** Recording events for the SDK's own views (the recording counter). */
public interface OnInsightArRecordInnerCallback {

    void onInnerRecordStart();

    void onInnerRecordError(String errorMsg);

    void onInnerRecordFinish(String filePath, @Nullable Bitmap cover);
}
