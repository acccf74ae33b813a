/*
 * Opens BooksDetailActivity through the /books/detail route against a StubServer with a signed-in
 * user, then checks its views and how it reacts to its buy button and to order messages. setUp
 * registers CourseDetailTest.Opened under /order/again, so the order screen the buy button routes
 * to can be read back as a started intent. tearDown clears the user and stops the server. Book 201
 * is expected to show an inventory of 300 until the server's record changes and a matching order
 * message is posted.
 */
package com.telvetro.module_book;

import static com.baijiayun.weilin.module_course.CourseTests.findText;
import static com.baijiayun.weilin.module_course.CourseTests.open;
import static com.baijiayun.weilin.module_course.CourseTests.route;
import static com.baijiayun.weilin.module_course.CourseTests.signIn;
import static com.baijiayun.weilin.module_course.CourseTests.startServer;
import static com.baijiayun.weilin.module_course.CourseTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_course.CourseDetailTest;
import com.baijiayun.weilin.module_course.CourseTests;
import com.telvetro.module_book.activity.BooksDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The book detail page from its route (as the home page opens it): the book, its order at its
 * price, and its reload when an order of this book is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server starts first because signIn needs it; ARouter is pointed at this test's
        // application before the route is registered.
        server = startServer();
        CourseTests.currentApplicationForARouter();
        route("/order/again", RouteType.ACTIVITY, CourseDetailTest.Opened.class);
        signIn(server);
    }

    @After
    public void tearDown() {
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void aBookIsShownAndOrderedAtItsPrice() {
        BooksDetailActivity activity = openBook(201);
        assertEquals("教育出版社", text(activity, R.id.press_name_tv));
        // The remaining quota shows the book's inventory as served: 300 for book 201.
        assertEquals("300", text(activity, R.id.tv_remaining_quota));

        activity.findViewById(www.baijiayun.module_common.R.id.tv_detail_buy).performClick();
        // Peeks without consuming, so the next line can take the same intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailTest.Opened.class.getName(), order.getComponent().getClassName());
        // The order intent carries book id 201, shop type 3 and price 5900 as ints, and asks for
        // an address.
        assertEquals(201, order.getIntExtra("shop_id", 0));
        assertEquals(3, order.getIntExtra("shop_type", 0));
        assertEquals(5900, order.getIntExtra("shop_price", 0));
        assertEquals(true, order.getBooleanExtra("need_address", false));
    }

    @Test
    public void anOrderOfThisBookReloadsItAndAnotherShopsOrderDoesNot() {
        BooksDetailActivity activity = openBook(201);
        // Drops the server's inventory to 299, so only a reload can change the 300 on screen.
        server.state.byField("books", "id", 201).put("inventory", 299);

        // an order of the other book, and of a course with the same id
        RxBus.getInstanceBus().post(new RxOrderMessage(333, 3, 202));
        // This message names this book's id but with type 1 instead of the type 3 its order
        // carries; the one before it names book 202. Neither should match this page.
        RxBus.getInstanceBus().post(new RxOrderMessage(333, 1, 201));
        // Gives about half a second of looper time plus sleeps, 20 rounds of 25 ms each, for a
        // reload to land if either message had triggered one. The quota must still read 300
        // afterwards.
        for (int i = 0; i < 20; i++) {
            // time for a reload, if one were asked for
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals("300", text(activity, R.id.tv_remaining_quota));

        // The matching message, type 3 for id 201, must reload the page and show 299.
        RxBus.getInstanceBus().post(new RxOrderMessage(333, 3, 201));
        waitFor(() -> "299".equals(text(activity, R.id.tv_remaining_quota)));
    }

    /**
     * Opens the route with extra_id set, then waits until the page's heading text appears in the
     * view tree.
     */
    private BooksDetailActivity openBook(int id) {
        BooksDetailActivity activity = open(ARouter.getInstance().build("/books/detail").withInt("extra_id", id), BooksDetailActivity.class);
        waitFor(() -> findText(activity.getWindow().getDecorView(), "图书详情") != null);
        return activity;
    }

    /**
     * Reads the text of the TextView with the given id on the activity.
     */
    private static String text(BooksDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
