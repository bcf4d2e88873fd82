// Hand-on: the renamed kotlin.jvm.internal.Reflection.getOrCreateKotlinClass.
package reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassNameHelper {
    public static KClass get(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
