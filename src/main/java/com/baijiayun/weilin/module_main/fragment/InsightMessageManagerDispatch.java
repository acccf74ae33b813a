package com.baijiayun.weilin.module_main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.insightar.NEArView;
import com.netease.insightar.callback.OnArInsightCaptureFileSavedCallback;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.commonbase.widgets.web.NEAIWebActivity;
import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.entity.message.ExecuteScript3dEventMessage;
import com.netease.insightar.entity.message.OpenUrl3dEventMessage;
import com.netease.insightar.entity.message.Reload3dEventMessage;
import com.netease.insightar.entity.message.Share3dEventMessage;

import java.io.File;

/**
 * Carries out the AR scene's messages on the scan screen: open a link, close, take a screenshot,
 * run a script, reload with the next event, and share the scene's picture.
 */
public class InsightMessageManagerDispatch {

    /** Loads the event a reload message points at. */
    public interface ReloadArRunnable {
        void run(String nextEventId);
    }

    private final Activity activity;

    public InsightMessageManagerDispatch(Activity activity) {
        this.activity = activity;
    }

    public void openUrl(OpenUrl3dEventMessage message) {
        // A message with an empty link is ignored instead of opening an empty web page.
        if (TextUtils.isEmpty(message.getOpenUrl())) {
            return;
        }
        Intent intent = new Intent(activity, NEAIWebActivity.class);
        intent.putExtra("ar_redirect_url", message.getOpenUrl());
        activity.startActivity(intent);
    }

    public void closeAr() {
        activity.finish();
    }

    /** Saves the AR view's picture under the image folder. */
    public void screenShot(NEArView arView, String eventId) {
        arView.doArTakePhoto(new OnArInsightCaptureFileSavedCallback() {
            @Override
            public void onCaptureFinish(String savePath, Bitmap thumbnail) {
                toast("截图成功，已保存到系统相册。");
            }

            @Override
            public void onCaptureError(String errorMessage) {
                toast("截图失败: " + errorMessage);
            }
        });
    }

    public void executeScripts(ExecuteScript3dEventMessage message, NEArView arView) {
        arView.doArExecuteScript(message.getScriptName(), false);
    }

    /**
     * A message without a pid reloads the shown scene, unless it reports why no pid was found;
     * with a pid the next event is loaded.
     */
    public void reloadAr(NEArView arView, Reload3dEventMessage message, ReloadArRunnable next) {
        // A pid takes priority. The error text is only shown when there is no pid, and a plain
        // reload happens only when both are empty.
        if (!TextUtils.isEmpty(message.getPid())) {
            next.run(message.getPid());
        } else if (!TextUtils.isEmpty(message.getErrorMessage())) {
            toast(message.getErrorMessage());
        } else {
            arView.doArReload();
        }
    }

    /** Saves the picture the scene shares and tells where it is. */
    public void share(final Share3dEventMessage message, final String eventId) {
        if (message.getScreenshot() == null) {
            return;
        }
        // Encoding and writing the picture run off the main thread. message and eventId are final
        // so the runnable can read them.
        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String dir = ArConfig.getInstance().getImageSaveDir();
                FileUtils2.createDir(dir);
                // The event id and the current milliseconds in the name keep repeated shares from
                // overwriting one another.
                File file = new File(dir, "Insight_AR_" + eventId + "_" + System.currentTimeMillis() + ".jpg");
                boolean saved = FileUtils2.saveBitmap(message.getScreenshot(), file);
                if (saved) {
                    // The media scan runs only for a saved file, so that it appears in gallery
                    // apps.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
                // The path is shown on failure too.
                toast((saved ? "分享成功 " : "分享失败 ") + file.getAbsolutePath());
            }
        });
    }

    private void toast(final String text) {
        // Results arrive from the background executor and from capture callbacks, and a Toast must
        // be shown on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
