/*
 * A BaseRnFragment using a stock ReactDelegate, created only through its Builder because
 * newInstance is private.
 */
package com.nj.baijiyun.rnroot.ui;

import android.os.Bundle;

import com.facebook.react.ReactDelegate;

public class RnFragment extends BaseRnFragment {


    @Override
    public ReactDelegate createReactActivityDelegate(String componentName, Bundle bundle) {
        return new ReactDelegate(
                getActivity(),
                getReactNativeHost(),
                componentName,
                bundle);
    }


    private static RnFragment newInstance(String componentName,
                                          Bundle launchOptions) {
        RnFragment fragment = new RnFragment();
        Bundle args = new Bundle();
        // Uses the same argument keys as LegacyRnFragment.newInstance.
        args.putString("arg_component_name", componentName);
        args.putBundle("arg_launch_options", launchOptions);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Collects the component name and launch options, each null unless set; build stores whatever
     * it holds in the new fragment's arguments, so calling build with no setters yields null
     * values.
     */
    public static class Builder {

        String componentName = null;
        Bundle launchOptions = null;

        public Builder setComponentName(String componentName) {
            this.componentName = componentName;
            return this;
        }

        public Builder setLaunchOptions(Bundle launchOptions) {
            this.launchOptions = launchOptions;
            return this;
        }

        public RnFragment build() {
            return RnFragment.newInstance(this.componentName, this.launchOptions);
        }
    }


}
