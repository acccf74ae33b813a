/*
 * Receives callbacks from the BRTC RtcEngineManager, tracks remote users as BRTCPeer objects keyed
 * by their integer uid, and turns join, publish, unpublish, first-frame and statistics events into
 * calls on a BJYRtcEventObserver and on the BRTCAdapter. Peers are created lazily by whichever of
 * onUserJoined, onUserAudioAvailable or onUserVideoAvailable first sees a uid, and each peer's
 * fired flag stops onPublishResult repeating for that peer. setRtcEngineObserver and
 * setLocalUserId need to run before events arrive: events meeting a null observer are dropped, and
 * the local first-frame callbacks dereference the local peer. onLeaveRoom clears every peer and
 * destroys the engine singleton.
 */
package com.baijiayun.bjyrtcengine.EventHandler;

import android.util.Log;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.BRTCAdapter;
import com.baijiayun.bjyrtcengine.Defines.BRTCPeer;
import com.baijiayun.bjyrtcsdk.Common.Enums;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.engine2.RtcEngineManager;
import org.jaltavia.engine2.EventListenerAdapter;
import org.jaltavia.engine2.model.info.StatisticsInfo;
import org.jaltavia.engine2.model.info.RoomJoinInfo;
import org.jaltavia.engine2.model.info.VolumeInfo;
import org.jaltavia.engine2.RtcTypes.RoomInfo;

public class BRTCSdkEventHandler extends EventListenerAdapter {

    //回调上报
    private BJYRtcEventObserver mRtcEventObserver = null;
    private static final String TAG = "bjyrtc-BRTCEventHandler";
    private BRTCAdapter mBRTCAdapter = null;
    /**
     * Keyed by the raw BRTC integer uid, never by the converted BJY uid string.
     */
    private ConcurrentHashMap<Integer, BRTCPeer> mAllPeers = new ConcurrentHashMap<>();
    /**
     * Created only by setLocalUserId; the first-local-audio and first-local-video callbacks share
     * its single fired flag.
     */
    private BRTCPeer mLocalUserPeer;
    private boolean isJoined = false;
    private RtcEngineManager mBRTCEngine;

    public BRTCSdkEventHandler(BRTCAdapter mAdapter) {
        this.mBRTCAdapter = mAdapter;
        // Held so that onLeaveRoom can destroy the engine singleton once and then null this field.
        mBRTCEngine = RtcEngineManager.getInstance();
    }

    @Override
    public void firstRemoteAudioFrameDecoded(int uid) {
        super.firstRemoteAudioFrameDecoded(uid);
    }

    @Override
    public void firstRemoteVideoFrameDecoded(int uid, int width, int height) {
        super.firstRemoteVideoFrameDecoded(uid, width, height);
    }

    public boolean getJoinRoomState() {
        return isJoined;
    }

    @Override
    public void onConnectionChangedToState(int state) {
        super.onConnectionChangedToState(state);
    }

    @Override
    public void onError(int errorCode) {
        super.onError(errorCode);
        Log.i(TAG, "onError: " + errorCode);
    }

    @Override
    public void onEvicted(String roomId, int reason) {
        super.onEvicted(roomId, reason);
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid) {
        super.onFirstRemoteAudioFrame(uid);
    }

    @Override
    public void onFirstVideoFrameRendered(int uid, int width, int height) {
        super.onFirstVideoFrameRendered(uid, width, height);
        // Both the session type and the BJY uid are derived from the raw uid; the observer
        // receives the converted uid.
        int sessionType = Enums.UserIdToSessionIntegar(uid);
        String bjyUid = Enums.convertBRTCUidToBJYUid(uid);
        if (mBRTCAdapter != null) {
            // Freeze checking is keyed by the raw BRTC uid, as the remote stats are.
            mBRTCAdapter.EnableCheckFreezed(true, String.valueOf(uid));
        }

        // A first frame that arrives before setRtcEngineObserver is not reported.
        if (mRtcEventObserver != null) {
            mRtcEventObserver.onFirstFrameAvailable(bjyUid, sessionType);
        }
    }

