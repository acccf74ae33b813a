/*
 * Declares the views and variables of one raised-hand row: four views found in the layout and two
 * bindable variables, the user and the PPTViewModel that the agree and refuse buttons call. The
 * concrete subclass implements the setters and does the rebinding. The static inflate and bind
 * methods create or attach a binding for bjy_pad_item_handsup through the default binding
 * component.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

/**
 * Binding of R.layout.bjy_pad_item_handsup, one raised hand: the user's avatar and name, and the
 * agree and refuse buttons, which hand the user to handsupViewModel.
 */
public abstract class BjyPadItemHandsupBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemHandsupAgree;
    @NonNull
    public final ImageView itemHandsupAvatar;
    @NonNull
    public final TextView itemHandsupName;
    @NonNull
    public final TextView itemHandsupRefuse;

    /**
     * Read by getUser, by the name and avatar bindings and by the click handler at click time.
     */
    @Bindable
    protected IUserModel mUser;
    /**
     * The view model whose agreeSpeakApply and disagreeSpeakApply the buttons call with mUser.
     */
    @Bindable
    protected PPTViewModel mHandsupViewModel;

    /**
     * The subclass passes the views in this order from its mapped bindings; the local field count
     * is 0 because neither variable is observed for changes.
     */
    protected BjyPadItemHandsupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView itemHandsupAgree, ImageView itemHandsupAvatar,
                                       TextView itemHandsupName, TextView itemHandsupRefuse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHandsupAgree = itemHandsupAgree;
        this.itemHandsupAvatar = itemHandsupAvatar;
        this.itemHandsupName = itemHandsupName;
        this.itemHandsupRefuse = itemHandsupRefuse;
    }

    public abstract void setUser(@Nullable IUserModel user);

    @Nullable
    public IUserModel getUser() {
        return mUser;
    }

    public abstract void setHandsupViewModel(@Nullable PPTViewModel handsupViewModel);

    @Nullable
    public PPTViewModel getHandsupViewModel() {
        return mHandsupViewModel;
    }

    @NonNull
    public static BjyPadItemHandsupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding class registered for it,
        // cast to this type.
        return ViewDataBinding.<BjyPadItemHandsupBinding>inflateInternal(inflater, R.layout.bjy_pad_item_handsup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BjyPadItemHandsupBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a row with no parent and not attached; a RecyclerView adapter usually passes the
        // parent instead.
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from bjy_pad_item_handsup, or the cast of the found binding fails.
     */
    public static BjyPadItemHandsupBinding bind(@NonNull View view) {
        return (BjyPadItemHandsupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bjy_pad_item_handsup);
    }
}
