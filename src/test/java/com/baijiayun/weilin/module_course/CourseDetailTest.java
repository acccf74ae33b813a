/*
 * Drives the course detail page in Robolectric against a local stub server. Each test seeds or
 * edits the server's state, opens the page through its ARouter route with a course id and waits
 * for the tabs to load. It then taps views and checks toasts, started intents, the buy bar's text
 * and the lists the server recorded. setUp starts the server and maps the order route before any
 * page is opened. tearDown releases the shared PDF viewer, clears the signed-in user and stops the
 * server, so no test inherits another's user or server. The private helpers open a course, find
 * its outline fragment and read the buy bar.
 */
package com.baijiayun.weilin.module_course;

import static com.baijiayun.weilin.module_course.CourseTests.findText;
import static com.baijiayun.weilin.module_course.CourseTests.open;
import static com.baijiayun.weilin.module_course.CourseTests.paidOrder;
import static com.baijiayun.weilin.module_course.CourseTests.route;
import static com.baijiayun.weilin.module_course.CourseTests.rowOf;
import static com.baijiayun.weilin.module_course.CourseTests.signIn;
import static com.baijiayun.weilin.module_course.CourseTests.startServer;
import static com.baijiayun.weilin.module_course.CourseTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.weilin.module_course.activity.CourseInfoActivity;
import com.baijiayun.weilin.module_course.fragment.CourseOutFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The course detail page from its route: a course not bought offers the buy bar and plays none of
 * its paid lessons; buying opens the order page at the user's price; a bought course opens its
 * outline; the takedown countdown takes the course off sale; a teacher's name opens their page.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    /**
     * Replaced in every setUp; its state maps are what the tests seed before opening a page and
     * read back afterwards.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server must be up before any page is opened, because every page loads its course
        // from it as it starts.
        server = startServer();
        CourseTests.currentApplicationForARouter();
        // The buy bar routes to "/order/again"; mapping that route to Opened gives the buy tests a
        // class name to compare the started intent against.
        route("/order/again", RouteType.ACTIVITY, Opened.class);
    }

    @After
    public void tearDown() {
        // the shared PDF viewer, as a destroyed page leaves it
        www.baijiayun.module_common.webview.PdfViewFragment.release();
        // Clearing the user keeps a sign-in from one test out of the next; the signed-out tests
        // below depend on that.
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void aCourseNotBoughtShowsTheBuyBarAndPlaysNoPaidLesson() {
        signIn(server);
        // The test signs in before opening, so the page loads with the user known and course 101
        // not yet bought.
        CourseInfoActivity activity = openCourse("101");
        assertEquals("立即购买", buyText(activity));

        // 1.2 is a paid lesson: the room code is refused and nothing plays
        CourseOutFragment outline = outline(activity);
        // The outline's view exists only after the fragment is created, so the list lookup must
        // wait for it.
        waitFor(() -> outline.getView() != null);
        android.widget.ExpandableListView lessons = outline.getView().findViewById(R.id.course_exl);
        // Three groups are chapter 1, the label row and chapter 2; waiting for that count makes
        // sure the data is bound before the test expands and clicks.
        waitFor(() -> lessons.getExpandableListAdapter() != null && lessons.getExpandableListAdapter().getGroupCount() == 3);
        lessons.expandGroup(0);
        // The count of issued video tokens before the click; comparing it afterwards shows that no
        // play request reached the server.
        int before = server.state.list("video_tokens").size();
        // the rows: chapter 1, its lessons 1.1 and 1.2 (then the label 进阶 and chapter 2)
        assertEquals("1.2 函数的性质", ((com.baijiayun.weilin.module_course.bean.CoursePeriodsItem)
                lessons.getExpandableListAdapter().getChild(0, 1)).getPeriodsTitle());
        // After expanding group 0, the list's flat positions are 0 for chapter 1, 1 for lesson 1.1
        // and 2 for lesson 1.2, so position 2 clicks the paid lesson 1.2.
        lessons.performItemClick(null, 2, 0);
        // The toast is the only visible answer to the refused lesson, so the test waits for its
        // text before comparing the token count.
        waitFor(() -> "购买后才能学习".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, server.state.list("video_tokens").size());
    }

    @Test
    public void aFreeLessonPlaysOnThePageWhoseFullScreenOpensNoSubtitleMenu() {
        signIn(server);
        // The play service's binder is taken before the page opens, so the test can follow the
        // player's status that the page's lesson drives.
        www.baijiayun.module_common.service.BackgroundPlayService.PlaybackBinder binder = CourseTests.playService(server);
        CourseInfoActivity activity = openCourse("101");
        CourseOutFragment outline = outline(activity);
        waitFor(() -> outline.getView() != null);
        android.widget.ExpandableListView lessons = outline.getView().findViewById(R.id.course_exl);
        waitFor(() -> lessons.getExpandableListAdapter() != null && lessons.getExpandableListAdapter().getGroupCount() == 3);
        lessons.expandGroup(0);
        // 1.1 is free to try
        lessons.performItemClick(null, 1, 0);
        // The lesson has really started only when the service's player reports STATE_STARTED; the
        // controls are checked after that.
        waitFor(() -> binder.getPlayer().getPlayerStatus() == com.baijiayun.videoplayer.player.PlayerStatus.STATE_STARTED);
        View video = activity.findViewById(www.baijiayun.module_common.R.id.detail_video_view);
        assertFalse(video.findViewById(R.id.subtitle_switch).isShown());

        video.findViewById(R.id.controller_full_screen).performClick();
        // The full-screen tap only requests landscape; the configuration change is applied by the
        // turn call that follows.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        CourseTests.turn(activity, android.content.res.Configuration.ORIENTATION_LANDSCAPE);
        // In landscape the bottom bar is hidden, so the player alone fills the window.
        assertEquals(View.GONE, activity.findViewById(www.baijiayun.module_common.R.id.ll_detail_bottom).getVisibility());
        assertTrue(video.findViewById(R.id.controller_play).isShown());
        assertFalse(video.findViewById(R.id.subtitle_switch).isShown());
    }

    @Test
    public void buyingOpensTheOrderPageAtTheVipPriceForAVip() {
        // The seeded user with uid 1 is edited before sign-in, so the signed-in user already
        // carries is_vip = 1.
        Map<String, Object> user = server.state.byField("users", "uid", 1);
        user.put("is_vip", 1);
        signIn(server);
        CourseInfoActivity activity = openCourse("101");
        activity.findViewById(www.baijiayun.module_common.R.id.tv_detail_buy).performClick();
        // The order page is started asynchronously after the tap, so the test waits until the
        // application has a started intent to read.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Opened.class.getName(), order.getComponent().getClassName());
        assertEquals(101, order.getIntExtra("shop_id", 0));
        assertEquals(1, order.getIntExtra("shop_type", 0));
        // Prices travel in hundredths: 15900 is the price this VIP gets, below the 19900 that a
        // user who is not a VIP is charged in the next test.
        assertEquals(15900, order.getIntExtra("shop_price", 0));
    }

    @Test
    public void signingInWhileThePageIsOpenThenBuyingOpensTheOrderPage() {
        // opened signed out; signing in does not reload the page
        CourseInfoActivity activity = openCourse("101");
        // Signing in after the page has loaded checks that the buy tap reads the current user
        // rather than the one present when the page opened.
        signIn(server);
        activity.findViewById(www.baijiayun.module_common.R.id.tv_detail_buy).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Opened.class.getName(), order.getComponent().getClassName());
        // User 1 is not made a VIP in this test, so the full price of 199.00, in hundredths, is
        // expected.
        assertEquals(19900, order.getIntExtra("shop_price", 0));
    }

    @Test
    public void aBoughtCourseEntersItsOutline() {
        signIn(server);
        // A paid order for user 1 on course 101 is what makes the page show 进入学习 instead of the
        // buy text.
        paidOrder(server, 1, 101);
        CourseInfoActivity activity = openCourse("101");
        assertEquals("进入学习", buyText(activity));
        activity.findViewById(www.baijiayun.module_common.R.id.tv_detail_buy).performClick();
        ViewPager pager = activity.findViewById(www.baijiayun.module_common.R.id.detail_view_pager);
        // Index 1 of the pager is the outline tab; a bought course's tap only switches to it,
        // which is why no activity may be started.
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void theTakedownCountdownTakesTheCourseOffSale() {
        // 数学思维音频课 goes off sale in three days
        CourseInfoActivity activity = openCourse("104");
        assertEquals("立即购买", buyText(activity));
        TextView countdown = activity.findViewById(R.id.tv_offline_time);
        // Three days on, less the time already elapsed, rounds down to 2 whole days, so only the
        // start of the text is compared.
        waitFor(() -> countdown.getText().toString().startsWith("距下架还剩 2天"));

        // The moment passed lies four days ahead, past the three-day takedown, and the assertions
        // expect the countdown to stop at zeros while the buy bar turns into a disabled 已下架.
        activity.mPresenter.updateOfflineTime(System.currentTimeMillis() + 4L * 24 * 3600 * 1000);
        assertEquals("距下架还剩 0天0时0分0秒", countdown.getText().toString());
        assertEquals("已下架", buyText(activity));
        assertFalse(activity.findViewById(www.baijiayun.module_common.R.id.tv_detail_buy).isEnabled());
    }

    @Test
    public void aTeacherOfTheCourseOpensTheirPage() {
        CourseInfoActivity activity = openCourse("101");
        // The teacher's name is found by its text anywhere in the window, so the test does not
        // depend on where the teacher card sits in the layout.
        findText(activity.getWindow().getDecorView(), "王老师").performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent teacher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.baijiayun.weilin.module_teacher.activity.TeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());
        // The teacher id travels as a String extra, not an int.
        assertEquals("1", teacher.getStringExtra("teacher_id"));
    }

    @Test
    public void aRelatedCourseOpensItsOwnPage() {
        CourseInfoActivity first = openCourse("101");
        // rowOf lifts the matched title to its whole row, which is what holds the click listener.
        View row = rowOf(findText(first.findViewById(R.id.course_rela_rl), "英语语法精讲"));
        row.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The related course's page is built from the very intent the first page started, so its
        // course id reaches it as the route put it there.
        CourseInfoActivity second = Robolectric.buildActivity(CourseInfoActivity.class, started).setup().get();
        // 课程详情 appears once the second page has loaded; only then is its title bound.
        waitFor(() -> findText(second.getWindow().getDecorView(), "课程详情") != null);
        assertEquals("英语语法精讲", ((TextView) second.findViewById(R.id.title_txt)).getText().toString());
    }

    @Test
    public void aLabelsCourseShowsItsOwnComments() {
        signIn(server);
        // Comments are seeded on both courses, so the comment list has the first course's entry to
        // show if it did not switch to the label's course.
        comment(101, "冲刺班讲得透");
        comment(104, "音频课很方便");
        CourseInfoActivity activity = openCourse("101");
        // 高考数学冲刺班's labels: itself and 数学思维音频课
        androidx.recyclerview.widget.RecyclerView labels = activity.findViewById(R.id.course_label_rel);
        // The label list needs a layout pass before its rows exist as child views that findText
        // can search.
        CourseTests.layOut(labels);
        rowOf(findText(labels, "数学思维音频课")).performClick();
        // The label tap reloads this same activity with the other course; no new page is started,
        // so the title of the activity already open is watched.
        waitFor(() -> "数学思维音频课".equals(((TextView) activity.findViewById(R.id.title_txt)).getText().toString()));
        // The comment fragment may be replaced when the course changes, so every fragment is
        // searched for one whose view shows the second course's comment.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof www.baijiayun.module_common.comment.ui.CommentFragment && f.getView() != null
                        && findText(f.getView(), "音频课很方便") != null));
    }

    /** A comment on a course, as api/app/storeComment keeps it. */
    private void comment(int courseId, String content) {
        // A LinkedHashMap keeps the fields in insertion order; every value except none is stored
        // as a String, matching the other comment rows.
        Map<String, Object> c = new java.util.LinkedHashMap<>();
        // nextId gives a fresh id for the comments list, so repeated calls never give two comments
        // the same id.
        c.put("id", String.valueOf(server.state.nextId("comments")));
        c.put("content", content);
        c.put("user_id", "1");
        c.put("course_id", String.valueOf(courseId));
        c.put("type", "1");
        c.put("grade", "5");
        c.put("states", "1");
        // created_at is in whole seconds since the epoch, not milliseconds.
        c.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
        c.put("user_nickname", "学员");
        c.put("avatar", "");
        c.put("reply", "");
        // Adding the row to the server's list directly makes it visible to the next comment
        // request without going through the app.
        server.state.list("comments").add(c);
    }

    private CourseInfoActivity openCourse(String id) {
        // The page is opened through the "/course/info" route with the id as a String extra, as
        // the app's own callers pass it.
        CourseInfoActivity activity = open(ARouter.getInstance().build("/course/info").withString("course_id", id), CourseInfoActivity.class);
        View root = activity.getWindow().getDecorView();
        // The outline tab's title shows that the page's course request has returned; tests that
        // need the course data start after this wait.
        waitFor(() -> findText(root, "课程大纲") != null);
        return activity;
    }

    /**
     * Returns the first CourseOutFragment attached to the page; the page is expected to hold
     * exactly one.
     */
    private static CourseOutFragment outline(CourseInfoActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseOutFragment) {
                return (CourseOutFragment) f;
            }
        }
        // Failing with an AssertionError makes a missing tab show up as a failed test rather than
        // a NullPointerException later on.
        throw new AssertionError("no outline tab");
    }

    private static String buyText(CourseInfoActivity activity) {
        // The buy bar's label is read from the common module's id, since the bar belongs to the
        // shared detail layout.
        return ((TextView) activity.findViewById(www.baijiayun.module_common.R.id.tv_detail_buy)).getText().toString();
    }

    /** Stands for the screens of routes that other parts build. */
    public static class Opened extends Activity {
    }
}
