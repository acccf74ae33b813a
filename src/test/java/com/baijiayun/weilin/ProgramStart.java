package com.baijiayun.weilin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

/**
 * The program's start as Robolectric hosts it (README: "Start"): the stand-in API server, the
 * Application, then the launcher activity; prints the screen's visible text and writes a PNG
 * screenshot. Not a test: surefire runs it only when asked (-Dtest=ProgramStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    private static StubServer server;

    /**
     * The server takes the port that the settings name (18765), so that every setting (the API,
     * the live class, the video and the course pages' hosts) reaches it; the test forks' ports
     * that surefire hands out are for the tests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // Clears any api_base_url property so it does not override the hosts in the settings,
        // which all point at port 18765.
        System.clearProperty("api_base_url");
        server = StubServer.start(18765);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("stand-in API server: " + server.baseUrl());
        System.out.println("application: " + app.getClass().getName());
        // Only launcher activities of the app's own package are looked up; the first one found is
        // started.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // A missing launcher or a launcher class not yet built is printed and ends the run without
        // failing it.
        if (launchers.isEmpty()) {
            System.out.println("no launcher activity in the manifest");
            return;
        }
        String name = launchers.get(0).activityInfo.name;
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("launcher " + name + " is not in the build yet");
            return;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, main).setup();
        // Twenty rounds of 100 ms sleep and a main looper idle give the first screen about 2
        // seconds to get its replies.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + name);
        printText(root);
        // The screenshot path comes from the "screenshot" system property, by default
        // target/screenshot.png, and is printed as absolute.
        File png = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        // Width and height are at least 1, since a bitmap cannot be 0 pixels wide or high, which
        // the root is if it never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void printText(View view) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty and null texts are not printed.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
