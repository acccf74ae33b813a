/*
 * Checks the React Native host under Robolectric through two entry points: a route opened by
 * RnRouter that lands on ReactViewActivity, and the EagleSocial fragment created by
 * RnModuleActionLoader. Each test finds the ReactRootView in the view tree and checks its JS
 * module name and its path app property. It also checks that the root shares the application's
 * ReactInstanceManager. The JS-to-native direction is driven by calling BaseActionModule.toPage
 * from the current React context. The native-to-JS direction is checked by reading the context's
 * recorded JS calls after an event or a login post.
 */
package com.nj.baijiyun.rnroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.baijiayun.weilin.module_course.CourseTests;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.nj.baijiyun.rnroot.bridge.BaseActionModule;
import com.nj.baijiyun.rnroot.ui.ReactViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import www.baijiayun.module_common.activity.BjyWebActivity;
import www.baijiayun.module_common.helper.RnRouter;
import www.baijiayun.module_common.moduleAction.RnModuleActionLoader;

/**
 * The React Native host as the start sets it up: /rn/rnroot and the RN fragments run on one
 * instance, whose native modules JS calls and whose events reach the JS side.
 */
@RunWith(RobolectricTestRunner.class)
public class RnHostTest {
    /**
     * Read once at construction; it is cast to ReactApplication below, so the test application has
     * to implement that interface.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * ARouter keeps the Application of its first start in a static field; in a test run that is
     * the first test's, so it is pointed at this test's, as a process of its own would have it.
     */
    @Before
    public void routeFromThisApplication() throws Exception {
        CourseTests.currentApplicationForARouter();
    }

    /** The next activity started; routes pass the interceptors on a background thread first. */
    private Intent nextStarted() throws InterruptedException {
        // Polls for up to 60 seconds, sleeping 20 ms and draining the main looper each round so a
        // route finished on another thread can post its start. On timeout it returns null, and the
        // caller's getComponent then throws.
        long end = System.currentTimeMillis() + 60000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return intent;
    }

    /**
     * Depth-first search for the first ReactRootView in a view tree, returning null when there is
     * none; used on a decor view and on a fragment's view.
     */
    private static ReactRootView rootView(View view) {
        if (view instanceof ReactRootView) {
            return (ReactRootView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ReactRootView found = rootView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rnRootOpensThroughTheHostAndToPageOpensANativeRoute() throws Exception {
        // Opens the discountDetail page with no context; nextStarted then waits for the routed
        // start.
        RnRouter.openRnPage(null, "discountDetail");
        Intent opened = nextStarted();
        assertEquals(ReactViewActivity.class.getName(), opened.getComponent().getClassName());

        // setup runs the activity through create, start and resume, which builds the root view
        // searched for next.
        ReactViewActivity activity = Robolectric.buildActivity(ReactViewActivity.class, opened).setup().get();
        ReactRootView root = rootView(activity.getWindow().getDecorView());
        assertEquals("weilin", root.getJSModuleName());
        // The test expects the root's first child to be a TextView showing the module name.
        assertEquals("weilin", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("discountDetail", root.getAppProperties().getString("path"));
        ReactInstanceManager manager = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        // Same instance as the application's host, so the RN page does not get a React instance of
        // its own.
        assertSame(manager, root.getReactInstanceManager());

        // JS asks for a native page with its params
        WritableMap params = Arguments.createMap();
        params.putString("url", "https://m.app.example/news");
        params.putString("title", "news");
        // Calls the native module as JS would; the map's url and title are expected back as the
        // web activity's extras.
        manager.getCurrentReactContext().getNativeModule(BaseActionModule.class).toPage("/common/web", params);
        Intent web = nextStarted();
        assertEquals(BjyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.app.example/news", web.getStringExtra(BjyWebActivity.URL_KEY));
        assertEquals("news", web.getStringExtra(BjyWebActivity.TITLE_KEY));

        // an event of the native side reaches JS
        Bundle data = new Bundle();
        data.putString("id", "7");
        RnModuleActionLoader.getRnModuleAction().emitEvent("componentChange", data);
        // Each recorded call is a list of method, event name and payload. The last one must be the
        // emit of componentChange with id 7.
        List<List<Object>> calls = manager.getCurrentReactContext().getJSCalls();
        List<Object> last = calls.get(calls.size() - 1);
        assertEquals(Arrays.asList("emit", "componentChange"), last.subList(0, 2));
        assertEquals("7", ((WritableMap) last.get(2)).getString("id"));
    }

    @Test
    public void theEagleEyeTabRunsItsPathOnTheSameInstanceAndHearsOfLogin() {
        // Creates the EagleSocial tab and hosts it in a plain FragmentActivity, inside a container
        // with a generated id.
        Fragment tab = RnModuleActionLoader.getRnModuleAction().create("EagleSocial");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        // commitNow attaches the fragment synchronously, and idling the looper runs anything it
        // posted before its view is searched.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), tab).commitNow();
        ShadowLooper.idleMainLooper();

        ReactRootView root = rootView(tab.getView());
        assertNotNull(root);
        assertEquals("weilin", root.getJSModuleName());
        assertEquals("EagleSocial", root.getAppProperties().getString("path"));
        // The fragment must use the same manager that RnHostProvider returns.
        ReactInstanceManager manager = RnHostProvider.getInstanceManager();
        assertSame(manager, root.getReactInstanceManager());

        // A login event on the bus is expected to reach JS as emit, Login, true; the looper is
        // idled first so a main-thread delivery has run.
        RxBus.getInstanceBus().post(new RxLoginBean(1002));
        ShadowLooper.idleMainLooper();
        List<List<Object>> calls = manager.getCurrentReactContext().getJSCalls();
        assertEquals(Arrays.asList("emit", "Login", true), calls.get(calls.size() - 1));
    }
}
