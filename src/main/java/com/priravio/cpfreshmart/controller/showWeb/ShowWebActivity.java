package com.priravio.cpfreshmart.controller.showWeb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;

import java.util.HashMap;

import app.locale2.LocaleActivity;

import mf.e_2;

import showweb.ShowWebPresenter;
import showweb.ShowWebViewImpl;

import u.d_2;

import app.webview.PromoWebViewClient;

public final class ShowWebActivity extends LocaleActivity implements ShowWebPresenter.ShowWebCallback {
    public ShowWebPresenter presenter;
    public String title = "";
    public String url = "";
    public boolean showBackButton = true;

    public static final Companion Companion = new Companion(null);

    /** Companion.createIntent in the static form Kotlin callers reach. */
    public static Intent createIntent(Context context, String url, String title, boolean isShowBackButton) {
        return Companion.createIntent(context, url, title, isShowBackButton);
    }

    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater2 = getLayoutInflater();
        d_2.c(layoutInflater2, "layoutInflater");
        this.presenter = new ShowWebViewImpl(layoutInflater2);
        View rootView = this.presenter.getRootView();
        // Every findCachedView call below depends on this root view already being the content
        // view; moving them earlier would cache null lookups.
        setContentView(rootView);


        Window window = getWindow();
        d_2.c(window, "window");
        View decorView = window.getDecorView();
        d_2.c(decorView, "window.decorView");
        // Lay out content behind the status bar
        decorView.setSystemUiVisibility(1024);

        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(false);
        }
        androidx.appcompat.app.ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowTitleEnabled(false);
        }


        // The keys "AGRUMENT", "AGRUMENT2" and "AGRUMENT3" must match the ones written in
        // Companion.createIntent, spelling included, or the extras come back missing.
        String stringExtra = getIntent().getStringExtra("AGRUMENT");
        d_2.c(stringExtra, "intent.getStringExtra(Constants.ARGUMENT)");
        url = stringExtra;

        String stringExtra2 = getIntent().getStringExtra("AGRUMENT2");
        d_2.c(stringExtra2, "intent.getStringExtra(Constants.ARGUMENT2)");
        title = stringExtra2;

        // An absent flag defaults to true, so callers that omit it get the back button.
        showBackButton = getIntent().getBooleanExtra("AGRUMENT3",true);
        String str = title;
        // An empty title hides the title view rather than leaving a blank label.
        if (str == null || str.length() == 0) {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(R.id.tvTitlePage);
            d_2.c(appCompatTextView2, "tvTitlePage");
            appCompatTextView2.setVisibility(View.GONE);
        } else {
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) findCachedView(R.id.tvTitlePage);
            d_2.c(appCompatTextView3, "tvTitlePage");
            appCompatTextView3.setVisibility(View.VISIBLE);
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) findCachedView(R.id.tvTitlePage);
            d_2.c(appCompatTextView4, "tvTitlePage");
            appCompatTextView4.setText(this.title);
        }

        // Exactly one of btnBack and btnClose is visible.
        if(showBackButton){
            ImageView imageView = (ImageView) findCachedView(R.id.btnBack);
            d_2.c(imageView, "btnBack");
            imageView.setVisibility(View.VISIBLE);
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.btnClose);
            d_2.c(linearLayout2, "btnClose");
            linearLayout2.setVisibility(View.GONE);
        }
        else{
            ImageView imageView = (ImageView) findCachedView(R.id.btnBack);
            d_2.c(imageView, "btnBack");
            imageView.setVisibility(View.GONE);
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.btnClose);
            d_2.c(linearLayout2, "btnClose");
            linearLayout2.setVisibility(View.VISIBLE);
        }

        WebView webView2 = (WebView) findCachedView(R.id.webView);
        d_2.c(webView2, "webView");
        // The client and JavaScript setting are applied before loadUrl so the first page load
        // already goes through PromoWebViewClient and runs its scripts.
        webView2.setWebViewClient(new PromoWebViewClient());

        WebView webView3 = (WebView) findCachedView(R.id.webView);
        d_2.c(webView3, "webView");
        WebSettings settings = webView3.getSettings();
        d_2.c(settings, "settings");
        settings.setJavaScriptEnabled(true);

        ((WebView) findCachedView(R.id.webView)).loadUrl(url);

        ShowWebPresenter showWebView;

        showWebView= presenter;
        // The presenter was assigned at the top of onCreate, so the else branch is not reached on
        // this path.
        if (showWebView != null) {
            showWebView.attach((ShowWebPresenter.ShowWebCallback)  this);
        } else {
            d_2.p("showWebView");
            throw null;
        }

    }

    // Looks up views by id once and caches them
    public View findCachedView(int id) {
        // The map is created on first use. A null result from findViewById is also stored, but it
        // reads back as a miss, so that id is looked up again each time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view2 = (View) this.viewCache.get(id);
        if (view2 != null) {
            return view2;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }


    @Override
    public void goBack() {
        // Back goes through the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onRestoreInstanceState(Bundle instanceState) {
        super.onRestoreInstanceState(instanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing extra is saved here; after recreation onCreate reads url, title and the flag
        // again from the intent.
        d_2.k(outState, "outState");
        super.onSaveInstanceState(outState);

    }

    public static final class Companion {

        public Companion(e_2 $constructor_marker) {
        }


        /**
         * Builds the intent whose three extras onCreate reads.
         */
        public final Intent createIntent(Context context, String url, String title, boolean isShowBackButton) {
            d_2.k(context, "context");
            d_2.k(url, "url");
            d_2.k(title, "title");
            Intent intent = new Intent(context, ShowWebActivity.class);
            intent.putExtra("AGRUMENT", url);
            intent.putExtra("AGRUMENT2", title);
            intent.putExtra("AGRUMENT3",isShowBackButton);

            return intent;
        }
    }
}
