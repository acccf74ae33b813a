/*
 * Shows a lock button over the player. A single tap or a click on the lock frame fades it in or
 * out, but only for local video or when PlayerUtils.canLock allows it. Showing the icon schedules
 * a five-second auto-hide message on a main-looper handler, and hiding cancels that message. Each
 * change replaces any running 300 ms alpha animation. Tapping the icon itself flips the frame's
 * locked state.
 */
package app.player.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.videoplayer.ui.component.BaseComponent;
import com.baijiayun.videoplayer.ui.listener.OnTouchGestureListener;
import com.nj.baijiayun.player.widget.LockFrameLayout;
import com.nj.baijiayun.videoplayer.ui.R;

import app.player.kit.ui.util.PlayerUtils;

public class LockComponent extends BaseComponent implements OnTouchGestureListener {

    ImageView lockIcon;
    LockFrameLayout lockLayout;
    /**
     * The what value of the auto-hide message; LockAutoHideHandler checks for it.
     */
    static final int HIDE_DELAY_MESSAGE = 22;
    /**
     * The current fade animator, replaced on every visibility change.
     */
    private ObjectAnimator animator;
    /**
     * Bound to the main looper so the auto-hide message is handled on the UI thread.
     */
    private Handler hideHandler = new LockAutoHideHandler(this, Looper.getMainLooper());

    public LockComponent(Context context) {
        super(context);
    }

    /**
     * Stops the running fade, if there is one, and detaches its listeners before a new animator
     * replaces it.
     */
    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
    }

    @Override
    public void onDown(MotionEvent e) {

    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    }

    @Override
    public void onEndGesture() {

    }

    /**
     * Visibility is read from the icon. An icon that is still fading out counts as visible until
     * its fade ends.
     */
    private boolean isVisible() {
        return lockIcon.getVisibility() == View.VISIBLE;
    }

    private void cancelAutoHide() {
        hideHandler.removeMessages(HIDE_DELAY_MESSAGE);
    }

    private void scheduleAutoHide() {
        // In develop mode the icon never hides by itself.
        if (BJYPlayerSDK.IS_DEVELOP_MODE) {
            return;
        }
        // Removing the old message first keeps at most one hide pending, so the five seconds count
        // from the latest show.
        cancelAutoHide();
        hideHandler.sendEmptyMessageDelayed(HIDE_DELAY_MESSAGE, 5000L);
    }

    final void toggleControls() {
        // For other playback where canLock is false, the tap is ignored.
        if (getStateGetter().isPlayLocalVideo() || PlayerUtils.canLock(getContext())) {
            if (isVisible()) {
                setControlsVisible(false);
            } else {
                setControlsVisible(true);
            }
        }
    }

    @Override
    public void onSingleTapUp(MotionEvent e) {
        toggleControls();
    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    void setControlsVisible(boolean visible) {
        if (visible) {
            scheduleAutoHide();
        } else {
            cancelAutoHide();
        }
        animateVisibility(visible);
    }


    @Override
    protected void setKey() {
        key = "lock_component";
    }

    @Override
    protected View onCreateComponentView(Context context) {
        return View.inflate(context, R.layout.layout_lock_component, null);
    }

    /**
     * Alpha goes from 1 to 0 when hiding and from 0 to 1 when showing, over 300 ms.
     */
    private void animateVisibility(boolean visible) {
        lockIcon.clearAnimation();
        cancelAnimator();
        animator = ObjectAnimator
                .ofFloat(lockIcon, "alpha", new float[]{!visible ? 1 : 0, !visible ? 0 : 1})
                .setDuration(300);
        animator.addListener(new FadeAnimatorListener(this, visible));
        animator.start();
    }

    @Override
    protected void onInitView() {
        lockLayout = findViewById(R.id.fl_lock);
        lockIcon = findViewById(R.id.iv_lock);
        lockIcon.setOnClickListener(new LockToggleListener(this));
        lockLayout.setOnClickListener(new LockFrameClickListener(this));
    }
}
