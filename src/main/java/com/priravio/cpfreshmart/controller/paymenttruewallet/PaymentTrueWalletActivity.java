/*
 * Collects a phone number for a wallet payment, asks the server for an OTP and hands off to
 * PaymentTrueWalletOtpActivity when the server answers success. onNext validates the input, puts
 * the Next button into a progress state and disables it, then sends a MobileNumberRequest through
 * ApiConnection with this activity as the TaskSink. Every sink callback first calls
 * resetNextButton, so the button comes back enabled whatever the outcome. The payment bundle read
 * from the intent is passed on together with the server response and the number. When the OTP
 * screen returns under request code 888 with an OK result, this activity closes too.
 */
package com.priravio.cpfreshmart.controller.paymenttruewallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.api.ApiConnection;
import app.callback.TaskSink;
import app.checkout.payment.PaymentActivityBundle;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.paymenttruewallet.otp.PaymentTrueWalletOtpActivity;
import com.github.razir.progressbutton.e_2;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import app.locale2.LocaleActivity;
import app.checkout.model.MobileNumberRequest;
import app.model3.TrueMoneyAuthGetOtpResponse;
import app.ui.payment.PageContract;
import app.ui.payment.TrueWalletPage;

import u.d_2;

import app.ui.util.TextInputUtils;
import app.image.ProgressStyleWhite;
import app.image.SnackbarHelper;

public final class PaymentTrueWalletActivity extends LocaleActivity implements PageContract.PageListener, TaskSink {
   public PageContract paymentTrueWalletView;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      d_2.c(layoutInflater, "layoutInflater");
      this.paymentTrueWalletView = (PageContract)(new TrueWalletPage(layoutInflater));
      this.setContentView(this.paymentTrueWalletView.getView());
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

      // Any failure while reading or casting the parcelable extra is swallowed. request then keeps
      // the default built by its field initializer, which runs at construction before onCreate.
      try {
         Parcelable parcelableExtra = this.getIntent().getParcelableExtra("AGRUMENT");
         d_2.c(parcelableExtra, "intent.getParcelableExtra(Constants.ARGUMENT)");
         this.request = (PaymentActivityBundle)parcelableExtra;
      } catch (Exception ignored) {
         ;
      }

