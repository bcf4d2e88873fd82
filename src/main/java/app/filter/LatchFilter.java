package app.filter;

import android.os.Looper;

import event.ElementEvent;

import state.SharedState;
import state.StateOwner;

/**
 * Once latched, an instance stays latched; nothing here clears it.
 */
public class LatchFilter implements Filter {

    /** The is latched. */
    public boolean isLatched;

    public LatchFilter(int mode) {
        // Both paths leave isLatched false, so the mode value changes nothing.
        if (mode != 2) {
            return;
        }
        isLatched = false;
    }

    public LatchFilter(StateOwner tiledMapRenderer) {
        super();
        Object domFactory = SharedState.value;
        this.isLatched = false;
    }

    public LatchFilter(boolean isLatched) {
        this.isLatched = isLatched;
    }

    /**
     * Returns a flag indicating if the element correspond to defined criterion.
     * Once the element is relevant, a positive answer will be given for any consecutive requests.
     *
     * @param key the element to be checked
     * @return true, if the element is relevant, otherwise - false
     */
    @Override
    public boolean matches(ElementEvent key) {
        // The comparison is inclusive: left equal to leftLimit latches. After latching, leftLimit
        // is no longer called.
        isLatched = isLatched || key.left >= key.leftLimit();
        return isLatched;
    }

    public static boolean isOnMainThread() {
        // False on any other thread, including one with no looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

}
