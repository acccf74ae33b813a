package com.baijiayun.weilin.module_hawkeye;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.WorkerThread;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baijiayun.weilin.module_hawkeye.bean.OssToken;
import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.helper.UserLoginManager;

import java.io.File;

/**
 * Uploads one local audio file to object storage using temporary credentials from the given token.
 */
public class OssHelpler {

    /**
     * Blocks until the upload finishes, so it must be called off the main thread; every call
     * builds a new client.
     */
    @WorkerThread
    public static PutObjectResult uploadFile(Context context, File file, OssToken ossToken) throws Exception {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // connection timeout 15s
        conf.setSocketTimeout(15 * 1000); // socket timeout 15s
        conf.setMaxConcurrentRequest(5); // the max number of concurrent requests
        conf.setMaxErrorRetry(2); // the number of retries
        // The storage endpoint is a setting (R.string.hawkeye_oss_endpoint; a run may point it
        // elsewhere with -Dhawkeye_oss_endpoint=...). Given an address, the SDK names the bucket by
        // its host in the Host header (R.string.hawkeye_oss_bucket_host) and the object as "//key",
        // which the storage at that address takes as a proxy request.
        Uri endpoint = Uri.parse(System.getProperty("hawkeye_oss_endpoint", context.getString(R.string.hawkeye_oss_endpoint)));
        conf.setIpWithHeader(context.getString(R.string.hawkeye_oss_bucket_host));
        conf.setProxyHost(endpoint.getHost());
        conf.setProxyPort(endpoint.getPort());
        OSS oss = new OSSClient(context.getApplicationContext(), endpoint.toString(), credentialProvider, conf);
        Logger.logDebug(file.getName());
        // The object key is the file's name under the uploading user's own prefix, so files of
        // the same name from two users don't overwrite each other.
        PutObjectRequest put = new PutObjectRequest("example-bucket","uploads/audio/"+UserLoginManager.getInstance().getCurrentUser().getUid()+"/"+file.getName(), file.getAbsolutePath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.logDebugWithTag("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // Synchronous put; transport and service errors surface as exceptions to the caller.
        return oss.putObject(put);
    }


    public interface FileUploadCallBack {
        void onSuccess();
        void onFailure(Exception e);
    }

}
