/*
 * Drives the cart screen. It loads the order for the cart id kept in SharedPreferences and renders
 * its line items, coupon lines, totals and delivery cost. The user can change quantities or
 * weights, remove items, clear the cart, check out, and collect, apply, search or remove coupons.
 * Requests go out through ApiConnection or CartPresenter2 with a string tag, and results return
 * through the sink, listener and presenter callbacks this class implements, which branch on that
 * tag. cartOrder holds the last order rendered by acceptKernel, and the coupon, search and
 * checkout handlers read it. After most changes the code calls loadOrder again, and reloadCoupons
 * decides whether that finished load also chains into loadMyCoupons.
 */
package com.priravio.cpfreshmart.controller.cart;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.checkout.CheckOutActivity;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;

import app.cart3.CartAdapter;
import app.cart3.CouponAdapter;
import app.cart3.TextFormatter;

import analytics.EventLogger;

import app.api.ProfileFetchErrorHandler;
import app.api.ProfileUpdateCallback;
import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.StringBuilderUtil;

import app.callback.KernelSink;
import app.callback.SchemaSink;
import app.callback.TextSink;
import app.callback.ValueSink;
import app.callback.WorkerSink;
import app.callback.XrefSink;

import cartview.CartLayout;
import cartview.CartLayoutView;

import compat.ContextLock;

import dialog.ConfirmDialog;
import app.coupon3.CouponListDialog;
import app.coupon3.ListSpinnerDialog;
import dialog.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.locale2.LocaleActivity;

import app.model3.LoyaltyEvent;
import app.model3.CouponDeleteInOrderResponseModel;
import app.model3.CouponEvent;
import app.model3.CouponLine;
import app.model3.CouponMyResponseModel;
import app.model3.CouponSearchResponseModel;
import app.model3.LineItemOrder;
import app.model3.OrderResponseModel;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.UnitPricingMeasure;

import app.ui.util.FragmentLauncher;

import app.cart4.CartPresenter2;
import app.cart4.CartView;

import app.model2.ProductWeight;

import app.checkout.model.CartProduct;
import app.checkout.model.CouponAddRequestModel;
import app.checkout.model.CouponAddToCartRequest;
import app.checkout.model.CouponDeleteInOrderRequest;
import app.checkout.model.OrderProductRequest;

import io.reactivex.Single;
import rxandroid.MainSchedulers;
import rxschedulers.WorkerSchedulers;
import rxsubscribe.Subscribers;

import app.image.PreferenceStore;
import app.image.SnackbarHelper;
import app.image.StringUtilsKt;

public final class CartActivity extends LocaleActivity implements CartLayout.CartLayoutListener, CouponListDialog.CouponActionListener, KernelSink, ConfirmDialog.ConfirmDialogListener, WorkerSink, TextSink, ValueSink, XrefSink, SchemaSink, CartView, ListSpinnerDialog.ListSpinnerListener {
    /**
     * Built in onCreate from the layout inflater. Every method that needs the root view for an API
     * call or a snackbar throws an uninitialized-property exception when this is still null, so
     * nothing here may run before onCreate.
     */
    public CartLayout cartView;
    public LoadingDialog loadingDialog;
    /**
     * The last non-null order passed to acceptKernel, null until the first successful load.
     * Coupon, search and checkout code read its customerId, couponLines and lineItems from here.
     * addCouponToCart and onCouponSearch throw a NullPointerException while it or its customerId
     * is null.
     */
    public OrderResponseModel cartOrder;
    /**
     * Weight-picker state shared by two calls. onWeightClick sets groupId and the weights list of
     * the tapped line item, and onItemSelected later reads weights by the spinner position and
     * sends groupId to the presenter.
     */
    public ProductWeight productWeight = new ProductWeight(null, 0.0, null, 7);
    /**
     * Created in onCreate with this activity as its view. Quantity, weight and clear-cart changes
     * go through it, and it reports back through the CartView methods such as onCartCleared,
     * onLoadingDone and onCheckoutEnabled.
     */
    public CartPresenter2 presenter;
    /**
     * The coupon list dialog that coupon results are written to. acceptWorker replaces it with a
     * fresh instance when showMyCoupons is set. Every callback null-checks it, so results that
     * arrive with no dialog are dropped.
     */
    public CouponListDialog couponDialog;
    /**
     * Grouped coupon list built by acceptWorker, header rows included. It is replaced with a new
     * list on each acceptWorker call and set to null by acceptSchema. acceptValue walks it by
     * index alongside the dialog adapter's items.
     */
    public List<CouponMyResponseModel> coupons;
    /**
     * Set by onMyCouponsClick and cleared by onCouponCollect. acceptWorker reads it to choose
     * between opening a new coupon dialog (true) and refreshing the one already open (false).
     */
    public boolean showMyCoupons;
    /**
     * The coupon last tapped in the dialog, or null after onMyCouponsClick. acceptSchema adds it
     * to the cart once it has been collected, and acceptValue matches its name to reset the used
     * mark.
     */
    public CouponMyResponseModel selectedCoupon;
    /**
     * Adapter of the discount-coupon list, attached once in onCreate. acceptKernel only swaps its
     * items, so it keeps working across order reloads.
     */
    public CouponAdapter discountCouponAdapter;
    /**
     * The line item waiting for the delete confirmation. onItemUpdated, onWeightClick,
     * onItemRemoved and onRemoveClick set it before showDeleteProductDialog, and onNegativeClick
     * reads it for the DeleteProduct tag.
     */
    public LineItemOrder selectedItem;
    /**
     * When true, the next acceptKernel ends by calling loadMyCoupons instead of hiding the loading
     * dialog, so the coupon dialog is rebuilt against the fresh cart. Coupon changes set it, and
     * presenter callbacks (onCartCleared, onLoadingDone, onCheckoutEnabled) clear it.
     */
    public boolean reloadCoupons;
    /**
     * true from onStart or onResume until onPause. Dialogs are opened only while it is set.
     */
    public boolean resumed = true;
    /**
     * Lazily created map from view id to view, filled by findCachedView.
     */
    public HashMap viewCache;
    /**
     * Value of the AGRUMENT intent extra read in onCreate. It is sent with the coupon list,
     * collect and delete requests.
     */
    public String comeInPage = "";

    /**
     * Callback of the ProductWeight spinner opened by onWeightClick. position indexes
     * productWeight.weights, which must have been filled by that call. A unit above zero becomes
     * the new weight; a unit of zero or below turns the choice into a delete prompt instead.
     */
    @Override
    public void onItemSelected(int position, String choice, String tag) {
        double weight;
        double price;
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        // Example: weights[position] with unit "0.5" and price "45" sets the label to "0.5 " plus
        // the unit string, then calls addWeightProduct(groupId, 0.5, true, 45.0, type). A unit of
        // "0" falls through to the delete dialog.
        if (Double.parseDouble(this.productWeight.weights.get(position).unit) > 0.0d) {
            try {
                weight = Double.parseDouble(this.productWeight.weights.get(position).unit);
            } catch (Exception unused) {
                weight = 0.0d;
            }
            // A price that does not parse is sent to the presenter as 0.0 rather than aborting the
            // change.
            try {
                price = Double.parseDouble(this.productWeight.weights.get(position).price);
            } catch (Exception unused) {
                price = 0.0d;
            }
            TextView textView = (AppCompatTextView) findCachedView(R.id.tvProductWeigh);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvProductWeigh");
            // String.valueOf on a double always keeps a decimal part, so a unit of "1" is shown as
            // "1.0".
            textView.setText(String.valueOf(weight) + " " + getResources().getString(R.string.text_amount_product_weight_unit));
            OrderResponseModel orderResponseModel = this.cartOrder;
            // The personalization type comes from the line item whose productId equals groupId. If
            // several match, the last one wins, and with no order or no match an empty string is
            // sent.
            String personalizationType = "";
            if (orderResponseModel != null) {
                int size = orderResponseModel.lineItems.size();
                for (int i = 0; i < size; i++) {
                    if (Intrinsics.areEqual(this.productWeight.groupId, orderResponseModel.lineItems.get(i).productId)) {
                        personalizationType = orderResponseModel.lineItems.get(i).personalizationType;
                    }
                }
            }
            CartPresenter2 cartPresenter = this.presenter;
            if (cartPresenter != null) {
                cartPresenter.addWeightProduct(this.productWeight.groupId, weight, true, price, personalizationType);
                return;
            }
            return;
        }
        // selectedItem was set in onWeightClick, so a confirmed delete removes the product whose
        // weight picker was open.
        showDeleteProductDialog();
    }