    @Override
    public void onJoinedRoom(String roomId, int elapsed, RoomJoinInfo roomJoinInfo) {
        // isJoined becomes true only when an observer is present to receive result code 0, so a
        // join completed before setRtcEngineObserver leaves getJoinRoomState false.
        if (mRtcEventObserver != null) {
            Log.i(TAG, "roomId: " + roomId);
            mRtcEventObserver.onJoinRoomResult(0);
            isJoined = true;
        }
    }

    @Override
    public void onLeaveRoom(RoomInfo roomDetailInfo) {
        if (mAllPeers != null) {
            mAllPeers.clear();
        }
        // Nulling the field after destroy means a repeated onLeaveRoom skips the destroy; nothing
        // in this class sets the field again.
        if (mBRTCEngine != null) {
            RtcEngineManager.destroy();
            mBRTCEngine = null;
        }
        isJoined = false;
    }

    @Override
    public void onRoomClosed(String roomId) {
        super.onRoomClosed(roomId);
    }

    @Override
    public void onSendFirstLocalAudioFrame(int code) {
        Log.d(TAG, "onSendFirstLocalAudioFrame Success!");

        // Whichever first local frame, audio or video, arrives first reports the publish as a
        // camera-master session and sets the shared flag so the other is suppressed;
        // mLocalUserPeer must already be set here or this throws.
        if (mRtcEventObserver != null  && !mLocalUserPeer.hasFiredPublishResult()) {
            mLocalUserPeer.setHasFiredPublishResult(true);
            int sessionTypeInt = Enums.SessionTypeToInteger(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER);
            mRtcEventObserver.onPublishResult(sessionTypeInt, String.valueOf(mLocalUserPeer.getUid()));
        }
    }

    @Override
    public void onSendFirstLocalVideoFrame(int code) {
        Log.d(TAG, "onSendFirstLocalVideoFrame:" + "Code is ["  + code + "]");
        if (mRtcEventObserver != null && !mLocalUserPeer.hasFiredPublishResult()) {
            mLocalUserPeer.setHasFiredPublishResult(true);
            int sessionTypeInt = Enums.SessionTypeToInteger(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER);
            mRtcEventObserver.onPublishResult(sessionTypeInt, String.valueOf(mLocalUserPeer.getUid()));
        }
    }

