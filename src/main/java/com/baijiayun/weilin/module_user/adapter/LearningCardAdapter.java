/*
 * Shows learning card beans as cards of fixed height, each with the card name, the shop name and
 * the card number formatted into the user_learning_card_number string.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.LearningCardBean;

public class LearningCardAdapter extends CommonRecyclerAdapter<LearningCardBean, LearningCardAdapter.ViewHolder> {

    public LearningCardAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, LearningCardBean data, int position) {
        holder.nameTv.setText(data.getName());
        holder.shopTv.setText(data.getShopName());
        // The number is the format argument of the string resource, not shown raw.
        holder.infoTv.setText(mContext.getString(R.string.user_learning_card_number, data.getNumber()));
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the holder sets the row size itself.
        return new ViewHolder(mInflater.inflate(R.layout.user_item_list_learning_card, null));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private View lineView;
        private TextView shopTv;
        private TextView infoTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Width and a 170dp height are set explicitly, because inflating with a null root
            // leaves the layout root's size attributes unapplied.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(170)));
            nameTv = itemView.findViewById(R.id.tv_name);
            lineView = itemView.findViewById(R.id.line_view);
            shopTv = itemView.findViewById(R.id.tv_shop);
            infoTv = itemView.findViewById(R.id.tv_info);
            // 设置虚线
            lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
