/*
 * onCreate requests the orientation, then sets the layout whose id the subclass gives. Fragment
 * changes are committed allowing state loss, so they do not throw after the state is saved, but
 * they may be gone when the activity is restored. Both failure paths first remove the enter-room
 * progress and then toast the error's message. The re-enter and reconnect hooks do nothing here;
 * subclasses override them.
 */
package com.baijiayun.liveuibase.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.ToastUtil;

/**
 * A full-screen live screen: its layout, landscape unless the screen sets its own orientation,
 * toasts, the fragments it shows over its views, and the enter-room progress in its
 * loadingContainer.
 */
public abstract class BaseScreenActivity extends AppCompatActivity {
    /** When set, enter failures are shown by this class (showEnterRoomFailed) too. */
    protected boolean enterRoomFailCallbackInBaseScreen = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that returns false from isDefaultOrientation keeps the orientation it sets
        // itself.
        if (isDefaultOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    /** False when the screen sets its orientation itself. */
    protected boolean isDefaultOrientation() {
        return true;
    }

    public void showToastMessage(int resId) {
        showToastMessage(getString(resId));
    }

    public void showToastMessage(String message) {
        new ToastUtil(this).setText(message).create().show();
    }

    /** Removes the enter-room progress. */
    protected void dismissLoadingDlg() {
        View container = findViewById(R.id.loadingContainer);
        // If the layout has no loadingContainer, or it is not a ViewGroup, nothing happens.
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).removeAllViews();
        }
    }

    protected void showEnterRoomFailed(LPError error) {
        dismissLoadingDlg();
        showToastMessage(error.getMessage());
    }

    protected void showReconnectFailed(LPError error) {
        dismissLoadingDlg();
        showToastMessage(error.getMessage());
    }

    /**
     * Empty by default, like the two hooks below it.
     */
    protected void liveRomStartReenter() {
    }

    protected void liveRoomReenterSuccess() {
    }

    protected void reconnectSuccess() {
    }

    protected void replaceFragment(int containerId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        // This does not throw when called after onSaveInstanceState; the replacement may be lost
        // if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    protected void removeFragment(Fragment fragment) {
        // A null fragment, or one not added, is ignored, so removing the same fragment twice does
        // nothing the second time.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    protected void removeAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment the manager holds is removed in one transaction; with none, an empty
        // transaction is committed.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
