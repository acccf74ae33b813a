/*
 * Lists orders as rows of OrderShopView built in code. Each row is bound with its order and one
 * price flag fixed for the whole adapter. OrderItemAdapter uses the one-argument constructor for
 * discount child orders, so the price is hidden there.
 */
package com.baijiayun.weilin.module_order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.view.OrderShopView;

public class OrderShopAdapter extends CommonRecyclerAdapter<OrderData, OrderShopAdapter.ViewHolder> {

    /**
     * Fixed at construction and passed to every bind.
     */
    private final boolean showPrice;


    public OrderShopAdapter(Context context) {
        // Defaults to hiding the price.
        this(context, false);
    }

    public OrderShopAdapter(Context context, boolean showPrice) {
        super(context);
        this.showPrice = showPrice;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OrderData item, int position) {
        OrderShopView shopView = (OrderShopView) holder.itemView;
        shopView.setData(item, showPrice);
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(new OrderShopView(mContext));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is built without a parent, so its params are set here: full width, height
            // wrapped to content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

}
