/*
 * Keeps part of the layout_ppt_menu views in step with PPTViewModel. A hands-up icon and count
 * badge follow the size of the hands-up list and a read flag. A button is shown only before class
 * starts and while the view model allows starting, and its clicks go to startClass. Changes come
 * in through setPptviewmodel, invalidateAll or onFieldChange (fired by the three observed LiveData
 * values); each sets a bit in mDirtyFlags and leads to a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose inputs changed, re-registers the LiveData
 * observers and writes the results to the views. Every access to mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;

/**
 * Implements the callback Listener so that the click listener built in the constructor reports
 * back through _internalCallbackOnClick with source id 1.
 */
public class LayoutPptMenuBindingImpl extends LayoutPptMenuBinding implements com.baijiayun.live.ui.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array passed to the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-only views take slots 4 to 42. Slots 0 to 3 hold the root and the three views
        // with bound expressions, which mapBindings locates by their binding tags rather than
        // through this table.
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
    /**
     * The button in slot 3 has no id field in the base class, so it is kept here for its
     * visibility and its click listener.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Created once in the constructor and attached in executeBindings only when the
     * full-invalidation bit 0x10 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Bit meanings: 0x1 hasRead changed, 0x2 handsupList changed, 0x4 isClassStarted changed, 0x8
     * view model replaced, 0x10 full invalidation. Bits from 0x20 upward are set only on the local
     * copy inside executeBindings, to record which branch each value took. The initial -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * 43 is the size of the bindings array, one slot for each index from 0 to 42 used below.
     */
    public LayoutPptMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The views are cast from their slots and passed in the order the base constructor declares.
     * The 3 passed to the base constructor is the number of LiveData slots: 0 hasRead, 1
     * handsupList, 2 isClassStarted.
     */
    private LayoutPptMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the binding tags that mapBindings used to find slots 0 to 3, so they do not
        // remain on the views.
        this.ivHandsUpImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHandsUpCount.setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.baijiayun.live.ui.generated.callback.OnClickListener(this, 1);
        // Runs last, so that the first executeBindings evaluates every expression and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 alone is enough, because each mask tested in
                // executeBindings (0x1f, 0x1b, 0x1a, 0x1c, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the pptviewmodel id is accepted; any other id returns false and changes no state.
        if (BR.pptviewmodel == variableId) {
            setPptviewmodel((PPTViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPptviewmodel(@Nullable PPTViewModel Pptviewmodel) {
        // The field is written before the dirty bit and the rebind request, so the scheduled pass
        // reads the new model.
        this.mPptviewmodel = Pptviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets listeners of the bindable pptviewmodel property react before the views are rebound.
        notifyPropertyChanged(BR.pptviewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; an unknown slot
        // returns false, so no rebind is requested.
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
    private boolean onChangePptviewmodelHasRead(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PptviewmodelHasRead, int fieldId) {
        // Only BR._all marks the slot dirty; any other fieldId reports no change. Returning true
        // makes ViewDataBinding request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePptviewmodelHandsupList(androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> PptviewmodelHandsupList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Any hands-up list change lands under masks 0x1b and 0x1a, so both the
                    // icon/text block and the badge visibility block run.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePptviewmodelRouterViewModelIsClassStarted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PptviewmodelRouterViewModelIsClassStarted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Class-state changes fall only under mask 0x1c, which drives the start
                    // button.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags, so branch bits added below never leak into
        // mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives while this pass runs sets fresh
            // bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> pptviewmodelHasRead = null;
        boolean pptviewmodelHasReadValue = false;
        java.lang.String pptviewmodelHandsupListSizeJavaLangString = null;
        java.lang.String handsUpCountText = null;
        int pptviewmodelHandsupListSize = 0;
        androidx.lifecycle.LiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> pptviewmodelHandsupList = null;
        java.util.List<com.baijiayun.livecore.models.imodels.IUserModel> pptviewmodelHandsupListValue = null;
        int pptviewmodelHandsupListEmptyViewGONEViewVISIBLE = 0;
        boolean pptviewmodelHandsupListEmpty = false;
        boolean pptviewmodelHandsupListSize99 = false;
        boolean handsUpCountHidden = false;
        int handsUpCountVisibility = 0;
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = mPptviewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> pptviewmodelRouterViewModelIsClassStarted = null;
        boolean pptviewmodelRouterViewModelIsClassStartedValue = false;
        boolean pptviewmodelCanStartClass = false;
        boolean pptviewmodelCannotStartClass = false;
        boolean startClassHidden = false;
        int startClassVisibility = 0;

        // 0x1f covers every input bit, so nothing is read when no input changed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x1b includes hasRead (0x1), so a read-flag change also re-reads the list size
            // that the badge visibility needs.
            if ((dirtyFlags & 0x1bL) != 0) {
                    // read pptviewmodel.handsupList
                    pptviewmodelHandsupList = pptviewmodel != null ? pptviewmodel.getHandsupList() : null;
                    // Re-registered each pass so that a replaced view model's list is observed; a
                    // null value drops the old observer.
                    updateLiveDataRegistration(1, pptviewmodelHandsupList);

                    if (pptviewmodelHandsupList != null) {
                        // read pptviewmodel.handsupList.getValue()
                        pptviewmodelHandsupListValue = pptviewmodelHandsupList.getValue();
                    }

                    // The size stays at its initial 0 when the view model, the LiveData or its
                    // value is null.
                    if (pptviewmodelHandsupListValue != null) {
                        // read pptviewmodel.handsupList.getValue().size()
                        pptviewmodelHandsupListSize = pptviewmodelHandsupListValue.size();
                    }

                    // a missing list counts as empty
                    pptviewmodelHandsupListEmpty = pptviewmodelHandsupListSize == 0;
                // 0x20 (non-empty) is what later causes hasRead to be read; 0x40 marks the empty
                // case.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(pptviewmodelHandsupListEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Records the empty or non-empty branch for the icon visibility.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(pptviewmodelHandsupListEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    // read pptviewmodel.handsupList empty ? View.GONE : View.VISIBLE
                    pptviewmodelHandsupListEmptyViewGONEViewVISIBLE = ((pptviewmodelHandsupListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read pptviewmodel.handsupList.getValue().size() > 99
                    pptviewmodelHandsupListSize99 = (pptviewmodelHandsupListSize) > (99);
                    // 0x800 means the numeric text is built; 0x1000 means the dots replace it. For
                    // example, a size of 99 gives "99", while 100 takes the dots branch.
                    if(pptviewmodelHandsupListSize99) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    // read pptviewmodel.routerViewModel
                    com.baijiayun.live.ui.base.RouterViewModel pptviewmodelRouterViewModel = null;
                    // A null view model or router view model leaves the LiveData null.
                    pptviewmodelRouterViewModel = pptviewmodel != null ? pptviewmodel.getRouterViewModel() : null;

                    if (pptviewmodelRouterViewModel != null) {
                        // read pptviewmodel.routerViewModel.isClassStarted
                        pptviewmodelRouterViewModelIsClassStarted = pptviewmodelRouterViewModel.isClassStarted();
                    }
                    // Registered even when null so a stale observer on slot 2 is dropped.
                    // safeUnbox then turns a null LiveData or value into false, which counts as
                    // class not started.
                    updateLiveDataRegistration(2, pptviewmodelRouterViewModelIsClassStarted);

                    // read safeUnbox(pptviewmodel.routerViewModel.isClassStarted.value)
                    pptviewmodelRouterViewModelIsClassStartedValue = androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodelRouterViewModelIsClassStarted != null ? pptviewmodelRouterViewModelIsClassStarted.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    // 0x80 (not started) is what later causes canStartClass to be evaluated; once
                    // class has started it is not called.
                    if(pptviewmodelRouterViewModelIsClassStartedValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Built only in the size ≤ 99 branch, so the string is skipped when the dots are shown.
        if((dirtyFlags & 0x800L) != 0) {

                // read "" + pptviewmodel.handsupList.getValue().size()
                pptviewmodelHandsupListSizeJavaLangString = "" + pptviewmodelHandsupListSize;
        }
        // hasRead is read and its observer refreshed only while the list is non-empty, because an
        // empty list hides the badge whatever the flag says.
        if((dirtyFlags & 0x20L) != 0) {

                if (pptviewmodel != null) {
                    // read pptviewmodel.hasRead
                    pptviewmodelHasRead = pptviewmodel.getHasRead();
                }
                updateLiveDataRegistration(0, pptviewmodelHasRead);

                // read safeUnbox(pptviewmodel.hasRead.value)
                pptviewmodelHasReadValue = androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodelHasRead != null ? pptviewmodelHasRead.getValue() : null);
        }
        if((dirtyFlags & 0x80L) != 0) {

                // With a null view model canStartClass stays false, so the start button ends up
                // hidden.
                if (pptviewmodel != null) {
                    // read pptviewmodel.canStartClass()
                    pptviewmodelCanStartClass = pptviewmodel.canStartClass();
                }
                // read !pptviewmodel.canStartClass()
                pptviewmodelCannotStartClass = !pptviewmodelCanStartClass;
        }

        // Examples: size 3 and hasRead false gives VISIBLE; size 3 and hasRead true gives GONE;
        // size 0 gives GONE without reading hasRead.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read handsupList empty ? true : safeUnbox(pptviewmodel.hasRead.value)
                handsUpCountHidden = ((pptviewmodelHandsupListEmpty) ? (true) : (pptviewmodelHasReadValue));
            if((dirtyFlags & 0x1bL) != 0) {
                if(handsUpCountHidden) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // GONE rather than INVISIBLE, so the badge takes no space when hidden.
                handsUpCountVisibility = ((handsUpCountHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Examples: class started gives GONE; not started and canStartClass true gives VISIBLE;
        // not started and false gives GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read classStarted ? true : !pptviewmodel.canStartClass()
                startClassHidden = ((pptviewmodelRouterViewModelIsClassStartedValue) ? (true) : (pptviewmodelCannotStartClass));
            if((dirtyFlags & 0x1cL) != 0) {
                if(startClassHidden) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // The start button collapses with GONE when hidden.
                startClassVisibility = ((startClassHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x1a excludes hasRead, because the text depends only on the list size.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read size > 99 ? "···" : size
                handsUpCountText = ((pptviewmodelHandsupListSize99) ? ("\u00b7\u00b7\u00b7") : (pptviewmodelHandsupListSizeJavaLangString));
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.ivHandsUpImg.setVisibility(pptviewmodelHandsupListEmptyViewGONEViewVISIBLE);
            // The icon and the badge text change only on list, model or full updates; a
            // hasRead-only change leaves them as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandsUpCount, handsUpCountText);
        }
        // The same callback object is attached on each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(mCallback7);
        }
        // Visibility alone is updated on class-state or model changes.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.mboundView3.setVisibility(startClassVisibility);
        }
        // Uses 0x1b, not 0x1a, so that a hasRead change alone still shows or hides the badge.
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            this.tvHandsUpCount.setVisibility(handsUpCountVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only one callback exists. The field is read at click
        // time, so a later setPptviewmodel is used.
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = this.mPptviewmodel;
        if (pptviewmodel != null) {
            // A click before any view model is set does nothing.
            pptviewmodel.startClass();
        }
    }
}
