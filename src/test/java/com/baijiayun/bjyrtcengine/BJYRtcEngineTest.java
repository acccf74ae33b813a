/*
 * Drives BJYRtcEngine, built for the BRTC engine type, against a local StubServer that holds one
 * RTC grant, and checks the results on the shared TRTCCloud instance and through the engine's
 * observer callbacks. setUp starts the server, points BrtcAdapter's static base URL at it,
 * initialises the engine, registers an observer that records join, publish and unpublish results
 * in events, joins room 5001 as uid 42 and settles. Each test then acts on the engine and polls
 * with eventually, because the results arrive from other threads and from tasks posted to the main
 * looper. tearDown destroys the engine manager and the shared cloud so the next test starts with
 * new ones.
 */
package com.baijiayun.bjyrtcengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcsdk.BJYVideoEncConfig;
import com.baijiayun.bjyrtcsdk.VideoBaseProps;
import com.tencent.trtc.TRTCCloud;

import org.jaltavia.adapter.BrtcAdapter;
import org.jaltavia.engine2.RtcEngineManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The room's RTC calls through the project's adapters down to the engine, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BJYRtcEngineTest {
    private StubServer server;
    private BJYRtcEngine engine;
    /**
     * Written by the observer callbacks and read by the tests' lambdas; entries look like "join
     * 0", "publish 42" and "unpublish 42".
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server choose a free port, and port() reads it back for the adapter's
        // base URL below.
        server = StubServer.start(0);
        Map<String, Object> grant = new HashMap<>();
        grant.put("sig", "sign-42");
        grant.put("room", "5001");
        grant.put("uid", 42);
        // The grant's sig, room and uid hold the same values that are passed below as the init
        // token and as the join's roomid and uid.
        server.state.list("rtc_grants").add(grant);
        // A static field, so it changes the token host for any engine in this process, not only
        // the one built next.
        BrtcAdapter.deployBaseUrl = "http://127.0.0.1:" + server.port();

        engine = new BJYRtcEngine(RuntimeEnvironment.getApplication(), BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BRTC);
        Map<String, Object> init = new HashMap<>();
        init.put("token", "sign-42");
        init.put("appId", "app");
        engine.initEngine(init);
        // Registered after initEngine but before joinRoom, so the join result reaches events.
        engine.setRtcEngineObserver(new BJYRtcEventObserver() {
            @Override
            public void onJoinRoomResult(int result) {
                events.add("join " + result);
            }

            @Override
            public void onPublishResult(int sessionType, String uid) {
                events.add("publish " + uid);
            }

            @Override
            public void onUnpublishResult(int sessionType, String uid) {
                events.add("unpublish " + uid);
            }
        });
        Map<String, Object> join = new HashMap<>();
        join.put("roomid", "5001");
        join.put("uid", "42");
        // The uid is passed as the string "42", while the grant stores it as the integer 42.
        engine.joinRoom(join);
        settle();
    }

    @After
    public void tearDown() {
        // Both are process-wide singletons; if they were not destroyed, the next test's engine
        // would inherit this one's room and media state.
        RtcEngineManager.destroy();
        TRTCCloud.destroySharedInstance();
        server.stop();
    }

    /** Waits for the token round trip, then runs what the engine's threads and callbacks posted. */
    private void settle() throws InterruptedException {
        // Polls up to 100 times at 50 ms each, about five seconds, and stops early once the cloud
        // reports being in the room. Each round runs the tasks queued on the main looper. If the
        // room is never entered, the method simply returns, and the caller's later assertions fail
        // instead.
        for (int i = 0; i < 100 && !cloud().isInRoom(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 100 ms and one more drain pick up tasks posted after the room was entered.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to a minute) until the engine's threads have made the condition true. */
    private static boolean eventually(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is 60 s from now. The condition is evaluated once more after the loop, so
        // the result reflects the state when the deadline passed.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    private TRTCCloud cloud() {
        // Each call returns the process-wide shared instance, which tearDown destroys.
        return TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void publishMuteAndUnpublishReachTheEngine() throws Exception {
        // A join result of 0 must have been reported before publishing.
        assertTrue(eventually(() -> events.contains("join 0")));

        // After publishing, local audio must be started and unmuted, local video unmuted, the
        // engine marked as published, and the observer told about uid 42.
        engine.publish(true, true);
        settle();
        assertTrue(eventually(() -> cloud().isLocalAudioStarted()));
        assertTrue(eventually(() -> !cloud().isLocalAudioMuted()));
        assertTrue(eventually(() -> !cloud().isLocalVideoMuted()));
        assertTrue(eventually(() -> engine.isPublished()));
        assertTrue(eventually(() -> events.contains("publish 42")));

        // Muting the mic is expected to stop local audio outright and detach it, not only to set
        // the muted flag.
        engine.muteLocalMic(true);
        settle();
        assertTrue(eventually(() -> !cloud().isLocalAudioStarted()));
        assertTrue(eventually(() -> !engine.isAudioAttached()));

        // The mic is unmuted before unpublishing, so the muted audio checked next comes from
        // unpublish and not from the earlier mute.
        engine.muteLocalMic(false);
        engine.unpublish();
        settle();
        // unpublish mutes local audio and video, each by its own call.
        assertTrue(eventually(() -> cloud().isLocalAudioMuted()));
        assertTrue(eventually(() -> cloud().isLocalVideoMuted()));
        assertTrue(eventually(() -> !engine.isPublished()));
        assertTrue(eventually(() -> events.contains("unpublish 42")));
    }

    @Test
    public void previewStopsAndMirrorReachesTheView() throws Exception {
        // Starting and then stopping the preview must each be visible on the cloud's previewing
        // flag.
        engine.startPreview(engine.createVideoCanvas(true));
        settle();
        assertTrue(eventually(() -> cloud().isLocalPreviewing()));
        engine.stopPreview();
        settle();
        assertTrue(eventually(() -> !cloud().isLocalPreviewing()));

        // HORIZONTAL_MIRROR is expected to arrive at the cloud as a local view mirror value of 1.
        engine.setEncVideoMirrorMode(BJYRtcCommon.VideoEncMirrorMode.HORIZONTAL_MIRROR);
        settle();
        assertTrue(eventually(() -> 1 == cloud().getLocalViewMirror()));
    }

    @Test
    public void subscribeMutesOnlyTheNamedRemoteMedia() throws Exception {
        // With these arguments, user 77's video ends up muted and its audio does not.
        engine.subscribe("77", true, false, 0);
        settle();
        assertTrue(eventually(() -> cloud().isRemoteVideoMuted("77")));
        assertTrue(eventually(() -> !cloud().isRemoteAudioMuted("77")));

        // muting all remote audio leaves the user's video to its own subscription
        engine.muteAllRemoteAudio(true);
        // Subscribing again with the third argument true unmutes 77's video, even after all remote
        // audio was muted.
        engine.subscribe("77", true, true, 0);
        settle();
        assertTrue(eventually(() -> !cloud().isRemoteVideoMuted("77")));
    }

    @Test
    public void encoderPresetsKeepFrameRateAndBitrateApart() {
        // A pure preset lookup with no engine or server involved: 1280x720 must give 20 frames per
        // second and a bitrate of 1200, checked one by one so that a swap of the two would fail.
        VideoBaseProps hd = new BJYVideoEncConfig().getVideoProp(1280, 720);
        assertEquals(20, hd.frameRate);
        assertEquals(1200, hd.bitRate);
    }
}
