package app.ref;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef (renamed; its element field is value). */
public final class MutableProductRef<T> {
    public T value;
}
