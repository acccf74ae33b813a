/*
 * Converts a response body into the requested type in two passes over the same text. The first
 * pass reads it as the Result envelope to check its status. The second parses it with the adapter
 * for the target type. A status other than 200 becomes an ApiException carrying that status and
 * message.
 */
package www.baijiayun.module_common.network.response;

import com.baijiayun.basic.bean.Result;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private static final Charset UTF8 = Charset.forName("UTF-8");
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    // Reads the whole body into a string once, because the body stream can be consumed only once
    // and both passes need it.
    String tempStr = value.string();

    // Malformed JSON makes Gson throw a JsonParseException subtype, which ExceptionHandler maps to
    // PARSE_ERROR.
    Result result = gson.fromJson(tempStr, Result.class);
    if (result.getStatus() != ResultCode.SUCCESS) {
      value.close();
      throw new ApiException(result.getStatus(), result.getMsg());
    }


    MediaType mediaType = value.contentType();
    // The string is re-encoded with the body's declared charset, or UTF-8, and read back with that
    // same charset, so the text round-trips.
    Charset charset = mediaType != null ? mediaType.charset(UTF8) : UTF8;
    ByteArrayInputStream bais = new ByteArrayInputStream(tempStr.getBytes(charset));
    InputStreamReader inputStreamReader = new InputStreamReader(bais, charset);
    JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
    try {
      return adapter.read(jsonReader);
    } finally {
      // Closing in finally releases the body even when the adapter throws.
      value.close();
    }
  }
}
