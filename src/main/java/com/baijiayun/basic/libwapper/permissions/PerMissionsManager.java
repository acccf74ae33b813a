/*
 * A shared instance that checks each requested permission and answers at once when all are held;
 * otherwise it registers a one-off launcher for a multiple-permission request and answers from the
 * dialog's result.
 */
package com.baijiayun.basic.libwapper.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.baijiayun.basic.libwapper.permissions.interfaces.PerMissionCall;

import java.util.Map;

/**
 * Asks the user for runtime permissions and tells the caller whether all were granted.
 */
public class PerMissionsManager {

    private static final PerMissionsManager INSTANCE = new PerMissionsManager();

    public static PerMissionsManager newInstance() {
        return INSTANCE;
    }

    public void getUserPerMissions(Activity activity, PerMissionCall call, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // One denial makes granted false while the loop still checks the rest; with no
            // permissions the loop doesn't run and the answer is true.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        // Without a ComponentActivity there is no result registry to ask through, so the caller
        // gets the current state, which is false here unless all were granted.
        if (granted || !(activity instanceof ComponentActivity)) {
            call.userPerMissionStatus(granted);
            return;
        }
        // A one-element array lets the callback reach the launcher, which is only assigned after
        // the callback is created.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions_" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    // True only when no value in the result is false, e.g. {CAMERA=true,
                    // RECORD_AUDIO=false} gives false.
                    call.userPerMissionStatus(!result.containsValue(false));
                });
        launcher[0].launch(permissions);
    }
}
