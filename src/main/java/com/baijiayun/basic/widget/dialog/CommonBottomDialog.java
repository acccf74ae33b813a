/*
 * Shows a column of text rows at the bottom of the screen, one per string given to setContents,
 * above a cancel row that dismisses the dialog. A row tap passes its index, view and text to the
 * listener but does not dismiss.
 */
package com.baijiayun.basic.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baijiayun.basic.R;

import java.util.List;

/**
 * A list of choices at the bottom of the screen, with a cancel row under them.
 */
public class CommonBottomDialog extends BaseBottomDialog {

    public interface OnItemClickListener {
        void onItemClick(int position, View view, String text);
    }

    private final LinearLayout itemsLayout;
    private OnItemClickListener onItemClickListener;

    public CommonBottomDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.basic_dialog_bottom_list);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemsLayout = findViewById(R.id.ll_bottom_items);
        // Cancel only dismisses; the item listener is not told about it.
        findViewById(R.id.tv_bottom_cancel).setOnClickListener(v -> dismiss());
    }

    public CommonBottomDialog setContents(List<String> contents) {
        // Each call replaces the earlier rows, so the positions reported always count from 0 in
        // the latest list.
        itemsLayout.removeAllViews();
        for (int i = 0; i < contents.size(); i++) {
            // Inflated without a parent, so the item layout's root size params are not applied and
            // addView falls back to the parent's defaults.
            TextView item = (TextView) View.inflate(getContext(), R.layout.basic_item_bottom_dialog, null);
            final String text = contents.get(i);
            final int position = i;
            item.setText(text);
            // Position and text are captured per row, and the listener is read at tap time, so it
            // can be set after setContents.
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v, text);
                }
            });
            itemsLayout.addView(item);
        }
        return this;
    }

    public CommonBottomDialog setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
