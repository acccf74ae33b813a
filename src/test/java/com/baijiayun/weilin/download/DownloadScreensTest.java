/*
 * Robolectric tests of the download screens, backed by a Realm store and a StubServer that serves
 * handout.pdf. Each test either downloads through DownloadManager or writes DownloadItem rows
 * straight into Realm. It then opens FileListActivity, VideoDownloadingActivity or
 * VideoListActivity and finds rows by their visible text after a manual layout pass. waitFor polls
 * until a download or a screen update settles. The Realm opened in setUp serves every read and is
 * closed, along with the server, after each test.
 */
package com.baijiayun.weilin.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.download.activity.FileListActivity;
import com.baijiayun.weilin.download.activity.VideoDownloadingActivity;
import com.baijiayun.weilin.download.activity.VideoListActivity;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_course.activity.PdfPreviewActivity;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.RealmHelper;
import com.nj.baijiayun.downloader.realmbean.Chapter;
import com.nj.baijiayun.downloader.realmbean.Course;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubserver.StubServer;

/**
 * The download screens over the stand-in server's files: a course's handout, downloaded as the
 * course page does, is listed under its course, opens in the PDF preview and is deleted there; the downloading screen lists
 * only unfinished downloads and resumes a paused one once the user agrees to mobile data.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // This Realm instance is shared by item() and the seeding transactions; it is closed in
        // tearDown before the server stops.
        realm = RealmHelper.getRealm();
    }

    @After
    public void tearDown() {
        realm.close();
        server.stop();
    }

    /**
     * Unlike LiveRooms.await, this sleeps before idling and idles once more after the condition
     * holds, so work that the change set off also runs before the test continues; it gives up
     * after a minute.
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
        ShadowLooper.idleMainLooper();
    }

    private DownloadItem item(String itemId) {
        // findFirst gives null when no row has that itemId, which the deletion checks assert;
        // reading a status from such a missing row would throw inside the wait.
        return realm.where(DownloadItem.class).equalTo("itemId", itemId).findFirst();
    }

    /** The shown text view with that text, after a layout pass of the screen. */
    private static TextView shown(View root, String text) {
        layout(root);
        return text(root, text);
    }

    private static TextView text(View view, String text) {
        // Depth-first search for the first shown TextView whose text equals the string exactly;
        // views that are not shown never match, and null means none was found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(View root) {
        // Measuring and laying out at 720x1280 before every search lets the RecyclerView create
        // rows for its current data.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    @Test
    public void aCourseHandoutIsListedUnderItsCourseOpensAndIsDeletedThere() throws Exception {
        // as the course page's download does (DownloadHelper.downloadCourseWave)
        DownloadManager.newBuilder(DownloadManager.DownloadType.TYPE_COURSE_WAVE)
                .parentCover("#cover.png").parentId("31").parentName("Course 31")
                .itemName("Lesson handout").itemId("5").fileGenre("pdf")
                .fileUrl(server.baseUrl() + "files/handout.pdf").sort("1").start();
        // The download is looked up by the itemId "5" given to the builder, and waited on until
        // its status is COMPLETE.
        waitFor(() -> item("5").getDownloadStatus() == DownloadItem.STATUS_COMPLETE);
        File file = new File(item("5").getFilePath());
        Map<String, Object> served = server.state.byField("files", "name", "handout.pdf");
        // The served text becomes bytes through ISO-8859-1, one byte per char, and must equal the
        // saved file byte for byte.
        assertArrayEquals(String.valueOf(served.get("text")).getBytes(StandardCharsets.ISO_8859_1), Files.readAllBytes(file.toPath()));

        // Folder id 31 matches the parentId of the download, so the screen lists the handout under
        // that course.
        Intent intent = new Intent(app, FileListActivity.class)
                .putExtra(FileListActivity.EXTRA_FOLDER_ID, "31").putExtra(FileListActivity.EXTRA_TITLE, "Course 31");
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shown(root, "Lesson handout") != null);

        CourseTests.currentApplicationForARouter();
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // peek leaves the intent in place for getNextStartedActivity to take; the preview must
        // receive the saved file's path as its url extra.
        CourseTests.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(file.getPath(), preview.getStringExtra("url"));

        ((TopBarView) activity.findViewById(R.id.top_tb)).getRightTextView().performClick();
        activity.findViewById(R.id.tv_select_all).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();

        // The file on disk, the Realm row and the list row are all gone, so the empty state is
        // shown.
        assertFalse(file.exists());
        assertNull(item("5"));
        assertTrue(activity.findViewById(com.baijiayun.basic.R.id.status_empty).isShown());
    }

    @Test
    public void theDownloadingScreenResumesAPausedHandoutOnceMobileDataIsAllowed() throws Exception {
        byte[] content = String.valueOf(server.state.byField("files", "name", "handout.pdf").get("text"))
                .getBytes(StandardCharsets.ISO_8859_1);
        File saved = new File(app.getFilesDir(), "paused.pdf");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // Only the first 100 bytes are written, matching the currentSize of 100 that the
            // paused row is given below.
            out.write(content, 0, 100);
        }
        realm.beginTransaction();
        // Two rows of course 31 share one save path: item 1 paused at 100 bytes and item 2
        // complete at the full length; buildKey runs after every field is set and before the row
        // is copied in.
        for (int i = 1; i <= 2; i++) {
            DownloadItem item = new DownloadItem();
            item.setItemId(String.valueOf(i));
            item.setFileName(i == 1 ? "Paused handout" : "Finished handout");
            item.setFileType(1);
            item.setFileUrl(server.baseUrl() + "files/handout.pdf");
            Course course = new Course();
            course.setCourseId("31");
            item.setParent(course);
            item.setDownloadStatus(i == 1 ? DownloadItem.STATUS_PAUSED : DownloadItem.STATUS_COMPLETE);
            item.setCurrentSize(i == 1 ? 100 : content.length);
            item.setFileSize(content.length);
            item.setSavePath(saved.getPath());
            item.buildKey();
            realm.copyToRealmOrUpdate(item);
        }
        realm.commitTransaction();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network is active, so resuming the paused row waits for the user to
        // agree in a dialog.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        VideoDownloadingActivity activity = Robolectric.buildActivity(VideoDownloadingActivity.class,
                new Intent(app, VideoDownloadingActivity.class).putExtra("useWave", true)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shown(root, "Paused handout") != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only the unfinished item is listed: one row, not two.
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        // asked first: nothing moves until the user goes on
        assertEquals(DownloadItem.STATUS_PAUSED, item("1").getDownloadStatus());
        ShadowDialog.getLatestDialog().findViewById(com.baijiayun.basic.R.id.tv_md_positive).performClick();
        waitFor(() -> item("1").getDownloadStatus() == DownloadItem.STATUS_COMPLETE);
        // Once complete, the saved file must equal the whole served content.
        assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
        // When its only unfinished item completes, the list empties and the empty state shows.
        waitFor(() -> activity.findViewById(com.baijiayun.basic.R.id.status_empty).isShown());
    }

    @Test
    public void aChaptersVideosAreListedWhenOnlySomeHaveASortIndex() throws Exception {
        realm.beginTransaction();
        Course course = new Course();
        course.setCourseId("31");
        Chapter chapter = new Chapter();
        chapter.setChapterKey("1");
        chapter.setTitle("Chapter one");
        for (int i = 1; i <= 2; i++) {
            DownloadItem item = new DownloadItem();
            item.setItemId(String.valueOf(i));
            item.setFileName("Lesson " + i);
            item.setFileType(4);
            item.setVideoId(1000 + i);
            item.setParent(course);
            item.setChapter(chapter);
            // Item 1 has an empty sort and item 2 has "2", so the screen must list the chapter
            // with this mix of sort values.
            item.setSort(i == 1 ? "" : "2");
            item.setDownloadStatus(DownloadItem.STATUS_COMPLETE);
            item.buildKey();
            realm.copyToRealmOrUpdate(item);
        }
        realm.commitTransaction();

        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, new Intent(app, VideoListActivity.class)
                .putExtra(VideoListActivity.EXTRA_FOLDER_ID, "31").putExtra(VideoListActivity.EXTRA_TITLE, "Course 31")).setup().get();
        View root = activity.getWindow().getDecorView();
        // The test passes once the chapter title is shown; otherwise waitFor fails after a minute.
        waitFor(() -> shown(root, "Chapter one") != null);
    }

    @Test
    public void startAllAfterDeletingAPausedHandoutResumesOnlyTheOneLeft() throws Exception {
        byte[] content = String.valueOf(server.state.byField("files", "name", "handout.pdf").get("text"))
                .getBytes(StandardCharsets.ISO_8859_1);
        realm.beginTransaction();
        for (int i = 1; i <= 2; i++) {
            // Each item gets its own partial file, paused1.pdf or paused2.pdf, holding 100 bytes,
            // so deleting one leaves the other's data in place.
            File saved = new File(app.getFilesDir(), "paused" + i + ".pdf");
            try (FileOutputStream out = new FileOutputStream(saved)) {
                out.write(content, 0, 100);
            }
            DownloadItem item = new DownloadItem();
            item.setItemId(String.valueOf(i));
            item.setFileName("Handout " + i);
            item.setFileType(1);
            item.setFileUrl(server.baseUrl() + "files/handout.pdf");
            Course course = new Course();
            course.setCourseId("31");
            item.setParent(course);
            item.setDownloadStatus(DownloadItem.STATUS_PAUSED);
            item.setCurrentSize(100);
            item.setFileSize(content.length);
            item.setSavePath(saved.getPath());
            item.buildKey();
            realm.copyToRealmOrUpdate(item);
        }
        realm.commitTransaction();
        // Wifi here, unlike the mobile network of the earlier test, and the restart below
        // completes without any dialog being answered.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        VideoDownloadingActivity activity = Robolectric.buildActivity(VideoDownloadingActivity.class,
                new Intent(app, VideoDownloadingActivity.class).putExtra("useWave", true)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shown(root, "Handout 1") != null && shown(root, "Handout 2") != null);
        TextView edit = ((TopBarView) activity.findViewById(R.id.top_tb)).getRightTextView();
        // The top bar's right text is clicked once before a row is chosen and again after that row
        // is gone.
        edit.performClick();
        View row = shown(root, "Handout 1");
        // Climbs from the matched TextView to the view that is a direct child of the RecyclerView,
        // so the click lands on the row itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // With a row selected, tv_restart deletes it; the wait checks that both the Realm row and
        // the list row for item 1 are gone.
        activity.findViewById(R.id.tv_restart).performClick();
        waitFor(() -> item("1") == null && shown(root, "Handout 1") == null);
        edit.performClick();
        // After the second top-bar click the same button restarts what is left; only item 2
        // remains, and it must complete while item 1 stays deleted.
        activity.findViewById(R.id.tv_restart).performClick();

        waitFor(() -> item("2").getDownloadStatus() == DownloadItem.STATUS_COMPLETE);
        assertNull(item("1"));
    }
}
