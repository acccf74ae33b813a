/*
 * Keeps the raised-hands popup's empty line in step with the view model: setViewmodel,
 * invalidateAll and LiveData changes only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-observes
 * viewmodel.handsupList and shows or hides the empty line. Every bit leads to the same
 * recomputation, because a single view property depends on them.
 */
package com.baijiayun.live.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.List;

/**
 * Binds the raised-hands list: the empty line shows while viewmodel.handsupList is empty. The list
 * is watched as local field 0 (bit 0x1); 0x2 marks the view model, 0x4 a full rebind.
 */
public class FragmentHandsupListBindingImpl extends FragmentHandsupListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler has no binding expression, so its id is listed here to get it placed at
        // bindings[2].
        sViewsWithIds.put(R.id.handsup_list_recycler, 2);
    }

    @NonNull
    private final View mboundView0;

    public FragmentHandsupListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root at 0, the empty line at 1, the recycler at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHandsupListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the handsupList LiveData, so onFieldChange only ever sees id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // Clears the tags that were used to find the views, leaving them free for other use.
        this.handsupListEmpty.setTag(null);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first full pass, so the empty line is set even if no view model is ever
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; 0x4 alone passes the 0x7 check in executeBindings and
            // recomputes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true before the constructor runs invalidateAll, since the field starts as all
            // ones.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewmodel == variableId) {
            setViewmodel((PPTViewModel) variable);
            return true;
        }
        // Any other variable id is not part of this layout, and false tells the caller so.
        return false;
    }

    @Override
    public void setViewmodel(@Nullable PPTViewModel viewmodel) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new model.
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the LiveData registered in executeBindings uses id 0; returning true makes the base
        // class schedule a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a change arriving during the pass sets new bits
            // and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        PPTViewModel viewmodel = mViewmodel;
        LiveData<List<IUserModel>> handsupList = viewmodel != null ? viewmodel.getHandsupList() : null;
        // Done on every pass, so a new view model swaps the observed LiveData; a null model passes
        // null and drops the old observation.
        updateLiveDataRegistration(0, handsupList);
        List<IUserModel> value = handsupList != null ? handsupList.getValue() : null;
        // With no view model, handsupList and value are both null, so the line is VISIBLE; a list
        // of two users gives GONE.
        boolean empty = value == null || value.isEmpty();
        this.handsupListEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.handsupList
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
