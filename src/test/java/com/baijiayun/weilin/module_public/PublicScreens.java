package com.baijiayun.weilin.module_public;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
 * What the module_public tests share: the stand-in server, the signed-in seed user, waiting for
 * the server's answers on the main looper, and looking up what a screen shows.
 */
final class PublicScreens {
    static StubServer server;

    private PublicScreens() {
    }

    static void start() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    static void stop() {
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    /** The seed user 1, signed in as the app keeps a user. */
    static Map<String, Object> signIn() {
        Map<String, Object> user = server.state.byField("users", "uid", 1);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid("1");
        bean.setUserPhone(String.valueOf(user.get("phone")));
        bean.setUserToken(server.state.openSession(user));
        UserLoginManager.getInstance().updateUser(bean);
        return user;
    }

    /** The code the server sent to phone (it writes it to its log), or null. */
    static String smsCode(String phone) {
        Map<String, Object> sms = server.state.find("sms_codes", c -> phone.equals(c.get("mobile")));
        return sms == null ? null : (String) sms.get("code");
    }

    /** A course of the course part's list, added when the list does not hold it. */
    static void course(int id, String title, int needAddress) {
        if (server.state.byField("courses", "id", id) == null) {
            Map<String, Object> course = new LinkedHashMap<>();
            course.put("id", id);
            course.put("title", title);
            course.put("price", 9900);
            course.put("course_type", 5);
            course.put("need_address", needAddress);
            server.state.list("courses").add(course);
        }
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("not reached in time", condition.getAsBoolean());
    }

    static TextView findText(View view, String text) {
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

    static TextView shown(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Points a route whose screen another part builds at a plain activity, to see its intent. */
    @SuppressWarnings("unchecked")
    static void route(String path) throws Exception {
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        String group = path.substring(1, path.indexOf('/', 1));
        ((Map<String, RouteMeta>) routes.get(null)).put(path,
                RouteMeta.build(RouteType.ACTIVITY, Opened.class, path, group, -1, Integer.MIN_VALUE));
    }

    /** Stands for the screens of routes that other parts build. */
    public static class Opened extends Activity {
    }
}
