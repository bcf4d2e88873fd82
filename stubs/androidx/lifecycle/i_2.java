// Hand-on: the renamed androidx.lifecycle.LifecycleOwner.
package androidx.lifecycle;

public interface i_2 extends LifecycleOwner {
}
