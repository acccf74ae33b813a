/*
 * Drives the teacher module's screens on Robolectric against a local test server that is started
 * before each test and stopped after it. One test opens the teacher list through its router path
 * and waits for the subject pager to fill with two pages. It then checks that the first page's
 * list holds only that subject's two teachers and taps one to see which detail screen and extras
 * are started. The other test opens a teacher's detail page by id, checks its profile, course
 * count and rows, and taps a course to check the course id passed on.
 */
package com.baijiayun.weilin.module_course;

import static com.baijiayun.weilin.module_course.CourseTests.findText;
import static com.baijiayun.weilin.module_course.CourseTests.firstList;
import static com.baijiayun.weilin.module_course.CourseTests.layOut;
import static com.baijiayun.weilin.module_course.CourseTests.open;
import static com.baijiayun.weilin.module_course.CourseTests.rowOf;
import static com.baijiayun.weilin.module_course.CourseTests.startServer;
import static com.baijiayun.weilin.module_course.CourseTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.weilin.module_teacher.R;
import com.baijiayun.weilin.module_teacher.activity.TeacherDetailActivity;
import com.baijiayun.weilin.module_teacher.activity.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Teachers: the list by subject from its route, a teacher's page with the teacher's courses.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachersTest {
    /**
     * One server per test, created in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Prepares ARouter with the running application before each test, because both tests open
        // their screens through ARouter build calls.
        CourseTests.currentApplicationForARouter();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theListShowsTheTeachersOfTheFirstSubjectAndOpensOne() {
        TeacherMainActivity activity = open(ARouter.getInstance().build("/teacher/teacherlist"), TeacherMainActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager is filled only when the subjects' reply arrives, so the test waits for both
        // pages instead of asserting at once.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        RecyclerView list = firstList(pager);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its row views only in a layout pass, so the text search needs
        // this before it can find any row.
        layOut(list);
        // 数学's teachers, not 英语's
        assertNotNull(findText(list, "王老师"));
        assertNotNull(findText(list, "张老师"));
        assertNull(findText(list, "李老师"));

        // Tapping the first teacher must start the detail screen with teacher_id "1" and
        // extra_from_page 1; getIntExtra's default of 0 would show a missing extra.
        rowOf(findText(list, "王老师")).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("teacher_id"));
        assertEquals(1, detail.getIntExtra("extra_from_page", 0));
    }

    @Test
    public void aTeachersPageListsTheTeachersCourses() {
        // Course details belong to another module, so /course/info is mapped to the empty Opened
        // activity, letting the tap's navigation be caught.
        CourseTests.route("/course/info", RouteType.ACTIVITY, Opened.class);
        TeacherDetailActivity activity = open(ARouter.getInstance().build("/teacher/teacherdetail").withString("teacher_id", "3"),
                TeacherDetailActivity.class);
        View root = activity.getWindow().getDecorView();
        // A course title appears only after the teacher's data has loaded, so the test waits on it
        // and then checks the other texts once.
        waitFor(() -> findText(root, "数学思维音频课") != null);
        assertNotNull(findText(root, "学习方法研究者"));
        assertNotNull(findText(root, "共3门课程"));
        // the count and the rows come from the same answer: the header and three courses
        assertEquals(1 + 3, ((RecyclerView) activity.findViewById(com.baijiayun.weilin.module_teacher.R.id.recycler_view)).getAdapter().getItemCount());

        rowOf(findText(root, "学习方法公开课")).performClick();
        // The course screen is started on the application, not on this activity, so the
        // application's shadow is polled for it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tapped course's id reaches the course screen as the string extra 103.
        assertEquals("103", course.getStringExtra("course_id"));
    }


    /** Stands for the screens of routes that other parts build. */
    public static class Opened extends Activity {
    }
}
