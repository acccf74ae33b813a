/*
 * Robolectric tests of GroupClassActivity against one local StubServer shared by the whole class,
 * whose base URL is put into LPWebServer.apiBaseUrl. The student enters in one of three ways:
 * through VideoProxyActivity, which must start the activity; directly by a code; or by room id and
 * sign. Other participants, mostly the teacher, join as bare LiveRoom instances through
 * LiveRooms.enter and are tracked in rooms. Tests click views or push values onto the activity's
 * router subjects, drain the main looper, and poll with LiveRooms.await. Some read private fields
 * of the activity, ChatWindow and WhiteboardView by reflection. Recursive helpers find the
 * whiteboard page, the seat layer, a text or a user row in the view tree.
 */
package com.baijiayun.groupclassui;

import static com.baijiayun.livecore.LiveRooms.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.chat.ChatPresenter;
import com.baijiayun.groupclassui.chat.ChatWindow;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.layer.SeatLayer;
import com.baijiayun.groupclassui.user.UserStatus;
import com.baijiayun.groupclassui.widget.AwardView;
import com.baijiayun.livecore.LiveRooms;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.util.ShapeUtils;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.ppt.whiteboard.shape.BitmapShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.Utils;
import com.baijiayun.videoplayer.ui.activity.VideoProxyActivity;
import com.tencent.trtc.TRTCCloud;

