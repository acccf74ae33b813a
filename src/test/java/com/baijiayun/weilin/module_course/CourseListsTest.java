/*
 * Opens the course module's screens through their ARouter paths against the stub server and checks
 * what they list and what their taps start. The cases are a classification's sub-classes and
 * courses with prices and end dates, the courses-and-books tabs, the class filter posting on
 * RxBus, the union offer's discount and order, the face-to-face list, the PDF preview, and a
 * recycled year row of CourseItemAdapter. setUp starts the server and maps the union reorder path
 * to Opened, so the started intent can be identified. The tests read or edit server.state, the
 * stub's data, to work out what a screen should show.
 */
package com.baijiayun.weilin.module_course;

import static com.baijiayun.weilin.module_course.CourseTests.findText;
import static com.baijiayun.weilin.module_course.CourseTests.firstList;
import static com.baijiayun.weilin.module_course.CourseTests.layOut;
import static com.baijiayun.weilin.module_course.CourseTests.open;
import static com.baijiayun.weilin.module_course.CourseTests.route;
import static com.baijiayun.weilin.module_course.CourseTests.signIn;
import static com.baijiayun.weilin.module_course.CourseTests.startServer;
import static com.baijiayun.weilin.module_course.CourseTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.weilin.module_course.activity.CourseAndBooksActivity;
import com.baijiayun.weilin.module_course.activity.CourseFaceActivity;
import com.baijiayun.weilin.module_course.activity.CourseListActivity;
import com.baijiayun.weilin.module_course.activity.CourseSelectClassActivity;
import com.baijiayun.weilin.module_course.activity.CourseUnionActivity;
import com.baijiayun.weilin.module_course.activity.PdfPreviewActivity;
import com.baijiayun.weilin.module_course.adapter.CourseItemAdapter;
import com.baijiayun.weilin.module_course.bean.CourseItemListBean;
import com.baijiayun.weilin.module_course.bean.CourseItemListData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The course lists from their routes: a classification's list, the face-to-face list, the class
 * filter's result, the union offer's price, the PDF preview.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The union screen's commit opens this path. Mapping it to Opened lets the test read the
        // class name and goods of the started intent.
        route("/union/order_again", RouteType.ACTIVITY, Opened.class);
        CourseTests.currentApplicationForARouter();
    }

    @After
    public void tearDown() {
        // Clears any user that signIn set, so the next test starts signed out.
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void aClassificationListsItsSubClassesThenItsCourses() {
        CourseListActivity activity = open(ARouter.getInstance().build("/course/courselist")
                .withInt("classify_id", 1).withInt("classify_level", 1).withString("classify_name", "高中"), CourseListActivity.class);
        View root = activity.getWindow().getDecorView();
        // A course title appears only after the courses that follow the sub-classes have loaded,
        // so rows 0 and 1 below are sub-classes.
        waitFor(() -> findText(root, "高考数学冲刺班") != null);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // the sub-classes of 高中 first (数学, 英语), then its courses
        assertNotNull(findText(list.getChildAt(0), "数学"));
        assertNotNull(findText(list.getChildAt(1), "英语"));
        // The top bar shows the classify_name extra exactly as it was passed.
        assertEquals("高中", ((TextView) activity.findViewById(com.baijiayun.basic.R.id.top_bar_center_text)).getText().toString());
        // 英语口语小班课's row runs to its takedown day (a course without one read "…-1970.01.01")
        layOut(list);
        // The expected end is today plus course 150's off_line_time_days, in yyyy.MM.dd. With 10
        // days, for example, the span must end with a dash and the date ten days from now.
        int offDays = stubserver.State.asInt(server.state.byField("courses", "id", 150).get("off_line_time_days"));
        String span = ((TextView) CourseTests.rowOf(findText(list, "英语口语小班课")).findViewById(R.id.common_tv_time)).getText().toString();
        assertTrue(span, span.endsWith("-" + java.time.LocalDate.now().plusDays(offDays).format(java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd"))));
    }

    @Test
    public void aCourseNoLongerFreeShowsItsPriceAfterARefresh() {
        CourseListActivity activity = open(ARouter.getInstance().build("/course/courselist")
                .withInt("classify_id", 1).withInt("classify_level", 1).withString("classify_name", "高中"), CourseListActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "高考数学冲刺班") != null);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        layOut(list);
        // the free courses are priced now: the refresh binds the cards that showed 免费 to priced courses
        for (java.util.Map<String, Object> course : server.state.list("courses")) {
            if (stubserver.State.asInt(course.get("price")) == 0) {
                course.put("price", 2900);
            }
        }
        // The assertion requires that a refresh actually starts; if it did not, the list would
        // keep its old bindings and the wait would time out.
        assertTrue(((com.nj.baijiayun.refresh.SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh());
        // Formats 2900 with the same PriceUtil the rows use, so the comparison does not depend on
        // the price format.
        String price = com.baijiayun.basic.utils.PriceUtil.getCommonPrice(2900);
        // The list is laid out on each poll because rebound rows only reach their views after a
        // layout pass.
        waitFor(() -> {
            layOut(list);
            return price.contentEquals(((TextView) CourseTests.rowOf(findText(list, "英语口语小班课")).findViewById(R.id.common_tv_price)).getText());
        });
        // No laid-out row may still show the free label: each row either lacks it or has it GONE.
        for (int i = 0; i < list.getChildCount(); i++) {
            View free = list.getChildAt(i).findViewById(R.id.common_tv_price_free);
            assertTrue(free == null || free.getVisibility() == View.GONE);
        }
        assertTrue(CourseTests.rowOf(findText(list, "英语口语小班课")).findViewById(R.id.common_tv_price).isShown());
    }

    @Test
    public void aModulesTabsListItsCoursesAndItsBooks() {
        // as the home section 精品课程's 全部 opens it
        CourseAndBooksActivity activity = open(ARouter.getInstance().build("/course/courseAndBooks")
                .withInt(CourseAndBooksActivity.COURSE_AND_BOOKS_ID, 21).withString("title", "精品课程"), CourseAndBooksActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "配套教材") != null);
        // firstList picks the list inside the pager. Its adapter is filled only after the request,
        // so both the null check and the count are polled.
        RecyclerView courses = firstList(activity.findViewById(R.id.vp));
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 3);
        layOut(courses);
        assertNotNull(findText(courses, "高三数学系统课"));
    }

    @Test
    public void theClassFilterPostsTheChosenClassesOnTheBus() {
        List<Object> posted = new ArrayList<>();
        Object owner = new Object();
        // Collects every String posted on the bus under owner. unSubscribe removes it at the end,
        // so later posts do not reach this list.
        RxBus.getInstanceBus().registerRxBus(owner, String.class, posted::add);
        CourseSelectClassActivity activity = open(ARouter.getInstance().build("/course/selectcourse")
                .withString("currentPostClassfly", "3"), CourseSelectClassActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "英语") != null);

        findText(root, "数学").performClick();
        // The confirm button finishes the screen and posts one comma-joined string. The looper is
        // idled so the post is delivered before the subscriber is removed.
        activity.findViewById(R.id.qd_tv).performClick();
        ShadowLooper.idleMainLooper();
        RxBus.getInstanceBus().unSubscribe(owner);
        assertTrue(activity.isFinishing());
        assertEquals(1, posted.size());
        List<String> chosen = java.util.Arrays.asList(((String) posted.get(0)).split(","));
        assertTrue(chosen.contains("2") && chosen.contains("3") && chosen.size() == 2);
    }

    @Test
    public void selectAllTogglesOnEveryTap() {
        CourseSelectClassActivity activity = open(ARouter.getInstance().build("/course/selectcourse")
                .withString("currentPostClassfly", ""), CourseSelectClassActivity.class);
        View selectAll = activity.findViewById(R.id.all_select_ll);
        waitFor(() -> findText(activity.getWindow().getDecorView(), "英语") != null);
        // With an empty preselection, the select-all row's tag reads TRUE once the classes load,
        // and each click flips it.
        assertEquals(Boolean.TRUE, selectAll.getTag());
        selectAll.performClick();
        assertEquals(Boolean.FALSE, selectAll.getTag());
        selectAll.performClick();
        assertEquals(Boolean.TRUE, selectAll.getTag());
    }

    @Test
    public void aSecondUnionCourseTakesTheTwoCourseDiscountAndOrdersBoth() {
        // A user is signed in before the union screen opens, and tearDown clears it.
        signIn(server);
        CourseUnionActivity activity = open(ARouter.getInstance().build("/course/union").withInt("id", 1), CourseUnionActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        TextView commit = activity.findViewById(R.id.commit_btn);
        // While only the main course is chosen, the commit button asks for two courses.
        assertEquals("两科起报", commit.getText().toString());

        layOut(list);
        // the first optional course (数学思维音频课, 99.00) of 高考数学冲刺班 (199.00)
        ((View) findText(list, "数学思维音频课").getParent()).findViewById(R.id.checkbox).performClick();
        assertEquals("立即购买", commit.getText().toString());
        // 199.00 + 99.00 less 50 for two courses
        assertEquals("248.00", ((TextView) activity.findViewById(R.id.total_price_tv)).getText().toString());

        commit.performClick();
        ShadowLooper.idleMainLooper();
        // The order route is started from the Application, so its intent is read from the
        // application's shadow.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Opened.class.getName(), order.getComponent().getClassName());
        String goods = order.getStringExtra("goods");
        // The trailing comma in "goods_id":1, stops "goods_id":104 from matching it, so both ids
        // must really be present.
        assertTrue(goods, goods.contains("\"goods_id\":1,") && goods.contains("\"goods_id\":104"));
    }

    @Test
    public void theFaceListShowsTheFaceToFaceCoursesAndOpensOne() {
        CourseFaceActivity activity = open(ARouter.getInstance().build("/course/facelist"), CourseFaceActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // 高考志愿填报面授课 is the one face-to-face course of the seed
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layOut(list);
        // The row is found by the course's address text. It must open CourseInfoActivity with the
        // id as a string extra.
        CourseTests.rowOf(findText(list, "北京市海淀区学院路1号")).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.baijiayun.weilin.module_course.activity.CourseInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("106", info.getStringExtra("course_id"));
    }

    @Test
    public void aSinglePagePdfOpensInThePreviewAndAnswersOk() {
        // Opens with singlePage set and a file URL on the stub. Right after setup the test checks
        // the container fragment, an OK result code already set, and the title.
        PdfPreviewActivity activity = open(ARouter.getInstance().build("/course/pdfpreview").withString("title", "函数讲义")
                .withBoolean("singlePage", true).withString("url", server.baseUrl() + "course/file/1")
                .withInt("page", 1).withString("id", "1"), PdfPreviewActivity.class);
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("函数讲义", ((TextView) activity.findViewById(com.baijiayun.basic.R.id.top_bar_center_text)).getText().toString());
    }

    @Test
    public void aRecycledYearRowListsTheCoursesOfItsNewYear() {
        // Builds two year beans, with years "20101" and "20102", each holding one course with id
        // 101 or 102.
        List<CourseItemListBean> years = new ArrayList<>();
        for (int id : new int[]{101, 102}) {
            CourseItemListData course = new CourseItemListData();
            course.setId(id);
            CourseItemListBean year = new CourseItemListBean();
            year.setYear("20" + id);
            year.setCourseList(java.util.Collections.singletonList(course));
            years.add(year);
        }
        CourseItemAdapter adapter = new CourseItemAdapter(years, RuntimeEnvironment.getApplication());
        // Row 1 is built by reusing row 0's view. Its inner list must then hold course 102, not
        // course 101 left over from the first bind.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        ListView courses = row.findViewById(R.id.courseitem_lv);
        assertEquals(102, ((CourseItemListData) courses.getAdapter().getItem(0)).getId());
    }


    /** Stands for the screens of routes that other parts build. */
    public static class Opened extends Activity {
    }
}
