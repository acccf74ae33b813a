/*
 * Runs the video player against a local stub server and checks four behaviours: playback, then
 * resuming at the stopped position; moving to another CDN when one is marked down; asking the
 * token-invalid listener for a new token; and keeping a page id when two doc_add messages arrive
 * in one batch. setUp starts the server and points HostConfig.API_HOST at it before any player is
 * built, and tearDown stops it. Every player comes from newPlayer. waitUntil advances the main
 * looper while it polls, so work posted to the main thread gets delivered.
 */
package com.baijiayun.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baijiayun.constant.HostConfig;
import com.baijiayun.playback.bean.models.LPDocumentModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.util.LPKVOSubject;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // Drops the last character of baseUrl, the trailing slash that other callers append paths
        // after, to get the host form that API_HOST holds.
        HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a player with break-point play on and a fresh view bound to it. Both players in the
     * resume test come from here, so both have that setting.
     */
    private IBJYVideoPlayer newPlayer() {
        IBJYVideoPlayer player = new VideoPlayerFactory.Builder().setContext(app).setSupportBreakPointPlay(true).build();
        player.bindPlayerView(new BJYPlayerView(app));
        return player;
    }

    /**
     * Polls for up to 500 rounds. Each round moves the main looper's clock on by 20 ms and sleeps
     * 10 ms of real time, so at most about 10 s of looper time passes. The final assert turns a
     * timeout into a failure instead of a silent return.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void playsOnlineThenResumesWhereItStopped() throws Exception {
        IBJYVideoPlayer player = newPlayer();
        List<Integer> times = new ArrayList<>();
        player.addOnPlayingTimeChangeListener((current, duration) -> times.add(current));
        player.setupOnlineVideoWithId(1001, "video-token-1001");
        waitUntil(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);
        assertEquals(30, player.getDuration());

        // Five seconds of looper time pass, and the time listener must have been called with 3
        // along the way. pause comes before the position is read and before release, so stoppedAt
        // is the first player's last position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(player.getCurrentPosition() >= 5);
        assertTrue(times.contains(3));
        player.pause();
        int stoppedAt = player.getCurrentPosition();
        player.release();

        // A new player on the same video id must start at stoppedAt, not at zero.
        IBJYVideoPlayer again = newPlayer();
        again.setupOnlineVideoWithId(1001, "video-token-1001");
        waitUntil(() -> again.getPlayerStatus() == PlayerStatus.STATE_STARTED);
        assertEquals(stoppedAt, again.getCurrentPosition());
    }

    @Test
    public void switchesToTheNextCdnWhenOneFails() throws Exception {
        // Marks cdn-a as down in the stub's video_cdns table before setup, so the first CDN fails
        // and a switch_cdn report naming cdn-b must follow. findFirst().get() throws if no such
        // report arrived.
        server.state.byField("video_cdns", "cdn", "cdn-a").put("up", false);
        IBJYVideoPlayer player = newPlayer();
        List<Map<String, String>> reports = new ArrayList<>();
        player.addReportListener(reports::add);
        player.setupOnlineVideoWithId(1001, "video-token-1001");
        waitUntil(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);
        Map<String, String> switched = reports.stream().filter(r -> "switch_cdn".equals(r.get("event"))).findFirst().get();
        assertEquals("cdn-b", switched.get("cdn"));
    }

    @Test
    public void asksForANewTokenWhenTheTokenIsRefused() throws Exception {
        IBJYVideoPlayer player = newPlayer();
        List<Long> asked = new ArrayList<>();
        // The listener records the video id and answers with the token the stub accepts. Exactly
        // one call, for 1001, is expected before playback starts.
        player.setOnTokenInvalidListener((videoId, callback) -> {
            asked.add(videoId);
            callback.onTokenUpdate("video-token-1001");
        });
        player.setupOnlineVideoWithId(1001, "expired-token");
        waitUntil(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);
        assertEquals(1, asked.size());
        assertEquals(1001L, (long) asked.get(0));
    }

    /**
     * Builds a doc_add message for one document id, with an empty page-info model that the caller
     * may fill.
     */
    private static LPResRoomDocListModel docAdd(String docId) {
        LPResRoomDocListModel message = new LPResRoomDocListModel();
        message.messageType = "doc_add";
        message.doc = new LPDocumentModel();
        message.doc.id = docId;
        message.doc.pageInfoModel = new LPDocumentModel.LPDocPageInfoModel();
        return message;
    }

    @Test
    public void aWhiteboardAddedAfterAnotherDocumentInOneBatchKeepsItsPageId() throws Exception {
        LPKVOSubject<List<DocListViewModel.DocPageItem>> pages = new LPKVOSubject<>(new ArrayList<>());
        DocPageUpdater updater = new DocPageUpdater(null, pages, new LPKVOSubject<>());
        // The second message of the batch carries pageIds {7}, and the first is for ppt-1. After
        // both are applied, the item at index 1 must still have page id 7.
        LPResRoomDocListModel board = docAdd("0");
        board.doc.pageInfoModel.pageIds = new int[]{7};
        updater.enqueueDocList(Arrays.asList(docAdd("ppt-1"), board));
        waitUntil(() -> pages.getParameter().size() == 2);
        assertEquals(7, pages.getParameter().get(1).pageId);
        updater.destroy();
    }
}
