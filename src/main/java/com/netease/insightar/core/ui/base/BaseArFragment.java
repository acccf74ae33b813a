/*
 * The AR view is created in onViewCreated, and each later lifecycle callback forwards to it, with
 * destroy sent from both onDestroyView and onDestroy. Permissions are checked right after the view
 * is created, and any missing one is requested. The answer reaches the AR view before
 * onPermissionGranted runs or the activity is closed. The remaining methods serve subclasses:
 * pass-throughs to the AR view, plus toast and dialog helpers that do nothing without a context or
 * activity.
 */
package com.netease.insightar.core.ui.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.netease.insightar.NEArView;
import com.netease.insightar.callback.OnArInsightResultListener;
import com.netease.insightar.exception.ArResourceNotFoundException;

/**
 * Base of the SDK's AR screens: inflates the screen's layout, creates its AR view in the screen's
 * mode, asks for the camera, microphone and storage permissions, and drives the AR view through
 * the fragment's lifecycle. Subclasses hear onPermissionGranted once the permissions are held and
 * onVisible each time the hidden screen is shown again.
 */
public abstract class BaseArFragment extends Fragment {
    /**
     * Lets onRequestPermissionsResult tell this fragment's own request from others.
     */
    private static final int REQUEST_PERMISSIONS = 110;
    /**
     * All three are required; isPermissionGranted is false if any one is missing.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private View rootView;
    private NEArView arView;

    @LayoutRes
    protected abstract int getLayoutXml();

    @NonNull
    protected abstract NEArView createArView();

    protected abstract boolean isCloudMode();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view; rootView is kept for
        // findViewById.
        rootView = inflater.inflate(getLayoutXml(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super and before any permission check, so the AR view exists when the
        // permission result arrives.
        arView = createArView();
        arView.create(isCloudMode());
        if (isPermissionGranted()) {
            onPermissionGranted();
        } else {
            // The answer comes back in onRequestPermissionsResult; until then onPermissionGranted
            // is not called.
            requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of requests made with other codes, such as a subclass's own, are ignored here.
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // Checks every permission again instead of reading grantResults, so a permission already
        // held counts as granted.
        boolean granted = isPermissionGranted();
        arView.onRequestPermissionsResult(granted);
        if (granted) {
            onPermissionGranted();
        } else {
            // Any refusal closes the host activity.
            finishActivity();
        }
    }

    protected boolean isPermissionGranted() {
        // A detached fragment reports not granted.
        if (getContext() == null) {
            return false;
        }
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void onPermissionGranted() {
    }

    protected void onVisible() {
    }

    @Override
    public void onStart() {
        super.onStart();
        arView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        arView.resume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only a change from hidden to shown calls onVisible; the first show of an added
            // fragment does not pass through onHiddenChanged.
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        arView.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        arView.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        arView.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // arView is null when onViewCreated never ran.
        if (arView != null) {
            arView.destroy();
        }
    }

    protected View findViewById(int id) {
        // Works only after onCreateView has set rootView.
        return rootView.findViewById(id);
    }

    protected NEArView getInsightArView() {
        return arView;
    }

    protected void registerArInsightListener(OnArInsightResultListener listener) {
        // Needs arView, so it may run only after onViewCreated.
        arView.registerArInsightResultListener(listener);
    }

    protected void unRegisterArInsightListener(OnArInsightResultListener listener) {
        arView.unregisterArInsightResultListener(listener);
    }

    /** Shows the unzipped resource folder; a missing folder is told in a toast. */
    protected void doArShowView(@Nullable String pid, @NonNull String path, boolean cloud) {
        try {
            arView.doArShowView(pid, path, cloud);
        } catch (ArResourceNotFoundException e) {
            showToast(e.getMessage());
        }
    }

    protected void doArReload() {
        arView.doArReload();
    }

    protected void doArAddModel(String name, String path) {
        arView.doArAddModel(name, path);
    }

    @Nullable
    protected Bitmap getArBitmap() {
        return arView.getArBitmap();
    }

    protected boolean isActivityFinishing() {
        // A detached fragment also counts as finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    protected void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void showToast(String message) {
        showToast(message, false);
    }

    protected void showToast(String message, boolean longDuration) {
        // A null or empty message shows nothing.
        if (getContext() == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(getContext(), message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    protected void showToast(@StringRes int message) {
        if (getContext() != null) {
            showToast(getString(message));
        }
    }

    protected void showDownloadToast(String message) {
        // Download messages use the long duration.
        showToast(message, true);
    }

    /** Asks before a download over mobile data. */
    protected void showDownloadWarningDialog(String content, final View.OnClickListener onConfirm,
                                             final View.OnClickListener onCancel) {
        if (getActivity() == null) {
            return;
        }
        // Both listeners are called without a null check and receive null as their View, so both
        // must be non-null and must not use the view.
        new AlertDialog.Builder(getActivity())
                .setMessage(content)
                .setPositiveButton("下载", (dialog, which) -> onConfirm.onClick(null))
                .setNegativeButton("取消", (dialog, which) -> onCancel.onClick(null))
                .show();
    }
}
