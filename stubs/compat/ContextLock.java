// Stand-in: the lock object of androidx ContextCompat (private there), read before getDrawable/getColor.
package compat;

public final class ContextLock {
    public static final Object LOCK = new Object();
}
