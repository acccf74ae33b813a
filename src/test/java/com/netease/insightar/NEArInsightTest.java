/*
 * Checks the AR SDK after ArSdkRule has initialised it with the test app key, pointed it at a
 * StubServer and marked it not ready. The tests check that init fills the config and the event
 * table, that a cloud-recognition load fails at login and leaves no token, and that device support
 * is answered from the camera feature, the OpenGL ES level and the model. Callbacks write into
 * one-element arrays that ArSdkRule.waitFor polls while running the main looper.
 */
package com.netease.insightar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.netease.insightar.callback.AbsArInsightDataCallback;
import com.netease.insightar.callback.OnArInsightDeviceSupportCallback;
import com.netease.insightar.core.cache.DbManager;
import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.entity.ArInsightRecoResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The AR SDK as the app starts it, against the stand-in AR server. */
@RunWith(RobolectricTestRunner.class)
public class NEArInsightTest {
    /**
     * Because the rule is an instance field, its before and after run around each test, each time
     * with a new server.
     */
    @Rule
    public final ArSdkRule sdk = new ArSdkRule();

    @Test
    public void initStartsTheSdk() {
        assertEquals("2.2.0", NEArInsight.getInsightArSDKVersionName());
        assertEquals(ArSdkRule.APP_KEY, ArConfig.getInstance().getAppKey());
        assertNotNull(DbManager.getInstance().getEventTable());
        // The cloud-recognition URL comes from an app resource, not from the server's baseUrl that
        // the rule sets.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ar_cloud_recog_url),
                ArConfig.getInstance().getCloudRecogUrl());
    }

    @Test
    public void loginIsRefusedAndNothingBehindItRuns() {
        // Single-element arrays let the anonymous callback write results into effectively final
        // locals; 0 and null mean the callback has not run yet.
        final int[] error = {0};
        final String[] message = {null};
        NEArInsight.loadCloudRecoResource(new RecoCallback() {
            @Override
            public void onNetworkDataError(int code, String msg) {
                error[0] = code;
                message[0] = msg;
            }
        });
        // Only the error callback changes error[0], so a successful load would leave it at 0 and
        // the wait would time out.
        ArSdkRule.waitFor(() -> error[0] != 0);

        assertEquals(403, error[0]);
        assertEquals("sdk login refused: app key not registered", message[0]);
        // A refused login leaves no SDK token stored.
        assertNull(ArConfig.getInstance().getSdkToken());
    }

    @Test
    public void deviceSupportIsAnsweredWithoutLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera feature and OpenGL ES 3.0 (0x30000 holds major version 3 in the upper 16
        // bits) are both present, so the device model is the only thing that varies below.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ConfigurationInfo gles3 = new ConfigurationInfo();
        gles3.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles3);

        // With the same device configuration, one model is answered false and the other true.
        ShadowBuild.setModel("Nexus 5");
        assertEquals(Boolean.FALSE, askSupport(app));
        ShadowBuild.setModel("Pixel 6");
        assertEquals(Boolean.TRUE, askSupport(app));
    }

    private static Boolean askSupport(Context context) {
        // A boxed Boolean is used so that null can mean no answer yet.
        final Boolean[] supported = {null};
        NEArInsight.isArSupportOnline(context, new OnArInsightDeviceSupportCallback() {
            @Override
            public void onIsDeviceArSupport(boolean isSupported) {
                supported[0] = isSupported;
            }
        });
        ArSdkRule.waitFor(() -> supported[0] != null);
        return supported[0];
    }

    /**
     * Every callback but onNetworkDataError is given an empty body, so a test overrides only the
     * error it waits for; the class stays abstract because that one method is left open.
     */
    private abstract static class RecoCallback implements AbsArInsightDataCallback<ArInsightRecoResult> {
        @Override
        public void onNetworkDataSucc(@Nullable ArInsightRecoResult data) {
        }

        @Override
        public void onDownloadStart(String id) {
        }

        @Override
        public void onDownloadProgress(String id, int progress) {
        }

        @Override
        public void onDownloadSucc(String id) {
        }

        @Override
        public void onDownloadError(String id, int code, String msg) {
        }

        @Override
        public void onDownloadPause(String id) {
        }

        @Override
        public void onDownloadResume(String id) {
        }

        @Override
        public void unZipStart(String id) {
        }

        @Override
        public void unZipEnd(String id, @Nullable String filePath) {
        }
    }
}
