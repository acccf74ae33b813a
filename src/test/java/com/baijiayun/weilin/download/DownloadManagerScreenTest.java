package com.baijiayun.weilin.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.common_down.BjyVideoDownloadManager;
import com.baijiayun.common_down.bean.PlayDownConfig;
import com.baijiayun.constant.HostConfig;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.weilin.download.activity.DownloadManagerActivity;
import com.baijiayun.weilin.download.activity.VideoListActivity;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_course.activity.CourseInfoActivity;
import com.baijiayun.weilin.module_course.fragment.CourseOutFragment;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.RealmHelper;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * A bought course's chapter video, downloaded from the course's outline, in the download manager:
 * its course in the video tab, the chapter and lesson in the course's list, played offline from
 * there, and deleted from the manager.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * Opened in setUp and closed in tearDown, so each test reads Realm through its own instance.
     */
    private Realm realm;

    /** The player screen's route, seen by the intent it gets. */
    public static class Player extends Activity {
    }

    @Before
    public void setUp() throws Exception {
        // the app's API server (the course pages) and the player's, on one stand-in
        server = CourseTests.startServer();
        HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        realm = RealmHelper.getRealm();
        // ARouter's static context is pointed at this test's application before any navigation
        // without a context.
        CourseTests.currentApplicationForARouter();
        // The player route is pointed at the empty Player activity, so the started intent can be
        // checked without building a real player.
        CourseTests.route("/sdk/videoproxy", RouteType.ACTIVITY, Player.class);
    }

    @After
    public void tearDown() {
        realm.close();
        // The PDF fragment's state and the signed-in user are cleared, so the next test starts
        // signed out.
        www.baijiayun.module_common.webview.PdfViewFragment.release();
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    /**
     * Each 20 ms poll idles the main looper so posted callbacks run. After 60 s it throws
     * AssertionError.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The next activity started; routes pass the interceptors on a background thread first. */
    private Intent nextStarted() throws InterruptedException {
        // Route interceptors run off the main thread, so this polls for up to 60 s and returns
        // null if no activity was started.
        long end = System.currentTimeMillis() + 60000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return intent;
    }

    /**
     * The root is measured and laid out at exactly 720x1280 so lists create their rows before the
     * search.
     */
    private static TextView shown(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return find(root, text);
    }

    private static TextView find(View view, String text) {
        // The match uses startsWith and isShown, so an empty text matches the first visible
        // TextView.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The view must sit inside a RecyclerView. Parents are climbed until the next one is that
     * RecyclerView.
     */
    private static View row(View text) {
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aChapterVideoShowsInTheManagerPlaysFromThereAndIsDeleted() throws Exception {
        CourseTests.signIn(server);
        CourseTests.paidOrder(server, 1, 101);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CourseInfoActivity course = CourseTests.open(ARouter.getInstance().build("/course/info").withString("course_id", "101"), CourseInfoActivity.class);
        waitFor(() -> CourseTests.findText(course.getWindow().getDecorView(), "进入学习") != null);
        course.findViewById(www.baijiayun.module_common.R.id.tv_detail_buy).performClick();
        CourseOutFragment outline = null;
        // If several CourseOutFragment instances are attached, the last one found is used.
        for (Fragment f : course.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseOutFragment) {
                outline = (CourseOutFragment) f;
            }
        }
        // This is an effectively final copy of outline, so the lambdas below can capture it.
        CourseOutFragment outlineTab = outline;
        waitFor(() -> outlineTab.getView() != null);
        ExpandableListView lessons = outlineTab.getView().findViewById(com.baijiayun.weilin.module_course.R.id.course_exl);
        // Three chapter groups are expected from the seed data before lesson 1.1's child view is
        // built.
        waitFor(() -> lessons.getExpandableListAdapter() != null && lessons.getExpandableListAdapter().getGroupCount() == 3);
        // the download button of lesson 1.1
        lessons.getExpandableListAdapter().getChildView(0, 0, false, null, lessons)
                .findViewById(com.baijiayun.weilin.module_course.R.id.downVideo).performClick();
        waitFor(() -> {
            DownloadItem item = realm.where(DownloadItem.class).equalTo("itemId", "1001").findFirst();
            return item != null && item.getDownloadStatus() == DownloadItem.STATUS_COMPLETE;
        });
        // The first DownloadItem is the only one downloaded here, so its task's file is lesson
        // 1001's video.
        File video = new File(DownloadManager.getDownloadTask(realm.where(DownloadItem.class).findFirst()).getVideoFilePath());
        assertTrue(video.length() > 0);

        ARouter.getInstance().build("/download/manager").navigation();
        Intent opened = nextStarted();
        DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class, opened).setup().get();
        View managerRoot = manager.getWindow().getDecorView();
        waitFor(() -> shown(managerRoot, "高考数学冲刺班") != null);
        // With only the new-version download there are two tabs. The second test gets three.
        assertEquals(2, ((ViewPager) manager.findViewById(R.id.viewpager)).getAdapter().getCount());

        row(shown(managerRoot, "高考数学冲刺班")).performClick();
        Intent list = nextStarted();
        assertEquals(VideoListActivity.class.getName(), list.getComponent().getClassName());
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, list).setup().get();
        View listRoot = videos.getWindow().getDecorView();
        waitFor(() -> shown(listRoot, "第一章 函数") != null);
        // Tapping the arrow expands chapter one, so the row for lesson 1.1 exists.
        row(shown(listRoot, "第一章 函数")).findViewById(R.id.arrow_img).performClick();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        row(shown(listRoot, "1.1 函数的概念")).performClick();
        Intent play = nextStarted();
        assertEquals(Player.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isOffline", false));
        assertEquals(video.getName(), ((DownloadModel) play.getSerializableExtra("videoModel")).targetName);

        ((TopBarView) manager.findViewById(R.id.top_tb)).getRightTextView().performClick();
        // An empty text matches any shown view. It is used only to lay the screen out again after
        // edit mode opens.
        shown(managerRoot, "");
        ((ViewGroup) manager.findViewById(R.id.viewpager)).findViewById(R.id.tv_select_all).performClick();
        ((ViewGroup) manager.findViewById(R.id.viewpager)).findViewById(R.id.tv_delete).performClick();
        // The looper is idled so the deletion runs before Realm and the file are checked.
        ShadowLooper.idleMainLooper();
        assertNull(realm.where(DownloadItem.class).findFirst());
        assertFalse(video.exists());
    }

    /** A finished download of the old version adds its tab, where edit does nothing. */
    @Test
    public void anOldVersionDownloadAddsItsTabWhichHasNoEditMode() throws Exception {
        CourseTests.signIn(server);
        BjyVideoDownloadManager.getInstance().downloadVideo(new PlayDownConfig().setFileName("old lesson")
                .setVideoId(1001).setToken("video-token-1001").setuId(1)
                .setOccName("occ").setCourerName("old course").setSectionName("old section"));
        // The poll calls oldTask() twice because the task may not exist yet.
        waitFor(() -> oldTask() != null && oldTask().getTaskStatus() == TaskStatus.Finish);
        try {
            ARouter.getInstance().build("/download/manager").navigation();
            DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class, nextStarted()).setup().get();
            ViewPager pager = manager.findViewById(R.id.viewpager);
            waitFor(() -> pager.getAdapter() != null);
            // The old-version download adds a third tab, at index 2.
            assertEquals(3, pager.getAdapter().getCount());

            pager.setCurrentItem(2);
            waitFor(() -> shown(manager.getWindow().getDecorView(), "old lesson") != null);
            TextView edit = ((TopBarView) manager.findViewById(R.id.top_tb)).getRightTextView();
            edit.performClick();
            // In this tab the edit button's text stays empty after a click.
            assertEquals("", edit.getText().toString());
        } finally {
            // The old task is deleted in finally, so it does not remain for later tests even when
            // an assertion fails.
            DownloadManager.getDownloadManager().deleteTask(oldTask());
        }
    }

    /**
     * Returns the first task whose video info's extraInfo begins with "1,occ", or null when none
     * does.
     */
    private static DownloadTask oldTask() {
        for (DownloadTask task : DownloadManager.getDownloadManager().getAllTasks()) {
            if (task.getVideoDownloadInfo().extraInfo.startsWith("1,occ")) {
                return task;
            }
        }
        return null;
    }
}
