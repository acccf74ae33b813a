/*
 * Stand-in for the native video engine's listener interface: the callbacks the engine stand-in
 * (BJYInternalMediaPlayer) makes on the main thread.
 */
package com.baijiayun.player;

public interface BJYMediaPlayerListener {
    void onPrepared();

    void onDecodeTypeChange(int type);

    void onCatonAnalysis(String info);

    void onErrorReport(int what, int extra);

    void onComplete();

    void onEncodeGifComplete(int result);

    void onBufferingStart();

    void onVideoSizeChanged(int width, int height);

    void onFirstFrame(int time);

    void onBufferingUpdate(int percent, int speed);

    void onRecvAudioData(byte[] data);

    void onDecoderStatusReport(int status, String info);

    void onUpdateDuration(int duration);

    void onUpdatePlayPosition(int timeMilli);

    void onDLNANewVideoUrl(String url);
}