    /**
     * Renders the order returned for the GetOrder request. A non-null order becomes cartOrder, is
     * saved as a product snapshot and drives every part of the page. A null order skips all
     * rendering but still runs the closing reloadCoupons branch, so loading is still dismissed or
     * the coupons are still fetched.
     */
    @Override
    public void acceptKernel(OrderResponseModel orderData) {
        if (orderData != null) {
            this.cartOrder = orderData;
            // Builds one CartProduct per line item from productId, quantity, price and sku, and
            // hands it to PreferenceStore.getOrSaveOrder with the order id. A quantity or price
            // that does not parse is stored as 0.0.
            ArrayList<CartProduct> arrayList = new ArrayList<>();
            int size = orderData.lineItems.size();
            for (int i = 0; i < size; i++) {
                double quantity = 0.0d;
                try {
                    quantity = Double.parseDouble(orderData.lineItems.get(i).quantity);
                } catch (Exception unused) {
                }
                double price = 0.0d;
                try {
                    price = Double.parseDouble(orderData.lineItems.get(i).price);
                } catch (Exception unused) {
                }
                arrayList.add(new CartProduct(orderData.lineItems.get(i).productId, quantity, price, orderData.lineItems.get(i).sku, null, 16));
            }
            new PreferenceStore(this).getOrSaveOrder(new OrderProductRequest(orderData.id, arrayList));
        }
        if (orderData != null) {
            // A non-empty order shows the cart card and attaches a new CartAdapter on each call,
            // holding the order's lineItems list itself. An empty order hides the card;
            // setVisibility takes View.VISIBLE (0) or View.GONE (8).
            if (!orderData.lineItems.isEmpty()) {
                FrameLayout cardView = (CardView) findCachedView(R.id.containerCart);
                if (cardView != null) {
                    cardView.setVisibility(0);
                }
                List<LineItemOrder> lineItems = orderData.lineItems;
                RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerViewCart);
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(CartActivity.this, 1, false));
                }
                RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerViewCart);
                // The divider is added only when the list has no decoration yet. Without this
                // check every reload would stack another divider under each row.
                if (recyclerView2 != null && recyclerView2.getItemDecorationCount() == 0) {
                    recyclerView2.addItemDecoration(new DividerItemDecoration(this, 1));
                }
                RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.recyclerViewCart);
                if (recyclerView3 != null) {
                    recyclerView3.setNestedScrollingEnabled(false);
                }
                CartAdapter cartAdapter = new CartAdapter(this, this);
                RecyclerView recyclerView4 = (RecyclerView) findCachedView(R.id.recyclerViewCart);
                if (recyclerView4 != null) {
                    recyclerView4.setAdapter(cartAdapter);
                }
                Intrinsics.checkParameterIsNotNull(lineItems, "data");
                cartAdapter.items = lineItems;
                cartAdapter.notifyDataSetChanged();
            } else {
                FrameLayout frameLayout = (CardView) findCachedView(R.id.containerCart);
                if (frameLayout != null) {
                    frameLayout.setVisibility(8);
                }
            }
            // Coupon lines are split by their meta data. A line with key "type_coupon_select" and
            // value "delivery" counts as a delivery coupon: it sets hasDeliveryCoupon and stays
            // out of the discount list. Every other line goes to discountCouponAdapter. When
            // couponLines is null, the discount list and its visibility are left as the previous
            // load set them.
            List<CouponLine> couponLines = orderData.couponLines;
            boolean hasDeliveryCoupon = false;
            if (couponLines != null) {
                if (couponLines.isEmpty()) {
                    ViewGroup discountCouponView = (RecyclerView) findCachedView(R.id.recyclerViewDiscountCoupon);
                    if (discountCouponView != null) {
                        discountCouponView.setVisibility(8);
                    }
                } else {
                    ViewGroup discountCouponView2 = (RecyclerView) findCachedView(R.id.recyclerViewDiscountCoupon);
                    if (discountCouponView2 != null) {
                        discountCouponView2.setVisibility(0);
                    }
                    ArrayList<CouponLine> discountCoupons = new ArrayList<>();
                    int size2 = couponLines.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        CouponLine couponLine = couponLines.get(i3);
                        int size3 = couponLine.getMetaData().size();
                        boolean isDeliveryCoupon = false;
                        for (int i6 = 0; i6 < size3; i6++) {
                            if (Intrinsics.areEqual(couponLine.getMetaData().get(i6).key, "type_coupon_select") && Intrinsics.areEqual(couponLine.getMetaData().get(i6).value, "delivery")) {
                                hasDeliveryCoupon = true;
                                isDeliveryCoupon = true;
                            }
                        }
                        if (!isDeliveryCoupon) {
                            discountCoupons.add(couponLine);
                        }
                    }
                    CouponAdapter couponAdapter = this.discountCouponAdapter;
                    if (couponAdapter != null) {
                        couponAdapter.items = discountCoupons;
                        couponAdapter.notifyDataSetChanged();
                    }
                }
            }
            // getOrSaveOrder is called with null here, and the items of the request it returns
            // choose between the page and the empty-cart view. When it returns null, neither
            // container's visibility is touched and no totals are written.
            OrderProductRequest savedOrder = new PreferenceStore(this).getOrSaveOrder(null);
            if (savedOrder != null) {
                if (!savedOrder.items.isEmpty()) {
                    FrameLayout nestedScrollView = (NestedScrollView) findCachedView(R.id.containerPage);
                    Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "containerPage");
                    nestedScrollView.setVisibility(0);
                    LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.containerEmptyCart);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerEmptyCart");
                    linearLayout.setVisibility(8);
                    // Each total that is missing or does not parse counts as 0.0, so the
                    // arithmetic below never fails on bad strings.
                    double total = 0.0d;
                    try {
                        total = Double.parseDouble(orderData.total);
                    } catch (Exception unused) {
                    }
                    double shippingTotal = 0.0d;
                    try {
                        shippingTotal = Double.parseDouble(orderData.shippingTotal);
                    } catch (Exception unused) {
                    }
                    double discountTotal = 0.0d;
                    try {
                        discountTotal = Double.parseDouble(orderData.discountTotal);
                    } catch (Exception unused) {
                    }
                    AppCompatTextView textView = (AppCompatTextView) findCachedView(R.id.tvTotalPriceProduct);
                    if (textView != null) {
                        // The products line shows the total with shipping removed and the discount
                        // added back. Example: total "250", shippingTotal "40", discountTotal "30"
                        // gives 250 - 40 + 30 = 240, shown as "240.00" with the %.2f pattern. The
                        // grand-total line below shows "250.00".
                        TextFormatter.setFormattedText(new Object[]{total - shippingTotal + discountTotal}, 1, "%.2f", "java.lang.String.format(format, *args)", textView);
                    }
                    AppCompatTextView textView2 = (AppCompatTextView) findCachedView(R.id.tvTotalPrice);
                    if (textView2 != null) {
                        TextFormatter.setFormattedText(new Object[]{total}, 1, "%.2f", "java.lang.String.format(format, *args)", textView2);
                    }
                    // Looks for the meta entry keyed "cpfm_delivery_type". For "to-you-door" there
                    // are three display cases: a delivery coupon, a positive shipping cost, or
                    // zero shipping. For "collect" the pickup label shows and both cost rows hide.
                    // Any other value changes nothing, and when several entries match, each is
                    // applied in order so the last one decides.
                    int size4 = orderData.metaData.size();
                    for (int i7 = 0; i7 < size4; i7++) {
                        if (Intrinsics.areEqual(orderData.metaData.get(i7).key, "cpfm_delivery_type")) {
                            Object deliveryType = orderData.metaData.get(i7).value;
                            if (Intrinsics.areEqual(deliveryType, "to-you-door")) {
                                TextView textView3 = (AppCompatTextView) findCachedView(R.id.tvPickUp);
                                Intrinsics.checkExpressionValueIsNotNull(textView3, "tvPickUp");
                                textView3.setVisibility(8);
                                // With a delivery coupon in the cart, the free row shows and the
                                // normal-cost row hides, regardless of shippingTotal.
                                if (hasDeliveryCoupon) {
                                    LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.containerDeliveryCostFree);
                                    if (linearLayout2 != null) {
                                        linearLayout2.setVisibility(0);
                                    }
                                    LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.containerDeliveryCostPriceNormal);
                                    if (linearLayout3 != null) {
                                        linearLayout3.setVisibility(8);
                                    }
                                    TextView textView4 = (AppCompatTextView) findCachedView(R.id.tvDeliveryCostFree);
                                    if (textView4 != null) {
                                        String string = getString(R.string.text_baht_symbol);
                                        // The free row's amount is the fixed value 60.0 formatted
                                        // as "60.00" after the currency symbol string, e.g. symbol
                                        // + " 60.00". It does not come from the order.
                                        String format3 = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(60.0d)}, 1));
                                        Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(format, *args)");
                                        textView4.setText(string + " " + format3);
                                    }
                                    TextView textView5 = (AppCompatTextView) findCachedView(R.id.tvTitleDeliveryCostFree);
                                    if (textView5 != null) {
                                        Object lock = ContextLock.LOCK;
                                        textView5.setTextColor(getColor(R.color.colorTextGreen));
                                    }
                                    TextView textView6 = (AppCompatTextView) findCachedView(R.id.tvDeliveryCostFree);
                                    if (textView6 != null) {
                                        // Strike through the regular delivery cost; falls back to the plain flag on failure
                                        int paintFlags = 16;
                                        try {
                                            TextView strikeView = (AppCompatTextView) findCachedView(R.id.tvDeliveryCostFree);
                                            Intrinsics.checkExpressionValueIsNotNull(strikeView, "tvDeliveryCostFree");
                                            paintFlags = strikeView.getPaintFlags() | 16;
                                        } catch (Exception unused) {
                                        }
                                        textView6.setPaintFlags(paintFlags);
                                    }
                                } else if (shippingTotal > 0.0d) {
                                    LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.containerDeliveryCostFree);
                                    if (linearLayout4 != null) {
                                        linearLayout4.setVisibility(8);
                                    }
                                    LinearLayout linearLayout5 = (LinearLayout) findCachedView(R.id.containerDeliveryCostPriceNormal);
                                    if (linearLayout5 != null) {
                                        linearLayout5.setVisibility(0);
                                    }
                                    AppCompatTextView textView7 = (AppCompatTextView) findCachedView(R.id.tvDeliveryCostNormal);
                                    if (textView7 != null) {
                                        TextFormatter.setFormattedText(new Object[]{shippingTotal}, 1, "%.2f", "java.lang.String.format(format, *args)", textView7);
                                    }
                                } else {
                                    LinearLayout linearLayout6 = (LinearLayout) findCachedView(R.id.containerDeliveryCostFree);
                                    if (linearLayout6 != null) {
                                        linearLayout6.setVisibility(0);
                                    }
                                    LinearLayout linearLayout7 = (LinearLayout) findCachedView(R.id.containerDeliveryCostPriceNormal);
                                    if (linearLayout7 != null) {
                                        linearLayout7.setVisibility(8);
                                    }
                                    TextView textView8 = (AppCompatTextView) findCachedView(R.id.tvDeliveryCostFree);
                                    if (textView8 != null) {
                                        String string2 = getString(R.string.text_baht_symbol);
                                        String format5 = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(60.0d)}, 1));
                                        Intrinsics.checkNotNullExpressionValue(format5, "java.lang.String.format(format, *args)");
                                        textView8.setText(string2 + " " + format5);
                                    }
                                    TextView textView9 = (AppCompatTextView) findCachedView(R.id.tvTitleDeliveryCostFree);
                                    if (textView9 != null) {
                                        Object lock = ContextLock.LOCK;
                                        textView9.setTextColor(getColor(R.color.colorTextGreen));
                                    }
                                    TextView textView10 = (AppCompatTextView) findCachedView(R.id.tvDeliveryCostFree);
                                    if (textView10 != null) {
                                        // Same strike-through as the coupon branch: OR the strike
                                        // flag into the view's existing paint flags so other flags
                                        // survive, or fall back to the bare flag if reading them
                                        // fails.
                                        int paintFlags = 16;
                                        try {
                                            TextView strikeView = (AppCompatTextView) findCachedView(R.id.tvDeliveryCostFree);
                                            Intrinsics.checkExpressionValueIsNotNull(strikeView, "tvDeliveryCostFree");
                                            paintFlags = strikeView.getPaintFlags() | 16;
                                        } catch (Exception unused) {
                                        }
                                        textView10.setPaintFlags(paintFlags);
                                    }
                                }
                            } else if (Intrinsics.areEqual(deliveryType, "collect")) {
                                TextView textView11 = (AppCompatTextView) findCachedView(R.id.tvPickUp);
                                if (textView11 != null) {
                                    textView11.setVisibility(0);
                                }
                                LinearLayout linearLayout8 = (LinearLayout) findCachedView(R.id.containerDeliveryCostFree);
                                if (linearLayout8 != null) {
                                    linearLayout8.setVisibility(8);
                                }
                                LinearLayout linearLayout9 = (LinearLayout) findCachedView(R.id.containerDeliveryCostPriceNormal);
                                if (linearLayout9 != null) {
                                    linearLayout9.setVisibility(8);
                                }
                                TextView textView12 = (AppCompatTextView) findCachedView(R.id.tvDeliveryCostFree);
                                if (textView12 != null) {
                                    textView12.setText("");
                                }
                                TextView textView13 = (AppCompatTextView) findCachedView(R.id.tvTitleDeliveryCostFree);
                                if (textView13 != null) {
                                    Object lock = ContextLock.LOCK;
                                    textView13.setTextColor(getColor(R.color.colorGrayLight1));
                                }
                            }
                        }
                    }
                    // The savings row is shown only for a discount above zero and shows that
                    // discount with two decimals.
                    if (discountTotal > 0.0d) {
                        LinearLayout linearLayout10 = (LinearLayout) findCachedView(R.id.containerSavingUp);
                        if (linearLayout10 != null) {
                            linearLayout10.setVisibility(0);
                        }
                        AppCompatTextView textView14 = (AppCompatTextView) findCachedView(R.id.tvSavingUp);
                        if (textView14 != null) {
                            TextFormatter.setFormattedText(new Object[]{discountTotal}, 1, "%.2f", "java.lang.String.format(format, *args)", textView14);
                        }
                    } else {
                        LinearLayout linearLayout11 = (LinearLayout) findCachedView(R.id.containerSavingUp);
                        if (linearLayout11 != null) {
                            linearLayout11.setVisibility(8);
                        }
                    }
                } else {
                    FrameLayout nestedScrollView2 = (NestedScrollView) findCachedView(R.id.containerPage);
                    if (nestedScrollView2 != null) {
                        nestedScrollView2.setVisibility(8);
                    }
                    LinearLayout linearLayout12 = (LinearLayout) findCachedView(R.id.containerEmptyCart);
                    if (linearLayout12 != null) {
                        linearLayout12.setVisibility(0);
                    }
                }
            }
        }
        // When reloadCoupons is set, the loading dialog stays up and loadMyCoupons runs next;
        // acceptWorker later hides the dialog and refreshes the coupon list against the
        // couponLines just stored in cartOrder.
        if (this.reloadCoupons) {
            loadMyCoupons();
        } else {
            hideLoading();
        }
    }

    /**
     * Applies a coupon by name to the current cart. The cart id is read from preferences and falls
     * back to "" on any failure. The customer id comes from cartOrder, and a null order or
     * customer id throws a NullPointerException before any request. Without a network the request
     * is not sent and reportWarning runs with the AddCouponToCart tag, which shows the connection
     * message in the coupon dialog.
     */
    public final void addCouponToCart(String couponName) {
        ApiConnection apiConnection = new ApiConnection(this, "AddCouponToCart");
        CartLayout cartLayout = this.cartView;
        if (cartLayout != null) {
            View rootView = cartLayout.getRootView();
            Intrinsics.checkParameterIsNotNull(this, "context");
            // The same preferences file and "cartId" key are read in loadOrder and
            // onCouponCollect, which spells the file name as one literal. Mode 0 is
            // Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = getSharedPreferences("cpfreshmart" + "cartId", 0);
            Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026(PROJECTNAME + CARTID, 0)");
            String cartId = "";
            try {
                String string = sharedPreferences.getString("cartId", "");
                if (string != null) {
                    cartId = string;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } catch (Exception unused) {
            }
            OrderResponseModel orderResponseModel = this.cartOrder;
            String customerId = orderResponseModel != null ? orderResponseModel.customerId : null;
            if (customerId != null) {
                CouponAddToCartRequest couponAddToCartRequest = new CouponAddToCartRequest(cartId, couponName, customerId);
                Intrinsics.checkParameterIsNotNull(rootView, "view");
                Intrinsics.checkParameterIsNotNull(this, "listener");
                Intrinsics.checkParameterIsNotNull(couponAddToCartRequest, "dataModel");
                if (apiConnection.isNetworkAvailable()) {
                    Context context = apiConnection.context;
                    // The call runs on the worker scheduler and is observed on the Android main
                    // thread, so the handlers may touch the dialog and views directly.
                    // ProfileFetchErrorHandler and ProfileUpdateCallback both get this activity as
                    // their listener.
                    Single call = new ApiServiceFactory(context, "https://cart-api.example/api/v1/", true, 0).create().addCouponToCart(apiConnection.getToken(), couponAddToCartRequest).observeOn(MainSchedulers.mainThread()).subscribeOn(WorkerSchedulers.DEFAULT);
                    ProfileUpdateCallback responseHandler = new ProfileUpdateCallback(apiConnection, this);
                    Subscribers.subscribe(call, new ProfileFetchErrorHandler(apiConnection, this), responseHandler);
                } else {
                    reportWarning(apiConnection.tag);
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cartView");
            throw null;
        }
    }

    /**
     * Fetches the order for the stored cart id under the GetOrder tag. An empty string is sent
     * when the id cannot be read. The order is rendered by acceptKernel, and reportDetail2 matches
     * this same tag for its invalid-order case. Nearly every change in this screen ends here so
     * the page is rebuilt from the server's view of the cart.
     */
    public final void loadOrder() {
        ApiConnection apiConnection = new ApiConnection(this, "GetOrder");
        CartLayout cartLayout = this.cartView;
        String cartId = "";
        if (cartLayout != null) {
            View rootView = cartLayout.getRootView();
            Intrinsics.checkParameterIsNotNull(this, "context");
            SharedPreferences sharedPreferences = getSharedPreferences("cpfreshmart" + "cartId", 0);
            Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026(PROJECTNAME + CARTID, 0)");
            try {
                String string = sharedPreferences.getString("cartId", "");
                if (string != null) {
                    cartId = string;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } catch (Exception unused) {
            }
            apiConnection.getOrders(rootView, this, cartId);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cartView");
        throw null;
    }

    /**
     * Asks for confirmation under the ClearCart tag, and onNegativeClick acts on that tag by
     * calling fetchOrders(false). The prompt is skipped while the activity is finishing, destroyed
     * or not resumed.
     */
    @Override
    public void onClearCartClick() {
        Intrinsics.checkParameterIsNotNull(this, "context");
        if (!isFinishing() && !isDestroyed() && this.resumed) {
            String string = getString(R.string.text_ask_clear_cart);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.text_ask_clear_cart)");
            String string2 = getString(R.string.btn_no);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.btn_no)");
            String string3 = getString(R.string.btn_yes);
            Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.btn_yes)");
            Class<CartActivity> cls = CartActivity.class;
            ConfirmDialog newInstance = ConfirmDialog.newInstance("", string, string2, string3, "ClearCart");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // replaceFragment takes the fragment manager and the activity class along with the
            // dialog. The same call pattern opens every ConfirmDialog in this class.
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@CartActivity.supportFragmentManager", cls, newInstance, supportFragmentManager);
        }
    }

    /**
     * Called from most callbacks. It does nothing when the dialog was never created or is not
     * showing, so repeated calls are harmless.
     */
    public final void hideLoading() {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isDialogShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Two tags arrive here. couponDeleteInOrderApi clears the dialog selection and sets used to
     * "no" on the adapter rows whose name matches selectedCoupon, ignoring case.
     * DeleteCouponFromCart sets reloadCoupons and reloads the order, which then refetches the
     * coupon list.
     */
    @Override
    public void acceptValue(CouponDeleteInOrderResponseModel response, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (Intrinsics.areEqual(tag, "couponDeleteInOrderApi")) {
            CouponListDialog couponListDialog = this.couponDialog;
            if (couponListDialog != null) {
                couponListDialog.clearSelection();
            }
            Collection<CouponMyResponseModel> couponList = this.coupons;
            if (couponList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Index i from this.coupons is used to address the dialog adapter's items, so the two
            // lists must line up entry for entry, as they do after acceptWorker passes
            // this.coupons to refreshCoupons. A null coupons list throws before the loop.
            int size = couponList.size();
            for (int i = 0; i < size; i++) {
                CouponMyResponseModel selected = this.selectedCoupon;
                String selectedName = selected != null ? selected.couponName : null;
                List<CouponMyResponseModel> couponList2 = this.coupons;
                if (couponList2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (StringsKt.equals(selectedName, couponList2.get(i).couponName, true)) {
                    CouponListDialog couponListDialog2 = this.couponDialog;
                    if (couponListDialog2 != null) {
                        CouponListDialog.CouponAdapter adapter = couponListDialog2.adapter;
                        if (adapter != null) {
                            adapter.getItems().get(i).setUsed("no");
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (Intrinsics.areEqual(tag, "DeleteCouponFromCart")) {
            this.reloadCoupons = true;
            loadOrder();
        }
    }

    /**
     * Opens MainActivity with an empty first argument and three false flags.
     */
    public final void goToMain() {
        Intrinsics.checkParameterIsNotNull(this, "context");
        Intrinsics.checkParameterIsNotNull("", "menu");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("AGRUMENT", "");
        intent.putExtra("AGRUMENT2", false);
        intent.putExtra("AGRUMENT3", false);
        intent.putExtra("AGRUMENT4", false);
        // NEW_TASK and CLEAR_TASK together
        // leave the main screen as the only activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Shared delete prompt under the DeleteProduct tag. The caller must set selectedItem first,
     * because onNegativeClick removes whatever item that field holds when the answer arrives.
     */
    public final void showDeleteProductDialog() {
        Intrinsics.checkParameterIsNotNull(this, "context");
        if (!isFinishing() && !isDestroyed() && this.resumed) {
            String string = getString(R.string.text_ask_delete_list_order);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.text_ask_delete_list_order)");
            String string2 = getString(R.string.btn_no);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.btn_no)");
            String string3 = getString(R.string.btn_yes);
            Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.btn_yes)");
            Class<CartActivity> cls = CartActivity.class;
            ConfirmDialog newInstance = ConfirmDialog.newInstance("", string, string2, string3, "DeleteProduct");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@CartActivity.supportFragmentManager", cls, newInstance, supportFragmentManager);
        }
    }

    /**
     * Unlike the confirm prompts, this one does not check resumed. It only refuses while finishing
     * or destroyed, and does nothing when the dialog is already showing.
     */
    public final void showLoading() {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && !loadingDialog.isDialogShowing()) {
            Intrinsics.checkParameterIsNotNull(this, "context");
            if (!isFinishing() && !isDestroyed()) {
                loadingDialog.show(getSupportFragmentManager(), CartActivity.class.getName());
            }
        }
    }

    /**
     * Quantity changes from the cart row. Any positive value goes to the presenter; for example 3
     * calls addProductWithQuantity(productId, 3, type, true). Zero or less stores the item and
     * asks before deleting it.
     */
    @Override
    public void onItemUpdated(int quantity, LineItemOrder item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        if (quantity > 0) {
            CartPresenter2 cartPresenter = this.presenter;
            if (cartPresenter != null) {
                cartPresenter.addProductWithQuantity(item.productId, quantity, item.personalizationType, true);
                return;
            }
            return;
        }
        this.selectedItem = item;
        showDeleteProductDialog();
    }

    /**
     * Handles a coupon tap in the dialog. isSelected true applies the coupon, and false removes
     * it. showMyCoupons is cleared first so the coupon reload that follows refreshes the open
     * dialog instead of opening another one.
     */
    @Override
    public void onCouponCollect(int position, CouponMyResponseModel coupon, String tag, boolean isSelected) {
        Intrinsics.checkParameterIsNotNull(coupon, "coupon");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        this.selectedCoupon = coupon;
        boolean inCart = false;
        this.showMyCoupons = false;
        if (isSelected) {
            // keepCoupon "yes" means the coupon can be added to the cart straight away. Any other
            // value first sends an AddCouponToUser request, and acceptSchema then adds
            // selectedCoupon to the cart. A null keepCoupon throws a NullPointerException.
            String collected = coupon.keepCoupon;
            if (collected != null) {
                if (Intrinsics.areEqual(collected, "yes")) {
                    CouponMyResponseModel selected = this.selectedCoupon;
                    if (selected != null) {
                        addCouponToCart(selected.couponName);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    CouponMyResponseModel selected2 = this.selectedCoupon;
                    if (selected2 != null) {
                        String couponId = selected2.id;
                        ApiConnection apiConnection = new ApiConnection(this, "AddCouponToUser");
                        CartLayout cartLayout = this.cartView;
                        if (cartLayout != null) {
                            apiConnection.getShippingStatus(cartLayout.getRootView(), this, new CouponAddRequestModel(this.comeInPage, couponId));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cartView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            // Deselection: the coupon's name is compared with each cart coupon line code, ignoring
            // case, and the first match stops the scan.
            String cartId = "";
            SharedPreferences sharedPreferences = getSharedPreferences("cpfreshmartcartId", 0);
            Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026(PROJECTNAME + CARTID, 0)");
            try {
                String string = sharedPreferences.getString("cartId", "");
                if (string != null) {
                    cartId = string;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } catch (Exception unused) {
            }
            OrderResponseModel orderResponseModel = this.cartOrder;
            if (orderResponseModel != null) {
                int size = orderResponseModel.couponLines.size();
                for (int i = 0; i < size; i++) {
                    if (Reflection.getOrCreateKotlinClass(CartActivity.class).getSimpleName() == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkParameterIsNotNull(new StringBuilder("couponLines code[").append(orderResponseModel.couponLines.get(i).code)
                            .append("] == couponName[").append(coupon.couponName).append(']').toString(), "log");
                    if (StringsKt.equals(orderResponseModel.couponLines.get(i).code, coupon.couponName, true)) {
                        inCart = true;
                        break;
                    }
                }
            }
            // A coupon found in the cart gets a delete request under the DeleteCouponFromCart tag,
            // answered in acceptValue. One not in the cart needs no server change, so only the
            // order and coupon list are reloaded to reset the dialog.
            if (inCart) {
                String page = this.comeInPage;
                CouponMyResponseModel selected3 = this.selectedCoupon;
                if (selected3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                CouponDeleteInOrderRequest couponDeleteInOrderRequest = new CouponDeleteInOrderRequest(cartId, selected3.couponName, page);
                ApiConnection apiConnection2 = new ApiConnection(this, "DeleteCouponFromCart");
                CartLayout cartLayout2 = this.cartView;
                if (cartLayout2 != null) {
                    apiConnection2.getCartTotals(cartLayout2.getRootView(), this, couponDeleteInOrderRequest);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cartView");
                    throw null;
                }
            } else {
                this.reloadCoupons = true;
                loadOrder();
            }
        }
    }

    /**
     * Opens the weight spinner for a line item. It fills productWeight from the matching line item
     * in cartOrder, builds the display names in the stored language, and chooses the row to
     * preselect. The choice comes back in onItemSelected.
     */
    @Override
    public void onWeightClick(LineItemOrder item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.selectedItem = item;
        List<String> weightNames = new ArrayList<>();
        Intrinsics.checkParameterIsNotNull(this, "context");
        SharedPreferences sharedPreferences = getSharedPreferences("cpfreshmart" + "language", 0);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026ROJECTNAME + LANGUAGE, 0)");
        String language;
        try {
            // The language defaults to "th" when nothing is stored. If the read fails, language
            // becomes "" and the English names are used.
            language = sharedPreferences.getString("language", "th");
            if (language == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception unused) {
            language = "";
        }
        OrderResponseModel orderResponseModel = this.cartOrder;
        int selectedIndex = 1;
        if (orderResponseModel != null) {
            int size = orderResponseModel.lineItems.size();
            for (int i2 = 0; i2 < size; i2++) {
                // If several line items share the product id, each one's names are appended to the
                // list, and productWeight keeps the weights of the last one.
                if (Intrinsics.areEqual(item.productId, orderResponseModel.lineItems.get(i2).productId)) {
                    ProductWeight productWeight = this.productWeight;
                    String productId = item.productId;
                    Objects.requireNonNull(productWeight);
                    Intrinsics.checkParameterIsNotNull(productId, "<set-?>");
                    productWeight.groupId = productId;
                    try {
                        Double.parseDouble(orderResponseModel.lineItems.get(i2).stockLeftInStore);
                    } catch (Exception unused) {
                    }
                    List<UnitPricingMeasure> weights = orderResponseModel.lineItems.get(i2).unitPricingMeasure;
                    Intrinsics.checkParameterIsNotNull(weights, "<set-?>");
                    productWeight.weights = weights;
                    int size2 = orderResponseModel.lineItems.get(i2).unitPricingMeasure.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        // The preselected row is the unit string equal to the line item's quantity
                        // string, compared as text. Quantity "0.5" matches unit "0.5", but "1"
                        // does not match "1.0". When several units match, the last one wins.
                        if (Intrinsics.areEqual(orderResponseModel.lineItems.get(i2).quantity, orderResponseModel.lineItems.get(i2).unitPricingMeasure.get(i3).unit)) {
                            selectedIndex = i3;
                        }
                        weightNames.add(Intrinsics.areEqual(language, "th") ? orderResponseModel.lineItems.get(i2).unitPricingMeasure.get(i3).thai : orderResponseModel.lineItems.get(i2).unitPricingMeasure.get(i3).english);
                    }
                }
            }
        }
        // No match preselects index 1. So a product with three weights whose quantity matches
        // none of them opens with the second weight chosen.
        int position = selectedIndex;
        Intrinsics.checkParameterIsNotNull(this, "context");
        if (isFinishing() || isDestroyed() || !this.resumed) {
            return;
        }
        // The spinner's own tag is ProductWeight, and it is added under CheckOutActivity's class
        // name as its fragment tag.
        ListSpinnerDialog.newInstance("", false, weightNames, position, "ProductWeight").show(getSupportFragmentManager(), CheckOutActivity.class.getName());
    }

    /**
     * Receives a server message with the request's tag and always hides loading first.
     * tokenAuthenApi opens a login prompt tagged Login. The coupon tags clear the dialog selection
     * and show the message, and SearchCoupon also empties the shown list. Any other tag only hides
     * loading.
     */
    @Override
    public void logInfo(String message, String tag) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        hideLoading();
        if (Intrinsics.areEqual(tag, "tokenAuthenApi")) {
            Intrinsics.checkParameterIsNotNull(this, "context");
            if (isFinishing() || isDestroyed() || !this.resumed) {
                return;
            }
            String string = getResources().getString(R.string.text_want_login);
            Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.text_want_login)");
            String string2 = getResources().getString(R.string.btn_cancel);
            Intrinsics.checkExpressionValueIsNotNull(string2, "resources.getString(R.string.btn_cancel)");
            String string3 = getResources().getString(R.string.btn_login);
            Intrinsics.checkExpressionValueIsNotNull(string3, "resources.getString(R.string.btn_login)");
            Class<CartActivity> cls = CartActivity.class;
            ConfirmDialog newInstance = ConfirmDialog.newInstance("", string, string2, string3, "Login");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@CartActivity.supportFragmentManager", cls, newInstance, supportFragmentManager);
        } else if (Intrinsics.areEqual(tag, "AddCouponToCart")) {
            CouponListDialog couponListDialog = this.couponDialog;
            if (couponListDialog != null) {
                couponListDialog.clearSelection();
            }
            CouponListDialog couponListDialog2 = this.couponDialog;
            if (couponListDialog2 != null) {
                couponListDialog2.showError(message);
            }
        } else if (Intrinsics.areEqual(tag, "SearchCoupon")) {
            CouponListDialog couponListDialog3 = this.couponDialog;
            if (couponListDialog3 != null) {
                couponListDialog3.clearSelection();
            }
            CouponListDialog couponListDialog4 = this.couponDialog;
            if (couponListDialog4 != null) {
                couponListDialog4.showError(message);
            }
            CouponListDialog couponListDialog5 = this.couponDialog;
            if (couponListDialog5 != null) {
                couponListDialog5.showCoupons(new ArrayList<>(), false);
            }
        } else if (Intrinsics.areEqual(tag, "AddCouponToUser")) {
            CouponListDialog couponListDialog6 = this.couponDialog;
            if (couponListDialog6 != null) {
                couponListDialog6.clearSelection();
            }
            CouponListDialog couponListDialog7 = this.couponDialog;
            if (couponListDialog7 != null) {
                couponListDialog7.showError(message);
            }
        } else if (Intrinsics.areEqual(tag, "DeleteCouponFromCart")) {
            CouponListDialog couponListDialog8 = this.couponDialog;
            if (couponListDialog8 != null) {
                couponListDialog8.clearSelection();
            }
            CouponListDialog couponListDialog9 = this.couponDialog;
            if (couponListDialog9 != null) {
                couponListDialog9.showError(message);
            }
        }
    }

    /**
     * Receives the user's coupons from loadMyCoupons. It rebuilds this.coupons as grouped rows,
     * marks the ones already in the cart as used, and then refreshes or opens the coupon dialog.
     * this.coupons is replaced with an empty list first. A null list or a null cartOrder therefore
     * leaves it empty, and the display step then sees no coupons.
     */
    @Override
    public void acceptWorker(List<CouponMyResponseModel> list, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        List<CouponMyResponseModel> couponList = new ArrayList<>();
        this.coupons = couponList;
        if (list != null) {
            OrderResponseModel orderResponseModel = this.cartOrder;
            if (orderResponseModel != null) {
                List<CouponLine> couponLines = orderResponseModel.couponLines;
                Intrinsics.checkParameterIsNotNull(list, "data");
                Intrinsics.checkParameterIsNotNull(couponLines, "couponLines");
                ArrayList<CouponMyResponseModel> arrayList = new ArrayList<>();
                // Coupons already in the cart are kept; others only while unused
                ArrayList<CouponMyResponseModel> limitCoupons = new ArrayList<>();
                // Each group is scanned in list order. Being in the cart means a case-insensitive
                // match of couponName with a cart coupon line code. A coupon that is not in the
                // cart survives only when used is exactly "no", so a null or "yes" value skips it.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CouponMyResponseModel coupon = list.get(i);
                    // Groups: ecom coupons with typeEventCoupon "limit", "event" and "normal",
                    // then type "delivery" and type "cps". An ecom coupon with any other event
                    // type, or a coupon of any other type, is left out of the list.
                    if (Intrinsics.areEqual(coupon.type, "ecom") && Intrinsics.areEqual(coupon.typeEventCoupon, "limit")) {
                        int size2 = couponLines.size();
                        boolean inCart = false;
                        for (int i2 = 0; i2 < size2; i2++) {
                            if (StringsKt.equals(coupon.couponName, couponLines.get(i2).code, true)) {
                                inCart = true;
                            }
                        }
                        if (inCart) {
                            Intrinsics.areEqual(coupon.used, "yes");
                        } else if (!Intrinsics.areEqual(coupon.used, "no")) {
                            continue;
                        }
                        limitCoupons.add(coupon);
                    }
                }
                ArrayList<CouponMyResponseModel> eventCoupons = new ArrayList<>();
                int size3 = list.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    CouponMyResponseModel coupon2 = list.get(i3);
                    if (Intrinsics.areEqual(coupon2.type, "ecom") && Intrinsics.areEqual(coupon2.typeEventCoupon, "event")) {
                        int size4 = couponLines.size();
                        boolean inCart2 = false;
                        for (int i4 = 0; i4 < size4; i4++) {
                            if (StringsKt.equals(coupon2.couponName, couponLines.get(i4).code, true)) {
                                inCart2 = true;
                            }
                        }
                        if (inCart2) {
                            Intrinsics.areEqual(coupon2.used, "yes");
                        } else if (!Intrinsics.areEqual(coupon2.used, "no")) {
                            continue;
                        }
                        eventCoupons.add(coupon2);
                    }
                }
                ArrayList<CouponMyResponseModel> deliveryCoupons = new ArrayList<>();
                int size5 = list.size();
                for (int i5 = 0; i5 < size5; i5++) {
                    CouponMyResponseModel coupon3 = list.get(i5);
                    if (Intrinsics.areEqual(coupon3.type, "delivery")) {
                        int size6 = couponLines.size();
                        boolean inCart3 = false;
                        for (int i6 = 0; i6 < size6; i6++) {
                            if (StringsKt.equals(coupon3.couponName, couponLines.get(i6).code, true)) {
                                inCart3 = true;
                            }
                        }
                        if (inCart3) {
                            Intrinsics.areEqual(coupon3.used, "yes");
                        } else if (!Intrinsics.areEqual(coupon3.used, "no")) {
                            continue;
                        }
                        deliveryCoupons.add(coupon3);
                    }
                }
                ArrayList<CouponMyResponseModel> normalCoupons = new ArrayList<>();
                int size7 = list.size();
                for (int i7 = 0; i7 < size7; i7++) {
                    CouponMyResponseModel coupon4 = list.get(i7);
                    if (Intrinsics.areEqual(coupon4.type, "ecom") && Intrinsics.areEqual(coupon4.typeEventCoupon, "normal")) {
                        int size8 = couponLines.size();
                        boolean inCart4 = false;
                        for (int i8 = 0; i8 < size8; i8++) {
                            if (StringsKt.equals(coupon4.couponName, couponLines.get(i8).code, true)) {
                                inCart4 = true;
                            }
                        }
                        if (inCart4) {
                            Intrinsics.areEqual(coupon4.used, "yes");
                        } else if (!Intrinsics.areEqual(coupon4.used, "no")) {
                            continue;
                        }
                        normalCoupons.add(coupon4);
                    }
                }
                ArrayList<CouponMyResponseModel> cpsCoupons = new ArrayList<>();
                int size9 = list.size();
                for (int i9 = 0; i9 < size9; i9++) {
                    CouponMyResponseModel coupon5 = list.get(i9);
                    if (Intrinsics.areEqual(coupon5.type, "cps")) {
                        int size10 = couponLines.size();
                        boolean inCart5 = false;
                        for (int i10 = 0; i10 < size10; i10++) {
                            if (StringsKt.equals(coupon5.couponName, couponLines.get(i10).code, true)) {
                                inCart5 = true;
                            }
                        }
                        if (inCart5) {
                            Intrinsics.areEqual(coupon5.used, "yes");
                        } else if (!Intrinsics.areEqual(coupon5.used, "no")) {
                            continue;
                        }
                        cpsCoupons.add(coupon5);
                    }
                }
                // Each non-empty group is preceded by a placeholder row that carries only the
                // group name, such as "limit". Limit and event coupons share the single "limit"
                // header. Example: [A ecom/limit, B ecom/event, C cps], all unused, gives [limit
                // header, A, B, cps header, C].
                if (!limitCoupons.isEmpty() || !eventCoupons.isEmpty()) {
                    arrayList.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "limit", null, null, null, null, 1011711));
                    arrayList.addAll(limitCoupons);
                    arrayList.addAll(eventCoupons);
                }
                if (!deliveryCoupons.isEmpty()) {
                    arrayList.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "delivery", null, null, null, null, 1011711));
                    arrayList.addAll(deliveryCoupons);
                }
                if (!normalCoupons.isEmpty()) {
                    arrayList.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "normal", null, null, null, null, 1011711));
                    arrayList.addAll(normalCoupons);
                }
                if (!cpsCoupons.isEmpty()) {
                    arrayList.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "cps", null, null, null, null, 1011711));
                    arrayList.addAll(cpsCoupons);
                }
                couponList.addAll(arrayList);
                Collection<CouponMyResponseModel> couponList2 = this.coupons;
                if (couponList2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Every row, headers included, whose couponName equals a cart coupon line code
                // ignoring case gets used set to "yes". The other rows keep the used value the
                // server sent.
                int size11 = couponList2.size();
                for (int i11 = 0; i11 < size11; i11++) {
                    int size12 = orderResponseModel.couponLines.size();
                    for (int i12 = 0; i12 < size12; i12++) {
                        String name = Reflection.getOrCreateKotlinClass(CartActivity.class).getSimpleName();
                        if (name == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        StringBuilderUtil.appendToBuilder(new StringBuilder("coupon name in cart : "), orderResponseModel.couponLines.get(i12).code, name, "tag", "log");
                        List<CouponMyResponseModel> list5 = this.coupons;
                        if (list5 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.equals(list5.get(i11).couponName, orderResponseModel.couponLines.get(i12).code, true)) {
                            String name2 = Reflection.getOrCreateKotlinClass(CartActivity.class).getSimpleName();
                            if (name2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            StringBuilder builder = new StringBuilder("coupon name : ");
                            List<CouponMyResponseModel> list6 = this.coupons;
                            if (list6 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String matchLog = builder.append(list6.get(i11).couponName).append(" is match").toString();
                            Intrinsics.checkParameterIsNotNull(name2, "tag");
                            Intrinsics.checkParameterIsNotNull(matchLog, "log");
                            List<CouponMyResponseModel> list7 = this.coupons;
                            if (list7 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            list7.get(i11).setUsed("yes");
                        }
                    }
                    String name3 = Reflection.getOrCreateKotlinClass(CartActivity.class).getSimpleName();
                    if (name3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    StringBuilder builder2 = new StringBuilder("coupon name : ");
                    List<CouponMyResponseModel> list8 = this.coupons;
                    if (list8 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    StringBuilder builder3 = builder2.append(list8.get(i11).couponName).append(" is used : ");
                    List<CouponMyResponseModel> list9 = this.coupons;
                    if (list9 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String usedLog = builder3.append(list9.get(i11).used).toString();
                    Intrinsics.checkParameterIsNotNull(name3, "tag");
                    Intrinsics.checkParameterIsNotNull(usedLog, "log");
                }
            }
        }
        CouponListDialog couponListDialog = this.couponDialog;
        if (couponListDialog != null) {
            couponListDialog.clearSelection();
        }
        hideLoading();
        // showMyCoupons false refreshes the existing dialog with this.coupons. When true, an empty
        // list opens the couponempty notice with only a close button, and a non-empty list builds
        // and shows a new CouponListDialog.
        if (!this.showMyCoupons) {
            CouponListDialog couponListDialog2 = this.couponDialog;
            if (couponListDialog2 != null) {
                List<CouponMyResponseModel> list10 = this.coupons;
                if (list10 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                couponListDialog2.refreshCoupons(list10);
            }
        } else if (this.coupons == null || this.coupons.isEmpty()) {
            Intrinsics.checkParameterIsNotNull(this, "context");
            if (isFinishing() || isDestroyed() || !this.resumed) {
                return;
            }
            String string = getResources().getString(R.string.text_my_coupon_empty);
            Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.text_my_coupon_empty)");
            String string2 = getResources().getString(R.string.btn_close);
            Intrinsics.checkExpressionValueIsNotNull(string2, "resources.getString(R.string.btn_close)");
            Class<CartActivity> cls = CartActivity.class;
            ConfirmDialog newInstance2 = ConfirmDialog.newInstance("", string, "", string2, "couponempty");
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager2, "this@CartActivity.supportFragmentManager", cls, newInstance2, supportFragmentManager2);
        } else {
            // The old dialog reference is dropped before a new one is built. If the activity is
            // not resumed, the new dialog is stored but never shown, and later coupon callbacks
            // write to a dialog that is not on screen.
            this.couponDialog = null;
            List<CouponMyResponseModel> list11 = this.coupons;
            if (list11 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkParameterIsNotNull("", "title");
            Intrinsics.checkParameterIsNotNull(list11, "itemList");
            Intrinsics.checkParameterIsNotNull("cart", "tagId");
            CouponListDialog newDialog = new CouponListDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", "");
            // this.coupons holds the ArrayList created at the top of this method, so the
            // Serializable cast succeeds. The dialog gets title "", the list, and tag "cart".
            bundle.putSerializable("item", (Serializable) list11);
            bundle.putString("tag", "cart");
            newDialog.setArguments(bundle);
            this.couponDialog = newDialog;
            Intrinsics.checkParameterIsNotNull(this, "context");
            if (isFinishing() || isDestroyed() || !this.resumed) {
                return;
            }
            CouponListDialog couponListDialog3 = this.couponDialog;
            if (couponListDialog3 != null) {
                // show is skipped when the dialog is already visible, but the list is refreshed
                // either way.
                if (!couponListDialog3.isVisible()) {
                    couponListDialog3.show(getSupportFragmentManager(), CartActivity.class.getName());
                }
                couponListDialog3.refreshCoupons(list11);
            }
        }
    }

    @Override
    public void onBackClick() {
        super.onBackPressed();
    }

    /**
     * Acts only on a GetOrder failure with the invalid-order error code. It clears the stored
     * session, then shows the server message with an OK button under the CartError tag, which
     * sends the user to the main screen. Every other tag or code is ignored, and the loading
     * dialog is not hidden here.
     */
    @Override
    public void reportDetail2(String message, String errorCode, String tag) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (Intrinsics.areEqual(tag, "GetOrder") && Intrinsics.areEqual(errorCode, "woocommerce_rest_shop_order_invalid_id")) {
            new PreferenceStore(this).clearSession(true);
            Intrinsics.checkParameterIsNotNull(this, "context");
            if (!isFinishing() && !isDestroyed() && this.resumed) {
                String string = getString(R.string.btn_ok);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.btn_ok)");
                Class<CartActivity> cls = CartActivity.class;
                ConfirmDialog newInstance = ConfirmDialog.newInstance("", message, "", string, "CartError");
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentLauncher.replaceFragment(supportFragmentManager, "this@CartActivity.supportFragmentManager", cls, newInstance, supportFragmentManager);
            }
        }
    }

    /**
     * Searches coupons by keyword for the cart's customer under the SearchCoupon tag. The result
     * comes back in acceptXref, and errors come back in logInfo, reportError or reportWarning. A
     * null cartOrder or customerId throws before the request.
     */
    @Override
    public void onCouponSearch(String keyword) {
        ApiConnection apiConnection = new ApiConnection(this, "SearchCoupon");
        CartLayout cartLayout = this.cartView;
        if (cartLayout != null) {
            View rootView = cartLayout.getRootView();
            OrderResponseModel orderResponseModel = this.cartOrder;
            String customerId = orderResponseModel != null ? orderResponseModel.customerId : null;
            if (customerId != null) {
                ApiConnection.searchCoupons(apiConnection, rootView, this, customerId, keyword, null, 16);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cartView");
            throw null;
        }
    }

    /**
     * Checkout proceeds only when the loaded order has at least one line item. It logs the
     * add_to_cart event and opens CheckOutActivity. A null order or an empty cart falls through to
     * the cart-empty snackbar instead.
     */
    @Override
    public void onCheckoutClick() {
        SnackbarHelper.Companion companion;
        CartLayout cartLayout;
        OrderResponseModel orderResponseModel = this.cartOrder;
        if (orderResponseModel != null) {
            if (orderResponseModel == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (!orderResponseModel.lineItems.isEmpty()) {
                CartLayout cartLayout2 = this.cartView;
                if (cartLayout2 != null) {
                    Context context = cartLayout2.getRootView().getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "cartView.getRootView().context");
                    Intrinsics.checkParameterIsNotNull(context, "mContext");
                    EventLogger.getInstance(context).logEvent("add_to_cart");
                    Intrinsics.checkParameterIsNotNull(this, "context");
                    startActivity(new Intent(this, CheckOutActivity.class));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cartView");
                throw null;
            }
        }
        companion = SnackbarHelper.companion;
        cartLayout = this.cartView;
        if (cartLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartView");
            throw null;
        }
        View rootView = cartLayout.getRootView();
        String string = getString(R.string.text_cart_empty);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.text_cart_empty)");
        companion.showSnackbar(rootView, string);
    }

    /**
     * Turns one search result into the dialog's row format. The result's fields go through
     * nullToEmpty, so none are null, and land in the CouponMyResponseModel constructor positions
     * shown. A null result leaves couponMyResponseModel null.
     */
    @Override
    public void acceptXref(CouponSearchResponseModel couponSearchResponseModel) {
        ArrayList<CouponMyResponseModel> arrayList = new ArrayList<>();
        CouponMyResponseModel couponMyResponseModel = null;
        if (couponSearchResponseModel != null) {
            String title = StringUtilsKt.nullToEmpty(couponSearchResponseModel.color);
            String subtitle = StringUtilsKt.nullToEmpty(couponSearchResponseModel.couponAmount);
            String image = StringUtilsKt.nullToEmpty(couponSearchResponseModel.couponDescription);
            String couponName = StringUtilsKt.nullToEmpty(couponSearchResponseModel.couponName);
            String collected = StringUtilsKt.nullToEmpty(couponSearchResponseModel.keepCoupon);
            String couponType = StringUtilsKt.nullToEmpty(couponSearchResponseModel.type);
            String couponId = StringUtilsKt.nullToEmpty(couponSearchResponseModel.id);
            String discount = StringUtilsKt.nullToEmpty(couponSearchResponseModel.expired);
            String id = StringUtilsKt.nullToEmpty(couponSearchResponseModel.background);
            String startDate = StringUtilsKt.nullToEmpty(couponSearchResponseModel.dateExpires);
            String expiryDate = StringUtilsKt.nullToEmpty(couponSearchResponseModel.datetimeExpires);
            String condition = StringUtilsKt.nullToEmpty(couponSearchResponseModel.shortDescription);
            String couponGroup = StringUtilsKt.nullToEmpty(couponSearchResponseModel.typeEventCoupon);
            String quota = StringUtilsKt.nullToEmpty(couponSearchResponseModel.usageCount);
            String status = StringUtilsKt.nullToEmpty(couponSearchResponseModel.usageLimit);
            couponMyResponseModel = new CouponMyResponseModel(id, "", null, title, subtitle, null, image, StringUtilsKt.nullToEmpty(couponSearchResponseModel.couponImage), couponName, startDate, expiryDate, discount, couponId, collected, condition, couponType, couponGroup, quota, status, StringUtilsKt.nullToEmpty(couponSearchResponseModel.used), 36);
        }
        // Picks the header row by the same grouping as acceptWorker, with event coupons again
        // under the "limit" header. A null result or an unknown type/group leaves the list empty,
        // and the dialog is then given no rows.
        if (Intrinsics.areEqual(couponMyResponseModel != null ? couponMyResponseModel.type : null, "ecom") && Intrinsics.areEqual(couponMyResponseModel != null ? couponMyResponseModel.typeEventCoupon : null, "limit")) {
            arrayList.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "limit", null, null, null, null, 1011711));
            if (couponMyResponseModel != null) {
                arrayList.add(couponMyResponseModel);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else if (Intrinsics.areEqual(couponMyResponseModel != null ? couponMyResponseModel.type : null, "ecom") && Intrinsics.areEqual(couponMyResponseModel != null ? couponMyResponseModel.typeEventCoupon : null, "event")) {
            arrayList.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "limit", null, null, null, null, 1011711));
            if (couponMyResponseModel != null) {
                arrayList.add(couponMyResponseModel);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else if (Intrinsics.areEqual(couponMyResponseModel != null ? couponMyResponseModel.type : null, "delivery")) {
            arrayList.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "delivery", null, null, null, null, 1011711));
            if (couponMyResponseModel != null) {
                arrayList.add(couponMyResponseModel);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else if (Intrinsics.areEqual(couponMyResponseModel != null ? couponMyResponseModel.type : null, "ecom") && Intrinsics.areEqual(couponMyResponseModel != null ? couponMyResponseModel.typeEventCoupon : null, "normal")) {
            arrayList.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "normal", null, null, null, null, 1011711));
            if (couponMyResponseModel != null) {
                arrayList.add(couponMyResponseModel);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else if (Intrinsics.areEqual(couponMyResponseModel != null ? couponMyResponseModel.type : null, "cps")) {
            arrayList.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "cps", null, null, null, null, 1011711));
            if (couponMyResponseModel != null) {
                arrayList.add(couponMyResponseModel);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // Every row, header included, whose couponName matches a cart coupon line code ignoring
        // case is marked used "yes" and sets inCart. With a non-empty list and a null cartOrder
        // this throws a NullPointerException.
        int size = arrayList.size();
        boolean inCart = false;
        for (int i = 0; i < size; i++) {
            OrderResponseModel orderResponseModel = this.cartOrder;
            if (orderResponseModel != null) {
                int size2 = orderResponseModel.couponLines.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    String name = Reflection.getOrCreateKotlinClass(CartActivity.class).getSimpleName();
                    if (name != null) {
                        StringBuilder builder = new StringBuilder("coupon name in cart : ");
                        OrderResponseModel orderResponseModel2 = this.cartOrder;
                        if (orderResponseModel2 != null) {
                            String cartLog = builder.append(orderResponseModel2.couponLines.get(i2).code).toString();
                            Intrinsics.checkParameterIsNotNull(name, "tag");
                            Intrinsics.checkParameterIsNotNull(cartLog, "log");
                            String couponName = arrayList.get(i).couponName;
                            OrderResponseModel orderResponseModel3 = this.cartOrder;
                            if (orderResponseModel3 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (StringsKt.equals(couponName, orderResponseModel3.couponLines.get(i2).code, true)) {
                                String name2 = Reflection.getOrCreateKotlinClass(CartActivity.class).getSimpleName();
                                if (name2 != null) {
                                    String matchLog = new StringBuilder("coupon name : ").append(arrayList.get(i).couponName)
                                            .append(" is match").toString();
                                    Intrinsics.checkParameterIsNotNull(name2, "tag");
                                    Intrinsics.checkParameterIsNotNull(matchLog, "log");
                                    arrayList.get(i).setUsed("yes");
                                    inCart = true;
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
            String name3 = Reflection.getOrCreateKotlinClass(CartActivity.class).getSimpleName();
            if (name3 != null) {
                String usedLog = new StringBuilder("coupon name : ").append(arrayList.get(i).couponName)
                        .append(" is used : ").append(arrayList.get(i).used).toString();
                Intrinsics.checkParameterIsNotNull(name3, "tag");
                Intrinsics.checkParameterIsNotNull(usedLog, "log");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // A coupon already in the cart is shown with false as the second argument. One not in the
        // cart but marked used "yes" by the server is shown with true, and any other case with
        // false.
        if (inCart) {
            CouponListDialog couponListDialog = this.couponDialog;
            if (couponListDialog != null) {
                couponListDialog.showCoupons(arrayList, false);
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(couponMyResponseModel != null ? couponMyResponseModel.used : null, "yes")) {
            CouponListDialog couponListDialog2 = this.couponDialog;
            if (couponListDialog2 != null) {
                couponListDialog2.showCoupons(arrayList, true);
                return;
            }
            return;
        }
        CouponListDialog couponListDialog3 = this.couponDialog;
        if (couponListDialog3 != null) {
            couponListDialog3.showCoupons(arrayList, false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the view, reads the entry extra, sets up the toolbar, loading dialog, presenter and
     * discount-coupon list, then shows loading and starts the first order load. The AGRUMENT extra
     * must be present: a null value throws in the not-null check. The layout listener is attached
     * only after the load starts, so row and button callbacks cannot arrive earlier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "layoutInflater");
        this.cartView = new CartLayoutView(layoutInflater);
        setContentView(this.cartView.getRootView());
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        decorView.setSystemUiVisibility(1024);
        String stringExtra = getIntent().getStringExtra("AGRUMENT");
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(Constants.ARGUMENT)");
        this.comeInPage = stringExtra;
        // The toolbar is the action bar, with the up arrow, home icon and title all turned off.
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
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.text_loading)");
        String name = Reflection.getOrCreateKotlinClass(CartActivity.class).getSimpleName();
        if (name == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The loading dialog is created once here and reused by showLoading and hideLoading for
        // the life of the activity.
        this.loadingDialog = LoadingDialog.newInstance(string, name);
        CartLayout cartLayout = this.cartView;
        if (cartLayout != null) {
            View rootView = cartLayout.getRootView();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this@CartActivity.supportFragmentManager");
            this.presenter = new CartPresenter2(this, rootView, this, supportFragmentManager, CartActivity.class.getName());
            // The discount-coupon list gets its layout manager and adapter once here. acceptKernel
            // only replaces the adapter's items, unlike the cart list, which gets a new adapter on
            // each load.
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerViewDiscountCoupon);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(CartActivity.this, 1, false));
            }
            this.discountCouponAdapter = new CouponAdapter(this);
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerViewDiscountCoupon);
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(this.discountCouponAdapter);
            }
            showLoading();
            loadOrder();
            CartLayout cartLayout2 = this.cartView;
            if (cartLayout2 != null) {
                cartLayout2.setListener(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cartView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cartView");
            throw null;
        }
    }

    @Override
    public void onPause() {
        // Clearing the mark first stops the callbacks from opening dialogs once the activity is
        // pausing. onStart and onResume set it again.
        this.resumed = false;
        // The loading dialog and a showing coupon dialog are dismissed before super.onPause, so
        // neither is left attached while the activity is in the background.
        hideLoading();
        DialogFragment couponListDialog = this.couponDialog;
        if (couponListDialog != null) {
            Dialog dialog = couponListDialog.getDialog();
            boolean showing;
            if (dialog != null) {
                Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog!!");
                showing = dialog.isShowing();
            } else {
                showing = false;
            }
            if (showing) {
                couponListDialog.dismiss();
            }
        }
        super.onPause();
    }

    /**
     * Success of the AddCouponToUser request sent by onCouponCollect. It drops this.coupons and
     * adds the just-collected selectedCoupon to the cart. Nothing happens when no coupon is
     * selected.
     */
    @Override
    public void acceptSchema(CouponEvent couponEvent, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        this.coupons = null;
        CouponMyResponseModel couponMyResponseModel = this.selectedCoupon;
        if (couponMyResponseModel != null) {
            addCouponToCart(couponMyResponseModel.couponName);
        }
    }

    /**
     * Acts on the tags of this activity's confirm dialogs. Login opens LoginActivity for result
     * with request code 888 and this class's simple name as the entry extra. DeleteProduct sets
     * the selected item's quantity to 0 through the presenter. ClearCart calls fetchOrders(false),
     * and CartError goes to the main screen. The couponempty tag, and any other tag, does nothing.
     */
    @Override
    public void onNegativeClick(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (Intrinsics.areEqual(tag, "Login")) {
            String name = Reflection.getOrCreateKotlinClass(CartActivity.class).getSimpleName();
            if (name != null) {
                Intrinsics.checkParameterIsNotNull(this, "context");
                Intrinsics.checkParameterIsNotNull(name, "pageComeIn");
                Intrinsics.checkParameterIsNotNull("", "deepLinkType");
                Intrinsics.checkParameterIsNotNull("", "deepLinkId");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("AGRUMENT", name);
                intent.putExtra("AGRUMENT2", "");
                intent.putExtra("AGRUMENT3", "");
                startActivityForResult(intent, 888);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        } else if (Intrinsics.areEqual(tag, "DeleteProduct")) {
            // Loading is shown before the selectedItem check, so a null selectedItem sends no
            // request and leaves the dialog up.
            showLoading();
            LineItemOrder lineItemOrder = this.selectedItem;
            if (lineItemOrder != null) {
                CartPresenter2 cartPresenter = this.presenter;
                if (cartPresenter != null) {
                    cartPresenter.addProductWithQuantity(lineItemOrder.productId, 0, lineItemOrder.personalizationType, false);
                }
            }
        } else if (Intrinsics.areEqual(tag, "ClearCart")) {
            showLoading();
            CartPresenter2 cartPresenter2 = this.presenter;
            if (cartPresenter2 != null) {
                cartPresenter2.fetchOrders(false);
            }
        } else if (Intrinsics.areEqual(tag, "CartError")) {
            goToMain();
        }
    }

    /**
     * Opens "my coupons": it sets showMyCoupons so acceptWorker builds a new dialog, and clears
     * selectedCoupon so an earlier tap is not reused.
     */
    @Override
    public void onMyCouponsClick() {
        this.showMyCoupons = true;
        this.selectedCoupon = null;
        showLoading();
        loadMyCoupons();
    }

    /**
     * Returns a view by id, caching each lookup in viewCache. A null lookup result is stored too,
     * but the null check treats it as a miss, so an id with no view is searched again on each
     * call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Presenter callback after a cart change. It reloads the order without refetching coupons.
     * onLoadingDone and onCheckoutEnabled below do the same.
     */
    @Override
    public void onCartCleared() {
        this.reloadCoupons = false;
        hideLoading();
        loadOrder();
    }

    @Override
    public void onProductAdded(int position, String productId, int quantity) {
        Intrinsics.checkParameterIsNotNull(productId, "productId");
    }

    /**
     * Requests the user's coupons under the getCouponMyApi tag, sending comeInPage. The list is
     * processed in acceptWorker.
     */
    public final void loadMyCoupons() {
        ApiConnection apiConnection = new ApiConnection(this, "getCouponMyApi");
        CartLayout cartLayout = this.cartView;
        if (cartLayout != null) {
            apiConnection.getOrdersByCustomer(cartLayout.getRootView(), this, this.comeInPage);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cartView");
            throw null;
        }
    }

    /**
     * Same flow as onRemoveClick: store the item, then ask before deleting it.
     */
    @Override
    public void onItemRemoved(LineItemOrder itemData) {
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        this.selectedItem = itemData;
        showDeleteProductDialog();
    }

    @Override
    public void onCartLoaded(List<SingleProductOfStoreResponseModel> data, List<CartProduct> itemsInOrder) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(itemsInOrder, "itemsInOrder");
    }

    @Override
    public void onCouponCleared() {
    }

    @Override
    public void onCouponCancel(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
    }

    @Override
    public void onRemoveClick(LineItemOrder item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.selectedItem = item;
        showDeleteProductDialog();
    }

    /**
     * Transport failure for a tagged request. Loading is hidden and the dialog selection is
     * cleared for every tag. For AddCouponToCart, SearchCoupon, AddCouponToUser and
     * DeleteCouponFromCart the throwable's message is also shown in the coupon dialog, and nothing
     * more happens when the message is null.
     */
    @Override
    public void reportError(Throwable throwable, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        hideLoading();
        CouponListDialog couponListDialog = this.couponDialog;
        if (couponListDialog != null) {
            couponListDialog.clearSelection();
        }
        if (Intrinsics.areEqual(tag, "AddCouponToCart")) {
            String message = throwable.getMessage();
            if (message == null) {
                return;
            }
            CouponListDialog couponListDialog2 = this.couponDialog;
            if (couponListDialog2 != null) {
                couponListDialog2.showError(message);
            }
        } else if (!Intrinsics.areEqual(tag, "SearchCoupon")) {
            if (Intrinsics.areEqual(tag, "AddCouponToUser")) {
                String message2 = throwable.getMessage();
                if (message2 == null) {
                    return;
                }
                CouponListDialog couponListDialog3 = this.couponDialog;
                if (couponListDialog3 != null) {
                    couponListDialog3.showError(message2);
                }
            } else if (Intrinsics.areEqual(tag, "DeleteCouponFromCart")) {
                String message3 = throwable.getMessage();
                if (message3 == null) {
                    return;
                }
                CouponListDialog couponListDialog4 = this.couponDialog;
                if (couponListDialog4 != null) {
                    couponListDialog4.showError(message3);
                }
            }
        } else {
            String message4 = throwable.getMessage();
            if (message4 == null) {
                return;
            }
            CouponListDialog couponListDialog5 = this.couponDialog;
            if (couponListDialog5 != null) {
                couponListDialog5.showError(message4);
            }
        }
    }

    @Override
    public void onSearchChanged(String text, String tag) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
    }

    @Override
    public void onLoadingFinished() {
        hideLoading();
    }

    @Override
    public void onOrderSummary(double weight, String productId, double price, List<UnitPricingMeasure> weightList) {
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        Intrinsics.checkParameterIsNotNull(weightList, "weightList");
    }

    /**
     * No-network path. addCouponToCart calls it directly with its own tag. Only AddCouponToCart
     * and SearchCoupon get the connection-failed text in the dialog; every tag gets loading hidden
     * and the selection cleared.
     */
    @Override
    public void reportWarning(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        hideLoading();
        CouponListDialog couponListDialog = this.couponDialog;
        if (couponListDialog != null) {
            couponListDialog.clearSelection();
        }
        if (Intrinsics.areEqual(tag, "AddCouponToCart")) {
            CouponListDialog couponListDialog2 = this.couponDialog;
            if (couponListDialog2 != null) {
                String string = getString(R.string.warning_text_network_connecting_failed);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.warni\u2026etwork_connecting_failed)");
                couponListDialog2.showError(string);
            }
        } else if (Intrinsics.areEqual(tag, "SearchCoupon")) {
            CouponListDialog couponListDialog3 = this.couponDialog;
            if (couponListDialog3 != null) {
                String string2 = getString(R.string.warning_text_network_connecting_failed);
                Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.warni\u2026etwork_connecting_failed)");
                couponListDialog3.showError(string2);
            }
        }
    }

    public void onLoadingDone() {
        this.reloadCoupons = false;
        hideLoading();
        loadOrder();
    }

    /**
     * Failure without a tag: only the loading dialog and the coupon selection are reset.
     */
    @Override
    public void reportFailure(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "t");
        hideLoading();
        CouponListDialog couponListDialog = this.couponDialog;
        if (couponListDialog != null) {
            couponListDialog.clearSelection();
        }
    }

    /**
     * The response object is not read. Any tag triggers an order reload that also refetches the
     * coupons.
     */
    @Override
    public void acceptText(LoyaltyEvent response, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        this.reloadCoupons = true;
        loadOrder();
    }

    @Override
    public void onItemUpdatedAction(int position, LineItemOrder item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
    }

    @Override
    public void onCouponConfirm(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
    }

    /**
     * No state is kept across recreation: onCreate always reloads the order, and that rebuilds
     * cartOrder and the page.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    /**
     * resumed is set before super.onStart, so dialogs allowed from then on are not blocked while
     * the activity is becoming visible.
     */
    @Override
    public void onStart() {
        this.resumed = true;
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onContinueShopping() {
        goToMain();
    }

    @Override
    public void onPaymentError(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    @Override
    public void onCloseClick(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
    }

    /**
     * The enabled argument is ignored. The order is reloaded without coupons and the loading
     * dialog is left as it is.
     */
    @Override
    public void onCheckoutEnabled(boolean enabled) {
        this.reloadCoupons = false;
        loadOrder();
    }

    /**
     * Does nothing for any tag. All confirm-dialog handling in this class sits in onNegativeClick.
     */
    @Override
    public void onPositiveClick(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
    }

    @Override
    public void onItemChanged(int position, LineItemOrder item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
    }
}
