/*
 * Hands each request task to the background executor's network pool, so requests run in parallel
 * off the calling thread.
 */
package com.netease.insightar.commonbase.http.dispatch;

import com.netease.insightar.commonbase.http.RequestTask;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.commonbase.util.thread.ExecutorType;

/** Runs API requests on the network threads. */
public class RequestDispatcher {

    public void dispatch(RequestTask task) {
        ArBackgroundExecutor.execute(task, ExecutorType.net);
    }
}
