package mf;

/** Stand-in for kotlin.jvm.internal.Ref.FloatRef (renamed; its element field is c). */
public final class r_2 {
    public float c;
}
