package www.baijiayun.module_common.network;

import android.content.Context;

import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.PhoneUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.response.ResultGsonConverterFactory;

/**
 * Builds one OkHttpClient and one Retrofit from HttpConfig.getInstance(), so the config must be
 * created before the first getInstance() call here.
 */
public class RetrofitManager {
  private static RetrofitManager instance;
  /**
   * Read once when this object is constructed; configs created afterwards are not picked up.
   */
  public HttpConfig config = HttpConfig.getInstance();
  Retrofit retrofit;
  private String cachedToken;
  OkHttpClient okHttpClient;
  /**
   * Subscribes and unsubscribes on the scheduler returned by Schedulers.io() and delivers results
   * on the Android main thread.
   */
  public static <T> ObservableTransformer<T, T> createTransformer() {
    return upstream ->
        upstream
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  public static ObservableTransformer<Observable<?>, Observable<?>> schedulerTransformer = new ObservableTransformer<Observable<?>, Observable<?>>() {

    @Override
    public ObservableSource<Observable<?>> apply(Observable<Observable<?>> upstream) {

      return upstream
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }
  };
  /**
   * Lazy creation with no lock, so concurrent first calls can build two managers.
   */
  public static RetrofitManager getInstance() {
    if (instance == null) instance = new RetrofitManager();
    return instance;
  }

  /**
   * Builds the client first because createRetrofit needs it as the call factory.
   */
  public RetrofitManager() {
    Context context = AppUtils.getContext();
    createRetrofit(createOkHttpClient(context));
  }

  private <T> Observable<T> applySchedulers(Observable<T> upstream) {
    return upstream.subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * After the first build, later calls return the existing Retrofit and ignore the client
   * argument.
   */
  public Retrofit createRetrofit(OkHttpClient client) {
    if (retrofit == null) {
      synchronized (RetrofitManager.class) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(config.getBaseUrl())
            .callFactory(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Responses are parsed by ResultGsonConverterFactory, which turns a non-200 status into an
        // ApiException (the response package's GsonConverterFactory is this same factory).
        builder.addConverterFactory(ResultGsonConverterFactory.create());
        retrofit = builder.build();
      }
    }
    return retrofit;
  }

  public String getBaseUrl() {
    return config.getBaseUrl();
  }

  public OkHttpClient createOkHttpClient(Context context) {
    if (okHttpClient == null) {
      synchronized (RetrofitManager.class) {
        // 0 means unset and becomes 20 * 1024 * 1024 = 20,971,520 bytes.
        int cacheSize = config.getCacheSize() == 0 ? 20 * 1024 * 1024 : config.getCacheSize();
        // Falls back to an "OkHttpCache" folder inside the app cache directory.
        File cacheDir = config.getCacheDir() == null ? new File(context.getCacheDir(), "OkHttpCache") : config.getCacheDir();
        Cache cache = new Cache(cacheDir, cacheSize);
        // A timeout of 0 becomes 60 seconds for connect, read and write alike.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(config.getTimeout() == 0 ? 60 : config.getTimeout(), TimeUnit.SECONDS)
            .readTimeout(config.getTimeout() == 0 ? 60 : config.getTimeout(), TimeUnit.SECONDS)
            .writeTimeout(config.getTimeout() == 0 ? 60 : config.getTimeout(), TimeUnit.SECONDS)
            .cache(cache);
        if (config.isLogEnabled()) {
          builder.addInterceptor(Logger.getInterceptor());
        }
        // Added after the logger, so the logger sees the request before the token header is
        // attached.
        builder.addInterceptor(new TokenInterceptor());
        okHttpClient = builder.build();
      }
    }
    return okHttpClient;
  }

  /**
   * Relies on retrofit having been built by the constructor.
   */
  public <T> T create(final Class<T> service) {
    return retrofit.create(service);
  }


  public <T> void request(final Observable<T> observable, final Observer<T> observer) {
    observable.compose(createTransformer()).subscribe(observer);
  }

  /**
   * onPreRequest runs on the calling thread before subscription.
   */
  public <T> void request(final Observable<T> observable, final HttpObserver<T> observer) {
    observer.onPreRequest();
    observable.compose(createTransformer()).subscribe(observer);
  }

  // Adds the logged-in user's token header to each request, and the device id to course info
  // asked for without a user
  private class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
      Request.Builder builder = chain.request().newBuilder();
      UserLoginBean userBean = UserLoginManager.getInstance().getCurrentUser();
      boolean courseInfo = chain.request().url().url().toString().contains("api/app/courseInfo/basis_id");
      if (userBean != null || courseInfo) {
        // Course info asked for without a user carries the device id; everything else the user's
        // token.
        if (courseInfo && userBean == null ) {
          // A device without an id sends none, as a null header value would fail the request.
          String deviceId = PhoneUtils.newInstance().getIMEI(AppUtils.getContext());
          if (deviceId != null) {
            builder.addHeader("zywxtoken", deviceId);
          }
        }else {
          // The header value is "zywx" followed by the user token. Other requests without a
          // logged-in user go out without this header.
          builder.addHeader("zywxtoken", "zywx"+userBean.getUserToken());
        }

        Logger.log("zywxtoken header added");
      }


      return chain.proceed(builder.build());
    }
  }



  public String getTag() {
    return config.getTag();
  }
}
