/*
 * Requests the list of sticker covers from the server and forwards the outcome to the base class
 * as a message. Nothing is cached, so findResource, saveItem and loadItemAsync do nothing.
 */
package com.netease.insightar.core.sticker.net;

import android.content.Context;
import android.os.Message;

import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.core.data.DataFetcher;
import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.model.remote.CoverInfo;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.request.BaseRequest;
import com.netease.insightar.core.request.GetMoreStickerRequest;

import java.util.Arrays;
import java.util.List;

public class StickerListLoader extends DataFetcher<CoverInfo> {

    public StickerListLoader(Context context) {
        super(context);
    }

    @Override
    protected ResourceInfo findResource(String key) {
        // Always null, so lookups by key never find a stored resource.
        return null;
    }

    @Override
    protected void saveItem(ResourceInfo info, boolean needUpdate) {
        //do nothing
    }

    @Override
    protected void loadItemAsync(String id, ResultCallback<CoverInfo> callback) {
        //do nothing
    }

    /**
     * A null or empty cover array is reported as a success with a null list rather than as an
     * error. Request failures pass their code and message through unchanged.
     */
    @Override
    public void load(String... ids) {
        long now = System.currentTimeMillis();
        // One timestamp feeds both the token request and the cover request.
        TokenRequest tokenRequest = createTokenRequest(now);
        new GetMoreStickerRequest(tokenRequest, now).execute(new RequestListener2() {
            @Override
            public void onError(BaseRequest request, int code, String msg) {
                newMessage(MSG_NETWORK_ERROR, new NetworkError(code, msg, null)).sendToTarget();
            }

            @Override
            public void onSuccess(BaseRequest request, Object response) {
                CoverInfo[] covers = (CoverInfo[]) response;
                Message message;
                if (covers != null && covers.length != 0) {
                    List data = Arrays.asList(covers);
                    message = newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(data, null));
                } else {
                    message = newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(null, null));
                }
                message.sendToTarget();
            }
        });
    }
}
