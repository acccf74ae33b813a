/*
 * Holds the app's network settings as one shared object. A Builder collects the values, and
 * build() rejects a missing base URL before passing itself to create(), which copies the fields
 * into the static instance only when none exists yet. getInstance() returns that instance, or
 * makes an empty one with default values if nothing was built first. Builder.build() must
 * therefore run before RetrofitManager is first made, because RetrofitManager reads the config in
 * its field initializer and builds its clients from it. After creation, only the headers can be
 * replaced.
 */
package www.baijiayun.module_common.network;

import java.io.File;
import java.util.Map;

public class HttpConfig {
  /**
   * Required: build() refuses a null or empty value, but a config made only through getInstance()
   * leaves it null.
   */
  private String baseUrl;
  private String tag;

  /**
   * Seconds; zero makes RetrofitManager use 60 for the connect, read and write timeouts.
   */
  private int timeout;
  /**
   * Null makes RetrofitManager use an OkHttpCache folder under the context's cache directory.
   */
  private File cacheDir;
  /**
   * Stays 0 in a config made by the no-argument constructor, but is -1 when built without
   * setLogLevel.
   */
  private int logLevel;
  private int retryInterval;
  private int retryCount;
  private  boolean debug;
  private Map<String, String> headers;
  private boolean logEnabled;
  private boolean https;
  private boolean retryOnFailure;
  /**
   * Bytes; zero makes RetrofitManager use 20 * 1024 * 1024 = 20,971,520.
   */
  private int cacheSize;
  private int cacheMaxAge;

  public String getBaseUrl() {
    return baseUrl;
  }

  public File getCacheDir() {
    return cacheDir;
  }

  public int getCacheSize() {
    return cacheSize;
  }

  public int getRetryCount() {
    return retryCount;
  }

  public int getCacheMaxAge() {
    return cacheMaxAge;
  }

  public int getTimeout() {
    return timeout;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public int getRetryInterval() {
    return retryInterval;
  }
  public int getLogLevel() {
    return logLevel;
  }

  public boolean isDebug() {
    return debug;
  }

  public boolean isHttps() {
    return https;
  }

  public boolean isLogEnabled() {
    return logEnabled;
  }

  public boolean isRetryOnFailure() {
    return retryOnFailure;
  }

  /**
   * Copies each builder field; the headers map is shared by reference, so later changes to the
   * builder's map show here too.
   */
  public HttpConfig(HttpConfig.Builder builder) {
    baseUrl = builder.baseUrl;
    tag = builder.tag;
    timeout = builder.timeout;
    logEnabled = builder.logEnabled;
    https = builder.https;
    cacheDir = builder.cacheDir;
    cacheSize = builder.cacheSize;
    retryCount = builder.retryCount;
    cacheMaxAge = builder.cacheMaxAge;
    headers = builder.headers;
    retryOnFailure = builder.retryOnFailure;
    logLevel = builder.logLevel;
    retryInterval = builder.retryInterval;
    debug = builder.debug;
  }

  /**
   * Shared by create() and getInstance(); whichever runs first decides the stored config from then
   * on.
   */
  private static HttpConfig instance;

  /**
   * When an instance already exists it is returned as is, and the given builder is ignored.
   */
  public static HttpConfig create(HttpConfig.Builder builder) {
    if (instance == null) {
      synchronized (HttpConfig.class) {
        instance = new HttpConfig(builder);
      }
    }
    return instance;
  }

  public static HttpConfig getInstance() {
    if (instance == null) {
      synchronized (HttpConfig.class) {
        instance = new HttpConfig();
      }
    }
    return instance;
  }

  public HttpConfig() {

  }

  /**
   * Replaces the map on the shared instance, so every holder of that instance sees the new
   * headers.
   */
  public void setHeaders(Map<String, String> headers) {
    this.headers = headers;
  }

  public String getTag() {
    return tag;
  }

  public static class Builder {
    private String baseUrl;
    private int timeout;
    private File cacheDir;
    private int logLevel = -1;
    private int retryInterval;
    private int retryCount;
    private boolean debug;
    private Map<String, String> headers;
    private boolean logEnabled;
    private boolean https;
    private boolean retryOnFailure;
    private int cacheSize;
    private int cacheMaxAge;
    private String tag;

    public Builder setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }
    public Builder setHeaders(Map<String, String> headers) {
      this.headers = headers;
      return this;
    }
    public Builder setTimeout(int timeout) {
      this.timeout = timeout;
      return this;
    }

    public Builder setLogLevel(int logLevel) {
      this.logLevel = logLevel;
      return this;
    }
    public Builder setLogEnabled(boolean logEnabled) {
      this.logEnabled = logEnabled;
      return this;
    }

    public Builder setHttps(boolean https) {
      this.https = https;
      return this;
    }

    public Builder setCacheDir(File cacheDir) {
      this.cacheDir = cacheDir;
      return this;
    }

    public Builder setRetryInterval(int retryInterval) {
      this.retryInterval = retryInterval;
      return this;
    }

    public Builder setCacheSize(int cacheSize) {
      this.cacheSize = cacheSize;
      return this;
    }

    public Builder setCacheMaxAge(int cacheMaxAge) {
      this.cacheMaxAge = cacheMaxAge;
      return this;
    }

    public String getTag() {
      return tag;
    }
    public Builder setRetryCount(int retryCount) {
      this.retryCount = retryCount;
      return this;
    }
    public Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }
    public Builder setRetryOnFailure(boolean retryOnFailure) {
      this.retryOnFailure = retryOnFailure;
      return this;
    }

    public Builder setDebug(boolean debug) {
      this.debug = debug;
      return this;
    }

    /**
     * Calls create(), so an earlier config, including an empty one from getInstance(), is returned
     * unchanged. A null or empty base URL throws before anything is stored.
     */
    public HttpConfig build() {
      if (baseUrl == null || baseUrl.equals(""))
        throw new IllegalMonitorStateException("BaseUrl is not null");
      return create(this);
    }

  }

}
