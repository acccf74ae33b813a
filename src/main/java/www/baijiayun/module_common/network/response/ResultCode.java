/*
 * 200 is the server's success status; 1000 to 1003 are local error codes assigned by
 * ExceptionHandler.
 */
package www.baijiayun.module_common.network.response;

public interface ResultCode {
  /**
   * 请求成功
   */
  int SUCCESS = 200;
  int NONE = 0;
  int UNKNOWN_ERROR = 1000;
  int PARSE_ERROR = 1001;
  int CONNECT_ERROR = 1002;
  int NETWORK_ERROR = 1003;


}
