/*
 * Builds a fixed FAQ screen. onCreate creates the FaqViewImpl view and configures the toolbar. It
 * then assembles fourteen FaqItem groups from string-array resources and hands them to a
 * FaqGroupAdapter on a vertical RecyclerView. Each group takes its header from position n of
 * R.array.faq and its entries from a pair of title and description arrays, so the header array's
 * order has to match the order in which the groups are built. The view reports back through
 * goBack, which ends in onBackPressed, and onRefresh does nothing.
 */
package com.priravio.cpfreshmart.controller.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import faq.FaqGroupAdapter;
import faq.StringArrayLoader;
import model.FaqContent;
import model.FaqItem;
import mvp.FaqPresenter;
import mvp.FaqViewImpl;

import app.locale2.LocaleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import u.d_2;

public final class FrequentlyActivity extends LocaleActivity implements FaqPresenter.Callback {
   /**
    * Holds the FaqViewImpl created in onCreate; it is used at the end of onCreate to register this
    * activity as its listener.
    */
   public FaqPresenter presenter;
   /**
    * Created in onCreate and given the complete item list once; nothing in this class updates its
    * items afterwards.
    */
   public FaqGroupAdapter faqAdapter;
   /**
    * Map from view id to the View found for it, created on first use by _$_findCachedViewById.
    */
   public HashMap _$_findViewCache;

