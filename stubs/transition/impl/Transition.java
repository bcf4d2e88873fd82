// Hand-on: the renamed androidx.transition.Transition.
package transition.impl;

public abstract class Transition extends androidx.transition.Transition {
}
