/*
 * Stand-in for the RTC engine SDK's io.agora.rtc.Constants (the SDK is not served): the error
 * codes and connection states the app's code and the stand-in engine use.
 */
package io.agora.rtc;

public class Constants {
    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_NOT_READY = 3;

    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
}
