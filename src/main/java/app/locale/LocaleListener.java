package app.locale;

/**
 * A listener that contains methods called in LocaleManager before or after App Language change.
 */
public interface LocaleListener {
    /**
     * This method will be called after App Language was applied.
     */
    void onLocaleApplied();

    /**
     * This method will be called before Activity will be recreated to apply App Language on resources.
     */
    void onLocaleRecreate();
}
