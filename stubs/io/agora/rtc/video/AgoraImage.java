/*
 * Stand-in for the RTC engine SDK's watermark image (the SDK is not served): the app only hands it
 * to the engine.
 */
package io.agora.rtc.video;

public class AgoraImage {
}
