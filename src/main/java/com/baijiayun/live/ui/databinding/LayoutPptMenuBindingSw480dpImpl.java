/*
 * Binds a PPT menu layout to a PPTViewModel. It shows or hides a hands-up icon, a hands-up count
 * and a start-class button, and sets the count's text. Three LiveData sources feed it: the
 * hands-up list, the hasRead flag and the router's class-started flag. When one of them or the
 * model itself changes, a bit is set in mDirtyFlags under the instance lock and a rebind is
 * requested. executeBindings then takes and clears those bits, adds derived bits for the branches
 * it picks, and updates only the views whose inputs changed. A click on the button runs through
 * mCallback1 to _internalCallbackOnClick, which calls startClass on the current model. With no
 * model set, all three views end up GONE.
 */
package com.baijiayun.live.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.live.ui.generated.callback.OnClickListener;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.List;

public class LayoutPptMenuBindingSw480dpImpl extends LayoutPptMenuBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings only needs the id-to-slot table below.
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the 43-entry bindings
        // array. Slots 0 to 3 are missing here because those views carry binding tags and are
        // found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ciGraphContainer, 32);
        sViewsWithIds.put(R.id.ciGraph, 33);
        sViewsWithIds.put(R.id.ciGraphPreview, 34);
        sViewsWithIds.put(R.id.ciMarkContainer, 29);
        sViewsWithIds.put(R.id.ciMark, 30);
        sViewsWithIds.put(R.id.ciMarkPreview, 31);
        sViewsWithIds.put(R.id.ciPenContainer, 26);
        sViewsWithIds.put(R.id.ciPen, 27);
        sViewsWithIds.put(R.id.ciPenPreview, 28);
        sViewsWithIds.put(R.id.ciSelect, 25);
        sViewsWithIds.put(R.id.ciWordContainer, 35);
        sViewsWithIds.put(R.id.ciWord, 36);
        sViewsWithIds.put(R.id.ciWordPreview, 37);
        sViewsWithIds.put(R.id.ciLaser, 38);
        sViewsWithIds.put(R.id.ciPenClear, 39);
        sViewsWithIds.put(R.id.fragment_left_menu_shop_cart, 8);
        sViewsWithIds.put(R.id.ivAsCameraStatus, 21);
        sViewsWithIds.put(R.id.ivEvaImg, 7);
        sViewsWithIds.put(R.id.ivEyeCare, 19);
        sViewsWithIds.put(R.id.ivFullScreen, 14);
        sViewsWithIds.put(R.id.ivNotice, 15);
        sViewsWithIds.put(R.id.ivOperatePPT, 20);
        sViewsWithIds.put(R.id.ivPPTAuth, 24);
        sViewsWithIds.put(R.id.ivQa, 17);
        sViewsWithIds.put(R.id.ivStudentHomeworkEntry, 22);
        sViewsWithIds.put(R.id.ivToolBox, 41);
        sViewsWithIds.put(R.id.llAVideo, 11);
        sViewsWithIds.put(R.id.llPenMenu, 23);
        sViewsWithIds.put(R.id.notice_img, 9);
        sViewsWithIds.put(R.id.notice_num_text, 10);
        sViewsWithIds.put(R.id.qaContainer, 16);
        sViewsWithIds.put(R.id.rlSpeakWrapper, 4);
        sViewsWithIds.put(R.id.tvAudio, 12);
        sViewsWithIds.put(R.id.tvCountDown, 5);
        sViewsWithIds.put(R.id.tvPPTFiles, 40);
        sViewsWithIds.put(R.id.tvQaTip, 18);
        sViewsWithIds.put(R.id.tvSpeakApply, 6);
        sViewsWithIds.put(R.id.tvVideo, 13);
        sViewsWithIds.put(R.id.view_roll_call_going, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * The shared click listener for the start-class button. The constructor creates it with source
     * id 1, and executeBindings attaches it only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutPptMenuBindingSw480dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the size of the bindings array and must exceed the highest slot used (42), or
        // mapBindings would have nowhere to put that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private LayoutPptMenuBindingSw480dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields. Ids 0, 1 and 2 match the
        // updateLiveDataRegistration calls and the cases in onFieldChange.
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
        // The tags on the bound views are cleared so their binding tags are not left on them after
        // mapping.
        this.ivHandsUpImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHandsUpCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.baijiayun.live.ui.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit 0x10 is part of every mask that executeBindings tests,
                // so setting this one bit recomputes every view. The pending per-field bits are
                // dropped because 0x10 covers them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, per-field or full, means a rebind is still owed. A cleared word means
            // executeBindings has already used the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.pptviewmodel is the only variable this layout declares. Every other id leaves the
        // binding unchanged and makes the method return false.
        if (BR.pptviewmodel == variableId) {
            setPptviewmodel((com.baijiayun.live.ui.pptpanel.PPTViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPptviewmodel(@Nullable com.baijiayun.live.ui.pptpanel.PPTViewModel Pptviewmodel) {
        this.mPptviewmodel = Pptviewmodel;
        synchronized(this) {
            // Bit 0x8 means the model changed. It is in every mask, so all LiveData sources are
            // read again from the new model and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pptviewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed LiveData to its dirty bit, using the registration ids
        // 0, 1 and 2 used in executeBindings. Unknown ids return false, so no rebind follows.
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
        // Only a whole-object change (BR._all) sets the bit. Returning true tells the base class
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is part of mask 0x1b only. A change to hasRead alone recomputes the
                    // count's visibility, not its text or the icon.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePptviewmodelHandsupList(androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> PptviewmodelHandsupList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is part of masks 0x1a and 0x1b, so a list change updates the icon,
                    // the count text and the count visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePptviewmodelRouterViewModelIsClassStarted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PptviewmodelRouterViewModelIsClassStarted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is part of mask 0x1c only, which drives the start-class button's
                    // visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once so the whole pass uses one consistent model, even if
        // setPptviewmodel runs at the same time.
        PPTViewModel pptviewmodel = mPptviewmodel;
        MutableLiveData<List<IUserModel>> pptviewmodelHandsupList = null;
        List<IUserModel> pptviewmodelHandsupListGetValue = null;
        int pptviewmodelHandsupListSize = 0;
        boolean pptviewmodelHandsupListIsEmpty = false;
        boolean pptviewmodelHandsupListSize99 = false;
        int pptviewmodelHandsUpImgVisibility = 0;
        RouterViewModel pptviewmodelRouterViewModel = null;
        MutableLiveData<Boolean> pptviewmodelRouterViewModelIsClassStarted = null;
        Boolean pptviewmodelRouterViewModelIsClassStartedGetValue = null;
        boolean pptviewmodelRouterViewModelIsClassStartedBooleanValue = false;
        MutableLiveData<Boolean> pptviewmodelHasRead = null;
        Boolean pptviewmodelHasReadGetValue = null;
        boolean pptviewmodelHasReadBooleanValue = false;
        boolean pptviewmodelCanStartClass = false;
        boolean pptviewmodelCannotStartClass = false;
        java.lang.String pptviewmodelHandsupListSizeString = null;
        java.lang.String pptviewmodelHandsUpCountText = null;
        boolean pptviewmodelHideHandsUpCount = false;
        boolean pptviewmodelHideStartClassButton = false;
        int pptviewmodelHandsUpCountVisibility = 0;
        int pptviewmodelStartClassButtonVisibility = 0;

        // 0x1b covers a hasRead change, a list change, a new model and a full invalidation. All of
        // them need the list size.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (pptviewmodel != null) {
                    // read pptviewmodel.handsupList
                    pptviewmodelHandsupList = pptviewmodel.getHandsupList();
                }
                // Registering under id 1 moves the observer to the current list LiveData. A null
                // model unregisters it.
                updateLiveDataRegistration(1, pptviewmodelHandsupList);

                if (pptviewmodelHandsupList != null) {
                    // read pptviewmodel.handsupList.getValue()
                    pptviewmodelHandsupListGetValue = pptviewmodelHandsupList.getValue();
                }

                // A missing model, LiveData or value leaves the size at 0. That is treated as an
                // empty list, which hides both the icon and the count.
                if (pptviewmodelHandsupListGetValue != null) {
                    // read pptviewmodel.handsupList.getValue().size()
                    pptviewmodelHandsupListSize = pptviewmodelHandsupListGetValue.size();
                }

                // read pptviewmodel.handsupList.size() == 0
                pptviewmodelHandsupListIsEmpty = pptviewmodelHandsupListSize == 0;
            if((dirtyFlags & 0x1bL) != 0) {
                if(pptviewmodelHandsupListIsEmpty) {
                        // The derived bit 0x40 (empty) or 0x20 (not empty) is added to the local
                        // flags. Later steps use these bits to skip work the result makes
                        // pointless, such as reading hasRead when the list is empty.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(pptviewmodelHandsupListIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Example: a size of 5 gives VISIBLE and sets 0x800, so the text becomes "5". A size
            // of 150 sets 0x1000 instead, and the text becomes the fixed dot string.
            if((dirtyFlags & 0x1aL) != 0) {
                // read pptviewmodelHandsupListIsEmpty ? View.GONE : View.VISIBLE
                pptviewmodelHandsUpImgVisibility = ((pptviewmodelHandsupListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read pptviewmodelHandsupListSize > 99
                pptviewmodelHandsupListSize99 = ((pptviewmodelHandsupListSize) > (99));
                if(pptviewmodelHandsupListSize99) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x1c covers a class-started change, a new model and a full invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (pptviewmodel != null) {
                    // read pptviewmodel.routerViewModel
                    pptviewmodelRouterViewModel = pptviewmodel.getRouterViewModel();
                }

                if (pptviewmodelRouterViewModel != null) {
                    // read pptviewmodel.routerViewModel.isClassStarted
                    pptviewmodelRouterViewModelIsClassStarted = pptviewmodelRouterViewModel.isClassStarted();
                }
                // Id 2 observes the router's class-started LiveData. If the model or router is
                // null, the registration is removed.
                updateLiveDataRegistration(2, pptviewmodelRouterViewModelIsClassStarted);

                if (pptviewmodelRouterViewModelIsClassStarted != null) {
                    // read pptviewmodel.routerViewModel.isClassStarted.getValue()
                    pptviewmodelRouterViewModelIsClassStartedGetValue = pptviewmodelRouterViewModelIsClassStarted.getValue();
                }

                // read pptviewmodel.routerViewModel.isClassStarted.getValue().booleanValue()
                pptviewmodelRouterViewModelIsClassStartedBooleanValue = ViewDataBinding.safeUnbox(pptviewmodelRouterViewModelIsClassStartedGetValue);
            // safeUnbox turns a null value into false. A model whose class-started value is unset
            // therefore counts as not started and sets 0x80.
            if((dirtyFlags & 0x1cL) != 0) {
                if(pptviewmodelRouterViewModelIsClassStartedBooleanValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // The number string is built only when the size is 99 or less, because the dot string
        // replaces it above 99.
        if ((dirtyFlags & 0x800L) != 0) {
            // read pptviewmodelHandsupListSize + ""
            pptviewmodelHandsupListSizeString = "" + pptviewmodelHandsupListSize;
        }
        // hasRead is read and observed only when the list is not empty. An empty list already
        // hides the count, so in that case the observer under id 0 is left as it was.
        if ((dirtyFlags & 0x20L) != 0) {

                if (pptviewmodel != null) {
                    // read pptviewmodel.hasRead
                    pptviewmodelHasRead = pptviewmodel.getHasRead();
                }
                updateLiveDataRegistration(0, pptviewmodelHasRead);

                if (pptviewmodelHasRead != null) {
                    // read pptviewmodel.hasRead.getValue()
                    pptviewmodelHasReadGetValue = pptviewmodelHasRead.getValue();
                }

                // read pptviewmodel.hasRead.getValue().booleanValue()
                pptviewmodelHasReadBooleanValue = ViewDataBinding.safeUnbox(pptviewmodelHasReadGetValue);
        }
        // canStartClass is asked only when the class has not started, because a started class
        // hides the button anyway. With no model it stays false, so the button is hidden.
        if ((dirtyFlags & 0x80L) != 0) {

                if (pptviewmodel != null) {
                    // read pptviewmodel.canStartClass()
                    pptviewmodelCanStartClass = pptviewmodel.canStartClass();
                }

                // read !pptviewmodel.canStartClass()
                pptviewmodelCannotStartClass = !pptviewmodelCanStartClass;
        }
        // The count is hidden when nobody has a hand up or when hasRead is true. Example: 3 raised
        // hands with hasRead false shows the count, and the same list with hasRead true hides it.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read pptviewmodelHandsupListIsEmpty || pptviewmodelHasReadBooleanValue
                pptviewmodelHideHandsUpCount = pptviewmodelHandsupListIsEmpty || pptviewmodelHasReadBooleanValue;
            if((dirtyFlags & 0x1bL) != 0) {
                if(pptviewmodelHideHandsUpCount) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read pptviewmodelHideHandsUpCount ? View.GONE : View.VISIBLE
                pptviewmodelHandsUpCountVisibility = ((pptviewmodelHideHandsUpCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The start-class button is hidden once the class has started or when the model says it
        // cannot start the class. It shows only when the class has not started and canStartClass
        // is true.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read pptviewmodelRouterViewModelIsClassStarted || !pptviewmodel.canStartClass()
                pptviewmodelHideStartClassButton = pptviewmodelRouterViewModelIsClassStartedBooleanValue || pptviewmodelCannotStartClass;
            if((dirtyFlags & 0x1cL) != 0) {
                if(pptviewmodelHideStartClassButton) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read pptviewmodelHideStartClassButton ? View.GONE : View.VISIBLE
                pptviewmodelStartClassButtonVisibility = ((pptviewmodelHideStartClassButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The 99 limit keeps the count text from growing past two digits.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read pptviewmodel.handsupList.size() > 99 ? "···" : pptviewmodelHandsupListSizeString
                pptviewmodelHandsUpCountText = ((pptviewmodelHandsupListSize99) ? ("\u00b7\u00b7\u00b7") : (pptviewmodelHandsupListSizeString));
        }

        // The icon and the count text depend only on the list, so a hasRead-only change (0x1)
        // skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.ivHandsUpImg.setVisibility(pptviewmodelHandsUpImgVisibility);
            TextViewBindingAdapter.setText(this.tvHandsUpCount, pptviewmodelHandsUpCountText);
        }
        // The listener is attached only on a full invalidation, because it never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView3.setVisibility(pptviewmodelStartClassButtonVisibility);
        }
        // The count's visibility also depends on hasRead, so it uses the wider mask 0x1b.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.tvHandsUpCount.setVisibility(pptviewmodelHandsUpCountVisibility);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pptviewmodel
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = mPptviewmodel;
        // pptviewmodel != null
        boolean pptviewmodelJavaLangObjectNull = false;



        // The click reads the model field once into a local. A click that arrives before any model
        // is set, or after it is set to null, does nothing.
        pptviewmodelJavaLangObjectNull = (pptviewmodel) != (null);
        if (pptviewmodelJavaLangObjectNull) {




            // Only the button made in the constructor with source id 1 leads here, so sourceId is
            // not checked.
            pptviewmodel.startClass();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
