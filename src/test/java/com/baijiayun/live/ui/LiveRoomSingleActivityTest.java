/*
 * Drives LiveRoomSingleActivity under Robolectric against a StubServer, with a teacher (and
 * sometimes a second student) entered into the same room through LiveRooms.enter, so their
 * observables confirm what the screen sends. Each test opens the activity with a join-code intent
 * and waits for the top menu title. It then clicks views by id and polls with await until the
 * server's state, the other rooms or the view tree agree. The server lives for the whole class, so
 * tearDown destroys the activity, quits every helper room and clears the logged-in user to keep
 * one test's leftovers out of the next.
 */
package com.baijiayun.live.ui;

import static com.baijiayun.livecore.LiveRooms.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.live.ui.toolbox.comment.CommentDialogFragment;
import com.baijiayun.livecore.LiveRooms;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.network.LPWebServer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.jaltavia.adapter.BrtcAdapter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The tablet room (a big-class live lesson's room), entered by a join code on the stand-in room
 * server: its panels are placed, its chat rows are data-bound, and the comment dialog of its top
 * menu posts to the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomSingleActivityTest {
    /**
     * Room id of the helper-entered rooms. The teacher's chat observable receives what the screen
     * sends, so the activity's join code leads into this same room.
     */
    private static final long ROOM = 21001;
    /**
     * Static and started once for the class, because the API base URL it fills is kept for the
     * whole run.
     */
    private static StubServer server;
    /**
     * Filled by LiveRooms.enter through enter(); every room in it is quit in tearDown.
     */
    private final List<LiveRoom> rooms = new ArrayList<>();
    /**
     * Stays null until open() runs, so tearDown skips the lifecycle calls for a test that never
     * opened the screen.
     */
    private ActivityController<LiveRoomSingleActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        // the comment goes through the app's API client, which keeps its base URL for the whole run
        server = StubServer.start(StubServer.DEFAULT_PORT);
        LPWebServer.apiBaseUrl = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        // The static URL is cleared before the server goes away, so nothing after this class keeps
        // pointing at a stopped server.
        LPWebServer.apiBaseUrl = null;
        server.stop();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Walks the activity back down through the same lifecycle that setup() brought it up
            // through.
            controller.pause().stop().destroy();
        }
        for (LiveRoom room : rooms) {
            // The server outlives each test, so a room left open would still count as an online
            // user in the next test's room.
            room.quitRoom();
        }
        // Only the comment test logs a user in; clearing it here keeps the other tests entering
        // without that account.
        UserLoginManager.getInstance().clearUser();
    }

    private LiveRoom teacher() {
        return enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
    }

    /**
     * The rooms list goes along so the entered room is registered for tearDown.
     */
    private LiveRoom enter(String number, String name, LPConstants.LPUserType type) {
        return LiveRooms.enter(rooms, ROOM, number, name, type);
    }

    /**
     * A null chapterId leaves the chapter extra off the intent entirely. setup() runs create,
     * start and resume before the wait on the title.
     */
    private LiveRoomSingleActivity open(String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomSingleActivity.class)
                .putExtra("code", "s1")
                .putExtra("name", "Pad");
        if (chapterId != null) {
            intent.putExtra(LiveRoomTripleActivity.EXTRA_CHAPTER_ID, chapterId);
        }
        controller = Robolectric.buildActivity(LiveRoomSingleActivity.class, intent).setup();
        LiveRoomSingleActivity activity = controller.get();
        // The tests take the title reading "Live class" as the point from which the room's views
        // can be driven. Any click made before it would race the room's entry.
        await(() -> "Live class".equals(((TextView) activity.findViewById(R.id.top_menu_title)).getText().toString()));
        return activity;
    }

    @Test
    public void theRoomOpensByCodeAndItsChatSendsAndShowsAMessage() {
        // The teacher enters and subscribes before the screen opens, so the screen's message
        // cannot go out before anyone listens.
        LiveRoom teacher = teacher();
        // Synchronized because the observable may add to it off the test thread while await reads
        // it.
        List<IMessageModel> received = Collections.synchronizedList(new ArrayList<>());
        teacher.getChatVM().getObservableOfReceiveMessage().subscribe(received::add);
        LiveRoomSingleActivity activity = open(null);

        View chat = activity.findViewById(R.id.activity_live_room_pad_room_interaction_container);
        activity.findViewById(R.id.activity_live_room_pad_room_chat_container).performClick();
        // Runs the tasks the click posted to the main looper, so the visibility is checked after
        // they have taken effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chat.getVisibility());

        ((EditText) activity.findViewById(R.id.chat_input)).setText("hello pad");
        activity.findViewById(R.id.chat_send).performClick();
        RecyclerView messages = activity.findViewById(R.id.chat_recycler);
        // Waits for both sides: the screen's own row and the teacher's receipt of the same
        // message.
        await(() -> messages.getChildCount() == 1 && received.size() == 1);
        assertEquals("hello pad", received.get(0).getContent());

        // the row is filled by its binding (item_pad_chat) and the content by the fragment
        View row = messages.getChildAt(0);
        // The name shown is the "name" extra from the intent, not anything the teacher set.
        assertEquals("Pad", ((TextView) row.findViewById(R.id.chat_user_name)).getText().toString());
        ViewGroup content = row.findViewById(R.id.chat_container);
        // The text is expected as the first child that the fragment puts into the row's container.
        assertEquals("hello pad", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void aCommentFromTheTopMenuIsPostedForTheChapter() {
        // User 1's account and a session opened for it on the server make the comment post
        // authenticate as uid "1", which the last assertion checks.
        Map<String, Object> account = server.state.byField("users", "uid", 1);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid("1");
        bean.setUserPhone(String.valueOf(account.get("phone")));
        bean.setUserToken(server.state.openSession(account));
        UserLoginManager.getInstance().updateUser(bean);
        // "301" is the chapter the posted comment must carry.
        LiveRoomSingleActivity activity = open("301");

        View commentButton = activity.findViewById(R.id.top_menu_comment);
        // isShown needs the button and all its ancestors visible, so this checks the top menu
        // really offers it.
        assertTrue(commentButton.isShown());
        commentButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("comment");
        assertNotNull(fragment);
        View dialog = ((CommentDialogFragment) fragment).requireView();
        // 37 of 100 is round(3.7) + 1 = 5 points
        ((SeekBar) dialog.findViewById(R.id.fragment_comment_seek_bar)).setProgress(37);
        ((EditText) dialog.findViewById(R.id.et_comment_content)).setText("  clear lesson  ");
        dialog.findViewById(R.id.tv_comment_commit).performClick();

        // Waits both for the stored row and for the dialog fragment to be gone, so the dismissal
        // after a successful post is checked too.
        await(() -> !server.state.list("period_comments").isEmpty()
                && activity.getSupportFragmentManager().findFragmentByTag("comment") == null);
        Map<String, Object> comment = server.state.list("period_comments").get(0);
        assertEquals("301", comment.get("chapter_id"));
        assertEquals(5, comment.get("score"));
        assertEquals("clear lesson", comment.get("content"));
        assertEquals("1", comment.get("user_id"));
    }

    /** The strip's item of the speaker with this name. */
    private static ViewGroup speakerItem(LiveRoomSingleActivity activity, String name) {
        ViewGroup strip = activity.findViewById(R.id.speak_users_container);
        // Starts at index 1, so the strip's first child is never matched. A null return means no
        // item has that name yet, which the awaits read as "not yet".
        for (int i = 1; i < strip.getChildCount(); i++) {
            View item = strip.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.item_online_user_name)).getText().toString())) {
                return (ViewGroup) item;
            }
        }
        return null;
    }

    /** Whether the video view's surface is shown on screen inside the item. */
    private static boolean shownIn(ViewGroup item, TXCloudVideoView video) {
        if (item == null || video == null || !video.getSurfaceView().isShown()) {
            return false;
        }
        // Walks up from the surface view. Reaching the item means the video is drawn inside it,
        // and a non-View parent means the top of the view tree was passed without meeting the
        // item.
        for (Object parent = video.getSurfaceView().getParent(); parent != null; parent = ((View) parent).getParent()) {
            if (parent == item) {
                return true;
            }
            if (!(parent instanceof View)) {
                return false;
            }
        }
        return false;
    }

    @Test
    public void onStageTheCameraIsPreviewedInTheSpeakersStripAndAnotherSpeakerIsPlayedInTheirItem() {
        LiveRoom teacher = teacher();
        // enters before the screen's room, so the RTC stand-in reports to the screen's room
        LiveRoom other = enter("s2", "Other", LPConstants.LPUserType.Student);
        List<IMediaModel> applies = Collections.synchronizedList(new ArrayList<>());
        teacher.getSpeakQueueVM().getObservableOfSpeakApply().subscribe(applies::add);
        // The class is started before the screen opens, so raising a hand from the screen is
        // possible right away.
        teacher.requestClassStart();
        // Points the RTC adapter's deploy requests at this StubServer's port.
        BrtcAdapter.deployBaseUrl = "http://127.0.0.1:" + server.port();
        // The shared instance is the one the activity's RTC uses, so its state shows the screen's
        // own publishing and remote views.
        TRTCCloud rtc = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        LiveRoomSingleActivity activity = open(null);
        // The hand is only raised once the screen has joined the RTC room.
        await(rtc::isInRoom);

        activity.findViewById(R.id.tvSpeakApply).performClick();
        await(() -> applies.size() == 1);
        // The teacher agrees by the applicant's user id taken from the apply.
        teacher.getSpeakQueueVM().agreeSpeakApply(applies.get(0).getUser().getUserId());
        View camera = activity.findViewById(R.id.tvVideo);
        await(camera::isShown);
        // Going on stage makes the camera button appear but does not start the preview by itself.
        assertFalse(rtc.isLocalPreviewing());

        // the preview runs in the student's own item, in place of the avatar
        camera.performClick();
        await(() -> !rtc.isLocalVideoMuted() && shownIn(speakerItem(activity, "Pad"), rtc.getLocalView()));
        assertFalse(speakerItem(activity, "Pad").findViewById(R.id.item_online_user_avatar).isShown());

        // off again: the camera stops and the item shows the avatar and the name
        camera.performClick();
        // The null check comes first because the strip may be rebuilt while polling and the item
        // can be briefly missing.
        await(() -> !rtc.isLocalPreviewing() && speakerItem(activity, "Pad") != null
                && speakerItem(activity, "Pad").findViewById(R.id.item_online_user_avatar).isShown());

        // another student on stage with the camera on is played into their item
        other.getSpeakQueueVM().requestSpeakApply(null);
        await(() -> applies.size() == 2);
        teacher.getSpeakQueueVM().agreeSpeakApply(applies.get(1).getUser().getUserId());
        // Video is attached only after publishing begins, once the agreement has taken effect.
        await(() -> other.getRecorder().isPublishing());
        other.getRecorder().attachVideo();
        String otherId = other.getCurrentUser().getUserId();
        // The item must exist with its avatar hidden before any remote video is sent, so the play
        // step below finds its place.
        await(() -> speakerItem(activity, "Other") != null
                && !speakerItem(activity, "Other").findViewById(R.id.item_online_user_avatar).isShown());
        // Simulates the remote side's video arriving, which lets the screen bind a remote view for
        // that user id.
        rtc.remoteUserSendsVideo(otherId);
        await(() -> shownIn(speakerItem(activity, "Other"), rtc.getRemoteView(otherId)));

        // the teacher, first in the room, turns the camera on: played in the main slot; off: the line again
        teacher.getRecorder().publish();
        teacher.getRecorder().attachVideo();
        String teacherId = teacher.getCurrentUser().getUserId();
        rtc.remoteUserSendsVideo(teacherId);
        ViewGroup main = activity.findViewById(R.id.activity_live_room_pad_room_main_video_container);
        await(() -> shownIn(main, rtc.getRemoteView(teacherId)));
        teacher.getRecorder().detachVideo();
        TextView status = main.findViewById(R.id.main_video_status);
        // Turning the camera off is checked by the status line showing the camera-off text from
        // the string resources.
        await(() -> status.isShown() && status.getText().toString().equals(activity.getString(R.string.live_pad_teacher_camera_off)));
    }
}
