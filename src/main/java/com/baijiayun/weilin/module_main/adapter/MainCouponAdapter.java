/*
 * Binds CouponBean items from the CommonRecyclerAdapter base into coupon rows showing a name, a
 * yuan-formatted amount, a validity line and an action label. The validity line depends on
 * valid_type, and the action label depends on whether the coupon is already collected. Taps on the
 * action view go to the base class's onItemClickListener with the position, that view and the
 * bean, so the caller decides whether to use or collect the coupon.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_main.R;

/**
 * Description:优惠券列表适配器
 */

public class MainCouponAdapter extends CommonRecyclerAdapter<CouponBean, MainCouponAdapter.ViewHolder> {

    public MainCouponAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CouponBean bean, int position) {
        holder.couponNameTv.setText(bean.getName());
        holder.couponPriceTv.setText(PriceUtil.getYuanPrice(bean.getAccount()));
        // Type 2 shows a fixed start-to-end date range built from valid_start and valid_end; any
        // other type shows a period counted in days from valid_day.
        if (bean.getValid_type() == 2) {
            holder.couponPeriodTv.setText(mContext.getString(R.string.common_date_period,
                    TimeUtils.getDate(bean.getValid_start()),
                    TimeUtils.getDate(bean.getValid_end())));
        } else {
            holder.couponPeriodTv.setText(mContext.getString(R.string.common_coupon_date_type_day,
                    String.valueOf(bean.getValid_day())));
        }
        // Collected coupons get the to-use label and others get the collection label. The same
        // view is handed to the listener, so a caller can change this text after a successful
        // collect.
        holder.couponActionTv.setText(mContext.getString(bean.isCollected() ? R.string.common_to_use : R.string.main_collection));
        holder.couponActionTv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, holder.couponActionTv, bean);
            }
        });
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.main_recycler_item_coupon, null));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView couponPriceTv;
        TextView couponPriceSymbolTv;
        TextView couponActionTv;
        TextView couponNameTv;
        TextView couponTypeDescTv;
        TextView couponPeriodTv;

        public ViewHolder(View itemView) {
            super(itemView);
            couponPriceTv = itemView.findViewById(R.id.tv_coupon_price);
            couponPriceSymbolTv = itemView.findViewById(R.id.tv_coupon_price_symbol);
            couponActionTv = itemView.findViewById(R.id.tv_action);
            couponNameTv = itemView.findViewById(R.id.tv_coupon_name);
            couponTypeDescTv = itemView.findViewById(R.id.tv_coupon_type_desc);
            couponPeriodTv = itemView.findViewById(R.id.tv_coupon_period);
        }
    }



}
