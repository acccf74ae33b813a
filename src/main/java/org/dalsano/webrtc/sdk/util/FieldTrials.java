/*
 * String constants for field trial settings: each trial name ends in a slash, so appending
 * enabledPrefix or disabledPrefix gives the WebRTC name/value form, such as
 * WebRTC-MediaTekH264/Enabled/.
 */
package org.dalsano.webrtc.sdk.util;

public class FieldTrials {

    public static final String enabledPrefix = "Enabled/";
    public static final String disabledPrefix = "Disabled/";
    public static final String mediaTekH264Trial = "WebRTC-MediaTekH264/";
    public static final String spsPpsIdrIsH264KeyframeTrial = "WebRTC-SpsPpsIdrIsH264Keyframe/";
    public static final String degradationPreferenceTrial = "Vloud-DegradationPreference/";
    public static final String opusEncodeRedundancyTrial = "Vloud-OpusEncodeRedundancy/";

    public static final String version = "1.0.0";
}
