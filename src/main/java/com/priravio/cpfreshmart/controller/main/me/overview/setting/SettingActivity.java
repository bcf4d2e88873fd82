/*
 * Shows the settings screen, where the user picks English or Thai, sees the app version, opens
 * password change and logs out. onCreate builds the SettingPage view, sets the radio buttons from
 * the stored language, fills the version label, then registers this activity as the page's
 * listener, so the page's callbacks arrive here. Views are fetched through findCachedView, which
 * keeps one lookup map for the whole activity. Choosing a language writes it to shared preferences
 * and restarts MainActivity in a fresh task. The logout confirmation callback wipes the stored
 * token and restarts at LoginActivity the same way.
 */
package com.priravio.cpfreshmart.controller.main.me.overview.setting;

import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.locale2.LocaleActivity;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.main.me.overview.setting.changepassword.ChangePasswordActivity;

import dialog.ConfirmDialog;

import java.util.HashMap;


import settingview.SettingPage;
import settingview.SettingView;

import app.image.PreferenceStore;

public final class SettingActivity extends LocaleActivity implements SettingView.SettingListener, ConfirmDialog.ConfirmDialogListener {

  /**
   * Assigned once in onCreate; its root view becomes the content view that findCachedView
   * searches.
   */
  public SettingView settingView;

  /**
   * Created lazily by findCachedView; maps boxed layout ids to the views found for them.
   */
  public HashMap _$_findViewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    LayoutInflater inflater = getLayoutInflater();
    settingView = new SettingPage(inflater);
    setContentView(settingView.getRootView());
    getWindow().getDecorView().setSystemUiVisibility(1024);
    // The toolbar is looked up in the content view, so setContentView above has to run first.
    setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
    // Home, up arrow and title are all turned off, so the toolbar shows only what the layout puts
    // in it.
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

    Context context = this;
    // The file name is the concatenation "cpfreshmartlanguage"; both change-language methods write
    // the same file and key, so this read sees their choice.
    SharedPreferences sp = context.getSharedPreferences("cpfreshmart" + "language", 0);
    String currentLanguage;

    // A stored value that is not a string makes getString throw ClassCastException; that, or a
    // null, leaves currentLanguage as "", which the check below treats as English.
    try {
      currentLanguage = sp.getString("language", "th");
      if (currentLanguage == null) {
        throw new NullPointerException();
      }
    } catch (Exception e) {
      currentLanguage = "";
    }

    RadioButton radioBtnSelectEngLanguage = (AppCompatRadioButton) findCachedView(R.id.radioBtnSelectEngLanguage);
    RadioButton radioBtnSelectThLanguage = (AppCompatRadioButton) findCachedView(R.id.radioBtnSelectThLanguage);
    // Only an exact "th" checks Thai; "en", "" or any other value checks English. With nothing
    // stored, the default "th" applies, so a first launch shows Thai.
    if ("th".equals(currentLanguage)) {
      radioBtnSelectEngLanguage.setChecked(false);
      radioBtnSelectThLanguage.setChecked(true);
    } else {
      radioBtnSelectEngLanguage.setChecked(true);
      radioBtnSelectThLanguage.setChecked(false);
    }

    TextView textView = (AppCompatTextView) findCachedView(R.id.tvVersion);
    // Label used when the package is not found.
    String str = "0";
    try {
      PackageManager packageManager = getPackageManager();
      PackageInfo pInfo = packageManager != null ? packageManager.getPackageInfo(getPackageName(), 0) : null;
      // A null PackageInfo throws NullPointerException, which the NameNotFoundException catch
      // below does not handle, so it escapes onCreate.
      if (pInfo == null) {
        throw new NullPointerException();
      }
      str = pInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // the version stays "0"
    }
    textView.setText(str);

