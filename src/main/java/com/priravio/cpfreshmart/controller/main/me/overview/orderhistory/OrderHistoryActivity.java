/*
 * Shows a customer's orders page by page, filtered by a status string; both values come from the
 * launching intent's extras. onCreate hides the list behind a shimmering placeholder and calls
 * loadOrders, which asks the order service for currentPage with ten orders per page. The outcome
 * callbacks acceptPacket, reportError, reportWarning and logInfo each call showContent and
 * hideLoadMore, so the placeholder and spinner go away however the request ends. acceptPacket
 * appends each non-empty page to orders, resubmits the whole list and switches between the list
 * and the empty-state panel. Opening an order uses request code 888, and a RESULT_OK reply
 * recreates the activity from page 1.
 */
package com.priravio.cpfreshmart.controller.main.me.overview.orderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ErrorHandlerForPacket;
import app.api.ForwardPacketList;
import app.api.ViewMessageUtils;
import androidx.appcompat.app.ActionBar;
import app.callback.PacketSink;
import app.model3.OrderHistoryResponseModel;
import app.locale2.LocaleActivity;
import orderhistory.OrderHistoryScreen;
import orderhistory.OrderHistoryView;
import app.orderhistory.OrderHistoryAdapter;
import app.orderhistory.OrderHistoryScrollListener;
import app.image.SnackbarHelper;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.main.me.overview.orderhistory.detail.OrderHistoryDetailActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.Single;
import rxandroid.MainSchedulers;
import rxjava.BackgroundSchedulers;
import rxkotlin.Subscribers;

