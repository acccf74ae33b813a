/*
 * Stand-in for the RTC engine SDK's LiveTranscoding (the SDK is not served): the app only hands it
 * to the engine.
 */
package io.agora.rtc.live;

public class LiveTranscoding {
}
