/*
 * Fills one online-user row from its user. setUser stores the user, ORs in bit 0x1 and asks for a
 * rebind; invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, and
 * with either bit set rewrites all three views at once.
 */
package com.baijiayun.live.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.DatabindingUtils;
import com.baijiayun.live.ui.R;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;

/**
 * Binds one user. Bit 0x1 marks the user, 0x2 a full rebind. The role reads "teacher" or
 * "assistant", and stays empty for students.
 */
public class BjyPadLayoutItemOnlineUserBindingImpl extends BjyPadLayoutItemOnlineUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;

    public BjyPadLayoutItemOnlineUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then avatar at 1, name at 2 and role at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BjyPadLayoutItemOnlineUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.itemOnlineUserAvatar.setTag(null);
        this.itemOnlineUserName.setTag(null);
        this.itemOnlineUserRole.setTag(null);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which already covers the user.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.user == variableId) {
            setUser((IUserModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable IUserModel user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so a rebind with nothing marked changes no view.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        IUserModel user = mUser;
        String name = null;
        String avatar = null;
        String role = null;
        if (user != null) {
            name = user.getName();
            avatar = user.getAvatar();
            // Any type other than Teacher or Assistant, e.g. a student, leaves role null.
            if (user.getType() == LPConstants.LPUserType.Teacher) {
                role = itemOnlineUserRole.getResources().getString(R.string.live_pad_role_teacher);
            } else if (user.getType() == LPConstants.LPUserType.Assistant) {
                role = itemOnlineUserRole.getResources().getString(R.string.bjysc_role_assistant);
            }
        }
        TextViewBindingAdapter.setText(this.itemOnlineUserName, name);
        TextViewBindingAdapter.setText(this.itemOnlineUserRole, role);
        // A null role hides the role view with GONE, so a student's row takes no space for it.
        this.itemOnlineUserRole.setVisibility(role == null ? View.GONE : View.VISIBLE);
        // Called even with a null avatar, so a row rebound from another user does not keep that
        // user's address.
        DatabindingUtils.loadImg(this.itemOnlineUserAvatar, avatar);
    }

    /**
     * The constructor's invalidateAll replaces this start value with 0x2 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
