/*
 * Lists the user's saved credit cards and lets the user delete one or send a card id in a
 * set-primary request. onCreate sets up the view, the toolbar and a vertical RecyclerView backed
 * by CreditCardAdapter, then shows a loading dialog and calls loadCreditCards. Each request path
 * shows the loading dialog first. acceptZoneList, reportWarning, reportError and logInfo dismiss
 * it, while acceptResult and acceptUpload reload the list, leaving the dialog up until the list
 * arrives. A delete takes two steps in order: onDeleteRequested stores selectedCardId and shows a
 * confirm dialog, then onNegativeClick sends the delete for that stored id.
 */
package com.priravio.cpfreshmart.controller.managecreditcard;

import kotlin.jvm.internal.Reflection;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ErrorHandlerForAsset;
import app.api.ForwardOrderResult;
import app.api.OrderFetchErrorHandler;
import app.api.OrderUpdateCallback;
import app.api.ViewMessageUtils;

import app.callback.AssetResultSink;
import app.callback.UploadSink;
import app.callback.ZoneListSink;

import app.checkout.model.PaymentSetPrimarySaveCardRequestModel;

import app.creditcard.CreditCardAdapter;

import dialog.ConfirmDialog;
import dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

import app.locale2.LocaleActivity;

import managecreditcard.ManageCreditCardView;
import managecreditcard.ManageCreditCardViewImpl;


import app.model3.CreditCardDeleteResponseModel;
import app.model3.CreditCardResponse;
import app.model3.PaymentSetPrimarySaveCardResponse;

import app.ui.util.FragmentLauncher;

import u.d_2;

import app.image.SnackbarHelper;

public final class ManageCreditCardActivity extends LocaleActivity implements ManageCreditCardView.Listener, ZoneListSink, AssetResultSink, UploadSink, ConfirmDialog.ConfirmDialogListener {
   public HashMap viewCache;
   public ManageCreditCardView manageCreditCardView;
   public LoadingDialog loadingDialog;
   public CreditCardAdapter adapter;
   /**
    * Replaced as a whole by acceptZoneList; the adapter is given the same list reference.
    */
   public List<CreditCardResponse> creditCards = new ArrayList<>();
   /**
    * Set in onDeleteRequested and read when the confirm dialog answers. The dialog only hands back
    * its tag, not the card. It is written to the saved instance state so it survives recreation.
    */
   public String selectedCardId = "";

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      d_2.c(layoutInflater, "layoutInflater");
      ManageCreditCardView view = new ManageCreditCardViewImpl(layoutInflater);
      this.manageCreditCardView = view;
      this.setContentView(view.getRootView());
      Window window = this.getWindow();
      d_2.c(window, "window");
      View decorView = window.getDecorView();
      d_2.c(decorView, "window.decorView");
      // Lay the content out behind the status bar.
      decorView.setSystemUiVisibility(1024);

      this.setSupportActionBar((Toolbar)this.getCachedView(com.priravio.cpfreshmart.R.id.toolbar));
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

