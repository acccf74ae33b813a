/*
 * Shows a single study-room note, with its title and content, in a fixed-size centred dialog whose
 * only way out is the confirm button. The caller assigns studyRoomNote before the view is created,
 * and onViewCreated copies its fields into the layout and styles the button. onStart gives the
 * window a themed rounded background, and setWindowParams sets its size and position.
 */
package com.baijiayun.groupclassui.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.base.BaseDialogFragment
import com.baijiayun.livecore.models.LPStudyRoomNote
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

class StudyNoteDialog : BaseDialogFragment() {

    /**
     * This is read only once, in onViewCreated, so setting it after the view exists does not
     * change the shown text. A null value leaves the layout's own title and content in place.
     */
    var studyRoomNote: LPStudyRoomNote? = null

    override fun getLayout() = R.layout.bjysc_dialog_study_note

    override fun initView(view: View?) {
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the window are ignored, so the confirm button is the intended way to
        // close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            // The window background is set in onStart, when the dialog window exists. The
            // context!! calls throw if the fragment is no longer attached.
            it.setBackgroundDrawable(
                    DrawableBuilder().rectangle()
                            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context!!, R.attr.base_theme_window_bg_color))
                            .cornerRadius(context!!.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))
                            .build())

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvConfirm).background = DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context,R.attr.base_theme_live_product_color))
                .cornerRadius(view.context.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build()
        // TextView.letterSpacing exists only from API 21, so on older devices the default spacing
        // is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<TextView>(R.id.tvContent).letterSpacing = 0.05f
        }
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // dismissAllowingStateLoss does not throw when the host's state has already been
            // saved, which a plain dismiss would do.
            dismissAllowingStateLoss()
        }
        studyRoomNote?.let {
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.title
            requireView().findViewById<TextView>(R.id.tvContent).text = it.content
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // The size is fixed in dp and does not depend on the screen, so a 500 x 340 dp box is the
        // same physical size on any density.
        windowParams.width = DisplayUtils.dip2px(context, 500f)
        windowParams.height = DisplayUtils.dip2px(context, 340f)
        windowParams.gravity = Gravity.CENTER
    }
}
