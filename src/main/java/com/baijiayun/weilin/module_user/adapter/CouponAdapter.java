/*
 * Binds coupon beans into list rows that show the amount, name, validity period and usage scope,
 * and greys out coupons that cannot be used. State 0 means usable. For that state the row and its
 * texts are enabled, so the color state lists set once in ViewHolder show their enabled colors.
 * Any other state disables them and shows the decoration image. onBindViewHolder only toggles
 * enabled flags and texts; colors are never reassigned per bind.
 */
package com.baijiayun.weilin.module_user.adapter;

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
import com.baijiayun.weilin.module_user.R;

public class CouponAdapter extends CommonRecyclerAdapter<CouponBean, CouponAdapter.ViewHolder> {


    public CouponAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CouponBean data, int position) {
        int state = data.getStates();
        // Only state 0 counts as usable; for example, states 1 and 2 both disable the row and its
        // texts.
        boolean isUseful = state == 0;
        holder.itemView.setEnabled(isUseful);
        holder.couponPriceTxt.setEnabled(isUseful);
        holder.couponPriceSymbolTxt.setEnabled(isUseful);
        holder.couponNameTxt.setEnabled(isUseful);
        // The decoration image appears only on unusable coupons.
        holder.couponDecorImg.setVisibility(isUseful ? View.GONE : View.VISIBLE);
        // Among unusable coupons, only state 1 enables the image, so a state-aware drawable can
        // show state 1 differently from other non-zero states.
        holder.couponDecorImg.setEnabled(state == 1);
        holder.couponNameTxt.setText(data.getName());
        holder.couponPriceTxt.setText(PriceUtil.getYuanPrice(data.getAccount()));
        holder.couponActionTxt.setText(R.string.common_coupon_to_use);
        // valid_type 2 shows explicit start and end times. Any other type computes the start from
        // expire_at by passing the negated valid_day as an offset (valid_day 30 passes -30), and
        // uses expire_at as the end.
        if (data.getValid_type() == 2) {
            holder.couponPeriodTxt.setText(mContext.getString(R.string.common_date_period,
                    TimeUtils.getDate(data.getValid_start()),
                    TimeUtils.getDate(data.getValid_end())));
        } else {
            holder.couponPeriodTxt.setText(mContext.getString(R.string.common_date_period,
                    TimeUtils.getDate(data.getExpire_at(), -data.getValid_day()),
                    TimeUtils.getDate(data.getExpire_at())));
        }
        // Every branch below sets a text, so the description is always shown.
        holder.couponTypeDescTxt.setVisibility(View.VISIBLE);
        // A positive lower_price shows the spending threshold text with the formatted price.
        // Otherwise scope type 3 reads "applies to all goods" and any other scope reads "only
        // specific goods".
        if (data.getLower_price() > 0) {
            holder.couponTypeDescTxt.setText(mContext.getString(R.string.common_coupon_course_type1, PriceUtil.getCommonPrice(data.getLower_price())));
        } else {
            if (data.getScopeType() == 3) {
                holder.couponTypeDescTxt.setText("适用全部商品");
            } else {
                holder.couponTypeDescTxt.setText("仅特定商品可用");
            }
        }


    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.user_item_list_coupon, null), mContext);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView couponPriceTxt;
        TextView couponPriceSymbolTxt;
        TextView couponActionTxt;
        TextView couponNameTxt;
        TextView couponTypeDescTxt;
        TextView couponPeriodTxt;
        ImageView couponDecorImg;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            couponPriceTxt = itemView.findViewById(R.id.coupon_price_txt);
            // Each color state list is assigned once per holder; the enabled flag set in
            // onBindViewHolder picks which color shows.
            couponPriceTxt.setTextColor(mContext.getResources().getColorStateList(R.color.common_coupon_price_color_selector));
            couponPriceSymbolTxt = itemView.findViewById(R.id.coupon_price_symbol_txt);
            couponPriceSymbolTxt.setTextColor(mContext.getResources().getColorStateList(R.color.common_coupon_price_color_selector));
            couponActionTxt = itemView.findViewById(R.id.coupon_action_txt);
            couponNameTxt = itemView.findViewById(R.id.coupon_name_txt);
            couponNameTxt.setTextColor(mContext.getResources().getColorStateList(R.color.common_coupon_name_color_selector));
            couponTypeDescTxt = itemView.findViewById(R.id.coupon_type_desc_txt);
            couponTypeDescTxt.setTextColor(mContext.getResources().getColorStateList(R.color.common_coupon_content_color_selector));
            couponPeriodTxt = itemView.findViewById(R.id.coupon_period_txt);
            couponPeriodTxt.setTextColor(mContext.getResources().getColorStateList(R.color.common_coupon_content_color_selector));
            couponDecorImg = itemView.findViewById(R.id.coupon_decor_img);
        }
    }
}
