// Hand-on: the renamed androidx.interpolator FastOutSlowInInterpolator.
package anim;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Eases each fraction as FastOutSlowInInterpolator does.
 */
public class TrimInterpolator extends FractionInterpolator {
    public TrimInterpolator() {
        super(new FastOutSlowInInterpolator());
    }
}
