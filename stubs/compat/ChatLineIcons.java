// Hand-on: R8's renamed holder of Kotlin's Unit (read as a statement value in if/else branches); hands on to kotlin.Unit.
package compat;

public final class ChatLineIcons {
    public static final Object lock = kotlin.Unit.INSTANCE;
    public static final Object icon = kotlin.Unit.INSTANCE;
}
