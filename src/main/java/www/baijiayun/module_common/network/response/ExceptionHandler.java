/*
 * Maps any Throwable from a request to an ApiException with a ResultCode value and a short user
 * message, so callers handle one exception type. ApiException instances pass through unchanged and
 * keep the server's status.
 */
package www.baijiayun.module_common.network.response;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;

import org.json.JSONException;

/**
 * 错误异常统一处理
 */
public class ExceptionHandler {

  public static ApiException handle(Throwable e) {
    e.printStackTrace();
    ApiException ex;
    // HTTP errors keep the status-line message as the original text, under code 1003.
    if (e instanceof HttpException) {
      HttpException httpException = (HttpException) e;
      ex = new ApiException(ResultCode.NETWORK_ERROR, httpException.message());
      ex.message = "网络不给力，请稍后重试～";
    } else if (e instanceof JsonParseException
        || e instanceof JSONException
        || e instanceof ParseException) {
      ex = new ApiException(ResultCode.PARSE_ERROR, e.getMessage());
      ex.message = "解析错误";
    } else if (e instanceof ConnectException) {
      ex = new ApiException(ResultCode.CONNECT_ERROR, e.getMessage());
      ex.message =  "连接失败";
    } else if(e instanceof ApiException){
      // Thrown by the converter for a non-200 status; its message field stays null, so getMessage
      // returns the server's text.
      ex =  (ApiException)e;
    }else {
      // Anything unmatched, including null-pointer failures, falls back to code 1000.
      ex = new ApiException(ResultCode.UNKNOWN_ERROR, e.getMessage());
      ex.message =  "未知错误";
    }
    return ex;
  }

}
