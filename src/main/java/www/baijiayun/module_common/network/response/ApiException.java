/*
 * Carries a numeric error code with two texts: originMessage, from the server or the cause, and
 * message, a user-facing text set by ExceptionHandler.
 */
package www.baijiayun.module_common.network.response;

import com.baijiayun.basic.bean.Result;
import com.nj.baijiayun.logger.log.Logger;

/**
 * 异常处理
 */
public class ApiException extends RuntimeException {
    private int errorCode ;
    public String originMessage;
    public String message;

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        // Code 201 always shows the original text, even when a user message is set; otherwise the
        // user message wins and the original is logged.
        if (message == null || errorCode == 201) {
          return originMessage;
        }
        Logger.logError(originMessage);
        return message;

    }

  public ApiException(int errorCode, String detailMessage) {
    super(detailMessage);
    this.errorCode = errorCode;
    originMessage = detailMessage;
  }

  public ApiException(Result result) {
    errorCode = result.getStatus();
    originMessage = result.getMsg();
  }
}
