/*
 * Sets up the single-screen pad room layout on top of the triple-room activity. It moves the
 * shared PPT container into this layout's slot and fills the top menu, main video, chat, PPT and
 * speaker slots in one immediate fragment transaction. After navigation it builds the chat view
 * model, with private chat disabled, and wires the chat button. Once observing succeeds, it drives
 * the unread badge, the chat panel and the eye-care layer from LiveData. afterObserveSuccess reads
 * the lateinit chatViewModel, so afterNavigateToMain must run first, or that access throws.
 */
package com.baijiayun.live.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.live.ui.chat.ChatPadFragment
import com.baijiayun.live.ui.chat.ChatViewModel
import com.baijiayun.live.ui.mainvideopanel.MainVideoFragment
import com.baijiayun.live.ui.pptpanel.PPTFragment
import com.baijiayun.live.ui.speakpanel.SingleSpeakFragment
import com.baijiayun.live.ui.topmenu.TopMenuFragment
import com.baijiayun.liveuibase.base.BaseLayer
import com.baijiayun.liveuibase.utils.DisplayUtils

class LiveRoomSingleActivity : LiveRoomTripleActivity() {
    public override fun getContentResId(): Int = R.layout.activity_live_room_pad_single

    public override fun initView() {
        // A fresh id lets the transaction below target the container in its new parent.
        pptContainer.id = View.generateViewId()
        // A view may have only one parent, and addView throws if the container is still attached
        // elsewhere.
        removeViewFromParent(pptContainer)
        toolboxLayer = findViewById<BaseLayer>(R.id.activity_live_toolbox)
        pptContainerViewGroup = findViewById<ViewGroup>(R.id.activity_live_room_pad_room_ppt_container)
        // The two -1 values are MATCH_PARENT for width and height.
        pptContainerViewGroup?.addView(pptContainer, -1, -1)
        // commitNow attaches the fragments before initView returns, and allowing state loss avoids
        // a throw if the state is already saved.
        supportFragmentManager.beginTransaction()
                .replace(R.id.activity_live_room_pad_room_top_container, TopMenuFragment.newInstance())
                .replace(R.id.activity_live_room_pad_room_main_video_container, MainVideoFragment.newInstance())
                .replace(R.id.activity_live_room_pad_room_interaction_container, ChatPadFragment.newInstance())

                .replace(pptContainer.id, PPTFragment.newInstance())
                .replace(R.id.activity_live_room_pad_room_speaker_video_container, SingleSpeakFragment.newInstance())
                .commitNowAllowingStateLoss()

        // Seeds the LiveData from the layout's initial visibility, so the observer in
        // afterObserveSuccess starts from the same state.
        routerViewModel.isShowEyeCare.value = findViewById<View>(R.id.activity_class_eye_care_layer).visibility == View.VISIBLE
    }


    public override fun afterNavigateToMain() {
        super.afterNavigateToMain()
        chatViewModel = ViewModelProvider(this, BaseViewModelFactory {
            ChatViewModel(routerViewModel)
        }).get(ChatViewModel::class.java)
        chatViewModel.setForbidPrivateChat(true)
        val chatContainer = findViewById<RelativeLayout>(R.id.activity_live_room_pad_room_chat_container)
        // A tap opens the chat panel and clears the unread count, which hides the badge.
        chatContainer?.setOnClickListener {
            routerViewModel.action2Chat.value = true
            chatViewModel.redPointNumber.value = 0
        }
    }

    public override fun afterObserveSuccess() {
        super.afterObserveSuccess()
        chatViewModel.redPointNumber.observe(this, Observer { integer ->
            integer?.let {
                // Only a positive count shows the badge; zero or a negative count hides it, and
                // null is ignored.
                findViewById<TextView>(R.id.tv_red_tip)?.visibility = if(it>0) View.VISIBLE else View.GONE
            }
        })
        routerViewModel.action2Chat.observe(this, Observer { isOpen ->
            isOpen?.let {
                if (it) {
                    findViewById<FrameLayout>(R.id.activity_live_room_pad_room_interaction_container).visibility = View.VISIBLE
                } else {
                    findViewById<FrameLayout>(R.id.activity_live_room_pad_room_interaction_container).visibility = View.GONE
                }
            }
        })
        routerViewModel.isShowEyeCare.observe(this, Observer { isShowEyeCare ->
            isShowEyeCare?.let {
                findViewById<View>(R.id.activity_class_eye_care_layer).visibility = if (it) View.VISIBLE else View.GONE
            }
        })

    }

    public override fun changeLayoutParams() {
        // Applies only to non-pad devices whose aspect ratio is not normal; an unchanged ratio
        // keeps the layout's own constraints.
        if (!DisplayUtils.isPad(this) && !isAspectRatioNormal(this)) {
            val background = findViewById<View>(R.id.activity_live_room_pad_background)
            val layoutParams = background.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                if (isAspectRatioLarge(this)) {
                    (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "W,16:9"
                }
            }
        }
    }

    private lateinit var chatViewModel: ChatViewModel
}
