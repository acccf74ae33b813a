/*
 * Binds the pad error dialog layout to three variables: a Boolean checkUnique flag, an
 * ErrorFragmentModel and an ErrorPadFragment. Each setter ORs a dirty bit into mDirtyFlags and
 * requests a rebind. executeBindings later reads those bits, chooses the main message and the
 * positive-button label, and writes both to their text views. The two button click listeners are
 * attached whenever a full invalidation is pending. Each click looks up the current fragment at
 * that moment, so replacing the fragment needs no rebind. mDirtyFlags is shared by all setters and
 * is read and written only while synchronized on this.
 */
package com.baijiayun.live.ui.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.error.ErrorFragmentModel;
import com.baijiayun.live.ui.error.ErrorPadFragment;
import com.baijiayun.live.ui.generated.callback.OnClickListener;

public class FragmentPadErrorBindingImpl extends FragmentPadErrorBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_common_dialog_root_container, 4);
        sViewsWithIds.put(R.id.live_base_dialog_main_display_container, 5);
        sViewsWithIds.put(R.id.live_base_dialog_tech, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPadErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPadErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
        );
        this.liveBaseDialogMainDisplay.setTag(null);
        this.liveBaseDialogNegative.setTag(null);
        this.liveBaseDialogPositiveRed.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Marks a full invalidation so the first executeBindings fills both texts and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the all-ones starting value; bit 0x8 alone
            // reaches every branch in executeBindings because both the text mask 0xb and the
            // listener mask 0x8 include it.
            mDirtyFlags = 0x8L;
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.checkUnique == variableId) {
            setCheckUnique((java.lang.Boolean) variable);
        } else if (BR.errorModel == variableId) {
            setErrorModel((com.baijiayun.live.ui.error.ErrorFragmentModel) variable);
        } else if (BR.errorFragment == variableId) {
            setErrorFragment((com.baijiayun.live.ui.error.ErrorPadFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCheckUnique(@Nullable java.lang.Boolean CheckUnique) {
        this.mCheckUnique = CheckUnique;
        synchronized (this) {
            // Bit 0x1 is part of mask 0xb, so a new flag recomputes both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkUnique);
        super.requestRebind();
    }

    public void setErrorModel(@Nullable com.baijiayun.live.ui.error.ErrorFragmentModel ErrorModel) {
        this.mErrorModel = ErrorModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorModel);
        super.requestRebind();
    }

    public void setErrorFragment(@Nullable com.baijiayun.live.ui.error.ErrorPadFragment ErrorFragment) {
        this.mErrorFragment = ErrorFragment;
        synchronized (this) {
            // Bit 0x4 lies outside mask 0xb, so a new fragment changes no text; the click handlers
            // read mErrorFragment only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0 in the constructor), so nothing
        // ever triggers a rebind from here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock; a setter running during
        // binding then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checkUnique = mCheckUnique;
        ErrorFragmentModel errorModel = mErrorModel;
        ErrorPadFragment errorFragment = mErrorFragment;
        boolean errorModelShowFinish = false;
        boolean checkUniqueNot = false;
        java.lang.String errorModelTitleErrorModelContent = null;
        java.lang.String checkUniqueNotEnterRoomRetry = null;
        java.lang.String mainDisplayText = null;
        java.lang.String positiveRedText = null;

        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a null checkUnique into false, which makes checkUniqueNot true and
            // selects the teacher error text.
            boolean boxCheckUnique = ViewDataBinding.safeUnbox(checkUnique);
            // With no model, showFinish stays false and the button falls back to the enter-room or
            // retry label.
            if (errorModel != null) {
                // read errorModel.showFinish
                errorModelShowFinish = errorModel.showFinish();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                // Bits 0x10 to 0x200 are added to the local snapshot only; they record which side
                // of each choice below needs its inputs computed.
                if (errorModelShowFinish) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            checkUniqueNot = !boxCheckUnique;
            if ((dirtyFlags & 0xbL) != 0) {
                if (checkUniqueNot) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The enter-room or retry label is needed only when showFinish is false, because
            // otherwise the I-know label is used.
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= checkUniqueNot ? 0x200L : 0x100L;
            }
        }
        // Title and content are concatenated only when checkUnique is true, the one case where
        // they are shown.
        if ((dirtyFlags & 0x10L) != 0) {
            java.lang.String errorModelTitle = null;
            java.lang.String errorModelContent = null;
            if (errorModel != null) {
                // read errorModel.getTitle
                errorModelTitle = errorModel.getTitle();
                // read errorModel.getContent
                errorModelContent = errorModel.getContent();
            }
            // read errorModel.getTitle + errorModel.getContent
            errorModelTitleErrorModelContent = errorModelTitle + errorModelContent;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            Resources positiveRedResources = liveBaseDialogPositiveRed.getResources();
            checkUniqueNotEnterRoomRetry = positiveRedResources.getString(checkUniqueNot ? R.string.base_live_enter_room : R.string.base_live_retry);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            mainDisplayText = checkUniqueNot ? liveBaseDialogMainDisplay.getResources().getString(R.string.base_live_teacher_in_error) : errorModelTitleErrorModelContent;
            positiveRedText = errorModelShowFinish ? liveBaseDialogPositiveRed.getResources().getString(R.string.base_live_i_know) : checkUniqueNotEnterRoomRetry;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.liveBaseDialogMainDisplay, mainDisplayText);
            TextViewBindingAdapter.setText(this.liveBaseDialogPositiveRed, positiveRedText);
        }
        // The listeners never change, so they are set only on full invalidation and stay valid
        // across fragment swaps.
        if ((dirtyFlags & 0x8L) != 0) {
            this.liveBaseDialogNegative.setOnClickListener(mCallback1);
            this.liveBaseDialogPositiveRed.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Because the field is read at click time, a click before setErrorFragment, or
                // after the fragment is set to null, does nothing.
                ErrorPadFragment errorFragment = mErrorFragment;
                if (errorFragment != null) {
                    errorFragment.onBack();
                }
                break;
            }
            case 2: {
                ErrorPadFragment errorFragment = mErrorFragment;
                if (errorFragment != null) {
                    errorFragment.retry();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkUnique
        flag 1 (0x2L): errorModel
        flag 2 (0x4L): errorFragment
        flag 3 (0x8L): null
        flag 4 (0x10L): !checkUnique is false: errorModel.getTitle + errorModel.getContent
        flag 5 (0x20L): !checkUnique is true: @string/base_live_teacher_in_error
        flag 6 (0x40L): errorModel.showFinish is false: enter room / retry text
        flag 7 (0x80L): errorModel.showFinish is true: @string/base_live_i_know
        flag 8 (0x100L): !checkUnique is false: @string/base_live_retry
        flag 9 (0x200L): !checkUnique is true: @string/base_live_enter_room
    flag mapping end*/
}
