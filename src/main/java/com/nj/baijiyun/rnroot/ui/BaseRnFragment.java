/*
 * Hosts a React Native app inside a fragment. onCreate reads the component name and launch options
 * from the arguments and has the subclass build the ReactDelegate. It also subscribes to
 * RxLoginBean events on the bus. The view callback loads the app and returns its root view.
 * Resume, pause and destroy are passed to the delegate, and destroy also ends the bus
 * subscription.
 */
package com.nj.baijiyun.rnroot.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactNativeHost;

import www.baijiayun.module_common.moduleAction.RnModuleActionLoader;

/**
 * A fragment that runs the React Native component named in its arguments (arg_component_name,
 * with arg_launch_options) through the delegate its subclass makes, on the host of the RN
 * module; while it lives, login and logout reach the JS side as "Login" events.
 */
public abstract class BaseRnFragment extends Fragment {
    /**
     * Made in onCreate and used by every later lifecycle call, so it must not be null once
     * onCreate has run.
     */
    ReactDelegate reactDelegate;

    public abstract ReactDelegate createReactActivityDelegate(String componentName, Bundle bundle);

    protected ReactNativeHost getReactNativeHost() {
        // The RN module action gives back its host as a general object; this cast throws if that
        // host is not a ReactNativeHost.
        return (ReactNativeHost) RnModuleActionLoader.getRnModuleAction().getReactNativeHost();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, both the component name and the launch options reach the subclass as
        // null.
        String componentName = args == null ? null : args.getString("arg_component_name");
        Bundle launchOptions = args == null ? null : args.getBundle("arg_launch_options");
        reactDelegate = createReactActivityDelegate(componentName, launchOptions);
        // The subscription is keyed by this fragment, which is what lets unSubscribe(this) in
        // onDestroy remove it.
        RxBus.getInstanceBus().registerRxBus(this, RxLoginBean.class, new LoginEventForwarder(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The app is loaded before its root view is taken, so the view returned already has the
        // component started.
        reactDelegate.loadApp();
        return reactDelegate.getReactRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        reactDelegate.onHostResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        reactDelegate.onHostPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstanceBus().unSubscribe(this);
        reactDelegate.onHostDestroy();
    }
}
