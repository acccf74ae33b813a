/*
 * Declares the binding for the item_pad_chat layout. It holds six non-null view references passed
 * in by a subclass and two bindable variables, a ChatPadFragment and an IMessageModel, whose
 * setters the subclass must supply. The static inflate and bind methods create the binding from a
 * LayoutInflater or from an already inflated view through ViewDataBinding. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.chat.ChatPadFragment;
import com.baijiayun.livecore.models.imodels.IMessageModel;

public abstract class ItemPadChatBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView chatClientIv;
    @NonNull
    public final FrameLayout chatContainer;
    @NonNull
    public final TextView chatRoleType;
    @NonNull
    public final TextView chatTimeTv;
    @NonNull
    public final AppCompatImageView chatUserAvatar;
    @NonNull
    public final TextView chatUserName;
    @Bindable
    protected ChatPadFragment mChatFragment;
    @Bindable
    protected IMessageModel mMessage;

    /**
     * Stores each view as given; the subclass takes them from its mapped bindings array, and
     * _localFieldCount is the number of observable fields it tracks.
     */
    protected ItemPadChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView chatClientIv
            , FrameLayout chatContainer
            , TextView chatRoleType
            , TextView chatTimeTv
            , AppCompatImageView chatUserAvatar
            , TextView chatUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatClientIv = chatClientIv;
        this.chatContainer = chatContainer;
        this.chatRoleType = chatRoleType;
        this.chatTimeTv = chatTimeTv;
        this.chatUserAvatar = chatUserAvatar;
        this.chatUserName = chatUserName;
    }

    /**
     * Abstract so the implementation can also mark its dirty bit and schedule a rebind when
     * storing the value.
     */
    public abstract void setChatFragment(@Nullable ChatPadFragment ChatFragment);

    /**
     * Returns the last value stored by the setter, or null before any has been set.
     */
    @Nullable
    public ChatPadFragment getChatFragment() {
        return mChatFragment;
    }

    public abstract void setMessage(@Nullable IMessageModel Message);

    @Nullable
    public IMessageModel getMessage() {
        return mMessage;
    }

    /**
     * parent supplies layout parameters; with attachToParent false, the root is returned without
     * being added to parent.
     */
    @NonNull
    public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ItemPadChatBinding>inflateInternal(inflater, R.layout.item_pad_chat, parent, attachToParent, component);
    }

    @NonNull
    public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPadChatBinding>inflateInternal(inflater, R.layout.item_pad_chat, null, false, component);
    }

    /**
     * Binds to a view already inflated from item_pad_chat; the overload below casts the result to
     * this type.
     */
    public static ItemPadChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPadChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPadChatBinding) bind(component, view, R.layout.item_pad_chat);
    }
}
