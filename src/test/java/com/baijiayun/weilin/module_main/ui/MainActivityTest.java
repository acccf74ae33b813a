/*
 * Runs MainActivity, the search screen and the screens they start against the stub server on its
 * default port. It checks home sections, banners and entries; my courses and today's live rooms;
 * scanned and album QR codes; and the user tab. It also checks the start dialogs (privacy, coupon,
 * bulletin, notification prompt, new version), the push alias, the back-to-exit rule, and resuming
 * downloads when Wi-Fi gives way to mobile data. setUp marks the app as already opened and maps
 * the course info and chapter routes to the empty activities at the bottom. tearDown clears the
 * user and restarts RxJava's schedulers. The helpers sign in through server.state, post orders
 * over HTTP, walk view trees for texts and types, and poll with waitFor.
 */
package com.baijiayun.weilin.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.basic.widget.dialog.ImageDialog;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.live.ui.LiveRoomSingleActivity;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.videoplayer.ui.activity.VideoProxyActivity;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.FilterItem;
import com.baijiayun.weilin.module_main.config.QRScanConstant;
import com.baijiayun.weilin.module_main.fragment.MyLearnFragment;
import com.baijiayun.weilin.module_main.view.MultiGridAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.nj.baijiayun.downloader.RealmHelper;
import com.nj.baijiayun.downloader.realmbean.Course;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.jpush.android.api.JPushInterface;
import io.realm.Realm;
import stubserver.State;
import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The first screen against the stand-in server: home sections, search, my courses, scanned codes, back,
 * and what its start runs: bulletin, notification prompt, version check, push alias, resuming downloads on mobile data.
 * Routes whose screens other parts build are pointed at stand-in activities, so the intent they get is seen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Setting FIRST_OPEN to false keeps the privacy dialog out of every start except the one
        // in firstRunClosesUnlessPrivacyIsAccepted, which sets it back to true.
        MMKVDelegate.putBoolean("FIRST_OPEN", false);
        CourseTests.currentApplicationForARouter();
        // Routes whose screens are built elsewhere go to the empty activities at the bottom, so
        // started intents can be matched by class.
        CourseTests.route("/course/info", RouteType.ACTIVITY, CourseInfo.class);
        CourseTests.route("/course/chapter", RouteType.ACTIVITY, CourseChapter.class);
    }

    @After
    public void tearDown() {
        UserLoginManager.getInstance().clearUser();
        server.stop();
        // Work a test's screens left timed (the bulletin asked for a second after the start)
        // ends with the test, so that it shows no dialog over the next test's screens.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    @Test
    public void homeShowsSectionFromServer() throws Exception {
        // setup runs the activity up to resumed, but the sections arrive later from the server,
        // hence the wait.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "精品课程") != null);
        assertNotNull(findText(root, "推荐"));
    }

    @Test
    public void homeBannersOpenACourseSeveralCoursesAndAWebPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, Banner.class) != null);

        // Each banner is reached by paging and then tapped. The first must open course 101, the
        // second the course list, and the third a web page whose URL is fetched and must contain
        // that page's text.
        clickBanner(root, "春季新课上线");
        assertEquals("101", opened(activity, CourseInfo.class).getStringExtra("course_id"));
        clickBanner(root, "全部精选课程");
        opened(activity, com.baijiayun.weilin.module_course.activity.CourseListActivity.class);
        clickBanner(root, "春季考试报名");
        String url = opened(activity, www.baijiayun.module_common.activity.BjyWebActivity.class)
                .getStringExtra(www.baijiayun.module_common.activity.BjyWebActivity.URL_KEY);
        // The \A delimiter makes next() return the whole stream as a single token.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("春季考试报名开始"));
        }
    }

    @Test
    public void homeEntriesAndASectionsAllOpenTheirLists() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "直播课") != null);

        // rowOf climbs from the entry's label to its clickable row. The book entry must open book
        // 201.
        CourseTests.rowOf(findText(root, "直播课")).performClick();
        opened(activity, com.baijiayun.weilin.module_course.activity.CourseListActivity.class);
        CourseTests.rowOf(findText(root, "图书")).performClick();
        assertEquals(201, opened(activity, com.telvetro.module_book.activity.BooksDetailActivity.class).getIntExtra("extra_id", 0));
        // the section's goods are those its 全部 lists
        assertNotNull(findText(root, "高三数学系统课"));
        View section = findText(root, "精品课程");
        // Climbs from the section title until an ancestor contains the 全部 button, which stops at
        // the smallest view holding both.
        while (section.findViewById(R.id.title_all_tv) == null) {
            section = (View) section.getParent();
        }
        section.findViewById(R.id.title_all_tv).performClick();
        Intent tabs = opened(activity, com.baijiayun.weilin.module_course.activity.CourseAndBooksActivity.class);
        assertEquals(21, tabs.getIntExtra(com.baijiayun.weilin.module_course.activity.CourseAndBooksActivity.COURSE_AND_BOOKS_ID, 0));
    }

    @Test
    public void aRecycledFilterCellSelectsTheItemItNowShows() {
        // Two filter items, ids 1 and 2, are parsed from JSON.
        MultiGridAdapter.GridAdapter grid = new MultiGridAdapter.GridAdapter(RuntimeEnvironment.getApplication());
        grid.setFilterList(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                "[{\"id\":1,\"name\":\"直播\"},{\"id\":2,\"name\":\"录播\"}]", FilterItem[].class)));
        // Cell 1 reuses cell 0's view. Clicking it must select id 2, the item now bound, not 1.
        grid.getView(1, grid.getView(0, null, null), null).performClick();
        assertEquals(2, grid.getSelectedId().intValue());
    }

    @Test
    public void myCoursesListBoughtCourseAndOpenChapter() throws Exception {
        // The token returned by signIn authorises the HTTP order below.
        String token = signIn();
        // a free course ordered through the order part is paid at once
        assertTrue(post("api/down_order", "goods=" + URLEncoder.encode("[{\"type\":1,\"id\":102}]", "UTF-8"), token).contains("\"status\":200"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = myCoursesTab(activity);
        // valid until the course's takedown day, not the day it was bought
        int offDays = State.asInt(server.state.byField("courses", "id", 102).get("off_line_time_days"));
        assertEquals("有效期至 " + java.time.LocalDate.now().plusDays(offDays).format(java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd")),
                ((TextView) learningRow(tab, "英语语法精讲").findViewById(R.id.tv_offline_time)).getText().toString());
        learningRow(tab, "英语语法精讲").performClick();
        // ARouter's interceptors run off the main thread before the route opens
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The chapter screen is started for a result, with request code 21 and the course id as a
        // string.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CourseChapter.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("102", started.intent.getStringExtra("course_id"));
        assertEquals(21, started.requestCode);
    }

    @Test
    public void aSmallClassInMyCoursesOpensTheSmallClassRoom() throws Exception {
        // signed in with the nickname the room shows
        String token = (String) CourseTests.signIn(server).get("token");
        assertTrue(post("api/down_order", "goods=" + URLEncoder.encode("[{\"type\":1,\"id\":150}]", "UTF-8"), token).contains("\"status\":200"));
        // LPWebServer.apiBaseUrl is static, so pointing it at the stub affects every later SDK
        // call. The finally block sets it back to null for the tests that follow.
        LPWebServer.apiBaseUrl = server.baseUrl();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = myCoursesTab(activity);
        learningRow(tab, "英语口语小班课").performClick();
        // the period's room code, then /sdk/videoproxy
        Intent room = roomOf(activity);
        assertEquals(GroupClassActivity.class.getName(), room.getComponent().getClassName());
        // The started classroom is built and must load room 21001 through the stub. The finally
        // block tears it down even if the wait fails.
        ActivityController<GroupClassActivity> classroom = Robolectric.buildActivity(GroupClassActivity.class, room).setup();
        try {
            waitFor(() -> classroom.get().getLiveRoom() != null);
            assertEquals(21001, classroom.get().getLiveRoom().getRoomId());
        } finally {
            classroom.pause().stop().destroy();
            LPWebServer.apiBaseUrl = null;
        }
    }

    @Test
    public void todaysLiveLessonsInMyCoursesOpenTheirRooms() throws Exception {
        String token = (String) CourseTests.signIn(server).get("token");
        // Both courses are ordered in one request, so today's list holds a lesson from each.
        assertTrue(post("api/down_order", "goods=" + URLEncoder.encode("[{\"type\":1,\"id\":102},{\"type\":1,\"id\":150}]", "UTF-8"), token).contains("\"status\":200"));
        LPWebServer.apiBaseUrl = server.baseUrl();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = myCoursesTab(activity);
        // course 102's lesson on air, and the small class's (its course name only)
        waitFor(() -> tab.findViewById(R.id.today_live_recyclerView) != null
                && findText(tab.findViewById(R.id.today_live_recyclerView), "语法答疑") != null
                && findText(tab.findViewById(R.id.today_live_recyclerView), "英语口语小班课") != null);
        View today = tab.findViewById(R.id.today_live_recyclerView);
        // on air since a little before now, for less than a day (a 48-hour span read "19:00-19:00")
        String status = ((TextView) CourseTests.rowOf(findText(today, "语法答疑")).findViewById(R.id.tv_time_status)).getText().toString();
        // status reads like 直播中 HH:mm-HH:mm. Characters 4 to 8 are the start time and everything
        // from index 10 on is the end time. floorMod by 1440 folds spans across midnight: start
        // 23:30 and end 00:30 give −1380 minutes, folded to 60. The lesson counts as on air when
        // the minutes since its start, folded the same way, are fewer than its length. For
        // example, 18:50-20:00 with the time now 19:00 gives 10 < 70.
        java.time.LocalTime start = java.time.LocalTime.parse(status.substring(4, 9));
        int length = Math.floorMod(java.time.Duration.between(start, java.time.LocalTime.parse(status.substring(10))).toMinutes(), 1440);
        int since = Math.floorMod(java.time.Duration.between(start, java.time.LocalTime.now()).toMinutes(), 1440);
        assertTrue(status, status.startsWith("直播中 ") && since < length);

        CourseTests.rowOf(findText(today, "语法答疑")).findViewById(R.id.tv_action).performClick();
        Intent room = roomOf(activity);
        assertEquals(LiveRoomSingleActivity.class.getName(), room.getComponent().getClassName());
        ActivityController<LiveRoomSingleActivity> live = Robolectric.buildActivity(LiveRoomSingleActivity.class, room).setup();
        try {
            // The room title is filled only after the room loads, so it is polled.
            TextView title = live.get().findViewById(com.baijiayun.live.ui.R.id.top_menu_title);
            waitFor(() -> "Live class".equals(title.getText().toString()));
            // the lesson's chapter offers its comment
            assertTrue(live.get().findViewById(com.baijiayun.live.ui.R.id.top_menu_comment).isShown());
        } finally {
            live.pause().stop().destroy();
        }

        CourseTests.rowOf(findText(today, "英语口语小班课")).findViewById(R.id.tv_action).performClick();
        // The small class goes through the same proxy screen. The API base is reset before the
        // asserts that follow.
        room = roomOf(activity);
        LPWebServer.apiBaseUrl = null;
        assertEquals(GroupClassActivity.class.getName(), room.getComponent().getClassName());
        // The class's room id travels as a long extra.
        assertEquals(21001, room.getLongExtra("roomId", 0));
    }

    @Test
    public void scannedCourseCodeOpensCourseInfo() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // what the scanner returns for a course code it accepts
        scan(activity, "https://admin.school.example/code?type=2&token=course101");
        // The scan result is handled asynchronously, so the started screen is polled.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseInfo.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("course_id"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumPictureOfCourseCodeOpensCourseInfo() throws Exception {
        signIn();
        // Encodes a 240 by 240 QR matrix for a course code on the app's own host. It is copied
        // pixel by pixel into a black-and-white bitmap and saved as a PNG in the cache directory.
        BitMatrix matrix = new QRCodeWriter().encode("https://" + QRScanConstant.HOST_ENDWITH_COM + "/code?type=2&token=course101", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Permission to read storage is granted before the album is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_scan_iv).performClick();
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        QrCaptureActivity capture = Robolectric.buildActivity(QrCaptureActivity.class, scanner).setup().get();

        findText(capture.getWindow().getDecorView(), "相册").performClick();
        Intent album = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(file.getPath()));
        // The album result hands back the picked file path under EasyPhotos.RESULT_PATHS. The
        // capture screen decodes it and finishes, and its result is then passed to the home screen
        // as a live scan's would be.
        shadowOf(capture).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, picked));
        waitFor(capture::isFinishing);
        shadowOf(activity).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseInfo.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("course_id"));
    }

    @Test
    public void userTabRowOpensOrderList() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 is the user tab. The clickable row is found by climbing up from its label.
        activity.switchFragment(3, null);
        View row = findText(activity.getWindow().getDecorView(), "我的订单");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The order screen is matched by its class name as a string.
        assertEquals("com.baijiayun.weilin.module_order.ui.OrderMainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabPositionExtraPicksTheOpeningTab() {
        // With tabPosition set to 3, the pager must open on item 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabPosition", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(3, ((ViewPager) activity.findViewById(com.baijiayun.basic.R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void newUserCollectsCouponFromTheStartDialog() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start dialog only arrives after its requests return, so the test polls until its
        // collect button exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即领取") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "新人优惠券"));
        assertNotNull(findText(dialog, "领取后30天内有效"));
        findText(dialog, "立即领取").performClick();
        waitFor(() -> findText(dialog, "去使用") != null);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The stub must now hold a coupon row for uid 1.
        assertNotNull(server.state.find("user_coupons", c -> State.same(c.get("uid"), 1)));

        // a course coupon: 去使用 lists the courses it applies to
        findText(dialog, "去使用").performClick();
        Intent shops = opened(activity, com.baijiayun.weilin.module_public.activity.ShopListActivity.class);
        // The coupon's id and shop type 1 are passed to the shop list.
        assertEquals(1, shops.getIntExtra("coupon_id", 0));
        assertEquals(1, shops.getIntExtra("shop_type", 0));
    }

    @Test
    public void homeSearchBoxListsMatchingCourses() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_search_tv).performClick();
        // a route opened without a context starts from the Application
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent opened = app.getNextStartedActivity();
        assertEquals(CourseSearchActivity.class.getName(), opened.getComponent().getClassName());

        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class, opened).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        words.setText("数学");
        // typing asks for suggestions once it pauses, then the search key lists the results
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View suggestions = search.findViewById(R.id.rv_relative_search);
        waitFor(() -> findText(suggestions, "高三数学系统课") != null);
        // The search key replaces the suggestions with the results fragment. Both math courses
        // must be listed, the English one absent, and the suggestions hidden.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> findText(results, "高考数学冲刺班") != null);
        assertNotNull(findText(results, "高三数学系统课"));
        assertNull(findText(results, "英语语法精讲"));
        assertEquals(View.GONE, suggestions.getVisibility());
        assertTrue(results.isShown());
    }

    @Test
    public void pickedSuggestionStaysOnItsResults() throws Exception {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("数学");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View suggestions = search.findViewById(R.id.rv_relative_search);
        waitFor(() -> findText(suggestions, "高三数学系统课") != null);
        View row = findText(suggestions, "高三数学系统课");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // the picked words in the box ask for suggestions again: their answer must not cover the results
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View results = search.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> findText(results, "高三数学系统课") != null && findText(results, "高考数学冲刺班") == null);
        // A real 300 ms wait and a final idle give any late suggestion reply time to arrive. The
        // results must still be shown after it.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(results.isShown());
    }

    @Test
    public void clearingTheWordsShowsTheHistoryAgain() throws Exception {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        words.setText("数学");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View suggestions = search.findViewById(R.id.rv_relative_search);
        waitFor(() -> findText(suggestions, "高三数学系统课") != null);
        // Clearing the box must hide the suggestions at once and show the ll1 block again.
        words.setText("");
        assertEquals(View.GONE, suggestions.getVisibility());
        assertTrue(search.findViewById(R.id.ll1).isShown());
    }

    @Test
    public void firstRunClosesUnlessPrivacyIsAccepted() {
        // With FIRST_OPEN true, the privacy dialog shows at start. Declining finishes the screen
        // and leaves the flag set; accepting keeps the screen and clears it. getBoolean defaults
        // to true here, so a missing flag counts as a first run.
        MMKVDelegate.putBoolean("FIRST_OPEN", true);
        MainActivity declined = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        assertTrue(declined.isFinishing());
        assertTrue(MMKVDelegate.getBoolean("FIRST_OPEN", true));

        MainActivity accepted = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertTrue(!accepted.isFinishing());
        assertTrue(!MMKVDelegate.getBoolean("FIRST_OPEN", true));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and shows a toast, and the screen stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // The second press calls System.exit. This SecurityManager turns the exit into an
        // exception carrying the status, and the empty checkPermission lets every other check pass
        // so the test can go on. The previous manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second back press ends the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The screen must already be finishing, so finish runs before the exit call that the
        // exception cut short.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scannedLoginCodeIsConfirmedForTheOtherDevice() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        scan(activity, "https://admin.school.example/code?type=1&token=login-demo");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanLoginActivity.class.getName(), opened.getComponent().getClassName());

        // Confirming must mark the stub's scan code login-demo as used by user 1.
        ScanLoginActivity confirm = Robolectric.buildActivity(ScanLoginActivity.class, opened).setup().get();
        confirm.findViewById(R.id.tv_positive).performClick();
        waitFor(confirm::isFinishing);
        assertTrue(State.same(1, server.state.byField("scan_codes", "token", "login-demo").get("used_by")));
    }

    @Test
    public void scannedBookSharePageOpensTheBook() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        scan(activity, "http://" + QRScanConstant.HOST_ENDWITH_BIZ + "/api/app/appShareDetailPage?id=3&type=4");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // the screens started from the application, the book's among them (an answer of the
        // start may open another first)
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            Intent next = app.getNextStartedActivity();
            if (next != null && "com.telvetro.module_book.activity.BooksDetailActivity".equals(next.getComponent().getClassName())) {
                opened[0] = next;
            }
            return opened[0] != null;
        });
        // The id 3 from the page URL must arrive as extra_id.
        assertEquals(3, opened[0].getIntExtra("extra_id", 0));
    }

    @Test
    public void bulletinImageShowsAtStartAndOpensItsCourse() throws Exception {
        // the seeded bulletin: a picture, linking 高考数学冲刺班
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog opens some time after the start, so the test polls for its type before
        // tapping the picture.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ImageDialog);
        ShadowDialog.getLatestDialog().findViewById(com.baijiayun.basic.R.id.dialog_iv).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseInfo.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("course_id"));
    }

    @Test
    public void aLinkToTheAppOpensTheCourseItNames() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("weilin://app/info?type=1&type_id=101"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // the screens started so far, the course's among them (work left over from an earlier
        // test may open another first)
        Intent opened;
        // Drains the activity's started intents until CourseInfo turns up. A null ends the loop,
        // and the assert then fails.
        do {
            opened = shadowOf(activity).getNextStartedActivity();
        } while (opened != null && !CourseInfo.class.getName().equals(opened.getComponent().getClassName()));
        assertNotNull(opened);
        assertEquals("101", opened.getStringExtra("course_id"));
    }

    @Test
    public void notificationsOffPromptOpensTheAppsSettings() {
        // Notifications are turned off before the start, so the prompt is shown.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start's bulletin may show over it
        View prompt = ShadowDialog.getShownDialogs().stream().map(dialog -> dialog.getWindow().getDecorView())
                .filter(view -> findText(view, "权限提醒") != null).findFirst().get();
        // The positive button must open this app's details page in the system settings.
        prompt.findViewById(com.baijiayun.basic.R.id.tv_md_positive).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", opened.getAction());
        assertEquals("package:" + activity.getPackageName(), opened.getDataString());
    }

    @Test
    public void newerVersionOnServerIsOfferedAtStart() throws Exception {
        // The stub's version_code is set to 32, as a string, before the start's version check
        // runs.
        server.state.map("app_version").put("version_code", "32");
        Robolectric.buildActivity(MainActivity.class).setup();
        // the start's bulletin may show over it
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && findText(dialog.getWindow().getDecorView(), "发现新版本") != null));
    }

    @Test
    public void signedInUserIsThePushAlias() {
        // The alias is reset first, so the assert sees only what this start sets: the signed-in
        // uid 1.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), "", null);
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("1", JPushInterface.getAlias());
    }

    @Test
    public void wifiToMobileResumesTheUsersDownloadsOnceAsked() throws Exception {
        // Saves a paused download for user 1 after a start on Wi-Fi.
        DownloadItem item = pausedDownloadAfterAStartOnWifi("9", "resumed.pdf");
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));

        // A connected mobile network is made active, then CONNECTIVITY_ACTION is broadcast to
        // announce the change.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // other start dialogs (the new user's coupons) may come after this one
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> findText(dialog.getWindow().getDecorView(), "当前为4G状态，是否继续下载？") != null));
        View ask = ShadowDialog.getShownDialogs().stream().map(dialog -> dialog.getWindow().getDecorView())
                .filter(view -> findText(view, "当前为4G状态，是否继续下载？") != null).findFirst().get();
        // Accepting the prompt resumes the download. Realm is polled until the item's status is
        // COMPLETE, and each poll opens and closes its own instance.
        ask.findViewById(com.baijiayun.basic.R.id.tv_md_positive).performClick();
        waitFor(() -> {
            try (Realm realm = RealmHelper.getRealm()) {
                return realm.where(DownloadItem.class).equalTo("key", item.getKey()).findFirst().getDownloadStatus() == DownloadItem.STATUS_COMPLETE;
            }
        });
    }

    @Test
    public void mobileDataComingAfterTheWifiLossStillAsksToResumeDownloads() throws Exception {
        pausedDownloadAfterAStartOnWifi("10", "later.pdf");
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));

        // Wi-Fi goes with no network left; mobile data connects in the next broadcast
        network.setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the loss broadcast before mobile data arrives, so the two are handled as
        // separate events.
        ShadowLooper.idleMainLooper();
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> findText(dialog.getWindow().getDecorView(), "当前为4G状态，是否继续下载？") != null));
    }

    /**
     * Signs in, starts the home screen on Wi-Fi, then saves a paused download of the user. It is
     * saved after the start because the Wi-Fi loss looks at downloads updated in the last 10
     * seconds, and a slow start may take longer.
     */
    private DownloadItem pausedDownloadAfterAStartOnWifi(String itemId, String fileName) {
        signIn();
        DownloadItem item = new DownloadItem();
        item.setUid("1");
        item.setItemId(itemId);
        item.setFileType(1);
        item.setFileUrl(server.baseUrl() + "files/handout.pdf");
        Course course = new Course();
        course.setCourseId("101");
        item.setParent(course);
        item.setDownloadStatus(DownloadItem.STATUS_PAUSED);
        item.setSavePath(new File(RuntimeEnvironment.getApplication().getFilesDir(), fileName).getPath());
        // buildKey runs after the uid, item id and parent are set. The key it fills is what the
        // resume test looks the item up by.
        item.buildKey();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildActivity(MainActivity.class).setup();
        // updateAt is in seconds. It is stamped after the start, so the 10-second window counts
        // from this point.
        item.setUpdateAt(System.currentTimeMillis() / 1000);
        try (Realm realm = RealmHelper.getRealm()) {
            // copyToRealmOrUpdate inserts the item or replaces the one with the same primary key.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(item));
        }
        return item;
    }

    /** Swipes the home banner to the picture of this title and taps it. */
    private static void clickBanner(View root, String title) {
        Banner banner = find(root, Banner.class);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Sets pages 1 to count − 2 in turn until the title text is in the banner, leaving out the
        // first and last positions.
        for (int i = 1; i < pager.getAdapter().getCount() - 1 && findText(banner, title) == null; i++) {
            pager.setCurrentItem(i, false);
        }
        ShadowLooper.idleMainLooper();
        // The page on screen is the child whose left edge equals the pager's scrollX. With pages W
        // wide and item 2 current, scrollX is 2W, and so is that page's left edge.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        fail("no banner picture shown");
    }

    /** The screen a tap started, from the activity or (a route without a context) the application. */
    private static Intent opened(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null);
        // The activity's queue is read first, and the application's only when the activity's is
        // empty.
        Intent started = shadowOf(activity).peekNextStartedActivity() != null ? shadowOf(activity).getNextStartedActivity() : app.getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Depth-first, parent before children. The first match wins, and the result is null when
     * nothing matches.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 我的课程, as its tab shows it. */
    private static View myCoursesTab(MainActivity activity) {
        // Tab 1 holds 我的课程.
        activity.switchFragment(1, null);
        // the tabs' pages sit side by side; the home page lists the same courses
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MyLearnFragment).findFirst().get().getView();
    }

    /** A course's row in the learning list (today's live lessons above it may name the course too). */
    private static View learningRow(View tab, String title) throws InterruptedException {
        // Searches only under the vp pager, so a lesson row naming the same course is not picked,
        // then climbs to the first clickable ancestor.
        waitFor(() -> tab.findViewById(R.id.vp) != null && findText(tab.findViewById(R.id.vp), title) != null);
        View row = findText(tab.findViewById(R.id.vp), title);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The room a lesson's click leads to: its room code, then /sdk/videoproxy. */
    private static Intent roomOf(MainActivity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The proxy screen is built from the started intent, and the next screen it starts is the
        // room.
        VideoProxyActivity proxy = Robolectric.buildActivity(VideoProxyActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        return shadowOf(proxy).getNextStartedActivity();
    }

    /** Opens the scanner from the home scan icon and hands back the text it read. */
    private static void scan(MainActivity activity, String text) {
        activity.findViewById(R.id.main_scan_iv).performClick();
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        assertEquals(QrCaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // Hands the text back as the scanner's OK result under request_url. Nothing is actually
        // scanned.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("request_url", text));
    }

    private String signIn() {
        // Opens a session for user uid 1 from the stub data. Storing the resulting token through
        // updateUser signs the app in, and the token is also returned for direct HTTP calls.
        Map<String, Object> user = server.state.byField("users", "uid", 1);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid("1");
        bean.setUserPhone(String.valueOf(user.get("phone")));
        bean.setUserToken(server.state.openSession(user));
        UserLoginManager.getInstance().updateUser(bean);
        return bean.getUserToken();
    }

    private String post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // The token goes in the zywxtoken header. HttpURLConnection throws on a 4xx or 5xx reply,
        // so an error fails the test.
        c.setRequestProperty("zywxtoken", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 1200 rounds of a 50 ms real sleep followed by idling the main looper, about a
        // minute in all. Idling runs the tasks already due; it does not move the looper clock on.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("not reached in time", condition.getAsBoolean());
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares the CharSequence, so styled text matches too. The search is
        // depth-first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Stand for the screens of routes that other parts build. */
    public static class CourseInfo extends Activity {
    }

    /**
     * Target of the /course/chapter route, which the my courses test starts for a result.
     */
    public static class CourseChapter extends Activity {
    }
}
