/*
 * Checks the phone-as-camera flow: LiveCameraWithUI.enterRoom reads a room URL from a plain
 * Activity and either reports an error string through its callback or starts AsCameraActivity.
 * That activity then joins the room in place of the teacher, and the teacher's room sees its
 * camera. One StubServer is shared by all tests in the class, while each test's rooms and activity
 * controller are torn down after it. A last test checks how a disabled CommonThemeSwitch looks.
 */
package com.baijiayun.liveuibase;

import static com.baijiayun.livecore.LiveRooms.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baijiayun.livecore.LiveRooms;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.liveuibase.ascamera.AsCameraActivity;
import com.baijiayun.liveuibase.widgets.common.CommonThemeSwitch;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The phone as auxiliary camera: LiveCameraWithUI.enterRoom with a URL, on the stand-in room server. */
@RunWith(RobolectricTestRunner.class)
public class AsCameraActivityTest {
    private static final long ROOM = 21001;
    /**
     * Static and started once in startServer, so all tests share one server.
     */
    private static StubServer server;
    private final List<LiveRoom> rooms = new ArrayList<>();
    private ActivityController<AsCameraActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        LPWebServer.apiBaseUrl = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops, so nothing later is pointed at it.
        LPWebServer.apiBaseUrl = null;
        server.stop();
    }

    @After
    public void tearDown() {
        // Only the first test sets controller; in the others it stays null.
        if (controller != null) {
            // The activity is taken down through its lifecycle before the teacher's room is quit.
            controller.pause().stop().destroy();
        }
        for (LiveRoom room : rooms) {
            room.quitRoom();
        }
    }

    private LiveRoom teacher() {
        return LiveRooms.enter(rooms, ROOM, "t1", "Teacher", LPConstants.LPUserType.Teacher);
    }

    @Test
    public void thePhoneJoinsWithTheUrlAndPublishesItsCameraForTheTeacher() {
        LiveRoom teacher = teacher();
        // The teacher is in class and publishing with audio before the phone joins.
        teacher.requestClassStart();
        LPRecorder teacherRecorder = teacher.getRecorder();
        teacherRecorder.publish();
        teacherRecorder.attachAudio();
        // Granted before the activity is built, so the camera permission is already present when
        // it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        String[] failure = new String[1];
        // The phone joins as t1-phone while replace_user_number=t1 names the teacher it stands in
        // for.
        LiveCameraWithUI.enterRoom(scanner, "https://www.baijiayun.com/web/room/enter?room_id=" + ROOM
                + "&user_number=t1-phone&user_name=Phone&user_role=1&replace_user_number=t1&replace_user_role=1&sign=sign",
                error -> failure[0] = error);
        // No error may have been reported by the time the call returns.
        assertNull(failure[0]);
        Intent intent = shadowOf(scanner).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AsCameraActivity.class.getName(), intent.getComponent().getClassName());

        controller = Robolectric.buildActivity(AsCameraActivity.class, intent).setup();
        // the phone publishes its camera in the teacher's place; the teacher's room sees it
        await(() -> teacher.getSpeakQueueVM().hasAsCameraUser());
        // Once the teacher's queue has the replacement user, its media model carries the phone's
        // name, points back to t1 and has video on.
        LPMediaModel camera = teacher.getSpeakQueueVM().getAsCameraModel();
        assertEquals("t1", camera.user.replaceUserNumber);
        assertEquals("Phone", camera.user.getName());
        assertTrue(camera.isVideoOn());
    }

    @Test
    public void aUrlWithoutTheReplacedUserOpensNothing() {
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> errors = new ArrayList<>();
        // The empty URL and the URL without replace_user_number fail in that order, each with its
        // own message, and no activity is started.
        LiveCameraWithUI.enterRoom(scanner, "", errors::add);
        LiveCameraWithUI.enterRoom(scanner, "https://www.baijiayun.com/web/room/enter?room_id=" + ROOM + "&user_number=p", errors::add);
        assertEquals(2, errors.size());
        assertEquals("url is empty", errors.get(0));
        assertEquals("replace_user_number is empty", errors.get(1));
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void aThemeSwitchInflatedDisabledDimsItsTrack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonThemeSwitch view = new CommonThemeSwitch(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.enabled, "false").build());
        assertFalse(view.isEnabled());
        // A track alpha of 128 out of 255 is expected when the switch is inflated disabled.
        assertEquals(128, view.getTrackDrawable().getAlpha());
    }
}
