/*
 * Drives VideoLauncher under Robolectric against a StubServer shared by the whole class. Each
 * launch is expected to route to VideoProxyActivity; the test sets it up so it starts the real
 * screen. That screen's intent is then checked, or the screen is built and its player polled.
 * Before each test, signIn points HostConfig.API_HOST at the server, signs in and rebinds ARouter.
 * The offline test stops the shared server mid-test and starts a new one in finally, so later
 * tests still have one.
 */
package www.baijiayun.module_common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.baijiayun.constant.HostConfig;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.live.ui.LiveRoomSingleActivity;
import com.baijiayun.live.ui.LiveRoomTripleActivity;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.activity.PBRoomActivity;
import com.baijiayun.videoplayer.ui.activity.VideoPlayActivity;
import com.baijiayun.videoplayer.ui.activity.VideoProxyActivity;
import com.baijiayun.weilin.module_course.CourseTests;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.RealmHelper;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubserver.StubServer;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.config.CommentApi;
import www.baijiayun.module_common.network.RetrofitManager;

/**
 * Lessons launched through VideoLauncher and the /sdk/videoproxy route: a bought course's video on
 * the player screen (stops and resumes where it was), a downloaded one offline, a replay in the
 * playback room, a live lesson in the tablet live room and a small class in the small-class room.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static so one server serves every test; the offline test replaces it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CourseTests.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // Set on every test, not once per class, because the offline test may have replaced the
        // server; the base URL's last character is cut off.
        HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        CourseTests.signIn(server);
        CourseTests.currentApplicationForARouter();
    }

    /**
     * Up to 400 rounds of 100 ms looper time plus a 10 ms sleep, about 4 seconds of wall time. The
     * final assert fails the test if the condition never held.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Fetches a lesson's room data from the server through the app's own API client; the arguments
     * other than the lesson id are fixed.
     */
    private static BjyTokenData roomCode(String lessonId) {
        return RetrofitManager.getInstance().create(CommentApi.class)
                .getBjyVideoToken(lessonId, "13900000001", "", "1").blockingFirst().getData().getList();
    }

    /** Follows the route through the proxy to the screen it hands on to. */
    private Intent handedOn() throws InterruptedException {
        // Each launch first starts VideoProxyActivity; setting that up is expected to start the
        // real screen, whose intent is returned.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoProxyActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(VideoProxyActivity.class, started).setup();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Asserts the handed-on intent targets the given screen, then creates, starts and resumes that
     * screen.
     */
    private <A extends Activity> ActivityController<A> open(Class<A> screen) throws InterruptedException {
        Intent intent = handedOn();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void aBoughtCoursesLessonPlaysOnThePlayerScreenAndResumesWhereItStopped() throws Exception {
        // Records a paid order on the server before the lesson's room data is fetched.
        CourseTests.paidOrder(server, 1, 101);
        BjyTokenData lesson = roomCode("1002");

        VideoLauncher.launchVideo(lesson, "1.2 函数的性质", 0, "1002", "11");
        ActivityController<VideoPlayActivity> screen = open(VideoPlayActivity.class);
        TextView time = screen.get().findViewById(R.id.video_time);
        // Waits until playback has started and reached position 8; the time label must end with a
        // total of 00:40.
        waitUntil(() -> screen.get().getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED
                && screen.get().getPlayer().getCurrentPosition() >= 8);
        assertTrue(time.getText().toString().endsWith("/ 00:40"));
        assertEquals("1.2 函数的性质", ((TextView) screen.get().findViewById(R.id.video_title)).getText().toString());
        // Pauses, stops and destroys the screen as leaving it would. The position read afterwards
        // is where the next launch must resume.
        screen.pause().stop().destroy();
        int stoppedAt = screen.get().getPlayer().getCurrentPosition();

        VideoLauncher.launchVideo(lesson, "1.2 函数的性质", 0, "1002", "11");
        ActivityController<VideoPlayActivity> again = open(VideoPlayActivity.class);
        waitUntil(() -> again.get().getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);
        // A second launch of the same lesson must start at or past the stopped position.
        assertTrue(again.get().getPlayer().getCurrentPosition() >= stoppedAt);
    }

    @Test
    public void aDownloadedVideoPlaysOffline() throws Exception {
        Realm realm = RealmHelper.getRealm();
        // Downloads lesson 1001 in SD definition through the download manager, then waits until
        // its stored item is complete.
        DownloadManager.newBuilder(DownloadManager.DownloadType.TYPE_VIDEO)
                .parentId("101").parentName("Course 101").chapterId("11").chapterName("Chapter 1")
                .itemName("1.1 函数的概念").itemId("1001").sort("1")
                .definitions(Collections.singletonList(VideoDefinition.SD))
                .token("video-token-1001").mediaId(1001).start();
        waitUntil(() -> {
            DownloadItem item = realm.where(DownloadItem.class).equalTo("itemId", "1001").findFirst();
            return item != null && item.getDownloadStatus() == DownloadItem.STATUS_COMPLETE;
        });
        // the stand-in server is gone: the video plays from its file
        server.stop();
        try {
            // Reports external storage as mounted before the downloaded file is played.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            VideoLauncher.playDownloadedVideo(app, realm.where(DownloadItem.class).equalTo("itemId", "1001").findFirst());
            ActivityController<VideoPlayActivity> screen = open(VideoPlayActivity.class);
            waitUntil(() -> screen.get().getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED
                    && screen.get().getPlayer().getCurrentPosition() >= 2);
            // The downloaded file reports a duration of 30, unlike the 00:40 streamed lesson.
            assertEquals(30, screen.get().getPlayer().getDuration());
        } finally {
            realm.close();
            // Starts a new server for the remaining tests; signIn points API_HOST at it before
            // each one.
            server = CourseTests.startServer();
        }
    }

    @Test
    public void aReplayOpensThePlaybackRoomAndALiveLessonTheLiveClass() throws Exception {
        // Lesson 2001 is expected to open the playback room, whose player must start.
        VideoLauncher.launchLive(roomCode("2001"), "2001", "21");
        ActivityController<PBRoomActivity> room = open(PBRoomActivity.class);
        waitUntil(() -> room.get().getRoom().getPlayer() != null
                && room.get().getRoom().getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);

        BjyTokenData live = roomCode("2002");
        VideoLauncher.launchLive(live, "2002", "21");
        // Launching lesson 2002 hands on to LiveRoomSingleActivity with the student code and
        // chapter 21.
        Intent byCode = handedOn();
        assertEquals(LiveRoomSingleActivity.class.getName(), byCode.getComponent().getClassName());
        assertEquals(live.getStudent_code(), byCode.getStringExtra("code"));
        assertEquals("21", byCode.getStringExtra(LiveRoomTripleActivity.EXTRA_CHAPTER_ID));

        // startPlayer with the same data goes to the small-class room instead, carrying room id
        // 2002 and the token as sign.
        VideoLauncher.startPlayer(live, "2002");
        Intent byRoom = handedOn();
        assertEquals(GroupClassActivity.class.getName(), byRoom.getComponent().getClassName());
        assertEquals(2002L, byRoom.getLongExtra("roomId", 0));
        assertEquals(live.getToken(), byRoom.getStringExtra("sign"));
    }
}
