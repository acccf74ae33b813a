/*
 * Drives a room-loading screen: it inflates a loading layout, starts or reconnects a LiveRoom
 * through the SDK with one shared launch listener, and animates a progress bar as launch steps
 * arrive. Completion is reported only after the launch succeeds and, unless reconnecting, after
 * the final progress animation has ended. Whichever of the two events arrives second calls
 * loadComplete. Each entry point first resets the success flag, cancels the running animation and
 * stores the caller's listener, then calls into the SDK. At launch step 2 the room's partner
 * config styles the background, logo and progress colors.
 */
package com.baijiayun.liveuibase.loading

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.baijiayun.glide.Glide
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.LPLaunchListener
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.getParentViewGroup

/**
 * checkUnique is applied to LiveSDK.checkTeacherUnique only by the Bundle-based enterRoom.
 */
class LoadingWindow(private val activity: Activity, private val checkUnique: Boolean) {
    /**
     * Inflated without a parent; the init block touches it, so inflation happens during
     * construction.
     */
    val view: View by lazy { LayoutInflater.from(activity).inflate(R.layout.uibase_fragment_loading, null) }
    /**
     * Set true when the animation to 100% ends, and cleared on error.
     */
    private var isLaunchStepSuccess: Boolean = false
    /**
     * Set by onLaunchSuccess; cleared by every entry point and on error.
     */
    private var isLaunchSuccess: Boolean = false
    /**
     * 是否是断线重连
     */
    private var isReconnect: Boolean = false
    private var progressBar: ProgressBarWithNumber? = null
    private var ivBg: ImageView? = null
    private var ivCustomIcon: ImageView? = null
    /**
     * Replaced on every launch step; only the animation heading to 100% carries animatorListener.
     */
    private var animator: ObjectAnimator? = null
    private var onLoadingCompleteListener: OnLoadingCompleteListener? = null

    private var liveRoom: LiveRoom? = null

    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationCancel(animation: Animator?) {
            isLaunchStepSuccess = false
        }

        override fun onAnimationStart(animation: Animator?) {

        }

