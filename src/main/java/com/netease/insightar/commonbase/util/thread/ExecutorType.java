package com.netease.insightar.commonbase.util.thread;

/** Which background executor a task runs on: network work in parallel, database work in order. */
public enum ExecutorType {
    /**
     * Callers pass these names as they stand; only db selects the serial thread.
     */
    net,
    db
}
