/*
 * Runs the change-password screen: the user fills the old, new and confirm fields, and a valid
 * entry is sent to the server. onChangePasswordClick validates the input, turns the submit button
 * into a progress state and disables it, then sends the request as an RxJava Single on the
 * connection it builds. Results are received by acceptNotice, reportError, logInfo and
 * onNetworkError, and each of them calls resetSubmitButton first, so the button is usable again
 * whatever happened. A successful change opens a dialog whose negative click leaves the screen.
 */
package com.priravio.cpfreshmart.controller.main.me.overview.setting.changepassword;

import android.content.Context;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ResultErrorForwarder;
import app.api.ViewMessageUtils;
import app.api.ViewResultErrorHandlerN;

import app.locale2.LocaleActivity;

import app.callback.NoticeSink;

import com.priravio.cpfreshmart.R;
import com.github.razir.progressbutton.e_2;
import com.google.android.material.textfield.TextInputEditText;

import dialog.ConfirmDialog;

import io.reactivex.Single;

import java.util.HashMap;

import app.password.view.ChangePasswordPage;
import app.password.view.ChangePasswordView;

import app.checkout.model.ChangePasswordRequestModel;

import app.model3.ChangePasswordResponseModel;

import app.ui.util.FragmentLauncher;
import app.ui.util.TextInputUtils;

import app.image.ProgressStyleWhite;
import app.image.SnackbarHelper;

