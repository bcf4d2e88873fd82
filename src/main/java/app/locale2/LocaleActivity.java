/*
 * Base activity that keeps the activity's language in line with a locale stored through
 * LocalePrefs, using a lazily created LocaleManager. attachBaseContext builds its context from a
 * configuration carrying the saved locale, and records the system locale first when none is saved.
 * getResources applies the saved locale again, and below API 26 getApplicationContext is wrapped
 * too. onCreate registers the activity as a LocaleListener, syncs the manager's current language
 * and consumes an activity_locale_changed intent extra; onResume posts a LocaleApplyTask.
 * setAppLocale saves a new language and recreates the activity when it differs from the current
 * one.
 */
package app.locale2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import app.locale.LocaleApplyTask;
import app.locale.LocaleContextHelper;
import app.locale.LocaleListener;
import app.locale.LocaleManager;
import app.locale.LocalePrefs;
import app.resource.LazyFactory;

import bf.e_2;

import androidx.appcompat.app.AppCompatActivity;

import functional.Supplier;

import java.util.Locale;
import java.util.Objects;

import mf.i_2;

import u.d_2;

public abstract class LocaleActivity extends AppCompatActivity implements LocaleListener {
  /**
   * Created on first use, so the manager exists even when attachBaseContext asks for it before
   * onCreate.
   */
  public final e_2 localeDelegate$delegate = LazyFactory.lazy(new LocaleDelegateInitializer());

  public final LocaleManager getLocaleDelegate() {
    return (LocaleManager)localeDelegate$delegate.getValue();
  }

  /**
   * Supplier handed to LazyFactory.lazy; its get builds a LocaleManager bound to this activity.
   */
  private final class LocaleDelegateInitializer extends i_2 implements Supplier {
    LocaleDelegateInitializer() {
      super(0);
    }

    @Override public Object get() {
      return new LocaleManager(LocaleActivity.this);
    }
  }

  /**
   * Compares by Locale.toString(). With a saved locale of en, the language "en" changes nothing,
   * while "th" is saved and then recreateActivity runs. When nothing is saved yet, the system
   * locale is saved first and used for the comparison.
   */
  public final void setAppLocale(String language) {
    final LocaleManager delegate = getLocaleDelegate();
    Objects.requireNonNull(delegate);
    final Locale newLocale = new Locale(language);
    Locale defaultLocale = LocalePrefs.getSystemLocale(LocaleActivity.this);
    Locale savedLocale = LocalePrefs.getSavedLocale(LocaleActivity.this);
    if (savedLocale != null) {
      // There is a saved locale, treat it as the current one.
      defaultLocale = savedLocale;
    } else {
      // No saved locale yet: store the system locale.
      LocalePrefs.saveLocale(LocaleActivity.this, defaultLocale);
    }
    if (!d_2.b(newLocale.toString(), defaultLocale.toString())) {
      // Store the new locale
      LocalePrefs.saveLocale(delegate.activity, newLocale);
      // Recreate the activity to apply changes
      delegate.recreateActivity();
    }
  }

  /**
   * The saved locale wins over the system one. The superclass receives a context that already
   * carries the chosen locale.
   */
  @Override public void attachBaseContext(Context newBase) {
    d_2.k(newBase, "newBase");
    final LocaleManager delegate = getLocaleDelegate();
    Objects.requireNonNull(delegate);
    d_2.k(newBase, "context");
    Locale currentLocale = LocalePrefs.getSystemLocale(newBase);
    d_2.k(newBase, "context");
    d_2.k(currentLocale, "default");

    Locale savedLocale = LocalePrefs.getSavedLocale(newBase);
    if (savedLocale != null) {
      // There is a saved locale, treat it as the current one.
      currentLocale = savedLocale;
    } else {
      // No saved locale yet: store the system locale.
      LocalePrefs.saveLocale(newBase, currentLocale);
    }

    Resources resources = newBase.getResources();
    d_2.c(resources, "context.resources");
    Configuration config = resources.getConfiguration();

    final int sdk = Build.VERSION.SDK_INT;
    config.setLocale(currentLocale);
    // From API 26 the locale list and the process-wide default list are also set, not just the
    // single locale.
    if (sdk >= Build.VERSION_CODES.O) {
      LocaleList listLocales = new LocaleList(currentLocale);
      LocaleList.setDefault(listLocales);
      config.setLocales(listLocales);
    }

    // A new context is built from the changed configuration and passed up in place of newBase.
    Context context = newBase.createConfigurationContext(config);
    d_2.c(context, "context.createConfigurationContext(config)");

    super.attachBaseContext(context);
  }

