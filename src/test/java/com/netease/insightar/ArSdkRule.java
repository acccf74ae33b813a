package com.netease.insightar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.insightar.core.dispatch.ArConfig;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The AR SDK started as the app starts it (it is process-wide, so every test shares it), talking
 * to a stand-in AR server of the test's own and not yet time-synced.
 */
class ArSdkRule extends ExternalResource {
    static final String APP_KEY = "test-app-key";

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system pick a free port, so runs never clash. baseUrl() then reports the
        // port it chose.
        server = StubServer.start(0);
        NEArInsight.init(RuntimeEnvironment.getApplication(), APP_KEY, "test-app-secret", false);
        // This is set after init, so it replaces whatever base URL init configured with this
        // rule's server.
        ArConfig.getInstance().setBaseUrl(server.baseUrl());
        // The SDK is process-wide, so a state left by an earlier test is reset here before each
        // test.
        ArConfig.getInstance().setSdkReady(false);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Work posted to the main looper runs only when it is idled here, on the test thread.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
