// Stand-in: the lock object of androidx ContextCompat (private there), read before getDrawable/getColor.
package support;

public final class ChatLineIcons {
    public static final Object lock = new Object();
}
