/*
 * Shows the notification settings screen and lets its view drive three on/off switches. onCreate
 * builds SettingNotificationViewImpl from the layout inflater and sets its root as the content. It
 * then installs the toolbar as the support action bar, with the up arrow and home shown and the
 * title hidden, and registers the activity as the view's listener last. The listener methods for
 * deal, email and SMS only set the matching switch, and goBack hands off to the normal back
 * handling. Views are fetched by id through getCachedView, which keeps each lookup in viewCache.
 */
package com.priravio.cpfreshmart.controller.main.me.overview.setting.settingnotification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import app.locale2.LocaleActivity;

import settingnotification.SettingNotificationView;
import settingnotification.SettingNotificationViewImpl;

import u.d_2;

public final class SettingNotificationActivity extends LocaleActivity implements SettingNotificationView.Listener {
   /**
    * Assigned at the start of onCreate, so the null check before setListener passes; otherwise
    * that branch ends in throw null, a NullPointerException.
    */
   public SettingNotificationView settingNotificationView;
   /**
    * Lookup map for getCachedView, keyed by the boxed view id; stays null until the first lookup.
    */
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      d_2.c(layoutInflater, "layoutInflater");
      SettingNotificationView view = new SettingNotificationViewImpl(layoutInflater);
      this.settingNotificationView = view;
      this.setContentView(view.getRootView());
      Window window = this.getWindow();
      d_2.c(window, "window");
      View decorView = window.getDecorView();
      d_2.c(decorView, "window.decorView");
      // Lay the content out behind the status bar.
      decorView.setSystemUiVisibility(1024);

      this.setSupportActionBar((Toolbar)this.getCachedView(com.priravio.cpfreshmart.R.id.toolbar));
      // Each ActionBar setting re-reads getSupportActionBar and is skipped when it returns null.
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

      view = this.settingNotificationView;
      if (view == null) {
         d_2.p("settingNotificationView");
         throw null;
      }

      view.setListener(this);
   }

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
   public void setDealChecked(boolean isChecked) {
      SwitchCompat switchView = (SwitchCompat)this.getCachedView(com.priravio.cpfreshmart.R.id.scToggleDeal);
      d_2.c(switchView, "scToggleDeal");
      // Only the switch's checked state changes here; the activity itself stores nothing.
      switchView.setChecked(isChecked);
   }

   @Override
   public void setEmailChecked(boolean isChecked) {
      SwitchCompat switchView = (SwitchCompat)this.getCachedView(com.priravio.cpfreshmart.R.id.scToggleEmail);
      d_2.c(switchView, "scToggleEmail");
      switchView.setChecked(isChecked);
   }

   @Override
   public void setSmsChecked(boolean isChecked) {
      SwitchCompat switchView = (SwitchCompat)this.getCachedView(com.priravio.cpfreshmart.R.id.scToggleSMS);
      d_2.c(switchView, "scToggleSMS");
      switchView.setChecked(isChecked);
   }

   @Override
   public void goBack() {
      this.onBackPressed();
   }

   // Looks a view up by id once and keeps it for later calls.
   public View getCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // Example: the first call for the toolbar id misses, runs findViewById and stores the
      // result; a second call returns the stored view. If findViewById gives null, null is stored
      // and the next call searches again.
      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }
}
