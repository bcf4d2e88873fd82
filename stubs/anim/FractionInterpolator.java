// Hand-on: the renamed androidx LookupTableInterpolator (package-private there); hands on to the given interpolator.
package anim;

import android.view.animation.Interpolator;

public abstract class FractionInterpolator implements Interpolator {
    private final Interpolator delegate;

    protected FractionInterpolator(Interpolator delegate) {
        this.delegate = delegate;
    }

    @Override
    public float getInterpolation(float input) {
        return delegate.getInterpolation(input);
    }
}
