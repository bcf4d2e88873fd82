/*
 * Application subclass that forces a Thai locale onto the base context and wraps the application
 * context the same way. At creation it records itself for static access, sets up OneSignal push
 * notifications from manifest meta-data, and then runs the startup initializer. The static
 * instance is written only in onCreate, so Companion.getInstance fails if it is called before
 * that.
 */
package com.priravio.cpfreshmart;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import app.locale.LocaleContextHelper;
import app.locale.LocalePrefs;
import app.notification.NotificationOpenedListener;
import app.notification.NotificationReceivedListener;

import com.onesignal.OneSignal;

import java.util.Locale;

import reflect.ConstructorMarker;

import startup.StartupInitializer;

import util.NullChecks;

public final class MainApplication extends Application{

    public static Context instance;
    public NullChecks intrinsics = new NullChecks(1);

    public static final Companion companion = new Companion(null);

    @Override
    public void attachBaseContext(Context base) {
        if (base != null) {
            // The language code "th" is fixed here, so the device language never decides the
            // locale; it is saved through LocalePrefs before the wrapped context is attached.
            Locale locale = new Locale("th");
            NullChecks.checkParameterIsNotNull(base, "context");
            NullChecks.checkParameterIsNotNull(locale, "locale");
            LocalePrefs.setLocale(base, locale);
            NullChecks.checkParameterIsNotNull(base, "context");
            super.attachBaseContext(LocaleContextHelper.wrapContext(base));
        }
    }

    @Override
    public Context getApplicationContext() {
        Context context = super.getApplicationContext();
        NullChecks.checkExpressionValueIsNotNull(context, "super.getApplicationContext()");
        NullChecks.checkParameterIsNotNull(context, "applicationContext");
        // Returns the wrapped result rather than the framework's own context, so callers see the
        // stored locale.
        return LocaleContextHelper.wrapContext(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NullChecks.checkParameterIsNotNull(this, "context");
        LocaleContextHelper.wrapContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        String oneSignalValue = OneSignal.a;
        OneSignal.Builder builder = new OneSignal.Builder(this, null);
        builder.e = 3;
        builder.d = true;
        builder.b = new NotificationOpenedListener();
        builder.c = new NotificationReceivedListener();
        // The configured builder is stored on OneSignal and read back as currentBuilder below,
        // where the two listeners set above are passed to init.
        OneSignal.H = builder;
        Context context = builder.a;
        builder.a = null;

        // OneSignal ids are read from the manifest meta-data
        try {
            // If the manifest has no meta-data bundle, metaData is null and getString throws; the
            // catch below only prints it, so startup goes on without OneSignal init.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            String projectNumberValue = metaData.getString("onesignal_google_project_number");
            // drop the four-character prefix of the stored value
            String projectNumber = projectNumberValue != null && projectNumberValue.length() > 4 ? projectNumberValue.substring(4) : projectNumberValue;
            String appId = metaData.getString("onesignal_app_id");
            OneSignal.Builder currentBuilder = OneSignal.H;
            OneSignal.init(context, projectNumber, appId, currentBuilder.b, currentBuilder.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Runs whether or not the OneSignal block threw, since that block catches every Throwable.
        StartupInitializer.init(this, null);
    }

    public static final class Companion {
        public Companion(ConstructorMarker mkt) {
        }

        /**
         * Returns the context stored by onCreate; before that it throws through the
         * uninitialized-property helper, so the trailing throw null is never reached.
         */
        public static Context getInstance() {
            if(instance != null) {
                return instance;
            } else {
                NullChecks.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
        }
    }
}
