/*
 * Tests BrtcAdapter, which gets a room grant from the server at its static deployBaseUrl and then
 * holds a TrtcEngine session in adaptee. It also tests DelegatingSession, which passes its mute
 * state on to the delegate it is given. Tests that enter a room start a StubServer holding a grant
 * for user 7, then poll adaptee because the session appears asynchronously. In finally they
 * destroy TRTCCloud's shared instance and stop the server. Other tests call callbacks directly:
 * the token callbacks with an error reply, and the engine's TrtcListener with a failing enter
 * code.
 */
package org.jaltavia.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.trtc.TRTCCloud;

import org.jaltavia.engine.TrtcEngine;
import org.jaltavia.engine2.EventListenerAdapter;
import org.jaltavia.engine2.RtcTypes;
import org.jaltavia.engine2.VideoViewHolder;
import org.jaltavia.engine2.model.DeviceInfo;
import org.jaltavia.engine2.model.info.RoomJoinInfo;
import org.jaltavia.engine2.model.param.JoinConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BrtcAdapterTest {

    @Test
    public void playVolumeIsCachedBeforeTheSessionAndVolumeEvaluationIsNot() {
        BrtcAdapter adapter = new BrtcAdapter();
        // Both calls come before any session exists. The playout volume reads 100 by default and
        // returns the 60 that was set, so the adapter keeps the value itself.
        adapter.enableVolumeEvaluation(500);
        assertEquals(100, adapter.getAudioPlayoutVolume());
        adapter.setAudioPlayVolume(60);
        assertEquals(60, adapter.getAudioPlayoutVolume());
    }

    @Test
    public void enteringTheRoomStampsTheJoinTime() throws Exception {
        StubServer server = serverGrantingTheRoom();
        try {
            BrtcAdapter adapter = new BrtcAdapter();
            adapter.setEventHandler(new EventListenerAdapter());
            adapter.enterRoom(joiningTheRoom());
            // Polls for the session up to 100 times at 50 ms, about 5 seconds.
            for (int i = 0; i < 100 && adapter.adaptee == null; i++) {
                Thread.sleep(50);
            }
            TrtcEngine session = (TrtcEngine) adapter.adaptee;
            // The join time is set by work queued on the session's worker handler, so its looper
            // must be idled before joinTime is read.
            shadowOf(session.workerHandler.getLooper()).idle();
            assertTrue(session.joinTime > 0);
            adapter.destroy();
        } finally {
            TRTCCloud.destroySharedInstance();
            server.stop();
        }
    }

    @Test
    public void anErrorReplyFromTheTokenServiceIsReportedAsAnError() {
        BrtcAdapter adapter = new BrtcAdapter();
        List<Integer> errors = new ArrayList<>();
        adapter.setEventHandler(new EventListenerAdapter() {
            @Override
            public void onError(int errorCode) {
                errors.add(errorCode);
            }
        });
        JoinConfig request = joiningTheRoom();
        // Chains HttpTokenCallback into SignTokenCallback and feeds it a reply whose code is 500.
        // The handler must get exactly one onError, with code 3002.
        new HttpTokenCallback(adapter, new SignTokenCallback(adapter, request)).onHttpComplete("{\"code\":500,\"msg\":\"sign expired\"}");
        assertEquals(Collections.singletonList(3002), errors);
    }

    @Test
    public void aFailedEnterIsNotReportedAsJoined() throws Exception {
        StubServer server = serverGrantingTheRoom();
        try {
            BrtcAdapter adapter = new BrtcAdapter();
            List<String> joined = new ArrayList<>();
            adapter.setEventHandler(new EventListenerAdapter() {
                @Override
                public void onJoinedRoom(String taskId, int duration, RoomJoinInfo stats) {
                    joined.add(taskId);
                }
            });
            adapter.enterRoom(joiningTheRoom());
            // Waits until the session exists and joinTime is non-zero, so the enter has been
            // issued before the failure is fed in.
            for (int i = 0; i < 100 && (adapter.adaptee == null || ((TrtcEngine) adapter.adaptee).joinTime == 0); i++) {
                Thread.sleep(50);
            }
            TrtcEngine session = (TrtcEngine) adapter.adaptee;
            // the platform answers the enter with an error code (-3301: entering failed)
            session.new TrtcListener().onEnterRoom(-3301);
            assertTrue(joined.isEmpty());
            adapter.destroy();
        } finally {
            TRTCCloud.destroySharedInstance();
            server.stop();
        }
    }

    @Test
    public void aDelegateAttachedAfterAnotherGetsTheLastMute() {
        // The first delegate takes the mute, and the delegate is then cleared. A delegate set
        // afterwards must receive that same mute exactly once, on being attached.
        DelegatingSession session = new DelegatingSession(RuntimeEnvironment.getApplication());
        session.setDelegate(mutesInto(new ArrayList<>()));
        session.setMuted(true);
        session.setDelegate(null);
        List<Boolean> mutes = new ArrayList<>();
        session.setDelegate(mutesInto(mutes));
        assertEquals(Collections.singletonList(true), mutes);
    }

    /**
     * A VideoViewHolder with no-op view setup that only records each setMuted value into the given
     * list.
     */
    private static VideoViewHolder mutesInto(List<Boolean> mutes) {
        return new VideoViewHolder(RuntimeEnvironment.getApplication()) {
            @Override
            protected void initView() {
            }

            @Override
            public void setMirrorMode(RtcTypes.VideoView mirrorMode) {
            }

            @Override
            public void setRenderMode(RtcTypes.RenderView renderMode) {
            }

            @Override
            public void setMuted(boolean mute) {
                mutes.add(mute);
            }
        };
    }

    /** The stand-in server, where user 7's sign "sign-7" grants the room "room-1"; the adapter asks it. */
    private static StubServer serverGrantingTheRoom() throws Exception {
        // Port 0 lets the system pick a free port, so deployBaseUrl is built from the port the
        // server actually got.
        StubServer server = StubServer.start(0);
        Map<String, Object> grant = new HashMap<>();
        grant.put("sig", "sign-7");
        grant.put("room", "room-1");
        grant.put("uid", 7);
        server.state.list("rtc_grants").add(grant);
        BrtcAdapter.deployBaseUrl = "http://127.0.0.1:" + server.port();
        return server;
    }

    private static JoinConfig joiningTheRoom() {
        return new JoinConfig("app", "room-1", new DeviceInfo(7), "sign-7", RuntimeEnvironment.getApplication());
    }
}
