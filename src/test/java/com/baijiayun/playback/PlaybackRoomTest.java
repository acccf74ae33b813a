/*
 * Two Robolectric tests play a recorded lesson in the playback room screen against a stub server
 * that each test starts fresh. One streams the lesson by room id and token. The other downloads
 * the lesson's package, stops the server and plays it offline. Both wait on screen state as the
 * lesson's signals arrive in playing time: the player's status, the PPT page label, the chat text
 * and the whiteboard's document and picture. waitUntil advances the main looper by the wall-clock
 * time that has really passed, so the player's timed signals and the network answers stay in step.
 */
package com.baijiayun.playback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TextView;

import com.baijiayun.constant.HostConfig;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.playback.ppt.WhiteboardView;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.activity.PBRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackRoomTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // API_HOST is the base URL without its last character, which drops the trailing slash when
        // baseUrl ends with one.
        HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The main looper's clock (the player's) follows the wall clock, as signals come over the network. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // last holds the time of the previous step, so each pass moves the looper clock by the
        // real time elapsed. For example, if 23 ms passed during the 20 ms sleep, the looper
        // advances 23 ms and runs whatever fell due. The loop gives up after 60 s.
        long last = System.currentTimeMillis();
        long deadline = last + 60_000;
        while (System.currentTimeMillis() < deadline && !condition.getAsBoolean()) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
        // The condition is checked once more after the loop, so a timeout fails the test with an
        // assertion rather than returning quietly.
        assertTrue(condition.getAsBoolean());
    }


    @Test
    public void recordedLessonShowsChatAndPptPagesFromItsSignals() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PBRoomActivity.class)
                .putExtra("type", "backplay")
                .putExtra("pb_room_id", "2001")
                .putExtra("pb_room_session_id", "-1")
                .putExtra("pb_room_token", "room-token-2001");
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        PBRoomActivity activity = Robolectric.buildActivity(PBRoomActivity.class, intent).setup().get();
        TextView chat = activity.findViewById(R.id.video_chat);
        TextView ppt = activity.findViewById(R.id.video_ppt_page);
        WhiteboardView whiteboard = activity.findViewById(R.id.video_whiteboard);

        // getPlayer() may still be null while the room is being built, so the null check comes
        // before the status check.
        waitUntil(() -> activity.getRoom().getPlayer() != null && activity.getRoom().getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);
        // The trailing space after the page number keeps page 1 from also matching a label such as
        // page 12.
        waitUntil(() -> ppt.getText().toString().startsWith("第一讲.pptx 1 "));
        // the whiteboard shows the page's picture, and the next page's when the page turns
        waitUntil(() -> "ppt-1".equals(whiteboard.getDocId()) && whiteboard.getDrawable() != null);
        // The first page's Drawable is kept so that a new picture can be told apart from it by
        // identity later.
        Drawable firstPage = whiteboard.getDrawable();
        waitUntil(() -> chat.getText().toString().contains("小明: 老师好") && chat.getText().toString().contains("王老师: [微笑]"));
        waitUntil(() -> chat.getText().toString().contains("翻到第二页了") && ppt.getText().toString().startsWith("第一讲.pptx 2 "));
        // The label shows page 2 and ends with the picture path ppt-1_2.png, while the whiteboard
        // reports getPage() == 1 for that same page. The label counts from one and the whiteboard
        // from zero.
        assertTrue(ppt.getText().toString().endsWith("/video/ppt/ppt-1_2.png"));
        // != compares object identity, so the whiteboard must have loaded a new Drawable for the
        // turned page, not kept the first one.
        waitUntil(() -> whiteboard.getPage() == 1 && whiteboard.getDrawable() != null && whiteboard.getDrawable() != firstPage);
    }

    @Test
    public void aDownloadedRecordedLessonPlaysOfflineFromItsPackage() throws Exception {
        // blockingFirst waits for the first task the Rx stream emits, here for room 2001 with
        // session 0 and only the SD definition.
        DownloadTask task = DownloadManager.getInstance(RuntimeEnvironment.getApplication())
                .newPlaybackDownloadTask("replay-1", 2001, 0, "room-token-2001", "1,org,course,replay-1", false,
                        Collections.singletonList(VideoDefinition.SD)).blockingFirst();
        task.start();
        waitUntil(() -> task.getTaskStatus() == TaskStatus.Finish);
        // The server is stopped once the package is finished, so the lesson can only play from the
        // downloaded files.
        server.stop();

        // The isOffline flag and the two download info models take the place of the room id and
        // token that the online test passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PBRoomActivity.class)
                .putExtra("type", "backplay")
                .putExtra("isOffline", true)
                .putExtra("videoDownloadModel", task.getVideoDownloadInfo())
                .putExtra("signalDownloadModel", task.getSignalDownloadInfo());
        PBRoomActivity activity = Robolectric.buildActivity(PBRoomActivity.class, intent).setup().get();
        TextView ppt = activity.findViewById(R.id.video_ppt_page);
        TextView chat = activity.findViewById(R.id.video_chat);
        // the downloaded video plays, and the PPT comes from the signals untarred from the package
        waitUntil(() -> activity.getRoom().getPlayer() != null && activity.getRoom().getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED);
        waitUntil(() -> ppt.getText().toString().startsWith("第一讲.pptx 1 "));
        // later signals follow the playing time: a chat line and the page turn
        waitUntil(() -> chat.getText().toString().contains("翻到第二页了") && ppt.getText().toString().startsWith("第一讲.pptx 2 "));
    }
}
