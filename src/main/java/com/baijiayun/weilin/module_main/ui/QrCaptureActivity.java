/*
 * Connects the top bar to the scanner fragment: back finishes the screen, and any other bar action
 * asks the fragment to check permissions. The fragment reference is found again after recreation.
 */
package com.baijiayun.weilin.module_main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.fragment.QrCaptureFragment;

import www.baijiayun.module_common.activity.BjyBaseActivity;

/**
 * 扫一扫: hosts QrCaptureFragment, which sets the result (request_url) and finishes this screen;
 * key presses go to the scanner view, as the fragment asks of its host, and so does the album's
 * answer, which the fragment asked for from this activity.
 */
public class QrCaptureActivity extends BjyBaseActivity {
    private QrCaptureFragment captureFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity_fragment_host);
        TopBarView topBarView = getViewById(R.id.top_bar_view);
        topBarView.getCenterTextView().setText(R.string.main_scan);
        topBarView.getRightTextView().setText(R.string.main_scan_album);
        topBarView.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            } else if (captureFragment != null) {
                captureFragment.checkPermissions();
            }
        });
        if (savedInstanceState == null) {
            captureFragment = new QrCaptureFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, captureFragment)
                    .commit();
        } else {
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up by its container, not created again. Without this the field would stay
            // null, and album results and key presses would not reach it.
            captureFragment = (QrCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    @Override
    protected void registerListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the activity's own result handling is unchanged; the fragment then
        // gets the same request code and data.
        super.onActivityResult(requestCode, resultCode, data);
        if (captureFragment != null) {
            captureFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key the scanner view consumes stops here; otherwise, or with no fragment, the default
        // key handling runs.
        return (captureFragment != null && captureFragment.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }
}
