/*
 * Exercises DownloadManager under Robolectric against a freshly set up Realm. The store helper
 * writes DownloadItem rows directly, and each test either reads them back through the manager's
 * query methods or drives a real file download from a local JDK HttpServer. setUp clears the
 * static DownloadManager.instance before init, then opens the Realm that store, item and tearDown
 * share. The list test checks filtering by user, course, file type and status, and that a
 * subscribed list emits again after update. The download test pauses mid-transfer and checks that
 * the resume asks for a Range starting at the saved byte count.
 */
package com.nj.baijiayun.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.nj.baijiayun.downloader.realmbean.Course;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * Lifecycle owner passed to the query methods. Its state is set to RESUMED in the instance
     * initializer, so it is already resumed before any query sees it.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };
    private Realm realm;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        RealmHelper.initRealm(app);
        // Cleared before init so each test starts without a manager that an earlier test in the
        // same run left in the static field.
        DownloadManager.instance = null;
        DownloadManager.init(app);
        realm = RealmHelper.getRealm();
    }

    @After
    public void tearDown() {
        // Closes the Realm opened in setUp; store and item use it throughout the test, so it must
        // stay open until the test ends.
        realm.close();
    }

    /**
     * Writes one DownloadItem and returns it. The video id is parsed from itemId, so itemId must
     * be numeric or parseLong throws. buildKey is called only after every setter has run.
     * copyToRealmOrUpdate inserts the row, or replaces one with the same primary key, inside an
     * explicit transaction.
     */
    private DownloadItem store(String itemId, String uid, String courseId, DownloadManager.DownloadType type, int status) {
        DownloadItem item = new DownloadItem();
        item.setUid(uid);
        item.setItemId(itemId);
        item.setFileType(type.code);
        item.setVideoId(Long.parseLong(itemId));
        Course course = new Course();
        course.setCourseId(courseId);
        item.setParent(course);
        item.setDownloadStatus(status);
        item.buildKey();
        realm.beginTransaction();
        // The returned object is the managed copy, which the list test later hands to
        // DownloadManager.update.
        DownloadItem stored = realm.copyToRealmOrUpdate(item);
        realm.commitTransaction();
        return stored;
    }

    /**
     * Sorts the ids so assertions do not depend on the order a query returns rows; for example,
     * rows 6 and 2 give [2, 6].
     */
    private static List<String> ids(List<DownloadItem> items) {
        List<String> ids = new ArrayList<>();
        for (DownloadItem item : items) {
            ids.add(item.getItemId());
        }
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void listsKeepToTheirUserFolderTypesAndStates() {
        DownloadManager.DownloadType wave = DownloadManager.DownloadType.TYPE_COURSE_WAVE;
        // Six rows, each differing from row 1 in one way. Row 1 is a complete course-wave item of
        // c1 for the empty user. Rows 2 and 6 are the same but downloading and paused, row 3
        // belongs to course c2, row 4 has the video type, and row 5 has another user.
        store("1", "", "c1", wave, DownloadItem.STATUS_COMPLETE);
        DownloadItem running = store("2", "", "c1", wave, DownloadItem.STATUS_DOWNLOADING);
        store("3", "", "c2", wave, DownloadItem.STATUS_COMPLETE);
        store("4", "", "c1", DownloadManager.DownloadType.TYPE_VIDEO, DownloadItem.STATUS_COMPLETE);
        store("5", "someone else", "c1", wave, DownloadItem.STATUS_COMPLETE);
        store("6", "", "c1", wave, DownloadItem.STATUS_PAUSED);

        List<List<DownloadItem>> finished = new ArrayList<>();
        // Only row 1 matches course c1, the wave type and complete status, so the first emission
        // is [1]. Rows 3, 4 and 5 are expected to be left out by course, type and user.
        DownloadManager.queryByStatus(owner, "c1", new DownloadManager.DownloadType[]{wave},
                new DownloadManager.Status[]{DownloadManager.Status.STATUS_COMPLETE}).observe().subscribe(finished::add);
        assertEquals(Collections.singletonList("1"), ids(finished.get(0)));

        // No parent id is given. With the listed status codes the test expects exactly rows 2 and
        // 6: the wave rows of this user that are not complete.
        List<DownloadItem> unfinished = DownloadManager.queryDownloads(owner, null, new DownloadManager.DownloadType[]{wave},
                new Integer[]{3, 4, 2, 5}).asFlowable().blockingFirst();
        assertEquals(java.util.Arrays.asList("2", "6"), ids(unfinished));

        // Filtering by the video type alone picks row 4, the only video row.
        assertEquals(Collections.singletonList("4"),
                ids(DownloadManager.query(owner, new DownloadManager.DownloadType[]{DownloadManager.DownloadType.TYPE_VIDEO}).toObservable().blockingFirst()));

        // the finished list follows the store
        DownloadManager.update(realm, running, DownloadItem.STATUS_COMPLETE, 10, 10, 0);
        // Drains the main looper so a change notification posted there reaches the subscriber
        // before the last emission is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Once row 2 is marked complete, the newest emission holds rows 1 and 2.
        assertEquals(java.util.Arrays.asList("1", "2"), ids(finished.get(finished.size() - 1)));
    }

    private DownloadItem item(String key) {
        return realm.where(DownloadItem.class).equalTo("key", key).findFirst();
    }

    /**
     * Polls every 20 ms and throws after 60 seconds. It only sleeps and never drains the main
     * looper, so the condition has to become true off the main thread.
     */
    private static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void pausedFileDownloadResumesFromItsBytesAndEndsAsTheFile() throws Exception {
        // 64 KiB of a varying byte pattern, so any byte written at the wrong offset on resume
        // makes the final array comparison fail.
        byte[] content = new byte[64 * 1024];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 31 + 7);
        }
        CountDownLatch release = new CountDownLatch(1);
        List<String> ranges = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records each request's Range header, or "null" when absent. A request without Range gets
        // the full length announced, but only the first quarter (16384 bytes) is written before
        // the handler waits up to 10 seconds on release. A request with "bytes=N-" gets status 206
        // and the bytes from N on.
        server.createContext("/notes.pdf", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            try (OutputStream out = exchange.getResponseBody()) {
                if (range == null) {
                    // the first fetch stalls after a quarter until the test lets it go on
                    exchange.sendResponseHeaders(200, content.length);
                    out.write(content, 0, content.length / 4);
                    out.flush();
                    release.await(10, TimeUnit.SECONDS);
                    out.write(content, content.length / 4, content.length - content.length / 4);
                } else {
                    // Takes N out of "bytes=N-" by dropping the prefix and the trailing dash; only
                    // this open-ended form is handled.
                    int from = Integer.parseInt(range.substring("bytes=".length(), range.length() - 1));
                    exchange.sendResponseHeaders(206, content.length - from);
                    out.write(content, from, content.length - from);
                }
            } catch (InterruptedException | java.io.IOException ignored) {
                // the client went away
            }
        });
        server.start();
        try {
            DownloadManager.newBuilder(DownloadManager.DownloadType.TYPE_COURSE_WAVE)
                    .parentId("c1").parentName("Course").itemId("7").itemName("notes").fileGenre("pdf")
                    .fileUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/notes.pdf").sort("1")
                    .start();
            // Looks the item up by itemId after start has stored it; its save path is the file
            // watched below.
            DownloadItem item = realm.where(DownloadItem.class).equalTo("itemId", "7").findFirst();
            File file = new File(item.getSavePath());
            // Waits until at least the first quarter is on disk, so pause lands while the server
            // is holding back the rest.
            waitFor("the first quarter", () -> file.length() >= content.length / 4);

            DownloadManager.pause(item);
            // Releases the server only after pause, so the first connection ends instead of
            // completing the file.
            release.countDown();
            // Reads the paused size only once the manager's fileTasks is empty, so the file no
            // longer grows while it is checked.
            waitFor("the fetch to stop", () -> DownloadManager.instance.fileTasks.isEmpty());
            long paused = file.length();
            assertTrue(paused > 0 && paused < content.length);
            assertEquals(DownloadItem.STATUS_PAUSED, item(item.getKey()).getDownloadStatus());
            // The stored current size must match the bytes on disk, because the resumed request
            // has to start from that offset.
            assertEquals(paused, item(item.getKey()).getCurrentSize());

            DownloadManager.resumeDownload(item);
            waitFor("the download to end", () -> item(item.getKey()).getDownloadStatus() == DownloadItem.STATUS_COMPLETE);
            // ranges.get(0) is "null" for the first fetch. The second request must start at the
            // paused length, e.g. "bytes=16384-" if the pause left exactly a quarter.
            assertEquals("bytes=" + paused + "-", ranges.get(1));
            assertArrayEquals(content, Files.readAllBytes(file.toPath()));
            assertEquals(file.getPath(), item.getFilePath());
            assertEquals(content.length, item.getFileSize());
        } finally {
            // Stops the server in finally, so it shuts down even when an assertion fails.
            server.stop(0);
        }
    }
}
