/*
 * Drives the contact screen. onCreate builds the view and shows a progress dialog. When the
 * network is up, it requests the footer menu on a background scheduler and observes the result on
 * the main thread; when offline, it shows a warning and hides the dialog at once. The callbacks
 * acceptQueue, logInfo, reportError and hideLoading each close that dialog. contactData stays null
 * until acceptQueue stores a response, and the email, LINE and call handlers do nothing while it
 * is null. Calling goes through a confirm dialog whose "call" tag brings the tap back to
 * onPositiveClick.
 */
package com.priravio.cpfreshmart.controller.main.me.overview.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ErrorSnackbarHandler;
import app.api.ResultDispatcherE;
import app.api.ViewMessageUtils;
import androidx.appcompat.app.ActionBar;
import app.callback.EventQueueSink;
import com.priravio.cpfreshmart.R;
import app.contact.ContactScreen;
import app.contact.ContactView;
import dialog.ConfirmDialog;
import app.coupon3.ProgressDialog;
import app.locale2.LocaleActivity;
import app.model3.FooterResponse;
import app.image.SnackbarHelper;
import app.ui.util.FragmentLauncher;

import reflect.ClassNameHelper;

import util.Intrinsics;

import io.reactivex.Single;
import rxandroid.MainSchedulers;
import rxjava.BackgroundSchedulers;
import rxkotlin.Subscribers;

import java.util.HashMap;

/**
 * Contact screen. It loads footer data once, shows four contact labels, and opens dialer, mail,
 * LINE or Facebook from them. The handlers read the same fixed item indices that acceptQueue
 * fills: 0 call, 1 Facebook, 2 LINE, 3 email.
 */
public final class ContactActivity extends LocaleActivity implements ContactView.ContactListener, EventQueueSink, ConfirmDialog.ConfirmDialogListener {
    /**
     * Map from view id to the view found for it, created on first use; only findCachedView reads
     * or writes it.
     */
    public HashMap _$_findViewCache;
    /**
     * Last footer response, null until acceptQueue runs; it is not kept in instance state, so a
     * recreated activity fetches it again.
     */
    public FooterResponse contactData;
    public ContactView contactView;
    /**
     * Progress dialog created in onCreate; dismissLoading is where it gets closed.
     */
    public ProgressDialog loadingDialog;

    /**
     * Closes the progress dialog only when it exists and reports that it is showing, so a second
     * call, or a call before onCreate creates it, does nothing. A null answer from isDialogShowing
     * ends in a throw.
     */
    public final void dismissLoading() {
        ProgressDialog progressDialog = this.loadingDialog;
        if (progressDialog != null) {
            Boolean isDialogShowing = progressDialog.isDialogShowing();
            if (isDialogShowing == null) {
                Intrinsics.o();
                throw null;
            } else if (isDialogShowing.booleanValue()) {
                ProgressDialog progressDialog2 = this.loadingDialog;
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
            }
        }
    }

    // Caches views looked up by id
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null lookup result is stored too, but it reads back as a miss, so that id is looked up
        // again on every call.
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void logInfo(String message, String tag) {
        Intrinsics.k(message, "message");
        Intrinsics.k(tag, "tag");
        dismissLoading();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onCall() {
        Intrinsics.k(this, "context");
        // Skips the dialog once the activity is finishing or destroyed, since there is no screen
        // left to show it on.
        if (!isFinishing() && !isDestroyed()) {
            String string = getResources().getString(R.string.text_call);
            Intrinsics.c(string, "resources.getString(R.string.text_call)");
            String string2 = getResources().getString(R.string.btn_no);
            Intrinsics.c(string2, "resources.getString(R.string.btn_no)");
            String string3 = getResources().getString(R.string.btn_yes);
            Intrinsics.c(string3, "resources.getString(R.string.btn_yes)");
            // Empty title, the text_call message, then the yes label before the no label; the
            // "call" tag is what onPositiveClick matches to start dialling.
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", string, string3, string2, "call");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@ContactActivity.supportFragmentManager", ContactActivity.class, confirmDialog, supportFragmentManager);
        }
    }

    @Override
    public void onEmail() {
        FooterResponse footerResponse = this.contactData;
        if (footerResponse != null) {
            // Needs contactData loaded with at least four items; before the footer arrives (or
            // offline) nothing happens.
            Uri uri = Uri.fromParts("mailto", footerResponse.menuFooter5.menu.get(3).link, null);
            // SENDTO with a mailto URI narrows the chooser to mail apps; the address is the link
            // of menu item 3.
            startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO", uri), "Green Grocer"));
            return;
        }
    }

    @Override
    public void onFacebook() {
        // Uses a fixed page URI and no contactData, so unlike the other handlers it works before
        // the footer loads.
        Uri parse = Uri.parse("fb://page/123456789012345");
        startActivity(new Intent("android.intent.action.VIEW", parse));
    }

    @Override
    public void onLine() {
        StringBuilder builder = new StringBuilder("http://line.me/ti/p/");
        FooterResponse footerResponse = this.contactData;
        if (footerResponse == null) {
            return;
        }
        // The link of menu item 2 is appended to the fixed prefix as it is, with no encoding.
        Uri parse = Uri.parse(builder.append(footerResponse.menuFooter5.menu.get(2).link).toString());
        startActivity(new Intent("android.intent.action.VIEW", parse));
    }

    @Override
    public void onNegativeClick(String tag) {
        // Declining needs no action; the tag is only checked.
        Intrinsics.k(tag, "tag");
    }

