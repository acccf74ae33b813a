/*
 * Sets the lock icon's visibility around a fade animation. A fade-in makes the icon visible when
 * it starts. A fade-out hides it only when the animation ends, so the alpha change can be seen
 * first.
 */
package app.player.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeAnimatorListener extends AnimatorListenerAdapter {
    final LockComponent owner;
    /**
     * True for a fade-in and false for a fade-out.
     */
    final boolean visible;

    FadeAnimatorListener(LockComponent owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!visible) {
            owner.lockIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (visible) {
            owner.lockIcon.setVisibility(View.VISIBLE);
        }
    }
}
