package com.baijiayun.weilin.module_hawkeye;

import android.content.Context;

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
        conf.a(15 * 1000); // connection timeout 15s
        conf.e(15 * 1000); // socket timeout 15s
        conf.b(5); // the max number of concurrent requests
        conf.c(2); // the number of retries
        OSS oss = new OSSClient(context.getApplicationContext(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf);
        Logger.logDebug(file.getName());
        // The object key is the file's name under a fixed prefix, so two files with the same name
        // overwrite each other.
        PutObjectRequest put = new PutObjectRequest("example-bucket","uploads/audio/"+file.getName(), file.getAbsolutePath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.logDebugWithTag("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // Synchronous put; transport and service errors surface as exceptions to the caller.
        PutObjectResult ossResponse = oss.putObject(put);
        return ossResponse;
    }


    public interface FileUploadCallBack {
        void onSuccess();
        void onFailure(Exception e);
    }

}
