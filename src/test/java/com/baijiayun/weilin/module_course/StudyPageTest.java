/*
 * Drives the study page of a bought course and the screens it opens, with Robolectric against a
 * local stub server. setUp signs user 1 in, and each test adds paid orders or study records to the
 * server's state before it opens the page. The tests then tap rows in the daily-task, outline and
 * materials tabs and follow what starts. That can be the background play service's player, the
 * video proxy and live room, the downloader's Realm store, the share screen or the school's web
 * pages. Private helpers open the page by its route, open the outline's first chapter, find
 * WebViews, read web pages back from the server and seed study records. tearDown undoes the shared
 * static settings and stops the server.
 */
package com.baijiayun.weilin.module_course;

import static com.baijiayun.weilin.module_course.CourseTests.findText;
import static com.baijiayun.weilin.module_course.CourseTests.open;
import static com.baijiayun.weilin.module_course.CourseTests.paidOrder;
import static com.baijiayun.weilin.module_course.CourseTests.signIn;
import static com.baijiayun.weilin.module_course.CourseTests.startServer;
import static com.baijiayun.weilin.module_course.CourseTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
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
import com.baijiayun.weilin.module_course.activity.PdfPreviewActivity;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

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
import www.baijiayun.module_common.webview.PdfViewFragment;
import www.baijiayun.module_common.widget.WithUserBJYVideoView;

