/*
 * The setters and change callbacks update fields describing the source, and each report snapshots
 * those fields plus the player's current position into a fresh map sent to every listener. Nothing
 * is built when no listener is registered. release clears the listeners and the player reference,
 * so later events produce no report.
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.os.Bundle;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.listeners.OnPlayerReportListener;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns what happens to a player (start, pause, end, seek, CDN and definition changes) into play
 * reports for the report listeners, each with the video, source and position it concerns.
 */
class PlayerReporter {
    boolean isOnlineVideo = true;
    /**
     * Copy-on-write lets listeners be added while a report is iterating without a
     * ConcurrentModificationException.
     */
    private final List<OnPlayerReportListener> listeners = new CopyOnWriteArrayList<>();
    private IPlayer player;
    private Context context;
    private String videoUri;
    private String cdn;
    private long videoId;
    private int definition = VideoDefinition.UNKNOWN.getType();
    private long fileSize;
    private String userName = "";
    private String userIdentity = "";

    void setPlayer(IPlayer player) {
        this.player = player;
    }

    void setContext(Context context) {
        // Keeps only the application context, so the reporter does not hold an Activity; a null
        // context throws here.
        this.context = context.getApplicationContext();
    }

    void setUserInfo(String userName, String userIdentity) {
        this.userName = userName;
        this.userIdentity = userIdentity;
    }

    void addReportListener(OnPlayerReportListener listener) {
        listeners.add(listener);
    }

    void setVideoSource(String videoUri, VideoItem videoItem, VideoDefinition definition, String cdn, long fileSize) {
        this.videoUri = videoUri;
        // A null item is reported as video id 0, and a null definition as the unknown type.
        this.videoId = videoItem == null ? 0 : videoItem.videoId;
        this.definition = definition == null ? VideoDefinition.UNKNOWN.getType() : definition.getType();
        this.cdn = cdn;
        this.fileSize = fileSize;
        // Every source set here counts as online; the field is package-visible, so other code in
        // the package can change it directly.
        this.isOnlineVideo = true;
    }

    void onStatusChange(PlayerStatus status) {
        // Only started, paused and completed produce reports; every other status is ignored.
        switch (status) {
            case STATE_STARTED:
                report("play");
                break;
            case STATE_PAUSED:
                report("pause");
                break;
            case STATE_PLAYBACK_COMPLETED:
                report("end");
                break;
            default:
                break;
        }
    }

    void onEvent(int eventCode, Bundle bundle) {
        // The same error range as in PlayCounter: -88000 through -88999.
        if (eventCode <= -88000 && eventCode > -89000) {
            report("error");
        }
    }

    void onSwitchCDN(String videoUri, String cdn) {
        // The new URI and CDN are stored before reporting, so the switch_cdn report already
        // carries the new source.
        this.videoUri = videoUri;
        this.cdn = cdn;
        report("switch_cdn");
    }

    void onChangeDefinition(int definition, long fileSize) {
        // Likewise stored first, so the change_definition report shows the new definition and file
        // size.
        this.definition = definition;
        this.fileSize = fileSize;
        report("change_definition");
    }

    void onSeekStart() {
        report("seek");
    }

    void release() {
        listeners.clear();
        player = null;
        context = null;
    }

    private void report(String event) {
        // Returns early so no map is built and the player is not queried when nobody listens.
        if (listeners.isEmpty()) {
            return;
        }
        // A new map per report, so a kept map is not changed by later reports; all listeners of
        // one report share this same map.
        Map<String, String> report = new HashMap<>();
        report.put("event", event);
        report.put("video_id", String.valueOf(videoId));
        report.put("url", videoUri);
        report.put("cdn", cdn);
        report.put("definition", String.valueOf(definition));
        report.put("file_size", String.valueOf(fileSize));
        report.put("is_online", isOnlineVideo ? "1" : "0");
        // The position is divided by 1000 into whole seconds, so 65432 becomes 65; without a
        // player 0 is sent.
        report.put("position", String.valueOf(player == null ? 0 : player.getCurrentPosition() / 1000));
        report.put("user_name", userName);
        // The identity goes out under the user_number key.
        report.put("user_number", userIdentity);
        for (OnPlayerReportListener listener : listeners) {
            listener.onReport(report);
        }
    }
}
