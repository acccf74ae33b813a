package com.netease.insightar.core.data;

/** A loader started with the ids it should load (none for the loaders that load one list). */
public abstract class BaseDataFetcher {

    public abstract void load(String... ids);

    public void start(String... ids) {
        // Only forwards to load. ids may be empty.
        load(ids);
    }
}
