/*
 * Checks that GlideManager.setCommonPhoto puts a bitmap into an ImageView when the picture comes
 * from a local stub server. The test drives Robolectric's main looper until the load lands.
 */
package com.baijiayun.glide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** Pictures through GlideManager (Glide 3), as the app's lists and pages load them. */
@RunWith(RobolectricTestRunner.class)
public class GlideManagerTest {

    @Test
    public void aPictureFromTheServerShowsInItsView() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            ImageView view = new ImageView(screen);
            // A fixed 240x135 size lets Glide start the load, since it waits for a view's size.
            screen.setContentView(view, new ViewGroup.LayoutParams(240, 135));
            GlideManager.getInstance().setCommonPhoto(view, screen, server.baseUrl() + "video/ppt/ppt-1_1.png");
            // Runs at most 300 rounds. Each round advances the paused main looper by 50 ms and
            // sleeps 10 ms of real time so the background fetch and decode can run. The loop ends
            // early once a BitmapDrawable is shown.
            for (int i = 0; i < 300 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertTrue(view.getDrawable() instanceof BitmapDrawable);
        } finally {
            // The server stops even when the wait or the assertion fails.
            server.stop();
        }
    }
}
