/*
 * Checks the user module's screens and its profile presenter against a StubServer that setUp
 * starts with no one signed in. Tests that need a user call signIn first, which gives user 1 a
 * server session. Each test drives a screen through Robolectric or calls the presenter directly,
 * then waits with the file's own waitFor, which turns the main looper between polls so callbacks
 * posted to it can run. Results are read from views, from started intents, or from rows in the
 * server's state lists such as avatars, feedbacks, study_infos and learning_cards. tearDown clears
 * the stored user and stops the server.
 */
package com.baijiayun.weilin.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.bean.AppUpdateBean;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_user.activity.AboutWeActivity;
import com.baijiayun.weilin.module_user.activity.FeedBackActivity;
import com.baijiayun.weilin.module_user.activity.InfoEditActivity;
import com.baijiayun.weilin.module_user.activity.LearningCardActivity;
import com.baijiayun.weilin.module_user.activity.LearningCardConvertActivity;
import com.baijiayun.weilin.module_user.activity.SettingsActivity;
import com.baijiayun.weilin.module_user.activity.StudyHelperActivity;
import com.baijiayun.weilin.module_user.activity.StudyRecordActivity;
import com.baijiayun.weilin.module_user.activity.TimeManagementActivity;
import com.baijiayun.weilin.module_user.bean.UserBean;
import com.baijiayun.weilin.module_user.mvp.contract.UserContract;
import com.baijiayun.weilin.module_user.mvp.presenter.UserPresent;
import com.baijiayun.videoplayer.ui.activity.VideoProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;
import www.baijiayun.module_common.helper.StudyReporter;
import www.baijiayun.module_common.config.RouterPaths;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The user part's screens against the stand-in server: profile edits, settings (about, feedback),
 * the study profile, learning cards, the study helper and the clock.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    /**
     * Replaced in every setUp; tests read and seed its state lists directly.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CourseTests.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // The login singleton outlives a test, so it is emptied before the server that issued its
        // token goes away.
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void avatarIsUploadedAsImageAndNoticeSwitchIsSaved() throws Exception {
        signIn();
        // The presenter reports back only to this recording view, so view.shown is where the test
        // sees what the profile screen would display.
        ProfileView view = new ProfileView();
        UserPresent presenter = new UserPresent(view);
        presenter.getUserInfo();
        // The profile must load before the upload, so that shown is a real bean when the later
        // wait reads its avatar.
        waitFor(() -> view.shown != null);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // A 40 by 30 bitmap written as JPEG at quality 90 into the cache dir gives uploadHeadImg a
        // real image file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        presenter.uploadHeadImg(photo);
        // Waits until the avatar in the latest bean points at this server's base URL, which marks
        // the upload as applied.
        waitFor(() -> view.shown.getAvatar().startsWith(server.baseUrl()));
        Map<String, Object> avatar = server.state.byField("avatars", "uid", 1);
        byte[] stored = java.util.Base64.getDecoder().decode((String) avatar.get("bytes"));
        // The server keeps the upload as base64. Decoded, it must begin with FF D8, the JPEG
        // start-of-image marker.
        assertEquals(0xFF, stored[0] & 0xFF);
        assertEquals(0xD8, stored[1] & 0xFF);

        // notices on is 0 on the wire, off is 1
        presenter.handleMsgNotifyChange(false);
        // Integer.valueOf(1).equals needs the stored value to be an Integer, so a Long or a String
        // 1 would keep the wait going until it fails.
        waitFor(() -> Integer.valueOf(1).equals(server.state.byField("users", "uid", 1).get("is_msg_notice")));
    }

    @Test
    public void settingsOpenAboutWithTheServersText() throws Exception {
        // No sign-in here: the about route and its text are reached without a user.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_aboutwe).performClick();
        // getNextStartedActivity is read at once, so the click must start AboutWeActivity
        // synchronously.
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutWeActivity.class.getName(), about.getComponent().getClassName());

        AboutWeActivity activity = Robolectric.buildActivity(AboutWeActivity.class, about).setup().get();
        TextView content = activity.findViewById(R.id.tv_content);
        // The text comes from the server after the screen is built, hence the wait.
        waitFor(() -> content.getText().toString().contains("陪伴每一位学员成长"));
    }

    @Test
    public void feedbackIsSentForTheSignedInUser() throws Exception {
        signIn();
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_et_content)).setText("希望增加夜间模式");
        activity.findViewById(R.id.submit_txt).performClick();
        // Finishing is the sign that the feedback was sent; the stored row is checked after it.
        waitFor(activity::isFinishing);
        assertEquals("希望增加夜间模式", server.state.byField("feedbacks", "uid", 1).get("feedback_info"));
    }

    @Test
    public void feedbackWithoutAUserSendsNothing() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_et_content)).setText("希望增加夜间模式");
        activity.findViewById(R.id.submit_txt).performClick();
        // Absence cannot be waited for, so the test gives any request a fixed 200 ms and one
        // looper turn. It then checks that nothing was stored and that the screen stayed open.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(server.state.list("feedbacks").isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void studyProfileIsSavedAndAnswersOk() throws Exception {
        signIn();
        InfoEditActivity activity = Robolectric.buildActivity(InfoEditActivity.class).setup().get();
        RecyclerView targets = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out the list makes the RecyclerView bind its rows; without this,
        // getChildAt(0) would be null.
        targets.measure(0, 0);
        targets.layout(0, 0, 1080, 400);
        // Choosing the first target is expected to show ll_college.
        targets.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_college).getVisibility());
        ((EditText) activity.findViewById(R.id.et_major)).setText("数学");
        activity.findViewById(R.id.submit_txt).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Map<String, Object> info = server.state.byField("study_infos", "uid", 1);
        assertEquals("数学", info.get("major"));
        // The targets reach the server as a JSON array string holding the first option's label.
        assertEquals("[\"考研\"]", info.get("target"));
    }

    @Test
    public void redeemedLearningCardIsListed() throws Exception {
        signIn();
        LearningCardConvertActivity convert = Robolectric.buildActivity(LearningCardConvertActivity.class).setup().get();
        ((EditText) convert.findViewById(R.id.pwd_edit)).setText("LC-MATH-01");
        convert.findViewById(R.id.convert_txt).performClick();
        // Success is read from the message of the last showing dialog and compared with the
        // user_convert_success resource.
        waitFor(() -> convert.getString(R.string.user_convert_success).equals(dialogMessage()));
        // Exactly one card in learning_cards now belongs to user 1, matched through State.same.
        assertEquals(1, server.state.filter("learning_cards", c -> State.same(c.get("uid"), 1)).size());

        LearningCardActivity list = Robolectric.buildActivity(LearningCardActivity.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        // The list screen loads on its own, so the test waits until its adapter holds the one
        // redeemed card.
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
    }

    @Test
    public void learningCardWithGoodsAsksForAnAddress() throws Exception {
        signIn();
        LearningCardConvertActivity convert = Robolectric.buildActivity(LearningCardConvertActivity.class).setup().get();
        ((EditText) convert.findViewById(R.id.pwd_edit)).setText("LC-BOOK-01");
        convert.findViewById(R.id.convert_txt).performClick();
        // A card with goods stops at an address request instead of redeeming.
        waitFor(() -> convert.getString(R.string.user_learning_card_need_address).equals(dialogMessage()));
        // Its row's uid stays null, so the card is not bound to the user while no address is
        // given.
        assertEquals(null, server.state.byField("learning_cards", "password", "LC-BOOK-01").get("uid"));
    }

    @Test
    public void studyHelperSumsUpTheReportedStudy() throws Exception {
        signIn();
        // Course 9101 with its lesson 9001 lets the reported study resolve to a titled course and
        // lesson.
        Map<String, Object> course = new HashMap<>();
        course.put("id", 9101);
        course.put("title", "函数专题");
        server.state.list("courses").add(course);
        Map<String, Object> lesson = new HashMap<>();
        lesson.put("id", 9001);
        lesson.put("course_id", 9101);
        lesson.put("title", "函数的概念");
        server.state.list("chapters").add(lesson);
        // The entry report reaches the server asynchronously; the wait below holds until a
        // study_records row exists.
        StudyReporter.reportStudy("9001", StudyReporter.TYPE_ENTER);
        waitFor(() -> !server.state.list("study_records").isEmpty());
        StudyHelperActivity activity = Robolectric.buildActivity(StudyHelperActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // After one report, the helper list is expected to hold two rows, and after layout its
        // first row shows 1 in both days_tv and subs_tv.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.days_tv)).getText().toString());
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.subs_tv)).getText().toString());
    }

    @Test
    public void studyRecordListsAStudiedLessonAndPlaysIt() throws Exception {
        signIn();
        StudyReporter.reportStudy("1001", StudyReporter.TYPE_ENTER);
        waitFor(() -> !server.state.list("study_records").isEmpty());
        // the user tab's row opens the route without a context: from this test's Application
        CourseTests.currentApplicationForARouter();
        ARouter.getInstance().build(RouterPaths.studyRecordPath).navigation();
        // The intent is found on the application's shadow, not on an activity's, because the
        // navigation had no activity to start from.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudyRecordActivity.class.getName(), opened.getComponent().getClassName());

        StudyRecordActivity activity = Robolectric.buildActivity(StudyRecordActivity.class, opened).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // A row click opens the player, and again the intent lands on the application.
        rows.getChildAt(0).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoProxyActivity.class.getName(), player.getComponent().getClassName());
        // The same id 1001 travels as the string periodsId and as the long videoId.
        assertEquals("1001", player.getStringExtra("periodsId"));
        assertEquals(1001L, player.getLongExtra("videoId", 0));
    }

    @Test
    public void clockShowsTheHourAndTheSecondsOnRequest() throws Exception {
        TimeManagementActivity activity = Robolectric.buildActivity(TimeManagementActivity.class).setup().get();
        View seconds = activity.findViewById(R.id.tv_second);
        // Seconds start hidden and appear after second_txt is tapped.
        assertEquals(View.GONE, seconds.getVisibility());
        activity.findViewById(R.id.second_txt).performClick();
        assertEquals(View.VISIBLE, seconds.getVisibility());

        // The expected hour is taken in GMT+8 and padded to two digits, so 9 o'clock reads 09. The
        // first flip card of the portrait layout must show it.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        String hour = String.format(Locale.US, "%02d", now.get(Calendar.HOUR_OF_DAY));
        ViewGroup portrait = activity.findViewById(R.id.layout);
        TextView hourCard = portrait.getChildAt(0).findViewById(R.id.flips_view);
        waitFor(() -> hour.contentEquals(hourCard.getText()));
    }

    @Test
    public void theClockOpenedInLandscapeShowsItsLandscapeLayoutAndBackTurnsItUpright() {
        // The qualifier is set before the activity is built, so it inflates the landscape layout
        // from the start.
        RuntimeEnvironment.setQualifiers("+land");
        TimeManagementActivity activity = Robolectric.buildActivity(TimeManagementActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_horizontal).getVisibility());
        // In landscape, back asks for portrait and leaves the activity open rather than finishing
        // it.
        activity.findViewById(R.id.back_image).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
    }

    // ---- helpers ----

    private void signIn() {
        // User 1 must already exist in the server's users list. Its phone and a freshly opened
        // session token fill the bean that updateUser stores.
        Map<String, Object> user = server.state.byField("users", "uid", 1);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid("1");
        bean.setUserPhone(String.valueOf(user.get("phone")));
        bean.setUserToken(server.state.openSession(user));
        UserLoginManager.getInstance().updateUser(bean);
    }

    /** The message of the dialog shown last (CommonMDDialog), or null. */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yields null when there is no dialog, when the last one is no longer showing, or when it
        // has no tv_md_content view.
        TextView message = dialog == null || !dialog.isShowing() ? null
                : dialog.findViewById(com.baijiayun.basic.R.id.tv_md_content);
        return message == null ? null : message.getText().toString();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1200 rounds of 50 ms, about a minute, each followed by idling the main looper so
        // posted callbacks run. The condition is checked before the first sleep, so one already
        // met costs nothing.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The condition is evaluated once more, so a wait that is met in the last round still
        // passes.
        assertTrue("not reached in time", condition.getAsBoolean());
    }

    /** The profile screen's side of UserPresent, recording what it is shown. */
    private static final class ProfileView implements UserContract.UserView {
        /**
         * Set by both the first load and later change notices, so a wait on it sees either one.
         */
        UserBean shown;

        @Override
        public void dataSuccess(UserBean userBean) {
            shown = userBean;
        }

        @Override
        public void notifyUserDataChanged(UserBean userBean) {
            shown = userBean;
        }

        /**
         * The remaining callbacks are not needed by these tests and do nothing.
         */
        @Override
        public void setWxView(boolean isWxBind) {
        }

        @Override
        public void showUnBindDialog() {
        }

        @Override
        public void bindWx() {
        }

        @Override
        public void startUserNameEditActivity(UserBean userBean) {
        }

        @Override
        public void jumpToSafeConfirm(String phone) {
        }

        @Override
        public void checkVersion(AppUpdateBean.AppUpdateData updateData) {
        }

        @Override
        public void showToastMsg(String text) {
        }

        @Override
        public void showToastMsg(int text) {
        }

        @Override
        public void showLoadV() {
        }

        @Override
        public void closeLoadV() {
        }

        @Override
        public void showLoadV(String msg) {
        }

        @Override
        public void jumpToLogin() {
        }
    }
}
