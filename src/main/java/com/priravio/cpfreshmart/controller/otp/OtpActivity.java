/*
 * Shows the OTP screen built by OtpScreen, sets up the toolbar with an up arrow and no title,
 * underlines the resend button label and then registers itself as the screen's listener, so the
 * screen's back callback closes the activity through onBackPressed. Views are fetched through
 * findCachedView, which keeps each found view in a map keyed by resource id.
 */
package com.priravio.cpfreshmart.controller.otp;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;

import java.util.HashMap;

import app.locale2.LocaleActivity;
import app.otp2.OtpScreen;
import app.otp2.OtpView;
import app.otp2.OtpView.OtpListener;

import u.d_2;

public final class OtpActivity extends LocaleActivity implements OtpListener {
   public OtpView otpView;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      LayoutInflater layoutInflater = this.getLayoutInflater();
      d_2.c(layoutInflater, "layoutInflater");
      // The screen object supplies the layout. setContentView on the next line must run before any
      // findCachedView call, because those lookups search the content set there.
      this.otpView = (OtpView)(new OtpScreen(layoutInflater));
      this.setContentView(this.otpView.getView());
      Window window = this.getWindow();
      d_2.c(window, "window");
      View decorView = window.getDecorView();
      d_2.c(decorView, "window.decorView");
      decorView.setSystemUiVisibility(1024);
      this.setSupportActionBar((Toolbar)this.findCachedView(R.id.toolbar));
      androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowHomeEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowTitleEnabled(false);
      }

      String resendText = this.getString(R.string.btn_resend);
      SpannableString underlinedText = new SpannableString((CharSequence)resendText);
      // The span covers index 0 through the full length, so every character of the resend label is
      // underlined.
      underlinedText.setSpan(new UnderlineSpan(), 0, underlinedText.length(), 0);
      AppCompatTextView btnReSend = (AppCompatTextView)this.findCachedView(R.id.btnReSend);
      d_2.c(btnReSend, "btnReSend");
      btnReSend.setText((CharSequence)underlinedText);
      OtpView view = this.otpView;
      if (view != null) {
         view.setListener((OtpListener)this);
      } else {
         d_2.p("otpView");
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

   /**
    * Creates the map on first use. A hit returns the stored view without calling findViewById
    * again. A null result is stored but still reads as a miss, so that id is searched again on the
    * next call.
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

   /**
    * Called through the OtpListener interface, it hands the screen's back action to the activity's
    * normal back handling.
    */
   @Override
   public void onBack() {
      this.onBackPressed();
   }
}
