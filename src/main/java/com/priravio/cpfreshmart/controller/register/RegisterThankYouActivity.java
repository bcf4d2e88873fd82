/*
 * Shows a thank-you screen after registration, then leaves for MainActivity. onCreate builds the
 * ThankYouView layout, sets a toolbar with no title or up arrow, and posts a
 * ThankYouTimeoutRunnable to run after 10 seconds. Back press, close click and back click set
 * nextDestination to Main, and the coupon click sets it to Coupon. Each of these first removes
 * every pending handler callback, so the timeout cannot run after the user has left, and then
 * calls navigateToDestination, which starts MainActivity in a new, cleared task.
 */
package com.priravio.cpfreshmart.controller.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import app.register.thankyou.ThankYouPage;
import app.register.thankyou.ThankYouView;
import timer.ThankYouTimeoutRunnable;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.main.MainActivity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import u.d_2;

public final class RegisterThankYouActivity extends AppCompatActivity implements ThankYouView.ThankYouListener {
    public ThankYouView registerThankYouView;

    public HashMap viewCache;

    /**
     * Holds the pending timeout. Every exit path clears it before navigating.
     */
    public Handler handler = new Handler();

    /**
     * Each exit path sets this before navigateToDestination reads it. While it is still empty,
     * navigateToDestination starts nothing.
     */
    public String nextDestination = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        d_2.c(inflater, "layoutInflater");
        this.registerThankYouView = new ThankYouPage(inflater);
        setContentView(registerThankYouView.getRootView());

        Window window = getWindow();
        d_2.c(window, "window");
        View decorView = window.getDecorView();
        d_2.c(decorView, "window.decorView");
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View toolbar = (View) viewCache.get(R.id.toolbar);
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
            viewCache.put(R.id.toolbar, toolbar);
        }
        setSupportActionBar((Toolbar) toolbar);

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

        // 10000 ms is the 10-second delay before the timeout runnable runs.
        handler.postDelayed(new ThankYouTimeoutRunnable(this), 10000L);

        ThankYouView registerThankYouView = this.registerThankYouView;
        if (registerThankYouView != null) {
            registerThankYouView.bindListener(this);
        } else {
            d_2.p("registerThankYouView");
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        nextDestination = "Main";
        handler.removeCallbacksAndMessages(null);
        navigateToDestination();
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
    public void onCloseClick() {
        nextDestination = "Main";
        handler.removeCallbacksAndMessages(null);
        navigateToDestination();
    }

    @Override
    public void onBackClick() {
        nextDestination = "Main";
        handler.removeCallbacksAndMessages(null);
        navigateToDestination();
    }

    @Override
    public void onGetCouponClick() {
        nextDestination = "Coupon";
        handler.removeCallbacksAndMessages(null);
        navigateToDestination();
    }

    public final void navigateToDestination() {
        if (d_2.b(nextDestination, "Main")) {
            // (0x1c & 4) is 4, which is non-zero, so menu is always the empty string here.
            String str = (0x1c & 4) != 0 ? "" : null;
            d_2.k(this, "mContext");
            d_2.k(str, "menu");
            // Main passes the empty menu with true, false, false. Coupon below passes "coupon"
            // with true, false, true, so the two differ only in the menu and the last flag.
            Intent intent = MainActivity.intentFactory.createIntent(this, str, true, false, false);
            // NEW_TASK plus CLEAR_TASK replaces the whole task with MainActivity, so back cannot
            // return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        if (d_2.b(nextDestination, "Coupon")) {
            d_2.k(this, "mContext");
            d_2.k("coupon", "menu");
            Intent intent = MainActivity.intentFactory.createIntent(this, "coupon", true, false, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
