/*
 * A ContextWrapper whose getResources builds fresh Resources from the wrapped context's assets and
 * display metrics. The configuration is set to the preferred locale from LocalePrefs, and the
 * default locale is saved as the preference when none is stored.
 */
package app.locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

import u.d_2;

public final class LocaleContextWrapper extends ContextWrapper {

    @Override
    public Resources getResources() {
        /* get default app locale */
        Locale defaultLanguage = LocalePrefs.getDefaultLocale(this);
        d_2.k(this, "context");
        d_2.k(defaultLanguage, "default");

        Resources displayResources;
        Locale preferredLang;
        /* apply default app locale */
        {
            preferredLang = LocalePrefs.getPreferredLocale(this);
            if (preferredLang != null) {
                defaultLanguage = preferredLang;
            } else {
                LocalePrefs.setPreferredLocale(this, defaultLanguage);
                preferredLang = defaultLanguage;
            }
        }

        Resources resources = super.getResources();
        d_2.c(resources, "super.getResources()");
        Configuration config = resources.getConfiguration();
        // From API 26 the configuration gets a one-entry locale list; older versions set the
        // single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            config.setLocales(new LocaleList(preferredLang));
        } else {
            config.setLocale(preferredLang);
        }

        displayResources = super.getResources();
        d_2.c(displayResources, "super.getResources()");
        DisplayMetrics displayMetrics = displayResources.getDisplayMetrics();
        d_2.c(displayMetrics, "super.getResources().displayMetrics");
        // Every call creates a new Resources object; nothing is cached between calls.
        return new Resources(this.getAssets(), displayMetrics, config);
    }

    public LocaleContextWrapper(Context context) {
        super(context);
    }
}
