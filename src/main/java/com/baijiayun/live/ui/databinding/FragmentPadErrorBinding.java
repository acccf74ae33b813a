/*
 * Declares the bound layout fragment_pad_error: final references to its views with ids, the three
 * @Bindable variables with getters, and static inflate and bind factories. All factories go
 * through ViewDataBinding with this layout's id. The setters are abstract, so a subclass can mark
 * the binding dirty when a variable changes. The deprecated overloads take an explicit binding
 * component; the others pass DataBindingUtil's default one.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.error.ErrorFragmentModel;
import com.baijiayun.live.ui.error.ErrorPadFragment;

/**
 * Binding of R.layout.fragment_pad_error: the views with ids, and the variables checkUnique,
 * errorModel and errorFragment, which FragmentPadErrorBindingImpl binds.
 */
public abstract class FragmentPadErrorBinding extends ViewDataBinding {
    /**
     * View fields are set once in the constructor and never reassigned, so they stay valid for the
     * binding's life.
     */
    @NonNull
    public final TextView liveBaseDialogMainDisplay;
    @NonNull
    public final RelativeLayout liveBaseDialogMainDisplayContainer;
    @NonNull
    public final TextView liveBaseDialogNegative;
    @NonNull
    public final TextView liveBaseDialogPositiveRed;
    @NonNull
    public final TextView liveBaseDialogTech;
    @NonNull
    public final RelativeLayout liveCommonDialogRootContainer;

    /**
     * Read back by the getters; only the abstract setters write them, so each write can be tied to
     * a rebind.
     */
    @Bindable
    protected Boolean mCheckUnique;
    @Bindable
    protected ErrorFragmentModel mErrorModel;
    @Bindable
    protected ErrorPadFragment mErrorFragment;

    /**
     * _localFieldCount is the number of observable fields the concrete binding watches, handed
     * straight to ViewDataBinding.
     */
    protected FragmentPadErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView liveBaseDialogMainDisplay, RelativeLayout liveBaseDialogMainDisplayContainer,
                                      TextView liveBaseDialogNegative, TextView liveBaseDialogPositiveRed,
                                      TextView liveBaseDialogTech, RelativeLayout liveCommonDialogRootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveBaseDialogMainDisplay = liveBaseDialogMainDisplay;
        this.liveBaseDialogMainDisplayContainer = liveBaseDialogMainDisplayContainer;
        this.liveBaseDialogNegative = liveBaseDialogNegative;
        this.liveBaseDialogPositiveRed = liveBaseDialogPositiveRed;
        this.liveBaseDialogTech = liveBaseDialogTech;
        this.liveCommonDialogRootContainer = liveCommonDialogRootContainer;
    }

    /**
     * Abstract so the subclass can store the value and schedule a rebind in one step.
     */
    public abstract void setCheckUnique(@Nullable Boolean checkUnique);

    @Nullable
    public Boolean getCheckUnique() {
        return mCheckUnique;
    }

    public abstract void setErrorModel(@Nullable ErrorFragmentModel errorModel);

    @Nullable
    public ErrorFragmentModel getErrorModel() {
        return mErrorModel;
    }

    public abstract void setErrorFragment(@Nullable ErrorPadFragment errorFragment);

    @Nullable
    public ErrorPadFragment getErrorFragment() {
        return mErrorFragment;
    }

    @NonNull
    public static FragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_pad_error into a new view tree and returns its binding; with
        // attachToRoot false, root only supplies layout parameters and the caller adds the view.
        return ViewDataBinding.<FragmentPadErrorBinding>inflateInternal(inflater, R.layout.fragment_pad_error, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout_ attributes have nothing to resolve against and
        // are ignored by LayoutInflater.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentPadErrorBinding>inflateInternal(inflater, R.layout.fragment_pad_error, null, false, component);
    }

    public static FragmentPadErrorBinding bind(@NonNull View view) {
        // Binds a view tree that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPadErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the given view.
        return (FragmentPadErrorBinding) bind(component, view, R.layout.fragment_pad_error);
    }
}
