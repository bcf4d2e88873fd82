/*
 * Passes each of the three key/value pairs, in order, to Intrinsics.checkParameterIsNotNull, with
 * the key first and the value second.
 */
package app.delivery.ui;

import androidx.annotation.NonNull;

import util.Intrinsics;

public final class PairValidator {
    public static void checkPairs(@NonNull String key, @NonNull String value, @NonNull String key2, @NonNull String value2, @NonNull String key3, @NonNull String value3) {
        Intrinsics.checkParameterIsNotNull(key, value);
        Intrinsics.checkParameterIsNotNull(key2, value2);
        Intrinsics.checkParameterIsNotNull(key3, value3);
    }
}
