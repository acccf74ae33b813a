/*
 * Keeps ArDataDownloader's storage in a single field: find, save and load all read or write it,
 * whatever id is given. fetchRemote asks the server by product id through
 * QueryProductByQrcodeRequest and hands the answer to the base class's resultCallback.
 */
package com.netease.insightar.core.resource;

import android.content.Context;

import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.request.PidRequest;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.request.QueryProductByQrcodeRequest;

import java.io.File;

/**
 * Test loader that keeps a single resource in memory instead of the database. Each save replaces
 * the previous one.
 */
public class ScanForTestPidLoader extends ArDataDownloader {

    /**
     * Null until the first saveItem; saveItem casts, so any other ResourceInfo type throws
     * ClassCastException.
     */
    private ArResource mResource;

    public ScanForTestPidLoader(Context context) {
        super(context);
    }

    /**
     * The id is ignored; the last saved resource is always returned, or null before any save.
     */
    @Override
    protected ResourceInfo findResource(String mid) {
        return mResource;
    }

    @Override
    protected void saveItem(ResourceInfo resource, boolean asynchronously) {
        // The field is set at once, whatever asynchronously says.
        mResource = (ArResource) resource;
    }

    @Override
    protected void loadItemAsync(String pid, ResultCallback<ArResource> callback) {
        // The callback is invoked synchronously on the calling thread.
        callback.onResult(mResource);
    }

    @Override
    public void fetchRemote(String pid) {
        long time = System.currentTimeMillis();
        // createTokenRequest and the query are given the same timestamp.
        TokenRequest tokenIns = createTokenRequest(time);
        // Queries by product id. The response goes to the shared resultCallback of the base
        // downloader.
        new QueryProductByQrcodeRequest(tokenIns, new PidRequest(pid), time).execute(resultCallback);
    }

    /**
     * Shares the ScanForTest directory with ScanForTestVersionLoader, so files from the two loaders can
     * overwrite each other.
     */
    @Override
    protected synchronized String getBaseDir() {
        // The path is rebuilt on every call from the external files path.
        return FileUtils2.getExternalFilesPath(context) +  File.separator + "ScanForTest" + File.separator;
    }
}
