/*
 * Shows a popup reminder of raised hands, built through the nested Builder. build() inflates the
 * layout, creates the window and connects the window's onChangeText to Builder.setHandsUpCount, so
 * setRemindText and dismiss on the window update the builder's name list and text. build() must
 * run before getPopupWindow returns a window and before setHandsUpCount can set text. The builder
 * keeps names newest first and uses lastCount to decide whether to add or remove.
 */
package com.baijiayun.groupclassui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.liveuibase.utils.ShadowUtil;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public class HandsUpRemindPopupWindow extends PopupWindow {

    /**
     * Set only by Builder.build; dismiss and setRemindText both call it.
     */
    private Builder.IOnChangeText onChangeText;

    private void setOnChangeText(Builder.IOnChangeText onChangeText) {
        this.onChangeText = onChangeText;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reporting count 0 clears the builder's name list and resets lastCount to 0.
        onChangeText.changeRemindText(0, "");
    }

    /**
     * A negative count dismisses, which itself reports 0; zero or more is forwarded as given.
     */
    public void setRemindText(int count, String onlyRaiseHandsName) {
        if (count >= 0) {
            onChangeText.changeRemindText(count, onlyRaiseHandsName);
        } else {
            dismiss();
        }
    }


    /**
     * Private, so windows come only from Builder.build.
     */
    private HandsUpRemindPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        setAnimationStyle(R.style.PushInOutFromLeftBottom);
    }

    public static class Builder {
        private Context context;
        private TextView remindText;
        private HandsUpRemindPopupWindow popupWindow;
        /**
         * Names of raisers, newest at index 0.
         */
        private List<String> handsUpNames;
        private int lastCount;

        public Builder(Context context) {
            this.context = context;
            handsUpNames = new ArrayList<>();
        }

        public Builder build() {
            View view = LayoutInflater.from(context).inflate(R.layout.view_interactive_hands_up_remind, null);

            ShadowUtil.setViewBoundShadow(view.findViewById(R.id.bjysc_bottom_hands_up_shadow_container));
            view.findViewById(R.id.bjysc_bottom_hands_up_main_container).setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjysc_toolbar_bg_radius))
                    .build());

            remindText = view.findViewById(R.id.bjysc_bottom_hands_up_remind_text);

            // Focusable and outside-touchable with a transparent background.
            popupWindow = new HandsUpRemindPopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);

            popupWindow.setOnChangeText(this::setHandsUpCount);

            return this;
        }


        public HandsUpRemindPopupWindow getPopupWindow() {
            return popupWindow;
        }

        @SuppressLint("SetTextI18n")
        public Builder setHandsUpCount(int count, String remindName) {

            // Trace: count 1 with "A" from 0 gives [A]; count 2 with "B" gives [B, A]; count 1
            // with "B" gives [A], so A is shown. An unchanged count neither adds nor removes.
            if (count == 0) {
                handsUpNames.clear();
            }
            if (count < lastCount) {
                handsUpNames.remove(remindName);
            }
            if (count > lastCount) {
                handsUpNames.add(0, remindName);
            }
            lastCount = count;
            // Falls back to the given name when the list is empty.
            String encodeRemindName = handsUpNames.size() > 0 ? handsUpNames.get(0) : remindName;

            if (count == 1) {
                remindText.setText(CommonUtils.getEncodePhoneNumber(encodeRemindName) + context.getString(R.string.raising_hand));
            } else {
                remindText.setText(count + context.getString(R.string.students_raising_hand));
            }

            // highlight the leading name or count
            SpannableStringBuilder builder = new SpannableStringBuilder(remindText.getText());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFAE00"));
            // Highlight length: the name's length when the count is 1, two characters above 10
            // (for example "12"), otherwise one character (for example "5").
            int toIndex;
            if (count == 1) {
                toIndex = encodeRemindName.length();
            } else if (count > 10) {
                toIndex = 2;
            } else {
                toIndex = 1;
            }
            builder.setSpan(redSpan, 0, toIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            remindText.setText(builder);
            return this;
        }

        interface IOnChangeText {
            void changeRemindText(int count, String onlyRaiseHandsName);
        }
    }
}
