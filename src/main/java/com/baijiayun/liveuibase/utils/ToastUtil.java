/*
 * Builds and shows a centered toast from a custom layout that holds an optional icon and one line
 * of text. Callers set the duration, icon and text first, then call create, which inflates the
 * view and copies those values into it, and then call show. Setters called after create do not
 * reach the built toast until create runs again. show does nothing until create has been called at
 * least once.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiayun.livecore.utils.ToastCompat;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

public class ToastUtil {

    private Toast toast;
    private Context context;

    private int duration = Toast.LENGTH_SHORT;//默认为短的

    private String mainText;
    private Drawable icon;

    public ToastUtil(Context context) {
        this.context = context;
    }

    public ToastUtil create() {
        // Each call makes a new Toast and replaces the one built by any earlier create.
        toast = new Toast(context);

        View toastView = LayoutInflater.from(context).inflate(R.layout.uibase_common_toast_layout, null);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);

        ImageView iconView = toastView.findViewById(R.id.base_common_toast_icon);
        // With no icon the image view is GONE, so it takes no space and the text sits alone in the
        // container.
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        iconView.setImageDrawable(icon);

        TextView mainTextView = toastView.findViewById(R.id.base_common_toast_text);
        mainTextView.setText(mainText);

        View container = toastView.findViewById(R.id.base_common_toast_main_container);

        // 设置背景
        container.setBackground(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build());

        // 设置阴影
        View shadowContainer = toastView.findViewById(R.id.base_common_toast_shadow_container);
        ShadowUtil.setViewBoundShadow(shadowContainer);

        return this;
    }

    public ToastUtil setDuration(int duration) {
        // Only the two Toast constants are accepted; any other value, such as a millisecond count
        // like 3000, falls back to LENGTH_SHORT.
        if (duration == Toast.LENGTH_LONG || duration == Toast.LENGTH_SHORT) {
            this.duration = duration;
        } else {
            this.duration = Toast.LENGTH_SHORT;
        }
        return this;
    }

    public ToastUtil setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public ToastUtil setText(String mainText) {
        this.mainText = mainText;
        return this;
    }

    public void show() {
        if (toast != null) {
            // Only on API level 25 is the toast passed to ToastCompat.hook before showing; every
            // other level shows it directly.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.hook(toast);
            }
            toast.show();
        }
    }
}
