/*
 * Declares the room-wide context that playback code shares. It exposes a settable room listener,
 * the room and chat servers, a broadcast module, the current and teacher users, the Android
 * Context and a version string, and onDestroy for teardown.
 */
package com.baijiayun.playback.context;

import android.content.Context;

import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.mockserver.ChatServer;
import com.baijiayun.playback.mockserver.RoomServer;
import com.baijiayun.videoplayer.RoomBroadcastModule;

public interface LPSDKContext {
    void setRoomListener(OnLiveRoomListener roomListener);

    OnLiveRoomListener getRoomListener();

    RoomServer getRoomServer();

    RoomBroadcastModule getGlobalVM();

    ChatServer getChatServer();

    LPUserModel getCurrentUser();

    Context getContext();

    LPUserModel getTeacherUser();

    boolean isTeacherOrAssistant();

    String getVersion();

    void onDestroy();
}