  @Override public Context getApplicationContext() {
    final LocaleManager delegate = getLocaleDelegate();
    Context applicationContext = super.getApplicationContext();
    d_2.c(applicationContext, "super.getApplicationContext()");

    Objects.requireNonNull(delegate);
    d_2.k(applicationContext, "applicationContext");

    // Below API 26 the application context is wrapped by LocaleContextHelper; from 26 on it is
    // returned as is.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return LocaleContextHelper.wrapContext(applicationContext);
    }

    return applicationContext;
  }

  @Override public Resources getResources() {
    final LocaleManager delegate = getLocaleDelegate();
    Resources resources = super.getResources();
    d_2.c(resources, "super.getResources()");

    Objects.requireNonNull(delegate);
    d_2.k(resources, "resources");

    // From API 26 the saved locale is written into the existing Resources configuration and that
    // same object is returned. Below 26, a new Resources is built from the activity's assets, the
    // display metrics and the changed configuration.
    if (Build.VERSION.SDK_INT >= 26) {
      Locale locale = LocalePrefs.getSavedLocale(delegate.activity);
      Configuration configuration = resources.getConfiguration();
      configuration.setLocale(locale);
      LocaleList localeList = new LocaleList(locale);
      LocaleList.setDefault(localeList);
      configuration.setLocales(localeList);
      return resources;
    } else {
      Configuration configuration = resources.getConfiguration();
      configuration.locale = LocalePrefs.getSavedLocale(delegate.activity);
      DisplayMetrics metrics = resources.getDisplayMetrics();
      return new Resources(delegate.activity.getAssets(), metrics, configuration);
    }
  }

  /**
   * All locale setup here finishes before super.onCreate runs.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    final LocaleManager delegate = getLocaleDelegate();
    Objects.requireNonNull(delegate);
    LocaleListener onLocaleChangedListener = LocaleActivity.this;
    d_2.k(onLocaleChangedListener, "onLocaleChangedListener");
    delegate.listeners.add(onLocaleChangedListener);

    // Use the saved locale if there is one; otherwise apply the locale to the activity.
    final LocaleManager delegate1 = getLocaleDelegate();
    Locale savedLocale = LocalePrefs.getSavedLocale(delegate1.activity);
    if (savedLocale != null) {
      // There is a saved locale, treat it as the current one.
      delegate1.currentLanguage = savedLocale;
    } else {
      delegate1.applyLocale(delegate1.activity);
    }

    // Check for the extra in the launching intent to determine whether this was a locale change
    if (delegate1.activity.getIntent().getBooleanExtra("activity_locale_changed", false)) {
      delegate1.changed = true;
      delegate1.activity.getIntent().removeExtra("activity_locale_changed");
    }

    super.onCreate(savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();
    final LocaleManager delegate = getLocaleDelegate();
    Objects.requireNonNull(delegate);
    Context ctx = LocaleActivity.this;
    d_2.k(ctx, "context");
    // The task runs on this thread's looper after onResume returns.
    Handler handler = new Handler();
    handler.post(new LocaleApplyTask(delegate,ctx));
  }

  /**
   * Empty LocaleListener hooks that subclasses can override.
   */
  @Override public void onLocaleApplied() {
  }

  @Override public void onLocaleRecreate() {
  }
}
