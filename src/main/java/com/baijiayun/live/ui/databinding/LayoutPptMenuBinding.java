/*
 * Gives typed access to the views of the layout_ppt_menu layout and holds the PPTViewModel that
 * its bound expressions read. Callers get an instance from the static inflate or bind factories.
 * These all pass R.layout.layout_ppt_menu to ViewDataBinding and return the concrete binding for
 * that layout, whose constructor stores each located view in a final field here. The view model is
 * supplied afterwards through setPptviewmodel, which the subclass implements so that the views get
 * updated, and it is read back through getPptviewmodel.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;
import com.baijiayun.live.ui.widget.DragLayout;
import com.baijiayun.liveuibase.widgets.common.CheckImageView;
import com.baijiayun.liveuibase.widgets.common.ProgressCircleView;

/**
 * Abstract so that the view references and factory methods live here, while the variable setter
 * and the update logic come from LayoutPptMenuBindingImpl in this package.
 */
public abstract class LayoutPptMenuBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor from the views found in
   * the inflated layout. A reference therefore stays the same for the life of the binding, and
   * callers read it directly instead of looking the view up by id.
   */
  @NonNull
  public final CheckImageView ciGraph;

  @NonNull
  public final RelativeLayout ciGraphContainer;

  @NonNull
  public final View ciGraphPreview;

  @NonNull
  public final CheckImageView ciLaser;

  @NonNull
  public final CheckImageView ciMark;

  @NonNull
  public final RelativeLayout ciMarkContainer;

  @NonNull
  public final View ciMarkPreview;

  @NonNull
  public final CheckImageView ciPen;

  @NonNull
  public final CheckImageView ciPenClear;

  @NonNull
  public final RelativeLayout ciPenContainer;

  @NonNull
  public final View ciPenPreview;

  @NonNull
  public final CheckImageView ciSelect;

  @NonNull
  public final CheckImageView ciWord;

  @NonNull
  public final RelativeLayout ciWordContainer;

  @NonNull
  public final View ciWordPreview;

  @NonNull
  public final RelativeLayout fragmentLeftMenuShopCart;

  @NonNull
  public final AppCompatImageView ivAsCameraStatus;

  @NonNull
  public final ImageView ivEvaImg;

  @NonNull
  public final ImageView ivEyeCare;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivHandsUpImg;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivOperatePPT;

  @NonNull
  public final CheckImageView ivPPTAuth;

  @NonNull
  public final ImageView ivQa;

  @NonNull
  public final AppCompatImageView ivStudentHomeworkEntry;

  @NonNull
  public final CheckImageView ivToolBox;

  @NonNull
  public final LinearLayout llAVideo;

  @NonNull
  public final DragLayout llPenMenu;

  @NonNull
  public final ImageView noticeImg;

  @NonNull
  public final TextView noticeNumText;

  @NonNull
  public final ConstraintLayout qaContainer;

  @NonNull
  public final RelativeLayout rlSpeakWrapper;

  @NonNull
  public final CheckedTextView tvAudio;

  @NonNull
  public final ProgressCircleView tvCountDown;

  @NonNull
  public final TextView tvHandsUpCount;

  @NonNull
  public final AppCompatImageView tvPPTFiles;

  @NonNull
  public final TextView tvQaTip;

  @NonNull
  public final CheckedTextView tvSpeakApply;

  @NonNull
  public final CheckedTextView tvVideo;

  @NonNull
  public final View viewRollCallGoing;

  /**
   * Bindable backing field for the layout's only variable; it stays null until setPptviewmodel is
   * called, so bound expressions must handle a null view model.
   */
  @Bindable
  protected PPTViewModel mPptviewmodel;

  /**
   * Receives the already-located views in a fixed parameter order and copies each into its field.
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks; the
   * subclass passes 3. Swapping two arguments of the same type would still compile but put the
   * wrong view in a field.
   */
  protected LayoutPptMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckImageView ciGraph, RelativeLayout ciGraphContainer, View ciGraphPreview,
      CheckImageView ciLaser, CheckImageView ciMark, RelativeLayout ciMarkContainer,
      View ciMarkPreview, CheckImageView ciPen, CheckImageView ciPenClear,
      RelativeLayout ciPenContainer, View ciPenPreview, CheckImageView ciSelect,
      CheckImageView ciWord, RelativeLayout ciWordContainer, View ciWordPreview,
      RelativeLayout fragmentLeftMenuShopCart, AppCompatImageView ivAsCameraStatus,
      ImageView ivEvaImg, ImageView ivEyeCare, ImageView ivFullScreen, ImageView ivHandsUpImg,
      ImageView ivNotice, ImageView ivOperatePPT, CheckImageView ivPPTAuth, ImageView ivQa,
      AppCompatImageView ivStudentHomeworkEntry, CheckImageView ivToolBox, LinearLayout llAVideo,
      DragLayout llPenMenu, ImageView noticeImg, TextView noticeNumText,
      ConstraintLayout qaContainer, RelativeLayout rlSpeakWrapper, CheckedTextView tvAudio,
      ProgressCircleView tvCountDown, TextView tvHandsUpCount, AppCompatImageView tvPPTFiles,
      TextView tvQaTip, CheckedTextView tvSpeakApply, CheckedTextView tvVideo,
      View viewRollCallGoing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciGraph = ciGraph;
    this.ciGraphContainer = ciGraphContainer;
    this.ciGraphPreview = ciGraphPreview;
    this.ciLaser = ciLaser;
    this.ciMark = ciMark;
    this.ciMarkContainer = ciMarkContainer;
    this.ciMarkPreview = ciMarkPreview;
    this.ciPen = ciPen;
    this.ciPenClear = ciPenClear;
    this.ciPenContainer = ciPenContainer;
    this.ciPenPreview = ciPenPreview;
    this.ciSelect = ciSelect;
    this.ciWord = ciWord;
    this.ciWordContainer = ciWordContainer;
    this.ciWordPreview = ciWordPreview;
    this.fragmentLeftMenuShopCart = fragmentLeftMenuShopCart;
    this.ivAsCameraStatus = ivAsCameraStatus;
    this.ivEvaImg = ivEvaImg;
    this.ivEyeCare = ivEyeCare;
    this.ivFullScreen = ivFullScreen;
    this.ivHandsUpImg = ivHandsUpImg;
    this.ivNotice = ivNotice;
    this.ivOperatePPT = ivOperatePPT;
    this.ivPPTAuth = ivPPTAuth;
    this.ivQa = ivQa;
    this.ivStudentHomeworkEntry = ivStudentHomeworkEntry;
    this.ivToolBox = ivToolBox;
    this.llAVideo = llAVideo;
    this.llPenMenu = llPenMenu;
    this.noticeImg = noticeImg;
    this.noticeNumText = noticeNumText;
    this.qaContainer = qaContainer;
    this.rlSpeakWrapper = rlSpeakWrapper;
    this.tvAudio = tvAudio;
    this.tvCountDown = tvCountDown;
    this.tvHandsUpCount = tvHandsUpCount;
    this.tvPPTFiles = tvPPTFiles;
    this.tvQaTip = tvQaTip;
    this.tvSpeakApply = tvSpeakApply;
    this.tvVideo = tvVideo;
    this.viewRollCallGoing = viewRollCallGoing;
  }

  /**
   * The subclass also marks the binding dirty and requests a rebind here, so writing mPptviewmodel
   * directly would leave the views stale.
   */
  public abstract void setPptviewmodel(@Nullable PPTViewModel pptviewmodel);

  @Nullable
  public PPTViewModel getPptviewmodel() {
    return mPptviewmodel;
  }

  /**
   * Uses the default component from DataBindingUtil. When root is given it supplies layout
   * parameters, and with attachToRoot true it also receives the inflated view as a child.
   */
  @NonNull
  public static LayoutPptMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, like the four-argument form with a null root and attachToRoot false,
   * so the caller must add the root view to a hierarchy itself.
   */
  @NonNull
  public static LayoutPptMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from layout_ppt_menu, since the lookup in the deprecated overload is
   * keyed by that layout id.
   */
  public static LayoutPptMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated three-argument form delegates here; component lets a caller pass its own
   * binding component instead of the default.
   */
  @Deprecated
  @NonNull
  public static LayoutPptMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPptMenuBinding>inflateInternal(inflater, R.layout.layout_ppt_menu, root, attachToRoot, component);
  }

  /**
   * Same as the other inflate paths but with no parent and no attachment, using the given
   * component.
   */
  @Deprecated
  @NonNull
  public static LayoutPptMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPptMenuBinding>inflateInternal(inflater, R.layout.layout_ppt_menu, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind, which is looked up by R.layout.layout_ppt_menu, to
   * this binding type.
   */
  @Deprecated
  public static LayoutPptMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPptMenuBinding)bind(component, view, R.layout.layout_ppt_menu);
  }
}