import util.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OrderHistoryActivity extends LocaleActivity implements OrderHistoryView.OrderClickListener, PacketSink {
    /**
     * Map from view id to the view found for it, created on first use; only findCachedView uses
     * it.
     */
    public HashMap _$_findViewCache;
    /**
     * Created in onCreate and given the whole accumulated orders list after each non-empty page.
     */
    public OrderHistoryAdapter adapter;
    public boolean hasMore;
    public OrderHistoryView orderHistoryView;
    public int retryCount;

    /**
     * Status filter sent with every request; empty until onCreate reads it from the AGRUMENT
     * extra.
     */
    public String status = "";
    /**
     * Customer id sent with every request; empty until onCreate reads it from the AGRUMENT2 extra.
     */
    public String customerId = "";
    /**
     * Page number that loadOrders sends; it starts at the first page.
     */
    public int currentPage = 1;
    /**
     * All orders received so far, in arrival order; each new page is appended to it.
     */
    public List<OrderHistoryResponseModel> orders = new ArrayList<>();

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

    public final void hideLoadMore() {
        // Hides the load-more spinner with View.GONE; nothing happens if the layout has no such
        // view.
        ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progressBarLoadMore);
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
    }

    @Override
    public void logInfo(String message, String tag) {
        Intrinsics.k(message, "message");
        Intrinsics.k(tag, "tag");
        showContent();
        hideLoadMore();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void acceptPacket(List<OrderHistoryResponseModel> list, String tag) {
        Intrinsics.k(tag, "tag");
        showContent();
        hideLoadMore();
        if (list == null) {
            Intrinsics.o();
            throw null;
        }
        if (!list.isEmpty()) {
            this.orders.addAll(list);
            OrderHistoryAdapter orderHistoryAdapter = this.adapter;
            if (orderHistoryAdapter != null) {
                // The whole accumulated list is submitted, not just the new page.
                orderHistoryAdapter.submitList(this.orders);
            }
        }
        // For example, a first page of 10 orders makes orders hold 10 and shows the list, and a
        // later empty page leaves 10, so the list stays visible. The empty-state panel appears
        // only when no order has arrived at all.
        if (this.orders == null || this.orders.isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.containerListOrderHistory);
            Intrinsics.c(linearLayout, "containerListOrderHistory");
            linearLayout.setVisibility(8);
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.containerEmptyData);
            Intrinsics.c(linearLayout2, "containerEmptyData");
            linearLayout2.setVisibility(0);
            return;
        }
        LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.containerListOrderHistory);
        Intrinsics.c(linearLayout3, "containerListOrderHistory");
        linearLayout3.setVisibility(0);
        LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.containerEmptyData);
        Intrinsics.c(linearLayout4, "containerEmptyData");
        linearLayout4.setVisibility(8);
    }

    @Override
    public void goHome() {
        Intrinsics.k(this, "context");
        Intrinsics.k("", "menu");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("AGRUMENT", "");
        intent.putExtra("AGRUMENT2", false);
        intent.putExtra("AGRUMENT3", false);
        intent.putExtra("AGRUMENT4", false);
        // Start the main screen in a fresh task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so back
        // cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Requests one page for the current customer and status. currentPage is read at call time, so
     * currentPage 3, for example, sends page "3" with per_page "10".
     */
    public final void loadOrders() {
        ApiConnection apiConnection = new ApiConnection(this, "getOrderHistoryApi");
        OrderHistoryView orderHistoryView = this.orderHistoryView;
        if (orderHistoryView == null) {
            Intrinsics.p("orderHistoryView");
            throw null;
        }
        View view = orderHistoryView.getView();
        String customer = this.customerId;
        String page = String.valueOf(this.currentPage);
        String perPage = String.valueOf(10);
        String status = this.status;
        Intrinsics.k(customer, "customer");
        Intrinsics.k(page, "page");
        Intrinsics.k(perPage, "per_page");
        Intrinsics.k(status, "status");
        Intrinsics.k(view, "view");
        Intrinsics.k(this, "listener");
        if (apiConnection.isNetworkAvailable()) {
            // This service call carries the connection's auth header; work runs on the background
            // scheduler and results are observed on the main thread.
            Single stream = new ApiServiceFactory(apiConnection.context, "https://shop-api.example/wp-json/wc/v3/", false, 0).createService()
                    .getOrders(apiConnection.getAuthHeader(), customer, page, perPage, status).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.background);
            ForwardPacketList forwardList = new ForwardPacketList(apiConnection, this);
            // Errors go to ErrorHandlerForPacket and pages to ForwardPacketList; both are given
            // this activity as their sink.
            Subscribers.subscribeBy(stream, new ErrorHandlerForPacket(apiConnection, view, this), forwardList);
        } else {
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            ViewMessageUtils.showStringInView(apiConnection.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr\u2026etwork_connecting_failed)", companion, view);
            // Offline, no request is made; reportWarning clears the placeholder and spinner so the
            // screen does not stay in its loading state.
            reportWarning(apiConnection.tag);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reload when the detail screen returns RESULT_OK
        if (resultCode == -1 && requestCode == 888) {
            // recreate builds a new instance, so currentPage is back at 1, orders is empty and
            // onCreate fetches the first page again.
            recreate();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.c(layoutInflater, "layoutInflater");
        this.orderHistoryView = new OrderHistoryScreen(layoutInflater);
        setContentView(this.orderHistoryView.getView());
        Window window = getWindow();
        Intrinsics.c(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.c(decorView, "window.decorView");
        // Lay the content out behind the status bar
        decorView.setSystemUiVisibility(1024);
        // The caller supplies both extras: AGRUMENT holds the status filter and AGRUMENT2 the
        // customer id.
        String stringExtra = getIntent().getStringExtra("AGRUMENT");
        Intrinsics.c(stringExtra, "intent.getStringExtra(Constants.ARGUMENT)");
        this.status = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("AGRUMENT2");
        Intrinsics.c(stringExtra2, "intent.getStringExtra(Constants.ARGUMENT2)");
        this.customerId = stringExtra2;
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
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerViewOrderHistory);
        Intrinsics.c(recyclerView, "recyclerViewOrderHistory");
        // Vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(OrderHistoryActivity.this, 1, false));
        this.adapter = new OrderHistoryAdapter(this);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerViewOrderHistory);
        Intrinsics.c(recyclerView2, "recyclerViewOrderHistory");
        recyclerView2.setAdapter(this.adapter);
        // Until the first response arrives, the list is hidden and the placeholder shimmers;
        // showContent undoes all three steps.
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.recyclerViewOrderHistory);
        if (recyclerView3 != null) {
            recyclerView3.setVisibility(8);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.placeHolderPage);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(0);
        }
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout);
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.startShimmer();
        }
        // The first page is requested before the scroll listener and the view listener are
        // attached.
        loadOrders();
        ((RecyclerView) findCachedView(R.id.recyclerViewOrderHistory)).addOnScrollListener(new OrderHistoryScrollListener(this));
        OrderHistoryView orderHistoryView = this.orderHistoryView;
        if (orderHistoryView == null) {
            Intrinsics.p("orderHistoryView");
            throw null;
        }
        orderHistoryView.setListener(this);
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

    @Override
    public void openOrderDetail(OrderHistoryResponseModel itemData) {
        Intrinsics.k(itemData, "itemData");
        String orderId = itemData.id;
        Intrinsics.k(this, "context");
        Intrinsics.k(orderId, "orderId");
        Intent intent = new Intent(this, OrderHistoryDetailActivity.class);
        intent.putExtra("AGRUMENT", orderId);
        startActivityForResult(intent, 888);
    }

    @Override
    public void reportError(Throwable error, String tag) {
        Intrinsics.k(tag, "tag");
        showContent();
        hideLoadMore();
    }

    @Override
    public void reportWarning(String tag) {
        Intrinsics.k(tag, "tag");
        showContent();
        hideLoadMore();
    }

    /**
     * Reveals the list, hides the placeholder and stops the shimmer. Each view is null-checked and
     * the steps can safely be repeated, so every outcome callback can call it.
     */
    public final void showContent() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerViewOrderHistory);
        if (recyclerView != null) {
            recyclerView.setVisibility(0);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.placeHolderPage);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(8);
        }
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout);
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
        }
    }
}
