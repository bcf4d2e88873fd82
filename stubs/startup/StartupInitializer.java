package startup;

import android.content.Context;

import com.facebook.FacebookSdk;

/** Hand-on: the renamed FacebookSdk.sdkInitialize(Context, InitializeCallback) that the application calls at start. */
public final class StartupInitializer {
    public static void init(Context context, FacebookSdk.InitializeCallback callback) {
        FacebookSdk.sdkInitialize(context, callback);
    }
}
