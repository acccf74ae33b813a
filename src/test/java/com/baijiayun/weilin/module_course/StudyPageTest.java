package com.baijiayun.weilin.module_course;

import static com.baijiayun.weilin.module_course.CourseTests.findText;
import static com.baijiayun.weilin.module_course.CourseTests.open;
import static com.baijiayun.weilin.module_course.CourseTests.paidOrder;
import static com.baijiayun.weilin.module_course.CourseTests.signIn;
import static com.baijiayun.weilin.module_course.CourseTests.startServer;
import static com.baijiayun.weilin.module_course.CourseTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.live.ui.LiveRoomSingleActivity;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.activity.VideoProxyActivity;
import com.baijiayun.weilin.module_course.adapter.CourseChapterAdapter;
import com.baijiayun.weilin.module_course.fragment.CourseOutlineFragment;
import com.imuxuan.floatingview.FloatingView;
import com.baijiayun.weilin.module_course.activity.CourseChapterActivity;
import com.baijiayun.weilin.module_course.activity.CoursePunchShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.service.BackgroundPlayService;
import www.baijiayun.module_common.widget.WithUserBJYVideoView;

/**
 * The study page of a bought course from its route (as my courses and the order list open it):
 * its tabs, the daily task's punch-in once the task's lessons were studied, a lesson played in the
 * page by the background service, lessons downloaded together, and no page for a course not
 * bought.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyPageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        CourseTests.currentApplicationForARouter();
        signIn(server);
    }

    @After
    public void tearDown() {
        // the shared PDF viewer of the materials tab, as a destroyed page leaves it
        www.baijiayun.module_common.webview.PdfViewFragment.release();
        LPWebServer.apiBaseUrl = null;
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void aBoughtCourseShowsItsDailyTaskOutlineAndMaterialsAndNoPunchBeforeTheTask() {
        paidOrder(server, 1, 101);
        CourseChapterActivity activity = openStudyPage("101");
        View root = activity.getWindow().getDecorView();
        assertEquals("高考数学冲刺班", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> findText(root, "课程大纲") != null && findText(root, "服务资料") != null);
        TextView tips = activity.findViewById(R.id.tv_tips);
        waitFor(() -> "* 完成今日任务才可以打卡哦~".contentEquals(tips.getText()));
        assertFalse(activity.findViewById(R.id.tv_punch).isEnabled());
    }

    @Test
    public void theTasksLessonsStudiedThePunchInOpensTheShareCard() {
        paidOrder(server, 1, 101);
        // the daily task of 高考数学冲刺班 holds lessons 1001 and 1002
        studied(1001);
        studied(1002);
        CourseChapterActivity activity = openStudyPage("101");
        TextView punch = activity.findViewById(R.id.tv_punch);
        waitFor(punch::isEnabled);
        punch.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoursePunchShareActivity.class.getName(), started.getComponent().getClassName());

        CoursePunchShareActivity share = Robolectric.buildActivity(CoursePunchShareActivity.class, started).setup().get();
        waitFor(() -> shareCard(share) != null);
        assertTrue(shareCard(share).getHaveQrcode().endsWith("punch/qrcode.png"));
        // no share platform is installed on this device
        share.findViewById(R.id.ll_share_wechat).performClick();
        waitFor(() -> "分享失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aLessonPlaysInThePageThroughTheBackgroundServiceWhichStopsFloating() {
        paidOrder(server, 1, 101);
        // the video engine's host setting, on this run's stand-in server
        com.baijiayun.constant.HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        // the service's player, floating over the screens with another lesson (left playing)
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent serviceIntent = new Intent(app, BackgroundPlayService.class);
        BackgroundPlayService.PlaybackBinder binder = (BackgroundPlayService.PlaybackBinder) Robolectric
                .buildService(BackgroundPlayService.class, serviceIntent.putExtra("isVideo", true))
                .create().startCommand(0, 1).get().onBind(serviceIntent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BackgroundPlayService.class),
                new ComponentName(app, BackgroundPlayService.class), binder);
        Robolectric.buildActivity(android.app.Activity.class).setup();
        binder.getPlayer().setupOnlineVideoWithId(1001, "video-token-1001");
        waitFor(() -> binder.getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);
        binder.floatIfPlaying();
        assertNotNull(FloatingView.get().getView());

        CourseChapterActivity activity = openStudyPage("101");
        RecyclerView outline = firstChapterOfTheOutline(activity);
        CourseTests.rowOf(findText(outline, "1.2 函数的性质 ")).performClick();

        WithUserBJYVideoView video = activity.findViewById(R.id.course_video_player);
        waitFor(() -> video.getVisibility() == View.VISIBLE);
        assertEquals(1002L, binder.getPlayer().getVideoInfo().getVideoId());
        // the page took the player back from the floating window
        assertNull(FloatingView.get().getView());
    }

    @Test
    public void aLiveLessonOnAirOpensTheTabletLiveRoomWhichOffersTheLessonsComment() {
        paidOrder(server, 1, 102);
        LPWebServer.apiBaseUrl = server.baseUrl();
        CourseChapterActivity activity = openStudyPage("102");
        CourseTests.rowOf(findText(firstChapterOfTheOutline(activity), "语法答疑 ")).performClick();
        // the lesson's room code, then /sdk/videoproxy
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        VideoProxyActivity proxy = Robolectric.buildActivity(VideoProxyActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Intent room = shadowOf(proxy).getNextStartedActivity();
        assertEquals(LiveRoomSingleActivity.class.getName(), room.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<LiveRoomSingleActivity> live =
                Robolectric.buildActivity(LiveRoomSingleActivity.class, room).setup();
        TextView title = live.get().findViewById(com.baijiayun.live.ui.R.id.top_menu_title);
        waitFor(() -> "Live class".equals(title.getText().toString()));
        assertTrue(live.get().findViewById(com.baijiayun.live.ui.R.id.top_menu_comment).isShown());
        live.pause().stop().destroy();
    }

    @Test
    public void aCourseNotBoughtHasNoStudyPage() {
        CourseChapterActivity activity = open(ARouter.getInstance().build("/course/chapter")
                .withString("course_id", "104").withInt("course_type", 8), CourseChapterActivity.class);
        waitFor(() -> "购买后才能学习".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(findText(activity.getWindow().getDecorView(), "课程大纲"));
    }

    @Test
    public void lessonsChosenInTheOutlineAreDownloadedTogether() {
        paidOrder(server, 1, 101);
        com.baijiayun.constant.HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // on Wi-Fi the download starts without asking
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));

        CourseChapterActivity activity = openStudyPage("101");
        RecyclerView outline = firstChapterOfTheOutline(activity);
        activity.findViewById(R.id.img_chapter_download).performClick();
        // the rows show their check boxes
        CourseTests.layOut(outline);
        CourseTests.rowOf(findText(outline, "1.1 函数的概念 ")).performClick();
        CourseTests.rowOf(findText(outline, "1.2 函数的性质 ")).performClick();
        TextView downloadAll = activity.findViewById(R.id.tv_download_all);
        assertEquals("下载(2)", downloadAll.getText().toString());
        downloadAll.performClick();
        waitFor(() -> "已加入课程缓存".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        io.realm.Realm realm = com.nj.baijiayun.downloader.RealmHelper.getRealm();
        try {
            for (String lesson : new String[]{"1001", "1002"}) {
                com.nj.baijiayun.downloader.realmbean.DownloadItem item = realm.where(com.nj.baijiayun.downloader.realmbean.DownloadItem.class)
                        .equalTo("itemId", lesson).findFirst();
                assertEquals(Long.parseLong(lesson), item.getVideoId());
            }
        } finally {
            realm.close();
        }
    }

    /** The study page's outline tab, its first chapter opened. */
    private static RecyclerView firstChapterOfTheOutline(CourseChapterActivity activity) {
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView outline = CourseTests.firstList(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseOutlineFragment).findFirst().get().getView());
        waitFor(() -> outline.getAdapter() != null && outline.getAdapter().getItemCount() > 0);
        CourseTests.layOut(outline);
        // a lesson's title is followed by a space and its "上次学习" mark
        if (findText(outline, "1.1 函数的概念 ") == null) {
            CourseChapterAdapter chapters = (CourseChapterAdapter) outline.getAdapter();
            chapters.expandParentItem(chapters.getParentItems().get(0), 0);
            CourseTests.layOut(outline);
        }
        return outline;
    }

    private CourseChapterActivity openStudyPage(String id) {
        CourseChapterActivity activity = open(ARouter.getInstance().build("/course/chapter")
                .withString("course_id", id).withInt("course_type", 5), CourseChapterActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "课程大纲") != null);
        return activity;
    }

    /** The card the share screen loaded (api/app/word/shareImage). */
    private static com.baijiayun.weilin.module_course.bean.ShareImgBean shareCard(CoursePunchShareActivity share) {
        try {
            java.lang.reflect.Field data = CoursePunchShareActivity.class.getDeclaredField("data");
            data.setAccessible(true);
            return (com.baijiayun.weilin.module_course.bean.ShareImgBean) data.get(share);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A lesson the user watched, as the player's study report leaves it. */
    private void studied(int lessonId) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", server.state.nextId("study_records"));
        record.put("uid", 1);
        record.put("type_id", lessonId);
        server.state.list("study_records").add(record);
    }
}
