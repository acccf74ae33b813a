/*
 * Builds a message dialog with an optional icon and up to two buttons, set up through chained
 * setters. onCreate reads the stored text, icon id, mode and listeners once to build the layout,
 * so the setters take effect only if called before the dialog is first created. The sign of
 * ChoiceMode.mode decides whether a negative button may show, and its absolute value picks a blue
 * (1) or red (2) positive button. Each button calls its listener, if any, and then dismisses.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

public class CommonDialog extends BaseDialog {

    /**
     * A negative mode allows the negative button; an absolute value of 1 means blue positive and 2
     * means red. None (0) and Single_Negative (-3) pick no positive button.
     */
    public enum ChoiceMode {
        None(0), Single_Negative(-3), Single_Blue(+1), Single_Red(+2), Double_Blue(-1), Double_Red(-2);

        int mode;

        ChoiceMode(int mode) {
            this.mode = mode;
        }
    }

    public enum NegativeType {Gray, Red}

    private Context context;
    private int iconDrawableId;

    private String mainDisplayText;
    private String negativeText;
    private String positiveText;
    private ChoiceMode choiceMode = ChoiceMode.None;
    /**
     * Gray takes the theme's negative text colour; Red takes the warning colour.
     */
    private NegativeType negativeType = NegativeType.Gray;

    private OnClickListener onNegativeClickListener;
    private OnClickListener onPositiveClickListener;

    public CommonDialog(@NonNull Context context, ChoiceMode choiceMode) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.choiceMode = choiceMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate with a root attaches the layout and returns that root, so parentLayout is the
        // LinearLayout itself.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        View parentLayout = inflater.inflate(R.layout.bjysc_base_dialog_layout, linearLayout);

        ImageView linearLayoutIcon = parentLayout.findViewById(R.id.bjysc_base_dialog_icon);
        TextView tvMainDisplay = parentLayout.findViewById(R.id.bjysc_base_dialog_main_display);
        TextView tvNegative = parentLayout.findViewById(R.id.bjysc_base_dialog_negative);
        TextView tvPositiveBlue = parentLayout.findViewById(R.id.bjysc_base_dialog_positive_blue);
        TextView tvPositiveRed = parentLayout.findViewById(R.id.bjysc_base_dialog_positive_red);

        // Background uses the themed window colour, rounded corners and a 1dp stroke.
        Drawable drawable = new DrawableBuilder().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeWidth(DisplayUtils.dip2px(context,1))
                .strokeColor(ContextCompat.getColor(context,R.color.bjysc_bg_stroke_10))
                .build();
        parentLayout.findViewById(R.id.bjysc_common_dialog_root_container).setBackground(drawable);
        Drawable iconDrawable = null;
        // An id that cannot be resolved throws; it is logged, and the null drawable then hides the
        // icon.
        try {
            iconDrawable = ContextCompat.getDrawable(context, iconDrawableId);
        } catch (Exception e) {
            LPLogger.e("CommonDialog", "iconDrawableId:(" + iconDrawableId + ") not found!!");
        }

        if (iconDrawable != null) {
            linearLayoutIcon.setImageDrawable(iconDrawable);
        } else {
            linearLayoutIcon.setVisibility(View.GONE);
        }

        tvMainDisplay.setText(mainDisplayText);

        // Both conditions are needed: a non-empty label and a negative mode. For example,
        // Double_Red with text shows it, while Single_Blue (+1) hides it.
        if (!TextUtils.isEmpty(negativeText) && choiceMode.mode < 0) {
            tvNegative.setText(negativeText);
            // The colour follows negativeType: Gray uses the theme attribute and anything else
            // uses the warning colour.
            tvNegative.setTextColor(negativeType == NegativeType.Gray ? CommonUtils.getColorByAttributeId(context, R.attr.base_theme_dialog_negative_text_color) : getContext().getResources().getColor(R.color.bjysc_warning_color));
            tvNegative.setOnClickListener((v) -> {
                if (onNegativeClickListener != null) {
                    onNegativeClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                // Dismisses even when no listener was set.
                dismiss();
            });
        } else {
            tvNegative.setVisibility(View.GONE);
        }


        // For example, Double_Red (-2) with text hides the blue button and shows the red one. With
        // text and mode 0 or -3, neither branch runs, so both buttons keep the layout's own
        // visibility and get no text or listener.
        TextView activeTvPositive = null;
        if (TextUtils.isEmpty(positiveText)) {
            tvPositiveBlue.setVisibility(View.GONE);
            tvPositiveRed.setVisibility(View.GONE);
        } else {
            if (Math.abs(choiceMode.mode) == 1) {
                tvPositiveRed.setVisibility(View.GONE);
                activeTvPositive = tvPositiveBlue;
            } else if (Math.abs(choiceMode.mode) == 2) {
                tvPositiveBlue.setVisibility(View.GONE);
                activeTvPositive = tvPositiveRed;
            }

            if (activeTvPositive != null) {
                activeTvPositive.setVisibility(View.VISIBLE);
                activeTvPositive.setText(positiveText);
                activeTvPositive.setOnClickListener((v) -> {
                    if (onPositiveClickListener != null) {
                        onPositiveClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                    }
                    dismiss();
                });
            }

        }

        setContentView(parentLayout);
    }

    /**
     * Maps to setCancelable, which governs back-press cancelling.
     */
    public CommonDialog setCancelOnPressBack(boolean cancelOnPressBack) {
        super.setCancelable(cancelOnPressBack);
        return this;
    }

    public CommonDialog setDisplayMode(ChoiceMode displayMode) {
        this.choiceMode = displayMode;
        return this;
    }

    public CommonDialog setIconDrawableId(int iconDrawableId) {
        this.iconDrawableId = iconDrawableId;
        return this;
    }

    public CommonDialog setMainDisplayText(String displayText) {
        this.mainDisplayText = displayText;
        return this;
    }

    /**
     * The label shows only when it is non-empty and the mode is negative.
     */
    public CommonDialog setNegative(String destructiveButtonText, OnClickListener onNegativeClickListener) {
        this.negativeText = destructiveButtonText;
        this.onNegativeClickListener = onNegativeClickListener;
        return this;
    }

    public CommonDialog setNegativeType(NegativeType negativeType) {
        this.negativeType = negativeType;
        return this;
    }

    /**
     * The button shows only when the label is non-empty and the mode's absolute value is 1 or 2.
     */
    public CommonDialog setPositive(String mainButtonText, OnClickListener onPositiveClickListener) {
        this.positiveText = mainButtonText;
        this.onPositiveClickListener = onPositiveClickListener;
        return this;
    }
}
