/*
 * Builds one row entry for each of the four fixed platforms, from a static table, at the bottom of
 * the screen, plus a cancel row. A tap dismisses the dialog and then passes the entry's index,
 * view and ShareBean to the listener, whose getType tells which platform was chosen.
 */
package com.baijiayun.basic.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baijiayun.basic.R;
import com.baijiayun.basic.config.ShapeTypeConfig;

/**
 * The share sheet: one entry per platform; a tap hands the platform to the listener.
 */
public class CommonShareDialog extends BaseBottomDialog {

    public interface OnItemClickListener {
        void onItemClick(int position, View view, ShareBean shareBean);
    }

    /**
     * A platform the sheet offers.
     */
    public static class ShareBean {
        private final ShapeTypeConfig type;
        private final int nameRes;

        /**
         * The constructor is package-private, so entries come from the fixed table below and not
         * from callers.
         */
        ShareBean(ShapeTypeConfig type, int nameRes) {
            this.type = type;
            this.nameRes = nameRes;
        }

        public ShapeTypeConfig getType() {
            return type;
        }
    }

    /**
     * The order of this table is the order on screen and the position the listener receives: WX is
     * 0 and QQZONE is 3.
     */
    private static final ShareBean[] PLATFORMS = {
            new ShareBean(ShapeTypeConfig.WX, R.string.basic_share_wx),
            new ShareBean(ShapeTypeConfig.WXP, R.string.basic_share_wxp),
            new ShareBean(ShapeTypeConfig.QQ, R.string.basic_share_qq),
            new ShareBean(ShapeTypeConfig.QQZONE, R.string.basic_share_qzone),
    };

    private OnItemClickListener onItemClickListener;

    public CommonShareDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.basic_dialog_share);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout platformsLayout = findViewById(R.id.ll_share_platforms);
        for (int i = 0; i < PLATFORMS.length; i++) {
            final ShareBean bean = PLATFORMS[i];
            final int position = i;
            TextView item = (TextView) View.inflate(context, R.layout.basic_item_share, null);
            // TextView.setText with an int resolves the string resource into the entry's label.
            item.setText(bean.nameRes);
            item.setOnClickListener(v -> {
                // The sheet closes before the listener runs, and it closes even when no listener
                // is set.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v, bean);
                }
            });
            // Weight 1 with zero width gives every entry an equal share of the row's width.
            platformsLayout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Cancel dismisses only; the item listener is not called.
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    public CommonShareDialog setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
