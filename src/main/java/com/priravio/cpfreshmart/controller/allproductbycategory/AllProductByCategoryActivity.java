/*
 * Shows one category's products in a two-column grid, loads them page by page from a store API,
 * and lets the user add units or weights to the cart, toggle wishlist hearts and open product
 * details. Each page arrives in acceptWindow and is appended to products. refreshAdapter then
 * rebuilds the adapter's per-row lists from products, the wishlist singleton and the order saved
 * in PreferenceStore. Most cart actions first record the tapped row in selectedProductId, hand the
 * work to CartPresenter or CartPresenter2, and find that row again by id when a callback comes
 * back. ConfirmDialog tags and the activity results 777 and 888 carry the login, order-failure,
 * clear-cart and delivery flows back into this screen.
 */
package com.priravio.cpfreshmart.controller.allproductbycategory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.cart.CartActivity;
import com.priravio.cpfreshmart.controller.checkout.CheckOutActivity;
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import dialog.ConfirmDialog;
import app.coupon3.ListSpinnerDialog;
import dialog.LoadingDialog;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ErrorViewHandler;
import app.api.ListResultHandler;
import app.api.ViewMessageUtils;

import app.callback.FileTailSink;
import app.callback.GroupRoleSink;
import app.callback.PowerSink;
import app.callback.WindowSink;

import app.checkout.model.CartProduct;
import app.checkout.model.OrderProductRequest;
import app.checkout.model.WishlistDeleteRequestModel;
import app.checkout.model.WishlistSaveRequestModel;

import app.model2.Order;
import app.model2.ProductWeight;

import app.model3.CartData;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.IconTagResponseModel;
import app.model3.ProductResponse;
import app.model3.UnitPricingMeasure;
import app.model3.WishListAddResponse;
import app.model3.WishlistDeleteResponseModel;

import app.model.singleton.SingletonIconTagResponseModel;
import app.model.singleton.SingletonWishListResponseModel;

import app.category.paging.CategoryPagingScrollListener;
import app.category.paging.ProductAdapter;

import app.image.SnackbarHelper;
import app.image.PreferenceStore;
import app.ui.util.FragmentLauncher;
import app.locale2.LocaleActivity;
import app.cart2.CartPresenter;
import app.cart2.CartScreen;
import app.cart4.CartPresenter2;
import app.cart4.CartView;
import app.productcategory.ProductCategoryView;
import app.productcategory.ProductCategoryViewImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The activity is the listener for the product view, the API callbacks, both cart presenters and
 * the confirm and spinner dialogs. Every callback below therefore reads and writes the same
 * fields, above all products, selectedProductId and adapter.
 */
public final class AllProductByCategoryActivity extends LocaleActivity implements ProductCategoryView.ProductCategoryListener, WindowSink, GroupRoleSink, ConfirmDialog.ConfirmDialogListener, FileTailSink, PowerSink, CartScreen, CartView, ListSpinnerDialog.ListSpinnerListener {

    /**
     * Builds the launch intent. Keep the extra keys in step with the reads in onCreate.
     */
    public static final AllProductByCategoryActivityCompanion Companion = new AllProductByCategoryActivityCompanion();
    /**
     * Map from view id to view. It is created lazily and filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    public ProductCategoryView productView;
    /**
     * Filled from the AGRUMENT extra in onCreate. It stays empty when the extra is missing.
     */
    public String titlePage = "";
    /**
     * Filled from AGRUMENT2 in onCreate and sent as the category filter in loadProducts. It stays
     * empty when the extra is missing.
     */
    public String categoryId = "";
    /**
     * Page number sent with each products request. It starts at 1.
     */
    public int page = 1;
    /**
     * Every product loaded so far, across all pages, in server order. Row indexes in the adapter's
     * per-row lists match indexes in this list.
     */
    public List<ProductResponse> products = new ArrayList<>();
    /**
     * Created once in onCreate and reused for every progress display.
     */
    public LoadingDialog progressDialog;
    public CartPresenter cartPresenter;
    /**
     * Holds parallel per-row lists that refreshAdapter replaces and the cart callbacks edit by
     * index.
     */
    public ProductAdapter adapter;
    /**
     * Id of the row the last cart action came from. Presenter callbacks search products for this
     * id to find the row to update. It must therefore be set before the presenter call that leads
     * to the callback.
     */
    public String selectedProductId = "";
    public boolean canLoadMore;
    public boolean openedFromArgument;
    /**
     * Product id of the heart the user last tapped. updateWishState acts on every row with this
     * id.
     */
    public String wishProductId = "";
    /**
     * Cache of weight options per product. onOrderSummary and refreshAdapter append to it, and
     * onProductImageClick searches it.
     */
    public List<ProductWeight> productWeights = new ArrayList<>();
    /**
     * Options shown in the current weight spinner. onItemSelected indexes into this list with the
     * picked position, so it must still match the list the spinner was built from.
     */
    public List<UnitPricingMeasure> weightOptions = new ArrayList<>();
    public int loadCount;
    /**
     * Address passed to createCart. It is set by onAddressSelected or by a delivery result on
     * request 888.
     */
    public Order selectedAddress;
    /**
     * Set by onAddressSelected. Cleared by onSwitchAddress or a delivery result. It decides
     * whether onSwitchAddress fetches store data or restarts the screen.
     */
    public boolean favoriteShop;
    public CartPresenter2 cartPresenter2;

    public static final class AllProductByCategoryActivityCompanion {
        public AllProductByCategoryActivityCompanion() {
        }

