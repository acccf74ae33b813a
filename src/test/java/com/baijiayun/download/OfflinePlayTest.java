package com.baijiayun.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
        HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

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
        assertEquals(VideoDefinition.SD, task.getVideoDownloadInfo().definition);
        task.start();
        waitUntil(() -> task.getTaskStatus() == TaskStatus.Finish);
        assertTrue(new File(task.getVideoFilePath()).length() > 0);
        server.stop();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("type", "video")
                .putExtra("isOffline", true)
                .putExtra("videoModel", task.getVideoDownloadInfo());
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        waitUntil(() -> activity.getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("STATE_STARTED", ((TextView) activity.findViewById(R.id.video_status)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.video_time)).getText().toString().endsWith("/ 00:30"));
    }
}
