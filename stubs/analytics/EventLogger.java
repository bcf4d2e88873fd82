// Stand-in for the analytics event logger (an outside analytics SDK that can't be had here): it records nothing.
package analytics;

import android.content.Context;

public final class EventLogger {
    public static EventLogger getInstance(Context context) {
        return new EventLogger();
    }

    public void logEvent(String name) {
    }
}
