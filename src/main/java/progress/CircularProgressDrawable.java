/*
 * Draws an animated circular arc, optionally tipped with an arrow, as a spinner. One repeating 0→1
 * ValueAnimator feeds each frame to updateColor and applyTransformation. These write trim,
 * rotation and colour into the shared RingState, which draw reads back. At each repeat,
 * RingAnimatorListener rolls the current values into the base fields and advances the colour.
 * start() runs a short shrink phase when an arc is already visible, otherwise a full cycle; stop()
 * cancels and zeroes everything.
 */
package progress;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Objects;

import anim.FractionInterpolator;
import anim.MathUtils;
import anim.TrimInterpolator;

public class CircularProgressDrawable extends Drawable implements Animatable {
    /**
     * Largest fraction of a turn the arc spans; together with MAX_BASE_ROTATION_ARC it sums to
     * about one full turn.
     */
    private static final float MAX_PROGRESS_ARC = .79f;
    private static final float MAX_BASE_ROTATION_ARC = .20999998f;
    public static final Interpolator linearInterpolator = new LinearInterpolator();
    public static final Interpolator materialInterpolator = new TrimInterpolator();
    public final static int[] DEFAULT_COLORS = {Color.BLACK};
    /**
     * True during the shrink phase that start() begins when an arc is already visible; cleared by
     * RingAnimatorListener on the next repeat.
     */
    public boolean isRestarting;
    /**
     * Whole-drawable rotation in degrees used by draw, unlike RingState.rotation, which is a
     * fraction of a turn.
     */
    public float rotation;
    public Resources resources;
    public Animator animator;
    /**
     * Count of completed normal cycles, reset to 0 whenever the animator starts; it keeps the
     * degree rotation continuous across repeats.
     */
    public float groupRotation;
    public final RingState ringState;

