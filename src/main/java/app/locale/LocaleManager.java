package app.locale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Locale;

import u.d_2;

/**
 * A helper to manage application language.
 * Listeners are called before and after App Language was changed.
 */
public class LocaleManager {
    public final Activity activity;
    public final ArrayList<LocaleListener> listeners;
    public boolean changed;
    public Locale currentLanguage;

    public LocaleManager(Activity activity) {
        super();
        this.activity = activity;
        this.listeners = new ArrayList<>();
    }

    /**
     * This method applies current app language to its resources.
     *
     * @param context current context.
     * @see LocaleApplyTask
     */
    public final void applyLocale(Context context) {
        Locale defaultLanguage = LocalePrefs.getDefaultLocale(context);

        Locale preferredLang;
        Locale currentLang;

        // With no stored preference, the default locale is saved as preferred, so later calls read
        // it back.
        preferredLang = LocalePrefs.getPreferredLocale(context);
        if (preferredLang != null) {
            defaultLanguage = preferredLang;
        } else {
            LocalePrefs.setPreferredLocale(context, defaultLanguage);
            preferredLang = defaultLanguage;
        }

        // currentLanguage is never assigned in this class; it must be set before the first
        // applyLocale call.
        currentLang = this.currentLanguage;
        if (currentLang != null) {
            if (!d_2.b(currentLang.toString(), preferredLang.toString())) {
                // Raised before recreate so the calling LocaleApplyTask fires onLocaleApplied
                // afterwards.
                this.changed = true;
                recreateActivity();
                return;
            }
        } else {
            d_2.p("currentLanguage");
            throw null;
        }
    }

    /**
     * Recreates the activity to apply new App Language settings.
     */
    public final void recreateActivity() {
        // Listeners run before recreate, while the old activity is still alive.
        for (LocaleListener listener : listeners) {
            listener.onLocaleRecreate();
        }

        Intent intent = activity.getIntent();

        // The flag goes on the current Intent, which recreate hands to the new instance.
        intent.putExtra("activity_locale_changed", true);
        activity.recreate();
    }
}
