/*
 * A BaseRnFragment whose React delegate reuses cached root views through a per-fragment
 * RnViewHolder.
 */
package com.nj.baijiyun.rnroot.ui;

import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactDelegate;
import com.nj.baijiyun.rnroot.navigation.RnViewHolder;

public class LegacyRnFragment extends BaseRnFragment {
    RnViewHolder viewHolder;

    @Override
    public ReactDelegate createReactActivityDelegate(String componentName, Bundle bundle) {
        // The holder must be assigned before the delegate is built, because FragmentRnDelegate
        // reads it on each cache lookup.
        viewHolder = new RnViewHolder(componentName, bundle);
        Log.d("TAG", "createReactActivityDelegate" + componentName + "===" + bundle);
        return new FragmentRnDelegate(this, getActivity(), getReactNativeHost(), componentName, bundle);
    }


    public static LegacyRnFragment newInstance(String componentName, Bundle launchOptions) {
        LegacyRnFragment fragment = new LegacyRnFragment();
        Bundle args = new Bundle();
        // The component name and launch options travel in the fragment arguments so they survive
        // fragment re-creation.
        args.putString("arg_component_name", componentName);
        args.putBundle("arg_launch_options", launchOptions);
        fragment.setArguments(args);
        return fragment;
    }

}
