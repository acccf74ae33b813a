/*
 * Helpers shared by the Robolectric live-room tests. await keeps idling the main looper until a
 * condition holds, and enter uses it to block until LiveSDK's launch listener reports either
 * success or an error. The room is added to the caller's list before the launch finishes, so the
 * test can quit every room it opened when it ends.
 */
package com.baijiayun.livecore;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPLaunchListener;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/** What the live-room tests share: waiting on the main looper, and a user entering a room through LiveSDK. */
public final class LiveRooms {

    private LiveRooms() {
    }

    /** Runs the main looper until the condition holds, or fails after a minute. */
    public static void await(BooleanSupplier condition) {
        // The one-minute deadline is wall-clock time fixed before the first check; a condition
        // that is already true returns at once without idling the looper.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            // Idling runs the tasks posted to the paused main looper, which is where the launch
            // callbacks arrive; without it the condition could never change.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep gives background threads time to progress between idles; an
                // interrupt ends the wait as a test failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Another user in the room through the SDK, as from another device; the room is added to rooms, for the test to quit. */
    public static LiveRoom enter(List<LiveRoom> rooms, long room, String number, String name, LPConstants.LPUserType type) {
        // One-element arrays let the anonymous listener store its results where the lambda below
        // can read them, since captured locals must be effectively final.
        LiveRoom[] entered = new LiveRoom[1];
        LPError[] error = new LPError[1];
        // The value returned by enterRoom goes into rooms at once, so the room is quit at teardown
        // even if the launch later reports an error.
        rooms.add(LiveSDK.enterRoom(RuntimeEnvironment.getApplication(), room, number, name, type, "", "sign",
                new LPLaunchListener() {
                    @Override
                    public void onLaunchSteps(int step, int totalSteps) {
                    }

                    @Override
                    public void onLaunchError(LPError e) {
                        error[0] = e;
                    }

                    @Override
                    public void onLaunchSuccess(LiveRoom liveRoom) {
                        entered[0] = liveRoom;
                    }
                }));
        await(() -> entered[0] != null || error[0] != null);
        // Either callback ends the wait, and a reported error fails the test here, so the returned
        // room is always the one passed to onLaunchSuccess.
        assertNull(error[0]);
        return entered[0];
    }
}
