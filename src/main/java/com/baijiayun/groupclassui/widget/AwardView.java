/*
 * Plays a reward popup: a looping star frame animation, a rotating shine and a scale-in, then,
 * after 3 s, a scale-out that can also fly toward a given screen point before the view hides
 * itself. startAnim either builds all of this through initAnim or, while a popup is still showing,
 * rewinds the running animators and reschedules the scale-out; each call also plays a sound
 * through a new single-stream SoundPool. frameAnimation, rotationAnimator and scaleInAnimatorSet
 * are created together in initAnim and cleared together by the scale-out end handler and by
 * cancelAnim, which runs on a click or on detach. The endAnimByMyself flag lets startAnim cancel a
 * running scale-out without its end handler tearing the popup down.
 */
package com.baijiayun.groupclassui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.util.FrameAnimation;
import com.baijiayun.livecore.context.LPConstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AwardView extends FrameLayout {

    /**
     * setAwardMedal switches on these; TYPE_AWARD_CUSTOM matches no case, so it keeps the default
     * user medal.
     */
    public static final int TYPE_AWARD_USER = 1;
    public static final int TYPE_AWARD_GROUP = 2;
    public static final int TYPE_AWARD_ALL = 3;
    public static final int TYPE_AWARD_CUSTOM = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AwardType {
    }

    /**
     * 星星
     */
    private ImageView starIv;
    /**
     * 金光
     */
    private ImageView goldenShineIv;
    /**
     * 奖牌
     */
    private ImageView medalIv;
    /**
     * 奖品文案
     */
    private TextView awardTextTv;

    /**
     * Rebuilt on every run of animRunnable, because its targets depend on endPointLocation at that
     * moment.
     */
    private AnimatorSet scaleOutAnimatorSet;

    FrameAnimation frameAnimation;
    AnimatorSet scaleInAnimatorSet;
    ObjectAnimator rotationAnimator;

    private SoundPool soundPool;
    private float volumeCurrent = 1.0f;
    private int soundId;

    /**
     * Screen coordinates for the scale-out to fly toward; when null, the popup shrinks in place.
     */
    private int[] endPointLocation;
    /**
     * Filled once, from the first run, while its x is still 0.
     */
    int[] startPointLocation = new int[2];

    public AwardView(@NonNull Context context) {
        this(context, null);
    }

    public AwardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AwardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bjy_group_layout_award, this);
        starIv = findViewById(R.id.award_start_iv);
        goldenShineIv = findViewById(R.id.golden_light_iv);
        medalIv = findViewById(R.id.award_medal_iv);
        awardTextTv = findViewById(R.id.award_medal_text);
        // ViewGroups skip their own drawing by default; this turns drawing back on for the frame.
        setWillNotDraw(false);

        // Tapping the popup dismisses it at once through cancelAnim.
        setOnClickListener(v -> cancelAnim());
    }

    /**
     * Shared by every run; startAnim and the scale-out end handler rewind them with
     * setCurrentPlayTime(0) so the next scale-in starts from zero size.
     */
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(AwardView.this, "scaleX", 0, 1);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(AwardView.this, "scaleY", 0, 1);

    public void initAnim() {
        frameAnimation = new FrameAnimation(starIv, getRes(), 33, true);
        frameAnimation.start();

        rotationAnimator = ObjectAnimator.ofFloat(goldenShineIv, "rotation", 0, 360);
        rotationAnimator.setDuration(10000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Reverse repeat swings the shine 0→360 and back rather than spinning one way.
        rotationAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        rotationAnimator.start();

        scaleInAnimatorSet = new AnimatorSet();
        scaleInAnimatorSet.setDuration(500);
        scaleInAnimatorSet.setInterpolator(new DecelerateInterpolator());
        scaleInAnimatorSet.playTogether(scaleX, scaleY);
        scaleInAnimatorSet.start();

        // The popup stays fully shown for 3000 ms before animRunnable starts the scale-out.
        postDelayed(animRunnable, 3000);
    }

    private Runnable animRunnable = () -> {
        if (startPointLocation[0] == 0)
            getLocationOnScreen(startPointLocation);

        scaleOutAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(AwardView.this, "scaleX", 1, 0);
        ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(AwardView.this, "scaleY", 1, 0);
        scaleOutAnimatorSet.setInterpolator(new DecelerateInterpolator());
        if (endPointLocation == null) {
            // No duration is set on this branch, so each animator uses the ObjectAnimator default
            // of 300 ms.
            scaleOutAnimatorSet.play(scaleXOut).with(scaleYOut);
        } else {
            // Moves the view so its centre ends on the point: starting at x 100 with width 200 and
            // the end point at 500 gives 500 − 100 − 100 = 300.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(AwardView.this, "translationX", 0, endPointLocation[0] - startPointLocation[0] - getMeasuredWidth() / 2);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(AwardView.this, "translationY", 0, endPointLocation[1] - startPointLocation[1] - getMeasuredHeight() / 2);
            scaleOutAnimatorSet.setDuration(500);
            scaleOutAnimatorSet.play(scaleXOut).with(scaleYOut).with(translationX).with(translationY);
        }

        scaleOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set by startAnim just before it cancels this set, so a restarted popup is not
                // hidden.
                if (endAnimByMyself) {
                    // 由 startAnim 主动取消，动画已重新开始，保留当前状态
                    endAnimByMyself = false;
                    return;
                }

                // Teardown nulls the three animators together, so the next startAnim goes through
                // initAnim.
                setVisibility(GONE);
                if (rotationAnimator != null) {
                    rotationAnimator.cancel();
                    rotationAnimator = null;
                }
                if (scaleInAnimatorSet != null) {
                    scaleInAnimatorSet.cancel();
                    scaleInAnimatorSet = null;
                }
                scaleX.setCurrentPlayTime(0);
                scaleY.setCurrentPlayTime(0);
                if(frameAnimation!=null) {
                    frameAnimation.stop();
                    frameAnimation = null;
                }
                releaseAudio();
            }
        });

        scaleOutAnimatorSet.start();
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending scale-out so it cannot run on a detached view.
        removeCallbacks(animRunnable);
        cancelAnim();
    }

    private void cancelAnim() {
        // A pending scale-out would otherwise hide the next award early.
        removeCallbacks(animRunnable);
        releaseAudio();

        if (scaleOutAnimatorSet != null) {
            scaleOutAnimatorSet.cancel();
            scaleOutAnimatorSet.removeAllListeners();
            scaleOutAnimatorSet = null;
        }

        if (frameAnimation != null) {
            frameAnimation.stop();
            frameAnimation = null;
        }

        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }

        if (scaleInAnimatorSet != null) {
            scaleInAnimatorSet.cancel();
            scaleInAnimatorSet.removeAllListeners();
            scaleInAnimatorSet = null;
        }

        // Hides the view even if nothing was running.
        setVisibility(GONE);
    }

    /**
     * Only startAnim sets this; the scale-out end handler reads it and clears it.
     */
    boolean endAnimByMyself = false;

    /**
     * 获取星星帧动画的图片资源id数组
     */
    private int[] getRes() {
        TypedArray icons = getResources().obtainTypedArray(R.array.star);
        int len = icons.length();
        int[] resIds = new int[len];
        for (int i = 0; i < len; i++) {
            // Entries that are not resource references yield -1.
            resIds[i] = icons.getResourceId(i, -1);
        }
        icons.recycle();
        return resIds;
    }

    /**
     * 设置奖牌
     *
     * @param type 奖牌类型 1个人  2小组  3全体
     */
    public void setAwardMedal(int type) {
        setAwardMedal(type, null);
    }

    public void setEndPointLocation(int[] endPointLocation) {
        this.endPointLocation = endPointLocation;
    }

    /**
     * 设置奖牌
     *
     * @param type     奖牌类型 1个人  2小组  3全体
     * @param awardKey 可以为null
     */
    public void setAwardMedal(int type, String awardKey) {
        // Fallback for types without a case and the starting value for the user case.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bjysc_ic_award_user);
        switch (type) {
            case TYPE_AWARD_USER:
                drawable = getDrawableByAwardKey(awardKey);
                break;
            case TYPE_AWARD_GROUP:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.bjysc_ic_awrad_group);
                break;
            case TYPE_AWARD_ALL:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.bjysc_ic_awrad_all);
                break;
        }

        medalIv.setImageDrawable(drawable);
    }

    /**
     * 设置奖励文本
     */
    public void setAwardText(String text) {
        awardTextTv.setText(text);
    }

    /**
     * 开始动画
     */
    public void startAnim() {
        // frameAnimation being non-null means the rotation and scale-in animators also exist,
        // since all three are created and cleared together.
        if (frameAnimation != null) {
            frameAnimation.restartAnimation();
            rotationAnimator.setCurrentPlayTime(0);
            rotationAnimator.start();

            scaleX.setCurrentPlayTime(0);
            scaleY.setCurrentPlayTime(0);
            scaleInAnimatorSet.start();

            // AnimatorSet.cancel reports the end to listeners, so the flag must be set first to
            // keep the handler from hiding the view.
            if (scaleOutAnimatorSet != null && scaleOutAnimatorSet.isStarted()) {
                endAnimByMyself = true;
                scaleOutAnimatorSet.cancel();
                scaleOutAnimatorSet.removeAllListeners();
                scaleOutAnimatorSet = null;
            }
            // Restarts the 3 s display window for the new award.
            removeCallbacks(animRunnable);
            postDelayed(animRunnable, 3000);
        } else
            initAnim();

        // A scale-out that flew to the end point left the view there; the new award starts in place.
        setTranslationX(0);
        setTranslationY(0);
        playAudio();
    }


    private Drawable getDrawableByAwardKey(String awardKey) {
        Drawable drawable = LPConstants.getAwardTypeDrawable(awardKey, LPConstants.AwardTypeDrawable.Picture);
        return drawable == null ? ContextCompat.getDrawable(getContext(), R.drawable.bjysc_ic_award_user) : drawable;
    }

    /**
     * 播放奖励声音
     */
    private void playAudio() {
        // At most one SoundPool exists at a time; each play releases the previous one.
        releaseAudio();

        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Reads the music stream's current volume and uses it for both channels when the sound
            // plays.
            volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // A pool of one stream: a new sound cannot overlap an older one.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundId = soundPool.load(getContext(), R.raw.award, 1);

        // Loading is asynchronous, so playback waits for completion; the lambda's soundId
        // parameter shadows the field, and the field this.soundId is what is played.
        soundPool.setOnLoadCompleteListener((soundPool, soundId, status) -> soundPool.play(this.soundId, volumeCurrent, volumeCurrent, 0, 0, 1));
    }

    /**
     * 释放音频资源
     */
    final void releaseAudio() {
        if (soundPool != null) {
            // A zero id means nothing was loaded, so only loaded sounds are unloaded before the
            // pool is released.
            if (soundId != 0)
                soundPool.unload(soundId);

            soundPool.release();
            soundPool = null;
        }
    }
}
