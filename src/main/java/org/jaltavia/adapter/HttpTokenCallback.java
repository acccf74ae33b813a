package org.jaltavia.adapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jaltavia.sdk.adapter.utils.ApiClient;
import org.jaltavia.sdk.net.HttpRequest;

/**
 * Turns the raw HTTP reply into the "data" object, or null on failure.
 */
class HttpTokenCallback implements HttpRequest.Callback {
  final BrtcAdapter adapter;
  final ApiClient.ResultCallback callback;
  HttpTokenCallback(BrtcAdapter adapter, ApiClient.ResultCallback callback) {
    this.adapter = adapter;
    this.callback = callback;
  }

  @Override
  public void onHttpError(Exception e) {
    // Transport errors reach the callback as null, which it reports as 3002.
    callback.onResult(null);
  }

  @Override
  public void onHttpComplete(String result) {
    JsonObject data;
    try {
      JsonObject response = new JsonParser().parse(result).getAsJsonObject();
      // An empty JSON array for "data" means no token and is passed on as null; a missing or
      // non-object "data", or a reply that is not a JSON object, is passed on as null too.
      if (response.get("data").toString().equals("[]")) {
        data = null;
      } else {
        data = response.getAsJsonObject("data");
      }
    } catch (RuntimeException e) {
      data = null;
    }
    callback.onResult(data);
  }
}