    public CircularProgressDrawable(Context context) {
        resources = Objects.requireNonNull(context).getResources();
        ringState = new RingState();
        RingState ring = ringState;
        ring.colors = DEFAULT_COLORS;
        ring.setColorIndex(0);
        float f = 2.5f;
        ring.strokeWidth = f;
        ring.strokePaint.setStrokeWidth(f);
        invalidateSelf();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new RingUpdateListener(this,
                ringState));
        /**
         * Repeat the animation indefinitely.
         */
        animator.setRepeatCount(ValueAnimator.INFINITE);
        /**
         * When the animation reaches the end it restarts from the beginning.
         */
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(linearInterpolator);
        animator.addListener(new RingAnimatorListener(this, ringState));
        this.animator = animator;
    }

    /**
     * f is the animator fraction in [0,1], and z forces the update at f == 1. The update listener
     * passes false and skips that final frame. The repeat listener passes true, so the end state
     * is written once before it becomes the base.
     */
    public void applyTransformation(float f, RingState ring, boolean z) {
        if (this.isRestarting) {
            updateColor(f, ring);
            // Next whole step beyond the current base, computed on rotationBase/0.8; e.g. base 1.0
            // gives floor(1.25)+1 = 2.
            float targetRotation = (float) (Math.floor(ring.rotationBase / 0.8f) + 1.0);
            float startTrimBase = ring.startTrimBase;
            float endTrimBase = ring.endTrimBase;
            // Start slides toward the fixed end, stopping 0.01 short. With bases 0.2 and 0.6 at
            // f=0.5, startTrim = 0.2 + 0.39*0.5 = 0.395.
            ring.startTrim = startTrimBase + ((endTrimBase - 0.01f - startTrimBase) * f);
            ring.endTrim = endTrimBase;
            float rotationBase = ring.rotationBase;
            ring.rotation = MathUtils.interpolate(targetRotation, rotationBase, f, rotationBase);
        } else if (f != 1.0f || z) {
            float rotationBase = ring.rotationBase;
            float startTrim;
            float endTrim;
            // The first half grows the head while the tail stays put. The second half holds the
            // head at startTrimBase + 0.79 and lets the tail catch up. With startTrimBase 0.1 and
            // an interpolated value of 0.5 at f=0.25, endTrim = 0.5*0.79 + 0.01 + 0.1 = 0.505.
            if (f < 0.5f) {
                startTrim = ring.startTrimBase;
                endTrim = ((FractionInterpolator) materialInterpolator).getInterpolation(f / 0.5f) * MAX_PROGRESS_ARC
                        + 0.01f + startTrim;
            } else {
                endTrim = ring.startTrimBase + MAX_PROGRESS_ARC;
                startTrim = endTrim - ((1.0f - ((FractionInterpolator) materialInterpolator)
                        .getInterpolation((f - 0.5f) / 0.5f)) * MAX_PROGRESS_ARC + 0.01f);
            }
            float rotation = MAX_BASE_ROTATION_ARC * f + rotationBase;
            // Each cycle adds 216 degrees; in the third cycle (groupRotation 2) at f=0.5 this
            // gives 2.5*216 = 540 degrees.
            float groupRotationDegrees = (f + this.groupRotation) * 216.0f;
            ring.startTrim = startTrim;
            ring.endTrim = endTrim;
            ring.rotation = rotation;
            this.rotation = groupRotationDegrees;
        }
    }

    /**
     * Arguments are scaled by display density. With density 2, a stroke of 2.5 becomes 5 px, and
     * an arrow width of 3.7 becomes 7 after int truncation.
     */
    public final void setDimensions(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        RingState ringState = this.ringState;
        float density = this.resources.getDisplayMetrics().density;
        strokeWidth *= density;
        ringState.strokeWidth = strokeWidth;
        ringState.strokePaint.setStrokeWidth(strokeWidth);
        ringState.centerRadius = centerRadius * density;
        // Resets the active colour to the first entry, so colors must already be non-empty.
        ringState.setColorIndex(0);
        ringState.arrowWidth = (int) (arrowWidth * density);
        ringState.arrowHeight = (int) (arrowHeight * density);
    }

    /**
     * When {@code fraction} is larger than .75 the current colour is interpolated towards the next colour.
     */
    public void updateColor(float fraction, RingState ring) {
        int color;
        // Only the last quarter of each cycle blends. Fraction 0.875 maps to f=0.5, so a red
        // channel going from 0 to 200 becomes 100.
        if (fraction > 0.75f) {
            // map fraction from (.75, 1] to (0, 1]
            float f = (fraction - 0.75f) / (1.0f - 0.75f);
            int[] colors = ring.colors;
            int colorIndex = ring.colorIndex;
            int startColor = colors[colorIndex];
            int endColor = colors[(colorIndex + 1) % colors.length];
            // Split the start colour into its 8-bit alpha, red, green and blue channels
            int alpha = startColor >> 24 & 0xff;
            int red = startColor >> 16 & 0xff;
            int green = startColor >> 8 & 0xff;
            int blue = startColor & 0xff;
            // Interpolate each channel and pack them back together
            color = alpha + (int) (((endColor >> 24 & 0xff) - alpha) * f) << 24
                    | red + (int) (((endColor >> 16 & 0xff) - red) * f) << 16
                    | green + (int) (((endColor >> 8 & 0xff) - green) * f) << 8
                    | blue + (int) (f * ((endColor & 0xff) - blue));
        } else {
            color = ring.colors[ring.colorIndex];
        }
        ring.currentColor = color;
    }

    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());

        RingState ring = this.ringState;
        RectF rectF = ring.arcBounds;
        // Radius of the ring's centre line
        float f3 = ring.centerRadius;
        // Outer radius
        float radius = (ring.strokeWidth / 2.0f) + f3;
        // 'CenterRadius' is not set
        if (f3 <= 0.0f) {
            // Calculate the maxCenterRadius
            radius = (Math.min(bounds.width(), bounds.height()) / 2.0f) - Math.max((((float) ring.arrowWidth) * ring.arrowScale) / 2.0f, ring.strokeWidth / 2.0f);
        }
        // Arc bounds centred on the drawable
        // The left/top/right/bottom are relative to the centerX/Y
        rectF.set(bounds.centerX() - radius,
                bounds.centerY() - radius,
                bounds.centerX() + radius,
                bounds.centerY() + radius);
        // startAngle is measured clockwise from the 3 o'clock position
        float startAngle = (ring.startTrim + ring.rotation) * 360.0f;
        // Trim and rotation are fractions of a turn; startTrim 0.1, endTrim 0.3 and rotation 0.05
        // give a 54 degree start and a 72 degree sweep.
        float sweepAngle = ((ring.endTrim + ring.rotation) * 360.0f) - startAngle;
        ring.strokePaint.setColor(ring.currentColor);
        ring.strokePaint.setAlpha(ring.alpha);
        // Half the stroke width
        float f7 = ring.strokeWidth / 2.0f;
        /**
         * Shrink the bounds by half the stroke width for the centre circle
         */
        rectF.inset(f7, f7);
        // centerPaint has colour 0, so this circle is transparent unless that paint is changed.
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, ring.centerPaint);

        /**
         * Restore the original arc bounds
         */
        rectF.inset(-f7, -f7);

        canvas.drawArc(rectF, startAngle, sweepAngle, false, ring.strokePaint);
        if (ring.showArrow) {
            if (ring.arrowPath == null) {
                ring.arrowPath = new Path();
                ring.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                ring.arrowPath.reset();
            }
            float min = Math.min(rectF.width(), rectF.height());

            float halfMinWidth = min / 2.0f;
            float halfArrowWidth = (((float) ring.arrowWidth) * ring.arrowScale) / 2.0f;

            ring.arrowPath.moveTo(0.0f, 0.0f);
            ring.arrowPath.lineTo(((float) ring.arrowWidth) * ring.arrowScale, 0.0f);
            ring.arrowPath.lineTo((((float) ring.arrowWidth) * ring.arrowScale) / 2.0f, ((float) ring.arrowHeight) * ring.arrowScale);
            // Places the triangle at the ring's 3 o'clock edge, centred on it horizontally and
            // pushed down by half the stroke. The rotation below then carries it to the arc's
            // leading end.
            ring.arrowPath.offset((rectF.centerX() + halfMinWidth) - halfArrowWidth, (rectF.centerY()) + (ring.strokeWidth / 2.0f));
            ring.arrowPath.close();

            ring.arrowPaint.setColor(ring.currentColor);
            ring.arrowPaint.setAlpha(ring.alpha);

            canvas.save();
            canvas.rotate(startAngle + sweepAngle, rectF.centerX(), rectF.centerY());
            canvas.drawPath(ring.arrowPath, ring.arrowPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    public int getAlpha() {
        return this.ringState.alpha;
    }

    public void setAlpha(int alpha) {
        this.ringState.alpha = alpha;
        invalidateSelf();
    }

    /**
     * Only the arc stroke receives the filter; the arrow and centre paints keep none.
     */
    public void setColorFilter(ColorFilter colorFilter) {
        this.ringState.strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * @see Animatable start
     */
    public void start() {
        this.animator.cancel();
        RingState ring = this.ringState;
        ring.startTrimBase = ring.startTrim;
        ring.endTrimBase = ring.endTrim;
        ring.rotationBase = ring.rotation;
        // A visible arc is first shrunk in a 666 ms restart phase, after which
        // RingAnimatorListener switches to 1332 ms cycles. Otherwise the state is zeroed and a
        // normal cycle starts directly.
        if (ring.endTrim != ring.startTrim) {
            this.isRestarting = true;
            this.animator.setDuration(666);
            this.animator.start();
            return;
        }
        ring.setColorIndex(0);
        ring.startTrimBase = 0.0f;
        ring.endTrimBase = 0.0f;
        ring.rotationBase = 0.0f;
        ring.startTrim = 0.0f;
        ring.endTrim = 0.0f;
        ring.rotation = 0.0f;
        this.animator.setDuration(1332);
        this.animator.start();
    }

    /**
     * @see Animatable stop
     */
    public void stop() {
        // Stopping also clears the arrow and the whole-drawable rotation, so a later start begins
        // from an empty arc.
        this.animator.cancel();
        this.rotation = 0f;
        RingState ring = this.ringState;
        if (ring.showArrow) {
            ring.showArrow = false;
        }
        ring.setColorIndex(0);
        ring.startTrimBase = 0.0f;
        ring.endTrimBase = 0.0f;
        ring.rotationBase = 0.0f;
        ring.startTrim = 0.0f;
        ring.endTrim = 0.0f;
        ring.rotation = 0.0f;
        invalidateSelf();
    }

    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    /**
     * @see Animatable isRunning
     */
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    /**
     * Ring state shared by the drawable and both animator listeners. Trim and rotation are
     * fractions of a turn, and each Base field holds the value at the start of the current cycle.
     */
    public static class RingState {
        public final RectF arcBounds = new RectF();
        public final Paint strokePaint = new Paint();
        public final Paint arrowPaint = new Paint();
        public final Paint centerPaint = new Paint();
        public int[] colors;
        public int colorIndex;
        public float startTrimBase;
        public float endTrimBase;
        public float rotationBase;
        public float strokeWidth = 5.0f;
        public float startTrim = 0.0f;
        public float endTrim = 0.0f;
        public float rotation = 0.0f;
        public float centerRadius;
        public float arrowScale = 1.0f;
        public int arrowHeight;
        public int arrowWidth;
        public int alpha = 255;
        public int currentColor;
        public boolean showArrow;
        public Path arrowPath;

        public RingState() {
            this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.arrowPaint.setStyle(Paint.Style.FILL);
            this.arrowPaint.setAntiAlias(true);
            this.centerPaint.setColor(0);
        }

        /**
         * Keeps currentColor in step with the index, which must lie inside colors.
         */
        public void setColorIndex(int i) {
            this.colorIndex = i;
            this.currentColor = this.colors[this.colorIndex];
        }
    }
}
