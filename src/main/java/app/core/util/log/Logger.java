package app.core.util.log;

import android.util.Log;

/**
 * Logs to logcat under the simple name of the class it was made for.
 */
public class Logger {

    private final String tag;

    public Logger(Class<?> owner) {
        this.tag = owner.getSimpleName();
    }

    public void error(Throwable throwable) {
        // String.valueOf gives "null" for a throwable without a message; the stack trace is still
        // logged.
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
