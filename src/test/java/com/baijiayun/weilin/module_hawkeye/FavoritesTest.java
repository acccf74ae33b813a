/*
 * Checks the favorites course list inside a bare host activity, with a signed-in user and a local
 * test server. The test writes two collect marks into the server's state, one of type 1 and one of
 * type 3. It then adds the list fragment for the course type and expects only the type-1 item's
 * title to appear. Tapping that row must start the course detail screen for result, carrying the
 * course id and using the favorite type as the request code. tearDown clears the saved user before
 * stopping the server.
 */
package com.baijiayun.weilin.module_hawkeye;

import static com.baijiayun.weilin.module_course.CourseTests.findText;
import static com.baijiayun.weilin.module_course.CourseTests.rowOf;
import static com.baijiayun.weilin.module_course.CourseTests.signIn;
import static com.baijiayun.weilin.module_course.CourseTests.startServer;
import static com.baijiayun.weilin.module_course.CourseTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.baijiayun.weilin.module_hawkeye.fragment.FavoritesCommonFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The favorites list (no screen of the program hosts it: route /favorites/favorites has no class):
 * the user's collected courses, each opening its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Signs in before the list loads, because the marks added below are stored for uid 1.
        signIn(server);
        com.baijiayun.weilin.module_course.CourseTests.currentApplicationForARouter();
    }

    @After
    public void tearDown() {
        // UserLoginManager is reached through a shared getInstance, so the user is cleared here to
        // keep it from carrying into later tests.
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void collectedCoursesAreListedAndOpenTheirDetail() {
        // Course 104 is marked with type 1 and item 201 with type 3; the type decides which
        // favorites list shows a mark.
        collect(104, 1);
        collect(201, 3);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist before the wait below
        // starts.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FavoritesCommonFragment.newInstance(FavoritesCommonFragment.FAVORITE_TYPE_COURSE)).commitNow();
        View root = host.getWindow().getDecorView();
        waitFor(() -> findText(root, "数学思维音频课") != null);
        // a collected book is listed under books, not under courses
        assertNull(findText(root, "高考数学必刷题"));

        rowOf(findText(root, "数学思维音频课")).performClick();
        // The fragment starts the detail for result through its host, so the host's for-result
        // queue is polled.
        waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        Intent intent = opened.intent;
        assertEquals(com.baijiayun.weilin.module_course.activity.CourseInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("104", intent.getStringExtra("course_id"));
        // The request code equals the favorite type constant that the fragment was created with.
        assertEquals(FavoritesCommonFragment.FAVORITE_TYPE_COURSE, opened.requestCode);
    }

    /** A screen to hold the list, as the program has none. */
    public static class Host extends www.baijiayun.module_common.activity.BjyBaseActivity {
        @Override
        protected void initView(android.os.Bundle savedInstanceState) {
        }

        @Override
        protected void processLogic(android.os.Bundle savedInstanceState) {
        }

        @Override
        protected void registerListener() {
        }
    }

    /** The user's mark, as api/app/collect leaves it when the detail page's star is tapped. */
    private void collect(int id, int type) {
        // The server state holds rows as maps keyed by column name; LinkedHashMap keeps the
        // insertion order of the fields.
        Map<String, Object> mark = new LinkedHashMap<>();
        mark.put("uid", 1);
        mark.put("basis_id", id);
        mark.put("type", type);
        // The mark is appended straight to the server's collects list instead of going through a
        // request.
        server.state.list("collects").add(mark);
    }
}