   /**
    * Required by FaqPresenter.Callback and left empty, so the list built in onCreate is never
    * rebuilt.
    */
   @Override
   public void onRefresh() {
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      d_2.c(layoutInflater, "layoutInflater");
      FaqViewImpl viewImpl = new FaqViewImpl(layoutInflater);
      this.presenter = viewImpl;
      // The content view must be set before any _$_findCachedViewById call, since those lookups
      // search this view hierarchy.
      this.setContentView(viewImpl.getView());
      Window window = this.getWindow();
      d_2.c(window, "window");
      View decorView = window.getDecorView();
      d_2.c(decorView, "window.decorView");
      // 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which lets the layout extend under the
      // status bar.
      decorView.setSystemUiVisibility(1024);
      // The toolbar becomes the action bar with home, up and title hidden; each step is guarded
      // because getSupportActionBar may return null.
      this.setSupportActionBar((Toolbar)this._$_findCachedViewById(R.id.toolbar));
      androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
      if(supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(false);
      }

      supportActionBar = this.getSupportActionBar();
      if(supportActionBar != null) {
         supportActionBar.setDisplayShowHomeEnabled(false);
      }

      supportActionBar = this.getSupportActionBar();
      if(supportActionBar != null) {
         supportActionBar.setDisplayShowTitleEnabled(false);
      }

      // R.array.faq holds the group headers. It needs at least fourteen entries, since indices 0
      // through 13 are read below and ArrayList.get throws IndexOutOfBoundsException past the end.
      List faqHeader = StringArrayLoader.loadFaqList(this, R.array.faq, "resources.getStringArray(R.array.faq)");
      ArrayList<FaqItem> data = new ArrayList<>();
      // The cast assumes StringArrayLoader returns an ArrayList; any other List type would throw
      // ClassCastException here.
      ArrayList headers = (ArrayList)faqHeader;

      Object aboutHeaderValue = headers.get(0);
      d_2.c(aboutHeaderValue, "faqHeader[0]");
      String aboutHeader = (String)aboutHeaderValue;
      // Titles and descriptions come from two separate arrays and are passed to FaqContent as two
      // parallel lists, not combined here.
      List aboutTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_about, "resources.getStringArray(R.array.faq_title_about)");
      List aboutDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_about, "resources.getStringArray\u2026ay.faq_description_about)");
      // The about group alone uses the three-argument FaqContent constructor with true; every
      // later group passes false and 4.
      FaqContent aboutContent = new FaqContent(aboutTitles, aboutDescriptions, true);
      // Groups are appended in display order, so the item at data index n always carries the
      // header from index n.
      data.add(new FaqItem(aboutHeader, aboutContent));

      // The pattern repeats for each group: take header n, load that topic's title and description
      // arrays, wrap them in FaqContent and append.
      Object buyStepHeaderValue = headers.get(1);
      d_2.c(buyStepHeaderValue, "faqHeader[1]");
      String buyStepHeader = (String)buyStepHeaderValue;
      List buyStepTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_buy_step, "resources.getStringArray\u2026array.faq_title_buy_step)");
      List buyStepDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_buy_step, "resources.getStringArray\u2026faq_description_buy_step)");
      FaqContent buyStepContent = new FaqContent(buyStepTitles, buyStepDescriptions, false, 4);
      data.add(new FaqItem(buyStepHeader, buyStepContent));

      Object canBuyProductHeaderValue = headers.get(2);
      d_2.c(canBuyProductHeaderValue, "faqHeader[2]");
      String canBuyProductHeader = (String)canBuyProductHeaderValue;
      List canBuyProductTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_can_buy_product, "resources.getStringArray\u2026aq_title_can_buy_product)");
      List canBuyProductDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_can_buy_product, "resources.getStringArray\u2026cription_can_buy_product)");
      FaqContent canBuyProductContent = new FaqContent(canBuyProductTitles, canBuyProductDescriptions, false, 4);
      data.add(new FaqItem(canBuyProductHeader, canBuyProductContent));

      Object priceHeaderValue = headers.get(3);
      d_2.c(priceHeaderValue, "faqHeader[3]");
      String priceHeader = (String)priceHeaderValue;
      List priceTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_price, "resources.getStringArray(R.array.faq_title_price)");
      List priceDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_price, "resources.getStringArray\u2026ay.faq_description_price)");
      FaqContent priceContent = new FaqContent(priceTitles, priceDescriptions, false, 4);
      data.add(new FaqItem(priceHeader, priceContent));

      Object howToBuyHeaderValue = headers.get(4);
      d_2.c(howToBuyHeaderValue, "faqHeader[4]");
      String howToBuyHeader = (String)howToBuyHeaderValue;
      List howToBuyTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_how_to_buy, "resources.getStringArray\u2026ray.faq_title_how_to_buy)");
      List howToBuyDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_how_to_buy, "resources.getStringArray\u2026q_description_how_to_buy)");
      FaqContent howToBuyContent = new FaqContent(howToBuyTitles, howToBuyDescriptions, false, 4);
      data.add(new FaqItem(howToBuyHeader, howToBuyContent));

      // Header index 5 pairs with the register-and-account arrays; a new group needs both a header
      // at the matching index and its own block at that point in this sequence.
      Object registerAccountHeaderValue = headers.get(5);
      d_2.c(registerAccountHeaderValue, "faqHeader[5]");
      String registerAccountHeader = (String)registerAccountHeaderValue;
      List registerAccountTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_register_and_account, "resources.getStringArray\u2026tle_register_and_account)");
      List registerAccountDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_register_and_account, "resources.getStringArray\u2026ion_register_and_account)");
      FaqContent registerAccountContent = new FaqContent(registerAccountTitles, registerAccountDescriptions, false, 4);
      data.add(new FaqItem(registerAccountHeader, registerAccountContent));

      Object deliveryDateTimeHeaderValue = headers.get(6);
      d_2.c(deliveryDateTimeHeaderValue, "faqHeader[6]");
      String deliveryDateTimeHeader = (String)deliveryDateTimeHeaderValue;
      List deliveryDateTimeTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_delivery_date_time, "resources.getStringArray\u2026title_delivery_date_time)");
      List deliveryDateTimeDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_delivery_date_time, "resources.getStringArray\u2026ption_delivery_date_time)");
      FaqContent deliveryDateTimeContent = new FaqContent(deliveryDateTimeTitles, deliveryDateTimeDescriptions, false, 4);
      data.add(new FaqItem(deliveryDateTimeHeader, deliveryDateTimeContent));

      // Index 7 must line up with the cps title and description arrays; reordering R.array.faq
      // without reordering these blocks would put headers over the wrong entries.
      Object cpsHeaderValue = headers.get(7);
      d_2.c(cpsHeaderValue, "faqHeader[7]");
      String cpsHeader = (String)cpsHeaderValue;
      List cpsTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_cps, "resources.getStringArray(R.array.faq_title_cps)");
      List cpsDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_cps, "resources.getStringArray\u2026rray.faq_description_cps)");
      FaqContent cpsContent = new FaqContent(cpsTitles, cpsDescriptions, false, 4);
      data.add(new FaqItem(cpsHeader, cpsContent));

      Object paymentHeaderValue = headers.get(8);
      d_2.c(paymentHeaderValue, "faqHeader[8]");
      String paymentHeader = (String)paymentHeaderValue;
      List paymentTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_payment, "resources.getStringArray\u2026.array.faq_title_payment)");
      List paymentDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_payment, "resources.getStringArray\u2026.faq_description_payment)");
      FaqContent paymentContent = new FaqContent(paymentTitles, paymentDescriptions, false, 4);
      data.add(new FaqItem(paymentHeader, paymentContent));

      Object securityHeaderValue = headers.get(9);
      d_2.c(securityHeaderValue, "faqHeader[9]");
      String securityHeader = (String)securityHeaderValue;
      List securityTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_security, "resources.getStringArray\u2026array.faq_title_security)");
      List securityDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_security, "resources.getStringArray\u2026faq_description_security)");
      FaqContent securityContent = new FaqContent(securityTitles, securityDescriptions, false, 4);
      data.add(new FaqItem(securityHeader, securityContent));

      // Index 10 is paired with the cancel-or-change-delivery arrays, following the same
      // header-then-content order as the other groups.
      Object cancelOrChangeHeaderValue = headers.get(10);
      d_2.c(cancelOrChangeHeaderValue, "faqHeader[10]");
      String cancelOrChangeHeader = (String)cancelOrChangeHeaderValue;
      List cancelOrChangeTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_cancel_or_change_delivery, "resources.getStringArray\u2026ancel_or_change_delivery)");
      List cancelOrChangeDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_cancel_or_change_delivery, "resources.getStringArray\u2026ancel_or_change_delivery)");
      FaqContent cancelOrChangeContent = new FaqContent(cancelOrChangeTitles, cancelOrChangeDescriptions, false, 4);
      data.add(new FaqItem(cancelOrChangeHeader, cancelOrChangeContent));

      Object pickupProductHeaderValue = headers.get(11);
      d_2.c(pickupProductHeaderValue, "faqHeader[11]");
      String pickupProductHeader = (String)pickupProductHeaderValue;
      List pickupProductTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_pickup_product, "resources.getStringArray\u2026faq_title_pickup_product)");
      List pickupProductDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_pickup_product, "resources.getStringArray\u2026scription_pickup_product)");
      FaqContent pickupProductContent = new FaqContent(pickupProductTitles, pickupProductDescriptions, false, 4);
      data.add(new FaqItem(pickupProductHeader, pickupProductContent));

      Object favoriteProductHeaderValue = headers.get(12);
      d_2.c(favoriteProductHeaderValue, "faqHeader[12]");
      String favoriteProductHeader = (String)favoriteProductHeaderValue;
      List favoriteProductTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_favorite_product, "resources.getStringArray\u2026q_title_favorite_product)");
      List favoriteProductDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_favorite_product, "resources.getStringArray\u2026ription_favorite_product)");
      FaqContent favoriteProductContent = new FaqContent(favoriteProductTitles, favoriteProductDescriptions, false, 4);
      data.add(new FaqItem(favoriteProductHeader, favoriteProductContent));

      // This is the last group, at index 13; after this add the list holds fourteen FaqItem
      // entries.
      Object couponHeaderValue = headers.get(13);
      d_2.c(couponHeaderValue, "faqHeader[13]");
      String couponHeader = (String)couponHeaderValue;
      List couponTitles = StringArrayLoader.loadFaqList(this, R.array.faq_title_coupon, "resources.getStringArray(R.array.faq_title_coupon)");
      List couponDescriptions = StringArrayLoader.loadFaqList(this, R.array.faq_description_coupon, "resources.getStringArray\u2026y.faq_description_coupon)");
      FaqContent couponContent = new FaqContent(couponTitles, couponDescriptions, false, 4);
      data.add(new FaqItem(couponHeader, couponContent));

      RecyclerView headerList = (RecyclerView)this._$_findCachedViewById(R.id.recyclerViewFaqHeader);
      d_2.c(headerList, "recyclerViewFaqHeader");
      // 1 is LinearLayoutManager.VERTICAL and false turns off reverse layout, so groups run top to
      // bottom in the order they were added.
      headerList.setLayoutManager(new LinearLayoutManager(this, 1, false));
      // The adapter is attached before it has any items and filled afterwards; the
      // notifyDataSetChanged call below is what makes the list show the fourteen groups.
      this.faqAdapter = new FaqGroupAdapter(this);
      RecyclerView adapterHeaderList = (RecyclerView)this._$_findCachedViewById(R.id.recyclerViewFaqHeader);
      d_2.c(adapterHeaderList, "recyclerViewFaqHeader");
      adapterHeaderList.setAdapter(this.faqAdapter);
      FaqGroupAdapter adapter = this.faqAdapter;
      if(adapter != null) {
         d_2.k(data, "data");
         // The items field is assigned this list directly, so the adapter and the local data
         // variable refer to the same ArrayList.
         adapter.items = data;
         adapter.notifyDataSetChanged();
      }

      FaqPresenter faqView = this.presenter;
      if(faqView == null) {
         d_2.p("frequentlyView");
         throw null;
      }

      // The listener is set last, after the list has been filled.
      faqView.setListener(this);
   }

   @Override
   public void goBack() {
      // Sends the view's back action through the inherited onBackPressed, the same path the system
      // back key takes.
      this.onBackPressed();
   }

   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {
      // Only calls the superclass; this activity keeps no state of its own to restore.
      super.onRestoreInstanceState(savedInstanceState);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      d_2.k(outState, "outState");
      // Only calls the superclass; nothing from this screen is added to the saved state.
      super.onSaveInstanceState(outState);
   }

   /**
    * On a cache miss it calls findViewById and stores the result. A stored null comes back as null
    * from get, so the next call searches again. Example: the first call for
    * R.id.recyclerViewFaqHeader in onCreate searches the hierarchy, and the second call there
    * returns the stored RecyclerView.
    */
   public View _$_findCachedViewById(int viewId) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      if(view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }
}
