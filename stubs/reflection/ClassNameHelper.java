// Hand-on: the renamed kotlin.jvm.internal.Reflection.getOrCreateKotlinClass.
package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassNameHelper {
    public static KClass classOf(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
