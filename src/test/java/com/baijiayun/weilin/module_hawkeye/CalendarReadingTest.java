/*
 * Runs the calendar reading screens against the stub server: the day list, recording a day by long
 * press with the upload that follows, the re-record offer, playback after the record screen
 * closes, and sharing a day as a picture. setUp starts the server and points the
 * hawkeye_oss_endpoint property at it, so uploads land in the stub's oss_objects table. It also
 * signs in the user and makes every media source play as a ten-second sound. open reaches the
 * calendar through its route, and shownList waits for the three rows and lays them out so
 * getChildAt can find them.
 */
package com.baijiayun.weilin.module_hawkeye;

import static com.baijiayun.weilin.module_course.CourseTests.findText;
import static com.baijiayun.weilin.module_course.CourseTests.layOut;
import static com.baijiayun.weilin.module_course.CourseTests.signIn;
import static com.baijiayun.weilin.module_course.CourseTests.startServer;
import static com.baijiayun.weilin.module_course.CourseTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_hawkeye.activity.CalendarAudioActivity;
import com.baijiayun.weilin.module_hawkeye.activity.CalendarRecordActivity;
import com.baijiayun.weilin.module_hawkeye.activity.CalendarShareActivity;
import com.baijiayun.weilin.module_hawkeye.bean.CalendarBean;
import com.baijiayun.weilin.module_hawkeye.widget.CalendarAudioListDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * Calendar reading from its route, and a reading recorded by long press: it goes to the object
 * storage through the storage SDK and is listed on the day after the upload; a day shared as a
 * picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MicrophoneStandIn.class)
public class CalendarReadingTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        System.setProperty("hawkeye_oss_endpoint", server.baseUrl());
        signIn(server);
        // the loudspeaker's stand-in: any audio address plays as a ten-second sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @After
    public void tearDown() {
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void theRouteListsTheDaysUpToTodayNewestFirst() {
        CalendarAudioActivity activity = open();
        RecyclerView list = shownList(activity);
        // Row 0 is the newest day.
        assertNotNull(findText(list.getChildAt(0), "Every day is a new beginning."));
        // the user has read none of them: every day offers to read
        assertNotNull(findText(list.getChildAt(2), "去跟读"));
    }

    @Test
    public void aDaysReadingIsRecordedByLongPressUploadedAndTheDayMarkedRead() {
        // RECORD_AUDIO is granted before the record screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CalendarAudioActivity calendar = open();
        RecyclerView list = shownList(calendar);
        // Row 2 is the third-newest day, and its record request must carry calendarId 3.
        findText(list.getChildAt(2), "去跟读").performClick();
        ShadowLooper.idleMainLooper();
        Intent recordIntent = shadowOf(calendar).getNextStartedActivityForResult().intent;
        assertEquals(3, recordIntent.getIntExtra("calendarId", 0));

        CalendarRecordActivity record = Robolectric.buildActivity(CalendarRecordActivity.class, recordIntent).setup().get();
        View button = record.findViewById(R.id.iv_record);
        // A down event, one second of looper time, then an up event with the same down time
        // together make a one-second long press on the record button.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // The record screen finishes only once the recording has been handled, after which the
        // stub's tables are read.
        waitFor(record::isFinishing);

        // the recording is in the storage under the user's prefix, and listed on its day
        Map<String, Object> reading = server.state.byField("calendar_reads", "calendar_id", 3);
        Map<String, Object> stored = server.state.byField("oss_objects", "key", reading.get("path"));
        byte[] head = new byte[4];
        System.arraycopy((byte[]) stored.get("bytes"), 4, head, 0, 4);
        assertArrayEquals("ftyp".getBytes(), head);

        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        // The record screen's result is handed back by hand. After a layout pass, row 2 must read
        // 听跟读 instead of 去跟读.
        shadowOf(calendar).receiveResult(recordIntent, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        layOut(list);
        assertNotNull(findText(list.getChildAt(2), "听跟读"));
    }

    @Test
    public void reRecordFromTheListShownAfterARecordingRecordsThatDayAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CalendarAudioActivity calendar = open();
        RecyclerView list = shownList(calendar);
        findText(list.getChildAt(2), "去跟读").performClick();
        ShadowLooper.idleMainLooper();
        Intent recordIntent = shadowOf(calendar).getNextStartedActivityForResult().intent;
        // the record screen finishes with the day's id, and the day's readings open in a list
        shadowOf(calendar).receiveResult(recordIntent, Activity.RESULT_OK, new Intent().putExtra("id", 3));
        // The dialog opens asynchronously, so the test polls all dialogs shown so far for one that
        // is showing.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CalendarAudioListDialog && d.isShowing()));
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CalendarAudioListDialog).findFirst().get()
                .findViewById(R.id.tv_rerecord).performClick();
        // Re-record starts the record screen again for the same day, 3.
        ShadowLooper.idleMainLooper();
        assertEquals(3, shadowOf(calendar).getNextStartedActivityForResult().intent.getIntExtra("calendarId", 0));
    }

    @Test
    public void theListShowsPlaybackAgainAfterTheRecordScreenCloses() {
        // The lifecycle calls follow the order used when a screen opens over another and then
        // closes: calendar paused, record set up, record paused, calendar resumed, record stopped
        // and destroyed.
        ActivityController<CalendarAudioActivity> calendar = Robolectric.buildActivity(CalendarAudioActivity.class).setup();
        RecyclerView list = shownList(calendar.get());
        calendar.pause();
        ActivityController<CalendarRecordActivity> record = Robolectric.buildActivity(CalendarRecordActivity.class,
                new Intent().putExtra("calendarId", 3)).setup();
        record.pause();
        calendar.resume();
        record.stop().destroy();

        // another day's sample, played after the return, is shown playing
        layOut(list);
        // Tapping row 1's play button must leave it selected once playback runs. The list is laid
        // out on each poll so the rebound row is read.
        list.getChildAt(1).findViewById(R.id.iv_play).performClick();
        waitFor(() -> {
            layOut(list);
            return list.getChildAt(1).findViewById(R.id.iv_play).isSelected();
        });
    }

    @Test
    public void aDayIsSharedAsAPictureOfItsDateAndTheReader() {
        CalendarAudioActivity calendar = open();
        RecyclerView list = shownList(calendar);
        list.getChildAt(0).findViewById(R.id.share_click_view).performClick();
        Intent shareIntent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(CalendarShareActivity.class.getName(), shareIntent.getComponent().getClassName());
        // The day travels as a parcelable extra. Its date string must appear on the share screen,
        // together with the nickname of user 1 from the stub.
        CalendarBean today = shareIntent.getParcelableExtra("calendarItem");

        CalendarShareActivity share = Robolectric.buildActivity(CalendarShareActivity.class, shareIntent).setup().get();
        assertEquals(today.getCalendarDate(), ((TextView) share.findViewById(R.id.tv_day)).getText().toString());
        assertEquals(server.state.byField("users", "uid", 1).get("nickname"),
                ((TextView) share.findViewById(R.id.uer_name_tv)).getText().toString());
        // no share platform is installed on this device
        share.findViewById(R.id.ll_share_wechat).performClick();
        waitFor(() -> "分享失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private CalendarAudioActivity open() {
        // Opens the calendar through its route, with the path spelled as it stands.
        return CourseTests.open(ARouter.getInstance().build("/hawkeye/calenderaudio"), CalendarAudioActivity.class);
    }

    private static RecyclerView shownList(CalendarAudioActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // four days in the seed, one of them tomorrow
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Lays the list out so the rows exist as children that getChildAt can reach.
        layOut(list);
        return list;
    }
}
