package com.netease.insightar.callback;

/** Download and unzip stages of a resource whose data is already known. */
public interface AbsArInsightDownloadAndDecompress extends OnArInsightDataDownloadCallback,
        OnArInsightResourceDecompressCallback {
}
