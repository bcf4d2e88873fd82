/*
 * Handles cycle boundaries for CircularProgressDrawable. Each repeat finalises the last frame,
 * makes that end state the new base and advances the colour. It then either ends the restart phase
 * by rerunning at 1332 ms, or counts another normal cycle.
 */
package progress;

import android.animation.Animator;

public class RingAnimatorListener implements Animator.AnimatorListener {

    public final CircularProgressDrawable drawable;
    public final CircularProgressDrawable.RingState ring;

    public RingAnimatorListener(CircularProgressDrawable drawable, CircularProgressDrawable.RingState ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        drawable.applyTransformation(1.0f, ring, true);
        ring.startTrimBase = ring.startTrim;
        ring.endTrimBase = ring.endTrim;
        ring.rotationBase = ring.rotation;
        // The colour index wraps; with three colours, index 2 returns to 0.
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);

        if (drawable.isRestarting) {
            drawable.isRestarting = false;
            animator.cancel();
            animator.setDuration(1332);
            animator.start();
            if (ring.showArrow) {
                ring.showArrow = false;
            }
        } else {
            drawable.groupRotation += 1.0f;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Fires again when the repeat handler restarts the animator, so the cycle count also
        // resets after the shrink phase.
        drawable.groupRotation = 0.0f;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
