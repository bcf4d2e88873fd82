package reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Hand-on: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a renamed class, in its callers' three spellings. */
public final class ClassNameHelper {
    public static KClass forClass(Class<?> type) { return Reflection.getOrCreateKotlinClass(type); }
    public static KClass get(Class<?> type) { return forClass(type); }
    public static KClass classOf(Class<?> type) { return forClass(type); }
}
