/*
 * Sets all four edges of a View in one call by reflectively invoking View's non-public
 * setLeftTopRightBottom. The method lookup runs on the first call only and is cached in static
 * fields shared by all instances. If the lookup fails, later calls do nothing.
 */
package transition.impl;

import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtilsApi22 extends ViewUtilsBase {

    // Set once the reflective lookup has been attempted, whether or not it succeeded.
    public static boolean sReflectionFailed;

    public static Method sLeftTopRightBottomMethod;

    @Override
    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        if (!sReflectionFailed) {
            try {
                sLeftTopRightBottomMethod = View.class.getDeclaredMethod("setLeftTopRightBottom",
                        int.class, int.class, int.class, int.class);
                sLeftTopRightBottomMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi22", "Failed to retrieve setLeftTopRightBottom method", e);
            }
            // Set after the try so that a failed lookup is not retried on every call.
            sReflectionFailed = true;
        }
        // Null when the lookup failed, so the call is skipped.
        if (sLeftTopRightBottomMethod != null) {
            try {
                sLeftTopRightBottomMethod.invoke(v, left, top, right, bottom);
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                // Rethrows what the invoked method threw, unwrapped from the reflection wrapper,
                // as an unchecked exception.
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
