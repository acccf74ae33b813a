package com.netease.insightar.callback;

import androidx.annotation.Nullable;

/** Unzipping a downloaded resource; a null path at the end means the unzip failed. */
public interface OnArInsightResourceDecompressCallback {

    void unZipStart(String id);

    void unZipEnd(String id, @Nullable String filePath);
}