    @Override
    public void onPositiveClick(String tag) {
        Intrinsics.k(tag, "tag");
        // Matches the tag's hash first and then confirms with equals, so only the exact tag "call"
        // dials; any other tag returns without action.
        switch (tag.hashCode()) {
            case 3045982:
                if (tag.equals("call")) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call, so no call permission is needed.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    StringBuilder builder = new StringBuilder("tel:");
                    FooterResponse footerResponse = this.contactData;
                    // If the footer has not loaded, the confirmation ends silently without opening
                    // the dialer.
                    if (footerResponse != null) {
                        builder.append(footerResponse.menuFooter5.menu.get(0).link);
                        intent.setData(Uri.parse(builder.toString()));
                        startActivity(intent);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void reportError(Throwable error, String tag) {
        // The error itself is dropped; only the dialog is closed, and the labels keep whatever
        // they showed before.
        Intrinsics.k(tag, "tag");
        dismissLoading();
    }

    @Override
    public void acceptQueue(FooterResponse footerResponse, String tag) {
        Intrinsics.k(tag, "tag");
        dismissLoading();
        this.contactData = footerResponse;
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.tvCall);
        Intrinsics.c(appCompatTextView, "tvCall");
        // A null response ends in a throw, after contactData has already been set to null.
        if (footerResponse == null) {
            Intrinsics.o();
            throw null;
        }
        appCompatTextView.setText(footerResponse.menuFooter5.menu.get(0).name);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(R.id.tvFacebook);
        Intrinsics.c(appCompatTextView2, "tvFacebook");
        appCompatTextView2.setText(footerResponse.menuFooter5.menu.get(1).name);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findCachedView(R.id.tvLine);
        Intrinsics.c(appCompatTextView3, "tvLine");
        appCompatTextView3.setText(footerResponse.menuFooter5.menu.get(2).name);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) findCachedView(R.id.tvEmail);
        Intrinsics.c(appCompatTextView4, "tvEmail");
        appCompatTextView4.setText(footerResponse.menuFooter5.menu.get(3).name);
    }

    /**
     * Used by the offline branch of onCreate to close the dialog when no request is made.
     */
    public void hideLoading(String tag) {
        Intrinsics.k(tag, "tag");
        dismissLoading();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.c(layoutInflater, "layoutInflater");
        this.contactView = new ContactScreen(layoutInflater);
        // The content view has to be set before any findCachedView call, because the lookup
        // searches this activity's layout.
        setContentView(this.contactView.getView());
        Window window = getWindow();
        Intrinsics.c(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.c(decorView, "window.decorView");
        // Lay the content out behind the status bar
        decorView.setSystemUiVisibility(1024);
        // The toolbar serves as the action bar but shows no up arrow, home icon or title.
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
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
        String string = getResources().getString(R.string.text_loading);
        Intrinsics.c(string, "resources.getString(R.string.text_loading)");
        String simpleName = ClassNameHelper.get(ContactActivity.class).getSimpleName();
        if (simpleName == null) {
            Intrinsics.o();
            throw null;
        }
        // The dialog is tagged with the activity's simple name and shown only if it is not already
        // showing and the activity is still alive.
        ProgressDialog newInstance = ProgressDialog.newInstance(string, simpleName);
        this.loadingDialog = newInstance;
        Boolean isDialogShowing = newInstance.isDialogShowing();
        if (isDialogShowing == null) {
            Intrinsics.o();
            throw null;
        }
        if (!isDialogShowing.booleanValue()) {
            Intrinsics.k(this, "context");
            if (!(isFinishing() || isDestroyed())) {
                ProgressDialog progressDialog = this.loadingDialog;
                if (progressDialog != null) {
                    progressDialog.show(getSupportFragmentManager(), ContactActivity.class.getName());
                }
            }
        }
        ApiConnection apiConnection = new ApiConnection(this, "getFooterApi");
        ContactView contactView = this.contactView;
        if (contactView == null) {
            Intrinsics.p("contactView");
            throw null;
        }
        View view = contactView.getView();
        Intrinsics.k(view, "view");
        Intrinsics.k(this, "listener");
        // Without a network no request is made: a warning is shown in the view and the dialog is
        // closed right away.
        if (apiConnection.isNetworkAvailable()) {
            Context context = apiConnection.context;
            // Work runs on the background scheduler and results are observed on the main thread,
            // so the callbacks can update views; the connection's language is sent with the
            // request.
            Single stream = new ApiServiceFactory(context, "https://shop-api.example/wp-json/ecom/v1/", true, 0).createService()
                    .getFooterMenu(apiConnection.getLanguage()).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.background);
            ResultDispatcherE resultDispatcher = new ResultDispatcherE(apiConnection, this);
            // Failures go to the error handler, which is also given the view, and results go to
            // the dispatcher; both receive this activity.
            Subscribers.subscribeBy(stream, new ErrorSnackbarHandler(apiConnection, view, this), resultDispatcher);
        } else {
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            ViewMessageUtils.showStringInView(apiConnection.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr\u2026etwork_connecting_failed)", companion, view);
            hideLoading(apiConnection.tag);
        }
        ContactView contactView2 = this.contactView;
        if (contactView2 == null) {
            Intrinsics.p("contactView");
            throw null;
        }
        // The view listener is attached only after the request has started, so view events reach
        // this activity from here on.
        contactView2.setListener(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.k(outState, "outState");
        super.onSaveInstanceState(outState);
    }
}
