package com.netease.insightar.callback;

/** The data of a resource followed by its download and unzip stages. */
public interface AbsArInsightDataCallback<T> extends OnArInsightNetworkDataObtainCallback<T>,
        AbsArInsightDownloadAndDecompress {
}
