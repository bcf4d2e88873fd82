package mf;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef (renamed; its element field is c). */
public final class u_2<T> {
    public T c;
}
