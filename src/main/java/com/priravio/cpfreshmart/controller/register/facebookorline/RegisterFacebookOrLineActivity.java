/*
 * Builds the screen shown after a Facebook or LINE registration and sends the user back to the
 * main screen when they leave it. onCreate inflates a RegisterSocialScreen, makes the layout draw
 * under the system bars, installs the toolbar as the action bar and loads the profile placeholder
 * image. It then registers this activity as the screen's action listener, so the OK and back
 * buttons call onOkClicked and onBackClicked. Views are looked up through a lazily built
 * id-to-view cache.
 */
package com.priravio.cpfreshmart.controller.register.facebookorline;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import util.Intrinsics;

import app.request.e_2;

import app.ui.register.RegisterScreen;
import app.ui.register.RegisterSocialScreen;

import java.util.HashMap;

public final class RegisterFacebookOrLineActivity extends AppCompatActivity implements RegisterScreen.RegisterListener {

    /**
     * Created in onCreate before anything reads it, so the null check further down only matters if
     * the order of steps there changes.
     */
    public RegisterScreen registerFacebookOrLineView;

    /**
     * Maps view ids to views, filled on first lookup by _$_findCachedViewById; it stays null until
     * that first call.
     */
    public HashMap viewCache;

    // <editor-fold defaultstate="collapsed" desc="Lifecycle">

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.c(layoutInflater, "layoutInflater");
        registerFacebookOrLineView = new RegisterSocialScreen(layoutInflater);
        setContentView(registerFacebookOrLineView.getRootView());
        Window window = getWindow();
        Intrinsics.c(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.c(decorView, "window.decorView");
        // Lets the content lay out behind the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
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
        // Loads the placeholder drawable, with the same drawable as the error fallback, so
        // imgProfile shows the placeholder even if the load fails.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this).load(R.drawable.ic_place_holder_profile).apply(new e_2().d()).error(R.drawable.ic_place_holder_profile);
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.imgProfile);
        requestBuilder.into(appCompatImageView);
        RegisterScreen registerScreen = registerFacebookOrLineView;
        if (registerScreen == null) {
            Intrinsics.p("registerFacebookOrLineView");
            throw null;
        }
        // Registered last, after the view and toolbar are ready, so no button callback runs before
        // setup finishes.
        registerScreen.setActionListener(this);
    }

    // </editor-fold>

    @Override
    public void onTermsClicked() {
    }

    @Override
    public void onPrivacyClicked() {
    }

    @Override
    public void onOkClicked() {
        // OK simply closes this screen through the normal back behaviour.
        onBackPressed();
    }

    @Override
    public void onBackClicked() {
        String menu;
        // 0x1e & 0x2 is 2, which is non-zero, so menu is always "" and the null branch is never
        // taken.
        if ((0x1e & 0x2) != 0) {
            menu = "";
        } else {
            menu = null;
        }
        Intrinsics.k(this, "context");
        Intrinsics.k(menu, "menu");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("AGRUMENT", menu);
        intent.putExtra("AGRUMENT2", false);
        intent.putExtra("AGRUMENT3", false);
        intent.putExtra("AGRUMENT4", false);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
        // MainActivity becomes the only screen and back cannot return to registration.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returns the view for id, calling findViewById only on a cache miss. If findViewById returns
     * null, that null is stored and the lookup is repeated on every later call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
