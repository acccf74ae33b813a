/*
 * Builds a vertical popup of study room mode rows for the live room's study room view model and
 * reports which mode the user picks. Tutor and discuss rows appear only when the view model
 * enables them. A self-study row is always added last, so the rows run tutor, discuss, self-study
 * from top to bottom. The row for the current studyRoomMode is highlighted. Tapping a row calls
 * itemClickListener only when that mode differs from the current one, and the popup is dismissed
 * in either case. The whole view is built in init and handed to createView.
 */
package com.baijiayun.groupclassui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.global.IRouter
import com.baijiayun.liveuibase.utils.Utils
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow

class StudyModeWindow(context: Context, val router: IRouter) : BaseAutoArrangePopupWindow(context) {

    /**
     * Read when a row is tapped, not at construction, so it can be set after the window is
     * created. If it is null, a tap only dismisses the popup.
     */
    var itemClickListener: OnItemClickListener? = null

    init {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL

        setDirectionMode(1)

        // Rounded background with a 1px stroke, filled with the theme's brand container colour.
        container.background = DrawableBuilder()
                .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke_10))
                .strokeWidth(1)
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .build()
        Utils.setRoundCorner(container, context.resources.getDimension(R.dimen.base_common_bg_radius))

        // The tutor row is added only when tutor mode is enabled, so the popup can hold one to
        // three rows.
        if (router.liveRoom.studyRoomVM.enableTutorMode()) {    // 辅导
            val modeView = addViews(container, context.getString(R.string.bjysc_study_room_mode_tutor), R.drawable.bjysc_ic_mode_tutor)
            modeView.setOnClickListener {
                // Picking the mode already in effect does not call the listener, so callers are
                // never asked to switch to the current mode.
                if (router.liveRoom.studyRoomVM.studyRoomMode != LPConstants.StudyRoomMode.Tutor) {
                    itemClickListener?.onItemClick(LPConstants.StudyRoomMode.Tutor)
                }
                dismiss()
            }
            // Highlights the current mode by giving its icon and label the positive text colour
            // and its row the product colour. Below API 21 only the row background changes.
            if (router.liveRoom.studyRoomVM.studyRoomMode == LPConstants.StudyRoomMode.Tutor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color).let {
                        modeView.findViewById<AppCompatImageView>(R.id.ivMode).imageTintList = ColorStateList.valueOf(it)
                        modeView.findViewById<TextView>(R.id.tvMode).setTextColor(it)
                    }
                }
                modeView.setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
            }
        }

        // The discuss row follows the same rule: shown only when enabled, with a listener call
        // only on a real change and a highlight when it is the current mode.
        if (router.liveRoom.studyRoomVM.enableDiscussMode()) {  // 讨论
            val modeView = addViews(container, context.getString(R.string.bjysc_study_room_mode_discuss), R.drawable.bjysc_ic_mode_discuss)
            modeView.setOnClickListener {
                if (router.liveRoom.studyRoomVM.studyRoomMode != LPConstants.StudyRoomMode.Discuss) {
                    itemClickListener?.onItemClick(LPConstants.StudyRoomMode.Discuss)
                }
                dismiss()
            }
            if (router.liveRoom.studyRoomVM.studyRoomMode == LPConstants.StudyRoomMode.Discuss) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color).let {
                        modeView.findViewById<AppCompatImageView>(R.id.ivMode).imageTintList = ColorStateList.valueOf(it)
                        modeView.findViewById<TextView>(R.id.tvMode).setTextColor(it)
                    }
                }
                modeView.setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
            }
        }

        // The self-study row has no enable check, so the popup always offers at least this row.
        val modeView = addViews(container, context.getString(R.string.bjysc_study_room_mode_study), R.drawable.bjysc_ic_mode_study)   // 自习
        modeView.setOnClickListener {
            if (router.liveRoom.studyRoomVM.studyRoomMode != LPConstants.StudyRoomMode.SelfStudy) {
                itemClickListener?.onItemClick(LPConstants.StudyRoomMode.SelfStudy)
            }
            dismiss()
        }
        if (router.liveRoom.studyRoomVM.studyRoomMode == LPConstants.StudyRoomMode.SelfStudy) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color).let {
                    modeView.findViewById<AppCompatImageView>(R.id.ivMode).imageTintList = ColorStateList.valueOf(it)
                    modeView.findViewById<TextView>(R.id.tvMode).setTextColor(it)
                }
            }
            modeView.setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
        }

        createView(container, false)
    }

    override fun initViewDataHashMap() {

    }

    override fun show(view: View?) {
        showWithViewOfDirection(view, 1)
    }

    /**
     * Inflates one row, sets its icon and label, and appends it to the container. isAddDiv
     * defaults to true and no caller overrides it, so every row, the last included, is followed by
     * a divider. With all three modes enabled, the container holds six children. The inflated row
     * is returned so the caller can attach its click handling and highlight.
     */
    private fun addViews(container: LinearLayout, text: String, @DrawableRes resId: Int, isAddDiv: Boolean = true): View {
        val itemView = View.inflate(context, R.layout.bjysc_window_study_mode, null)
        itemView.findViewById<AppCompatImageView>(R.id.ivMode).setImageResource(resId)
        itemView.findViewById<TextView>(R.id.tvMode).text = text
        container.addView(itemView)
        if (isAddDiv) {
            val divider = TextView(context)
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.base_divider_line))
            // The divider spans the full width and is 1dp tall after conversion to pixels.
            container.addView(divider, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 1f)))
        }
        return itemView
    }

    /**
     * Receives the chosen mode, which always differs from studyRoomMode at the moment of the tap.
     */
    interface OnItemClickListener {
        fun onItemClick(studyRoomMode: LPConstants.StudyRoomMode)
    }
}
