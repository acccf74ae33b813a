/*
 * Builds Retrofit converters from one Gson instance. For each declared type it gets a Gson
 * adapter, then wraps it either in a response converter that checks the Result status first or in
 * a request converter for outgoing bodies.
 */
package www.baijiayun.module_common.network.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResultGsonConverterFactory extends Converter.Factory {
  /**
   * Uses a default Gson; pass a configured Gson to the other overload instead.
   */
  public static ResultGsonConverterFactory create() {
    return create(new Gson());
  }


  public static ResultGsonConverterFactory create(Gson gson) {
    return new ResultGsonConverterFactory(gson);
  }

  private final Gson gson;

  private ResultGsonConverterFactory(Gson gson) {
    // Rejecting null here means no converter made by this factory holds a null Gson.
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // Returns a converter for every type, never null, so all response bodies go through the status
    // check before the full type is parsed.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
