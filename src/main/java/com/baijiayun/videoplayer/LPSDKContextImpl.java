/*
 * Supplies the playback room context: it holds the Android context and the signal engine, builds a
 * RoomBroadcastModule in the constructor, and lazily creates placeholder user records and one
 * RoomServerImpl on first request. The getChatServer and getRoomServer getters share that single
 * server, so both see the same signal streams. onDestroy tears down the module and drops the
 * context; getGlobalVM builds a new module if it is called afterwards.
 */
package com.baijiayun.videoplayer;

import android.content.Context;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.mockserver.ChatServer;
import com.baijiayun.playback.mockserver.RoomServer;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

public class LPSDKContextImpl implements LPSDKContext {

    private LPUserModel currentUser, teacherUser;
    /**
     * One instance serves both getChatServer and getRoomServer; whichever is called first creates
     * it from saEngine.
     */
    private RoomServerImpl roomServer;
    private OnLiveRoomListener roomListener;
    private Context mContext;
    private SAEngine saEngine;
    private RoomBroadcastModule globalVM;

    public LPSDKContextImpl(Context context, SAEngine saEngine) {
        mContext = context;
        this.saEngine = saEngine;
        // Built eagerly with this context; onDestroy sets it to null, after which getGlobalVM
        // creates a fresh one.
        globalVM = new RoomBroadcastModule(this);
        checkDeployType();
    }

    @Override
    public ChatServer getChatServer() {
        if (roomServer == null) {
            roomServer = new RoomServerImpl(saEngine);
        }
        return roomServer;
    }

    private void checkDeployType() {
        switch (BJYPlayerSDK.DEPLOY_TYPE) {
            case Test:
                // the built prefix is not used
                "test-".concat("www");
                break;
            default:
                break;
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public LPUserModel getCurrentUser() {
        if (currentUser == null) {//构造假用户
            currentUser = new LPUserModel();
            currentUser.endType = PBConstants.LPEndType.Android;
            currentUser.type = PBConstants.LPUserType.Assistant;
            // Integer.MIN_VALUE gives the id "-2147483648", one below the teacher id "-2147483647"
            // made from -Integer.MAX_VALUE, so the two placeholder users never share an id.
            currentUser.userId = String.valueOf(Integer.MIN_VALUE);
            currentUser.status = PBConstants.LPUserState.Invisible;
        }
        return currentUser;
    }

    @Override
    public RoomBroadcastModule getGlobalVM() {
        if (globalVM == null) {
            globalVM = new RoomBroadcastModule(this);
        }
        return globalVM;
    }

    @Override
    public OnLiveRoomListener getRoomListener() {
        return roomListener;
    }

    @Override
    public RoomServer getRoomServer() {
        if (roomServer == null) {
            roomServer = new RoomServerImpl(saEngine);
        }
        return roomServer;
    }

    @Override
    public LPUserModel getTeacherUser() {
        if (teacherUser == null) {//构造假老师
            teacherUser = new LPUserModel();
            teacherUser.endType = PBConstants.LPEndType.Android;
            teacherUser.type = PBConstants.LPUserType.Teacher;
            teacherUser.name = "老师";
            teacherUser.userId = String.valueOf(-Integer.MAX_VALUE);
            teacherUser.status = PBConstants.LPUserState.Online;
        }
        return teacherUser;
    }

    @Override
    public String getVersion() {
        return "2.4.2";
    }

    @Override
    public boolean isTeacherOrAssistant() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (globalVM != null) {
            globalVM.onDestroy();
            globalVM = null;
        }
        // Once cleared, getContext returns null for the rest of this object's life, since only the
        // constructor sets mContext.
        mContext = null;
    }

    @Override
    public void setRoomListener(OnLiveRoomListener roomListener) {
        this.roomListener = roomListener;
    }
}
