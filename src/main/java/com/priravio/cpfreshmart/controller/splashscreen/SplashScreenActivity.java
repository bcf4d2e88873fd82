/*
 * Runs the app's launch screen: it fixes the UI language, reads any deep link in the launch
 * intent, and waits for the startup loaders and a server version check before moving on. onCreate
 * counts each loader it starts in pendingRequests, and onStatus takes one off the count per
 * callback. acceptFrame compares the installed version with the store version and sets
 * versionChecked only when no update is required. Whichever of acceptFrame or onStatus runs last
 * with the count at zero calls openDeepLinkTarget. Maintenance, update and error cases show a
 * ConfirmDialog whose tag decides what onNegativeClick and onPositiveClick do.
 */
package com.priravio.cpfreshmart.controller.splashscreen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ErrorHandlerD;
import app.api.SingleItemHandler;
import app.api.ViewMessageUtils;
import app.locale2.LocaleActivity;
import app.callback.DeviceFrameSink;
import dialog.ConfirmDialog;
import app.image.ImageLoader;
import app.image.SnackbarHelper;
import app.locale.LocalePrefs;
import app.model3.AppCurrentVersion;
import app.model3.VersionCheckResponse;
import app.checkout.model.VersionCheckRequestModel;
import rxobserve.ObserveScheduler;
import io.reactivex.Single;
import rxsubscribe.SubscribeScheduler;
import rxsubscription.StreamSubscriber;
import splashview.SplashScreenView;
import splashview.SplashScreenViewImpl;
import app.ui.util.FragmentLauncher;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.allproductbycategory.AllProductByCategoryActivity;
import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.maintenance.MaintenanceActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import wishlist.IconTagLoader;
import wishlist.WishListCallback;
import wishlist.WishListLoader;

/**
 * Splash activity that acts as the listener for the splash view, the receiver of the version-check
 * result (acceptFrame), the confirm dialog's click listener and the loaders' status callback
 * (onStatus). All of these run against the shared fields below.
 */
