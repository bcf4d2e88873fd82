package mf;

/** Stand-in for kotlin.jvm.internal.Ref.IntRef (renamed; its element field is c). */
public final class s_2 {
    public int c;
}
