/*
 * Stand-in for the maker's network library (com.baijiahulian networkv2, not served), over OkHttp
 * (served): only the members the project calls.
 */
package com.baijiahulian.common.networkv2;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS}

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    private Level level = Level.NONE;

    /** A null logger writes to the Android log. */
    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger != null ? logger : message -> Log.d("BJNetwork", message);
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level != Level.NONE) {
            logger.log("--> " + request.method() + " " + request.url());
            if (level == Level.HEADERS) {
                logger.log(request.headers().toString());
            }
        }
        Response response = chain.proceed(request);
        if (level != Level.NONE) {
            logger.log("<-- " + response.code() + " " + request.url());
            if (level == Level.HEADERS) {
                logger.log(response.headers().toString());
            }
        }
        return response;
    }
}
