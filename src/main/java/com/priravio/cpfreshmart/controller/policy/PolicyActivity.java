/*
 * Shows a privacy policy page. onCreate builds the PolicyView layout, sets a toolbar with no title
 * or up arrow, shows a loading dialog, then requests a page whose id depends on the stored
 * language. acceptVolume takes the page response, puts its rendered title and HTML body into the
 * toolbar and message views, and closes the dialog. The loading dialog, the request's Disposable
 * and a view-id cache are shared fields: onPause and acceptVolume both close the dialog, and
 * onDestroy disposes the request. A back click from the view is handled like a normal back press.
 */
package com.priravio.cpfreshmart.controller.policy;

import kotlin.jvm.internal.Reflection;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ForwardVolumeResult;
import app.api.IgnoreErrorCallback;
import app.callback.VolumeSink;
import dialog.LoadingDialog;
import app.locale2.LocaleActivity;
import app.model3.PrivacyPolicyResponse;
import policyview.PolicyView;
import policyview.PolicyViewImpl;

import com.priravio.cpfreshmart.R;

import androidx.appcompat.app.ActionBar;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;


import u.d_2;

import java.util.HashMap;

public final class PolicyActivity extends LocaleActivity implements PolicyView.PolicyListener, VolumeSink {
    public PolicyView policyView;

    /**
     * Map from view id to the view found for it, created on first use by findCachedViewById so
     * repeated lookups skip findViewById.
     */
    public HashMap viewCache;

    public LoadingDialog loadingDialog;

    /**
     * Subscription for the policy request. It stays null when canRequest refuses the request,
     * which is why onDestroy checks it before disposing.
     */
    private Disposable policyDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        d_2.c(inflater, "layoutInflater");
        // policyView must be set before setContentView, because its root view becomes the content
        // and later steps in onCreate read the field.
        this.policyView = new PolicyViewImpl(inflater);
        setContentView(policyView.getRootView());

