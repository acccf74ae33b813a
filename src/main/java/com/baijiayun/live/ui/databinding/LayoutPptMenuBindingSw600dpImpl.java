/*
 * Binds a presenter-panel menu layout for wide screens to a PPTViewModel. It shows or hides a
 * hands-up icon, a hands-up counter and a start-class button. A click on that button calls
 * startClass on the view model. The model is set through setVariable or setPptviewmodel, and
 * LiveData observers report changes through onFieldChange. Each of these paths ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock, recomputes only the values whose source bits are set, and touches only the views those
 * values feed.
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;

public class LayoutPptMenuBindingSw600dpImpl extends LayoutPptMenuBinding implements com.baijiayun.live.ui.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to a fixed slot of the bindings array, which mapBindings fills.
        // Slots 4 to 42 come from this table, and the constructor casts each slot back to its view
        // type, so the two must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlSpeakWrapper, 4);
        sViewsWithIds.put(R.id.tvCountDown, 5);
        sViewsWithIds.put(R.id.tvSpeakApply, 6);
        sViewsWithIds.put(R.id.ivEvaImg, 7);
        sViewsWithIds.put(R.id.fragment_left_menu_shop_cart, 8);
        sViewsWithIds.put(R.id.notice_img, 9);
        sViewsWithIds.put(R.id.notice_num_text, 10);
        sViewsWithIds.put(R.id.llAVideo, 11);
        sViewsWithIds.put(R.id.tvAudio, 12);
        sViewsWithIds.put(R.id.tvVideo, 13);
        sViewsWithIds.put(R.id.ivFullScreen, 14);
        sViewsWithIds.put(R.id.ivNotice, 15);
        sViewsWithIds.put(R.id.qaContainer, 16);
        sViewsWithIds.put(R.id.ivQa, 17);
        sViewsWithIds.put(R.id.tvQaTip, 18);
        sViewsWithIds.put(R.id.ivEyeCare, 19);
        sViewsWithIds.put(R.id.ivOperatePPT, 20);
        sViewsWithIds.put(R.id.ivAsCameraStatus, 21);
        sViewsWithIds.put(R.id.ivStudentHomeworkEntry, 22);
        sViewsWithIds.put(R.id.llPenMenu, 23);
        sViewsWithIds.put(R.id.ivPPTAuth, 24);
        sViewsWithIds.put(R.id.ciSelect, 25);
        sViewsWithIds.put(R.id.ciPenContainer, 26);
        sViewsWithIds.put(R.id.ciPen, 27);
        sViewsWithIds.put(R.id.ciPenPreview, 28);
        sViewsWithIds.put(R.id.ciMarkContainer, 29);
        sViewsWithIds.put(R.id.ciMark, 30);
        sViewsWithIds.put(R.id.ciMarkPreview, 31);
        sViewsWithIds.put(R.id.ciGraphContainer, 32);
        sViewsWithIds.put(R.id.ciGraph, 33);
        sViewsWithIds.put(R.id.ciGraphPreview, 34);
        sViewsWithIds.put(R.id.ciWordContainer, 35);
        sViewsWithIds.put(R.id.ciWord, 36);
        sViewsWithIds.put(R.id.ciWordPreview, 37);
        sViewsWithIds.put(R.id.ciLaser, 38);
        sViewsWithIds.put(R.id.ciPenClear, 39);
        sViewsWithIds.put(R.id.tvPPTFiles, 40);
        sViewsWithIds.put(R.id.ivToolBox, 41);
        sViewsWithIds.put(R.id.view_roll_call_going, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public LayoutPptMenuBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 43 matches the highest slot, 42, plus one; a smaller size would leave
        // the higher slots out of reach.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private LayoutPptMenuBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields this binding observes, which are hasRead,
        // handsupList and isClassStarted, under local ids 0, 1 and 2. The casts below rely on the
        // slot numbers in sViewsWithIds.
        super(bindingComponent, root, 3
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.view.View) bindings[34]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[38]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.view.View) bindings[31]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[27]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[39]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.view.View) bindings[28]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[25]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.view.View) bindings[37]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[11]
            , (com.baijiayun.live.ui.widget.DragLayout) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.CheckedTextView) bindings[12]
            , (com.baijiayun.liveuibase.widgets.common.ProgressCircleView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.CheckedTextView) bindings[13]
            , (android.view.View) bindings[42]
            );
        // Clears the tags that marked bound views during mapping, so later code may use the tags
        // freely.
        this.ivHandsUpImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHandsUpCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.baijiayun.live.ui.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind, so the click listener is set and every visibility is computed
        // from the current model, which may still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough here, because bit 0x10 sits in every mask
                // that executeBindings tests, so all the bound views get refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the -1 from field initialisation, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the pptviewmodel variable is known. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.pptviewmodel == variableId) {
            setPptviewmodel((com.baijiayun.live.ui.pptpanel.PPTViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the indices passed to updateLiveDataRegistration in executeBindings.
        // An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePptviewmodelHasRead((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePptviewmodelHandsupList((androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>>) object, fieldId);
            case 2 :
                return onChangePptviewmodelRouterViewModelIsClassStarted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePptviewmodelHasRead(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Pptviewmodel_hasRead, int fieldId) {
        // Only a whole-value change, BR._all, marks the field dirty. Any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePptviewmodelHandsupList(androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> Pptviewmodel_handsupList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePptviewmodelRouterViewModelIsClassStarted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Pptviewmodel_routerViewModel_isClassStarted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPptviewmodel(@Nullable com.baijiayun.live.ui.pptpanel.PPTViewModel Pptviewmodel) {
        // Bit 0x8 is part of every recompute mask, so swapping the model re-reads all three
        // LiveData fields and moves their observers onto the new model.
        this.mPptviewmodel = Pptviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies the binding's own observers that the variable changed, and then schedules
        // executeBindings.
        notifyPropertyChanged(BR.pptviewmodel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during the bind sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handsUpCountStr = null;
        java.lang.String countIntStringValueOf = null;
        boolean classStarted = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pptviewmodelRouterViewModelIsClassStarted = null;
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = mPptviewmodel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> pptviewmodelHandsupList = null;
        boolean hasRead = false;
        java.lang.Boolean pptviewmodelRouterViewModelIsClassStartedGetValue = null;
        com.baijiayun.live.ui.base.RouterViewModel pptviewmodelRouterViewModel = null;
        java.util.List<com.baijiayun.livecore.models.imodels.IUserModel> pptviewmodelHandsupListGetValue = null;
        int pptviewmodelHandsupListSizeInt = 0;
        boolean handsupListEmpty = false;
        boolean handsupListOver99 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pptviewmodelHasRead = null;
        java.lang.Boolean pptviewmodelHasReadGetValue = null;
        boolean cannotStartClass = false;
        boolean hideHandsUpCount = false;
        boolean hideStartButton = false;
        int handsUpImgVisibility = 0;
        int handsUpCountVisibility = 0;
        int startButtonVisibility = 0;

        // Source bits are 0x1 hasRead, 0x2 handsupList, 0x4 isClassStarted, 0x8 model and 0x10
        // full refresh. The value 0x1f is their union.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The mask 0x1b covers every source except isClassStarted, because the counter's
            // visibility depends on both the list and hasRead. A hasRead change alone therefore
            // still re-reads the list.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (pptviewmodel != null) {
                    // read pptviewmodel.handsupList
                    pptviewmodelHandsupList = pptviewmodel.getHandsupList();
                }
                // Re-registers the observer on the list's current LiveData. Passing null drops the
                // old observer when the model is gone.
                updateLiveDataRegistration(1, pptviewmodelHandsupList);


                if (pptviewmodelHandsupList != null) {
                    // read pptviewmodel.handsupList.getValue()
                    pptviewmodelHandsupListGetValue = pptviewmodelHandsupList.getValue();
                }


                // A null model, LiveData or value leaves the size at 0, so the counter and icon
                // are treated as empty.
                if (pptviewmodelHandsupListGetValue != null) {
                    // read pptviewmodel.handsupList.getValue().size()
                    pptviewmodelHandsupListSizeInt = pptviewmodelHandsupListGetValue.size();
                }


                // read (pptviewmodel.handsupList.getValue().size()) == (0)
                handsupListEmpty = (pptviewmodelHandsupListSizeInt) == (0);
                // The outcome is recorded as a derived bit, 0x40 for empty and 0x20 for non-empty,
                // and later steps branch on it. Only a non-empty list reads hasRead.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (handsupListEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (handsupListEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // The mask 0x1a leaves out hasRead, since the icon and the counter text depend
                // only on the list size. For example, a size of 0 gives GONE, and a size of 3
                // gives VISIBLE.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read (pptviewmodel.handsupList.getValue().size()) == (0) ? View.GONE : View.VISIBLE
                    handsUpImgVisibility = ((handsupListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read (pptviewmodel.handsupList.getValue().size()) > (99)
                    handsupListOver99 = (pptviewmodelHandsupListSizeInt) > (99);
                    // Bit 0x800 is set for a size of 99 or less and selects the numeric string.
                    // Bit 0x1000 is set for a size of 100 or more and selects the ellipsis.
                    if (handsupListOver99) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }


            // The mask 0x1c covers isClassStarted and the model and full-refresh bits, which are
            // all the inputs of the start button.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (pptviewmodel != null) {
                    // read pptviewmodel.routerViewModel
                    pptviewmodelRouterViewModel = pptviewmodel.getRouterViewModel();
                }


                if (pptviewmodelRouterViewModel != null) {
                    // read pptviewmodel.routerViewModel.isClassStarted()
                    pptviewmodelRouterViewModelIsClassStarted = pptviewmodelRouterViewModel.isClassStarted();
                }
                // Observes the router's isClassStarted LiveData, so starting or ending a class
                // later rebinds the button.
                updateLiveDataRegistration(2, pptviewmodelRouterViewModelIsClassStarted);


                if (pptviewmodelRouterViewModelIsClassStarted != null) {
                    // read pptviewmodel.routerViewModel.isClassStarted().getValue()
                    pptviewmodelRouterViewModelIsClassStartedGetValue = pptviewmodelRouterViewModelIsClassStarted.getValue();
                }


                // read safeUnbox(pptviewmodel.routerViewModel.isClassStarted().getValue())
                classStarted = androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodelRouterViewModelIsClassStartedGetValue);
                // A null value unboxes to false, so a missing router counts as not started and
                // sets 0x80, which leads to a check of canStartClass.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (classStarted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // For example, a size of 42 sets 0x800, so the counter text becomes "42".
        if ((dirtyFlags & 0x800L) != 0) {
            // read String.valueOf(pptviewmodel.handsupList.getValue().size())
            countIntStringValueOf = java.lang.String.valueOf(pptviewmodelHandsupListSizeInt);
        }

        // hasRead is only read, and only observed, when the list is non-empty. With an empty list,
        // its LiveData is not registered in this pass.
        if ((dirtyFlags & 0x20L) != 0) {
            if (pptviewmodel != null) {
                // read pptviewmodel.hasRead
                pptviewmodelHasRead = pptviewmodel.getHasRead();
            }
            // Registers the observer on hasRead under local id 0, the id onFieldChange expects.
            updateLiveDataRegistration(0, pptviewmodelHasRead);


            if (pptviewmodelHasRead != null) {
                // read pptviewmodel.hasRead.getValue()
                pptviewmodelHasReadGetValue = pptviewmodelHasRead.getValue();
            }


            // read safeUnbox(pptviewmodel.hasRead.getValue())
            hasRead = androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodelHasReadGetValue);
        }

        // canStartClass is only consulted when the class has not started. A null model counts as
        // unable to start, which hides the button.
        if ((dirtyFlags & 0x80L) != 0) {
            // read pptviewmodel != null ? !pptviewmodel.canStartClass() : true
            cannotStartClass = (pptviewmodel != null) ? !pptviewmodel.canStartClass() : true;
        }

        // An empty list always hides the counter. Otherwise a true hasRead hides it. For example,
        // 5 users with hasRead false leave the counter VISIBLE, and with hasRead true it is GONE.
        if ((dirtyFlags & 0x1bL) != 0) {

            // read (handsupListEmpty) ? (true) : (safeUnbox(pptviewmodel.hasRead.getValue()))
            hideHandsUpCount = (handsupListEmpty) ? (true) : (hasRead);
            if ((dirtyFlags & 0x1bL) != 0) {
                if (hideHandsUpCount) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            if (hideHandsUpCount) {
                    handsUpCountVisibility = android.view.View.GONE;
            }
            else {
                    handsUpCountVisibility = android.view.View.VISIBLE;
            }
        }

        // The button shows only when the class has not started and canStartClass returns true. Any
        // other case gives GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

            // read (classStarted) ? (true) : (cannotStartClass)
            hideStartButton = (classStarted) ? (true) : (cannotStartClass);
            if ((dirtyFlags & 0x1cL) != 0) {
                if (hideStartButton) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            if (hideStartButton) {
                    startButtonVisibility = android.view.View.GONE;
            }
            else {
                    startButtonVisibility = android.view.View.VISIBLE;
            }
        }

        // Both parts of the choice were computed in the 0x1a block, so the text is only chosen
        // under the same mask.
        if ((dirtyFlags & 0x1aL) != 0) {
            // more than 99 hands up are shown as an ellipsis
            handsUpCountStr = (handsupListOver99) ? ("···") : (countIntStringValueOf);
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // The icon and the counter text change together, because both derive from the list
            // size alone.
            this.ivHandsUpImg.setVisibility(handsUpImgVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandsUpCount, handsUpCountStr);
        }
        // The listener only needs attaching on a full refresh, because the callback object stays
        // the same for the binding's lifetime.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback5);
        }
        // The mask matches the one that computed startButtonVisibility, so the value is never the
        // default 0 from the declaration.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView3.setVisibility(startButtonVisibility);
        }
        // Applied under 0x1b because hasRead changes can flip this visibility without changing the
        // text.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.tvHandsUpCount.setVisibility(handsUpCountVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pptviewmodel
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = mPptviewmodel;
        // pptviewmodel != null
        boolean pptviewmodelIsNotNull = (pptviewmodel) != (null);

        // Reads the model once into a local, so a concurrent setPptviewmodel cannot null it
        // between the check and the call. Without a model, the click does nothing.
        if (pptviewmodelIsNotNull) {


            pptviewmodel.startClass();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
