package mf;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Hand-on: the renamed name of kotlin.jvm.internal.Reflection; a() gives a class whose b() is its simple name. */
public final class v_2 {
    public static ClassName a(Class<?> type) {
        return new ClassName(Reflection.getOrCreateKotlinClass(type));
    }

    public static qf.i_2 c(o_2 property) {
        Reflection.property1(property);
        return property;
    }

    /** The renamed KClass: b() is getSimpleName(). */
    public static final class ClassName {
        public final KClass<?> kotlinClass;

        ClassName(KClass<?> kotlinClass) {
            this.kotlinClass = kotlinClass;
        }

        public String b() {
            return kotlinClass.getSimpleName();
        }
    }
}
