/*
 * Holds two companion helpers. One formats a millisecond timestamp as a 24-hour hour:minute string
 * through a single shared, lazily built formatter. The other is a data-binding adapter for the
 * imageUrl attribute that loads a URL into an ImageView, cropped to a circle.
 */
package com.baijiayun.live.ui

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.baijiayun.glide.Glide
import com.baijiayun.glide.load.resource.bitmap.CircleCrop
import com.baijiayun.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Locale

class DatabindingUtils {
    @SuppressLint("ConstantLocale")
    companion object {

        /**
         * The default locale is read once, on first use, so later locale changes do not reach this
         * formatter.
         */
        private val simpleDataFormat: SimpleDateFormat by lazy {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        }

        fun formatTime(time: Long): String {
            return simpleDataFormat.format(time)
        }

        @BindingAdapter(value = ["imageUrl"])
        @JvmStatic
        fun loadImg(imageView: ImageView, url: String?) {
            val options = RequestOptions.bitmapTransform(CircleCrop())
                    .error(R.drawable.base_ic_baijiayun_logo)
            // A null URL starts no request, so the view keeps whatever it already shows.
            url?.let {
                Glide.with(imageView.context)
                        .load(it)
                        .apply(options)
                        .into(imageView)
            }
        }
    }
}
