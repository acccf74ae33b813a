/*
 * Keeps at most one ArResource in memory for the base ArDataDownloader: saving replaces it, and
 * finding or loading returns it whatever id is asked for. fetchRemote looks a resource up by
 * version id and passes the answer to the base class's resultCallback.
 */
package com.netease.insightar.core.resource;

import android.content.Context;

import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.request.VersionRequest;
import com.netease.insightar.core.request.QueryProductByQrcodeAltRequest;

import java.io.File;

/**
 * Same as ScanForTestPidLoader, except it queries by version id through the alternate QR-code
 * request.
 */
public class ScanForTestVersionLoader extends ArDataDownloader {

    /**
     * Null until the first saveItem; saveItem casts, so any other ResourceInfo type throws
     * ClassCastException.
     */
    private ArResource mResource;
    public ScanForTestVersionLoader(Context context) {
        super(context);
    }

    /**
     * Any id returns the single cached resource, or null if nothing has been saved.
     */
    @Override
    protected ResourceInfo findResource(String mid) {
        return mResource;
    }

    @Override
    protected void saveItem(ResourceInfo resource, boolean asynchronously) {
        mResource = (ArResource) resource;
    }

    /**
     * Replies immediately on the calling thread with the in-memory resource.
     */
    @Override
    protected void loadItemAsync(String pid, ResultCallback<ArResource> callback) {
        // Before any save, the callback receives null.
        callback.onResult(mResource);
    }

    @Override
    public void fetchRemote(String versionId) {
        long time = System.currentTimeMillis();
        TokenRequest tokenIns = createTokenRequest(time);
        // The token and the request carry the same timestamp.
        new QueryProductByQrcodeAltRequest(tokenIns, new VersionRequest(versionId), time).execute(resultCallback);
    }

    /**
     * Same base directory as ScanForTestPidLoader, so results from both loaders land in one folder.
     */
    @Override
    protected synchronized String getBaseDir() {
        return FileUtils2.getExternalFilesPath(context) +  File.separator + "ScanForTest" + File.separator;
    }
}
