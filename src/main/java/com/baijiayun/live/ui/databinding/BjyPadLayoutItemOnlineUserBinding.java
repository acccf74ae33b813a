/*
 * Declares the three views and the single bindable user of one online-user row. The concrete
 * subclass implements setUser and fills the avatar, name and role; the static inflate and bind
 * methods create or attach a binding for bjy_pad_layout_item_online_user through the default
 * binding component.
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
import com.baijiayun.livecore.models.imodels.IUserModel;

/**
 * Binding of R.layout.bjy_pad_layout_item_online_user, one user of the room: avatar, name and role.
 */
public abstract class BjyPadLayoutItemOnlineUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemOnlineUserAvatar;
    @NonNull
    public final TextView itemOnlineUserName;
    @NonNull
    public final TextView itemOnlineUserRole;

    /**
     * The user shown in the row, read back by getUser and by the subclass when it binds.
     */
    @Bindable
    protected IUserModel mUser;

    /**
     * The subclass passes the avatar, name and role views in this order from its mapped bindings.
     */
    protected BjyPadLayoutItemOnlineUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ImageView itemOnlineUserAvatar, TextView itemOnlineUserName,
                                                TextView itemOnlineUserRole) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemOnlineUserAvatar = itemOnlineUserAvatar;
        this.itemOnlineUserName = itemOnlineUserName;
        this.itemOnlineUserRole = itemOnlineUserRole;
    }

    public abstract void setUser(@Nullable IUserModel user);

    @Nullable
    public IUserModel getUser() {
        return mUser;
    }

    @NonNull
    public static BjyPadLayoutItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding registered for this layout, cast to this type.
        return ViewDataBinding.<BjyPadLayoutItemOnlineUserBinding>inflateInternal(inflater, R.layout.bjy_pad_layout_item_online_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BjyPadLayoutItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from bjy_pad_layout_item_online_user, or the cast of the found binding
     * fails.
     */
    public static BjyPadLayoutItemOnlineUserBinding bind(@NonNull View view) {
        return (BjyPadLayoutItemOnlineUserBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bjy_pad_layout_item_online_user);
    }
}
