// Stand-in for the Segment analytics event logger (outside SDK that can't be had here): it records nothing.
package y7;

import android.content.Context;

public final class KotlaxSegmentEvent {
    public static KotlaxSegmentEvent getInstance(Context context) {
        return new KotlaxSegmentEvent();
    }

    public void logEvent(String name) {
    }
}
