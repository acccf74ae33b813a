/*
 * Chooses which downloaded signal files to hand to the SAEngine for a room, then emits the room
 * data. loadSignals stores the room in a field and defers the work to subscription, where
 * emitSignals runs dispatchSignals before emitting. A second loadSignals call made before
 * subscribing therefore replaces the room the first Observable will parse. Local files must
 * already be set on the FileUrl entries.
 */
package com.baijiayun.videoplayer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import android.text.TextUtils;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.signalanalysisengine.SAEngine;


import java.io.File;

public class SignalDataLoader {

    private SAEngine engine;

    private PBRoomData roomData;

    public SignalDataLoader(SAEngine mSAEngine) {
        engine = mSAEngine;
    }

    private void dispatchSignals() {
        // isNewData holds when a download model exists, its version is above 0 or exactly -1, and
        // its video id is at or below the fixed bound; a version of 0 or -2 makes it false.
        PBRoomData.FileUrl targetFileUrl = roomData.signal.all;
        // downloaded videos up to this id keep all signals in the "all" file
        boolean isNewData = roomData.videoDownloadModel != null && (roomData.videoDownloadModel.version > 0
                || roomData.videoDownloadModel.version == -1)
                && roomData.videoDownloadModel.videoId <= 67240300L;

        // Otherwise command becomes the main file, but only when it was downloaded, that is, when
        // it has a localFile.
        if (!isNewData && roomData.signal.command != null
                && roomData.signal.command.localFile != null) {
            targetFileUrl = roomData.signal.command;
        }

        String playbackFeatureTabs = roomData.partnerConfig == null ? "" : roomData.partnerConfig.playbackFeatureTabs;
        // An empty tab list enables everything; for example, "user,chat" enables both the user tab
        // and chat parsing.
        engine.setUserTabEnabled(TextUtils.isEmpty(playbackFeatureTabs) || playbackFeatureTabs.contains("user"));
        // The user file is passed only when it exists, the SDK flag allows it and the user tab is
        // enabled.
        PBRoomData.FileUrl fileUrl = roomData.signal.user != null && BJYPlayerSDK.enablePlaybackUserSignal && engine.isUserTabEnabled() ? roomData.signal.user :
                null;
        File userFile = fileUrl == null ? null : fileUrl.localFile;

        if (!TextUtils.isEmpty(playbackFeatureTabs) && !playbackFeatureTabs.contains("chat")) {
            //不含有聊天信息的话，直接以command文件解析
            engine.parseSignalFiles(targetFileUrl.localFile, userFile, null);
        } else {
            if (roomData.signal.chat != null && !isNewData) {
                SegmentFile[] segmentFiles = new SegmentFile[roomData.signal.chat.length];
                for (int i = 0; i < roomData.signal.chat.length; i++) {
                    // One segment per chat URL, with both offsets left unset as Integer.MIN_VALUE
                    // and the URL kept for a later download.
                    SegmentFile segmentFile = new SegmentFile(Integer.MIN_VALUE, Integer.MIN_VALUE, roomData
                            .signal.chat[i].localFile);
                    segmentFile.url = roomData.signal.chat[i].url;
                    segmentFiles[i] = segmentFile;
                }
                engine.parseSignalFiles(targetFileUrl.localFile, userFile, segmentFiles);
            } else {
                // For new data, or when there is no chat list, a single segment reads chat from
                // the all file and is marked with startOffset -1.
                SegmentFile[] segmentFiles = new SegmentFile[1];
                SegmentFile segmentFile = new SegmentFile();
                segmentFile.localFile = roomData.signal.all.localFile;
                segmentFile.startOffset = -1;
                segmentFiles[0] = segmentFile;
                engine.parseSignalFiles(targetFileUrl.localFile, userFile, segmentFiles);
            }
        }
    }

    public Observable<PBRoomData> loadSignals(PBRoomData roomData) {
        this.roomData = roomData;
        return Observable.create(this::emitSignals);
    }

    private void emitSignals(ObservableEmitter subscriber) throws Exception {
        dispatchSignals();
        subscriber.onNext(this.roomData);
    }
}