        /**
         * Example: createIntent(ctx, "Fruit", "42", true) puts "Fruit" under AGRUMENT and "42"
         * under AGRUMENT2. onCreate reads these back as titlePage and categoryId.
         */
        public final Intent createIntent(Context context, String titlePage, String categoryId, boolean z) {
            Intent intent = new Intent(context, AllProductByCategoryActivity.class);
            intent.putExtra("AGRUMENT", titlePage);
            intent.putExtra("AGRUMENT2", categoryId);
            intent.putExtra("AGRUMENT3", z);
            return intent;
        }
    }

    /**
     * Does nothing if the dialog was never created or is not showing. Result handlers can call it
     * without tracking whether progress was ever shown.
     */
    public final void dismissProgressDialog() {
        LoadingDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            if (progressDialog.isDialogShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Does nothing when wishProductId is empty. The first loop marks every matching row as wished
     * and refreshes only the last match, or row 0 if nothing matched. The branch below then writes
     * the final flag, so with z false a matching row ends up unwished. wishListFlags needs an
     * entry for every product when z is true; otherwise rows without an entry are skipped.
     */
    public final void updateWishState(boolean z) {
        if (this.wishProductId.length() > 0) {
            ProductAdapter productAdapter = this.adapter;
            if (productAdapter != null) {
                String str = this.wishProductId;
                // Resets the adapter's pending wish position before the flags are rewritten for
                // wishProductId.
                productAdapter.wishPosition = -1;
                int changedPosition = 0;
                int size = productAdapter.products.size();
                for (int i2 = 0; i2 < size; i2++) {
                    if (Objects.equals(str, productAdapter.products.get(i2).productId) && i2 < productAdapter.wishStates.size()) {
                        productAdapter.wishStates.set(i2, Boolean.TRUE);
                        changedPosition = i2;
                    }
                }
                productAdapter.notifyItemChanged(changedPosition);
            }
            if (z) {
                ProductAdapter productAdapter2 = this.adapter;
                if (productAdapter2 != null) {
                    String str2 = this.wishProductId;
                    int size2 = productAdapter2.products.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        if (Objects.equals(str2, productAdapter2.products.get(i3).productId)) {
                            productAdapter2.wishStates.set(i3, Boolean.TRUE);
                            productAdapter2.notifyItemChanged(i3);
                        }
                    }
                }
            } else {
                ProductAdapter productAdapter3 = this.adapter;
                if (productAdapter3 != null) {
                    String str3 = this.wishProductId;
                    int size3 = productAdapter3.products.size();
                    for (int i = 0; i < size3; i++) {
                        if (Objects.equals(str3, productAdapter3.products.get(i).productId) && i < productAdapter3.wishStates.size()) {
                            productAdapter3.wishStates.set(i, Boolean.FALSE);
                            productAdapter3.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * A successful wishlist delete leaves every row with wishProductId unwished.
     */
    @Override
    public void acceptTail(WishlistDeleteResponseModel wishlistDeleteResponseModel, String tag) {
        updateWishState(false);
    }

    @Override
    public void acceptWindow(List<ProductResponse> list, int i, int i2) {
        // The emptiness check runs before the append. An empty list means this is the first page,
        // so the shimmer placeholder is swapped for the grid. Later pages only hide the load-more
        // bar.
        if (!this.products.isEmpty()) {
            hideLoadMoreProgress();
        } else {
            showProductList();
        }
        // An empty page adds nothing, but the adapter is still refreshed.
        if (!list.isEmpty()) {
            this.products.addAll(list);
        }
        ProductAdapter productAdapter = this.adapter;
        if (productAdapter != null) {
            // Clearing isAddToCart makes refreshAdapter take its full rebind path. The adapter
            // then receives the grown products list and new per-row lists sized to it.
            productAdapter.isAddToCart = false;
        }
        refreshAdapter();
    }

    /**
     * A successful wishlist add marks every row with wishProductId as wished.
     */
    @Override
    public void acceptRole(WishListAddResponse wishListAddResponse, String tag) {
        updateWishState(true);
    }

    @Override
    public void hideLoading() {
        int i;
        List<ProductResponse> list = this.products;
        if (list != null) {
            int size = list.size();
            i = -1;
            // Scans the whole list, so i ends at the last row whose id equals selectedProductId.
            // It stays -1 when nothing matches, and then no row spinner is cleared.
            for (int i2 = 0; i2 < size; i2++) {
                if (Objects.equals(list.get(i2).productId, this.selectedProductId)) {
                    i = i2;
                }
            }
        } else {
            i = -1;
        }
        if (i > -1) {
            ProductAdapter productAdapter = this.adapter;
            if (productAdapter != null) {
                productAdapter.clearLoading(i, true);
            }
        }
        // Progress is dismissed whether or not a row was found.
        dismissProgressDialog();
    }

    @Override
    public void onAddressSelected(Order order, String shippingType, String shippingName) {
        // Setting favoriteShop before createCart makes the next onSwitchAddress fetch store data
        // instead of restarting the screen.
        this.favoriteShop = true;
        this.selectedAddress = order;
        CartPresenter cartPresenter2 = this.cartPresenter;
        if (cartPresenter2 != null) {
            cartPresenter2.createCart(order);
        }
    }

    @Override
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    public void onCartCleared() {
        // The same badge logic appears in onLoadingFinished and in the true branch of acceptPower.
        refreshAdapter();
        dismissProgressDialog();
        TextView tvBadge = (AppCompatTextView) _$_findCachedViewById(R.id.tvBadge);
        String badge = new PreferenceStore(this).getBadge();
        int i = 0;
        // The badge count is stored as text. An empty or non-numeric value fails to parse and
        // leaves 0, which hides the badge. Example: "3" shows the badge with 3, and "0" hides it.
        try {
            i = Integer.parseInt(badge);
        } catch (Exception unused) {
        }
        if (i > 0) {
            if (tvBadge != null) {
                tvBadge.setVisibility(View.VISIBLE);
            }
            if (tvBadge != null) {
                tvBadge.setText(String.valueOf(i));
            }
        } else if (tvBadge != null) {
            tvBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCartClick() {
        PreferenceStore preferenceStore = new PreferenceStore(this);
        String cartId = preferenceStore.getCartId();
        if (cartId.length() > 0) {
            String accessToken = PreferenceStore.accessToken(preferenceStore, null, 1);
            if (accessToken.length() > 0) {
                String customerId = preferenceStore.getCustomerId();
                Intent intent = new Intent(this, CartActivity.class);
                intent.putExtra("AGRUMENT", customerId);
                startActivity(intent);
                return;
            }
            showLoginPrompt();
            return;
        }
        // Every dialog in this class is guarded by isFinishing and isDestroyed, so no fragment is
        // added to an activity that is going away.
        if (!isFinishing() && !isDestroyed()) {
            String string = getResources().getString(R.string.text_cart_empty);
            String string2 = getResources().getString(R.string.btn_close);
            Class<AllProductByCategoryActivity> name = AllProductByCategoryActivity.class;
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", string, "", string2, "CartEmpty");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@AllProductByCategor\u2026ty.supportFragmentManager", name, confirmDialog, supportFragmentManager);
        }
    }

    @Override
    public void onCheckoutEnabled(boolean z) {
        CartPresenter2 cartPresenter22 = this.cartPresenter2;
        if (cartPresenter22 != null) {
            CartPresenter2.fetchProductOfStore(cartPresenter22, this.selectedProductId, 0, null, 6);
        }
    }

    @Override
    public void onCloseClick(String tag) {
    }

    @Override
    public void onCouponCleared() {
        // Finds the last row with selectedProductId. If none matches, -1 is passed on to
        // resetSelection.
        int size = this.products.size();
        int i3 = -1;
        for (int i2 = 0; i2 < size; i2++) {
            if (Objects.equals(this.products.get(i2).productId, this.selectedProductId)) {
                i3 = i2;
            }
        }
        ProductAdapter productAdapter = this.adapter;
        if (productAdapter != null) {
            productAdapter.resetSelection(false, i3);
        }
        dismissProgressDialog();
        if (!isFinishing() && !isDestroyed()) {
            String string = getResources().getString(R.string.text_pre_order);
            String string2 = getResources().getString(R.string.btn_cancel);
            String string3 = getResources().getString(R.string.btn_ok);
            Class<AllProductByCategoryActivity> name = AllProductByCategoryActivity.class;
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", string, string2, string3, "ClearCart");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "supportFragmentManager", name, confirmDialog, supportFragmentManager);
        }
    }

    @Override
    public void onLoadingFinished() {
        // Refreshes the rows from the saved order before updating the badge, so the checked rows
        // and the count agree.
        refreshAdapter();
        dismissProgressDialog();
        TextView tvBadge = (AppCompatTextView) _$_findCachedViewById(R.id.tvBadge);
        String badge = new PreferenceStore(this).getBadge();
        int i = 0;
        try {
            i = Integer.parseInt(badge);
        } catch (Exception unused) {
        }
        if (i > 0) {
            if (tvBadge != null) {
                tvBadge.setVisibility(View.VISIBLE);
            }
            if (tvBadge != null) {
                tvBadge.setText(String.valueOf(i));
            }
        } else if (tvBadge != null) {
            tvBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void acceptPower(boolean z) {
        TextView tvBadge;
        // true refreshes the badge from the stored count. false hides the badge whatever the
        // count.
        if (z) {
            tvBadge = (AppCompatTextView) _$_findCachedViewById(R.id.tvBadge);
            String badge = new PreferenceStore(this).getBadge();
            int i = 0;
            try {
                i = Integer.parseInt(badge);
            } catch (Exception unused) {
            }
            if (i > 0) {
                if (tvBadge != null) {
                    tvBadge.setVisibility(View.VISIBLE);
                }
                if (tvBadge != null) {
                    tvBadge.setText(String.valueOf(i));
                }
            } else if (tvBadge != null) {
                tvBadge.setVisibility(View.GONE);
            }
        } else {
            tvBadge = (AppCompatTextView) _$_findCachedViewById(R.id.tvBadge);
            if (tvBadge != null) {
                tvBadge.setVisibility(View.GONE);
            }
        }
        // Once this is set, every later onResume syncs the user account again.
        this.openedFromArgument = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        this.productView = new ProductCategoryViewImpl(layoutInflater);
        // The content view is the product view's root, so the cached lookups below resolve inside
        // that hierarchy.
        setContentView(this.productView.getView());
        Window window = getWindow();
        View decorView = window.getDecorView();
        // 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which lets the layout extend under the
        // status bar.
        decorView.setSystemUiVisibility(1024);
        try {
            // A missing extra keeps the empty default. The try blocks keep a bad intent from
            // stopping the screen.
            String stringExtra = getIntent().getStringExtra("AGRUMENT");
            if (stringExtra != null) {
                this.titlePage = stringExtra;
            }
        } catch (Exception unused) {
        }
        try {
            String stringExtra2 = getIntent().getStringExtra("AGRUMENT2");
            if (stringExtra2 != null) {
                this.categoryId = stringExtra2;
            }
        } catch (Exception unused2) {
        }
        // The toolbar shows no home button, up arrow or title. The page title is written to
        // tvTitlePage instead.
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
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
        TextView tvTitlePage = (AppCompatTextView) _$_findCachedViewById(R.id.tvTitlePage);
        tvTitlePage.setText(this.titlePage);
        // Two columns, one product per cell.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setAutoMeasureEnabled(false);
        RecyclerView recyclerViewProduct = (RecyclerView) _$_findCachedViewById(R.id.recyclerViewProduct);
        recyclerViewProduct.setLayoutManager(gridLayoutManager);
        Context context = this.productView.getView().getContext();
        String str = "";
        // Reads the store id saved in the cpfreshmartstoreId preferences. It is empty when none is
        // saved and is passed to the adapter as is.
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("cpfreshmartstoreId", 0);
        try {
            String string = sharedPreferences2.getString("storeId", "");
            if (string != null) {
                str = string;
            }
        } catch (Exception unused3) {
        }
        this.adapter = new ProductAdapter(this, str, this);
        RecyclerView recyclerViewProduct2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerViewProduct);
        recyclerViewProduct2.setAdapter(this.adapter);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerViewProduct)).addOnScrollListener(new CategoryPagingScrollListener(this));
        String string2 = getResources().getString(R.string.text_loading);
        String pageName = AllProductByCategoryActivity.class.getSimpleName();
        // showProgressDialog and dismissProgressDialog both check isDialogShowing around this
        // single instance.
        this.progressDialog = LoadingDialog.newInstance(string2, pageName);
        View view = this.productView.getView();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String name = AllProductByCategoryActivity.class.getName();
        // Both presenters get the same root view, fragment manager and class name. Here
        // CartPresenter is used for checkHasCart and createCart. CartPresenter2 is used to add,
        // weigh, remove and fetch products and to fetch orders.
        this.cartPresenter = new CartPresenter(this, this, view, this, supportFragmentManager, name);
        View view2 = this.productView.getView();
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        String name2 = AllProductByCategoryActivity.class.getName();
        this.cartPresenter2 = new CartPresenter2(this, view2, this, supportFragmentManager2, name2);
        // The placeholder and shimmer stay up until the first page arrives or a request reports
        // back. showProductList then swaps them for the grid.
        ConstraintLayout placeHolder = (ConstraintLayout) _$_findCachedViewById(R.id.placeHolder);
        placeHolder.setVisibility(View.VISIBLE);
        RecyclerView recyclerViewProduct3 = (RecyclerView) _$_findCachedViewById(R.id.recyclerViewProduct);
        recyclerViewProduct3.setVisibility(View.GONE);
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer)).startShimmer();
        // Syncs the user account on every creation. onResume repeats the sync only after
        // acceptPower has run.
        new ApiConnection(this, "checkTokenAuthenApi").syncUserAccount(this);
        loadProducts();
        // The view listener is attached last, after the adapter, presenters and dialog exist, so
        // its callbacks find those fields set.
        this.productView.setListener(this);
    }

    @Override
    public void onItemSelected(int i, String choice, String tag) {
        // i is the position picked in the ProductWeight spinner and indexes weightOptions. The row
        // for selectedProductId must exist, because a set at index -1 would throw.
        int size = this.products.size();
        int i3 = -1;
        for (int i4 = 0; i4 < size; i4++) {
            if (Objects.equals(this.products.get(i4).productId, this.selectedProductId)) {
                i3 = i4;
            }
        }
        // This first parse of unit is outside any try, so the chosen option's unit must be
        // numeric.
        double selectedUnit = Double.parseDouble(this.weightOptions.get(i).unit);
        double price = 0.0d;
        // A positive unit weighs the product, and zero or less removes it from the cart. Example:
        // unit "0.5" and price "45" store 0.5 in amountWeighs for the row and call
        // addWeightProduct(id, 0.5, true, 45.0, type).
        if (selectedUnit > 0.0d) {
            double weight = 0.0d;
            try {
                weight = Double.parseDouble(this.weightOptions.get(i).unit);
            } catch (Exception unused) {
            }
            try {
                price = Double.parseDouble(this.weightOptions.get(i).price);
            } catch (Exception unused2) {
            }
            ProductAdapter productAdapter2 = this.adapter;
            if (productAdapter2 != null) {
                productAdapter2.amountWeighs.set(i3, weight);
                productAdapter2.notifyItemChanged(i3);
            }
            CartPresenter2 cartPresenter22 = this.cartPresenter2;
            if (cartPresenter22 != null) {
                cartPresenter22.addWeightProduct(this.selectedProductId, weight, true, price, this.products.get(i3).personalizationType);
            }
        } else {
            ProductAdapter productAdapter3 = this.adapter;
            if (productAdapter3 != null) {
                // Unchecks the row before the removal request, so the grid no longer shows it as
                // in the cart.
                productAdapter3.resetSelection(false, i3);
            }
            CartPresenter2 cartPresenter23 = this.cartPresenter2;
            if (cartPresenter23 != null) {
                cartPresenter23.removeProduct(this.selectedProductId);
            }
        }
    }

    @Override
    public void onNegativeClick(String str) {
        if (Objects.equals(str, "Login")) {
            String pageName = AllProductByCategoryActivity.class.getSimpleName();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("AGRUMENT", pageName);
            intent.putExtra("AGRUMENT2", "");
            intent.putExtra("AGRUMENT3", "");
            // Request 777 is checked in onActivityResult, which recreates the screen when the
            // login screen returns AGRUMENT6 true.
            startActivityForResult(intent, 777);
        } else if (Objects.equals(str, "OrderFail")) {
            Intent intent2 = new Intent(this, MainActivity.class);
            intent2.putExtra("AGRUMENT", "");
            intent2.putExtra("AGRUMENT2", false);
            intent2.putExtra("AGRUMENT3", false);
            intent2.putExtra("AGRUMENT4", false);
            // NEW_TASK with CLEAR_TASK drops this screen and the rest of the back stack, leaving
            // MainActivity as the new root.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
        } else if (Objects.equals(str, "ClearCart")) {
            // Progress is shown before fetchOrders, and later callbacks close it through
            // dismissProgressDialog.
            showProgressDialog();
            CartPresenter2 cartPresenter22 = this.cartPresenter2;
            if (cartPresenter22 != null) {
                cartPresenter22.fetchOrders(true);
            }
        }
    }

    @Override
    public void onOrderSummary(double d, String productId, double d2, List<UnitPricingMeasure> weightList) {
        dismissProgressDialog();
        this.productWeights.add(new ProductWeight(productId, d, weightList));
        int size = this.products.size();
        int i = -1;
        for (int i2 = 0; i2 < size; i2++) {
            if (Objects.equals(this.products.get(i2).productId, this.selectedProductId)) {
                i = i2;
            }
        }
        ProductAdapter productAdapter = this.adapter;
        if (productAdapter != null) {
            // Here clearLoading gets row 0 and false. The error paths pass the real row and true.
            productAdapter.clearLoading(0, false);
            productAdapter.checkStates.set(i, Boolean.TRUE);
            productAdapter.products.get(i).setStockLeftInStore(String.valueOf(d));
            // Marking the SKU as W makes refreshAdapter add this product's pricing measures to
            // productWeights on later rebuilds.
            productAdapter.products.get(i).setStockKeepingUnit("W");
            productAdapter.amountWeighs.set(i, d2);
            productAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onProductAdded(int quantity, String productId, int amount) {
        dismissProgressDialog();
        // Unlike the other scans, this one stops at the first row with selectedProductId. With no
        // match, i3 becomes -1 and the set calls below would throw.
        int size = this.products.size();
        int i3 = 0;
        while (true) {
            if (i3 >= size) {
                i3 = -1;
                break;
            }
            if (Objects.equals(this.products.get(i3).productId, this.selectedProductId)) {
                break;
            }
            i3++;
        }
        ProductAdapter productAdapter = this.adapter;
        if (productAdapter != null) {
            productAdapter.clearLoading(0, false);
            productAdapter.checkStates.set(i3, Boolean.TRUE);
            // quantity becomes the row's stock-left text and amount its shown count.
            productAdapter.products.get(i3).setStockLeftInStore(String.valueOf(quantity));
            productAdapter.amountProducts.set(i3, amount);
            productAdapter.notifyItemChanged(i3);
        }
    }

    @Override
    public void onPaymentError(String message) {
        dismissProgressDialog();
        List<ProductResponse> list = this.products;
        int i2;
        if (list != null) {
            int size = list.size();
            i2 = -1;
            for (int i3 = 0; i3 < size; i3++) {
                if (Objects.equals(list.get(i3).productId, this.selectedProductId)) {
                    i2 = i3;
                }
            }
        } else {
            i2 = -1;
        }
        // The row spinner is cleared only when the selected product is in the list.
        if (i2 > -1) {
            ProductAdapter productAdapter = this.adapter;
            if (productAdapter != null) {
                productAdapter.clearLoading(i2, true);
            }
        }
        if (!isFinishing() && !isDestroyed()) {
            String string = getResources().getString(R.string.btn_ok);
            Class<AllProductByCategoryActivity> name = AllProductByCategoryActivity.class;
            // Tagged OrderFail, which onNegativeClick handles by restarting MainActivity on a
            // cleared task.
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, "", string, "OrderFail");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@AllProductByCategor\u2026ty.supportFragmentManager", name, confirmDialog, supportFragmentManager);
        }
    }

    @Override
    public void onPositiveClick(String tag) {
    }

    @Override
    public void onProductAdded(ProductResponse productResponse, int i) {
        String str = productResponse.productId;
        // Recorded before the presenter call so the later onProductAdded callback can find this
        // row.
        this.selectedProductId = str;
        CartPresenter2 cartPresenter22 = this.cartPresenter2;
        if (cartPresenter22 != null) {
            cartPresenter22.addProductWithQuantity(str, i, productResponse.personalizationType, true);
        }
    }

    @Override
    public void onProductDetailClick(ProductResponse productResponse) {
        String str = productResponse.productId;
        // Records the tapped row, then removes that product from the cart through CartPresenter2.
        this.selectedProductId = str;
        CartPresenter2 cartPresenter22 = this.cartPresenter2;
        if (cartPresenter22 != null) {
            cartPresenter22.removeProduct(str);
        }
    }

    @Override
    public void onProductFavoriteChanged(ProductResponse productResponse, int i) {
    }

    @Override
    public void onProductImageClick(ProductResponse productResponse) {
        // Takes weightOptions from the last cached entry for this product. If none is cached, the
        // previously shown options stay in place.
        this.selectedProductId = productResponse.productId;
        int size = this.productWeights.size();
        for (int i2 = 0; i2 < size; i2++) {
            if (Objects.equals(this.productWeights.get(i2).groupId, productResponse.productId)) {
                this.weightOptions = this.productWeights.get(i2).weights;
            }
        }
        List<String> arrayList = new ArrayList<>();
        PreferenceStore preferenceStore = new PreferenceStore(this);
        double d = 0.0d;
        // The saved order supplies the product's current quantity. That quantity preselects the
        // spinner option whose unit equals it exactly.
        OrderProductRequest orUnwrapValue = preferenceStore.getOrSaveOrder(null);
        if (orUnwrapValue != null) {
            int size2 = orUnwrapValue.items.size();
            for (int i3 = 0; i3 < size2; i3++) {
                if (Objects.equals(orUnwrapValue.items.get(i3).productId, this.selectedProductId)) {
                    d = orUnwrapValue.items.get(i3).quantity;
                }
            }
        }
        String language = preferenceStore.getLanguage();
        int size3 = this.weightOptions.size();
        // Defaults to 1. Example: a quantity matching index 2 gives 2; no match gives 1.
        int selectedIndex = 1;
        for (int i4 = 0; i4 < size3; i4++) {
            // Each unit must parse as a number, because this parse has no try.
            if (d == Double.parseDouble(this.weightOptions.get(i4).unit)) {
                selectedIndex = i4;
            }
            // Labels follow the stored language: "th" picks the thai text, and any other value the
            // english text.
            arrayList.add(Objects.equals(language, "th") ? this.weightOptions.get(i4).thai : this.weightOptions.get(i4).english);
        }
        if (!isFinishing() && !isDestroyed()) {
            // Tagged ProductWeight. The picked position comes back in onItemSelected.
            ListSpinnerDialog.newInstance("", false, arrayList, selectedIndex, "ProductWeight").show(getSupportFragmentManager(), CheckOutActivity.class.getName());
        }
    }

    @Override
    public void onProductQuantityChanged(ProductResponse productResponse, int i) {
        // Records the row, then has CartPresenter check whether a cart exists.
        this.selectedProductId = productResponse.productId;
        CartPresenter cartPresenter2 = this.cartPresenter;
        if (cartPresenter2 != null) {
            cartPresenter2.checkHasCart();
        }
    }

    @Override
    public void onProductRemoved(ProductResponse productResponse, int i) {
    }

    @Override
    public void onProductSelectionChanged(ProductResponse productResponse, boolean z) {
        // z true sends a wishlist delete and false sends a save, both for wishProductId. Successes
        // reach acceptTail or acceptRole. reportError, reportWarning and logInfo set the heart
        // back by tag.
        this.wishProductId = productResponse.productId;
        // The token argument is always empty here, so the stored token is read
        String token = "";
        String savedToken = "";
        if (token.length() == 0) {
            // The token lives in the cpfreshmarttoken preferences. An absent token stays empty and
            // leads to the login prompt.
            SharedPreferences sharedPreferences = getSharedPreferences("cpfreshmart" + "token", 0);
            try {
                String string = sharedPreferences.getString("token", "");
                if (string != null) {
                    savedToken = string;
                }
            } catch (Exception unused) {
            }
        } else {
            SharedPreferences sharedPreferences2 = getSharedPreferences("cpfreshmart" + "token", 0);
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            editor.putString("token", token);
            editor.commit();
        }
        if (savedToken.length() != 0) {
            if (z) {
                String str3 = this.wishProductId;
                ApiConnection apiConnection = new ApiConnection(this, "removeWishListApi");
                apiConnection.getCartDiscount(this.productView.getView(), this, new WishlistDeleteRequestModel(str3));
            } else {
                String str4 = this.wishProductId;
                ApiConnection apiConnection2 = new ApiConnection(this, "saveWishListApi");
                apiConnection2.getVariants(this.productView.getView(), this, new WishlistSaveRequestModel(str4));
            }
        } else {
            // Without a token, the heart for this product is cleared and the user is asked to log
            // in.
            updateWishState(false);
            showLoginPrompt();
        }
    }

    @Override
    public void onProductShareClick(ProductResponse productResponse) {
        String str = productResponse.productId;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        // Logs a view_item event with an empty bundle before opening the detail screen.
        instance.logEvent("view_item", new Bundle());
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("AGRUMENT", str);
        intent.putExtra("AGRUMENT2", false);
        startActivity(intent);
    }

    @Override
    public void onPaymentStarted() {
        dismissProgressDialog();
        Intent intent = new Intent(this, DeliveryMethodActivity.class);
        intent.putExtra("AGRUMENT4", "Category");
        intent.putExtra("AGRUMENT5", "");
        intent.putExtra("AGRUMENT6", "");
        // Request 888 returns to onActivityResult, which reads the delivery choice.
        startActivityForResult(intent, 888);
    }

    @Override
    public void onCartLoaded(List<SingleProductOfStoreResponseModel> data, List<CartProduct> itemsInOrder) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account is synced again only after acceptPower has run once. refreshAdapter runs on
        // every resume, so saved-order changes made on other screens show here.
        if (this.openedFromArgument) {
            new ApiConnection(this, "checkTokenAuthenApi").syncUserAccount(this);
        }
        refreshAdapter();
    }

    @Override
    public void onRetry() {
        dismissProgressDialog();
        showLoginPrompt();
    }

    @Override
    public void onSearchChanged(String text, String tag) {
    }

    @Override
    public void onSwitchAddress() {
        // favoriteShop works as a one-time flag. When onAddressSelected has set it, it is consumed
        // here and store data is fetched. Otherwise the screen restarts with its original intent,
        // which keeps the title and category.
        if (this.favoriteShop) {
            this.favoriteShop = false;
            CartPresenter2 cartPresenter22 = this.cartPresenter2;
            if (cartPresenter22 != null) {
                CartPresenter2.fetchProductOfStore(cartPresenter22, this.selectedProductId, 0, null, 6);
            }
            return;
        }
        dismissProgressDialog();
        finish();
        startActivity(getIntent());
    }

    @Override
    public void showLoading() {
        CartPresenter2 cartPresenter22 = this.cartPresenter2;
        if (cartPresenter22 != null) {
            CartPresenter2.fetchProductOfStore(cartPresenter22, this.selectedProductId, 0, null, 6);
        }
    }

    @Override
    public void logInfo(String message, String str2) {
        // Shared with reportError and reportWarning. Any tag restores the grid and closes
        // progress. removeWishListApi sets the heart back on, and saveWishListApi clears it.
        hideLoadMoreProgress();
        showProductList();
        dismissProgressDialog();
        // The hash test narrows the tag, and equals then confirms it, so only those exact tag
        // strings change a heart.
        int hashCode = str2.hashCode();
        if (hashCode != -197765064) {
            if (hashCode == 493110993 && str2.equals("removeWishListApi")) {
                updateWishState(true);
            }
        } else if (str2.equals("saveWishListApi")) {
            updateWishState(false);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        boolean z = false;
        if (i == 888) {
            // -1 is Activity.RESULT_OK. Only a delivery choice is acted on, and other results from
            // 888 are ignored.
            if (i2 == -1) {
                if (Objects.equals(intent != null ? intent.getStringExtra("AGRUMENT2") : null, "delivery")) {
                    this.selectedAddress = intent != null ? (Order) intent.getParcelableExtra("AGRUMENT3") : null;
                    showProgressDialog();
                    // Because favoriteShop is now false, a following onSwitchAddress restarts the
                    // screen instead of fetching store data.
                    this.favoriteShop = false;
                    Order order2 = this.selectedAddress;
                    if (order2 != null) {
                        CartPresenter cartPresenter2 = this.cartPresenter;
                        if (cartPresenter2 != null) {
                            cartPresenter2.createCart(order2);
                        }
                    }
                }
            }
        } else if (i == 777 && i2 == -1 && intent != null) {
            try {
                z = intent.getBooleanExtra("AGRUMENT6", false);
            } catch (Exception unused) {
            }
            // Recreates the screen so it reloads with the logged-in state.
            if (z) {
                recreate();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * Rebuilds the per-row lists from the wishlist singleton and the saved order. Wish flags are
     * filled only when the wishlist has data; otherwise that list is empty. Selection flags are all
     * false when no order is saved.
     */
    public final void refreshAdapter() {
        // Wish flags, one per product, filled only when a wishlist is loaded. A product counts as
        // wished if any wishlist entry's product id equals its id.
        List<Boolean> arrayList4 = new ArrayList<>();
        SingletonWishListResponseModel wishListSingleton = SingletonWishListResponseModel.companion.getInstance();
        CartData responseModel;
        if (wishListSingleton != null) {
            responseModel = wishListSingleton.responseModel;
        } else {
            responseModel = null;
        }
        if (responseModel != null) {
            int size = this.products.size();
            for (int i = 0; i < size; i++) {
                arrayList4.add(Boolean.FALSE);
                int size2 = responseModel.wishList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    if (Objects.equals(this.products.get(i).productId, responseModel.wishList.get(i2).product.id)) {
                        arrayList4.set(i, Boolean.TRUE);
                        break;
                    }
                }
            }
        }
        List<Integer> arrayList5 = new ArrayList<>();
        List<Double> arrayList6 = new ArrayList<>();
        int size3 = this.products.size();
        for (int i3 = 0; i3 < size3; i3++) {
            // Default quantity is 1 and default weight is 0.1 for rows not in the saved order.
            arrayList5.add(1);
            arrayList6.add(0.1d);
        }
        PreferenceStore preferenceStore = new PreferenceStore(this);
        OrderProductRequest orUnwrapValue = preferenceStore.getOrSaveOrder(null);
        List<Boolean> arrayList7 = new ArrayList<>();
        if (orUnwrapValue != null) {
            int size4 = this.products.size();
            for (int i4 = 0; i4 < size4; i4++) {
                ProductResponse productResponse2 = this.products.get(i4);
                int size5 = orUnwrapValue.items.size();
                int i5 = -1;
                // Example: three products, with a saved item of SKU W and quantity 0.5 for the
                // second product, give amountWeighs [0.1, 0.5, 0.1]. A non-W item with quantity
                // 2.0 puts 2 into amountProducts instead.
                for (int i6 = 0; i6 < size5; i6++) {
                    CartProduct cartProduct = orUnwrapValue.items.get(i6);
                    if (Objects.equals(productResponse2.productId, cartProduct.productId)) {
                        if (Objects.equals(cartProduct.stockKeepingUnit, "W")) {
                            double d = 0.1d;
                            try {
                                d = cartProduct.quantity;
                            } catch (Exception unused) {
                            }
                            arrayList6.set(i4, d);
                        } else {
                            int i7 = 1;
                            try {
                                i7 = (int) cartProduct.quantity;
                            } catch (Exception unused2) {
                            }
                            arrayList5.set(i4, i7);
                        }
                        // Once any saved item matches, i5 holds this product's own row index.
                        i5 = i4;
                    }
                }
                Boolean showAddToCart;
                // A row is checked only when it is in the saved order and an access token exists.
                // An unparsable stock value counts as 0.
                if (i5 > -1 && PreferenceStore.accessToken(preferenceStore, null, 1).length() != 0) {
                    double d2 = 0.0d;
                    try {
                        d2 = Double.parseDouble(this.products.get(i5).stockLeftInStore);
                    } catch (Exception unused3) {
                    }
                    if (Objects.equals(this.products.get(i5).stockKeepingUnit, "W")) {
                        // A weighed product in the order adds its pricing measures to
                        // productWeights, so the spinner can offer them.
                        this.productWeights.add(new ProductWeight(this.products.get(i5).productId, d2, this.products.get(i5).unitPricingMeasure));
                    }
                    showAddToCart = Boolean.TRUE;
                } else {
                    showAddToCart = Boolean.FALSE;
                }
                arrayList7.add(showAddToCart);
            }
        } else {
            int size4 = this.products.size();
            for (int i4 = 0; i4 < size4; i4++) {
                arrayList7.add(Boolean.FALSE);
            }
        }
        boolean z = false;
        try {
            ProductAdapter productAdapter = this.adapter;
            if (productAdapter != null) {
                z = productAdapter.isAddToCart;
            }
        } catch (Exception unused4) {
        }
        // Light path: only quantities, weights and check flags are replaced. Products, wish flags
        // and tags keep their earlier values.
        if (z) {
            ProductAdapter productAdapter2 = this.adapter;
            if (productAdapter2 != null) {
                productAdapter2.amountProducts = arrayList5;
                productAdapter2.amountWeighs = arrayList6;
                productAdapter2.checkStates = arrayList7;
                productAdapter2.notifyDataSetChanged();
            }
        } else {
            // Falls back to a new IconTagResponseModel when the singleton is missing.
            IconTagResponseModel iconTagResponseModel = new IconTagResponseModel(null, null, 3);
            SingletonIconTagResponseModel iconTagSingleton = SingletonIconTagResponseModel.companion.getInstance();
            if (iconTagSingleton != null) {
                iconTagResponseModel = iconTagSingleton.responseModel;
            }
            ProductAdapter productAdapter3 = this.adapter;
            if (productAdapter3 != null) {
                List<ProductResponse> products2 = this.products;
                if (!products2.isEmpty()) {
                    // After a non-empty rebind, this flag sends later refreshes down the light
                    // path until acceptWindow clears it.
                    productAdapter3.isAddToCart = true;
                }
                productAdapter3.products = products2;
                productAdapter3.wishStates = arrayList4;
                productAdapter3.tagResponse = iconTagResponseModel;
                productAdapter3.checkStates = arrayList7;
                productAdapter3.amountProducts = arrayList5;
                productAdapter3.amountWeighs = arrayList6;
                // Rebuilt with one QuantityWatcher per row, so the watcher count matches the new
                // products list.
                productAdapter3.watchers.clear();
                int size6 = products2.size();
                for (int i8 = 0; i8 < size6; i8++) {
                    productAdapter3.watchers.add(new ProductAdapter.QuantityWatcher());
                }
                productAdapter3.notifyDataSetChanged();
            }
        }
    }

    public final void showLoginPrompt() {
        if (!isFinishing() && !isDestroyed()) {
            String string = getResources().getString(R.string.text_want_login);
            String string2 = getResources().getString(R.string.btn_cancel);
            String string3 = getResources().getString(R.string.btn_login);
            Class<AllProductByCategoryActivity> name = AllProductByCategoryActivity.class;
            // Tagged Login, which onNegativeClick routes to LoginActivity with request 777.
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", string, string2, string3, "Login");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@AllProductByCategor\u2026ty.supportFragmentManager", name, confirmDialog, supportFragmentManager);
        }
    }

    public final void showProductList() {
        ConstraintLayout placeHolder = (ConstraintLayout) _$_findCachedViewById(R.id.placeHolder);
        placeHolder.setVisibility(View.GONE);
        RecyclerView recyclerViewProduct = (RecyclerView) _$_findCachedViewById(R.id.recyclerViewProduct);
        recyclerViewProduct.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer)).stopShimmer();
    }

    public final void showProgressDialog() {
        LoadingDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            // The isDialogShowing check keeps the same fragment from being shown twice.
            if (!progressDialog2.isDialogShowing()) {
                progressDialog2.show(getSupportFragmentManager(), AllProductByCategoryActivity.class.getName());
            }
        }
    }

    public final void loadProducts() {
        // Requests page number page of categoryId, ten products per page. Only published products
        // for the stored store id are requested, sorted by rating in descending order.
        ApiConnection apiConnection = new ApiConnection(this, "productsByCateApi");
        View view = this.productView.getView();
        String valueOf = String.valueOf(10);
        String valueOf2 = String.valueOf(this.page);
        String str2 = this.categoryId;
        if (apiConnection.isNetworkAvailable()) {
            // The request runs on an io thread and results are observed on the main thread, so the
            // handlers can touch views. ListResultHandler takes successes and ErrorViewHandler
            // takes failures.
            Single request = new ApiServiceFactory(apiConnection.context, "https://api.shop.example/wp-json/wc/v3/", false, 0).createService()
                    .getProductsByCategory(apiConnection.getAuthHeader(), apiConnection.getLanguage(), valueOf, valueOf2, str2, "publish", apiConnection.getStoreId(), "rating", "desc")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
            ListResultHandler listResult = new ListResultHandler(this);
            SubscribersKt.subscribeBy(request, new ErrorViewHandler(apiConnection, view, this), listResult);
        } else {
            SnackbarHelper.Companion messageHelper = SnackbarHelper.Companion;
            ViewMessageUtils.showStringInView(apiConnection.context, R.string.warning_text_network_connecting_failed, "context.resources.getStr\u2026etwork_connecting_failed)", messageHelper, view);
            // Without a network, a message is shown and reportWarning restores the grid and closes
            // progress under the connection's tag.
            reportWarning(apiConnection.tag);
        }
    }

    public final void hideLoadMoreProgress() {
        // Hides the bar below the grid that shows while another page is loading.
        ProgressBar progressBarLoadMore = (ProgressBar) _$_findCachedViewById(R.id.progressBarLoadMore);
        progressBarLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void reportError(Throwable th, String str) {
        hideLoadMoreProgress();
        showProductList();
        dismissProgressDialog();
        int hashCode = str.hashCode();
        if (hashCode != -197765064) {
            if (hashCode == 493110993 && str.equals("removeWishListApi")) {
                updateWishState(true);
            }
        } else if (str.equals("saveWishListApi")) {
            updateWishState(false);
        }
    }

    @Override
    public void reportWarning(String str) {
        hideLoadMoreProgress();
        showProductList();
        dismissProgressDialog();
        int hashCode = str.hashCode();
        if (hashCode != -197765064) {
            if (hashCode == 493110993 && str.equals("removeWishListApi")) {
                updateWishState(true);
            }
        } else if (str.equals("saveWishListApi")) {
            updateWishState(false);
        }
    }

    public View _$_findCachedViewById(int i) {
        // A view found once is reused. A null result is stored too, but it reads back as a miss
        // and is looked up again.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