    /**
     * 码率统计回调
     */
    @Override
    public void onStatistics(StatisticsInfo statisticsInfo) {
        // Remote streams are processed before local ones, each list once per statistics callback.
        ArrayList<StatisticsInfo.LocalStatistics> localStreamList = statisticsInfo.localArray;
        ArrayList<StatisticsInfo.RemoteStatistics> remoteStreamList = statisticsInfo.remoteArray;
        for (StatisticsInfo.RemoteStatistics remoteStream : remoteStreamList) {
            String brtcuid = remoteStream.userId;
            // remoteStream.userId must be a decimal string; anything else makes Integer.valueOf throw
            // and ends the whole stats pass.
            BRTCPeer peer = mAllPeers.get(Integer.valueOf(brtcuid));
            BJYRtcEventObserver.RemoteStreamStats remoteStreamStats = new BJYRtcEventObserver.RemoteStreamStats();
            remoteStreamStats.uid = brtcuid;
            remoteStreamStats.fps = remoteStream.frameRate;
            remoteStreamStats.height = remoteStream.height;
            remoteStreamStats.receivedVideoBitrate = remoteStream.videoBitrate;
            remoteStreamStats.receivedAudioBitrate = remoteStream.audioBitrate;
            remoteStreamStats.width = remoteStream.width;
            // Every remote stream is labelled camera-master here, whatever session type its uid
            // maps to.
            remoteStreamStats.sessType = Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER;
            remoteStreamStats.receivedVideoLostRate = remoteStream.finalLoss;
            // The observer gets stats even for uids with no tracked peer; the adapter push below
            // needs the peer's attach flags and is skipped for them.
            if (mRtcEventObserver != null) {
                mRtcEventObserver.onRemoteStreamStats(brtcuid, remoteStreamStats);
            }
            // peer用于上报音视频的attach状态
            if (mBRTCAdapter != null && peer != null) {
                mBRTCAdapter.pushRemoteStreamStats(brtcuid, remoteStreamStats, peer.isVideoAttach(), peer.isAudioAttach());
            }
        }
        for (StatisticsInfo.LocalStatistics localStream : localStreamList) {
            BJYRtcEventObserver.LocalStreamStats localStreamStats = new BJYRtcEventObserver.LocalStreamStats();
            localStreamStats.audioBitrateSent = localStream.audioBitrate;
            localStreamStats.videoBitrateSent = localStream.videoBitrate;
            localStreamStats.fpsSent = localStream.frameRate;
            localStreamStats.width = localStream.width;
            localStreamStats.height = localStream.height;
            localStreamStats.sessionType = Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER;
            // The room-wide uplink loss fills both the sent video packet loss and the upload loss,
            // and is repeated for each local stream in the list.
            localStreamStats.videoPacketsLostRateSent = statisticsInfo.upLoss;
            localStreamStats.uploadLossRate = statisticsInfo.upLoss;
            localStreamStats.downloadLossRate = statisticsInfo.downLoss;
            // The adapter receives the local stats before the observer does.
            if (mBRTCAdapter != null) {
                mBRTCAdapter.pushLocalStreamStats(localStreamStats);
            }
            if (mRtcEventObserver != null) {
                mRtcEventObserver.onLocalStreamStats(localStreamStats);
            }
        }
    }

    @Override
    public void onTokenExpire(String roomInfo) {
        super.onTokenExpire(roomInfo);
    }

    @Override
    public void onTokenPrivilegeWillExpire(String roomInfo, int expireIn) {
        super.onTokenPrivilegeWillExpire(roomInfo, expireIn);
        Log.d(TAG, "房间 " + roomInfo + " 的token还有 " + expireIn + " 秒到期");
    }

    @Override
    public void onUserAudioAvailable(int brtcUId, boolean isAvailable) {
        // allpeers里没有这个peer时新建一个
        BRTCPeer peer;

        // Get-or-create keeps audio and video flags on one peer per uid whichever availability
        // callback comes first; this path never reports a publish.
        if (mAllPeers.containsKey(brtcUId)) {
            peer = mAllPeers.get(brtcUId);
        } else {
            peer = new BRTCPeer((brtcUId));
            mAllPeers.put(brtcUId, peer);
        }
        if (peer != null) {
            peer.setAudioAttach(isAvailable);
        }

    }

    @Override
    public void onUserJoined(String roomId, int uid) {
        super.onUserJoined(roomId, uid);
        Log.i(TAG, "onUserJoined: " + roomId);
        BRTCPeer peer;
        // Only a uid not yet in the map is added and reported, so a repeat join, or a join after
        // an availability callback already made the peer, sends nothing. This report does not set
        // the peer's fired flag, so a later onUserVideoAvailable(uid, true) reports the publish
        // again.
        if (mAllPeers != null && !mAllPeers.containsKey(uid)) {
            peer = new BRTCPeer(Integer.valueOf(uid));
            mAllPeers.put(Integer.valueOf(uid), peer);
            Log.i(TAG, "Current peers count:" + mAllPeers.size());
            if (mRtcEventObserver != null) {
                String bjyuid = Enums.convertBRTCUidToBJYUid(uid);
                int sessType = Enums.UserIdToSessionIntegar(uid);
                Log.d(TAG, "[callback] onPublishResult" + ", uid=" + bjyuid + ", type=" + sessType);
                mRtcEventObserver.onPublishResult(sessType, bjyuid);
            }
        }
    }

