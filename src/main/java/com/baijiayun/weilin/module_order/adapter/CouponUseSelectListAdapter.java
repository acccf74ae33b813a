/*
 * Lists coupons to pick from. mSelectedPosition marks the chosen row, which gets the chosen icon
 * and the normal background while the adapter is enabled. setSelectedCoupon maps a coupon to that
 * index by id, and setSelection moves the mark and redraws both the old and the new row. When
 * disabled, rows are not enabled, the usage label is hidden, and every row shows the chosen icon.
 */
package com.baijiayun.weilin.module_order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_order.R;

import java.util.List;

public class CouponUseSelectListAdapter extends CommonRecyclerAdapter<CouponBean, CouponUseSelectListAdapter.ViewHolder> {
  /**
   * Controls whether rows can be selected and whether the usage label appears. It is read on each
   * bind, so rows need to be refreshed after it changes.
   */
  private boolean enable;
  private CouponBean selectedCoupon;
 //选中的position  默认未选中
  private int mSelectedPosition = -1;

  public CouponUseSelectListAdapter(Context context) {
    super(context);
  }

  @Override
  public void addAll(List<CouponBean> items, boolean isClearPre) {
    super.addAll(items, isClearPre);
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  /**
   * The scan compares coupon ids against the current items, so items must be added first. If
   * several items match, the last match wins. If none matches, the previous position is kept.
   */
  public void setSelectedCoupon(CouponBean couponBean) {
    this.selectedCoupon = couponBean;
    for (int i = 0; i < getItems().size(); i++) {
      if (getItems().get(i).getCouponId() == couponBean.getCouponId()) {
        mSelectedPosition = i;
      }
    }
  }

  /**
   * Passing -1 clears the selection. lastPosition is always redrawn, so callers pass the
   * previously selected row. For example, moving from row 0 to row 2 calls setSelection(2, 0) and
   * redraws both rows.
   */
  public void setSelection(int position, int lastPosition) {
    this.mSelectedPosition = position;
    if (position != -1) {
      notifyItemChanged(position);
    }
    notifyItemChanged(lastPosition);
  }


  static class ViewHolder extends RecyclerView.ViewHolder {
    TextView couponPriceSymbolTxt, couponPriceTxt, couponNameTxt, couponPeriodTxt, couponTypeDescTxt, couponUseType;
    ImageView couponSelectImg;

    public ViewHolder(View itemView, Context context) {
      super(itemView);
      couponNameTxt = itemView.findViewById(R.id.coupon_name_txt);
      couponPriceTxt = itemView.findViewById(R.id.coupon_price_txt);
      couponTypeDescTxt = itemView.findViewById(R.id.coupon_type_desc_txt);
      couponSelectImg = itemView.findViewById(R.id.coupon_select_img);
      couponPriceSymbolTxt = itemView.findViewById(R.id.coupon_price_symbol_txt);
      couponPeriodTxt = itemView.findViewById(R.id.coupon_period_txt);
      couponUseType = itemView.findViewById(R.id.use_type);
      // Colour state lists let the later setEnabled calls switch these texts between their enabled
      // and disabled colours.
      couponPriceSymbolTxt.setTextColor(context.getResources().getColorStateList(R.color.common_coupon_price_color_selector));
      couponPriceTxt.setTextColor(context.getResources().getColorStateList(R.color.common_coupon_price_color_selector));
      couponNameTxt.setTextColor(context.getResources().getColorStateList(R.color.common_coupon_name_color_selector));
    }
  }

  @Override
  protected void onBindViewHolder(ViewHolder holder, CouponBean coupon, int position) {
   if(enable){
     // The label depends on two flags. Both true shows the "all" text, discount only shows the
     // discount text, union only shows the union text, and neither shows an empty string.
     String useInfo= coupon.canUseInUnionDiscount()?mContext.getString(R.string.common_can_use_in_union):"";
     String type = coupon.canUseInDiscount()&& coupon.canUseInUnionDiscount() ?mContext.getString(R.string.common_can_use_in_all):useInfo;
     String result = coupon.canUseInDiscount()&& !coupon.canUseInUnionDiscount() ?mContext.getString(R.string.common_can_use_in_discount):type;
     holder.couponUseType.setText(result);
     holder.couponUseType.setVisibility(View.VISIBLE);
   }else {
     holder.couponUseType.setVisibility(View.GONE);
   }
    holder.couponNameTxt.setText(coupon.getName());
    holder.couponPriceTxt.setText(PriceUtil.getYuanPrice(coupon.getAccount()));
    // Valid type 2 shows the fixed start and end dates. Any other type shows a window that ends at
    // expire_at and starts from expire_at with a -valid_day offset.
    if (coupon.getValid_type() == 2) {
      holder.couponPeriodTxt.setText(mContext.getString(R.string.common_date_period, TimeUtils.getDate(coupon.getValid_start()), TimeUtils.getDate(coupon.getValid_end())));
    } else {
      holder.couponPeriodTxt.setText(mContext.getString(R.string.common_date_period, TimeUtils.getDate(coupon.getExpire_at(), -coupon.getValid_day()), TimeUtils.getDate(coupon.getExpire_at())));
    }

    holder.itemView.setEnabled(enable);


    if (enable) {
      // The selected row gets the normal background and all other rows get the pink one.
      holder.itemView.setBackgroundResource(mSelectedPosition == position ? R.drawable.common_coupon_normal : R.drawable.common_coupon_pink);
      holder.couponSelectImg.setImageResource(mSelectedPosition == position ? R.drawable.order_coupon_choose : R.drawable.order_coupon_unchoose);

    } else {
      holder.couponSelectImg.setImageResource(R.drawable.order_coupon_choose);
    }
    holder.couponPriceTxt.setEnabled(enable);
    holder.couponNameTxt.setEnabled(enable);
    holder.couponPriceSymbolTxt.setEnabled(enable);
    // A positive lower price shows the minimum-spend text. Zero or a negative value hides it.
    if (coupon.getLower_price() > 0) {
      holder.couponTypeDescTxt.setVisibility(View.VISIBLE);
      holder.couponTypeDescTxt.setText(mContext.getString(R.string.common_coupon_course_type1, PriceUtil.getCommonPrice(coupon.getLower_price())));
    } else {
      holder.couponTypeDescTxt.setVisibility(View.GONE);
    }
  }

  @Override
  protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
    // The row is inflated without a parent, so layout params from the XML root are not applied.
    return new ViewHolder(mInflater.inflate(R.layout.order_item_coupon_select_dialog, null), mContext);
  }
}
