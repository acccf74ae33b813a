/*
 * Shows the string passed in the "url" argument as a QR code inside a centered dialog of fixed
 * size. The bitmap is built on an IO thread through an RxJava Observable and then set on the
 * ivQRcode image on the main thread. The subscription is kept in qrCodeDispose and disposed in
 * onDestroyView, so a result that arrives late is dropped. onStart gives the window a rounded,
 * theme-coloured background, and setWindowParams fixes its size and centers it.
 */
package com.baijiayun.groupclassui.dialog

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView

import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.base.BaseDialogFragment
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.zxing.ZxingUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class QRcodeDialog : BaseDialogFragment() {

    override fun getLayout(): Int = R.layout.bjy_group_qrcode_dialog

    /**
     * Set only when a url argument exists; stays null otherwise. Disposing it stops a late result
     * from calling getView()!! after the view is gone, when getView() would return null.
     */
    private var qrCodeDispose: Disposable? = null

    override fun initView(view: View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LPRxUtils.dispose(qrCodeDispose)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Taps outside the dialog do not dismiss it; the close icon wired in onViewCreated
            // does.
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(DrawableBuilder()
                    .rectangle()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(this@QRcodeDialog.context!!, R.attr.base_theme_window_bg_color))
                    .cornerRadius(DisplayUtils.dip2px(this@QRcodeDialog.context!!, 4f))
                    .build())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("url")
        if (url != null) {
            // The same dimension is used for width and height, so the code is square.
            val qrCodeSize = view.resources.getDimensionPixelSize(R.dimen.base_ascamera_qrcode_size)
            // QR generation runs off the main thread; only the finished bitmap crosses back to the
            // UI.
            qrCodeDispose = Observable.create<Bitmap> { emitter ->
                val bitmap = ZxingUtils.generateQRCodeBitmap(url, qrCodeSize, qrCodeSize)
                // A null bitmap emits nothing, so the image keeps whatever the layout shows. The
                // source never completes on its own, so disposal is what ends it.
                bitmap?.let {
                    emitter.onNext(it)
                }
            }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Bitmap> { bitmap -> getView()!!.findViewById<AppCompatImageView>(R.id.ivQRcode).setImageBitmap(bitmap) })
        }

        getView()!!.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener { dismiss() }

        // imageTintList needs API 21; on older devices the close icon keeps its untinted look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getView()!!.findViewById<AppCompatImageView>(R.id.ivClose).imageTintList = ColorStateList.valueOf(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_bottom_menu_text_color))
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        windowParams.width = resources.getDimensionPixelSize(R.dimen.base_zxing_qrcode_container_width)
        windowParams.height = resources.getDimensionPixelSize(R.dimen.base_zxing_qrcode_container_height)
        windowParams.gravity = Gravity.CENTER
    }
}