        // Runs only for the final animation. If the launch already succeeded, this is the second
        // event and completion is reported here.
        override fun onAnimationEnd(animation: Animator?) {
            isLaunchStepSuccess = true
            if (isLaunchSuccess&&liveRoom!=null)
                loadComplete(liveRoom!!)

        }
    }

    init {
        progressBar = view.findViewById(R.id.window_loading_progressbar)
        ivBg = view.findViewById(R.id.window_loading_bg_iv)
        ivCustomIcon = view.findViewById(R.id.window_loading_logo_iv)
    }


    private val launchListener: LPLaunchListener = object : LPLaunchListener {
        @SuppressLint("ObjectAnimatorBinding")
        override fun onLaunchSteps(step: Int, totalSteps: Int) {
            // Read before cancelAnimator resets the bar to 0, so the new animation still starts
            // from the value already shown.
            val progress = progressBar!!.progress
            // Integer percent, for example step 3 of 4 gives 300 / 4 = 75.
            val percent = step * 100 / totalSteps
            cancelAnimator()

            animator = ObjectAnimator.ofInt(progressBar, "progress", progress, percent)
            animator?.duration = 400
            animator?.interpolator = AccelerateDecelerateInterpolator()
            animator?.start()
            // The listener is attached only for the last step. Removing it first keeps it from
            // being registered twice.
            if (percent == 100) {
                animator?.removeListener(animatorListener)
                animator?.addListener(animatorListener)
            }
            onLoadingCompleteListener?.onLoadingSteps(step, totalSteps)
            // Styling waits until the room has a partner config.
            if (liveRoom != null) {
                if (liveRoom!!.getPartnerConfig() != null) {
                    stepChange(step, liveRoom!!)
                }
            }

        }

        // Completes now if the final animation has already ended, or on a reconnect, which does
        // not wait for the animation. Otherwise the flag lets onAnimationEnd complete later.
        override fun onLaunchSuccess(liveRoom: LiveRoom) {
            if (isLaunchStepSuccess || isReconnect) {
                loadComplete(liveRoom)
            }
            isLaunchSuccess = true
            isReconnect = false
        }

        // Clears every flag and detaches the animation listener, so a late animation end cannot
        // report completion after an error.
        override fun onLaunchError(lpError: LPError) {
            isLaunchStepSuccess = false
            isLaunchSuccess = false
            isReconnect = false
            if (animator != null) {
                animator?.removeListener(animatorListener)
            }
            onLoadingCompleteListener?.onLoadingError(lpError)
        }
    }

    /**
     * Nothing is reported unless the room is ready. Detaching the listener prevents the animation
     * path from reporting a second time.
     */
    private fun loadComplete(liveRoom: LiveRoom) {
        if (liveRoom.isReady) {
            if (animator != null) {
                animator?.removeListener(animatorListener)
            }
            onLoadingCompleteListener?.onLoadingComplete(liveRoom)
        }
    }

    /**
     * Resets the bar to 0 even when no animation is running.
     */
    fun cancelAnimator() {
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
            animator!!.removeListener(animatorListener)
        }
        if (progressBar != null)
            progressBar!!.progress = 0
    }


    /**
     * With no room given, enters by url; otherwise reconnects the given room. The result is
     * asserted non-null, so a null room from the SDK throws.
     */
    fun enterRoom(liveRoom: LiveRoom? = null, url: String?, onLoadingCompleteListener: OnLoadingCompleteListener): LiveRoom {
        isLaunchSuccess = false
        cancelAnimator()
        this.onLoadingCompleteListener = onLoadingCompleteListener
        if (liveRoom == null) {
            this.liveRoom = LiveSDK.enterRoom(activity, url, launchListener)
        } else {
            this.liveRoom = liveRoom
            liveRoom.reconnect(launchListener)
        }
        return this.liveRoom!!
    }

    fun getParentViewGroup(): ViewGroup? = view.getParentViewGroup()

    /**
     * Loading counts as showing while the view is attached to a parent.
     */
    fun isLoading(): Boolean = view.getParentViewGroup() != null

    /**
     * isReconnect makes onLaunchSuccess complete without waiting for the animation. A null room
     * starts nothing.
     */
    fun reconnect(liveRoom: LiveRoom?, onLoadingCompleteListener: OnLoadingCompleteListener) {
        isLaunchSuccess = false
        cancelAnimator()
        isReconnect = true
        this.onLoadingCompleteListener = onLoadingCompleteListener
        liveRoom?.reconnect(launchListener)
    }

    /**
     * Restores entry data from a Bundle. An empty "code" selects the room-id path, which needs a
     * "user" entry. A missing roomId reads as -1.
     */
    fun enterRoom(savedInstanceState: Bundle, onLoadingCompleteListener: OnLoadingCompleteListener): LiveRoom {
        isLaunchSuccess = false
        cancelAnimator()
        val code = savedInstanceState.getString("code")
        val name = savedInstanceState.getString("name")
        val avatar = savedInstanceState.getString("avatar")
        val roomId = savedInstanceState.getLong("roomId", -1)
        val sign = savedInstanceState.getString("sign")
        val enterUser = savedInstanceState.getSerializable("user") as IUserModel?
        LiveSDK.checkTeacherUnique = checkUnique
        this.onLoadingCompleteListener = onLoadingCompleteListener
        if (TextUtils.isEmpty(code)) {
            // Without a user, liveRoom keeps its previous value, and the assertion below throws if
            // that is null.
            if (enterUser != null)
                this.liveRoom = LiveSDK.enterRoom(activity, roomId, enterUser.getGroup(),
                        enterUser.getNumber(), enterUser.getName(),
                        enterUser.getType(), enterUser.getAvatar(),
                        sign, launchListener)
        } else {
            // The name stored in "user" takes precedence over the "name" entry.
            this.liveRoom = LiveSDK.enterRoom(activity, code, if (enterUser != null) enterUser.name else name, avatar, launchListener)
        }
        return this.liveRoom!!
    }

    /**
     * Enters by room code with the given name and optional avatar.
     */
    fun enterRoom(code: String, name: String, avatar: String?, onLoadingCompleteListener: OnLoadingCompleteListener): LiveRoom {
        isLaunchSuccess = false
        cancelAnimator()
        this.onLoadingCompleteListener = onLoadingCompleteListener
        this.liveRoom = LiveSDK.enterRoom(activity, code, name, avatar, launchListener)
        return this.liveRoom!!
    }

    /**
     * Enters by room id with a full user model and sign.
     */
    fun enterRoom(roomId: Long, enterUser: IUserModel, sign: String, onLoadingCompleteListener: OnLoadingCompleteListener): LiveRoom {
        isLaunchSuccess = false
        cancelAnimator()
        this.onLoadingCompleteListener = onLoadingCompleteListener
        this.liveRoom = LiveSDK.enterRoom(activity, roomId, enterUser, sign, launchListener)
        return this.liveRoom!!
    }

    /**
     * Only step 2 is handled; other steps leave the screen unchanged.
     */
    private fun stepChange(loadingStep: Int, liveRoom: LiveRoom) {
        when (loadingStep) {
            2 -> {
                val loadingCustomIconUrl = liveRoom.getPartnerConfig().smallCourseLogo.loadingCustomIconUrl
                // An empty background url falls back to a solid dark color.
                if (!TextUtils.isEmpty(liveRoom.getPartnerConfig().smallCourseLogo.loadingBgUrl)) {
                    ivBg?.let {
                        Glide.with(activity).load(liveRoom.getPartnerConfig().smallCourseLogo.loadingBgUrl).into(it)
                    }
                } else {
                    ivBg?.setBackgroundColor(ContextCompat.getColor(activity, R.color.base_dark_loading_window_bg))

                }
                // An empty logo url, or a failed load, shows the bundled default logo.
                if (!TextUtils.isEmpty(loadingCustomIconUrl)) {
                    ivCustomIcon?.let {
                        Glide.with(activity).load(loadingCustomIconUrl)
                                .apply(RequestOptions().error(R.drawable.base_ic_vector_logo_blue))
                                .into(it)
                    }
                } else {
                    ivCustomIcon?.setImageResource(R.drawable.base_ic_vector_logo_blue)

                }
                // Progress text and bar colors come from the partner config.
                progressBar!!.setDescColor(liveRoom.getPartnerConfig().progressTextColor)
                progressBar!!.setProgressBarColor(liveRoom.getPartnerConfig().progressBarColor)
            }
        }
    }


}