/**
 * The study page of a bought course from its route (as my courses and the order list open it):
 * its tabs, the daily task's punch-in once the task's lessons were studied, a lesson played in the
 * page by the background service, lessons downloaded together, a handout shown and downloaded, the
 * school's daily-task and training pages, a finished training's report, and no page for a course
 * not bought.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyPageTest {
    /**
     * Replaced in every setUp; orders, study records and reports are written into its state maps
     * before a page opens.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        CourseTests.currentApplicationForARouter();
        // Every test here runs as the signed-in user 1, the uid the orders and records below are
        // written for.
        signIn(server);
    }

    @After
    public void tearDown() {
        // the shared PDF viewer of the materials tab, as a destroyed page leaves it
        www.baijiayun.module_common.webview.PdfViewFragment.release();
        // The live test points this static field at this run's server; resetting it keeps later
        // tests off a stopped server.
        LPWebServer.apiBaseUrl = null;
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void aBoughtCourseShowsItsDailyTaskOutlineAndMaterialsAndNoPunchBeforeTheTask() {
        paidOrder(server, 1, 102);
        // Course 102 is the one with a daily task, so its study page shows three tabs.
        CourseChapterActivity activity = openStudyPage("102");
        View root = activity.getWindow().getDecorView();
        assertEquals("英语语法精讲", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> findText(root, "每日任务") != null && findText(root, "课程大纲") != null && findText(root, "服务资料") != null);
        TextView tips = activity.findViewById(R.id.tv_tips);
        // The tips line and the disabled punch button are how the page shows an unfinished task.
        waitFor(() -> "* 完成今日任务才可以打卡哦~".contentEquals(tips.getText()));
        assertFalse(activity.findViewById(R.id.tv_punch).isEnabled());
    }

    @Test
    public void aDailyTasksLiveLessonOpensItsReplay() {
        paidOrder(server, 1, 102);
        CourseChapterActivity activity = openStudyPage("102");
        // The daily-task fragment's first list holds the task rows; it is found by type among the
        // page's fragments.
        RecyclerView tasks = CourseTests.firstList(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.baijiayun.weilin.module_course.fragment.CourseDailyTaskFragment).findFirst().get().getView());
        // Four rows are expected before any row is laid out and searched.
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 4);
        CourseTests.layOut(tasks);
        // 时态总复习 is on in two days; 语法答疑 is on air; 定语从句 was on two days ago and has its replay
        assertEquals("未开始", ((TextView) CourseTests.rowOf(findText(tasks, "时态总复习")).findViewById(R.id.tv_2finish)).getText().toString());
        assertEquals("进入教室", ((TextView) CourseTests.rowOf(findText(tasks, "语法答疑")).findViewById(R.id.tv_2finish)).getText().toString());
        TextView replay = CourseTests.rowOf(findText(tasks, "定语从句")).findViewById(R.id.tv_2finish);
        // Only a lesson whose live time has passed and which has a replay offers 查看回放.
        assertEquals("查看回放", replay.getText().toString());
        replay.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.baijiayun.videoplayer.ui.activity.VideoProxyActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("backplay", player.getStringExtra("type"));
        // The replay is asked for by the lesson's room id, passed as a String.
        assertEquals("2001", player.getStringExtra("pb_room_id"));
    }

    @Test
    public void theTasksLessonsStudiedThePunchInOpensTheShareCard() {
        paidOrder(server, 1, 102);
        // the daily task of 英语语法精讲 holds its live lessons 2001, 2002 and 2010
        studied(2001);
        studied(2002);
        studied(2010);
        CourseChapterActivity activity = openStudyPage("102");
        TextView punch = activity.findViewById(R.id.tv_punch);
        waitFor(punch::isEnabled);
        punch.performClick();
        // The share card screen is started by the study page itself, so its intent is read from
        // the activity's shadow.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoursePunchShareActivity.class.getName(), started.getComponent().getClassName());

        // The share screen is built from that intent, so it receives the extras the punch tap put
        // there.
        CoursePunchShareActivity share = Robolectric.buildActivity(CoursePunchShareActivity.class, started).setup().get();
        waitFor(() -> shareCard(share) != null);
        // The card is loaded asynchronously; its qrcode URL must end with the server's punch image
        // path.
        assertTrue(shareCard(share).getHaveQrcode().endsWith("punch/qrcode.png"));
        // no share platform is installed on this device
        share.findViewById(R.id.ll_share_wechat).performClick();
        waitFor(() -> "分享失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aLessonPlaysInThePageThroughTheBackgroundServiceWhichStopsFloating() {
        paidOrder(server, 1, 101);
        // the service's player, floating over the screens with another lesson (left playing)
        BackgroundPlayService.PlaybackBinder binder = CourseTests.playService(server);
        // A plain activity is set up before the player floats, so a screen is in the foreground
        // when the floating window is shown.
        Robolectric.buildActivity(android.app.Activity.class).setup();
        // Lesson 1001 is set playing on the service's player before the study page exists.
        binder.getPlayer().setupOnlineVideoWithId(1001, "video-token-1001");
        waitFor(() -> binder.getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);
        // floatIfPlaying shows the floating window only while the player is playing, which is why
        // the test first waits for STATE_STARTED.
        binder.floatIfPlaying();
        assertNotNull(FloatingView.get().getView());

        CourseChapterActivity activity = openStudyPage("101");
        RecyclerView outline = firstChapterOfTheOutline(activity);
        // Lesson titles in the outline end in a space, so the search text keeps it.
        CourseTests.rowOf(findText(outline, "1.2 函数的性质 ")).performClick();

        WithUserBJYVideoView video = activity.findViewById(R.id.course_video_player);
        waitFor(() -> video.getVisibility() == View.VISIBLE);
        // The same service player now holds lesson 1002, so the page played 1.2 on the service's
        // player rather than a separate one.
        assertEquals(1002L, binder.getPlayer().getVideoInfo().getVideoId());
        // the page took the player back from the floating window
        assertNull(FloatingView.get().getView());
    }

    @Test
    public void aChaptersCountHoldsTheLessonsStudiedAfterTheLastWatchedOne() {
        paidOrder(server, 1, 101);
        // 1.2 was studied, then 1.1, the last watched
        studied(1002);
        studied(1001);
        RecyclerView outline = firstChapterOfTheOutline(openStudyPage("101"));
        TextView chapter = outline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        // With both lessons of chapter 1 studied the chapter reads 2 of 2; only the start of the
        // title is compared.
        waitFor(() -> chapter.getText().toString().startsWith("第一章 函数(2/2)"));
    }

    @Test
    public void aLessonsControlsTurnThePageToFullScreenAndBackThenCloseIt() {
        paidOrder(server, 1, 101);
        BackgroundPlayService.PlaybackBinder binder = CourseTests.playService(server);
        CourseChapterActivity activity = openStudyPage("101");
        CourseTests.rowOf(findText(firstChapterOfTheOutline(activity), "1.1 函数的概念 ")).performClick();
        // The controls are checked only once the service's player has started.
        waitFor(() -> binder.getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);
        WithUserBJYVideoView video = activity.findViewById(R.id.course_video_player);
        assertTrue(video.findViewById(R.id.controller_play).isShown());

        video.findViewById(R.id.controller_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The full-screen tap only requests landscape; the test applies the configuration change
        // itself.
        CourseTests.turn(activity, Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(View.GONE, activity.findViewById(R.id.top_bar_view).getVisibility());
        // the player fills the landscape window
        layOut(activity, 800, 480);
        // Exact measure specs of 800 by 480 give the landscape window, and the player must take
        // all of it.
        assertEquals(800, video.getWidth());
        assertEquals(480, video.getHeight());
        // the page's turn is no choice of subtitles
        assertFalse(video.findViewById(R.id.subtitle_switch).isShown());

        // back leaves full screen first, then closes the page
        video.findViewById(R.id.controller_back).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        CourseTests.turn(activity, Configuration.ORIENTATION_PORTRAIT);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_bar_view).getVisibility());
        // and in portrait it is 16:9 again, under the top bar
        layOut(activity, 480, 800);
        // At 480 wide a 16:9 player is 480 × 9 / 16 = 270 high.
        assertEquals(270, video.getHeight());
        // The player starts right where the top bar ends, so the two never overlap in portrait.
        assertEquals(activity.findViewById(R.id.top_bar_view).getBottom(), video.getTop());
        video.findViewById(R.id.controller_back).performClick();
        // The second back, now in portrait, finishes the page.
        assertTrue(activity.isFinishing());
    }

    /** A layout pass of the page's content at a window size. */
    private static void layOut(CourseChapterActivity activity, int width, int height) {
        // Laying out android.R.id.content at an exact size acts like a window of that size without
        // changing the device configuration.
        View content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, width, height);
    }

    @Test
    public void aLiveLessonOnAirOpensTheTabletLiveRoomWhichOffersTheLessonsComment() {
        paidOrder(server, 1, 102);
        // The live SDK's API base URL is pointed at this run's server, so the room's requests are
        // answered by it; tearDown resets it.
        LPWebServer.apiBaseUrl = server.baseUrl();
        CourseChapterActivity activity = openStudyPage("102");
        CourseTests.rowOf(findText(firstChapterOfTheOutline(activity), "语法答疑 ")).performClick();
        // the lesson's room code, then /sdk/videoproxy
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The proxy screen is built from the study page's intent, and it then starts the live room
        // itself.
        VideoProxyActivity proxy = Robolectric.buildActivity(VideoProxyActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Intent room = shadowOf(proxy).getNextStartedActivity();
        assertEquals(LiveRoomSingleActivity.class.getName(), room.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<LiveRoomSingleActivity> live =
                Robolectric.buildActivity(LiveRoomSingleActivity.class, room).setup();
        TextView title = live.get().findViewById(com.baijiayun.live.ui.R.id.top_menu_title);
        // The room's title is the server's room name, so the title showing means the room's data
        // has arrived.
        waitFor(() -> "Live class".equals(title.getText().toString()));
        assertTrue(live.get().findViewById(com.baijiayun.live.ui.R.id.top_menu_comment).isShown());
        // The live room is paused, stopped and destroyed before the test ends, so nothing is left
        // running in its activity.
        live.pause().stop().destroy();
    }

    @Test
    public void aCourseNotBoughtHasNoStudyPage() {
        CourseChapterActivity activity = open(ARouter.getInstance().build("/course/chapter")
                .withString("course_id", "104").withInt("course_type", 8), CourseChapterActivity.class);
        waitFor(() -> "购买后才能学习".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The outline title never appears, so the page loaded none of its tabs.
        assertNull(findText(activity.getWindow().getDecorView(), "课程大纲"));
    }

    @Test
    public void lessonsChosenInTheOutlineAreDownloadedTogether() {
        paidOrder(server, 1, 101);
        com.baijiayun.constant.HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The downloader needs both storage permissions granted before it will start.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // on Wi-Fi the download starts without asking
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made the active one, so the download starts without a
        // prompt about mobile data.
        shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));

        CourseChapterActivity activity = openStudyPage("101");
        RecyclerView outline = firstChapterOfTheOutline(activity);
        // The chapter download icon puts the outline rows into selection mode.
        activity.findViewById(R.id.img_chapter_download).performClick();
        // the rows show their check boxes
        CourseTests.layOut(outline);
        CourseTests.rowOf(findText(outline, "1.1 函数的概念 ")).performClick();
        CourseTests.rowOf(findText(outline, "1.2 函数的性质 ")).performClick();
        TextView downloadAll = activity.findViewById(R.id.tv_download_all);
        // Two lessons chosen give the count 2 on the download button.
        assertEquals("下载(2)", downloadAll.getText().toString());
        downloadAll.performClick();
        waitFor(() -> "已加入课程缓存".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        io.realm.Realm realm = com.nj.baijiayun.downloader.RealmHelper.getRealm();
        try {
            // Each lesson's Realm entry has its lesson id as a String itemId and the same number
            // as its video id.
            for (String lesson : new String[]{"1001", "1002"}) {
                com.nj.baijiayun.downloader.realmbean.DownloadItem item = realm.where(com.nj.baijiayun.downloader.realmbean.DownloadItem.class)
                        .equalTo("itemId", lesson).findFirst();
                assertEquals(Long.parseLong(lesson), item.getVideoId());
            }
        } finally {
            // The Realm instance is closed in finally, so a failed assertion still closes it.
            realm.close();
        }
    }

    @Test
    public void theHandoutShowsInTheViewerAndItsDownloadEndsOnDisk() throws Exception {
        paidOrder(server, 1, 101);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CourseChapterActivity activity = openStudyPage("101");
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(2);
        waitFor(() -> activity.findViewById(R.id.ll_datum) != null);
        // the materials list, under its header
        RecyclerView files = CourseTests.firstList((View) activity.findViewById(R.id.ll_datum).getParent());
        // Two files are expected before the list is laid out and its rows searched.
        waitFor(() -> files.getAdapter().getItemCount() == 2);
        CourseTests.layOut(files);
        View row = CourseTests.rowOf(findText(files, "函数讲义.pdf"));
        row.performClick();

        // the viewer's page is loaded and asks the app (getPdfFile) for the file: a one-page PDF
        WebView viewer = webView(activity.findViewById(R.id.fl_pdf_container));
        // The viewer loads the bundled HTML page with page 1 and file id 1 as its query.
        assertEquals("file:///android_asset/pdf/index.html?curPage=1&id=1", shadowOf(viewer).getLastLoadedUrl());
        byte[] pdf;
        // The file's URL comes from the fragment that holds the viewer, so the bytes read here are
        // the ones the page would get.
        try (java.io.InputStream in = new java.net.URL(((PdfViewFragment) androidx.fragment.app.FragmentManager.findFragment(viewer)).getPdfFile()).openStream()) {
            pdf = in.readAllBytes();
        }
        // ISO-8859-1 turns each byte into one char, so the PDF's markers can be searched as text
        // without any byte changing.
        String text = new String(pdf, java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-") && text.contains("/Count 1") && text.endsWith("%%EOF\n"));
        // the row tells the size of that file
        assertEquals(com.baijiayun.basic.utils.FileUtils.getFormatSize(pdf.length), ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        // The full-screen button opens PdfPreviewActivity from the study page.
        activity.findViewById(R.id.tv_full_screen).performClick();
        assertEquals(PdfPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.iv_download).performClick();
        io.realm.Realm realm = com.nj.baijiayun.downloader.RealmHelper.getRealm();
        try {
            // The download finishes asynchronously; the test polls the Realm entry with itemId "1"
            // until its status is STATUS_COMPLETE.
            waitFor(() -> {
                DownloadItem item = realm.where(DownloadItem.class).equalTo("itemId", "1").findFirst();
                return item != null && item.getDownloadStatus() == DownloadItem.STATUS_COMPLETE;
            });
            DownloadItem item = realm.where(DownloadItem.class).equalTo("itemId", "1").findFirst();
            // The file on disk must hold exactly the bytes the viewer got.
            assertArrayEquals(pdf, java.nio.file.Files.readAllBytes(new java.io.File(item.getFilePath()).toPath()));
        } finally {
            realm.close();
        }
    }

    @Test
    public void theDailyTaskAndALessonsTrainingOpenTheSchoolsPagesForTheUser() throws Exception {
        paidOrder(server, 1, 101);
        paidOrder(server, 1, 102);
        // The nickname is read from the server's user row and must appear in both web pages.
        String nickname = String.valueOf(server.state.byField("users", "uid", 1).get("nickname"));
        // 每日任务 (course 102's) → 去完成: the task's practice and lessons
        CourseChapterActivity daily = openStudyPage("102");
        View root = daily.getWindow().getDecorView();
        waitFor(() -> findText(root, "去完成") != null);
        findText(root, "去完成").performClick();
        // pageOf checks that the web screen opened from the study page and returns the task page's
        // HTML.
        String task = pageOf(daily, R.string.course_daily_task_host);
        assertTrue(task, task.contains("<title>词汇闯关</title>") && task.contains(nickname));
        // Every lesson listed in course 102's daily task must appear on the page by its chapter
        // title.
        for (Object lesson : (java.util.List<?>) server.state.byField("daily_tasks", "course_id", 102).get("period_ids")) {
            assertTrue(task, task.contains(String.valueOf(server.state.byField("chapters", "id", lesson).get("title"))));
        }

        CourseChapterActivity activity = openStudyPage("101");
        // 课程大纲 → 第二章 → 2.1 导数的定义's 课后训练 → 去完成
        RecyclerView outline = firstChapterOfTheOutline(activity);
        // Chapter 2 starts collapsed; tapping its title, with the trailing space, expands it.
        findText(outline, "第二章 导数(0/1) ").performClick();
        // Its lesson rows, with their training buttons, exist only after a new layout pass.
        CourseTests.layOut(outline);
        findText(outline, "去完成").performClick();
        String training = pageOf(activity, R.string.course_homework_host);
        assertTrue(training, training.contains("<title>课后训练</title>") && training.contains("2.1 导数的定义")
                && training.contains("共 5 题") && training.contains(nickname));
    }

    @Test
    public void aFinishedTrainingOpensItsReport() throws Exception {
        paidOrder(server, 1, 101);
        // The homework report row for uid 1 supplies the done and right counts that the page must
        // show.
        Map<String, Object> report = server.state.find("homework_reports", r -> stubserver.State.same(r.get("uid"), 1));
        int done = stubserver.State.asInt(report.get("done"));
        // 课程大纲 → 1.2 函数的性质's 课后训练, finished → 已完成
        CourseChapterActivity activity = openStudyPage("101");
        RecyclerView outline = firstChapterOfTheOutline(activity);
        View row = CourseTests.rowOf(findText(outline, "1.2 函数的性质 "));
        // A finished training reads done/done, for example 已完成5/5 when done is 5.
        assertEquals("课后训练 已完成" + done + "/" + done, ((TextView) row.findViewById(R.id.has_complete_course)).getText().toString());
        findText(row, "已完成").performClick();
        String result = pageOf(activity, R.string.course_homework_host);
        assertTrue(result, result.contains("<title>训练报告</title>") && result.contains("1.2 函数的性质")
                && result.contains("已答 " + done + " 题，答对 " + stubserver.State.asInt(report.get("right")) + " 题"));
    }

    /**
     * The page that the web screen, opened from the study page, loads from the host setting; asked
     * of this run's server (the setting names the stand-in's usual port).
     */
    private String pageOf(CourseChapterActivity activity, int host) throws java.io.IOException {
        // The web screen is started asynchronously from the study page, so the test waits for the
        // intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(www.baijiayun.module_common.activity.BjyWebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen is built from that intent, so its WebView loads the URL the study page
        // put into it.
        android.app.Activity screen = Robolectric.buildActivity(www.baijiayun.module_common.activity.BjyWebActivity.class, web).setup().get();
        String url = shadowOf(webView(screen.getWindow().getDecorView())).getLastLoadedUrl();
        // The loaded URL must begin with the host string; the rest is its path and query.
        assertTrue(url, url.startsWith(activity.getString(host)));
        // That rest is appended to this run's base URL, so a URL of host + "a?b" is fetched as
        // baseUrl + "a?b".
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + url.substring(activity.getString(host).length())).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Searches depth-first from the given view and returns the first WebView found, or null when
     * there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The loop runs only for view groups; a plain view that is not a WebView gives null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The study page's outline tab, its first chapter opened. */
    private static RecyclerView firstChapterOfTheOutline(CourseChapterActivity activity) {
        // the first tab (高考数学冲刺班 has no daily task)
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(0);
        // The outline fragment is found by type, and its first RecyclerView is the chapter list.
        RecyclerView outline = CourseTests.firstList(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseOutlineFragment).findFirst().get().getView());
        // The list is laid out only once the adapter holds at least one chapter.
        waitFor(() -> outline.getAdapter() != null && outline.getAdapter().getItemCount() > 0);
        CourseTests.layOut(outline);
        // a lesson's title is followed by a space and its "上次学习" mark
        if (findText(outline, "1.1 函数的概念 ") == null) {
            CourseChapterAdapter chapters = (CourseChapterAdapter) outline.getAdapter();
            // Only when 1.1 is not yet shown is the first parent expanded, so a chapter that was
            // already open is not toggled shut.
            chapters.expandParentItem(chapters.getParentItems().get(0), 0);
            CourseTests.layOut(outline);
        }
        return outline;
    }

    private CourseChapterActivity openStudyPage(String id) {
        CourseChapterActivity activity = open(ARouter.getInstance().build("/course/chapter")
                .withString("course_id", id).withInt("course_type", stubserver.State.asInt(server.state.byField("courses", "id", id).get("course_type"))), CourseChapterActivity.class);
        View root = activity.getWindow().getDecorView();
        // The outline tab's title shows that the page's data has loaded.
        waitFor(() -> findText(root, "课程大纲") != null);
        return activity;
    }

    /** The card the share screen loaded (api/app/word/shareImage). */
    private static com.baijiayun.weilin.module_course.bean.ShareImgBean shareCard(CoursePunchShareActivity share) {
        try {
            // The loaded card sits in the private field data, read by reflection since the screen
            // does not expose it.
            java.lang.reflect.Field data = CoursePunchShareActivity.class.getDeclaredField("data");
            data.setAccessible(true);
            return (com.baijiayun.weilin.module_course.bean.ShareImgBean) data.get(share);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** A lesson the user watched, as the player's study report leaves it. */
    private void studied(int lessonId) {
        Map<String, Object> record = new LinkedHashMap<>();
        // nextId gives each study record a fresh id, so repeated calls add separate records.
        record.put("id", server.state.nextId("study_records"));
        record.put("uid", 1);
        // type_id holds the lesson id, so the records added last count as the latest studied.
        record.put("type_id", lessonId);
        // Added straight to the server's list, the record counts for the next request without
        // going through the player.
        server.state.list("study_records").add(record);
    }
}
