/*
 * Popup that shows an error message next to an anchor view inside a themed box with rounded
 * corners. The constructor inflates the layout into a wrap-content LinearLayout, styles the
 * container and hands the layout to the base popup. updateErrorMsg replaces the shown text, and
 * show places the popup beside the anchor using direction 1.
 */
package com.baijiayun.liveuibase.widgets.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

public class ErrorDesPopupWindow extends BaseAutoArrangePopupWindow {
    TextView tvErrorMsg;
    View errorContainer;

    public ErrorDesPopupWindow(Context context) {
        super(context);
        LinearLayout contentView = new LinearLayout(context);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with contentView as root attaches the layout and returns contentView, so the
        // lookups below search inside it.
        View view = inflater.inflate(R.layout.uibase_file_translate_error_des_pop_window, contentView);
        tvErrorMsg = view.findViewById(R.id.base_file_translate_error_msg);
        errorContainer = view.findViewById(R.id.base_file_translate_error_container);

        // Same view as errorContainer; its background is a themed fill with 4dp corners.
        view.findViewById(R.id.base_file_translate_error_container)
                .setBackground(new DrawableBuilder()
                        .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                        .cornerRadius(DisplayUtils.dip2px(context, 4))
                        .build());
        // The direction mode and the show direction both use 1 and are passed to the base class
        // unchanged.
        setDirectionMode(1);
        createView(contentView, false);
        setFocusable(true);
    }

    @Override
    public void show(View attachView) {
        showWithViewOfDirection(attachView, 1);
    }

    public void updateErrorMsg(String msg) {
        tvErrorMsg.setText(msg);
    }

    /**
     * Left empty, so this popup gives the base class no grouped view data.
     */
    @Override
    protected void initViewDataHashMap() {

    }
}