import org.jaltavia.adapter.BrtcAdapter;
import org.jaltavia.engine2.RtcEngineManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The small-class room, entered from /sdk/videoproxy through InteractiveClassUI on the stand-in room server. */
@RunWith(RobolectricTestRunner.class)
public class GroupClassActivityTest {
    /**
     * The room most tests use: teacher(), enter() and the no-argument enterAsStudent() all go into
     * it.
     */
    private static final long ROOM = 21001;
    /** The picture cases' room, the study room, so that their pictures stay out of ROOM's chat history. */
    private static final long PICTURE_ROOM = 21002;
    /**
     * Started once for the whole class, so anything it keeps outlives the test that caused it.
     */
    private static StubServer server;
    /**
     * Handed to LiveRooms.enter and quit in tearDown. JUnit makes a new instance for each test, so
     * the list only holds the current test's rooms.
     */
    private final List<LiveRoom> rooms = new ArrayList<>();
    /**
     * The activity under test. It stays null in tests that build only a plain Activity.
     * Re-entering tests replace it after destroying the previous one, and tearDown destroys
     * whichever is last.
     */
    private ActivityController<GroupClassActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Every LiveRoom and activity in this class reaches the server through this static URL.
        LPWebServer.apiBaseUrl = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops, so the static no longer names a stopped server.
        LPWebServer.apiBaseUrl = null;
        server.stop();
    }

    @After
    public void tearDown() {
        // Null when the test never built a GroupClassActivity.
        if (controller != null) {
            // Runs the lifecycle in order, pause then stop then destroy, before the rooms are
            // quit.
            controller.pause().stop().destroy();
        }
        for (LiveRoom room : rooms) {
            room.quitRoom();
        }
        // one RTC engine serves every room in this process; the next test starts with a new one
        RtcEngineManager.destroy();
        TRTCCloud.destroySharedInstance();
    }

    private LiveRoom teacher() {
        // The teacher, number t1, joins ROOM as a bare LiveRoom without any UI.
        return enter("t1", "Teacher", LPConstants.LPUserType.Teacher);
    }

    /** Starts the room through /sdk/videoproxy with the small course's extras (VideoLauncher.startPlayer). */
    private GroupClassActivity enterAsStudent() {
        return enterAsStudent(ROOM);
    }

    private GroupClassActivity enterAsStudent(long room) {
        // The userNum "1" is what later checks compare against: the homework's user number and the
        // chat filter.
        return enterAsStudent(new Intent().putExtra("type", "smallCourse").putExtra("room_id", String.valueOf(room))
                .putExtra("sign", "sign-of-lesson").putExtra("name", "Student").putExtra("userNum", "1"));
    }

    private GroupClassActivity enterAsStudent(Intent lesson) {
        // The proxy has to start another activity; that started intent, not the lesson extras
        // themselves, is what GroupClassActivity gets, so the proxy's translation of the extras is
        // exercised too.
        VideoProxyActivity proxy = Robolectric.buildActivity(VideoProxyActivity.class, lesson).setup().get();
        Intent intent = shadowOf(proxy).getNextStartedActivity();
        assertNotNull(intent);
        controller = Robolectric.buildActivity(GroupClassActivity.class, intent).setup();
        GroupClassActivity activity = controller.get();
        // Entering is asynchronous, so callers only get the activity back once its LiveRoom
        // exists.
        await(() -> activity.getLiveRoom() != null);
        return activity;
    }

    @Test
    public void theRoomOpensByTheStudentCodeWithTheClassNameAndTimer() {
        // A landscape 1280x800dp configuration, set before the activity is built, so the sizes
        // checked below come from that layout.
        RuntimeEnvironment.setQualifiers("+w1280dp-h800dp-land");
        // the room's entry by a student code (InteractiveClassUI.enterRoom's extras)
        controller = Robolectric.buildActivity(GroupClassActivity.class, new Intent().putExtra("code", "s1")
                .putExtra("name", "Student")).setup();
        GroupClassActivity activity = controller.get();
        // Waits until the status bar's timer shows some text, which means the room's data has
        // arrived.
        await(() -> {
            TextView time = activity.findViewById(R.id.container_status_bar_class_time);
            return time != null && time.getText().length() > 0;
        });
        // The class name expected for the room that code s1 leads to.
        assertEquals("Live class", ((TextView) activity.findViewById(R.id.container_status_bar_class_name)).getText().toString());
        // on air since half an hour ago, as its lesson: no time left to wait
        String time = ((TextView) activity.findViewById(R.id.container_status_bar_class_time)).getText().toString();
        assertFalse(time, time.startsWith(activity.getString(R.string.bjysc_status_bar_distance_from_class)));
        // the bar at its layout's height leaves the seats and the blackboard's page their room
        View blackboard = activity.findViewById(R.id.activity_group_class_blackboard_container);
        // pageOn only returns a shown WhiteboardView; waiting for a non-zero height makes sure
        // layout has run before any sizes are read.
        await(() -> pageOn(blackboard) != null && pageOn(blackboard).getHeight() > 0);
        assertEquals(DisplayUtils.dip2px(activity, 32), activity.findViewById(R.id.activity_group_class_status_bar_container).getHeight());
        // the drawing toolbar keeps its column of 32dp buttons beside the seats and the page
        assertEquals(DisplayUtils.dip2px(activity, 32), activity.findViewById(R.id.bjysc_toolbar_root_container).getWidth());
    }

    @Test
    public void theClassTimerCountsFromTheTeachersClassStart() {
        // The teacher is in the room before the student enters, and starts the class only
        // afterwards.
        LiveRoom teacher = teacher();
        GroupClassActivity activity = enterAsStudent();
        TextView time = activity.findViewById(R.id.container_status_bar_class_time);
        teacher.requestClassStart();
        String started = activity.getString(R.string.bjysc_status_bar_class_has_start);
        // The text must be exactly the started label followed by " 00:00:01", meaning one second
        // counted from the start; await polls until it reaches that value.
        await(() -> time.getText().toString().equals(started + " 00:00:01"));
    }

    @Test
    public void aChatMessageIsSentAndShown() {
        LiveRoom teacher = teacher();
        // Synchronized because the subscription may add items on another thread while await reads
        // the list.
        List<IMessageModel> received = Collections.synchronizedList(new ArrayList<>());
        teacher.getChatVM().getObservableOfReceiveMessage().subscribe(received::add);
        GroupClassActivity activity = enterAsStudent();

        // The chat is opened through the router rather than a button; the idle runs the posted
        // view work before chat_editText is looked up.
        activity.getRouter().getSubjectByKey(EventKey.DisplayChat).onNext(true);
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = activity.findViewById(R.id.chat_editText);
        input.setText("hello class");
        activity.findViewById(R.id.text_send_iv).performClick();

        RecyclerView messages = activity.findViewById(R.id.chat_rv);
        // Both sides must agree: one item in the student's list, and exactly one message received
        // by the teacher.
        await(() -> messages.getAdapter().getItemCount() == 1 && received.size() == 1);
        assertEquals("hello class", received.get(0).getContent());
        assertEquals("Student", received.get(0).getFrom().getName());
    }

    @Test
    public void aPictureFromTheTeacherShowsInTheChat() throws Exception {
        // Entered through LiveRooms.enter directly, because enter() always uses ROOM.
        LiveRoom teacher = LiveRooms.enter(rooms, PICTURE_ROOM, "t1", "Teacher", LPConstants.LPUserType.Teacher);
        GroupClassActivity activity = enterAsStudent(PICTURE_ROOM);
        activity.getRouter().getSubjectByKey(EventKey.DisplayChat).onNext(true);
        shadowOf(Looper.getMainLooper()).idle();
        // A file in the app's cache directory, so Uri.fromFile gives a file URI for the chat image
        // message.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.png");
        Files.write(picture.toPath(), "a board".getBytes(StandardCharsets.UTF_8));
        teacher.getChatVM().sendImageMessage(Uri.fromFile(picture).toString(), 40, 30);
        RecyclerView messages = activity.findViewById(R.id.chat_rv);
        // Done once the last row's img_msg_iv holds a drawable, that is, once the picture has
        // loaded into the row.
        await(() -> messages.getChildCount() > 0
                && ((ImageView) messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.img_msg_iv)).getDrawable() != null);
    }

    @Test
    public void aPictureSentWhileAFilterHidesOwnMessagesLeavesNoUploadingPlaceholder() throws Exception {
        // No teacher here; the student is alone in PICTURE_ROOM.
        GroupClassActivity activity = enterAsStudent(PICTURE_ROOM);
        activity.getRouter().getSubjectByKey(EventKey.DisplayChat).onNext(true);
        shadowOf(Looper.getMainLooper()).idle();
        List<IMessageModel> received = Collections.synchronizedList(new ArrayList<>());
        // The student's own received messages show when the server has echoed the picture back.
        activity.getLiveRoom().getChatVM().getObservableOfReceiveMessage().subscribe(received::add);
        // chatWindow and then ChatWindow's chatPresenter are read by reflection, so the
        // presenter's sendImageMessage can be called directly.
        Field window = GroupClassActivity.class.getDeclaredField("chatWindow");
        window.setAccessible(true);
        ChatWindow chat = (ChatWindow) window.get(activity);
        // The listener returns true for messages from number "1", which is this student's userNum,
        // so the student's own echo goes through the filter.
        chat.setOnChatFilterListener(message -> message.getFrom() != null && "1".equals(message.getFrom().getNumber()));
        Field presenter = ChatWindow.class.getDeclaredField("chatPresenter");
        presenter.setAccessible(true);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(picture.toPath(), "a photo".getBytes(StandardCharsets.UTF_8));
        RecyclerView messages = activity.findViewById(R.id.chat_rv);
        // The item count before sending; each step below is measured against it.
        int shown = messages.getAdapter().getItemCount();
        ((ChatPresenter) presenter.get(chat)).sendImageMessage(picture.getPath());
        // Checked right after the call with no looper drain: the uploading placeholder is added
        // synchronously.
        assertEquals(shown + 1, messages.getAdapter().getItemCount());
        await(() -> received.size() == 1);
        // After the echo arrives and the looper drains, the count is back to where it started: the
        // placeholder is gone and the filtered echo was not added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, messages.getAdapter().getItemCount());
    }

    @Test
    public void theUserListShowsTheUsersAndARaisedHandReachesTheTeacher() {
        LiveRoom teacher = teacher();
        List<IMediaModel> applies = Collections.synchronizedList(new ArrayList<>());
        teacher.getSpeakQueueVM().getObservableOfSpeakApply().subscribe(applies::add);
        // The class is already running when the student enters.
        teacher.requestClassStart();
        GroupClassActivity activity = enterAsStudent();
        // A count of 2 means the teacher and the student.
        await(() -> activity.getLiveRoom().isClassStarted() && activity.getLiveRoom().getOnlineUserVM().getUserCount() == 2);

        // Opening the user list through the router, with UserStatus.UserList as the value.
        activity.getRouter().getSubjectByKey(EventKey.DisplayUserList).onNext(UserStatus.UserList);
        await(() -> {
            TextView tab = activity.findViewById(R.id.right_tab_tv);
            // The tab's text must contain the user count 2.
            return tab != null && tab.getText().toString().contains("2");
        });

        View handsUp = activity.findViewById(R.id.window_bottom_speak_wrapper);
        assertTrue(handsUp.isShown());
        handsUp.performClick();
        await(() -> applies.size() == 1);
        assertEquals("Student", applies.get(0).getUser().getName());
        // The application reaches the teacher as a request that has not been agreed yet.
        assertFalse(applies.get(0).isApplyAgreed());
    }

    @Test
    public void onStageTheStudentJoinsPublishesAndMutesThroughTheRtcEngine() {
        LiveRoom teacher = teacher();
        List<IMediaModel> applies = Collections.synchronizedList(new ArrayList<>());
        teacher.getSpeakQueueVM().getObservableOfSpeakApply().subscribe(applies::add);
        teacher.requestClassStart();
        // the start points the RTC engine's token host at the live server setting; here, this run's
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.live_api_base_url), BrtcAdapter.deployBaseUrl + "/");
        // Overwritten after the check, so the engine's token requests go to this test's server.
        BrtcAdapter.deployBaseUrl = "http://127.0.0.1:" + server.port();
        // Fetched before entering; the engine works on this same shared instance until tearDown
        // destroys it.
        TRTCCloud rtc = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        GroupClassActivity activity = enterAsStudent();
        // Both the RTC room and the class start must have arrived before the student raises a
        // hand.
        await(() -> rtc.isInRoom() && activity.getLiveRoom().isClassStarted());

        activity.findViewById(R.id.window_bottom_speak_wrapper).performClick();
        await(() -> applies.size() == 1);
        // Agreeing uses the user id that came with the application.
        teacher.getSpeakQueueVM().agreeSpeakApply(applies.get(0).getUser().getUserId());
        View mic = activity.findViewById(R.id.window_bottom_mic);
        LiveRoom room = activity.getLiveRoom();
        // on stage: the engine sends the microphone, and the room shows it on (unselected)
        await(() -> rtc.isLocalAudioStarted() && !rtc.isLocalAudioMuted() && !mic.isSelected()
                && room.getOnlineUserVM().isActiveUser(room.getCurrentUser()));

        // The camera button starts the local preview and leaves local video unmuted.
        activity.findViewById(R.id.window_bottom_camera).performClick();
        await(() -> rtc.isLocalPreviewing() && !rtc.isLocalVideoMuted());
        // The mic button stops local audio outright, the same behaviour the engine test checks for
        // muteLocalMic.
        mic.performClick();
        await(() -> !rtc.isLocalAudioStarted());

        // the teacher, first in the room, turns the camera on: his seat plays it
        teacher.getRecorder().publish();
        teacher.getRecorder().attachVideo();
        String teacherId = teacher.getCurrentUser().getUserId();
        // The cloud is told that the teacher's user id is sending video. After that, a shown
        // remote view for that id must sit inside the seat named Teacher.
        rtc.remoteUserSendsVideo(teacherId);
        await(() -> rtc.getRemoteView(teacherId) != null && rtc.getRemoteView(teacherId).getSurfaceView().isShown()
                && "Teacher".equals(seatNameOf(rtc.getRemoteView(teacherId).getSurfaceView())));
    }

    /** The name on the seat the view is drawn in, or null. */
    private static String seatNameOf(View view) {
        // Walks up through the parents. findViewById searches a view and all its descendants, so
        // the first ancestor whose subtree holds a window_video_name supplies the name; this can
        // also come from a sibling branch of that ancestor.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            TextView name = v.findViewById(R.id.window_video_name);
            if (name != null) {
                return name.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aHomeworkUploadedInTheCoursewareManagerReachesTheTeacherAndDownloads() throws Exception {
        LiveRoom teacher = teacher();
        List<LPResHomeworkAllModel> lists = Collections.synchronizedList(new ArrayList<>());
        // The teacher's homework lists, checked below for the uploaded file.
        teacher.getDocListVM().getObservableOfHomework().subscribe(lists::add);
        GroupClassActivity activity = enterAsStudent();
        View homework = activity.findViewById(R.id.window_bottom_menu_homework_enter);
        // The homework entry must be shown before it is clicked.
        await(homework::isShown);
        homework.performClick();
        // The course-ware window exists once its file list can be found.
        await(() -> activity.findViewById(R.id.window_course_ware_file_list_rl) != null);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "essay.png");
        Files.write(file.toPath(), "my essay".getBytes(StandardCharsets.UTF_8));
        Map<BaseUIConstant.UploadType, String> upload = new HashMap<>();
        upload.put(BaseUIConstant.UploadType.HomeWork, file.getPath());
        // Pushes an upload of type HomeWork with the file path onto the router, as a picked file
        // would.
        activity.getRouter().getSubjectByKey(EventKey.UploadPPTPath).onNext(upload);

        RecyclerView files = activity.findViewById(R.id.window_course_ware_file_list_rl);
        // Waits for one file in the student's list and one homework in the teacher's latest list.
        await(() -> files.getAdapter().getItemCount() == 1 && !lists.isEmpty() && lists.get(lists.size() - 1).homeworkList.size() == 1);
        LPHomeworkModel sent = lists.get(lists.size() - 1).homeworkList.get(0);
        assertEquals("essay.png", sent.getName());
        // The sender's number is "1", the userNum from enterAsStudent.
        assertEquals("1", sent.user.userNumber);

        // Measured and laid out by hand at 800x600, so that position 0 has a bound view holder
        // whose action button can be clicked.
        files.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 800, 600);
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.base_course_ware_item_action).performClick();
        // The download goes to homeworkDirPath plus the name from Utils.getHomeworkFileName plus
        // the file's extension.
        File saved = new File(BaseUIConstant.homeworkDirPath + Utils.getHomeworkFileName(sent) + sent.getFext());
        await(saved::exists);
        // The downloaded bytes must equal the uploaded ones.
        assertEquals("my essay", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Depth first, returns the first WhiteboardView that is shown, or null when none is.
     */
    private static WhiteboardView pageOn(View view) {
        if (view instanceof WhiteboardView && view.isShown()) {
            return (WhiteboardView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WhiteboardView page = pageOn(((ViewGroup) view).getChildAt(i));
                if (page != null) {
                    return page;
                }
            }
        }
        return null;
    }

    /**
     * Reads a private WhiteboardView field by name; it throws if the field does not exist.
     */
    private static Object field(WhiteboardView page, String name) throws Exception {
        Field field = WhiteboardView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(page);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theToolbarsToolsReachTheBlackboardsPage() throws Exception {
        LiveRoom teacher = teacher();
        GroupClassActivity activity = enterAsStudent();
        View blackboard = activity.findViewById(R.id.activity_group_class_blackboard_container);
        await(() -> pageOn(blackboard) != null);
        WhiteboardView page = pageOn(blackboard);

        activity.findViewById(R.id.activity_toolbar_brush_image).performClick();
        // The brush puts the page into shape mode with the Doodle type.
        assertEquals(LPConstants.PPTEditMode.ShapeMode, field(page, "pptEditMode"));
        assertEquals(LPConstants.ShapeType.Doodle, field(page, "shapeType"));
        // A width of 8 from the Brush source must set the shape paint's stroke width to 8.
        activity.getRouter().getSubjectByKey(EventKey.DrawWidthChange).onNext(new WidthSelectData(BaseUIConstant.SelectSrc.Brush, 8));
        assertEquals(8f, ((Paint) field(page, "mShapePaint")).getStrokeWidth(), 0f);

        activity.findViewById(R.id.activity_toolbar_eraser_image).performClick();
        assertEquals(LPConstants.PPTEditMode.EraserMode, field(page, "pptEditMode"));

        // the teacher's line on the whiteboard is drawn once the page's picture sizes it
        Shape line = shape(LPConstants.ShapeType.StraightLine, null, 40, 30);
        line.appendPoint(new PointF(200, 150));
        // Converted against an 800x600 page with zero offsets, and sent for doc "0", page 0.
        teacher.newShapeVM(new ShapeDispatcher()).sendShape("0", 0, LPShapeConverter.getModelFromShape(line, 800, 600, 0, 0, 0));
        // The shape is in the page's list once the list is no longer empty.
        await(() -> !page.isShapeListEmpty());
    }

    /** The blackboard's page in select mode, its picture loaded, holding the given shapes. */
    private static WhiteboardView selectingPage(GroupClassActivity activity, Shape... shapes) {
        View blackboard = activity.findViewById(R.id.activity_group_class_blackboard_container);
        await(() -> pageOn(blackboard) != null);
        WhiteboardView page = pageOn(blackboard);
        // A current width above zero means the page's picture has loaded and sized the page.
        await(() -> page.getCurrentWidth() > 0);
        // the room's shapes for the page, which replace the page's, come before the answer to a later request
        boolean[] answered = {false};
        // Asks for all shapes of doc "0", page 0, and waits for the answer. Shapes are added only
        // afterwards, so the room's list, which replaces the page's, cannot remove them.
        activity.getLiveRoom().newShapeVM(new ShapeDispatcher() {
            @Override
            public void onShapeAll(String docId, int p, List<LPShapeModel> all) {
                answered[0] = true;
            }
        }).requestPageAllShape("0", 0);
        await(() -> answered[0]);
        for (Shape shape : shapes) {
            page.onShapeAdd(shape);
        }
        // The select tool is clicked last, after the shapes are already on the page.
        activity.findViewById(R.id.activity_toolbar_selector_image).performClick();
        return page;
    }

    private static Shape shape(LPConstants.ShapeType type, String id, float left, float top) {
        // A new Paint and a width of 0. id and number get the same value, and the source point is
        // the shape's top-left corner.
        Shape shape = ShapeUtils.createShape(type, new Paint(), 0f);
        shape.id = id;
        shape.number = id;
        shape.setSourcePoint(new PointF(left, top));
        return shape;
    }

    private static void tap(WhiteboardView page, long downTime, float x, float y) {
        // A down and an up at the same point, 10 ms apart, make one tap.
        page.onTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        page.onTouchEvent(MotionEvent.obtain(downTime, downTime + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aPictureSelectedOnTheBlackboardOpensItsSettingsWhichMoveItUntilTheSelectionEnds() throws Exception {
        GroupClassActivity activity = enterAsStudent();
        // Two 100x100 pictures at (0,0) and (200,200): a tap at (50,50) hits only the first one,
        // and (700,500) hits neither.
        BitmapShape first = (BitmapShape) shape(LPConstants.ShapeType.Bitmap, "1", 0, 0);
        BitmapShape second = (BitmapShape) shape(LPConstants.ShapeType.Bitmap, "2", 200, 200);
        for (BitmapShape picture : new BitmapShape[]{first, second}) {
            picture.setWidth(100);
            picture.setHeight(100);
        }
        WhiteboardView page = selectingPage(activity, first, second);

        // Tapping the first picture selects it and opens its settings.
        tap(page, SystemClock.uptimeMillis(), 50, 50);
        shadowOf(Looper.getMainLooper()).idle();
        // "To top" moves the selected picture to the end of the shape list.
        activity.findViewById(R.id.activity_bitmap_setting_to_top).performClick();
        List<?> shapes = (List<?>) field(page, "shapeList");
        // the first picture, or the room's copy of it that the moved picture's echo puts in its place
        assertEquals(first.id, ((Shape) shapes.get(shapes.size() - 1)).id);

        // A tap 1000 ms later, away from both pictures, ends the selection, and the settings' view
        // disappears with it.
        tap(page, SystemClock.uptimeMillis() + 1000, 700, 500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.activity_bitmap_setting_to_top));
    }

    @Test
    public void aDrawnTextDoubleTappedOnTheBlackboardIsEditedInTheTextBox() throws Exception {
        GroupClassActivity activity = enterAsStudent();
        // A text shape reading "hello", placed at (100,100).
        TextShape text = (TextShape) shape(LPConstants.ShapeType.Text, "3", 100, 100);
        text.setText("hello");
        WhiteboardView page = selectingPage(activity, text);

        // Two taps 100 ms apart on the same point inside the text make a double tap.
        long now = SystemClock.uptimeMillis();
        tap(page, now, 110, 110);
        tap(page, now + 100, 110, 110);
        shadowOf(Looper.getMainLooper()).idle();
        EditText box = activity.findViewById(R.id.window_message_send_et);
        assertEquals("hello", box.getText().toString());
        // Editing switches the page's shape type to Text.
        assertEquals(LPConstants.ShapeType.Text, field(page, "shapeType"));
        // The change in the box must reach the last shape in the list.
        box.setText("hello world");
        // the text, or the room's copy of it that the tap's and the edit's echoes put in its place
        List<?> shapes = (List<?>) field(page, "shapeList");
        await(() -> "hello world".equals(((TextShape) shapes.get(shapes.size() - 1)).getText()));

        // the toolbar's text tool, clicked again, puts the toolbar back and the text box away
        activity.findViewById(R.id.activity_toolbar_word_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.window_message_send_et));
    }

    /**
     * Depth first, returns the first TextView whose text equals the given string, or null.
     */
    private static View textOn(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textOn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aStudyRoomSwitchToDiscussShowsOnTheModeButton() {
        // The study room's code st1, entered as Teacher; the last tests place that room at 21002.
        controller = Robolectric.buildActivity(GroupClassActivity.class,
                new Intent().putExtra("code", "st1").putExtra("name", "Teacher")).setup();
        GroupClassActivity activity = controller.get();
        await(() -> activity.findViewById(R.id.window_bottom_menu_gallery) != null);
        TextView mode = activity.findViewById(R.id.window_bottom_menu_gallery);
        // the room is in and has its mode from the server before the teacher switches it
        await(() -> mode.isShown() && mode.getCompoundDrawables()[0] != null
                && activity.getLiveRoom().getStudyRoomVM().getStudyRoomMode() != LPConstants.StudyRoomMode.None);
        mode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup shown through the application is the mode menu; clicking the parent of
        // the matching text picks that mode.
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((View) textOn(modes.getContentView(), activity.getString(R.string.bjysc_study_room_mode_discuss)).getParent()).performClick();
        // Done once the mode button's left drawable was created from bjysc_ic_mode_discuss.
        await(() -> shadowOf(mode.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.bjysc_ic_mode_discuss);
    }

    /** The room entered by its id and sign (InteractiveClassUI.enterRoom's second form) by the given user. */
    private GroupClassActivity enterAs(long room, String number, String name, LPConstants.LPUserType type) {
        // roomId goes as a long extra, and the user as an InteractiveClassUI.LiveRoomUserModel
        // built from name, null, number and type.
        controller = Robolectric.buildActivity(GroupClassActivity.class, new Intent().putExtra("roomId", room).putExtra("sign", "sign")
                .putExtra("user", new InteractiveClassUI.LiveRoomUserModel(name, null, number, type))).setup();
        GroupClassActivity activity = controller.get();
        await(() -> activity.getLiveRoom() != null);
        return activity;
    }

    private static View titledWindowOf(View view) {
        // Climbs the parents until one holds window_titled_close; this assumes such an ancestor
        // exists.
        while (view.findViewById(R.id.window_titled_close) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void aPublishedWebPageClosesForTheRoomOnlyWhenTheTeacherConfirms() {
        GroupClassActivity activity = enterAs(ROOM, "t1", "Teacher", LPConstants.LPUserType.Teacher);
        // Here the teacher is the activity's own user and starts the class from it.
        activity.getLiveRoom().requestClassStart();
        await(() -> activity.getLiveRoom().isClassStarted());
        // Opens the toolbox popup from the toolbar's box button; its "open page" entry is picked
        // next.
        activity.findViewById(R.id.bjysc_toolbar_root_container).findViewById(R.id.activity_toolbar_box_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow toolbox = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((View) textOn(toolbox.getContentView(), activity.getString(R.string.open_page)).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText url = activity.findViewById(R.id.window_publish_browser_et_url);
        // A bare host name is typed, and the GO action submits it before publishing.
        url.setText("example.org");
        url.onEditorAction(EditorInfo.IME_ACTION_GO);
        activity.findViewById(R.id.window_publish_browser_btn_publish).performClick();
        // Waits for the published state, a page info with status 1.
        await(() -> activity.getLiveRoom().getToolBoxVM().getWebPageInfo() != null
                && activity.getLiveRoom().getToolBoxVM().getWebPageInfo().status == 1);

        // closing the published page asks first: cancelled, it stays published
        titledWindowOf(url).findViewById(R.id.window_titled_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the confirmation leaves the publish window in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.bjysc_base_dialog_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.window_publish_browser_et_url));
        titledWindowOf(url).findViewById(R.id.window_titled_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming with the red button brings the status to 0 and removes the window.
        ShadowDialog.getLatestDialog().findViewById(R.id.bjysc_base_dialog_positive_red).performClick();
        await(() -> activity.getLiveRoom().getToolBoxVM().getWebPageInfo().status == 0
                && activity.findViewById(R.id.window_publish_browser_et_url) == null);
    }

    @Test
    public void aWebPageTheTeacherPublishesOpensAndClosesForTheStudent() {
        LiveRoom teacher = teacher();
        GroupClassActivity activity = enterAsStudent();
        LPWebPageInfoModel page = new LPWebPageInfoModel();
        // Status 1 with a URL opens the page for the student, without the search bar.
        page.status = 1;
        page.url = "https://example.org";
        teacher.getToolBoxVM().requestOpenWebPage(page);
        await(() -> activity.findViewById(R.id.window_publish_browser_web_view) != null);
        assertFalse(activity.findViewById(R.id.window_publish_browser_layout_search).isShown());

        // A new model with no fields set, sent to close the page.
        LPWebPageInfoModel closed = new LPWebPageInfoModel();
        teacher.getToolBoxVM().requestOpenWebPage(closed);
        await(() -> activity.findViewById(R.id.window_publish_browser_web_view) == null);
    }

    @Test
    public void aStudyRoomsRankingOfStudyTimeShowsInTheRankingDialog() {
        // The study room 21002, entered as student number 9, named Studious.
        GroupClassActivity activity = enterAs(21002, "9", "Studious", LPConstants.LPUserType.Student);
        View rank = activity.findViewById(R.id.window_bottom_menu_study_rank);
        await(rank::isShown);
        // The ranking must have reached the router's StudyRankList subject before the dialog
        // opens.
        await(() -> activity.getRouter().getSubjectByKey(EventKey.StudyRankList).getValue() != null);
        rank.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its fragment tag, StudyRankDialog.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("StudyRankDialog");
        ListView rows = dialog.requireView().findViewById(R.id.listView);
        // A single row, for the only student.
        assertEquals(1, rows.getAdapter().getCount());
        TextView name = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvStudyUserName);
        assertEquals("Studious", name.getText().toString());
    }

    @Test
    public void aTeacherSwitchingTheStudyRoomToTutorEntersAgainByTheCodeTheServerNames() {
        // a study room's teacher, entered by his code (InteractiveClassUI.enterRoom's extras)
        controller = Robolectric.buildActivity(GroupClassActivity.class,
                new Intent().putExtra("code", "st1").putExtra("name", "Teacher")).setup();
        GroupClassActivity activity = controller.get();
        await(() -> activity.getLiveRoom() != null);
        // Kept so the test can check that picking Tutor quits it.
        LiveRoom first = activity.getLiveRoom();
        View mode = activity.findViewById(R.id.window_bottom_menu_gallery);
        await(mode::isShown);
        mode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String tutor = activity.getString(R.string.bjysc_study_room_mode_tutor);
        ((View) textOn(modes.getContentView(), tutor).getParent()).performClick();

        // Picking Tutor finishes the activity, quits the first room, and starts a new intent
        // carrying code st1.
        await(activity::isFinishing);
        assertTrue(first.isQuit());
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals("st1", again.getStringExtra("code"));
        // The old activity is destroyed before the new one is built from the started intent.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(GroupClassActivity.class, again).setup();
        GroupClassActivity entered = controller.get();
        await(() -> entered.getLiveRoom() != null
                && entered.getLiveRoom().getStudyRoomVM().getStudyRoomMode() == LPConstants.StudyRoomMode.Tutor);
        // The new room is 21002 again, with the user still a Teacher, and its mode is Tutor.
        assertEquals(21002, entered.getLiveRoom().getRoomId());
        assertEquals(LPConstants.LPUserType.Teacher, entered.getLiveRoom().getCurrentUser().getType());
    }

    private LiveRoom enter(String number, String name, LPConstants.LPUserType type) {
        // Always ROOM, and always recorded in rooms so tearDown quits it.
        return LiveRooms.enter(rooms, ROOM, number, name, type);
    }

    /**
     * Depth first, returns the first SeatLayer, or null.
     */
    private static SeatLayer seatLayerOf(View view) {
        if (view instanceof SeatLayer) {
            return (SeatLayer) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SeatLayer layer = seatLayerOf(((ViewGroup) view).getChildAt(i));
            if (layer != null) {
                return layer;
            }
        }
        return null;
    }

    @Test
    public void aSeatTheTeacherHoldsAndLetsGoAmongTheSeatsKeepsItsPlaceInTheRow() {
        RuntimeEnvironment.setQualifiers("+w1280dp-h800dp-land");
        GroupClassActivity activity = enterAs(ROOM, "t1", "Teacher", LPConstants.LPUserType.Teacher);
        // Both students publish and attach audio; the test then waits until at least two seats
        // exist.
        for (LiveRoom student : new LiveRoom[]{enter("2", "Pupil", LPConstants.LPUserType.Student),
                enter("3", "Scholar", LPConstants.LPUserType.Student)}) {
            student.getRecorder().publish();
            student.getRecorder().attachAudio();
        }
        View seatContainer = activity.findViewById(R.id.activity_group_class_seat_container);
        // The seats are the children of the seat layer's first child.
        await(() -> seatLayerOf(seatContainer) != null && ((ViewGroup) seatLayerOf(seatContainer).getChildAt(0)).getChildCount() >= 2);
        ViewGroup seats = (ViewGroup) seatLayerOf(seatContainer).getChildAt(0);
        View first = seats.getChildAt(0);
        // held long, it grows to be dragged; let go over the seats, it goes back
        long down = SystemClock.uptimeMillis();
        // Down, then a second of looper time for the long press, then up at the same point, which
        // is still over the seats.
        first.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The seat must be back at index 0.
        assertEquals(0, seats.indexOfChild(first));
    }

    /** The row of the named user in one of the user list's lists, or null. */
    private static View userRow(ExpandableListView list, String name) {
        // A null list gives a null adapter and skips the loops, so the method returns null.
        ExpandableListAdapter users = list == null ? null : list.getExpandableListAdapter();
        for (int g = 0; users != null && g < users.getGroupCount(); g++) {
            for (int c = 0; c < users.getChildrenCount(g); c++) {
                // With no convertView, each row is built fresh from the adapter.
                View row = users.getChildView(g, c, false, null, list);
                if (name.contentEquals(((TextView) row.findViewById(R.id.tv_user_name)).getText())) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void theAwardOfAStudentTappedInTheTeachersUserListOfARoomWithoutAwardsKeepsTheRoom() {
        GroupClassActivity activity = enterAs(ROOM, "t1", "Teacher", LPConstants.LPUserType.Teacher);
        enter("2", "Pupil", LPConstants.LPUserType.Student);
        // the stand-in room sets no award configs
        assertNull(activity.getLiveRoom().getAwardConfigs());
        activity.getRouter().getSubjectByKey(EventKey.DisplayUserList).onNext(UserStatus.UserList);
        View[] row = new View[1];
        // The assignment inside the lambda keeps the row that was found for the click below.
        await(() -> (row[0] = userRow(activity.findViewById(R.id.unactive_listview), "Pupil")) != null);
        row[0].findViewById(R.id.ll_award_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the award in a room without award configs must not finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAwardStartedSoonAfterATapStaysItsFullThreeSeconds() {
        // A plain Activity hosting only the AwardView, without any room.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AwardView award = new AwardView(activity);
        activity.setContentView(award);
        award.startAnim();
        award.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        award.setVisibility(View.VISIBLE);
        // The second start comes one second after the first, which a click interrupted.
        award.startAnim();
        long shown = SystemClock.uptimeMillis();
        // runOneTask runs one queued task at a time and moves the clock to that task's time, so
        // the elapsed clock measures how long the award stayed visible.
        while (award.getVisibility() == View.VISIBLE) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(SystemClock.uptimeMillis() - shown >= 3000);
    }

    @Test
    public void anAwardAfterOneThatFlewToItsEndPointStartsInPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AwardView award = new AwardView(activity);
        activity.setContentView(award);
        // An end point at (800,600). After four seconds the award has flown there and is gone.
        award.setEndPointLocation(new int[]{800, 600});
        award.startAnim();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, award.getVisibility());
        award.setVisibility(View.VISIBLE);
        // Started again, the award must begin untranslated at (0,0), not at the previous end
        // point.
        award.startAnim();
        assertEquals(0f, award.getTranslationX(), 0f);
        assertEquals(0f, award.getTranslationY(), 0f);
    }
}
