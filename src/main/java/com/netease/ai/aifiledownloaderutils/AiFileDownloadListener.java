package com.netease.ai.aifiledownloaderutils;

/** What happens to the downloads started under one id. */
public interface AiFileDownloadListener {

    /**
     * progress covers all urls of the id, from 0 up to PERCENT_MAX.
     */
    void progress(String id, int progress);

    void completed(String id);

    void paused(String id);

    void error(String id, int error, String errorLog);

    void cancel(String id);
}
