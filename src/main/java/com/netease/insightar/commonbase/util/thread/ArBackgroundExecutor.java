package com.netease.insightar.commonbase.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's background threads: a pool for network and other work, one thread for the database. */
public final class ArBackgroundExecutor {
    /**
     * Unbounded pool: tasks here may run in parallel and in no set order.
     */
    private static final ExecutorService NET = Executors.newCachedThreadPool();
    /**
     * One thread, so db tasks run one at a time in the order they were submitted.
     */
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    private ArBackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        execute(task, ExecutorType.net);
    }

    /** serial true runs the task in order with the database work. */
    public static void execute(Runnable task, boolean serial) {
        execute(task, serial ? ExecutorType.db : ExecutorType.net);
    }

    /**
     * Any type other than db, null included, goes to the parallel pool.
     */
    public static void execute(Runnable task, ExecutorType type) {
        (type == ExecutorType.db ? DB : NET).execute(task);
    }
}
