/*
 * Gives empty bodies for every client and room callback, so a listener can extend it and override
 * only the events it needs. No state is kept and no method calls another, so an override never
 * changes the other events, and calling super from an override does nothing. The class is not
 * abstract, so a plain instance works as a listener that ignores every event.
 */
package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.sdk.bean.Presence;
import org.dalsano.webrtc.sdk.bean.PeerInfo;
import org.dalsano.webrtc.sdk.bean.RoomState;
import org.dalsano.webrtc.sdk.bean.UpdateUserInfo;

public class VloudClientObserver implements VloudClientImp.ClientCallback, VloudClientImp.RoomCallback {
    /**
     * Connection events carry no arguments, so an override that needs the client or room must keep
     * that reference itself.
     */
    @Override
    public void onConnected() {

    }

    @Override
    public void onReconnecting() {

    }

    @Override
    public void onReconnected() {

    }

    @Override
    public void onRoomJoined(String roomId) {

    }

    @Override
    public void onRoomLeft(String roomId) {

    }

    @Override
    public void onRoomRejoined(String roomId) {

    }

    @Override
    public void onRoomReset(String roomId) {

    }

    @Override
    public void onPresenceOffline(Presence presence, String s) {

    }

    @Override
    public void onPresenceJoined(Presence presence, String s) {

    }

    @Override
    public void onPresenceLeft(Presence presence, String s) {

    }

    /**
     * The code and message reach an override exactly as the caller passed them; nothing here
     * checks or changes them.
     */
    @Override
    public void onConnectFailed(int code, String message) {

    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onWarning(int code, String message) {

    }

    /**
     * The expire time is handed on as a plain int; this class does no timing of its own.
     */
    @Override
    public void onTokenWillExpire(String roomId, int tokenExpireTime) {

    }

    @Override
    public void onTokenExpire(String roomId) {

    }

    @Override
    public void onDisConnect() {

    }

    @Override
    public void onRoomClosed(String roomId) {

    }

    @Override
    @Deprecated
    public void onUserList(String roomId, VloudUser[] users, int count, int total, int next) {

    }

    @Override
    public void onRoomStateChanged(String roomId, RoomState roomState) {

    }

    @Override
    public void onUserJoined(String roomId, VloudUser user) {

    }

    @Override
    public void onUserLeft(String roomId, VloudUser user) {

    }

    @Override
    public void onUserInfoUpdated(String roomId, VloudUser user, UpdateUserInfo info) {

    }

    @Override
    @Deprecated
    public void onUserAttributeChanged(String s, VloudUser vloudUser, String s1) {

    }

    /**
     * Unlike onUserInfoUpdated, this event carries no UpdateUserInfo, so an override sees only the
     * user and not the changed fields.
     */
    @Override
    public void onUserUpdated(String roomId, VloudUser user) {

    }

    @Override
    public void onUserReconnected(String roomId, String userId) {

    }

    @Override
    public void onPeerLeft(String roomId, PeerInfo user) {

    }

    @Override
    public void onPeerJoined(String roomId, PeerInfo user) {

    }

    /**
     * Stream add and remove events carry a StreamInfo, not a VloudStream, unlike the local stream
     * events below.
     */
    @Override
    public void onStreamAdded(String roomId, VloudClientImp.StreamInfo stream) {

    }

    @Override
    public void onStreamRemoved(String roomId, VloudClientImp.StreamInfo stream) {

    }

    @Override
    public void onRoomEvent(String roomId, VloudClientImp.RoomEvent event) {

    }

    @Override
    public void onDeviceEvent(String roomId, VloudClientImp.DeviceEvent event) {

    }

    /**
     * Deprecated like the other two; its six arguments arrive as loose values with no wrapping
     * object.
     */
    @Override
    @Deprecated
    public void onRemoteStreamPublished(String s, String s1, String s2, boolean enabled, boolean isScreen, boolean isInsert) {

    }

    /**
     * Local stream events carry no room id, only the VloudStream itself.
     */
    @Override
    public void onLocalStreamAdded(VloudStream stream) {

    }

    @Override
    public void onLocalStreamRemoved(VloudStream stream) {

    }

    @Override
    public void onLocalStreamUpdated(VloudStream stream) {

    }

    @Override
    public void onRoomMessage(String roomId, VloudClientImp.RoomMessage message) {

    }

    @Override
    public void onPresenceAdded(Presence presence, String s) {

    }

    /**
     * The list event delivers an array, so an override must cope with any length, an empty one
     * included.
     */
    @Override
    public void onPresenceList(Presence[] presences, String s) {

    }

    @Override
    public void onPresenceRemoved(Presence presence, String s) {

    }

    @Override
    public void onPresenceUpdated(Presence presence, String s) {

    }

    @Override
    public void onPresenceOnline(Presence presence, String s) {

    }
}
