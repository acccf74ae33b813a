/*
 * Fills one raised-hand row from its two variables and routes the row's two button clicks back to
 * the view model. Each setter stores its value, ORs in a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only what they cover:
 * name and avatar when the user or a full rebind is marked, the click listeners only on a full
 * rebind. Clicks arrive through _internalCallbackOnClick with id 1 or 2 and read both variables
 * when clicked, so a row rebound to another user acts on that user.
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
import com.baijiayun.live.ui.generated.callback.OnClickListener;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

/**
 * Binds one raised hand. Bit 0x1 marks the user, 0x2 the view model, 0x4 a full rebind (which
 * also attaches the click listeners; they read both variables when clicked).
 */
public class BjyPadItemHandsupBindingImpl extends BjyPadItemHandsupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;
    @Nullable
    private final View.OnClickListener mCallbackAgree;
    @Nullable
    private final View.OnClickListener mCallbackRefuse;

    public BjyPadItemHandsupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four tagged views; the constructor below reads 1 as
        // avatar, 2 as name, 3 as agree and 4 as refuse.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BjyPadItemHandsupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]);
        // Clearing the tags after mapping leaves them free for other use.
        this.itemHandsupAgree.setTag(null);
        this.itemHandsupAvatar.setTag(null);
        this.itemHandsupName.setTag(null);
        this.itemHandsupRefuse.setTag(null);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the values _internalCallbackOnClick tells apart.
        mCallbackAgree = new OnClickListener(this, 1);
        mCallbackRefuse = new OnClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: any pending user or view-model bit is replaced, since 0x4 already
            // covers them.
            mDirtyFlags = 0x4L;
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
        } else if (BR.handsupViewModel == variableId) {
            setHandsupViewModel((PPTViewModel) variable);
        } else {
            return false;
        }
        return true;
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
    public void setHandsupViewModel(@Nullable PPTViewModel handsupViewModel) {
        this.mHandsupViewModel = handsupViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handsupViewModel);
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
        IUserModel user = mUser;
        String userName = null;
        String userAvatar = null;
        // 0x5 is the user bit 0x1 plus the full bit 0x4; e.g. setting only the view model gives
        // 0x2, and 0x2 & 0x5 = 0 leaves name and avatar untouched. A null user writes a null name
        // and avatar.
        if ((dirtyFlags & 0x5L) != 0) {
            if (user != null) {
                userName = user.getName();
                userAvatar = user.getAvatar();
            }
            TextViewBindingAdapter.setText(this.itemHandsupName, userName);
            DatabindingUtils.loadImg(this.itemHandsupAvatar, userAvatar);
        }
        // Listeners are attached only on a full rebind; they need no update later, because they
        // read the variables when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemHandsupAgree.setOnClickListener(mCallbackAgree);
            this.itemHandsupRefuse.setOnClickListener(mCallbackRefuse);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PPTViewModel handsupViewModel = mHandsupViewModel;
        IUserModel user = mUser;
        // A click before both variables are set does nothing.
        if (handsupViewModel == null || user == null) {
            return;
        }
        if (sourceId == 1) {
            handsupViewModel.agreeSpeakApply(user);
        } else if (sourceId == 2) {
            handsupViewModel.disagreeSpeakApply(user);
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): handsupViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
