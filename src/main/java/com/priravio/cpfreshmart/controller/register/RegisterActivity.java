/*
 * Runs the registration screen. onCreate builds the RegisterView layout and a toolbar with an up
 * arrow, then fills field lists of name prefixes, months, days and years. onItemSelected receives
 * choices keyed by a tag, and only a MONTH choice changes state: it stores the index and rebuilds
 * the day list. Confirming starts MainActivity as a fresh task. The day list is derived from
 * monthOptions and selectedMonthIndex, so months must be loaded before updateDayOptions runs.
 */
package com.priravio.cpfreshmart.controller.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import app.coupon3.ListSpinnerDialog;
import app.locale2.LocaleActivity;
import app.register.RegisterView;
import app.register.RegisterViewImpl;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.main.MainActivity;

import androidx.appcompat.app.ActionBar;

import wh.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import u.d_2;

public final class RegisterActivity extends LocaleActivity implements RegisterView.RegisterListener, ListSpinnerDialog.ListSpinnerListener {
    public RegisterView registerView;

    public HashMap viewCache;

    /**
     * The option lists are filled once in onCreate. Only dayOptions is rebuilt later, each time
     * the month changes.
     */
    public List<String> prefixOptions = new ArrayList<>();

    public List<String> dayOptions = new ArrayList<>();

    public List<String> monthOptions = new ArrayList<>();

    public List<String> yearOptions = new ArrayList<>();

    /**
     * Index into monthOptions of the chosen month. It starts at 0, so the first month decides the
     * initial day list.
     */
    public int selectedMonthIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        d_2.c(inflater, "layoutInflater");
        this.registerView = new RegisterViewImpl(inflater);
        setContentView(registerView.getRootView());

        Window window = getWindow();
        d_2.c(window, "window");
        View decorView = window.getDecorView();
        d_2.c(decorView, "window.decorView");
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // Uses the same lazy id-to-view cache as a findCachedViewById lookup, keyed by the boxed
        // toolbar id.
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
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowTitleEnabled(false);
        }

        String[] dataPrefixRes = getResources().getStringArray(R.array.prefix_name);
        d_2.c(dataPrefixRes, "resources.getStringArray(R.array.prefix_name)");
        for (int index = 0, length = dataPrefixRes.length; index < length; ++index) {
            List<String> list = prefixOptions;
            String region = dataPrefixRes[index];
            d_2.c(region, "dataPrefixRes[index]");
            list.add(region);
        }

        String[] dataMonthRes = getResources().getStringArray(R.array.month);
        d_2.c(dataMonthRes, "resources.getStringArray(R.array.month)");
        for (int index = 0, length = dataMonthRes.length; index < length; ++index) {
            List<String> list = monthOptions;
            String region = dataMonthRes[index];
            d_2.c(region, "dataMonthRes[index]");
            list.add(region);
        }
        // Runs only after monthOptions is filled, because updateDayOptions reads monthOptions at
        // selectedMonthIndex, and that read throws on an empty list.
        updateDayOptions();

        // Adds 50 years counting down from 2562: 2562, 2561 and so on down to 2513.
        for (int index = 0; index < 50; ++index) {
            List<String> list = yearOptions;
            String value = String.valueOf(2562 - index);
            list.add(value);
        }

        RegisterView registerView = this.registerView;
        if (registerView == null) {
            d_2.p("registerView");
            throw null;
        }
        registerView.setListener(this);
    }

    /**
     * The back press is consumed without calling super, so the system back button does not close
     * this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onNextClicked() {
    }

    @Override
    public void onBackClicked() {
    }

    @Override
    public void onRegisterClicked() {
    }

    @Override
    public void onConfirmClicked() {
        // (0x1e & 2) is 2, which is non-zero, so menu is always the empty string.
        String menu;
        if ((0x1e & 2) != 0) {
            menu = "";
        } else {
            menu = null;
        }
        d_2.k(this, "context");
        d_2.k(menu, "menu");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("AGRUMENT", menu);
        intent.putExtra("AGRUMENT2", false);
        intent.putExtra("AGRUMENT3", false);
        intent.putExtra("AGRUMENT4", false);
        // NEW_TASK with CLEAR_TASK clears the existing task, so MainActivity becomes its only
        // activity and back cannot return to registration.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCloseClick(String str) {
        d_2.k(str, "tag");
    }

    @Override
    public void onSearchChanged(String str, String str2) {
        d_2.k(str, "text");
        d_2.k(str2, "tag");
    }

    @Override
    public void onItemSelected(int selectedIndex, String text, String tag) {
        d_2.k(text, "choice");
        d_2.k(tag, "tag");
        // Only the MONTH tag updates state. PREFIX, DAY, YEAR and any unknown tag change nothing
        // here.
        if (d_2.b(tag, "PREFIX") || d_2.b(tag, "DAY")) {
            // Nothing to update for these tags
        } else if (d_2.b(tag, "MONTH")) {
            selectedMonthIndex = selectedIndex;
            updateDayOptions();
        } else if (d_2.b(tag, "YEAR")) {

        }
    }

    // Day count is picked from the Thai month name's ending
    public final void updateDayOptions() {
        dayOptions.clear();
        // The endings are checked in order and the first match wins. A month name that matches
        // none leaves max at 0 and the day list empty.
        int max = 0;
        if (o_2.F(monthOptions.get(selectedMonthIndex), "คม", 0, false, 6) > -1) {
            max = 31;
        } else if (o_2.F(monthOptions.get(selectedMonthIndex), "ยน", 0, false, 6) > -1) {
            max = 30;
        } else if (o_2.F(monthOptions.get(selectedMonthIndex), "พันธ์", 0, false, 6) > -1) {
            max = 28;
        }
        // Days are the strings "1" through max; for example, a max of 30 gives "1" to "30".
        for (int index = 0; index < max; ++index) {
            List<String> list = dayOptions;
            String value = String.valueOf(index + 1);
            list.add(value);
        }
    }
}