        Window window = getWindow();
        d_2.c(window, "window");
        View decorView = window.getDecorView();
        d_2.c(decorView, "window.decorView");
        // Lays the content out as if the status bar were hidden, so the layout can extend behind
        // it.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // The toolbar must become the support action bar before the getSupportActionBar calls
        // below can return it. Each of those calls is null-checked because there may be no action
        // bar.
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(false);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowTitleEnabled(false);
        }

        String loadingText = getResources().getString(R.string.text_loading);
        d_2.c(loadingText, "resources.getString(R.string.text_loading)");
        String simpleName = Reflection.getOrCreateKotlinClass(PolicyActivity.class).getSimpleName();
        if (simpleName == null) {
            d_2.o();
            throw null;
        }
        // The dialog is named with the class's simple name. It is shown only when it is not
        // already showing and the view's context is not a finishing or destroyed activity.
        this.loadingDialog = LoadingDialog.newInstance(loadingText, simpleName);
        Boolean isShowing = loadingDialog.isDialogShowing();
        if (isShowing == null) {
            d_2.o();
            throw null;
        }
        if (!isShowing.booleanValue()) {
            PolicyView policyView = this.policyView;
            if (policyView == null) {
                d_2.p("policyView");
                throw null;
            }
            Context applicationContext = policyView.getRootView().getContext();
            d_2.c(applicationContext, "policyView.getRootView().context");
            boolean isDestroyed;
            d_2.k(applicationContext, "context");
            // A context that is not an activity counts as alive, so the dialog is still shown.
            if (applicationContext instanceof Activity) {
                Activity activity = (Activity)applicationContext;
                isDestroyed = activity.isFinishing() || activity.isDestroyed();
            } else {
                isDestroyed = false;
            }
            if (!isDestroyed) {
                LoadingDialog dialog = loadingDialog;
                if (dialog != null) {
                    String name = PolicyActivity.class.getName();
                    dialog.show(getSupportFragmentManager(), name);
                }
            }
        }

        d_2.k(this, "context");
        // Reads the saved language and falls back to "th" when none is stored. Any exception while
        // reading leaves an empty string instead.
        SharedPreferences sharedPreferences = getSharedPreferences("cpfreshmartlanguage", 0);
        d_2.c(sharedPreferences, "context.getSharedPrefere\u2026ROJECTNAME + LANGUAGE, 0)");
        String locale;
        try {
            locale = sharedPreferences.getString("language", "th");
            if (locale == null) {
                d_2.o();
                throw null;
            }
        } catch (Exception ex) {
            locale = "";
        }
        String id;
        // Only "th" selects the first page id. Every other value, including the empty string from
        // a failed read, selects the second; for example, a saved "en" gives "210813".
        if (d_2.b(locale, "th")) {
            id = "973";
        } else {
            id = "210813";
        }

        ApiConnection apiRequest = new ApiConnection(this, "getPrivacyPolicyApi");
        d_2.k(this, "listener");
        d_2.k(id, "id");
        // When canRequest returns false, no request is made and policyDisposable stays null.
        if (apiRequest.canRequest()) {
            ApiServiceFactory apiServiceFactory = new ApiServiceFactory(apiRequest.context, "https://shop-api.example/wp-json/wp/v2/", false, 0);
            Single privacyPolicyApi = apiServiceFactory.createService().getPage(id);
            // The page request is subscribed on one scheduler and observed on another. Errors go
            // to IgnoreErrorCallback, and results go to ForwardVolumeResult, which is built with
            // the connection and this activity as its VolumeSink. The returned Disposable is kept
            // so onDestroy can cancel it.
            policyDisposable = ye.a_2.a(privacyPolicyApi.subscribeOn(le.a_2.a()).observeOn(ze.a_2.a), IgnoreErrorCallback.INSTANCE, new ForwardVolumeResult(apiRequest, this));
        }

        PolicyView policyView = this.policyView;
        if (policyView == null) {
            d_2.p("policyView");
            throw null;
        }
        // The view reports clicks, such as onBackClick, through this listener once it is set.
        policyView.setListener(this);
    }

    /**
     * Returns the view for an id, calling findViewById once per found id. A null result is stored
     * but searched again on the next call, because a null get is treated as a miss.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }


    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops the request from delivering its result into an
        // activity being torn down.
        if (policyDisposable != null) {
            policyDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void acceptVolume(PrivacyPolicyResponse response, String tag) {
        d_2.k(tag, "tag");
        if (response != null) {
            TextView tvToolbar = ((AppCompatTextView)findCachedViewById(R.id.tvToolbar));
            d_2.c(tvToolbar, "tvToolbar");
            tvToolbar.setText(response.title.rendered);
            // API 24 and later use the fromHtml overload that takes a flags argument; older
            // versions only have the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                TextView tvMessage = (AppCompatTextView)findCachedViewById(R.id.tvMessage);
                d_2.c(tvMessage, "tvMessage");
                tvMessage.setText(Html.fromHtml(response.content.rendered, 63));
            } else {
                TextView tvMessage = (AppCompatTextView)findCachedViewById(R.id.tvMessage);
                d_2.c(tvMessage, "tvMessage");
                tvMessage.setText(Html.fromHtml(response.content.rendered));
            }
        }
        dismissLoadingDialog();
    }

    /**
     * Does nothing when no dialog was created. Otherwise it dismisses the dialog only while it
     * reports showing, so the calls from both onPause and acceptVolume do not dismiss it twice.
     */
    public final void dismissLoadingDialog() {
        Boolean isShowing;
        if (loadingDialog != null) {

            LoadingDialog dialog = loadingDialog;
            if (dialog != null) {
                isShowing = dialog.isDialogShowing();
            } else {
                isShowing = null;
            }
            if (isShowing == null) {
                d_2.o();
                throw null;
            }
            if (isShowing) {
                LoadingDialog dialog2 = loadingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        }
    }
}