    @Override
    public void onUserLeave(String roomId, int uid, RoomInfo roomDetailInfo) {
        String bjyUid = Enums.convertBRTCUidToBJYUid(uid);
        int sessionType = Enums.UserIdToSessionIntegar(uid);
        // Only session type 0 is removed and reported here; peers of other types stay in the map
        // until a video-unavailable callback or onLeaveRoom.
        if (mRtcEventObserver != null && sessionType == 0) {
            mAllPeers.remove(uid);
            mRtcEventObserver.onUnpublishResult(sessionType, bjyUid);
        }
    }

    @Override
    public void onUserSubStreamAvailable(int uid, boolean isAvailable) {
        super.onUserSubStreamAvailable(uid, isAvailable);
    }

    /**
     * 流的回调
     *
     * @param uid
     * @param isAvailable
     */
    @Override
    public void onUserVideoAvailable(int uid, boolean isAvailable) {
        int mType = Enums.UserIdToSessionIntegar(uid);
        String bjyuid = Enums.convertBRTCUidToBJYUid(uid);
        //首先看下allpeers里面有没有这个peer
        // 如果有直接填充，如果没有则是新建
        BRTCPeer peer;
        if(mAllPeers.containsKey(uid)){
             peer = mAllPeers.get(uid);
        }else {
            peer = new BRTCPeer((uid));
            mAllPeers.put(uid,peer);
        }
        if (peer != null) {
            peer.setVideoAttach(isAvailable);
        }
        // 视频不可用时关闭卡顿检测
        Log.d(TAG, "Current peers count is :[" + mAllPeers.size() + "]");
        // Freeze checking is only turned off here; onFirstVideoFrameRendered is what turns it on.
        if (!isAvailable) {
            if (mBRTCAdapter != null) {
                mBRTCAdapter.EnableCheckFreezed(isAvailable, String.valueOf(uid));
            }
        }
        Log.d(TAG, "onUserVideoAvailable: " + "The userId is:[" + bjyuid + "] " + "Session Type is : [" + mType + "]" + " isPublish :[" + isAvailable + "]");
        // With no observer set, the peer keeps videoAttach false but is neither removed nor
        // reported.
        if (mRtcEventObserver != null) {
            // The flag is set before the callbacks; onPublishResult gets the converted uid while
            // onRemoteVideoAvailable gets the raw uid as a string.
            if (isAvailable && !peer.hasFiredPublishResult()) {
                Log.d(TAG, "[callback] onPublishResult : " + "The userId is:[" + bjyuid + "] " + "Session Type is : [" + mType);
                peer.setHasFiredPublishResult(true);
                mRtcEventObserver.onPublishResult(mType, bjyuid);
                mRtcEventObserver.onRemoteVideoAvailable(String.valueOf(uid),mType);
            } else if(!isAvailable){
                // 先移除peer
                mAllPeers.remove(uid);
                // 类型为0时不上报，重新放入一个新的peer
                if (mType != 0) {
                    Log.d(TAG, "[callback] onUnPublishResult : " + "The userId is:[" + bjyuid + "] " + "Session Type is : [" + mType);
                    mRtcEventObserver.onUnpublishResult(mType, bjyuid);
                } else  {
                    // Either way the old peer, with its fired flag and audio attach state, is
                    // discarded; a type 0 uid stays tracked as a fresh BRTCPeer, other types are
                    // re-created by the next availability callback.
                    mAllPeers.put(uid,new BRTCPeer(uid));
                }

            }
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<VolumeInfo> volumeInfoList, int currentVolume) {
        super.onUserVoiceVolume(volumeInfoList, currentVolume);
    }

    /**
     * Integer.valueOf requires a decimal string; each call replaces the local peer, dropping the
     * fired flag set on the previous one.
     */
    public void setLocalUserId(String localUid) {
        mLocalUserPeer = new BRTCPeer(Integer.valueOf(localUid));
    }

    /**
     * Until this is set, join results, first frames, publish changes and observer stats are
     * discarded rather than queued.
     */
    public void setRtcEngineObserver(BJYRtcEventObserver observer) {
        mRtcEventObserver = observer;
    }
}
