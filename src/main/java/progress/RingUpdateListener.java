/*
 * Connects the drawable's animator to its rendering. Each frame's value goes to updateColor, then
 * to applyTransformation with the final-frame flag off, and invalidateSelf schedules a draw.
 */
package progress;

import android.animation.ValueAnimator;

/**
 * Updates the ring's colour and trim on every animation frame.
 */
public class RingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressDrawable drawable;
    public final CircularProgressDrawable.RingState ring;

    public RingUpdateListener(CircularProgressDrawable drawable, CircularProgressDrawable.RingState ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator is built with ofFloat, so this value is a Float in [0,1].
        float f = (float) valueAnimator.getAnimatedValue();
        drawable.updateColor(f, ring);
        drawable.applyTransformation(f, ring, false);
        drawable.invalidateSelf();
    }
}
