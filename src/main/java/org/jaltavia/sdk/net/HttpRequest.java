/*
 * Sends one HTTP GET or POST on a fresh thread per send call and reports back through Callback.
 * The constructor fixes method, URL, body, timeout and callback, and setContentType is the only
 * setting changed afterwards. It must come before send, since run reads it on the new thread. run
 * opens the connection, writes the body, checks the status class and reads the whole answer as
 * UTF-8, then calls one of the two callback methods.
 */
package org.jaltavia.sdk.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request, sent on its own thread; the callback gets the body of a 2xx answer, or the
 * error.
 */
public class HttpRequest {
    public enum Method {
        GET,
        POST
    }

    /**
     * Both methods run on the request's own thread, not on the thread that called send.
     */
    public interface Callback {
        void onHttpError(Exception e);

        void onHttpComplete(String result);
    }

    private final Method method;
    private final String url;
    private final String body;
    private final Callback callback;
    /**
     * Used as both the connect timeout and the read timeout, in milliseconds.
     */
    private final int timeoutMs;
    private String contentType;

    public HttpRequest(Method method, String url, String body, Callback callback, int timeoutMs) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.callback = callback;
        this.timeoutMs = timeoutMs;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void send() {
        new Thread(this::run, "HttpRequest").start();
    }

    private void run() {
        String result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            // A body is written only for POST; a GET ignores it, and a POST with a null body sends
            // none.
            if (method == Method.POST && body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Any status outside 200 to 299 reaches onHttpError as an IOException naming the code;
            // for example, 404 / 100 gives 4.
            if (code / 100 != 2) {
                throw new java.io.IOException("HTTP " + code);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            }
            result = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            callback.onHttpError(e);
            return;
        }
        callback.onHttpComplete(result);
    }
}
