/*
 * Fills one chat row from a message and the chat fragment that formats it. Setting either variable
 * ORs a dirty bit into mDirtyFlags and requests a rebind. executeBindings then asks the fragment
 * for the time, role, name and client-type icon of the message, and loads the sender's avatar from
 * the message itself. The avatar is reloaded only when the message changes or everything is
 * invalidated. The four fragment-derived values are refreshed on any change.
 */
package com.baijiayun.live.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class ItemPadChatBindingImpl extends ItemPadChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_container, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemPadChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemPadChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.chatClientIv.setTag(null);
        this.chatRoleType.setTag(null);
        this.chatTimeTv.setTag(null);
        this.chatUserAvatar.setTag(null);
        this.chatUserName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in both masks 0x7 and 0x5 used by executeBindings, so it rewrites every
            // view; assigning it also replaces the all-ones initial value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller knows the variable was
        // ignored.
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((com.baijiayun.livecore.models.imodels.IMessageModel) variable);
        } else if (BR.chatFragment == variableId) {
            setChatFragment((com.baijiayun.live.ui.chat.ChatPadFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable com.baijiayun.livecore.models.imodels.IMessageModel Message) {
        this.mMessage = Message;
        synchronized (this) {
            // Bit 0x1 is part of mask 0x5, so a new message also reloads the avatar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    public void setChatFragment(@Nullable com.baijiayun.live.ui.chat.ChatPadFragment ChatFragment) {
        this.mChatFragment = ChatFragment;
        synchronized (this) {
            // Bit 0x2 is outside mask 0x5, so a new fragment refreshes the four fragment-derived
            // views but leaves the avatar alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chatFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock; a setter that runs during
        // binding schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baijiayun.livecore.models.imodels.IMessageModel message = mMessage;
        java.lang.String fromAvatar = null;
        java.lang.String messageTime = null;
        java.lang.String roleFromMessage = null;
        com.baijiayun.live.ui.chat.ChatPadFragment chatChatFragment = mChatFragment;
        Drawable chatChatFragmentGetClientTypeResMessage = null;
        java.lang.String nameFromMessage = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null message or a null sender leaves fromAvatar null, and that null is still
            // passed to loadImg below.
            if ((dirtyFlags & 0x5L) != 0) {
                IUserModel messageFrom = null;
                if (message != null) {
                    // read message.getFrom
                    messageFrom = message.getFrom();
                }
                if (messageFrom != null) {
                    // read message.from.avatar
                    fromAvatar = messageFrom.getAvatar();
                }
            }
            // The message is passed to the fragment even when null; a null fragment leaves all
            // four values null, and null is then written to the icon and the three texts.
            if (chatChatFragment != null) {
                // read chatFragment.getMessageTime(message)
                messageTime = chatChatFragment.getMessageTime(message);
                // read chatFragment.getClientTypeRes(message)
                chatChatFragmentGetClientTypeResMessage = chatChatFragment.getClientTypeRes(message);
                // read chatFragment.getRoleFromMessage(message)
                roleFromMessage = chatChatFragment.getRoleFromMessage(message);
                // read chatFragment.getNameFromMessage(message)
                nameFromMessage = chatChatFragment.getNameFromMessage(message);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chatClientIv, chatChatFragmentGetClientTypeResMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatRoleType, roleFromMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTimeTv, messageTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatUserName, nameFromMessage);
        }
        // Example: calling only setChatFragment gives bits 0x2. Since 0x2 & 0x7 is nonzero the
        // texts update, but 0x2 & 0x5 is zero, so loadImg is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            com.baijiayun.live.ui.DatabindingUtils.loadImg(this.chatUserAvatar, fromAvatar);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): chatFragment
        flag 2 (0x4L): null
    flag mapping end*/
}
