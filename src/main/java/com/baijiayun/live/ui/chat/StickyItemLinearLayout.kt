/*
 * Builds one entry of a pinned chat-message panel, either a text message or an image link, and can
 * switch it between a collapsed preview and a detail view. The constructor inflates a layout into
 * contentView and wires its clicks to a StickyItemListener. Callers must chain initListener before
 * initValue, because text is formatted through the listener's onGetMixText. They must also call
 * initValue before updateLayoutForDetail, which reads the lateinit content fields. In collapsed
 * mode, the entry at index 0 registers itself as a one-shot global layout listener that trims its
 * text to two lines.
 */
package com.baijiayun.live.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiahulian.common.utils.StringUtils
import com.baijiayun.glide.Glide
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.live.ui.R
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil

import kotlin.math.abs

/**
 * The index decides the layout: index 0 stays visible when collapsed and restyles itself, while
 * every other index is shown only in detail mode.
 */
@SuppressLint("ViewConstructor")
class StickyItemLinearLayout(context: Context, val index: Int) : LinearLayout(context),
        ViewTreeObserver.OnGlobalLayoutListener {

    lateinit var contentView: View
    private var stickyItemListener: StickyItemListener? = null

    private lateinit var tvUserName: TextView
    private lateinit var tvCount: TextView
    private lateinit var tvContent: TextView
    private lateinit var ivImage: ImageView
    private lateinit var tvCancelSticky: TextView
    /**
     * Both fields are set only by initValue; imgUrl is set only for image messages, so reading it
     * otherwise throws.
     */
    private lateinit var imgUrl: String
    private lateinit var detailContent: String

    private var isImage = false
    private val detailPrefix = "　　"   // 用来显示列表时，文本整体缩进
    private val failedDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.live_half_transparent))
    /**
     * Set to false after the first detail-mode Glide request, so each image is requested once
     * unless a caller resets it.
     */
    var haveNotLoadImage = true

    private var count = 0

    /**
     * Collapsed text is cut to this many lines in onGlobalLayout.
     */
    private val maxLine = 2

    /**
     * Kept so that returning to detail mode can show the cancel button again.
     */
    private var canCancel = false

    init {
        val customerView = LayoutInflater.from(context).inflate(R.layout.bjy_chat_stick_item_layout, null)
        contentView = customerView
        tvUserName = customerView.findViewById(R.id.fragment_chat_sticky_user)
        tvCount = customerView.findViewById(R.id.fragment_chat_sticky_count)
        tvContent = customerView.findViewById(R.id.fragment_chat_sticky_content)
        ivImage = customerView.findViewById(R.id.fragment_chat_sticky_image)
        tvContent.setOnClickListener {
            stickyItemListener?.onContentClick()
        }
        ivImage.setOnClickListener {
            stickyItemListener?.onContentClick()
        }
        tvCancelSticky = customerView.findViewById(R.id.fragment_chat_cancel_sticky)
        tvCancelSticky.setOnClickListener {
            stickyItemListener?.onCancelSticky()
        }
        initCancelStickyColor()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCancelStickyColor() {
        val normalColor = ThemeDataUtil.getColorFromThemeConfigByAttrId(
            context, R.attr.base_theme_window_assistant_text_color
        )
        val onLongLickColor = ContextCompat.getColor(context, R.color.live_pad_red)
        var hasLongClick = false
        var originX = 0f
        var originY = 0f
        tvCancelSticky.setOnLongClickListener {
            hasLongClick = true
            tvCancelSticky.setTextColor(onLongLickColor)
            false
        }
        tvCancelSticky.setOnTouchListener { _, event ->
            if (event == null) return@setOnTouchListener false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    hasLongClick = false
                    originX = event.x
                    originY = event.y
                    return@setOnTouchListener false
                }
                else -> if (abs(event.x - originX) > 50 || abs(event.y - originY) > 50
                        || event.action == MotionEvent.ACTION_UP) {
                    tvCancelSticky.setTextColor(normalColor)
                }
            }
            // Once a long press has fired, the rest of the gesture is consumed, so releasing does
            // not also fire the click that cancels the sticky.
            hasLongClick
        }
    }

    private fun updateContentLinkEnable(enable: Boolean) {
        // Image entries show only a fixed hint string, so no links are added.
        if (isImage) return
        if (enable) {
            Linkify.addLinks(tvContent, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        } else {
            tvContent.setAutoLinkMask(0)
        }
    }

    fun initListener(stickyItemListener: StickyItemListener): StickyItemLinearLayout {
        this.stickyItemListener = stickyItemListener
        return this
    }

    fun initValue(userName: String, content: String, isImg: Boolean): StickyItemLinearLayout {
        tvUserName.text = userName
        if (!isImg) {
            // If no listener is set yet, this assigns null text.
            tvContent.text = stickyItemListener?.onGetMixText(content, tvContent)
            tvContent.visibility = View.VISIBLE
            detailContent = content
        } else {
            // Image messages show a hint string and keep the URL for loading later in detail mode.
            detailContent = context.getString(R.string.live_chat_sticky_click_watch_pic)
            tvContent.text = detailContent
            imgUrl = content
        }
        isImage = isImg

        updateContentLinkEnable(true)

        return this
    }

    override fun onDetachedFromWindow() {
        tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    override fun onGlobalLayout() {
        stickyItemListener?.let {
            tvContent.text = if (tvContent.lineCount > maxLine) {
                val charSequence = tvContent.text
                val endIndex = tvContent.layout.getLineEnd(maxLine - 1)
                val lastChar = charSequence[endIndex - 1]
                // 考虑到省略号前所在行是\n的情况
                it.onGetMixText(charSequence.subSequence(0, endIndex - if (lastChar != '\n') 3 else 1)
                        .toString() + "...", tvContent)
            } else {
                it.onGetMixText(tvContent.text, tvContent)
            }
        }

        // The listener is removed after one pass, so the relayout caused by the rewritten text
        // does not truncate it again.
        tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    fun setCancelStickyVisibility(canCancel: Boolean): StickyItemLinearLayout {
        this.canCancel = canCancel
        tvCancelSticky.visibility = if (canCancel) VISIBLE else GONE
        return this
    }

    fun setStickyCount(count: Int) {
        this.count = count
        tvCount.visibility = if (count > 1) VISIBLE else GONE
        tvCount.text = StringUtils.toString(count)
    }

    fun updateLayoutForDetail(isDetail: Boolean) {
        // Rows other than index 0 are hidden while collapsed.
        contentView.visibility = if (isDetail || index == 0) VISIBLE else GONE

        if (isImage) {
            tvContent.visibility = if (isDetail) GONE else VISIBLE
            ivImage.visibility = if (isDetail) VISIBLE else GONE
            if (isDetail && haveNotLoadImage) {
                // Posting to the view's queue delays the load until ivImage has just been made
                // visible.
                ivImage.post {
                    val requestOption = RequestOptions().placeholder(failedDrawable).error(failedDrawable)
                    Glide.with(context)
                            .asBitmap()
                            .load(imgUrl)
                            .apply(requestOption)
                            .into(ivImage)
                }
                haveNotLoadImage = false
            }
        }
        // 底层回复ui不变：备份ui
        if (index != 0) return
        tvUserName.visibility = if (isDetail) VISIBLE else GONE
        tvCancelSticky.visibility = if (isDetail && canCancel) VISIBLE else GONE
        // Detail mode shows the full text. Collapsed mode shows it with the indent prefix, and
        // onGlobalLayout then shortens it.
        tvContent.text = stickyItemListener?.onGetMixText(
                if (isDetail) detailContent else detailPrefix + detailContent,
                tvContent
        )
        tvContent.background = if (isDetail) ContextCompat.getDrawable(context, R.drawable.item_pad_chat_text_gray_bg) else null
        val padding = DisplayUtils.dip2px(context, if (isDetail) 8f else 2f)
        tvContent.setPadding(padding, padding, padding, padding)

        if (!isDetail) {
            // The listener is registered again each time the entry collapses, because
            // onGlobalLayout removes it after one run.
            tvContent.viewTreeObserver.addOnGlobalLayoutListener(this)
            // Restores the count badge that detail mode hides.
            setStickyCount(count)
        } else {
            tvCount.visibility = GONE
        }

        // Links are clickable only in detail mode.
        updateContentLinkEnable(isDetail)
    }

    interface StickyItemListener {
        /**
         * Each text assignment in this class goes through this formatter, so its result is what
         * the user sees.
         */
        fun onGetMixText(src: CharSequence, textView: TextView): SpannableStringBuilder

        fun onContentClick()

        fun onCancelSticky()
    }
}
