/*
 * Builds React Native fragments and launches the React Native activity for a page path. Each
 * method stores the path in the bundle under PATH_KEY, which changes any bundle passed in. All of
 * them use RnConfig's shared module name as the component, so pages differ only by the path in
 * their launch options.
 */
package com.nj.baijiyun.rnroot.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nj.baijiyun.rnroot.RnConfig;
import com.nj.baijiyun.rnroot.ui.BaseRnActivity;
import com.nj.baijiyun.rnroot.ui.LegacyRnFragment;
import com.nj.baijiyun.rnroot.ui.RnFragment;

/**
 * fragment跳转器
 */
public class RnNavigator {

    public final static String PATH_KEY="path";

    public static Fragment createFragment(String name, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(PATH_KEY, name);
        Fragment fragment = new RnFragment.Builder().setComponentName(RnConfig.getModuleName())
                .setLaunchOptions(bundle)
                .build();
        return fragment;
    }

    public static Fragment createFragmentWithFlag(String name, Bundle bundle, boolean isLegacy) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(PATH_KEY, name);
        // Legacy fragments go through LegacyRnFragment.newInstance; otherwise createFragment
        // writes the same path again and builds an RnFragment.
        if (isLegacy) {
            return LegacyRnFragment.newInstance(RnConfig.getModuleName(), bundle);
        }
        return createFragment(name, bundle);
    }

    public static Fragment createFragment(String name) {
        return createFragment(name, new Bundle());
    }

    public static void launchRn(Context context, String name) {
        launchRnWithBundle(context, name, new Bundle());
    }

    public static void launchRnWithBundle(Context context, String name, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(PATH_KEY, name);
        Intent intent = new Intent(context, BaseRnActivity.class);
        // The flag is needed when the context is not an Activity, such as the Application passed
        // by RnConfig.preloadBundle.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The bundle travels as the "optBundle" extra of the intent.
        intent.putExtra("optBundle", bundle);
        context.startActivity(intent);
    }

}
