/*
 * Joins path-based playback and recording control with a destroy call that ends the service.
 */
package www.baijiayun.module_common.audioplayer;

public interface AudioService extends AudioPlayer.PlayerControl, AudioRecorder.RecorderControl {
    void destroy();
}
