/*
 * Tests the cloud scan fragment by attaching a minimal subclass to a Robolectric FragmentActivity
 * while ArSdkRule prepares the SDK. Every test opens the screen through open(). It then drives the
 * screen through its public callbacks or its engine message entry point. It checks the loading
 * overlay, toasts, capture errors and started activities. Outcomes that arrive asynchronously are
 * awaited with ArSdkRule.waitFor before the asserts run.
 */
package com.netease.insightar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.netease.insightar.callback.OnArInsightCaptureFileSavedCallback;
import com.netease.insightar.commonbase.widgets.web.NEAIWebActivity;
import com.netease.insightar.entity.ArInsightRenderResult;
import com.netease.insightar.entity.message.Common3dEventMessage;
import com.netease.insightar.entity.message.OpenUrl3dEventMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The SDK's cloud scan screen, hosted as an app hosts it. */
@RunWith(RobolectricTestRunner.class)
public class DefaultCloudRecoFragmentTest {
    /**
     * Sets up the SDK around each test; open() and the static ArSdkRule.waitFor used below depend
     * on it.
     */
    @Rule
    public final ArSdkRule sdk = new ArSdkRule();

    /**
     * Overrides the two host callbacks with no-ops, so only the fragment's own handling runs. It
     * is public and static, as androidx needs in order to instantiate a fragment class by itself.
     */
    public static class ScanScreen extends DefaultCloudRecoFragment {
        @Override
        protected void on3dOtherEventMessage(Common3dEventMessage message) {
        }

        @Override
        public void onArRenderResult(ArInsightRenderResult result) {
        }
    }

    private ScanScreen open() {
        // The permissions are granted before the fragment is attached, so the permission state it
        // sees when it is created already includes them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ScanScreen screen = new ScanScreen();
        // An empty bundle rather than none, so code in the fragment that reads getArguments() gets
        // a bundle and not null.
        screen.setArguments(new Bundle());
        // commitNow attaches the fragment synchronously, so getView() is non-null as soon as
        // open() returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen;
    }

    @Test
    public void scanReportsTheRefusedLogin() {
        ScanScreen screen = open();
        // Right after opening, the loading overlay is shown while the login answer is still
        // pending.
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.loading_layout).getVisibility());

        // The login answer arrives asynchronously, so the test waits until any toast has been
        // shown.
        ArSdkRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("sdk login refused: app key not registered", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the refusal also hides the overlay.
        assertEquals(View.GONE, screen.getView().findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void aFailedModelDownloadTakesTheLoadingOverlayAway() {
        ScanScreen screen = open();
        View loading = screen.getView().findViewById(R.id.loading_layout);
        // Start-up is first allowed to settle with the overlay hidden, so the VISIBLE check below
        // can only come from handling the model message.
        ArSdkRule.waitFor(() -> loading.getVisibility() == View.GONE);

        // An engine message with code 301 whose common message names the model "chair"; handling
        // it shows the overlay again.
        Common3dEventMessage loadModel = new Common3dEventMessage(301, 1);
        loadModel.setCommonMessage("chair");
        screen.on3dEventMessage(loadModel);
        assertEquals(View.VISIBLE, loading.getVisibility());

        // A download error for that same model name hides the overlay and toasts the error text
        // exactly as it was passed.
        screen.onObtainArDynamicModelDownloadError("chair", -200, "download failed");
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void arViewShowsTheSceneViewAndCapturesOnlyAFrame() {
        ScanScreen screen = open();
        NEArView arView = screen.getView().findViewById(R.id.neArView);
        // The AR view holds a texture view for the scene.
        assertNotNull(arView.findViewById(R.id.textureView));

        // A one-element array lets the anonymous callback hand its error string back to this
        // method.
        final String[] error = {null};
        arView.doArTakePhoto(new OnArInsightCaptureFileSavedCallback() {
            @Override
            public void onCaptureFinish(String savePath, Bitmap thumbnail) {
            }

            @Override
            public void onCaptureError(String errorMessage) {
                error[0] = errorMessage;
            }
        });
        // Capture reports its result asynchronously. Only the error path is expected here, with
        // the fixed message checked below.
        ArSdkRule.waitFor(() -> error[0] != null);
        assertEquals("ar image capture fail", error[0]);
    }

    @Test
    public void engineMessagesOpenTheirPageAndCloseTheScreen() {
        ScanScreen screen = open();
        // A message with code 108 that carries the URL to open.
        OpenUrl3dEventMessage openUrl = new OpenUrl3dEventMessage(108, 1);
        openUrl.setOpenUrl("http://127.0.0.1/landing");
        screen.on3dEventMessage(openUrl);
        // The started intent targets the SDK web activity and passes the URL in the
        // ar_redirect_url extra.
        Intent web = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(NEAIWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/landing", web.getStringExtra("ar_redirect_url"));

        // A plain message with code 101 finishes the hosting activity.
        screen.on3dEventMessage(new Common3dEventMessage(101, 1));
        assertTrue(screen.getActivity().isFinishing());
    }
}
