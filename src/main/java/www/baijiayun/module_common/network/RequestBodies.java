/*
 * Wraps a string as a request body with media type text/plain, for sending plain text values.
 */
package www.baijiayun.module_common.network;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodies {

  public static RequestBody createTextBody(String value){
    return RequestBody.create(MediaType.parse("text/plain"),value);
  }

}