      PageContract view = this.paymentTrueWalletView;
      if (view != null) {
         view.setListener((PageContract.PageListener)this);
      } else {
         d_2.p("paymentTrueWalletView");
         throw null;
      }
   }

   /**
    * This default is used when the intent carries no usable bundle. acceptTask forwards it
    * unchanged to the OTP screen.
    */
   public PaymentActivityBundle request = new PaymentActivityBundle(null, null, null, null, 15);

   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      d_2.k(outState, "outState");
      super.onSaveInstanceState(outState);
   }

   public HashMap viewCache;

   /**
    * The Next button and the phone field are looked up again in several callbacks, and after their
    * first lookup they are served from this cache.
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

   @Override
   public void acceptTask(TrueMoneyAuthGetOtpResponse response, String tag) {
      d_2.k(tag, "tag");
      this.resetNextButton();
      if (response != null) {
         if (d_2.b((Object)response.status.statusCode, (Object)"success")) {
            // The number is read again from the field when the response arrives rather than kept
            // from onNext, so it reflects the field's contents at that moment.
            String phoneNumber = TextInputUtils.readText((TextInputEditText)this.findCachedView(R.id.textInputEditTextPhoneNumber),
                    "textInputEditTextPhoneNumber");
            PaymentActivityBundle bundle = this.request;
            Intent intent = new Intent(this, PaymentTrueWalletOtpActivity.class);
            intent.putExtra("AGRUMENT", response);
            intent.putExtra("AGRUMENT2", bundle);
            intent.putExtra("AGRUMENT3", phoneNumber);
            // Request code 888 is matched in onActivityResult to close this screen after the OTP
            // step.
            this.startActivityForResult(intent, 888);
         } else {
            SnackbarHelper.Companion snackbar = SnackbarHelper.companion;
            PageContract view = this.paymentTrueWalletView;
            if (view != null) {
               snackbar.showSnackbar(view.getView(), response.status.statusMessage);
            } else {
               d_2.p("paymentTrueWalletView");
               throw null;
            }
         }
      }

   }

   /**
    * The failure, info and warning callbacks only restore the Next button and show nothing to the
    * user.
    */
   @Override
   public void reportFailure(Throwable throwable) {
      this.resetNextButton();
   }

   @Override
   public void logInfo(String message, String tag) {
      d_2.k(message, "message");
      d_2.k(tag, "tag");
      this.resetNextButton();
   }

   @Override
   public void reportWarning(String tag) {
      d_2.k(tag, "tag");
      this.resetNextButton();
   }

   @Override
   public void onNext() {
      String phoneNumber = TextInputUtils.readText((TextInputEditText)this.findCachedView(R.id.textInputEditTextPhoneNumber),
              "textInputEditTextPhoneNumber");
      String checkMessage;
      View snackbarView;
      String warningText;
      SnackbarHelper.Companion snackbar;
      // An empty field shows the empty-phone warning. "812345678" fails the leading-zero check and
      // shows the format warning. "0812345678" passes and starts the request.
      if ((phoneNumber.length() > 0 ? 1 : 0) != 0) {
         // Only numbers starting with "0" are sent to request an OTP
         if (!d_2.b(String.valueOf(phoneNumber.charAt(0)), "0")) {
            snackbar = SnackbarHelper.companion;
            PageContract view = this.paymentTrueWalletView;
            if (view != null) {
               snackbarView = view.getView();
               warningText = this.getString(R.string.warning_text_phone_number_error);
               checkMessage = "getString(R.string.warni\u2026_text_phone_number_error)";
            } else {
               d_2.p("paymentTrueWalletView");
               throw null;
            }
         } else {
            // The button is put into its progress state and disabled, so a second tap cannot send
            // another request before a callback resets it.
            AppCompatButton btnNext = (AppCompatButton)this.findCachedView(R.id.btnNext);
            d_2.c(btnNext, "btnNext");
            ProgressStyleWhite progressStyle = new ProgressStyleWhite(R.string.text_requesting_otp_code);
            d_2.k(btnNext, "button");
            e_2.a(btnNext, progressStyle);
            btnNext.setEnabled(false);
            ApiConnection apiConnection = new ApiConnection(this, "trueMoneyWalletAuthGetOtpApi");
            PageContract view = this.paymentTrueWalletView;
            if (view != null) {
               apiConnection.request(view.getView(), (TaskSink)this, new MobileNumberRequest(phoneNumber));
               // Returns early so the shared snackbar code after the if blocks runs only for the
               // two warning branches.
               return;
            }

            d_2.p("paymentTrueWalletView");
            throw null;
         }
      } else {
         snackbar = SnackbarHelper.companion;
         PageContract view = this.paymentTrueWalletView;
         if (view != null) {
            snackbarView = view.getView();
            warningText = this.getString(R.string.warning_text_phone_empty);
            checkMessage = "getString(R.string.warning_text_phone_empty)";
         } else {
            d_2.p("paymentTrueWalletView");
            throw null;
         }
      }

      // Both warning branches fill snackbarView, warningText and checkMessage and meet here to
      // show the chosen message.
      d_2.c(warningText, checkMessage);
      snackbar.showSnackbar(snackbarView, warningText);
   }

   @Override
   public void onPrevious() {
      this.onBackPressed();
   }

   /**
    * Enables the Next button and sets its label back to the btn_next string, replacing the
    * progress text set in onNext.
    */
   public final void resetNextButton() {
      AppCompatButton btnNext = (AppCompatButton)this.findCachedView(R.id.btnNext);
      d_2.c(btnNext, "btnNext");
      String nextText = this.getString(R.string.btn_next);
      d_2.c(nextText, "getString(R.string.btn_next)");
      d_2.k(btnNext, "button");
      d_2.k(nextText, "textNormal");
      btnNext.setEnabled(true);
      btnNext.setText((CharSequence)nextText);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A result code of -1 is Activity.RESULT_OK. Together with code 888 it means the OTP screen
      // returned OK, so this screen is closed as well.
      if (requestCode == 888 && resultCode == -1) {
         this.onBackPressed();
      }

   }
}
