/*
 * Robolectric tests of the download module against a local StubServer. The first test downloads a
 * video, stops the server, plays the file in VideoPlayActivity and exercises its controls. The
 * second test cuts a finished download back to 10 bytes and resumes it. setUp points
 * HostConfig.API_HOST at a fresh server before each test, and tearDown stops it. Every wait goes
 * through waitUntil, which drives the paused main looper while background threads do the real
 * work.
 */
package com.baijiayun.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baijiayun.constant.HostConfig;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.activity.VideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OfflinePlayTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // API_HOST gets the server's base URL without its final character.
        HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 500 times. Each round advances the main looper's clock by 20ms, running whatever
     * falls due, and then sleeps 10ms of real time so download and player threads can progress.
     * That caps a wait at about 10s of looper time and 5s of sleep; the final assert fails the
     * test if the condition still does not hold.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void downloadedVideoPlaysOfflineWithTheServerGone() throws Exception {
        DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        DownloadTask task = manager.newVideoDownloadTask("lesson-1", 1001, "video-token-1001", "1,org,course,lesson-1", "", false,
                Arrays.asList(VideoDefinition.SD, VideoDefinition.HD)).blockingFirst();
        // Of the two definitions offered, SD and HD, the task must have settled on SD, the first
        // in the list.
        assertEquals(VideoDefinition.SD, task.getVideoDownloadInfo().definition);
        task.start();
        waitUntil(() -> task.getTaskStatus() == TaskStatus.Finish);
        assertTrue(new File(task.getVideoFilePath()).length() > 0);
        // With the server gone, any network fetch during playback fails, so the playback below can
        // only come from the downloaded file.
        server.stop();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("type", "video")
                .putExtra("isOffline", true)
                .putExtra("videoModel", task.getVideoDownloadInfo());
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        waitUntil(() -> activity.getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);
        // Two seconds of looper time let the status and time views refresh after the player
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("STATE_STARTED", ((TextView) activity.findViewById(R.id.video_status)).getText().toString());
        // A total of 00:30 means a 30-second video; the seek check below depends on that length.
        assertTrue(((TextView) activity.findViewById(R.id.video_time)).getText().toString().endsWith("/ 00:30"));

        // the controls: the played and total time, pause and play again
        View play = activity.findViewById(R.id.controller_play);
        assertTrue(play.isShown());
        assertEquals("00:30", ((TextView) activity.findViewById(R.id.controller_total_time)).getText().toString());
        play.performClick();
        // Pausing takes effect at once, but restarting is asynchronous, which is why the second
        // click is followed by a waitUntil.
        assertEquals(PlayerStatus.STATE_PAUSED, activity.getPlayer().getPlayerStatus());
        play.performClick();
        waitUntil(() -> activity.getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);
        // a tap at three quarters of the progress bar seeks there
        SeekBar bar = activity.findViewById(R.id.controller_seek_bar);
        // x lies 75% of the way along the track, measured inside the padding. For the 30-second
        // video that targets about 22.5s, which is why the check below only asks for position 22
        // or more.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.75f;
        // A down and an up at the same point make a tap on the bar rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        waitUntil(() -> activity.getPlayer().getCurrentPosition() >= 22);

        // a tap on the video shows the lock; locked, the controls hide
        View video = activity.findViewById(R.id.video_player_view);
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, video.getWidth() / 2f, video.getHeight() / 2f, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, video.getWidth() / 2f, video.getHeight() / 2f, 0));
        View lock = activity.findViewById(R.id.iv_lock);
        // The first tap on the video must reveal the lock; the lock clicks then toggle the
        // controls off and back on, with the play button standing in for all the controls.
        assertTrue(lock.isShown());
        lock.performClick();
        assertFalse(play.isShown());
        lock.performClick();
        assertTrue(play.isShown());

        // full screen turns the screen; back closes it
        activity.findViewById(R.id.controller_full_screen).performClick();
        // Full screen turns the activity to landscape; the back control, clicked after that,
        // finishes the activity.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.findViewById(R.id.controller_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPausedVideoDownloadResumedFromAServerThatIgnoresTheRangeIsWhole() throws Exception {
        DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        DownloadTask task = manager.newVideoDownloadTask("lesson-2", 1001, "video-token-1001", "1,org,course,lesson-2", "", false,
                Arrays.asList(VideoDefinition.SD, VideoDefinition.HD)).blockingFirst();
        task.start();
        waitUntil(() -> task.getTaskStatus() == TaskStatus.Finish);
        File file = new File(task.getVideoFilePath());
        byte[] whole = Files.readAllBytes(file.toPath());

        // as a pause after the first 10 bytes leaves it; the stand-in answers a range with the whole file
        try (RandomAccessFile partial = new RandomAccessFile(file, "rw")) {
            // Truncates the file to the 10 bytes a pause would have kept on disk.
            partial.setLength(10);
        }
        // downloadLength and status are set as a pause would leave them, so the second start
        // resumes from byte 10 instead of starting over.
        task.getVideoDownloadInfo().downloadLength = 10;
        task.getVideoDownloadInfo().status = TaskStatus.Pause;
        task.start();
        waitUntil(() -> task.getTaskStatus() == TaskStatus.Finish);
        // The result must equal the first download byte for byte: when the server sends the whole
        // file, that file must not be appended after the 10 bytes already kept.
        assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
    }
}