public final class SplashScreenActivity extends LocaleActivity implements SplashScreenView.Listener, DeviceFrameSink,
        ConfirmDialog.ConfirmDialogListener,
        WishListCallback {

    /**
     * Lazily created map from a view id to its found View, so findViewById runs once per id.
     */
    public HashMap _$_findViewCache;

    /**
     * Assigned in onCreate before any use; every read checks for null and throws an
     * uninitialized-property error.
     */
    public SplashScreenView splashScreenView;

    /**
     * Loaders started in onCreate minus onStatus calls received. After onCreate it is 1 when
     * logged out and 2 when a token is stored.
     */
    public int pendingRequests;
    /**
     * True only after acceptFrame decides that no update is needed; onStatus will not navigate
     * while this is false.
     */
    public boolean versionChecked;
    /**
     * Set by onStatus so that acceptFrame can navigate when the loaders finish before the version
     * response arrives.
     */
    public boolean pendingNavigation;

    /**
     * Id taken from the deep link; stays "" when the link has no id after the matching "name=".
     */
    public String idDeepLink = "";

    /**
     * "PRODUCT", "CATEGORY", "TAG", or "" for no recognised link; openDeepLinkTarget branches on
     * it.
     */
    public String typeDeepLink = "";

    /**
     * Maintenance title and message copied from the version response, read back by onNegativeClick
     * for the maintenance screen.
     */
    public String title = "";

    public String message = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first-launch flag is read with a default of true, so a missing preference counts as
        // a first launch.
        Context context = this;
        Intrinsics.checkParameterIsNotNull(context, "context");
        boolean firstLaunch = context.getSharedPreferences("cpfreshmart" + "openfirst", Context.MODE_PRIVATE).getBoolean("openfirst", true);
        // The first launch forces Thai and stores "th" before super.onCreate. The language read
        // further down then finds "th" already saved.
        if (firstLaunch) {
            Context context2 = this;
            Intrinsics.checkParameterIsNotNull(context2, "context");
            Context context3 = this;
            SharedPreferences sp = context2.getSharedPreferences("cpfreshmart" + "openfirst", Context.MODE_PRIVATE);
            Intrinsics.checkExpressionValueIsNotNull(sp, "context.getSharedPrefere\u2026OJECTNAME + OPENFIRST, 0)");
            SharedPreferences.Editor ed = sp.edit();
            Intrinsics.checkExpressionValueIsNotNull(ed, "sp.edit()");
            ed.putBoolean("openfirst", false);
            // commit writes synchronously, so the flag is saved before the rest of startup runs.
            ed.commit();

            LocalePrefs.setLocale(context3, new Locale("th"));
            setAppLocale("th");

            Intrinsics.checkParameterIsNotNull(context2, "context");
            String language = "th";
            Intrinsics.checkParameterIsNotNull(language, "language");
            SharedPreferences sp5 = context2.getSharedPreferences("cpfreshmart" + "language", Context.MODE_PRIVATE);
            Intrinsics.checkExpressionValueIsNotNull(sp5, "context.getSharedPrefere\u2026ROJECTNAME + LANGUAGE, 0)");
            SharedPreferences.Editor ed5 = sp5.edit();
            Intrinsics.checkExpressionValueIsNotNull(ed5, "sp.edit()");
            ed5.putString("language", language);
            ed5.commit();
        }
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = this.getLayoutInflater();
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "layoutInflater");
        SplashScreenViewImpl bound = new SplashScreenViewImpl(layoutInflater);
        this.splashScreenView = bound;
        this.setContentView(bound.getRootView());

        // Sets one window flag bit, using the same value as mask so other flags are left
        // unchanged.
        this.getWindow().setFlags(512, 512);

        Context context4 = this;
        Intrinsics.checkParameterIsNotNull(context4, "context");
        SharedPreferences sp2 = context4.getSharedPreferences("cpfreshmart" + "language", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sp2, "context.getSharedPrefere\u2026ROJECTNAME + LANGUAGE, 0)");
        String language2;
        try {
            // A missing language preference defaults to "th", and a read failure falls back to "".
            language2 = sp2.getString("language", "th");
            if (language2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
            language2 = "";
        }
        // Any value other than "th", including the "" from a failed read, becomes "en". For
        // example, a stored "fr" gives "en".
        if (!Intrinsics.areEqual(language2, "th")) {
            language2 = "en";
        }
        this.setAppLocale(language2);

        Object data = "";
        try {
            Intent intent = getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            // getData can return null, and the catch also leaves data as its initial "".
            data = intent.getData();
        } catch (Exception e) {
            // do nothing
        }

        // String.valueOf on a null Uri gives "null", which contains none of the parameter names.
        // typeDeepLink then stays "" and openDeepLinkTarget goes to the main screen.
        String link = String.valueOf(data);

        // The deep link type comes from the parameter name, the id from its value
        if (StringsKt.indexOf((String) link, "product_id", 0, false) > -1) {
            // The type is set as soon as the name appears, even without "=". Then the split has
            // one part and idDeepLink stays "".
            typeDeepLink = "PRODUCT";

            // Everything after the first "product_id=" up to the next "&" or any later
            // "product_id=" becomes the id. For example, "...?product_id=42" gives "42", and
            // "...?product_id=42&ref=x" gives "42".
            List<String> cratedAtList = StringsKt.split((String) link, new String[]{"product_id="}, false, 0);
            // Fewer than two parts means "product_id=" was not in the link, so no id is taken.
            if (!(cratedAtList.isEmpty()) && cratedAtList.size() > 1) {

                CharSequence charSequence = (CharSequence) cratedAtList.get(1);

                // An empty remainder, as in a link ending with "product_id=", leaves idDeepLink at
                // "".
                if ((charSequence == null || charSequence.length() == 0 ? 1 : 0) == 0) {
                    idDeepLink = cratedAtList.get(1).split("&", -1)[0];
                }

            }
        } else if (StringsKt.indexOf((String) link, "category_id", 0, false) > -1) {
            typeDeepLink = "CATEGORY";

            // Same extraction as for products. For example, "...?category_id=7&x=1" gives "7".
            List<String> cratedAtList = StringsKt.split((String) link, new String[]{"category_id="}, false, 0);
            if (!(cratedAtList.isEmpty()) && cratedAtList.size() > 1) {

                CharSequence charSequence = (CharSequence) cratedAtList.get(1);

                if ((charSequence == null || charSequence.length() == 0 ? 1 : 0) == 0) {
                    idDeepLink = cratedAtList.get(1).split("&", -1)[0];
                }

            }
        } else if (StringsKt.indexOf((String) link, "tag_id", 0, false) > -1) {
            typeDeepLink = "TAG";

            // Same extraction again. For example, "...?tag_id=abc" gives "abc".
            List<String> cratedAtList = StringsKt.split((String) link, new String[]{"tag_id="}, false, 0);
            if (!(cratedAtList.isEmpty()) && cratedAtList.size() > 1) {

                CharSequence charSequence = (CharSequence) cratedAtList.get(1);

                if ((charSequence == null || charSequence.length() == 0 ? 1 : 0) == 0) {
                    idDeepLink = cratedAtList.get(1).split("&", -1)[0];
                }

            }
        }

        Class<?> copyKtClass = SplashScreenActivity.class;

        String tag = Reflection.getOrCreateKotlinClass(copyKtClass).getSimpleName();
        if (tag == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        String string = new StringBuilder().append("deeplink : ").append(data).append("").toString();
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(string, "log");

        tag = Reflection.getOrCreateKotlinClass(copyKtClass).getSimpleName();
        if (tag == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        string = new StringBuilder().append("idDeepLink : ").append(idDeepLink).append("").toString();
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(string, "log");

        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        // The loading image is looked up through the view cache before the animated loading
        // picture is put on it.
        View loadingView = (View) _$_findViewCache.get(R.id.imgLoading);
        if (loadingView == null) {
            loadingView = findViewById(R.id.imgLoading);
            _$_findViewCache.put(R.id.imgLoading, loadingView);
        }
        AppCompatImageView imgLoading = (AppCompatImageView) loadingView;
        Intrinsics.checkExpressionValueIsNotNull(imgLoading, "imgLoading");
        ImageLoader.instance.loadImageWithFallback(this, R.raw.loading_motorcycle, R.drawable.ic_loading_motorcycle_gif, imgLoading);

        Context context5 = this;
        String str = "";
        Intrinsics.checkParameterIsNotNull(context5, "context");
        Intrinsics.checkParameterIsNotNull(str, "token");
        SharedPreferences sp4 = context5.getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sp4, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");
        String token;
        try {
            // A missing token defaults to "", which is treated as logged out below.
            token = sp4.getString("token", str);
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
            token = "";
        }
        // The wish list is only loaded for a logged-in user
        if (!(token.length() == 0)) {
            // Counted before the loader is created, so a callback arriving during construction
            // cannot take the count below the expected value.
            this.pendingRequests++;

            WishListLoader wish = new WishListLoader(this, this);
        }

        // The icon tag loader is started in every case, so at least one onStatus call is needed
        // before navigation.
        this.pendingRequests++;
        SplashScreenView bound3 = this.splashScreenView;

        if (bound3 != null) {
            IconTagLoader iconTag = new IconTagLoader(this, bound3.getRootView(), this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("splashScreenView");
            throw null;
        }

        // "0" is sent to the server if the package lookup fails.
        String version = "0";
        try {
            PackageManager packageManager = this.getPackageManager();
            String s = this.getPackageName();
            PackageInfo info = packageManager.getPackageInfo(s, 0);
            Intrinsics.checkExpressionValueIsNotNull(info, "packageManager.getPackageInfo(packageName, 0)");
            String s2 = info.versionName;
            Intrinsics.checkExpressionValueIsNotNull(s2, "pInfo.versionName");
            version = s2;
        } catch (PackageManager.NameNotFoundException e) {
            ((Throwable) e).printStackTrace();
        }

        ApiConnection connection = new ApiConnection(this, "");

        SplashScreenView bound2 = this.splashScreenView;
        if (bound2 != null) {
            View view = bound2.getRootView();
            VersionCheckRequestModel body = new VersionCheckRequestModel("android", version);

            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(this, "listener");
            Intrinsics.checkParameterIsNotNull(body, "dataModel");

            // Offline, the version check is skipped. Only acceptFrame sets versionChecked, so
            // onStatus cannot navigate. The "error" dialog's close button then ends the activity
            // through onNegativeClick.
            if (connection.isNetworkConnected()) {
                // Ask the server for the app version currently in the store
                Context context7 = connection.context;
                ApiServiceFactory serviceFactory = new ApiServiceFactory(context7, "https://api.shop.example/wp-json/", false, 0);
                Single observable = serviceFactory.createService().checkVersion(body).subscribeOn(SubscribeScheduler.get()).observeOn(ObserveScheduler.DEFAULT);
                // The activity is given to the success handler; acceptFrame is the method here
                // that takes a VersionCheckResponse.
                SingleItemHandler response = new SingleItemHandler(this);
                // The error handler also gets this activity; logInfo and reportError are the
                // methods here that turn failures into an "error" dialog.
                ErrorHandlerD error = new ErrorHandlerD(connection, view, this);

                StreamSubscriber.subscribe(observable, error, response);
            } else {
                SnackbarHelper.Companion snackbar = SnackbarHelper.companion;
                ViewMessageUtils.showStringInView(connection.context, R.string.warning_text_network_connecting_failed, "context.resources.getStr\u2026etwork_connecting_failed)", snackbar, view);

                showNetworkError(connection.tag);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("splashScreenView");
            throw null;
        }

        SplashScreenView bound4 = this.splashScreenView;
        if (bound4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashScreenView");
            throw null;
        }
        // The splash view listener is registered last, after the loaders and the version request
        // have started.
        bound4.registerListener(this);
    }


    /**
     * Shows a ConfirmDialog carrying the given tag, which the click callbacks compare against. The
     * positive button text comes before the negative one, and an empty text is passed where a
     * dialog uses only one button.
     */
    public final void showDialogFragment(String tag, String title, String strMessage, String strPositive, String strNegative) {
        // Skipped while the activity is finishing or destroyed, so a late network callback does
        // not try to add a fragment to a closing screen.
        if (!isFinishing() && !isDestroyed()) {
            Class<SplashScreenActivity> dialogTagClass = SplashScreenActivity.class;

            ConfirmDialog dialog = ConfirmDialog.newInstance(title,
                    strMessage,
                    strPositive,
                    strNegative,
                    tag);

            FragmentManager fragmentManager1 = getSupportFragmentManager();

            FragmentLauncher.replaceFragment(fragmentManager1, "this@SplashScreenActivity.supportFragmentManager", dialogTagClass, dialog, fragmentManager1);
        }
    }


    @Override
    public void acceptFrame(VersionCheckResponse version) {
        if (version != null) {
            // Default entry used when the response has no entry for "android".
            AppCurrentVersion current = new AppCurrentVersion(null, false, false, null, null, null, null, null, 255);
            int i = 0;
            // The loop does not stop at a match, so the last "android" entry in the list wins.
            for (int size = version.appCurrentVersion.size(); i < size; ++i) {
                if (Intrinsics.areEqual(version.appCurrentVersion.get(i).platform, "android")) {
                    current = version.appCurrentVersion.get(i);
                }
            }

            if ((current.isMaintenance)) {
                // ====== show error system dialog =========
                title = current.title;
                message = current.message;

                // The server's button text is passed as the negative button, so that button
                // reaches onNegativeClick with "maintenance".
                showDialogFragment("maintenance", title, message, "", current.buttonText);

            } else {


                // Read again here; "0" on failure. For example, "0" against a store version
                // "2.1.0" splits into one part, takes the major-only branch, and gives 0 >= 2
                // false, which leads to the update path.
                String currentVersion;
                try {
                    PackageManager packageManager = this.getPackageManager();
                    String s = this.getPackageName();
                    PackageInfo info = packageManager.getPackageInfo(s, 0);
                    Intrinsics.checkExpressionValueIsNotNull(info, "packageManager.getPackageInfo(packageName, 0)");
                    String s2 = info.versionName;
                    Intrinsics.checkExpressionValueIsNotNull(s2, "pInfo.versionName");
                    currentVersion = s2;

                } catch (PackageManager.NameNotFoundException e) {
                    ((Throwable) e).printStackTrace();
                    currentVersion = "0";
                }

                String tag = Reflection.getOrCreateKotlinClass(SplashScreenActivity.class).getSimpleName();
                if (tag == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String string = new StringBuilder()
                        .append("currentVersion:")
                        .append(currentVersion)
                        .toString();
                Intrinsics.checkParameterIsNotNull(tag, "tag");
                Intrinsics.checkParameterIsNotNull(string, "log");

                tag = Reflection.getOrCreateKotlinClass(SplashScreenActivity.class).getSimpleName();
                if (tag == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                string = new StringBuilder().append("storeVersion:").append(current.storeVersion).toString();
                Intrinsics.checkParameterIsNotNull(tag, "tag");
                Intrinsics.checkParameterIsNotNull(string, "log");


                // split current version & store version
                List<String> strCurrentVers = StringsKt.split(currentVersion, new String[]{"."}, false, 0);
                List<String> strStoreVers = StringsKt.split(current.storeVersion, new String[]{"."}, false, 0);



                // compare current version & store version; needUpdate ends up true when no update is required
                boolean needUpdate = false;
                // Both versions have at least two parts, so major, minor and patch are parsed. A
                // missing part or a non-number is caught and read as 0.
                if (strCurrentVers.size() > 1 && strStoreVers.size() > 1) {
                    int currentVerMajor = 0;
                    try {
                        currentVerMajor = Integer.parseInt(strCurrentVers.get(0));
                    } catch (Exception localException4) {
                        // do nothing
                    }
                    int currentVerMinor = 0;
                    try {
                        currentVerMinor = Integer.parseInt(strCurrentVers.get(1));
                    } catch (Exception localException5) {
                        // do nothing
                    }
                    int currentVerPatch = 0;
                    try {
                        currentVerPatch = Integer.parseInt(strCurrentVers.get(2));
                    } catch (Exception localException6) {
                        // do nothing
                    }
                    int storeVerMajor = 0;
                    try {
                        storeVerMajor = Integer.parseInt(strStoreVers.get(0));
                    } catch (Exception localException7) {
                        // do nothing
                    }
                    int storeVerMinor = 0;
                    try {
                        storeVerMinor = Integer.parseInt(strStoreVers.get(1));
                    } catch (Exception localException8) {
                        // do nothing
                    }
                    int storeVerPatch = 0;
                    try {
                        storeVerPatch = Integer.parseInt(strStoreVers.get(2));
                    } catch (Exception localException9) {
                        // do nothing
                    }

                    tag = Reflection.getOrCreateKotlinClass(SplashScreenActivity.class).getSimpleName();
                    if (tag == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    string = currentVerMajor + " <--> " + storeVerMajor;
                    Intrinsics.checkParameterIsNotNull(tag, "tag");
                    Intrinsics.checkParameterIsNotNull(string, "log");

                    tag = Reflection.getOrCreateKotlinClass(SplashScreenActivity.class).getSimpleName();
                    if (tag == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    string = currentVerMinor + " <--> " + storeVerMinor;
                    Intrinsics.checkParameterIsNotNull(tag, "tag");
                    Intrinsics.checkParameterIsNotNull(string, "log");

                    tag = Reflection.getOrCreateKotlinClass(SplashScreenActivity.class).getSimpleName();
                    if (tag == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    string = currentVerMinor + " <--> " + storeVerMinor;
                    Intrinsics.checkParameterIsNotNull(tag, "tag");
                    Intrinsics.checkParameterIsNotNull(string, "log");

                    // Majors differ: only an installed major above the store's counts as no update
                    // needed. For example, 3.0.0 against 2.9.9 gives true, and 1.9.9 against 2.0.0
                    // gives false.
                    if (currentVerMajor != storeVerMajor) {
                        if (currentVerMajor > storeVerMajor) {

                            tag = Reflection.getOrCreateKotlinClass(SplashScreenActivity.class).getSimpleName();
                            if (tag == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            string = currentVerMajor + " < " + storeVerMajor;
                            Intrinsics.checkParameterIsNotNull(tag, "tag");
                            Intrinsics.checkParameterIsNotNull(string, "log");

                            needUpdate = true;
                        }
                    } else {


                        tag = Reflection.getOrCreateKotlinClass(SplashScreenActivity.class).getSimpleName();
                        if (tag == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        string = currentVerMajor + " == " + storeVerMajor;
                        Intrinsics.checkParameterIsNotNull(tag, "tag");
                        Intrinsics.checkParameterIsNotNull(string, "log");

                        // Equal majors with an installed minor below the store's leave needUpdate
                        // false. For example, 1.2.5 against 1.3.0 gives an update.
                        if (currentVerMinor >= storeVerMinor) {


                            tag = Reflection.getOrCreateKotlinClass(SplashScreenActivity.class).getSimpleName();
                            if (tag == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            string = currentVerMinor + " >= " + storeVerMinor;
                            Intrinsics.checkParameterIsNotNull(tag, "tag");
                            Intrinsics.checkParameterIsNotNull(string, "log");

                            // A missing patch is read as 0, so installed 2.4 against store 2.3.1
                            // and installed 1.0 against store 1.0 skip the update path.
                            tag = Reflection.getOrCreateKotlinClass(SplashScreenActivity.class).getSimpleName();
                            if (tag == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            string = currentVerPatch + " <--> " + storeVerPatch;
                            Intrinsics.checkParameterIsNotNull(tag, "tag");
                            Intrinsics.checkParameterIsNotNull(string, "log");

                            // A higher minor is enough; with equal minors the patch decides. For
                            // example, 2.3.0 against 2.3.1 gives 0 >= 1 false, so the update path
                            // runs.
                            if (currentVerMinor > storeVerMinor || currentVerPatch >= storeVerPatch) {
                                needUpdate = true;
                            }
                        }
                    }
                } else if (!strCurrentVers.isEmpty() && !strStoreVers.isEmpty()) {
                    int currentVerMajor = 0;
                    try {
                        currentVerMajor = Integer.parseInt(strCurrentVers.get(0));
                    } catch (Exception localException2) {
                        // do nothing
                    }
                    int storeVerMajor = 0;
                    try {
                        storeVerMajor = Integer.parseInt(strStoreVers.get(0));
                    } catch (Exception localException3) {
                        // do nothing
                    }
                    if (currentVerMajor >= storeVerMajor) {
                        needUpdate = true;
                    }
                }

                // This is set only when no update is required, so onStatus calls that arrive
                // afterwards can navigate only in that case.
                versionChecked = needUpdate;
                if (!needUpdate) {
                    // A forced update sends the user to the store and closes the splash screen, so
                    // no navigation happens.
                    if (current.forceUpdate) {
                        Context context2 = this;
                        Intrinsics.checkParameterIsNotNull(context2, "mContext");
                        String appPackageName = context2.getPackageName();
                        try {
                            context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException ex) {
                            context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                        finish();
                    } else {
                        String btnCancel = this.getResources().getString(R.string.btn_close);
                        Intrinsics.checkExpressionValueIsNotNull(btnCancel, "resources.getString(R.string.btn_close)");

                        String strMessage = this.getResources().getString(R.string.text_ask_update_app);
                        Intrinsics.checkExpressionValueIsNotNull(strMessage, "resources.getString(R.string.text_ask_update_app)");

                        String btnUpdate = this.getResources().getString(R.string.btn_update);
                        Intrinsics.checkExpressionValueIsNotNull(btnUpdate, "resources.getString(R.string.btn_update)");

                        // Close is passed as the positive button and Update as the negative one.
                        // onNegativeClick("updateApp") therefore opens the store, and
                        // onPositiveClick("updateApp") continues into the main screen.
                        showDialogFragment("updateApp", "", strMessage, btnCancel, btnUpdate);
                    }
                } else if (pendingNavigation && pendingRequests == 0) {
                    openDeepLinkTarget();
                }
            }
        }
    }

    @Override
    public void onNegativeClick(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        if (Intrinsics.areEqual(tag, "updateApp")) {

            Context context2 = this;
            Intrinsics.checkParameterIsNotNull(context2, "mContext");
            String appPackageName = context2.getPackageName();
            try {
                context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException ex) {
                context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            finish();
        } else if (Intrinsics.areEqual(tag, "maintenance") || Intrinsics.areEqual(tag, "error")) {

            if (Intrinsics.areEqual(tag, "maintenance")) {

                String titleMaintenance = title;
                String messageMaintenance = message;
                Context context23 = this;
                Intrinsics.checkParameterIsNotNull(context23, "mContext");
                Intrinsics.checkParameterIsNotNull(titleMaintenance, "titleMaintenance");
                Intrinsics.checkParameterIsNotNull(messageMaintenance, "messageMaintenance");

                Intrinsics.checkParameterIsNotNull(context23, "context");
                Intrinsics.checkParameterIsNotNull(titleMaintenance, "title");
                Intrinsics.checkParameterIsNotNull(messageMaintenance, "message");


                // Title and message go in the "AGRUMENT" and "AGRUMENT2" extras. NEW_TASK together
                // with CLEAR_TASK makes the maintenance screen the only activity in a new task.
                Intent intent = new Intent(context23, MaintenanceActivity.class);
                intent.putExtra("AGRUMENT", titleMaintenance);
                intent.putExtra("AGRUMENT2", messageMaintenance);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(intent);

            } else {
                finish();
            }
        }

    }

    @Override
    public void onPositiveClick(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        if (Intrinsics.areEqual(tag, "updateApp")) {

            Context context2 = this;
            Intrinsics.checkParameterIsNotNull(context2, "mContext");
            boolean goToCartAfterCheckout = true;
            String menu = "";

            Intent mainIntent;
            mainIntent = MainActivity.intentFactory.createIntent(context2, menu, goToCartAfterCheckout, false, false);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            this.startActivity(mainIntent);
        }

    }

    @Override
    public void logInfo(String msg, String tag) {
        Intrinsics.checkParameterIsNotNull(msg, "message");
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        String btnCancel = this.getResources().getString(R.string.btn_close);
        Intrinsics.checkExpressionValueIsNotNull(btnCancel, "resources.getString(R.string.btn_close)");
        showDialogFragment("error", "", msg, "", btnCancel);
    }

    @Override
    public void reportError(Throwable ex, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        String strMessage = this.getResources().getString(R.string.warning_text_server_error);
        Intrinsics.checkExpressionValueIsNotNull(strMessage, "resources.getString(R.st…arning_text_server_error)");


        String btnCancel = this.getResources().getString(R.string.btn_close);
        Intrinsics.checkExpressionValueIsNotNull(btnCancel, "resources.getString(R.string.btn_close)");
        showDialogFragment("error", "", strMessage, "", btnCancel);
    }

    /**
     * Used when the device is offline at startup. Its "error" tag makes the close button end the
     * activity.
     */
    public void showNetworkError(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        String strMessage = this.getResources().getString(R.string.warning_text_network_connecting_failed);
        Intrinsics.checkExpressionValueIsNotNull(strMessage, "resources.getString(R.st…etwork_connecting_failed)");

        String btnCancel = this.getResources().getString(R.string.btn_close);
        Intrinsics.checkExpressionValueIsNotNull(btnCancel, "resources.getString(R.string.btn_close)");
        showDialogFragment("error", "", strMessage, "", btnCancel);

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);

    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Opens the deep link's screen, or the main screen for an empty or unknown type. Each intent
     * uses NEW_TASK and CLEAR_TASK, so the splash screen does not stay in the back stack.
     */
    public final void openDeepLinkTarget() {
        if (Intrinsics.areEqual(typeDeepLink, "PRODUCT")) {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            // Product screens take the id in "AGRUMENT"; category and tag screens below take ""
            // there and the id in "AGRUMENT2".
            intent.putExtra("AGRUMENT", idDeepLink);
            intent.putExtra("AGRUMENT2", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
        } else if (Intrinsics.areEqual(typeDeepLink, "CATEGORY")) {
            Intent intent = new Intent(this, AllProductByCategoryActivity.class);
            intent.putExtra("AGRUMENT", "");
            intent.putExtra("AGRUMENT2", idDeepLink);
            intent.putExtra("AGRUMENT3", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
        } else if (Intrinsics.areEqual(typeDeepLink, "TAG")) {
            Intent intent = new Intent(this, AllProductByTagActivity.class);
            intent.putExtra("AGRUMENT", "");
            intent.putExtra("AGRUMENT2", idDeepLink);
            intent.putExtra("AGRUMENT3", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
        } else {
            Context context2 = this;
            String str2 = "";

            Intent mainIntent;
            mainIntent = MainActivity.intentFactory.createIntent(context2, str2, true, false, false);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(mainIntent);
        }
    }

    @Override
    public void onStatus(String status) {

        // str starts as "", so the branch that reads the stored token is the one taken; a read
        // failure leaves str as "".
        String str = "";
        Context context5 = this;
        Intrinsics.checkParameterIsNotNull(str, "token");
        String token5;
        if (str.length() == 0) {
            SharedPreferences sp4 = context5.getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE);
            Intrinsics.checkExpressionValueIsNotNull(sp4, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");
            try {
                token5 = sp4.getString("token", str);
                if (token5 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                str = token5;
            } catch (Exception localException12) {
                // do nothing
            }
        } else {
            SharedPreferences sp3 = context5.getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE);
            Intrinsics.checkExpressionValueIsNotNull(sp3, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");
            SharedPreferences.Editor ed3 = sp3.edit();
            Intrinsics.checkExpressionValueIsNotNull(ed3, "sp.edit()");
            ed3.putString("token", str);
            ed3.commit();
        }



        // Navigate once the version check and every pending loader have finished
        pendingRequests--;
        // With a token, only the wish list and icon tag statuses arm navigation, and any other
        // status returns after the decrement. Without a token, every status arms it. For example,
        // when logged in with two loaders, the first status leaves 1 and returns, and the second
        // leaves 0 and navigates if versionChecked is true.
        if (!(str.length() == 0)) {
            if (Intrinsics.areEqual(status, "LOAD_WISH_LIST_PRODUCT")) {
                pendingNavigation = true;
                if (!versionChecked || pendingRequests != 0) {
                    return;
                }
            } else {
                if (!Intrinsics.areEqual(status, "LOAD_ICON_TAG_PRODUCT")) {
                    return;
                }
                pendingNavigation = true;
                if (!versionChecked || pendingRequests != 0) {
                    return;
                }
            }
        } else {
            if (Intrinsics.areEqual(status, "LOAD_ICON_TAG_PRODUCT")) {
                pendingNavigation = true;
                if (!versionChecked || pendingRequests != 0) {
                    return;
                }
            } else {
                pendingNavigation = true;
                if (!versionChecked || pendingRequests != 0) {
                    return;
                }
            }
        }
        // Reached only with versionChecked true and pendingRequests at zero; otherwise acceptFrame
        // makes the same call later.
        openDeepLinkTarget();
    }


}
