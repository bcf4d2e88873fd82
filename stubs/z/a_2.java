package z;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Hand-on: the renamed name of androidx ContextCompat; a(Context, String) is checkSelfPermission, field a its lock. */
public class a_2 extends ContextCompat {
    public static final Object a = new Object();

    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
