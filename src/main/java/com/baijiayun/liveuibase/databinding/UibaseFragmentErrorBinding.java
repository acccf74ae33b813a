/*
 * Binding for the error fragment layout. It holds the negative and positive button text views, the
 * main container and the reason text view. It also holds two bindable variables, an ErrorViewModel
 * and an ErrorFragment, whose setters a subclass must supply. The static inflate and bind
 * factories all resolve to layout uibase_fragment_error. The forms without a component argument
 * pass the default binding component to the deprecated forms that take one.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.error.ErrorFragment;
import com.baijiayun.liveuibase.error.ErrorViewModel;

public abstract class UibaseFragmentErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseErrorFragmentNegativeBtn;

  @NonNull
  public final TextView baseErrorFragmentPositiveBtn;

  @NonNull
  public final ConstraintLayout baseErrorMainContainer;

  @NonNull
  public final TextView fragmentErrorReason;

  /**
   * Set only through setErrorModel, which the subclass implements; the getter just returns
   * whatever was last set, or null.
   */
  @Bindable
  protected ErrorViewModel mErrorModel;

  @Bindable
  protected ErrorFragment mErrorFragment;

  /**
   * The view references are assigned once here and are final, so they stay fixed for the lifetime
   * of the binding.
   */
  protected UibaseFragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseErrorFragmentNegativeBtn, TextView baseErrorFragmentPositiveBtn,
      ConstraintLayout baseErrorMainContainer, TextView fragmentErrorReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseErrorFragmentNegativeBtn = baseErrorFragmentNegativeBtn;
    this.baseErrorFragmentPositiveBtn = baseErrorFragmentPositiveBtn;
    this.baseErrorMainContainer = baseErrorMainContainer;
    this.fragmentErrorReason = fragmentErrorReason;
  }

  /**
   * Implementations store the model and schedule a rebind, so text and visibility update on the
   * next binding pass rather than immediately.
   */
  public abstract void setErrorModel(@Nullable ErrorViewModel errorModel);

  @Nullable
  public ErrorViewModel getErrorModel() {
    return mErrorModel;
  }

  public abstract void setErrorFragment(@Nullable ErrorFragment errorFragment);

  @Nullable
  public ErrorFragment getErrorFragment() {
    return mErrorFragment;
  }

  @NonNull
  public static UibaseFragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UibaseFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<UibaseFragmentErrorBinding>inflateInternal(inflater, R.layout.uibase_fragment_error, null, false, component);
  }

  @NonNull
  public static UibaseFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UibaseFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null only if
    // attachToRoot is false, as with LayoutInflater.
    return ViewDataBinding.<UibaseFragmentErrorBinding>inflateInternal(inflater, R.layout.uibase_fragment_error, root, attachToRoot, component);
  }

  public static UibaseFragmentErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UibaseFragmentErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from uibase_fragment_error.
    return (UibaseFragmentErrorBinding)bind(component, view, R.layout.uibase_fragment_error);
  }
}
