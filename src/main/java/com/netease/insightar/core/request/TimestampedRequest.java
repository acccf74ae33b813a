/*
 * Stamps every request with a time, nonce and sign header, and can delay the send until a
 * server-time sync has run. The stored offset and ready flag live in ArConfig and are shared by
 * all instances. Once ArConfig is ready, later requests go straight to BaseRequest.execute.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.util.CryptoUtils;
import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.core.model.remote.ServerTime;

import java.util.HashMap;

public abstract class TimestampedRequest extends BaseRequest {

    /**
     * False means this request never waits for a time sync.
     */
    private boolean syncTime;

    public TimestampedRequest(long currentTime, boolean syncTime){
        this.syncTime = syncTime;
        // With currentTime 1000 and a stored offset of 250, t is 1250 and sign covers "1250|" plus
        // the nonce.
        long t = currentTime + ArConfig.getInstance().getTimeOffset();
        String nonce = CryptoUtils.randomNonce();
        putHeader("t",t);
        putHeader("v", "2.2.0");
        putHeader("nonce", nonce);
        putHeader("sign", CryptoUtils.signature(t + "|" + nonce));
    }

    //用新的时间戳重新生成nonce和sign后发送
    private void sendSigned(long time,RequestListener2 listener) {
        String nonce = CryptoUtils.randomNonce();
        // put overwrites the constructor's headers, so only the new time and nonce are sent.
        putHeader("t",time);
        putHeader("v", "2.2.0");
        putHeader("nonce", nonce);
        putHeader("sign", CryptoUtils.signature(time + "|" + nonce));
        super.execute(listener);
    }

    //按时间偏移计算时间戳，并同步更新reqbase中的时间
    private void sendWithOffset(RequestListener2 listener, long offset){
        HashMap<String, Object> params = this.getParams();
        long currentTime = System.currentTimeMillis() + offset;
        if(params != null&& !params.isEmpty()){
            // reqbase must be absent or a model BaseRequest; any other type makes this cast throw.
            com.netease.insightar.core.model.request.BaseRequest requestBase = (com.netease.insightar.core.model.request.BaseRequest) params.get("reqbase");
            if(requestBase!=null){
                requestBase.sign(currentTime);
                sendSigned(currentTime, listener);
                // The return avoids a second send. Without a reqbase, only the headers are
                // restamped.
                return;
            }
        }
        sendSigned(currentTime, listener);
    }

    //先同步服务器时间戳，成功后再发送本请求
    private void syncTimeThenSend(final ArConfig config, final RequestListener2 listener){
        // start is taken before the timestamp call, so request latency becomes part of the offset.
        final long start = System.currentTimeMillis();
        GetTimestampRequest timestampApi = new GetTimestampRequest(start);
        timestampApi.execute(new RequestListener2() {
            @Override
            public void onSuccess(BaseRequest request, Object result) {
                ServerTime timeResult = (ServerTime) result;
                // A server time of 12,500 and a start of 10,000 give an offset of 2,500, which is
                // added to later timestamps.
                config.setTimeOffset(timeResult.getTimestamp() - start);
                config.setSdkReady(true);
                sendWithOffset(listener, config.getTimeOffset());
            }

            @Override
            public void onError(BaseRequest request, int errCode, String message) {
                config.setSdkReady(false);
                // The failure is reported against this request, not the timestamp call, and the
                // original code is replaced by -100.
                listener.onError(TimestampedRequest.this, -100, "sync time stamp fail");
            }
        });
    }

    //未就绪且需要同步时间时，先同步时间戳再请求
    @Override
    public void execute(final RequestListener2 listener){
        // Checked first so that fetching the time can never trigger another sync.
        if(this instanceof GetTimestampRequest){
            super.execute(listener);
            return;
        }
        final ArConfig config = ArConfig.getInstance();
        if(!config.isSdkReady() && syncTime){
           syncTimeThenSend(config,listener);
        }else{
            super.execute(listener);
        }

    }
}
