/*
 * Returns a Context whose resources use the app's preferred locale. It reads the locale in the
 * given context's configuration, resolves the preferred locale from LocalePrefs (falling back to
 * the default locale and saving it), and, when the two differ, builds a LocaleContextWrapper and a
 * configuration context set to the preferred locale. When they match, the original context is
 * returned unchanged.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import u.d_2;
import wh.j_2;

public final class LocaleContextHelper {
    public final static Context wrapContext(Context context) {
        Locale locale;

        /* get current locale */
        Resources resources = context.getResources();
        d_2.c(resources, "baseContext.resources");
        Configuration configuration = resources.getConfiguration();
        d_2.c(configuration, "baseContext.resources.configuration");
        // From API 26 only the first entry of the locale list counts as the current locale.
        if (Build.VERSION.SDK_INT >= 26) {
            LocaleList locales = configuration.getLocales();
            locale = locales.get(0);
            d_2.c(locale, "configuration.locales.get(0)");
        } else {
            locale = configuration.locale;
            d_2.c(locale, "configuration.locale");
        }

        Locale currentLocale = locale;

        Locale preferredLocale;
        /* get default app locale */
        {
            // The default is read on every call, but it is only used and saved when no preference
            // is stored yet, so later calls read the saved value.
            preferredLocale = LocalePrefs.getDefaultLocale(context);
            Locale preferredLang = LocalePrefs.getPreferredLocale(context);
            if (preferredLang != null) {
                preferredLocale = preferredLang;
            } else {
                LocalePrefs.setPreferredLocale(context, preferredLocale);
            }
        }

        // Compares the toString forms, such as "en_US" against "th"; when j_2.p returns true, no
        // wrapping happens.
        if (!j_2.p(currentLocale.toString(), preferredLocale.toString(), true)) {
            /* init a contextWrapper with preferredLocale */
            Context localeContext = (new LocaleContextWrapper(context));
            Configuration config = localeContext.getResources().getConfiguration();
            config.setLocale(preferredLocale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocaleList localeList = new LocaleList(preferredLocale);
                // Setting the default locale list affects the whole process, not just this
                // context.
                LocaleList.setDefault(localeList);
                config.setLocales(localeList);
            }

            // A new context is created, so callers must use the returned value.
            context = localeContext.createConfigurationContext(config);
            d_2.c(context, "context.createConfigurationContext(config)");
        }

        return context;
    }
}
