package app.locale;

import android.content.Context;

/**
 * A task that checks current app language and updates the app resources with new settings.
 *
 * @see LocaleManager#applyLocale
 */
public final class LocaleApplyTask implements Runnable {
    public final LocaleManager manager;
    public final Context context;

    public LocaleApplyTask(LocaleManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    /**
     * changed is raised only when applyLocale starts a recreate; listeners get onLocaleApplied
     * once per change, then the flag is cleared so later runs stay silent.
     */
    @Override
    public final void run() {
        manager.applyLocale(context);
        if (manager.changed) {
            for (LocaleListener listener : manager.listeners) {
                listener.onLocaleApplied();
            }
            manager.changed = false;
        }
    }
}
