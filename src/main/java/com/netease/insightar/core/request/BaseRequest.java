/*
 * Abstract HTTP call that gathers headers and body parameters and hands itself, with a listener,
 * to a new RequestDispatcher inside a RequestTask. Subclasses describe the call through method,
 * path, base URL, timeout and response type.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.commonbase.http.RequestTask;
import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.http.dispatch.RequestDispatcher;

import java.util.HashMap;

public abstract class BaseRequest {
    private HashMap<String, Object> headers;
    private HashMap<String, String> stringHeaders;

    public void putStringHeader(String key, String val){
        if(stringHeaders == null){
            stringHeaders = new HashMap<>();
        }
        stringHeaders.put(key, val);
    }

    public void putHeader(String key, Object val) {
        if(headers == null){
            headers = new HashMap<>();
        }
        headers.put(key,val);
    }

    /**
     * Each map is created on first put, and a repeated key replaces the earlier value.
     */
    public void putParam(String key, Object value) {
        if(params == null){
            params = new HashMap<>();
        }
        params.put(key,value);
    }

    private HashMap<String, Object> params;

    abstract public String getMethod();

    abstract public String getPath();

    abstract public String getBaseUrl();

    abstract public int getTimeout();

    abstract public <T> Class<T> getResponseType();

    /**
     * Returns the map itself, or null if putParam was never called.
     */
    public HashMap<String, Object> getParams(){
        return params;
    }

    public HashMap<String, Object> getHeaders() {
        return headers;
    }

    /**
     * TimestampedRequest overrides this and calls back into it once its headers are ready.
     */
    public void execute(final RequestListener2 listener){
        new RequestDispatcher().dispatch(new RequestTask(this, listener));
    }
}