      RecyclerView recyclerView = (RecyclerView)this.getCachedView(com.priravio.cpfreshmart.R.id.recyclerViewCreditCard);
      d_2.c(recyclerView, "recyclerViewCreditCard");
      // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed; the divider on
      // the next line is vertical too, so it draws lines between rows.
      recyclerView.setLayoutManager(new LinearLayoutManager(ManageCreditCardActivity.this, 1, false));
      ((RecyclerView)this.getCachedView(com.priravio.cpfreshmart.R.id.recyclerViewCreditCard)).addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, 1));
      recyclerView = (RecyclerView)this.getCachedView(com.priravio.cpfreshmart.R.id.recyclerViewCreditCard);
      d_2.c(recyclerView, "recyclerViewCreditCard");
      recyclerView.setNestedScrollingEnabled(false);
      this.adapter = new CreditCardAdapter(this);
      recyclerView = (RecyclerView)this.getCachedView(com.priravio.cpfreshmart.R.id.recyclerViewCreditCard);
      d_2.c(recyclerView, "recyclerViewCreditCard");
      recyclerView.setAdapter(this.adapter);
      Resources resources = this.getResources();
      int loadingTextId = com.priravio.cpfreshmart.R.string.text_loading;
      String loadingText = resources.getString(loadingTextId);
      d_2.c(loadingText, "resources.getString(R.string.text_loading)");
      // The Kotlin simple class name serves as the loading dialog's tag; a null name would end in
      // throw null.
      String dialogTag = Reflection.getOrCreateKotlinClass(ManageCreditCardActivity.class).getSimpleName();
      if (dialogTag == null) {
         d_2.o();
         throw null;
      }

      this.loadingDialog = LoadingDialog.newInstance(loadingText, dialogTag);
      // The dialog goes up before the first request, so loading shows until the card list or an
      // error comes back.
      this.showLoading();
      this.loadCreditCards();
      view = this.manageCreditCardView;
      if (view == null) {
         d_2.p("manageCreditCardView");
         throw null;
      }

      view.setListener(this);
   }

   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
      // onCreate runs before onRestoreInstanceState and leaves selectedCardId empty, so after
      // recreation the saved id is put back. The empty default keeps the field non-null when the
      // key is absent.
      if (selectedCardId.isEmpty()) {
         selectedCardId = savedInstanceState.getString("selectedCardId", "");
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      d_2.k(outState, "outState");
      super.onSaveInstanceState(outState);
      // Saved after super so that a pending confirmation still refers to the chosen card after
      // recreation.
      outState.putString("selectedCardId", selectedCardId);
   }

   @Override
   public void goBack() {
      this.onBackPressed();
   }

   public final void showLoading() {
      LoadingDialog dialog = this.loadingDialog;
      if (dialog != null) {
         Boolean showing = null;
         if (dialog != null) {
            showing = dialog.isDialogShowing();
         }

         if (showing == null) {
            d_2.o();
            throw null;
         }

         // Shows only when not already showing, so the calls from onCreate and from each request
         // path never show it twice; a null loadingDialog makes this a no-op.
         if (!showing.booleanValue()) {
            dialog = this.loadingDialog;
            if (dialog != null) {
               dialog.show(this.getSupportFragmentManager(), ManageCreditCardActivity.class.getName());
            }
         }
      }

   }

   public final void dismissLoading() {
      LoadingDialog dialog = this.loadingDialog;
      if (dialog != null) {
         Boolean showing = null;
         if (dialog != null) {
            showing = dialog.isDialogShowing();
         }

         if (showing == null) {
            d_2.o();
            throw null;
         }

         // Dismisses only a showing dialog, so each result callback may call this whether or not
         // the dialog is up.
         if (showing.booleanValue()) {
            dialog = this.loadingDialog;
            if (dialog != null) {
               dialog.dismiss();
            }
         }
      }

   }

   public final void loadCreditCards() {
      ApiConnection apiConnection = new ApiConnection(this, "getCreditCardApi");
      ManageCreditCardView view = this.manageCreditCardView;
      if (view == null) {
         d_2.p("manageCreditCardView");
         throw null;
      }

      // This method does not show the loading dialog itself; every path that reaches it already
      // has the dialog up. acceptZoneList below takes a CreditCardResponse list and fills the
      // adapter.
      apiConnection.getShippingZones(view.getRootView(), this);
   }

   @Override
   public void acceptZoneList(List<CreditCardResponse> data, String tag) {
      d_2.k(tag, "tag");
      // A null list ends in throw null rather than clearing the adapter.
      if (data == null) {
         d_2.o();
         throw null;
      }

      this.creditCards = data;
      CreditCardAdapter adapter = this.adapter;
      if (adapter != null) {
         d_2.k(data, "data");
         // The adapter's items are swapped for the new list, and notifyDataSetChanged redraws
         // every row.
         adapter.items = data;
         adapter.notifyDataSetChanged();
      }

      this.dismissLoading();
   }

   @Override
   public void reportWarning(String tag) {
      d_2.k(tag, "tag");
      this.dismissLoading();
   }

   @Override
   public void onBackPressed() {
      Intent intent = this.getIntent();
      // -1 is Activity.RESULT_OK; the launching intent is returned unchanged as the result data,
      // whatever happened on this screen.
      this.setResult(-1, intent);
      this.finish();
   }

   @Override
   public void reportError(Throwable error, String tag) {
      d_2.k(tag, "tag");
      this.dismissLoading();
   }

   @Override
   public void onDeleteRequested(CreditCardResponse itemData) {
      d_2.k(itemData, "itemData");
      // The id is stored before the liveness check, so it changes even when no dialog is shown.
      this.selectedCardId = itemData.cardId;
      d_2.k(this, "context");
      // Only show the dialog while the activity is still alive.
      if (!this.isFinishing() && !this.isDestroyed()) {
         String message = this.getString(com.priravio.cpfreshmart.R.string.text_ask_delete_credit_card);
         d_2.c(message, "getString(R.string.text_ask_delete_credit_card)");
         String noText = this.getString(com.priravio.cpfreshmart.R.string.btn_no);
         d_2.c(noText, "getString(R.string.btn_no)");
         String yesText = this.getString(com.priravio.cpfreshmart.R.string.btn_yes);
         d_2.c(yesText, "getString(R.string.btn_yes)");
         Class<ManageCreditCardActivity> activityClass = ManageCreditCardActivity.class;
         // The dialog gets an empty title, the question, the no and yes labels, and the tag
         // "delete".
         ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, noText, yesText, "delete");
         FragmentManager supportFragmentManager = this.getSupportFragmentManager();
         FragmentLauncher.replaceFragment(supportFragmentManager, "this@ManageCreditCardAct\u2026ty.supportFragmentManager", activityClass, confirmDialog, supportFragmentManager);
      }
   }

   @Override
   public void onPositiveClick(String tag) {
      // This answer sends no request; only onNegativeClick does.
      d_2.k(tag, "tag");
   }

   @Override
   public void onNegativeClick(String tag) {
      d_2.k(tag, "tag");
      // The id comes from selectedCardId, set by onDeleteRequested or restored after recreation;
      // the tag is not checked.
      String cardId = this.selectedCardId;
      this.showLoading();
      ApiConnection apiConnection = new ApiConnection(this, "deleteCreditCardApi");
      ManageCreditCardView view = this.manageCreditCardView;
      if (view == null) {
         d_2.p("manageCreditCardView");
         throw null;
      }

      View rootView = view.getRootView();
      d_2.k(cardId, "save_card_id");
      d_2.k(rootView, "view");
      d_2.k(this, "listener");
      // Without a network no request is made: a connection-failed message appears in the root
      // view, and reportWarning dismisses the loading dialog shown above, which would otherwise
      // stay up.
      if (apiConnection.isNetworkAvailable()) {
         Single request = new ApiServiceFactory(apiConnection.context, "https://api.grocer.example/wp-json/store/v2/", false, 0).createService().deleteSaveCard(apiConnection.getToken(), cardId)
                 .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a);
         ForwardOrderResult callback = new ForwardOrderResult(apiConnection, this);
         // Success and failure go to the two handler objects built here with this activity as
         // their listener.
         ye.a_2.a(request, new ErrorHandlerForAsset(apiConnection, rootView, this), callback);
      } else {
         SnackbarHelper.Companion snackbar = SnackbarHelper.Companion;
         ViewMessageUtils.showStringInView(apiConnection.context, com.priravio.cpfreshmart.R.string.warning_text_network_connecting_failed,
                 "context.resources.getStr\u2026etwork_connecting_failed)", snackbar, rootView);
         this.reportWarning(apiConnection.tag);
      }

   }

   @Override
   public void acceptUpload(PaymentSetPrimarySaveCardResponse uploadObject, String tag) {
      d_2.k(tag, "tag");
      // Reloads the list after the set-primary request; the loading dialog shown by deleteCard
      // stays up until the list comes back.
      this.loadCreditCards();
   }

   @Override
   public void deleteCard(boolean isDelete, CreditCardResponse itemData) {
      d_2.k(itemData, "itemData");
      String cardId = itemData.cardId;
      this.showLoading();
      ApiConnection apiConnection = new ApiConnection(this, "deleteCreditCardApi");
      ManageCreditCardView view = this.manageCreditCardView;
      if (view == null) {
         d_2.p("manageCreditCardView");
         throw null;
      }

      View rootView = view.getRootView();
      // The card's id is wrapped in a PaymentSetPrimarySaveCardRequestModel and sent with
      // setPrimarySaveCard rather than deleteSaveCard.
      PaymentSetPrimarySaveCardRequestModel requestModel = new PaymentSetPrimarySaveCardRequestModel(cardId);
      d_2.k(rootView, "view");
      d_2.k(this, "listener");
      d_2.k(requestModel, "dataModel");
      // Offline handling matches onNegativeClick: the message goes in the root view, and
      // reportWarning dismisses the loading dialog.
      if (apiConnection.isNetworkAvailable()) {
         Single request = new ApiServiceFactory(apiConnection.context, "https://api.grocer.example/wp-json/store/v2/", false, 0).createService().setPrimarySaveCard(apiConnection.getToken(), requestModel)
                 .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a);
         OrderUpdateCallback callback = new OrderUpdateCallback(apiConnection, this);
         ye.a_2.a(request, new OrderFetchErrorHandler(apiConnection, rootView, this), callback);
      } else {
         SnackbarHelper.Companion snackbar = SnackbarHelper.Companion;
         ViewMessageUtils.showStringInView(apiConnection.context, com.priravio.cpfreshmart.R.string.warning_text_network_connecting_failed,
                 "context.resources.getStr\u2026etwork_connecting_failed)", snackbar, rootView);
         this.reportWarning(apiConnection.tag);
      }

   }

   @Override
   public void acceptResult(CreditCardDeleteResponseModel resultModel, String tag) {
      d_2.k(tag, "tag");
      // Reloads the list after the delete answer; the loading dialog stays up until acceptZoneList
      // dismisses it.
      this.loadCreditCards();
   }

   @Override
   public void logInfo(String message, String tag) {
      d_2.k(message, "message");
      d_2.k(tag, "tag");
      // Informational replies only end the loading; the list is not reloaded.
      this.dismissLoading();
   }

   // Looks a view up by id once and keeps it for later calls.
   public View getCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A miss runs findViewById and stores the result, including null, which is searched for
      // again next time.
      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }
}
