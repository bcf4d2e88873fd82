// Hand-on: the renamed kotlin.jvm.internal.Reflection.getOrCreateKotlinClass.
package util.internal;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassNameHelper {
    public static KClass forClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