public final class ChangePasswordActivity extends LocaleActivity implements ChangePasswordView.ChangePasswordListener,
        NoticeSink, ConfirmDialog.ConfirmDialogListener {

  /**
   * Set in onCreate; its root view hosts every snackbar on this screen.
   */
  public ChangePasswordView changePasswordView;

  /**
   * Undoes the loading state set in onChangePasswordClick by enabling the button and restoring the
   * confirm label. Every result callback calls it, so a button left disabled means a request whose
   * outcome never arrived.
   */
  public final void resetSubmitButton() {
    Button button = (AppCompatButton) this.findCachedView(R.id.btnChangePassword);
    String string = this.getString(R.string.btn_confirm);
    button.setEnabled(true);
    button.setText(string);
  }

  @Override
  public void onChangePasswordClick() {
    CharSequence oldPassword = TextInputUtils.readText((TextInputEditText) this.findCachedView(R.id.textInputEditTextOldPassword), "textInputEditTextOldPassword");
    String password = TextInputUtils.readText((TextInputEditText) this.findCachedView(R.id.textInputEditTextPassword), "textInputEditTextPassword");
    String confirmPassword = TextInputUtils.readText((TextInputEditText) this.findCachedView(R.id.textInputEditTextConfirmPassword), "textInputEditTextConfirmPassword");
    SnackbarHelper.Companion companion;
    View view;
    String message;
    // All three fields must be non-empty to go on; otherwise the else-if chain below reports only
    // the first empty field, in the order old, new, confirm.
    if (oldPassword.length() > 0 && password.length() > 0 && confirmPassword.length() > 0) {
      // The short-password warning fires only when both new entries are under 8 characters.
      // Example: a new password of 6 characters and a confirmation of 9 skip it and reach the
      // equality check, which fails and shows the mismatch warning.
      if (password.length() < 8 && confirmPassword.length() < 8) {
        companion = SnackbarHelper.companion;
        view = this.changePasswordView.getRootView();
        message = this.getString(R.string.warning_text_password_low_digit);
        companion.showSnackbar(view, message);
      } else if (password.equals(confirmPassword)) {
          // The button shows progress and is disabled before the request, so a second tap cannot
          // send a duplicate.
          Button button = (AppCompatButton) this.findCachedView(R.id.btnChangePassword);
          ProgressStyleWhite progressParams = new ProgressStyleWhite(R.string.text_loading);
          e_2.a(button, progressParams);
          button.setEnabled(false);
          // The fields are read again here. Only the old and new passwords go into the request;
          // the confirmation served just for the match above.
          String oldPassword2 = TextInputUtils.readText((TextInputEditText) this.findCachedView(R.id.textInputEditTextOldPassword), "textInputEditTextOldPassword");
          String password2 = TextInputUtils.readText((TextInputEditText) this.findCachedView(R.id.textInputEditTextPassword), "textInputEditTextPassword");
          String deviceToken = "";
          ApiConnection apiConnection = new ApiConnection(this, deviceToken);

          View rootView = this.changePasswordView.getRootView();
          ChangePasswordRequestModel dataModel = new ChangePasswordRequestModel(oldPassword2, password2);
          // When offline, no request is made; the else branch calls onNetworkError so the disabled
          // button is restored.
          if (apiConnection.isNetworkAvailable()) {
            // The request carries the connection's token; the scheduler arguments to subscribeOn
            // and observeOn decide where the call runs and where its result is delivered.
            Single observable = (new ApiServiceFactory(apiConnection.context, "https://api.store.example/wp-json/store/v2/", false, 0)).createService()
                    .changePassword(apiConnection.getToken(), dataModel).subscribeOn(le.a_2.a()).observeOn(ze.a_2.a);
            // This activity is passed to both handlers as the target for results and errors.
            ye.a_2.a(observable, new ViewResultErrorHandlerN(apiConnection, rootView, this),
                    new ResultErrorForwarder(apiConnection, this));
          } else {
            companion = SnackbarHelper.companion;
            Context context = apiConnection.context;
            int messageRes = R.string.warning_text_network_connecting_failed;
            String messageDescription = "context.resources.getStr\u2026etwork_connecting_failed)";
            ViewMessageUtils.showStringInView(context, messageRes, messageDescription, companion, rootView);
            this.onNetworkError(apiConnection.tag);
          }
        } else {
          companion = SnackbarHelper.companion;
          view = this.changePasswordView.getRootView();
          message = this.getString(R.string.warning_text_password_not_match);
          companion.showSnackbar(view, message);
        }
    } else if (oldPassword.length() == 0) {
        companion = SnackbarHelper.companion;
        view = this.changePasswordView.getRootView();
        message = this.getString(R.string.warning_text_old_password_empty);
        companion.showSnackbar(view, message);
      } else if (password.length() == 0) {
        companion = SnackbarHelper.companion;
        view = this.changePasswordView.getRootView();
        message = this.getString(R.string.warning_text_new_password_empty);
        companion.showSnackbar(view, message);
      } else if (confirmPassword.length() == 0) {
        companion = SnackbarHelper.companion;
        view = this.changePasswordView.getRootView();
        message = this.getString(R.string.warning_text_new_confirm_password_empty);
        companion.showSnackbar(view, message);
      }
  }

  @Override
  public void acceptNotice(ChangePasswordResponseModel noteModel, String tag) {
    this.resetSubmitButton();
    if (noteModel == null) {
      throw new NullPointerException();
    }
    // Only the exact string "true" counts as success; "false", null or any other status shows the
    // server's message in a snackbar instead.
    if (("true".equals(noteModel.status))) {
      // Skips the dialog when the activity is finishing or destroyed, since the result can arrive
      // after the user has left.
      if (!(this.isFinishing() || this.isDestroyed())) {
        String message = this.getResources().getString(R.string.text_change_password_success);
        String buttonNegative = this.getResources().getString(R.string.btn_close);
        String title = "";
        String fragmentTag = "changepassword";
        Class<ChangePasswordActivity> activityClass = ChangePasswordActivity.class;
        // Empty title; the close label goes in the fourth argument, and "changepassword" is passed
        // as the dialog's tag.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, message, title, buttonNegative, fragmentTag);
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentLauncher.replaceFragment(fm, "this@ChangePasswordActivity.supportFragmentManager", activityClass, confirmDialog, fm);
      }
    } else {
      SnackbarHelper.Companion companion = SnackbarHelper.companion;
      View rootView = this.changePasswordView.getRootView();
      String message = noteModel.message;
      companion.showSnackbar(rootView, message);
    }
  }

  /**
   * A failed request only restores the button; no message is shown from here.
   */
  @Override
  public void reportError(Throwable reason, String tag) {
    this.resetSubmitButton();
  }

  @Override
  public void logInfo(String info, String tag) {
    this.resetSubmitButton();
  }

  public void onNetworkError(String tag) {
    this.resetSubmitButton();
  }

  @Override
  public void onBackClick() {
    onBackPressed();
  }

  @Override
  public void onNegativeClick(String tag) {
    ChangePasswordActivity mActivity = this;
    mActivity.onBackPressed();
  }

  @Override
  public void onPositiveClick(String tag) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    LayoutInflater inflater = this.getLayoutInflater();
    this.changePasswordView = new ChangePasswordPage(inflater);
    this.setContentView(this.changePasswordView.getRootView());
    Window window = this.getWindow();
    View decorView = window.getDecorView();
    int UI_FLAG_LAYOUT_FULLSCREEN = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    decorView.setSystemUiVisibility(UI_FLAG_LAYOUT_FULLSCREEN);
    this.setSupportActionBar((Toolbar) this.findCachedView(R.id.toolbar));
    ActionBar supportActionBar = this.getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(false);
    }

    ActionBar supportActionBar2 = this.getSupportActionBar();
    if (supportActionBar2 != null) {
      supportActionBar2.setDisplayShowHomeEnabled(false);
    }

    ActionBar supportActionBar3 = this.getSupportActionBar();
    if (supportActionBar3 != null) {
      supportActionBar3.setDisplayShowTitleEnabled(false);
    }

    // All three fields are masked, so none of the passwords appears as plain text.
    TextInputEditText oldPasswordInput = (TextInputEditText) this.findCachedView(R.id.textInputEditTextOldPassword);
    oldPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
    TextInputEditText passwordInput = (TextInputEditText) this.findCachedView(R.id.textInputEditTextPassword);
    passwordInput.setTransformationMethod(new PasswordTransformationMethod());
    TextInputEditText confirmPasswordInput = (TextInputEditText) this.findCachedView(R.id.textInputEditTextConfirmPassword);
    confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());

    // Registered last, so clicks reach this activity only after the fields are configured.
    this.changePasswordView.setListener(this);
  }


  /**
   * Lookup cache for findCachedView, created on first use.
   */
  public HashMap _$_findViewCache;

  /**
   * Same caching as in SettingActivity: a found view is reused, and a missing id stays null and is
   * searched again on the next call.
   */
  public View findCachedView(int resourceId) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View cached = (View) this._$_findViewCache.get(resourceId);
    if (cached == null) {
      cached = this.findViewById(resourceId);
      this._$_findViewCache.put(resourceId, cached);
    }

    return cached;
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }
}
