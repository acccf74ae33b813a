/*
 * Builds the popup's content in code, a vertical white column with a round avatar, the name and
 * the introduction, and shows it full-width at the bottom of the activity's window. Whether the
 * introduction is visible is fixed when the popup is constructed, so show only refreshes the texts
 * and the avatar. The activity is kept so that show can anchor the popup to its decor view.
 */
package com.netease.insightar.commonbase.widgets.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.insightar.commonbase.util.DeviceUtils;
import com.netease.insightar.core.model.TextFields;

/**
 * The author of the shown content: avatar, name and introduction, at the bottom of the screen.
 * The introduction is shown only when links may be shown.
 */
public class AuthorInfoPopup extends PopupWindow {
    private final Activity activity;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView introView;

    public AuthorInfoPopup(Activity activity, boolean focusable, boolean linkShow) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DeviceUtils.dpToPx(activity, 15);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        avatarView = new CircleImageView(activity);
        // A 60dp square, which CircleImageView clips to a circle with a 30dp radius.
        int size = DeviceUtils.dpToPx(activity, 60);
        root.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        nameView = new TextView(activity);
        nameView.setTextColor(Color.BLACK);
        root.addView(nameView);
        introView = new TextView(activity);
        introView.setTextColor(Color.DKGRAY);
        // GONE rather than INVISIBLE, so the hidden introduction takes no space and the popup
        // shrinks to the avatar and the name.
        introView.setVisibility(linkShow ? TextView.VISIBLE : TextView.GONE);
        root.addView(introView);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusable);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** fields: first the pid, second the name, third the introduction. */
    public void show(TextFields fields, Drawable avatar) {
        avatarView.setImageDrawable(avatar);
        // Only the second and third texts are displayed; the pid is not shown.
        nameView.setText(fields.getSecondText());
        introView.setText(fields.getThirdText());
        // Gravity.BOTTOM with zero offsets places the popup flush with the bottom of the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
