package com.google.android.libraries.places.api;

import android.content.Context;

/** Stand-in for the Places SDK (not served): there is no place search service here. */
public final class Places {
    private static String apiKey;

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
