/*
 * Tests BackgroundPlayService's player as the app's screens use it. Before each test the service
 * is started with isVideo set, and the PlaybackBinder returned by onBind is kept. The tests then
 * drive the player through the course study page, PlaybackController's playlist callbacks or the
 * floating window. The stub server from CourseTests is shared by all tests, and a user is signed
 * in before each one. Progress is awaited with waitUntil, which advances the main looper's clock
 * so that playback and network answers posted there run.
 */
package www.baijiayun.module_common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.constant.HostConfig;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.VideoFloatingView;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_course.activity.CourseChapterActivity;
import com.baijiayun.weilin.module_course.fragment.CourseOutlineFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.player.widget.BaseVideoView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import www.baijiayun.module_common.activity.AudioPlayActivity;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.helper.ChapterInfo;
import www.baijiayun.module_common.helper.PlaybackController;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Background play: a bought course's lesson plays on its study page in the service's player, which
 * goes on through the playlist with PlaybackController and floats over the screens while playing.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPlayTest {
    private static StubServer server;
    /**
     * The binder of the service started in setUp, so each test gets a new service and player.
     */
    private BackgroundPlayService.PlaybackBinder binder;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CourseTests.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // API_HOST takes the server's base URL without its last character, the trailing slash that
        // baseUrl ends with.
        HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        CourseTests.signIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundPlayService.class).putExtra("isVideo", true);
        ServiceController<BackgroundPlayService> service = Robolectric.buildService(BackgroundPlayService.class, intent)
                .create().startCommand(0, 1);
        // onBind is called directly; the binder it returns gives the test the service's player.
        binder = (BackgroundPlayService.PlaybackBinder) service.get().onBind(intent);
    }

    /** The text view in a view's tree whose text starts with the given one. */
    private static View shown(View view, String text) {
        // A depth-first search that returns the first TextView whose text starts with the prefix,
        // or null when there is none.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 rounds. Each round advances the main looper by 100 ms of clock time and sleeps
        // 10 ms of real time for other threads. The final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aBoughtCoursesLessonPlaysOnItsStudyPage() throws Exception {
        // The signed-in user's order for course 101 is recorded as paid before the page opens.
        CourseTests.paidOrder(server, 1, 101);
        CourseTests.currentApplicationForARouter();
        // Binding to BackgroundPlayService from the page returns this test's binder, so the page
        // and the test share one player.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BackgroundPlayService.class), binder);
        CourseChapterActivity page = CourseTests.open(ARouter.getInstance().build("/course/chapter")
                .withString("course_id", "101").withInt("course_type", 5), CourseChapterActivity.class);
        // the outline tab: its first chapter opens on a tap and shows its lessons
        RecyclerView[] outline = new RecyclerView[1];
        // Each round finds the outline fragment once it has a view, lays out its list so rows
        // exist, and checks for the first chapter's title.
        waitUntil(() -> {
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CourseOutlineFragment && fragment.getView() != null) {
                    outline[0] = CourseTests.firstList(fragment.getView());
                    CourseTests.layOut(outline[0]);
                    return shown(outline[0], "第一章 函数") != null;
                }
            }
            return false;
        });
        // The chapter is tapped only when its lesson is not yet shown.
        if (shown(outline[0], "1.2 函数的性质") == null) {
            shown(outline[0], "第一章 函数").performClick();
        }
        waitUntil(() -> {
            CourseTests.layOut(outline[0]);
            return shown(outline[0], "1.2 函数的性质") != null;
        });
        // Taps the row that holds the lesson's text, not the text view itself.
        CourseTests.rowOf(shown(outline[0], "1.2 函数的性质")).performClick();

        IBJYVideoPlayer player = binder.getPlayer();
        // Started, and at least 3 into the video by position, so playback has actually advanced.
        waitUntil(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED && player.getCurrentPosition() >= 3);
        // Lesson 1.2 on the server plays video 1002.
        assertEquals(1002, player.getVideoInfo().getVideoId());
        // the page shows the service's player in place of its banner
        assertEquals(View.VISIBLE, page.findViewById(com.baijiayun.weilin.module_course.R.id.course_video_player).getVisibility());
    }

    @Test
    public void theServicePlayerGoesOnToTheNextLessonThenEnds() throws Exception {
        List<Lesson> lessons = Arrays.asList(new Lesson("1001"), new Lesson("3001"));
        // A playlist of 1001 then 3001, with 1001 as the current lesson. The last argument passes
        // the list through unchanged.
        PlaybackController.bindPlaylistWithSource("course", lessons.get(0), lessons, list -> list);
        AtomicReference<BjyTokenData> nextToken = new AtomicReference<>();
        AtomicReference<ChapterInfo> nextLesson = new AtomicReference<>();
        AtomicBoolean ended = new AtomicBoolean();
        // The first callback receives the next lesson and its token data when a lesson ends. The
        // second runs when the playlist is used up.
        PlaybackController.startServicePlayback(binder, (data, lesson) -> {
            nextToken.set(data);
            nextLesson.set(lesson);
        }, () -> ended.set(true));

        // Plays 1001, the current lesson, to its end; the controller then reports 3001 as next.
        IBJYVideoPlayer player = playLesson1001InAScreen();
        waitUntil(() -> nextLesson.get() != null);
        // the first lesson played to its end: the next one's token came from the server
        assertSame(lessons.get(1), nextLesson.get());
        assertEquals("3001", nextToken.get().getVideo_id());
        assertEquals(PlayerStatus.STATE_PLAYBACK_COMPLETED, player.getPlayerStatus());

        // playNext moves the controller onto 3001, the last entry. Replaying to the end then
        // leaves nothing next, so the end callback runs and the controller instance is cleared.
        PlaybackController.playNext();
        player.rePlay();
        waitUntil(ended::get);
        assertNull(PlaybackController.getInstance());
    }

    @Test
    public void aLessonNotInThePlaylistPlaysToItsEndAndThePlaylistGoesOn() throws Exception {
        List<Lesson> lessons = Arrays.asList(new Lesson("1001"), new Lesson("3001"));
        // The current lesson, 2001, is not in the list. When playback ends, the next lesson
        // reported is the list's first, 1001.
        PlaybackController.bindPlaylistWithSource("course", new Lesson("2001"), lessons, list -> list);
        AtomicReference<ChapterInfo> nextLesson = new AtomicReference<>();
        PlaybackController.startServicePlayback(binder, (data, lesson) -> nextLesson.set(lesson), null);

        playLesson1001InAScreen();
        waitUntil(() -> nextLesson.get() != null);
        assertSame(lessons.get(0), nextLesson.get());
    }

    @Test
    public void whilePlayingItFloatsOverTheScreenAndOpensItsOwnScreen() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts video 1001 directly on the service's player.
        binder.getPlayer().setupOnlineVideoWithId(1001, "video-token-1001");
        waitUntil(() -> binder.getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);

        // With the player started, floatIfPlaying puts a VideoFloatingView into the content view
        // of the screen opened above.
        binder.floatIfPlaying();
        View window = FloatingView.get().getView();
        assertTrue(window instanceof VideoFloatingView);
        assertSame(screen.findViewById(android.R.id.content), window.getParent());

        ((VideoFloatingView) window).getVideoView().performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isUseServiceVideo", false));

        // the screen takes over the playing player (the first-play guide seen on an earlier
        // play): its play button shows it playing
        com.baijiayun.basic.utils.MMKVDelegate.putBoolean("firstPlayVideo", false);
        // Binding to the service from that screen returns the same binder, so it gets the player
        // that is already playing.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BackgroundPlayService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
        AudioPlayActivity audio = Robolectric.buildActivity(AudioPlayActivity.class, opened).setup().get();
        assertTrue(audio.findViewById(com.baijiayun.videoplayer.ui.R.id.controller_play).isSelected());
        // Once the screen holds the player, the floating view is cleared and removed from the
        // first screen's content.
        assertNull(FloatingView.get().getView());
        assertTrue(((FrameLayout) screen.findViewById(android.R.id.content)).indexOfChild(window) < 0);
    }

    /**
     * A minimal ChapterInfo: a fixed chapter, with the given id used as both the periods id and
     * the sort key.
     */
    private static final class Lesson implements ChapterInfo {
        final String id;

        Lesson(String id) {
            this.id = id;
        }

        @Override
        public String getChapterId() {
            return "1";
        }

        @Override
        public String getChapterTitle() {
            return "chapter";
        }

        @Override
        public String getPeriodsId() {
            return id;
        }

        @Override
        public String getPeriodsTitle() {
            return "lesson " + id;
        }

        @Override
        public String getSort() {
            return id;
        }
    }

    /** The course screen shows the service's player in its video view and plays lesson 1001. */
    private IBJYVideoPlayer playLesson1001InAScreen() {
        // Always the service's player, the same one the PlaybackController callbacks follow.
        IBJYVideoPlayer player = binder.getPlayer();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BaseVideoView videoView = new BaseVideoView(screen);
        // The video view is the screen's whole content, and it is given the service's player
        // before video 1001 is set up.
        screen.setContentView(videoView);
        videoView.setPlayer(player);
        player.setupOnlineVideoWithId(1001, "video-token-1001");
        return player;
    }
}
