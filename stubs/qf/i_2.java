package qf;

/** Hand-on: the renamed name of kotlin.reflect.KProperty, as the element type of a property array. */
public interface i_2 extends kotlin.reflect.KProperty1 {
}
