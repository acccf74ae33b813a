/*
 * Builds a confirmation dialog whose text, colors, button backgrounds and visibility come from
 * public properties the caller sets. The properties are read only once, in onViewCreated, so they
 * must be assigned before the view is created; later changes never reach the shown views. Each
 * button calls its own listener and then dismisses the dialog, and the positive one also passes
 * the checkbox state. onStart replaces the window background and blocks dismissal by outside
 * touch, and setWindowParams gives the window a fixed size and centers it.
 */
package com.baijiayun.groupclassui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.base.BaseDialogFragment
import com.baijiayun.liveuibase.widgets.common.StateTextView
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

class NoteDialog : BaseDialogFragment() {


    /**
     * Called from the negative button with only the dialog, so checked arrives as null.
     */
    var onNegativeClickListener: OnClickListener? = null

    var onPositiveClickListener: OnClickListener? = null

    /**
     * 0 means keep the layout's color, and the other three color fields work the same way. A fully
     * transparent color, whose value is 0, therefore cannot be applied through these fields.
     */
    @ColorInt
    var mainTextColor = 0

    @ColorInt
    var assistantTextColor = 0

    @ColorInt
    var positiveTextColor = 0

    @ColorInt
    var negativeTextColor = 0

    var positiveBackgroundDrawable: Drawable? = null

    var negativeBackgroundDrawable: Drawable? = null

    /**
     * An empty string keeps the text from the layout, and the other three text fields work the
     * same way.
     */
    var mainText = String()

    var assistantText = String()

    var negativeText = String()

    var positiveText = String()

    /**
     * Only removes the checkbox's box graphic; its text stays visible.
     */
    var hideCheckBox = false

    /**
     * Hides the whole checkbox, box and text together, which also hides assistantText.
     */
    var hideAssistantText = false

    var hideNegativeButton = false

    override fun getLayout(): Int {
        return R.layout.bjysc_dialog_note
    }


    override fun initView(view: View?) {
    }

    override fun onStart() {
        super.onStart()
        // Taps outside the window do not close the dialog, so it is closed by the buttons or by
        // other dismiss paths.
        dialog?.setCanceledOnTouchOutside(false)
        // The window background is filled with the theme's window color, has rounded corners and a
        // 1dp stroke.
        val bgDrawable = DrawableBuilder()
            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
            .cornerRadius(context!!.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))
            .strokeWidth(DisplayUtils.dip2px(context!!, 1f))
            .strokeColor(ContextCompat.getColor(context!!, R.color.bjysc_bg_stroke_10))
            .build()
        dialog?.window?.setBackgroundDrawable(bgDrawable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<StateTextView>(R.id.tvNegative).setOnClickListener {
            // The listener runs before dismissal, so it still gets the dialog while it is
            // attached.
            onNegativeClickListener?.onClick(this@NoteDialog)
            // Using dismissAllowingStateLoss lets a button close the dialog even after the host
            // has saved its instance state.
            dismissAllowingStateLoss()
        }

        requireView().findViewById<StateTextView>(R.id.tvPositive).setOnClickListener {
            // The checkbox state is read even when hideCheckBox or hideAssistantText has hidden
            // the checkbox.
            onPositiveClickListener?.onClick(this@NoteDialog, requireView().findViewById<CheckBox>(R.id.checkbox).isChecked)
            dismissAllowingStateLoss()
        }

        if (!TextUtils.isEmpty(negativeText))
            requireView().findViewById<StateTextView>(R.id.tvNegative).text = negativeText

        if (!TextUtils.isEmpty(positiveText))
            requireView().findViewById<StateTextView>(R.id.tvPositive).text = positiveText

        if (negativeTextColor != 0) {
            requireView().findViewById<StateTextView>(R.id.tvNegative).setTextColor(negativeTextColor)
        }

        if (positiveTextColor != 0) {
            requireView().findViewById<StateTextView>(R.id.tvPositive).setTextColor(positiveTextColor)
        }

        if (hideCheckBox) {
            requireView().findViewById<CheckBox>(R.id.checkbox).setButtonDrawable(null)
        }

        if (hideAssistantText) {
            requireView().findViewById<CheckBox>(R.id.checkbox).visibility = View.GONE
        }

        if (hideNegativeButton) {
            requireView().findViewById<StateTextView>(R.id.tvNegative).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(mainText)) {
            requireView().findViewById<TextView>(R.id.tvMainText).text = mainText
        }

        if (!TextUtils.isEmpty(assistantText)) {
            requireView().findViewById<CheckBox>(R.id.checkbox).text = assistantText
        }


        if (mainTextColor != 0) {
            requireView().findViewById<TextView>(R.id.tvMainText).setTextColor(mainTextColor)
        }

        if (assistantTextColor != 0) {
            requireView().findViewById<CheckBox>(R.id.checkbox).setTextColor(assistantTextColor)
        }

        if (positiveBackgroundDrawable != null) {
            requireView().findViewById<StateTextView>(R.id.tvPositive).background = positiveBackgroundDrawable
        }

        if (negativeBackgroundDrawable != null) {
            requireView().findViewById<StateTextView>(R.id.tvNegative).background = negativeBackgroundDrawable
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // The size comes from shared dimension resources, not from the content, so any text must
        // fit inside this fixed box.
        windowParams.width = context!!.resources.getDimensionPixelSize(R.dimen.base_common_dialog_container_width)
        windowParams.height = context!!.resources.getDimensionPixelSize(R.dimen.base_common_dialog_container_height)
        windowParams.gravity = Gravity.CENTER
    }

    interface OnClickListener {
        /**
         * checked defaults to null, and in this class only the positive button passes a value for
         * it.
         */
        fun onClick(dialog: NoteDialog, checked: Boolean? = null)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
