/*
 * A bottom dialog that pages between usable and unusable coupons in a ViewPager with an indicator
 * whose two labels show each list's count. Callers chain the setters for the lists, the
 * preselected coupon and the listener, then show the dialog. The lists and the selection are
 * written to the saved-state bundle and read back in onCreate when the dialog is recreated.
 * Picking a coupon on the usable page dismisses the dialog and then reports the choice.
 */
package com.baijiayun.weilin.module_order.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.basic.adapter.ViewPageAdapter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.widget.ViewPagerIndicator;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.CouponInfoBean;
import com.baijiayun.weilin.module_order.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券弹窗
 */
public class SelectCouponDialog extends DialogFragment {
  /**
   * Both lists must be set through a setCouponInfoBean overload before the view is created,
   * because their size() is read in onViewCreated; a dialog the system recreates takes them back
   * from its saved state.
   */
  private List<CouponBean> usableCoupon, unusableCoupon;

  @Override
  public int getTheme() {
    // The framework applies this style when it builds the dialog.
    return R.style.CommonBottomDialog;
  }

  private ImageView mCloseIv;
  /**
   * Handed to the usable page so it can mark the current choice; it may stay null.
   */
  private CouponBean selectedCoupon;
  /**
   * Not saved in the bundle, so after recreation it is null until set again, which the null check
   * on selection tolerates.
   */
  private OnCouponSelectDialogListener mOnCouponSelectDialogListener;
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On a first creation there is no bundle, and the values from the setters are kept.
    if (savedInstanceState != null) {
      usableCoupon = savedInstanceState.getParcelableArrayList("usableCoupon");
      unusableCoupon = savedInstanceState.getParcelableArrayList("unusableCoupon");
      selectedCoupon = savedInstanceState.getParcelable("selectedCoupon");
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // The lists are copied because putParcelableArrayList takes an ArrayList, while the setters
    // accept any List.
    outState.putParcelableArrayList("usableCoupon", new ArrayList<>(usableCoupon));
    outState.putParcelableArrayList("unusableCoupon", new ArrayList<>(unusableCoupon));
    outState.putParcelable("selectedCoupon", selectedCoupon);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.order_dialog_coupon_select, container);
    // The dialog is anchored to the bottom of the screen and stretched across its width.
    getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    return view;
  }

  @Override
  public void onResume() {
    // Runs on every resume before super, fixing the window at full width and 500 dp, converted to
    // pixels, in height.
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.height = DensityUtil.dp2px(500);
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.horizontalMargin = 0F;
    getDialog().getWindow().setAttributes(params);
    super.onResume();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mCloseIv = view.findViewById(R.id.iv_close);
    ViewPager viewPager = view.findViewById(R.id.viewpager);
    ViewPagerIndicator indicator = view.findViewById(R.id.view_pager_indicator);

    ArrayList<Fragment> fragmentList = new ArrayList<>();
    // Only the usable page is created as selectable and given the current selection. The unusable
    // page is list-only.
    CouponFragment couponFragment = CouponFragment.newInstance(usableCoupon, true, selectedCoupon);
    fragmentList.add(couponFragment);
    fragmentList.add(CouponFragment.newInstance(unusableCoupon, false));
    // The child fragment manager ties both pages to this dialog's lifecycle.
    ViewPageAdapter adapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList);

    viewPager.setAdapter(adapter);
    // Starts on page 0. The indicator's first two children are then relabelled with the list
    // sizes, so index 0 must stay usable and index 1 unusable to match fragmentList.
    indicator.setViewPager(viewPager, 0);
    ((TextView) indicator.getChildAt(0)).setText(getString(R.string.order_usable_coupon, usableCoupon.size()));
    ((TextView) indicator.getChildAt(1)).setText(getString(R.string.order_unusable_coupon, unusableCoupon.size()));

    // Only the usable page reports selections. Dismissal happens first, and the listener is called
    // afterwards.
    couponFragment.setOnCouponSelectListener(new CouponFragment.OnCouponSelectListener() {
      @Override
      public void onCouponSelect(CouponBean couponBean, int index) {
        SelectCouponDialog.this.dismiss();
        if (mOnCouponSelectDialogListener != null) {
          mOnCouponSelectDialogListener.onCouponItemSelected(couponBean);
        }
      }
    });

    mCloseIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SelectCouponDialog.this.dismiss();
      }
    });
  }

  public SelectCouponDialog setCouponInfoBean(CouponInfoBean couponInfoBean) {
    // Maps is_notcan_use to the unusable list and is_can_use to the usable list.
    this.unusableCoupon = couponInfoBean.getIs_notcan_use();
    this.usableCoupon = couponInfoBean.getIs_can_use();
    return this;
  }

  public SelectCouponDialog setOnCouponSelectDialogListener(OnCouponSelectDialogListener onCouponSelectDialogListener) {
    mOnCouponSelectDialogListener = onCouponSelectDialogListener;
    return this;
  }

  public SelectCouponDialog setSelectedCoupon(CouponBean selectedCoupon) {
    this.selectedCoupon = selectedCoupon;
    return this;
  }

  /**
   * Same as the bean overload but takes the two lists directly, in the order usable then unusable.
   */
  public SelectCouponDialog setCouponInfoBean(List<CouponBean> usableCoupon, List<CouponBean> unusableCoupon) {
    this.unusableCoupon = unusableCoupon;
    this.usableCoupon = usableCoupon;
    return this;
  }

  public interface OnCouponSelectDialogListener {
    /**
     * Receives the coupon chosen on the usable page.
     */
    void onCouponItemSelected(CouponBean couponBean);
  }
}
