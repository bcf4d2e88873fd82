// Stand-in: the lock object of androidx ContextCompat (private there), read before getDrawable/getColor.
package app.chat;

public final class ChatLineIcons {
    public static final Object icon = new Object();
}
