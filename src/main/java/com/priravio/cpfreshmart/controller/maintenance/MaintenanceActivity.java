/*
 * Shows a maintenance notice made of a title and a message passed in by the caller. onCreate
 * builds MaintenanceViewImpl and sets its root as content. It reads the "AGRUMENT" and "AGRUMENT2"
 * string extras into title and message and writes them into the tvTitle and tvMessage text views.
 * It then registers the activity as the view's listener, whose close callback finishes the
 * activity.
 */
package com.priravio.cpfreshmart.controller.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import app.locale2.LocaleActivity;

import maintenance.MaintenanceView;
import maintenance.MaintenanceViewImpl;

import u.d_2;

public final class MaintenanceActivity extends LocaleActivity implements MaintenanceView.Listener {
   public HashMap viewCache;
   public MaintenanceView maintenanceView;
   /**
    * Both start as empty strings and are overwritten in onCreate from the intent extras.
    */
   public String title = "";
   public String message = "";

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      d_2.c(layoutInflater, "layoutInflater");
      MaintenanceView view = new MaintenanceViewImpl(layoutInflater);
      this.maintenanceView = view;
      this.setContentView(view.getRootView());
      Window window = this.getWindow();
      d_2.c(window, "window");
      View decorView = window.getDecorView();
      d_2.c(decorView, "window.decorView");
      // Lay the content out behind the status bar.
      decorView.setSystemUiVisibility(1024);

      String extra = this.getIntent().getStringExtra("AGRUMENT");
      d_2.c(extra, "intent.getStringExtra(Constants.ARGUMENT)");
      this.title = extra;
      extra = this.getIntent().getStringExtra("AGRUMENT2");
      d_2.c(extra, "intent.getStringExtra(Constants.ARGUMENT2)");
      this.message = extra;
      // The texts are set only here, so showing a different title or message takes a new launch of
      // the activity.
      AppCompatTextView textView = (AppCompatTextView)this.getCachedView(com.priravio.cpfreshmart.R.id.tvTitle);
      d_2.c(textView, "tvTitle");
      textView.setText(this.title);
      textView = (AppCompatTextView)this.getCachedView(com.priravio.cpfreshmart.R.id.tvMessage);
      d_2.c(textView, "tvMessage");
      textView.setText(this.message);
      view = this.maintenanceView;
      if (view == null) {
         d_2.p("maintenanceView");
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
   public void close() {
      // finish ends the activity directly, without going through onBackPressed.
      this.finish();
   }

   // Looks a view up by id once and keeps it for later calls.
   public View getCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A miss runs findViewById and stores the result, so a found view is searched for only once
      // per activity.
      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }
}
