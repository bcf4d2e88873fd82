package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Locale;

/**
 * The app's locale settings: the default locale set at start, and the chosen one, stored in the
 * same preferences file and key as the language that the splash and setting screens write.
 */
public final class LocalePrefs {
    private static Locale defaultLocale;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cpfreshmart" + "language", Context.MODE_PRIVATE);
    }

    public static void setLocale(Context context, Locale locale) {
        defaultLocale = locale;
    }

    public static Locale getDefaultLocale(Context context) {
        return defaultLocale != null ? defaultLocale : getSystemLocale(context);
    }

    public static Locale getSystemLocale(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /** The saved locale, or null when none is saved yet. */
    public static Locale getSavedLocale(Context context) {
        String saved = prefs(context).getString("language", null);
        if (saved == null) {
            return null;
        }
        String[] parts = saved.split("_", 2);
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    public static void saveLocale(Context context, Locale locale) {
        prefs(context).edit().putString("language", locale.toString()).commit();
    }

    public static Locale getPreferredLocale(Context context) {
        return getSavedLocale(context);
    }

    public static void setPreferredLocale(Context context, Locale locale) {
        saveLocale(context, locale);
    }
}
