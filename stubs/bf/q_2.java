package bf;

/** Hand-on: the renamed name of kotlin.Unit; a is Unit.INSTANCE. */
public final class q_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
