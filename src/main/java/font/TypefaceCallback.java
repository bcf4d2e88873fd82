/*
 * Delivers typeface loading results to a subclass on a handler's thread, falling back to the main
 * looper when no handler is given.
 */
package font;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class TypefaceCallback {
    public final void callOnTypefaceRequestFailed(int reason, Handler handler) {
        handler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
        handler.post(new Runnable(){

            @Override
            public void run() {
                // Failures are not passed on to subclasses.
            }
        });
    }

    public final void callOnTypefaceRetrieved(final Typeface typeface, Handler handler) {
        handler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
        // Posting means onTypefaceRetrieved always runs later on that handler's thread, never
        // inside this call.
        handler.post(new Runnable(){

            @Override
            public void run() {
                TypefaceCallback.this.onTypefaceRetrieved(typeface);
            }
        });
    }

    public abstract void onTypefaceRetrieved(Typeface typeface);

}
