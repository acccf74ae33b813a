/*
 * Single-choice list of strings in which each row is a plain TextView built in code, and the
 * selected row shows a check icon at its right end. selectedPosition starts at -1, meaning no
 * selection. setCurrentSelected changes it and redraws, and getSelected reports the current index.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.weilin.module_user.R;

public class DownloadPreferAdapter extends CommonRecyclerAdapter<String, DownloadPreferAdapter.ViewHolder> {
    /**
     * -1 means no selection, so no row shows the icon until setCurrentSelected is called.
     */
    private int selectedPosition = -1;

    public DownloadPreferAdapter(Context context) {
        super(context);
    }

    public int getSelected() {
        return selectedPosition;
    }

    public void setCurrentSelected(int position) {
        // Reselecting the same position returns early and skips a full redraw.
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        // A full redraw because both the previously selected row and the new one change.
        notifyDataSetChanged();
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(data);
        if (position == selectedPosition) {
            // The icon goes in the end (right) slot. The else branch clears it because recycled
            // rows may still carry it.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.user_ic_selected), null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        TextView contentView = new TextView(mContext);
        // The row is 50dp high with 15dp side margins, converted to pixels; setTextSize(15) below
        // is in sp.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(50));
        lp.leftMargin = lp.rightMargin = DensityUtil.dp2px(15);
        contentView.setLayoutParams(lp);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setTextSize(15);
        contentView.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_title));
        return new ViewHolder(contentView);
    }

    /**
     * The holder keeps no fields; onBindViewHolder casts itemView back to TextView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
