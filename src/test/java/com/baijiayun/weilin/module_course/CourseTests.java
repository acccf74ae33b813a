package com.baijiayun.weilin.module_course;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.baijiayun.basic.bean.UserLoginBean;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * What the tests of courses, teachers, books, calendar reading and favorites share: signing in on
 * the stand-in server, a paid order, waiting for answers, finding a text on screen.
 */
public final class CourseTests {

    private CourseTests() {
    }

    /**
     * The stand-in server on the port the app's settings name; another run on this machine may
     * hold the port for a while, so binding is tried again for up to two minutes.
     */
    public static StubServer startServer() throws Exception {
        // Attempts run for i = 0 to 240: 241 binds with 240 sleeps of 500 ms, which is 120 s.
        // After that the last BindException is rethrown.
        for (int i = 0; ; i++) {
            try {
                return StubServer.start(StubServer.DEFAULT_PORT);
            } catch (java.net.BindException busy) {
                if (i == 240) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
    }

    /** Signs the seed's user 1 in, as a finished login leaves it. */
    public static Map<String, Object> signIn(StubServer server) {
        // The seed must hold a user with uid 1; the map is used without a null check.
        Map<String, Object> user = server.state.byField("users", "uid", 1);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid("1");
        bean.setUserPhone(String.valueOf(user.get("phone")));
        bean.setUserNiceName(String.valueOf(user.get("nickname")));
        // A missing is_vip counts as 0, and only 1 means VIP. The value must be a Number, or the
        // cast fails.
        bean.setVip(((Number) user.getOrDefault("is_vip", 0)).intValue() == 1);
        // The token is a session the server opened, so the server accepts the app's requests with
        // it.
        bean.setUserToken(server.state.openSession(user));
        UserLoginManager.getInstance().updateUser(bean);
        return user;
    }

    /** A paid order of user 1, as the order part writes it (shop type 1 course, 3 book). */
    public static void paidOrder(StubServer server, int shopType, int shopId) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("shop_id", shopId);
        item.put("shop_type", shopType);
        Map<String, Object> order = new LinkedHashMap<>();
        // The id comes from the server's counter, so it cannot clash with seeded orders.
        order.put("id", server.state.nextId("orders"));
        order.put("uid", 1);
        order.put("paid", true);
        order.put("items", new java.util.ArrayList<>(java.util.Collections.singletonList(item)));
        server.state.list("orders").add(order);
    }

    /**
     * The background play service the course pages play in, as they bind it; its player's host
     * is this run's stand-in server.
     */
    public static www.baijiayun.module_common.service.BackgroundPlayService.PlaybackBinder playService(StubServer server) {
        com.baijiayun.constant.HostConfig.API_HOST = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent intent = new android.content.Intent(app, www.baijiayun.module_common.service.BackgroundPlayService.class);
        // The service is started with isVideo true, then bound with the plain intent.
        www.baijiayun.module_common.service.BackgroundPlayService.PlaybackBinder binder = (www.baijiayun.module_common.service.BackgroundPlayService.PlaybackBinder)
                org.robolectric.Robolectric.buildService(www.baijiayun.module_common.service.BackgroundPlayService.class, new android.content.Intent(intent).putExtra("isVideo", true))
                        .create().startCommand(0, 1).get().onBind(intent);
        // Any bindService with this component now gets this same binder, so the pages share one
        // player with the test.
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        return binder;
    }

    /** The device turned as the page asked (the course pages handle the change themselves). */
    public static void turn(android.app.Activity activity, int orientation) {
        // The current configuration is copied, so only the orientation differs.
        android.content.res.Configuration config = new android.content.res.Configuration(activity.getResources().getConfiguration());
        config.orientation = orientation;
        activity.onConfigurationChanged(config);
    }

    /**
     * ARouter keeps the context of its first start in a static field; each test's application is
     * a new one, so navigations without a context are pointed at this test's application.
     */
    public static void currentApplicationForARouter() throws Exception {
        // The field is static, so it is set on null and holds for every later navigation.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Points a route at a stand-in screen, for routes whose screens other parts build. */
    @SuppressWarnings("unchecked")
    public static void route(String path, RouteType type, Class<?> destination) {
        try {
            Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            // The group is the first path segment: "/course/chapter" gives "course". The path must
            // start with '/' and hold a second '/', or substring throws.
            String group = path.substring(1, path.indexOf('/', 1));
            ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(type, destination, path, group, -1, Integer.MIN_VALUE));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens a route as the program does (ARouter, through its interceptors, which run off the main
     * thread) and builds the screen it starts.
     */
    public static <A extends android.app.Activity> A open(com.alibaba.android.arouter.facade.Postcard postcard, Class<A> screen) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The interceptors run off the main thread, so the start is waited for, not expected at
        // once.
        postcard.navigation(app);
        waitFor(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        android.content.Intent started = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        // Fails when the route led to another screen.
        org.junit.Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(screen, started).setup().get();
    }

    public static void waitFor(BooleanSupplier condition) {
        // There are up to 2400 rounds of a 25 ms sleep plus one 16 ms frame, roughly a minute. The
        // main looper only advances inside this loop.
        for (int i = 0; i < 2400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // the next frame: pending layouts and the tasks due by then
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // The condition is checked once more, so a success in the last round still passes.
        assertTrue("not reached in time", condition.getAsBoolean());
    }

    /** The first list in a view's tree (the first page's, in a pager). */
    public static androidx.recyclerview.widget.RecyclerView firstList(View view) {
        // Depth-first, in child order; null when the tree holds no list.
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays a list out on a tall screen, so its rows are made. */
    public static void layOut(androidx.recyclerview.widget.RecyclerView list) {
        // Pending main-thread work runs first, so the adapter's updates land before measuring.
        ShadowLooper.idleMainLooper();
        // At 480 × 4000 exactly, every row of these short lists fits and gets bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** The list row (a child of its RecyclerView) that holds this view. */
    public static View rowOf(View view) {
        // The view must sit inside a RecyclerView. Otherwise the climb reaches the root, where the
        // cast or getParent fails.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Only whole text matches: contentEquals compares characters, so spanned text matches too. The
     * first hit is returned depth-first, or null if there is none.
     */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
