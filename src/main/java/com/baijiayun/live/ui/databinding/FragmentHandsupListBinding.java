/*
 * Declares the views of the raised-hands list: the empty-state line and the RecyclerView holding
 * one row per hand. Its one bindable variable is the PPTViewModel, which the layout's expressions
 * read; the concrete subclass implements setViewmodel. The static inflate and bind methods create
 * or attach a binding for fragment_handsup_list through the default binding component.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;

/**
 * Binding of R.layout.fragment_handsup_list: the list of raised hands, and the line shown while
 * no hand is up.
 */
public abstract class FragmentHandsupListBinding extends ViewDataBinding {
    /**
     * The line shown while no hand is up.
     */
    @NonNull
    public final TextView handsupListEmpty;
    @NonNull
    public final RecyclerView handsupListRecycler;

    /**
     * The view model behind the list, read back by getViewmodel.
     */
    @Bindable
    protected PPTViewModel mViewmodel;

    /**
     * The subclass passes the empty-state line and the list in this order.
     */
    protected FragmentHandsupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView handsupListEmpty, RecyclerView handsupListRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.handsupListEmpty = handsupListEmpty;
        this.handsupListRecycler = handsupListRecycler;
    }

    public abstract void setViewmodel(@Nullable PPTViewModel viewmodel);

    @Nullable
    public PPTViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentHandsupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding registered for fragment_handsup_list, cast to this type.
        return ViewDataBinding.<FragmentHandsupListBinding>inflateInternal(inflater, R.layout.fragment_handsup_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHandsupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHandsupListBinding bind(@NonNull View view) {
        return (FragmentHandsupListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_handsup_list);
    }
}
