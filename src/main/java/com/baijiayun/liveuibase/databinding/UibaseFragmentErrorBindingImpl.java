/*
 * Concrete binding that maps the layout's views to fields and records which variables changed in a
 * bit mask. On each binding pass it copies text from the ErrorViewModel and visibility from the
 * ErrorFragment into three text views. The setters set a dirty bit and request a rebind.
 * executeBindings reads and clears the mask under the object lock, then applies only the sections
 * whose bits are set. Clicks on the two buttons go through callback objects with ids 1 and 2 into
 * _internalCallbackOnClick, which forwards them to the fragment's onNegative or onPositive.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.liveuibase.BR;
import com.baijiayun.liveuibase.R;

public class UibaseFragmentErrorBindingImpl extends UibaseFragmentErrorBinding implements com.baijiayun.liveuibase.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container is found by resource id, at slot 4. Slots 0 to 3 (root, reason,
        // negative, positive) are mapped from the layout's binding tags.
        sViewsWithIds.put(R.id.base_error_main_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public UibaseFragmentErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UibaseFragmentErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Tags used to locate the views during mapping are cleared once the references are stored.
        this.baseErrorFragmentNegativeBtn.setTag(null);
        this.baseErrorFragmentPositiveBtn.setTag(null);
        this.fragmentErrorReason.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.baijiayun.liveuibase.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.baijiayun.liveuibase.generated.callback.OnClickListener(this, 2);
        // Forces a first full pass so listeners, text and visibility are all applied before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-pass bit 0x4.
                // That bit alone satisfies every mask in executeBindings: 0x4, 0x5 and 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known variable ids; any other id leaves the binding
        // untouched and returns false.
        if (BR.errorModel == variableId) {
            setErrorModel((com.baijiayun.liveuibase.error.ErrorViewModel) variable);
        }
        else if (BR.errorFragment == variableId) {
            setErrorFragment((com.baijiayun.liveuibase.error.ErrorFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorModel(@Nullable com.baijiayun.liveuibase.error.ErrorViewModel ErrorModel) {
        this.mErrorModel = ErrorModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; see the flag mapping below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorModel);
        // Schedules executeBindings instead of updating the views on this call, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }
    public void setErrorFragment(@Nullable com.baijiayun.liveuibase.error.ErrorFragment ErrorFragment) {
        this.mErrorFragment = ErrorFragment;
        synchronized(this) {
            // Bit 0x2 marks the fragment as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields were registered (local field count 0),
        // so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means a setter that runs during this pass sets its bit
        // for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorModelContent = null;
        int errorFragmentShowNegativeStringIntDefaultVisible = 0;
        int errorFragmentShowPositiveStringIntDefaultVisible = 0;
        int errorFragmentShowErrorStringIntDefaultVisible = 0;
        java.lang.String errorModelPositiveText = null;
        // Local copies keep the whole pass consistent even if a setter replaces a field midway.
        com.baijiayun.liveuibase.error.ErrorViewModel errorModel = mErrorModel;
        com.baijiayun.liveuibase.error.ErrorFragment errorFragment = mErrorFragment;
        java.lang.String errorModelNegativeText = null;

        // Any change at all requires re-reading the model, because visibility depends on the
        // model's strings as well as on the fragment.
        if ((dirtyFlags & 0x7L) != 0) {

                if (errorModel != null) {
                    // read errorModel.positiveText
                    errorModelPositiveText = errorModel.getPositiveText();
                    // read errorModel.content
                    errorModelContent = errorModel.getContent();
                    // read errorModel.negativeText
                    errorModelNegativeText = errorModel.getNegativeText();
                }
                // With no fragment, all three visibilities stay 0, which is View.VISIBLE. With no
                // model, checkVisibility receives null strings.
                if (errorFragment != null) {
                    // read errorFragment.checkVisibility(errorModelPositiveText)
                    errorFragmentShowPositiveStringIntDefaultVisible = errorFragment.checkVisibility(errorModelPositiveText);
                    // read errorFragment.checkVisibility(errorModelContent)
                    errorFragmentShowErrorStringIntDefaultVisible = errorFragment.checkVisibility(errorModelContent);
                    // read errorFragment.checkVisibility(errorModelNegativeText)
                    errorFragmentShowNegativeStringIntDefaultVisible = errorFragment.checkVisibility(errorModelNegativeText);
                }
        }
        // Only the full-pass bit wires listeners. Changing the fragment later needs no rewiring,
        // because the callbacks read mErrorFragment at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.baseErrorFragmentNegativeBtn.setOnClickListener(mCallback1);
            this.baseErrorFragmentPositiveBtn.setOnClickListener(mCallback2);
        }
        // Text depends only on the model. For example, dirty 0x2 gives 0x2 & 0x5 = 0, so text is
        // skipped, while 0x2 & 0x7 is nonzero, so visibility is still recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baseErrorFragmentNegativeBtn, errorModelNegativeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baseErrorFragmentPositiveBtn, errorModelPositiveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentErrorReason, errorModelContent);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.baseErrorFragmentNegativeBtn.setVisibility(errorFragmentShowNegativeStringIntDefaultVisible);
            this.baseErrorFragmentPositiveBtn.setVisibility(errorFragmentShowPositiveStringIntDefaultVisible);
            this.fragmentErrorReason.setVisibility(errorFragmentShowErrorStringIntDefaultVisible);
        }
    }
    // callback impls: 1 is the negative button, 2 the positive button
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // errorFragment
                com.baijiayun.liveuibase.error.ErrorFragment errorFragment = mErrorFragment;
                // errorFragment != null
                boolean errorFragmentJavaLangObjectNull = false;

                errorFragmentJavaLangObjectNull = (errorFragment) != (null);
                // When no fragment has been set, a click on either button does nothing.
                if (errorFragmentJavaLangObjectNull) {

                    errorFragment.onNegative();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // errorFragment
                com.baijiayun.liveuibase.error.ErrorFragment errorFragment = mErrorFragment;
                // errorFragment != null
                boolean errorFragmentJavaLangObjectNull = false;

                errorFragmentJavaLangObjectNull = (errorFragment) != (null);
                if (errorFragmentJavaLangObjectNull) {

                    errorFragment.onPositive();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorModel
        flag 1 (0x2L): errorFragment
        flag 2 (0x4L): null
    flag mapping end*/
}