    // Registered last, so no page callback reaches this activity before the screen is prepared.
    settingView.setListener(this);
  }

  /**
   * Looks a view up once and reuses it. A null result is stored too, but get returns null for it
   * again, so a missing id is searched on every call. Example: the first call for R.id.toolbar
   * runs findViewById, and later calls return the map entry.
   */
  public View findCachedView(int resourceId) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View cached = (View) _$_findViewCache.get(resourceId);
    if (cached == null) {
      cached = findViewById(resourceId);
      _$_findViewCache.put(resourceId, cached);
    }
    return cached;
  }

  @Override
  public void toggleLanguageList() {
    LinearLayout containLanguage = (LinearLayout) findCachedView(R.id.containLanguage);
    if (containLanguage.getVisibility() == View.GONE) {
      containLanguage.setVisibility(View.VISIBLE);
      AppCompatImageView imgDropDown = (AppCompatImageView) findCachedView(R.id.imgDropDown);
      Object unused = z.a_2.a;
      imgDropDown.setImageDrawable(getDrawable(R.drawable.ic_arrow_up_light));
    } else {
      containLanguage.setVisibility(View.GONE);
      AppCompatImageView imgDropDown = (AppCompatImageView) findCachedView(R.id.imgDropDown);
      Object unused = z.a_2.a;
      imgDropDown.setImageDrawable(getDrawable(R.drawable.ic_arrow_down_light));
    }
  }

  @Override
  public void changeLanguageToEnglish() {
    RadioButton radioBtnSelectEngLanguage = (AppCompatRadioButton) findCachedView(R.id.radioBtnSelectEngLanguage);
    radioBtnSelectEngLanguage.setChecked(true);
    RadioButton radioBtnSelectThLanguage = (AppCompatRadioButton) findCachedView(R.id.radioBtnSelectThLanguage);
    radioBtnSelectThLanguage.setChecked(false);

    Context context = this;
    String language = "en";
    SharedPreferences sp = context.getSharedPreferences("cpfreshmart" + "language", 0);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString("language", language);
    // commit writes synchronously, so the new value is stored before the restart rebuilds screens
    // that read it.
    editor.commit();

    setAppLocale("en");

    boolean isClearStack = true;
    String menu = "";
    Intent intent = MainActivity.intentFactory.createIntent(this, menu, isClearStack, false, false);
    // NEW_TASK and CLEAR_TASK together
    // finish every activity in the task, this one included, before MainActivity starts.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override
  public void changeLanguageToThai() {
    RadioButton radioBtnSelectEngLanguage = (AppCompatRadioButton) findCachedView(R.id.radioBtnSelectEngLanguage);
    radioBtnSelectEngLanguage.setChecked(false);
    RadioButton radioBtnSelectThLanguage = (AppCompatRadioButton) findCachedView(R.id.radioBtnSelectThLanguage);
    radioBtnSelectThLanguage.setChecked(true);

    Context context = this;
    String language = "th";
    SharedPreferences sp = context.getSharedPreferences("cpfreshmart" + "language", 0);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString("language", language);
    editor.commit();

    setAppLocale("th");

    boolean isClearStack = true;
    String menu = "";
    Intent intent = MainActivity.intentFactory.createIntent(this, menu, isClearStack, false, false);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);

  }

  @Override
  public void openChangePassword() {
    Intent intent = new Intent(this, ChangePasswordActivity.class);
    startActivity(intent);
  }

  @Override
  public void showLogoutDialog() {
    // The dialog is shown only while the activity is alive; a tap while finishing or after
    // destruction does nothing.
    boolean isDismissed = isFinishing() || isDestroyed();
    if (!isDismissed) {
      String titleString = getString(R.string.btn_logout);

      String messageString = getString(R.string.text_want_logout);

      String buttonNegative = getString(R.string.btn_cancel);

      String buttonPositive = getString(R.string.btn_ok);

      String fragmentTag = "logout";
      ConfirmDialog confirmDialog = ConfirmDialog.newInstance(titleString, messageString, buttonNegative, buttonPositive, fragmentTag);
      FragmentManager fm = getSupportFragmentManager();
      // The dialog is added under the tag "SettingActivity", the class's simple name; the null
      // check throws NullPointerException before show if no name is returned.
      String tag = Reflection.getOrCreateKotlinClass(SettingActivity.class).getSimpleName();
      if (tag == null) {
        throw new NullPointerException();
      }
      confirmDialog.show(fm, tag);
    }
  }

  @Override
  public void goBack() {
    onBackPressed();
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onPositiveClick(String tag) {
  }

  @Override
  public void onNegativeClick(String tag) {
    Context context = this;
    String token = "";
    SharedPreferences sp = context.getSharedPreferences("cpfreshmart" + "token", 0);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString("token", token);
    // commit, not apply, so the empty token is saved before the login screen starts.
    editor.commit();
    new PreferenceStore(context).setExpiry(0L);
    SettingActivity mActivity = this;
    String activityName = Reflection.getOrCreateKotlinClass(SettingActivity.class).getSimpleName();
    if (activityName == null) {
      throw new NullPointerException();
    }
    // both deep-link values fall back to their empty defaults
    String str = null;
    // 0x18 & 8 is 8 and 0x18 & 0x10 is 16; both are nonzero, so each value is "".
    String deepLinkType = (0x18 & 8) != 0 ? "" : str;
    String deepLinkId = (0x18 & 0x10) != 0 ? "" : null;
    Intent intent = LoginActivity.Companion.createIntent(mActivity, activityName, deepLinkType, deepLinkId);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }
}
