/*
 * Shows each DeliveryInfo as a row containing its order action text and its creation time string,
 * both set exactly as received. Rows are inflated without a parent view, so layout params declared
 * on the row's XML root are not applied and the list uses its default params.
 */
package com.baijiayun.weilin.module_order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.DeliveryInfo;

public class OrderDeliverAdapter extends CommonRecyclerAdapter<DeliveryInfo, OrderDeliverAdapter.ViewHolder> {

  public OrderDeliverAdapter(Context context) {
    super(context);
  }

  /**
   * Caches the description and time views, so binding does not look them up again for recycled
   * rows.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView descTv, timeTv;

    public ViewHolder(View itemView) {
      super(itemView);
      descTv = itemView.findViewById(R.id.tv_desc);
      timeTv = itemView.findViewById(R.id.tv_time);
    }
  }

  @Override
  protected void onBindViewHolder(final ViewHolder holder, DeliveryInfo item, int position) {
    holder.descTv.setText(item.getOrder_action());
    holder.timeTv.setText(item.getCreated_at());
  }

  @Override
  protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(mInflater.inflate(R.layout.order_recycler_item_deliver, null));
  }
}
