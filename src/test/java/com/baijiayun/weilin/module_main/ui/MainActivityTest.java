package com.baijiayun.weilin.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.weilin.module_main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.moduleAction.IRnModuleAction;

/**
 * The first screen against the stand-in server: home sections, my courses, a scanned code, back.
 * Routes whose screens other parts build are pointed at Opened, so the intent they get is seen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        MMKVDelegate.putBoolean("FIRST_OPEN", false);
        route("/rn/action", RouteType.PROVIDER, RnAction.class);
        route("/course/info", RouteType.ACTIVITY, Opened.class);
        route("/course/chapter", RouteType.ACTIVITY, Opened.class);
    }

    @After
    public void tearDown() {
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void homeShowsSectionFromServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "精品课程") != null);
        assertNotNull(findText(root, "推荐"));
    }

    @Test
    public void myCoursesListBoughtCourseAndOpenChapter() throws Exception {
        signIn();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", 7);
        order.put("uid", 1);
        order.put("shop_id", 101);
        order.put("shop_type", 1);
        order.put("pay_states", 1);
        order.put("shop_name", "高考数学冲刺班");
        server.state.list("orders").add(order);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.switchFragment(1, null);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "高考数学冲刺班") != null);

        ((View) findText(root, "高考数学冲刺班").getParent()).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Opened.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("101", started.intent.getStringExtra("course_id"));
        assertEquals(21, started.requestCode);
    }

    @Test
    public void scannedCourseCodeOpensCourseInfo() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_scan_iv).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(QrCaptureActivity.class.getName(), scan.getComponent().getClassName());

        // what the scanner returns for a course code it accepts
        Intent result = new Intent().putExtra("request_url", "https://admin.school.example/code?type=2&token=course101");
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, result);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Opened.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("course_id"));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second back press ends the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(activity.isFinishing());
    }

    private void signIn() {
        Map<String, Object> user = server.state.byField("users", "uid", 1);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid("1");
        bean.setUserPhone(String.valueOf(user.get("phone")));
        bean.setUserToken(server.state.openSession(user));
        UserLoginManager.getInstance().updateUser(bean);
    }

    @SuppressWarnings("unchecked")
    private static void route(String path, RouteType type, Class<?> destination) throws Exception {
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        String group = path.substring(1, path.indexOf('/', 1));
        ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(type, destination, path, group, -1, Integer.MIN_VALUE));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("not reached in time", condition.getAsBoolean());
    }

    private static TextView findText(View view, String text) {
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

    /** Stands for the screens of routes that other parts build. */
    public static class Opened extends Activity {
    }

    /** The /rn/action provider until the React Native host is in the build: a plain tab. */
    public static class RnAction implements IRnModuleAction {
        @Override
        public void init(Context context) {
        }

        @Override
        public Object getRnInstance() {
            return null;
        }

        @Override
        public Application getApplication() {
            return null;
        }

        @Override
        public Fragment openFragment(String moduleName, Bundle bundle) {
            return new Fragment();
        }

        @Override
        public Fragment openFragmentWithFlag(String moduleName, Bundle bundle, boolean isFiledLive) {
            return new Fragment();
        }

        @Override
        public void openPage(Activity activity, String path, Bundle bundle) {
        }

        @Override
        public void emitEvent(String eventName, Bundle bundle) {
        }

        @Override
        public Fragment create(String moduleName) {
            return new Fragment();
        }

        @Override
        public void preloadBundle(String moduleName) {
        }
    }
}
