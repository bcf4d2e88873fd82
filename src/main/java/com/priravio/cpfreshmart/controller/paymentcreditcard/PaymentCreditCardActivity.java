/*
 * Hosts a payment page in a WebView. The URL arrives as a string intent extra, a
 * PaymentWebViewClient holding this activity is attached, JavaScript is turned on and the page is
 * loaded. The toolbar shows no up arrow, home icon or title. Leaving therefore goes through
 * onBackPressed or the screen's onBackClick, and both hand off to the parent's back handling.
 * Views come from findCachedView, which remembers each lookup by resource id.
 */
package com.priravio.cpfreshmart.controller.paymentcreditcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;

import app.payment2.PaymentCreditCardScreen;
import app.payment2.PaymentScreen;
import app.payment2.PaymentScreen.PaymentScreenListener;

import java.util.HashMap;

import app.locale2.LocaleActivity;

import u.d_2;

import ui.payment.PaymentWebViewClient;

public final class PaymentCreditCardActivity extends LocaleActivity implements PaymentScreenListener {
   public PaymentScreen paymentCreditCardView;
   /**
    * Starts empty and is replaced in onCreate by the intent's string extra before loadUrl reads
    * it.
    */
   public String url = "";

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      d_2.c(layoutInflater, "layoutInflater");
      this.paymentCreditCardView = (PaymentScreen)(new PaymentCreditCardScreen(layoutInflater));
      this.setContentView(this.paymentCreditCardView.getView());
      Window window = this.getWindow();
      d_2.c(window, "window");
      View decorView = window.getDecorView();
      d_2.c(decorView, "window.decorView");
      decorView.setSystemUiVisibility(1024);
      this.setSupportActionBar((Toolbar)this.findCachedView(R.id.toolbar));
      androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(false);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowHomeEnabled(false);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowTitleEnabled(false);
      }

      String paymentUrl = this.getIntent().getStringExtra("AGRUMENT");
      d_2.c(paymentUrl, "intent.getStringExtra(Constants.ARGUMENT)");
      this.url = paymentUrl;
      WebView webView = (WebView)this.findCachedView(R.id.webView);
      d_2.c(webView, "webView");
      // The client is attached before loadUrl, so the very first page load already goes through
      // it.
      webView.setWebViewClient(new PaymentWebViewClient((PaymentCreditCardActivity)this));
      webView = (WebView)this.findCachedView(R.id.webView);
      d_2.c(webView, "webView");
      WebSettings settings = webView.getSettings();
      d_2.c(settings, "settings");
      // Enabled before the load below, so the payment page runs with scripts on from its first
      // load.
      settings.setJavaScriptEnabled(true);
      ((WebView)this.findCachedView(R.id.webView)).loadUrl(url);
      PaymentScreen view = this.paymentCreditCardView;
      if (view != null) {
         view.setListener((PaymentScreenListener)this);
      } else {
         d_2.p("paymentCreditCardView");
         throw null;
      }
   }

   public HashMap viewCache;

   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      d_2.k(outState, "outState");
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   /**
    * The screen's back callback calls the parent's onBackPressed directly, the same path the
    * override above takes.
    */
   @Override
   public void onBackClick() {
      super.onBackPressed();
   }

   /**
    * The map is built on the first call. Each later hit skips findViewById, so the three webView
    * lookups in onCreate after the first are served from the cache.
    */
   public View findCachedView(int resourceId) {
      if (viewCache == null)
         viewCache = new java.util.HashMap();
      View viewObject = (View) viewCache.get(resourceId);
      if (viewObject == null) {
         viewObject = findViewById(resourceId);
         viewCache.put(resourceId, viewObject);
      }
      return viewObject;
   }
}
