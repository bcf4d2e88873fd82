// Stand-in for the renamed androidx interpolation helper: (to - from) * fraction + base.
package anim;

public final class MathUtils {
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
