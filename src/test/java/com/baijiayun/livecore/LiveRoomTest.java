/*
 * Drives whole live-room sessions under Robolectric. Each test starts a StubServer, points
 * LPWebServer.apiBaseUrl at it, and enters one or more LiveRoom instances as teacher or student.
 * It then acts through one room and polls with await until the effect shows in another. Entered
 * rooms go into a shared list that tearDown walks to quit them before the server stops. Whiteboard
 * tests also build a PPTView in an Activity and read its WhiteboardView pages, and a few tests
 * call LiveSDK.enterRoom directly with a Launch listener to check how the URL is read.
 */
package com.baijiayun.livecore;

import static com.baijiayun.livecore.LiveRooms.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.hubble.LPHubbleManager;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;
import com.baijiayun.livecore.models.LPDivideGroupModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.LPWhiteboardViewInfo;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.util.ShapeUtils;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Live rooms entered through LiveSDK on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * Must match a row of the server's live_rooms table; tests that change room settings look that
     * row up by this id.
     */
    private static final long ROOM = 21001;
    private StubServer server;
    /**
     * Rooms entered through enter land here; a room opened with LiveSDK.enterRoom has to be added
     * by hand so tearDown still quits it.
     */
    private final List<LiveRoom> rooms = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed and the real address is read back through baseUrl(), so each test gets
        // its own fresh server.
        server = StubServer.start(0);
        // A static field, so every SDK request in the process goes to this server until tearDown
        // clears it.
        LPWebServer.apiBaseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        // Rooms are quit while the server is still running, before it is stopped on the next line.
        for (LiveRoom room : rooms) room.quitRoom();
        server.stop();
        // Cleared so nothing after this test is pointed at the stopped server.
        LPWebServer.apiBaseUrl = null;
    }

    /**
     * Keeps whichever of room or error the launch reports; both stay null until a callback runs,
     * so callers either poll for one of them or read error straight after a launch that fails at
     * once.
     */
    private static final class Launch implements LPLaunchListener {
        LiveRoom room;
        LPError error;

        @Override
        public void onLaunchSteps(int step, int totalSteps) {
        }

        @Override
        public void onLaunchError(LPError error) {
            this.error = error;
        }

        @Override
        public void onLaunchSuccess(LiveRoom liveRoom) {
            room = liveRoom;
        }
    }

    /**
     * Hands the shared rooms list to LiveRooms.enter together with the fixed room id.
     */
    private LiveRoom enter(String number, String name, LPConstants.LPUserType type) {
        return LiveRooms.enter(rooms, ROOM, number, name, type);
    }

    @Test
    public void enteringFillsTheUserListAndChatAndMessagesArrive() {
        LiveRoom teacher = enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
        teacher.getChatVM().sendMessage("welcome");
        // Waiting for the teacher's own copy means the message is already in the room before the
        // student enters, so the student must receive it as history.
        await(() -> teacher.getChatVM().getMessageCount() == 1);

        LiveRoom student = enter("1", "Student", LPConstants.LPUserType.Student);
        // Two users means the list holds both teacher and student, and the count of 1 is the
        // teacher's earlier message.
        await(() -> student.getOnlineUserVM().getUserCount() == 2 && student.getChatVM().getMessageCount() == 1);
        assertEquals("welcome", student.getChatVM().getMessage(0).getContent());
        assertEquals("Teacher", student.getChatVM().getMessage(0).getFrom().getName());
        assertEquals("Teacher", student.getTeacherUser().getName());
        assertFalse(student.isAudition());

        List<IMessageModel> received = Collections.synchronizedList(new ArrayList<>());
        // Subscribed before the student sends, so the live message cannot slip past the listener.
        teacher.getChatVM().getObservableOfReceiveMessage().subscribe(received::add);
        // The test expects sendMessage to return null for a plain text message.
        assertNull(student.getChatVM().sendMessage("hello teacher"));
        await(() -> received.size() == 1);
        assertEquals("hello teacher", received.get(0).getContent());
        assertEquals("1", received.get(0).getFrom().getNumber());

        // The count must first reach 2, so that the later drop to 1 can only come from the
        // student's quit.
        await(() -> teacher.getOnlineUserVM().getUserCount() == 2);
        student.quitRoom();
        await(() -> teacher.getOnlineUserVM().getUserCount() == 1);
    }

    @Test
    public void aTrialUserGetsNoAnswersOrRedPacketsAndCode4EndsTheTrial() {
        // Changing this map changes what rooms entered afterwards receive: here every trial user
        // gets a 2-second trial.
        Map<String, Object> room = server.state.byField("live_rooms", "id", ROOM);
        room.put("audition_seconds", 2);
        LiveRoom teacher = enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
        // The test expects this user, with number "guest", to be in a trial while user "1" is a
        // full member.
        LiveRoom trial = enter("guest", "Guest", LPConstants.LPUserType.Student);
        LiveRoom member = enter("1", "Student", LPConstants.LPUserType.Student);
        assertTrue(trial.isAudition());

        List<LPAnswerModel> trialAnswers = new ArrayList<>();
        List<LPAnswerModel> memberAnswers = new ArrayList<>();
        trial.getToolBoxVM().getObservableOfAnswerStart().subscribe(trialAnswers::add);
        member.getToolBoxVM().getObservableOfAnswerStart().subscribe(memberAnswers::add);
        LPAnswerModel answer = new LPAnswerModel();
        LPAnswerSheetOptionModel option = new LPAnswerSheetOptionModel();
        option.text = "A";
        option.isRight = true;
        answer.options = Collections.singletonList(option);
        answer.duration = 30;
        teacher.getToolBoxVM().requestAnswerStart(answer);
        // The member receiving the answer sheet shows the broadcast has gone out; only then is the
        // trial user's empty list meaningful.
        await(() -> memberAnswers.size() == 1);
        assertTrue(trialAnswers.isEmpty());

        List<Throwable> grab = new ArrayList<>();
        // The error is read right after subscribing, so the refusal must arrive synchronously, as
        // an LPException carrying code -36.
        trial.requestCloudRobRedPacket(1).subscribe(r -> { }, grab::add);
        assertEquals(-36, ((com.baijiayun.livecore.context.LPException) grab.get(0)).getError().getCode());

        List<LPError> kickOut = new ArrayList<>();
        trial.getObservableOfKickOutWithError().subscribe(kickOut::add);
        // The kick-out comes by itself once the 2-second trial set above runs out; await keeps
        // polling until it arrives.
        await(() -> kickOut.size() == 1);
        assertEquals(-40, kickOut.get(0).getCode());
        assertEquals("Trial over", kickOut.get(0).getMessage());
    }

    @Test
    public void raisedHandsFormTheSpeakQueueAndTheTeacherMutesTheRoom() {
        LiveRoom teacher = enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
        LiveRoom student = enter("1", "Student", LPConstants.LPUserType.Student);
        List<IMediaModel> applies = new ArrayList<>();
        List<IMediaModel> answers = new ArrayList<>();
        teacher.getSpeakQueueVM().getObservableOfSpeakApply().subscribe(applies::add);
        student.getSpeakQueueVM().getObservableOfSpeakResponse().subscribe(answers::add);

        // Both countdown callbacks are left empty; the test only follows the apply to the teacher.
        student.getSpeakQueueVM().requestSpeakApply(new OnSpeakApplyCountDownListener() {
            @Override
            public void onTimeCountDown(int count, int total) {
            }

            @Override
            public void onTimeOut() {
            }
        });
        await(() -> applies.size() == 1);
        assertEquals("Student", applies.get(0).getUser().getName());

        // The agreement is addressed by the applicant's user id, taken from the apply the teacher
        // received.
        teacher.getSpeakQueueVM().agreeSpeakApply(applies.get(0).getUser().getUserId());
        // The student must both hear that it was agreed and appear as the single entry in the
        // teacher's speak queue.
        await(() -> answers.size() == 1 && teacher.getSpeakQueueVM().getSpeakQueueList().size() == 1);
        assertTrue(answers.get(0).isApplyAgreed());
        assertTrue(student.getRecorder().isPublishing());
        assertTrue(teacher.getOnlineUserVM().isActiveUser(student.getCurrentUser()));

        // Closing the student's speech must empty the queue and stop the student's recorder.
        teacher.getSpeakQueueVM().closeOtherSpeak(student.getCurrentUser().getUserId());
        await(() -> teacher.getSpeakQueueVM().getSpeakQueueList().isEmpty());
        assertFalse(student.getRecorder().isPublishing());

        teacher.requestForbidAllAudio(true);
        await(() -> student.getForbidAllAudioStatus());
        // The student tries to lift the room-wide mute itself; after the main looper is idled the
        // status is still true, so the teacher's setting keeps holding.
        student.requestForbidAllAudio(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(student.getForbidAllAudioStatus());
    }

    @Test
    public void theClassEndReachesTheStudent() {
        LiveRoom teacher = enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
        LiveRoom student = enter("1", "Student", LPConstants.LPUserType.Student);
        List<Integer> ends = new ArrayList<>();
        student.getObservableOfClassEnd().subscribe(ends::add);
        teacher.requestClassStart();
        // Waiting for the start first means the end cannot overtake it, and the single end event
        // really follows a started class.
        await(student::isClassStarted);
        teacher.requestClassEnd();
        await(() -> ends.size() == 1);
        assertFalse(student.isClassStarted());
    }

    @Test
    public void aStudentComingInAfterTheClassStartGetsItsStartTime() {
        LiveRoom teacher = enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
        // Taken before the start request, so the reported start time must fall between this value
        // and the moment of the check.
        long before = System.currentTimeMillis();
        teacher.requestClassStart();
        await(teacher::isClassStarted);
        LiveRoom student = enter("1", "Student", LPConstants.LPUserType.Student);
        List<Long> starts = new ArrayList<>();
        // Subscribed only after entering, yet the start time is still expected to arrive to this
        // late subscriber.
        student.getObservableOfRealStartTime().subscribe(starts::add);
        await(() -> !starts.isEmpty());
        assertTrue(starts.get(0) >= before && starts.get(0) <= System.currentTimeMillis());
    }

    @Test
    public void theRoomsDocumentsReachTheDocumentList() {
        LiveRoom student = enter("1", "Student", LPConstants.LPUserType.Student);
        // Three entries are expected: the one at position 1 is named "Lesson 1", and the one at
        // position 2 carries page index 1.
        await(() -> student.getDocListVM().getDocList().size() == 3);
        assertEquals("Lesson 1", student.getDocListVM().getDocList().get(1).name);
        assertEquals(1, student.getDocListVM().getDocList().get(2).index);
    }

    /** The pages the student's screen (PPTView) builds from the room's doc list (the whiteboard's page, then 301's first). */
    private static ViewGroup pagesOf(LiveRoom student) {
        // A set-up Activity gives the PPTView a window to lay out in, which a view on the bare
        // application context would not have.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PPTView screen = new PPTView(activity);
        activity.setContentView(screen);
        screen.attachLiveRoom(student);
        await(() -> student.getDocListVM().getDocList().size() == 3);
        // Idling the main looper runs the view's queued work, so the pages exist before the
        // container is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) screen.getChildAt(0);
    }

    /** The document's page among them, sized by its picture once loaded. */
    private static WhiteboardView pageOf(ViewGroup pages, String docId) {
        // Doc id "0" picks child 0 and any other id child 1; the assertion catches a different
        // page order.
        WhiteboardView page = (WhiteboardView) pages.getChildAt("0".equals(docId) ? 0 : 1);
        assertEquals(docId, page.getDocId());
        // The width stays 0 until the page's picture has loaded and sized the view.
        await(() -> page.getCurrentWidth() > 0);
        return page;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShapeDrawnByTheTeacherReachesTheStudentsPage() {
        LiveRoom teacher = enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
        LiveRoom student = enter("1", "Student", LPConstants.LPUserType.Student);
        ViewGroup pages = pagesOf(student);
        WhiteboardView page = pageOf(pages, "0");
        WhiteboardView lesson = pageOf(pages, "301");
        assertTrue(page.isShapeListEmpty());

        // A straight line from (40, 30) to (200, 150) in the teacher's 800 by 600 coordinates,
        // converted with zero offsets.
        Shape line = ShapeUtils.createShape(LPConstants.ShapeType.StraightLine, new android.graphics.Paint(), 0f);
        line.setSourcePoint(new android.graphics.PointF(40, 30));
        line.appendPoint(new android.graphics.PointF(200, 150));
        LPShapeModel model = LPShapeConverter.getModelFromShape(line, 800, 600, 0, 0, 0);
        // Sent once to the whiteboard page and once to page 0 of doc 301, each through its own
        // ShapeVM, so both of the student's pages must show it.
        teacher.newShapeVM(new ShapeDispatcher()).sendShape("0", 0, model);
        teacher.newShapeVM(new ShapeDispatcher()).sendShape("301", 0, model);
        await(() -> !page.isShapeListEmpty() && !lesson.isShapeListEmpty());

        // the room keeps it (with the id it gave it) for whoever asks for the page later
        List<LPShapeModel> stored = new ArrayList<>();
        // Only onShapeAll is filled in, since requestPageAllShape answers with the page's whole
        // stored list.
        student.newShapeVM(new ShapeVM.LPShapeReceiverListener() {
            @Override
            public void onShapeAll(String docId, int p, List<LPShapeModel> shapes) {
                stored.addAll(shapes);
            }

            @Override
            public void onShapeAdd(String docId, int p, LPShapeModel shape) {
            }

            @Override
            public void onShapeDelete(String docId, int p, String shapeIds) {
            }

            @Override
            public void onShapeUpdate(String docId, int p, LPShapeModel shape) {
            }
        }).requestPageAllShape("0", 0);
        await(() -> stored.size() == 1);
        assertTrue(stored.get(0).id != null);
        // on a page half the teacher's size the line is half as long
        Shape back = LPShapeConverter.getShapeFromModel(stored.get(0), 400, 300, 0, 0);
        // Scaled by 400/800 and 300/600: the start x 40 becomes 20 and the end y 150 becomes 75.
        assertEquals(20f, back.getPoints().get(0).x, 0.01f);
        assertEquals(75f, back.getPoints().get(1).y, 0.01f);
    }

    @Test
    public void theTeachersLaserPointerShowsOnTheStudentsPage() {
        LiveRoom teacher = enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
        LiveRoom student = enter("1", "Student", LPConstants.LPUserType.Student);
        WhiteboardView page = pageOf(pagesOf(student), "0");

        // This view only sends the laser position, so it is attached to the teacher's room without
        // an Activity.
        PPTView teacherView = new PPTView(RuntimeEnvironment.getApplication());
        teacherView.attachLiveRoom(teacher);
        Shape laser = ShapeUtils.createShape(LPConstants.ShapeType.Laser, new android.graphics.Paint(), 0f);
        laser.setSourcePoint(new android.graphics.PointF(80, 60));
        // An 800 by 600 page with zero offsets, and doc id "0" aims it at the whiteboard page the
        // student's page shows.
        LPWhiteboardViewInfo info = new LPWhiteboardViewInfo(800, 600, 0, 0);
        info.docId = "0";
        teacherView.laserShapeUpdate(laser, info);
        await(() -> !page.isShapeListEmpty());
    }

    @Test
    public void anUnparseableRoomIdIsRefused() {
        Launch launch = new Launch();
        // room_id "abc" is not a number, and the error is read without waiting, so code -6 must be
        // reported synchronously.
        LiveSDK.enterRoom(RuntimeEnvironment.getApplication(), "https://live/?room_id=abc&user_number=1&user_name=S&sign=x", launch);
        assertEquals(-6, launch.error.getCode());
    }

    @Test
    public void anAvatarInTheRoomUrlIsDecodedOnce() {
        Launch launch = new Launch();
        // The returned room is added to rooms by hand so tearDown quits it.
        rooms.add(LiveSDK.enterRoom(RuntimeEnvironment.getApplication(), "https://live/?room_id=" + ROOM
                + "&user_number=1&user_name=S&sign=x&user_avatar=https%3A%2F%2Fcdn%2Fa%2520b.png", launch));
        await(() -> launch.room != null || launch.error != null);
        // One decoding turns %3A into a colon, %2F into a slash and %2520 into %20, so the %20
        // must survive as written.
        assertEquals("https://cdn/a%20b.png", launch.room.getCurrentUser().getAvatar());
    }

    @Test
    public void aCachedPlayMediaReachesThePartnersKeys() {
        Map<String, Object> room = server.state.byField("live_rooms", "id", ROOM);
        // The nested partner_config.customerBroadcast map is changed before anyone enters, so both
        // rooms get "play_media" as their keys.
        @SuppressWarnings("unchecked")
        Map<String, Object> broadcast = (Map<String, Object>) ((Map<String, Object>) room.get("partner_config")).get("customerBroadcast");
        broadcast.put("keys", "play_media");
        LiveRoom teacher = enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
        // The last argument asks the room to cache the broadcast; the test expects null back.
        assertNull(teacher.sendBroadcast("play_media", Collections.singletonMap("playing", true), true));
        LiveRoom student = enter("1", "Student", LPConstants.LPUserType.Student);
        List<LPKVModel> cached = new ArrayList<>();
        // Subscribed before the request so the cached value cannot arrive unseen.
        student.getObservableOfBroadcastCache().subscribe(cached::add);
        assertNull(student.requestBroadcastCache("play_media"));
        await(() -> !cached.isEmpty());
        assertEquals("play_media", cached.get(0).key);
    }

    @Test
    public void analyticsAfterDestroySendNothing() {
        // There is no assertion: the test passes as long as enterRoom after onDestroy throws
        // nothing.
        LPHubbleManager hubble = new LPHubbleManager(RuntimeEnvironment.getApplication(), null);
        hubble.onDestroy();
        hubble.enterRoom();
    }

    @Test
    public void cancellingTheGroupsTakesTheStudentOutOfHisGroup() {
        LiveRoom teacher = enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
        LiveRoom student = enter("1", "Student", LPConstants.LPUserType.Student);
        // One group holding only the student, filed under key "0"; the student is then expected to
        // report group id 1.
        LPDivideGroupModel.GroupInfo group = new LPDivideGroupModel.GroupInfo();
        group.name = "A";
        group.members = Collections.singletonList(student.getCurrentUser().getUserId());
        LPDivideGroupModel divide = new LPDivideGroupModel();
        divide.groups = Collections.singletonMap("0", group);
        teacher.requestDivideGroup(divide);
        await(() -> student.getGroupId() == 1);

        // An empty divide model cancels the groups, and the student's group id is expected to fall
        // back to 0.
        teacher.requestDivideGroup(new LPDivideGroupModel());
        await(() -> student.getGroupId() == 0);
    }
}
