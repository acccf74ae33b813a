package org.jaltavia.engine2.model.param;

/**
 * Audio encoding quality as a bitrate in kbps: 16 or less is speech, up to 48 default, more is
 * music.
 */
public class AudioQualityConfig {
    /**
     * Unset, it is 0, which falls in the speech range.
     */
    public int quality;
}
