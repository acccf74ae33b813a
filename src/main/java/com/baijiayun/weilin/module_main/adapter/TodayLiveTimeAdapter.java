/*
 * Shows a row of fixed-size time labels built in code, highlighting only the one at
 * currentPosition. Calling setCurrentPosition moves the highlight by rebinding every row.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.weilin.module_main.R;

public class TodayLiveTimeAdapter extends CommonRecyclerAdapter<String, TodayLiveTimeAdapter.ViewHolder> {
    public TodayLiveTimeAdapter(Context context) {
        super(context);
    }

    /**
     * Defaults to 0, so the first label is highlighted until set. There is no range check, so an
     * index outside the list highlights nothing.
     */
    private int currentPosition;

    /**
     * A full rebind is needed so that the previously highlighted row is redrawn with the plain
     * style.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, String data, int position) {
        TextView tvContent = (TextView) holder.itemView;
        // Both branches set the text colour and background, because recycled views keep the
        // styling of their last bind.
        if (position == currentPosition) {
            tvContent.setTextColor(Color.WHITE);
            tvContent.setBackgroundResource(R.drawable.common_shape_button_rect2_main_color);
        } else {
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_title));
            tvContent.setBackgroundColor(Color.WHITE);
        }
        tvContent.setText(data);
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);
        return new ViewHolder(textView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            // Every label gets a fixed 52×22 dp size, converted to pixels with DensityUtil.dp2px.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(DensityUtil.dp2px(52), DensityUtil.dp2px(22)));
        }
    }
}
