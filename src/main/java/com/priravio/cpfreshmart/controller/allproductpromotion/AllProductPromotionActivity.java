/*
 * Shows promotion products for one category in a two-column grid, with a category list, a sort
 * filter, a cart badge and wishlist and cart controls on each product. onCreate reads the title
 * and category from the intent, wires the adapters and both cart presenters, and requests the
 * promotion categories. acceptMetric stores them, switches to the first category and calls
 * callToGetProduct, whose pages of ProductByTagResponseModel reach acceptXml and are appended to
 * products. refreshProductList then rebuilds the adapter's per-row lists from the wishlist
 * singleton and the saved order, so those lists must stay as long as products. Cart callbacks find
 * their row through selectedProductId, and wishlist results settle the row held in
 * pendingProductId.
 */
package com.priravio.cpfreshmart.controller.allproductpromotion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ListResultForwarder;
import app.api.ViewListErrorHandler;
import app.api.ViewMessageUtils;
import app.callback.FileTailSink;
import app.callback.GroupRoleSink;
import app.callback.MetricSink;
import app.callback.PowerSink;
import app.callback.XmlSink;
import app.cart4.CartPresenter2;
import app.checkout.model.CartProduct;
import app.checkout.model.OrderProductRequest;
import app.checkout.model.WishlistDeleteRequestModel;
import app.checkout.model.WishlistSaveRequestModel;
import dialog.ConfirmDialog;
import app.coupon3.ListSpinnerDialog;
import dialog.LoadingDialog;
import app.locale2.LocaleActivity;
import mainthread.MainThreadSchedulers;
import app.model3.CartData;
import app.model3.CategoryPromotionResponseModel;
import app.model3.IconTagResponseModel;
import app.model3.ProductByTagResponseModel;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.UnitPricingMeasure;
import app.model3.WishListAddResponse;
import app.model3.WishlistDeleteResponseModel;
import app.model2.Order;
import app.model2.ProductWeight;
import app.productlist.CategoryAdapter;
import app.productlist.FilterAdapter;
import app.productlist.ProductGridAdapter;
import app.productlist.ScrollPagingListener;
import app.promoview.PromoView;
import app.promoview.PromoViewImpl;
import io.reactivex.Single;
import reflect.ClassNameHelper;
import schedulers.BackgroundSchedulers;
import app.cart2.CartPresenter;
import app.cart2.CartScreen;
import app.cart4.CartView;
import app.model.singleton.SingletonIconTagResponseModel;
import app.model.singleton.SingletonWishListResponseModel;
import app.image.PreferenceStore;
import app.image.SnackbarHelper;
import subscribers.SubscribeHelper;
import app.ui.util.FragmentLauncher;
import kotlin.collections.ArraysKt;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.cart.CartActivity;
import com.priravio.cpfreshmart.controller.checkout.CheckOutActivity;
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements the grid, dialog, API result and cart presenter callback interfaces, so every
 * asynchronous result returns to this one instance and works on the shared fields below.
 */
public final class AllProductPromotionActivity extends LocaleActivity implements
  PromoView.PromoListener, ConfirmDialog.ConfirmDialogListener, XmlSink, GroupRoleSink,
    MetricSink, FileTailSink, PowerSink, CartScreen, CartView, ListSpinnerDialog.ListSpinnerListener {

    /**
     * Grid adapter whose lists selected, quantities, weights, wishListed and quantityWatchers are
     * indexed by the same row as products.
     */
    public ProductGridAdapter productAdapter;

    /**
     * Modal loading dialog, shown by showLoading3Placeholder and closed by dismissLoading.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Product of the current cart action; cart callbacks scan products for this id to find the row
     * to update.
     */
    public String selectedProductId = "";
    /**
     * Product whose wishlist request is in flight; while it is empty updateWishListState changes
     * nothing.
     */
    public String pendingProductId = "";

    public CategoryAdapter categoryAdapter;
    /**
     * Set by acceptPower; once true, each onResume syncs the user account again.
     */
    public boolean needCheckLogin;
    /**
     * Weight options behind the picker; onItemSelected indexes it by the spinner position, so it
     * must be the list that showWeightPicker displayed.
     */
    public List<UnitPricingMeasure> weightingMeasureArr = new ArrayList<>();
    /**
     * Weight options per product, appended by refreshProductList and onOrderSummary and not
     * removed here, so one product can appear more than once; showWeightPicker takes the last
     * match.
     */
    public List<ProductWeight> selectedWeightArr = new ArrayList<>();
    /**
     * Accumulates every loaded page; cleared only when the category or the sort filter changes.
     */
    public List<ProductByTagResponseModel> products = new ArrayList<>();

    /**
     * Category sent with each product request; the first category from acceptMetric replaces the
     * one from the intent.
     */
    public String categoryId = "";

    public String pageTitle = "";
    /**
     * Sort field and direction sent with product requests; onFilterSelected replaces both from
     * resource arrays at the chosen position.
     */
    public String sortBy = "rating";
    public String sortOrder = "desc";
    /**
     * Index into the filter arrays; its starting value 3 picks the label shown in tvFilter at
     * start.
     */
    public int positionFilterSelected = 3;
    public int itemCount = 0;
    /**
     * Page number sent by callToGetProduct; reset to 1 whenever the list starts over.
     */
    public int pageNumber = 1;
    public boolean isLoading;

    public CartPresenter2 presenter2;
    public CartPresenter shippingPresenter2;

    /**
     * Delivery order from the delivery screen or from onAddressSelected, passed to
     * shippingPresenter2.createCart.
     */
    public Order billing;

    /**
     * True while a cart is created from onAddressSelected, which makes onSwitchAddress refetch the
     * product instead of restarting the screen.
     */
    public boolean changeAddressBilling;

    /**
     * Created lazily by findCachedView, so it is null until the first lookup.
     */
    public HashMap<Integer, View> viewCache;

    public PromoView binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same value as View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, applied to the decor view below.
        final int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = 0x00000400;
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        binding = new PromoViewImpl(inflater);
        setContentView(binding.getRootView());

        getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        try {
            // A missing AGRUMENT extra leaves the page title empty; AGRUMENT2 likewise keeps the
            // empty category until acceptMetric supplies one.
            String extras = getIntent().getStringExtra("AGRUMENT");
            if (extras != null) {
                pageTitle = extras;
            }
        } catch (Exception e) {
            // keep default value
        }

        try {
            String extras = getIntent().getStringExtra("AGRUMENT2");
            if (extras != null) {
                categoryId = extras;
            }
        } catch (Exception e) {
            // keep default value
        }

        // The toolbar becomes the action bar with home, up and title hidden, because tvTitlePage
        // shows the title instead.
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        TextView tvTitlePage = (AppCompatTextView) findCachedView(R.id.tvTitlePage);
        tvTitlePage.setText(pageTitle);

        String[] stringArray = getResources().getStringArray(R.array.filter_product_name);
        List<String> fitlerArr = ArraysKt.toList(stringArray);
        TextView tvFilter = (AppCompatTextView) findCachedView(R.id.tvFilter);
        // The label starts at positionFilterSelected, matching the starting sort; this needs
        // filter_product_name to have at least four entries.
        tvFilter.setText(fitlerArr.get(positionFilterSelected));

        String msg = getResources().getString(R.string.text_loading);
        String classNamePage = ClassNameHelper.forClass(AllProductPromotionActivity.class)
                .getSimpleName();
        // A null simple name throws here rather than creating the loading dialog with no page
        // name.
        if (classNamePage == null) {
            throw new NullPointerException();
        }
        mLoadingDialog = LoadingDialog.newInstance(msg, classNamePage);

        // Both presenters share the root view and fragment manager and report back to this
        // activity, one through CartScreen and the other through CartView.
        shippingPresenter2 = new CartPresenter(this, this, binding.getRootView(), this,
                getSupportFragmentManager(), AllProductPromotionActivity.class.getName());
        presenter2 = new CartPresenter2(this, binding.getRootView(), this,
                getSupportFragmentManager(), AllProductPromotionActivity.class.getName());

        // Two columns with auto-measure turned off.
        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setAutoMeasureEnabled(false);
        RecyclerView recyclerViewProduct = (RecyclerView) findCachedView(R.id.recyclerViewProduct);
        recyclerViewProduct.setLayoutManager(layoutManager);

        String storeId = "";
        // Store id for the adapter; an absent or unreadable preference leaves it empty.
        SharedPreferences prefs = getSharedPreferences("cpfreshmartstoreId", 0);
        try {
            String storeID = prefs.getString("storeId","");
            if (storeID != null) {
                storeId = storeID;
            }
        } catch (Exception e) {
            //no-op due to return default value
        }
        productAdapter = new ProductGridAdapter(this, storeId, this);
        recyclerViewProduct.setAdapter(productAdapter);

        // The scroll listener gets the activity itself, so it can use the paging fields above.
        recyclerViewProduct.addOnScrollListener(new ScrollPagingListener(this));

        final LinearLayoutManager m = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        RecyclerView recyclerViewCategory = (RecyclerView) findCachedView(R.id.recyclerViewCategory);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        recyclerViewCategory.addItemDecoration(dividerItemDecoration);
        recyclerViewCategory.setLayoutManager(m);
        categoryAdapter = new CategoryAdapter(this);
        recyclerViewCategory.setAdapter(categoryAdapter);

        // The filter list may be absent from the layout, hence the null checks; the adapter still
        // receives the filter names.
        RecyclerView recyclerViewFilter = (RecyclerView) findCachedView(R.id.recyclerViewFilter);
        if (recyclerViewFilter != null) {
            recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
        FilterAdapter filterAdapter = new FilterAdapter(this);
        if (recyclerViewFilter != null) {
            recyclerViewFilter.setAdapter(filterAdapter);
        }
        String[] stringArray2 = getResources().getStringArray(R.array.filter_product_name);
        List<String> filters = ArraysKt.toList(stringArray2);
        filterAdapter.items = filters;
        filterAdapter.notifyDataSetChanged();

        // Starts with the page placeholder shimmering; showPage hides it once the first product
        // page or any failure callback arrives.
        LinearLayout placeHolderPage = (LinearLayout) findCachedView(R.id.placeHolderPage);
        placeHolderPage.setVisibility(View.VISIBLE);
        LinearLayout containerPage = (LinearLayout) findCachedView(R.id.containerPage);
        containerPage.setVisibility(View.GONE);
        ((ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout)).startShimmer();

        // Checks the stored token at start; onResume repeats this only after acceptPower has set
        // needCheckLogin.
        ApiConnection apiConnection = new ApiConnection(this, "checkTokenAuthenApi");
        apiConnection.syncUserAccount(this);

        ApiConnection apiConnection2 = new ApiConnection(this, "getCategoryPromotionApi");
        View rootView = binding.getRootView();
        // Categories are requested only when the network is available; otherwise a snackbar warns
        // and reportWarning runs with this connection's tag, which still reveals the page.
        if (apiConnection2.isNetworkAvailable()) {
            Context context = apiConnection2.context;
            // Work runs on the worker scheduler and results are observed on the main thread, so
            // the callbacks can touch views; successes go to ListResultForwarder and failures to
            // ViewListErrorHandler, both delivering to this activity.
            Single observable = new ApiServiceFactory(context, "https://api.grocery.example/wp-json/store/v2/", false, 0)
                    .createService()
                    .getCategoryPromotions(apiConnection2.getLanguage())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribeOn(BackgroundSchedulers.WORKER);
            ListResultForwarder onSuccess = new ListResultForwarder(apiConnection2, this);
            SubscribeHelper.subscribeBy(observable, new ViewListErrorHandler(apiConnection2, rootView, this), onSuccess);
        } else {
            // no connection: show a warning and report it like a failed call
            SnackbarHelper.Companion snackbar = SnackbarHelper.Companion;
            ViewMessageUtils.showStringInView(apiConnection2.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr\u2026etwork_connecting_failed)", snackbar, rootView);
            reportWarning(apiConnection2.tag);
        }

        // The listener is attached only after every adapter and presenter exists.
        binding.setListener(this);
    }

    /**
     * Looks each view up once and caches it by id. A missing view is looked up again on every
     * call, because a cached null reads the same as an absent key.
     */
    public View findCachedView(final int id) {
        if (viewCache == null) viewCache = new HashMap<>();
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Refreshes rows on every resume, so cart and wishlist changes made on other screens show
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needCheckLogin) {
            ApiConnection apiConnection2 = new ApiConnection(this, "checkTokenAuthenApi");
            apiConnection2.syncUserAccount(this);
        }
        refreshProductList();
    }

    /**
     * Receives the wishlist add result and marks the pending row as wishlisted.
     */
    @Override
    public void acceptRole(WishListAddResponse model, String tag) {
        updateWishListState(true);
    }

    /**
     * A null list is ignored, so no products load and the placeholder keeps shimmering. An empty
     * list keeps the current categoryId and still loads products.
     */
    @Override
    public void acceptMetric(List<CategoryPromotionResponseModel> list, String tag) {
        if (list != null) {
            if (categoryAdapter != null) {
                categoryAdapter.items = list;
                categoryAdapter.notifyDataSetChanged();
            }
            if (!list.isEmpty()) {
                categoryId = list.get(0).id;
            }
            callToGetProduct();
        }
    }

    /**
     * When products is still empty this is the first page, so the page and product area are
     * revealed; later pages only hide the load-more bar. Turning selection mode off makes
     * refreshProductList rebuild every adapter list for the grown products.
     */
    @Override
    public void acceptXml(List<ProductByTagResponseModel> list, String tag) {
        if (!products.isEmpty()) {
            ProgressBar progressBarLoadMore = (ProgressBar) findCachedView(R.id.progressBarLoadMore);
            progressBarLoadMore.setVisibility(View.GONE);
        } else {
            showPage();
            hidePlaceholder();
        }
        if (!list.isEmpty()) {
            products.addAll(list);
        }
        if (productAdapter != null) {
            productAdapter.isSelectionMode = false;
        }
        refreshProductList();
    }

    /**
     * Receives the wishlist delete result and marks the pending row as not wishlisted.
     */
    @Override
    public  void acceptTail(WishlistDeleteResponseModel model, String tag) {
        updateWishListState(false);
    }

    /**
     * With power true the badge shows the stored cart count; a count that does not parse counts as
     * 0 and hides the badge. needCheckLogin is set in both branches.
     */
    @Override
    public void acceptPower(boolean power) {
        AppCompatTextView tvBadge = (AppCompatTextView) findCachedView(R.id.tvBadge);
        if (power) {
            String cartCount = new PreferenceStore(this).getBadge();
            int count = 0;
            try {
                count = Integer.parseInt(cartCount);
            } catch (Exception e) {
                // no badge count available
            }
            if (count > 0) {
                if (tvBadge != null) {
                    tvBadge.setVisibility(View.VISIBLE);
                    tvBadge.setText(String.valueOf(count));
                }
            } else if (tvBadge != null) {
                tvBadge.setVisibility(View.GONE);
            }
        } else {
            if (tvBadge != null) {
                tvBadge.setVisibility(View.GONE);
            }
        }
        needCheckLogin = true;
    }

    /**
     * Every outcome ends the loading states. For wishlist calls the pending row is restored to its
     * state before the tap, because the request did not confirm a change.
     */
    @Override
    public void logInfo(String contents, String tag) {
        hidePlaceholder();
        showPage();
        dismissLoading();
        switch (tag) {
            case "saveWishListApi":
                updateWishListState(false);
                break;
            case "removeWishListApi":
                updateWishListState(true);
                break;
        }
    }

    /**
     * Same handling as logInfo except that the loading dialog is left as it is.
     */
    @Override
    public void reportWarning(String tag) {
        hidePlaceholder();
        showPage();
        switch (tag) {
            case "saveWishListApi":
                updateWishListState(false);
                break;
            case "removeWishListApi":
                updateWishListState(true);
                break;
        }
    }

    @Override
    public void reportError(Throwable detail, String tag) {
        hidePlaceholder();
        showPage();
        dismissLoading();
        switch (tag) {
            case "saveWishListApi":
                updateWishListState(false);
                break;
            case "removeWishListApi":
                updateWishListState(true);
                break;
        }
    }

    /**
     * Has no tag, so the pending row is always marked as not wishlisted whichever request failed.
     */
    @Override
    public void reportFailure(Throwable error) {
        hidePlaceholder();
        showPage();
        dismissLoading();
        updateWishListState(false);
    }

    /**
     * Applies a wishlist result to every row with pendingProductId. Example: the id sits in rows 2
     * and 5; the first pass sets both true and notifies row 5, the second sets both to added and
     * notifies rows 2 and 5. wishListed must be at least as long as products.
     */
    public final void updateWishListState(boolean added) {
        if (pendingProductId.length() > 0) {
            if (productAdapter != null) {
                productAdapter.wishListPosition = -1;
                int lastRow = 0;
                for (int i = 0, j = productAdapter.products.size(); i < j; i++) {
                    if (Objects.equals(pendingProductId, productAdapter.products.get(i).id)) {
                        productAdapter.wishListed.set(i, true);
                        lastRow = i;
                    }
                }
                productAdapter.notifyItemChanged(lastRow);
            }
            if (productAdapter != null) {
                for (int i = 0, j = productAdapter.products.size(); i < j; i++) {
                    if (Objects.equals(pendingProductId, productAdapter.products.get(i).id)) {
                        productAdapter.wishListed.set(i, added);
                        productAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Opens the detail screen with the product id as AGRUMENT and false as AGRUMENT2, after
     * logging a view_item event with an empty bundle.
     */
    @Override
    public void openProductDetail(ProductByTagResponseModel item) {
        hideFilterContainer();

        String productId = item.id;
        FirebaseAnalytics.getInstance(this).logEvent("view_item", new Bundle());
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("AGRUMENT", productId);
        intent.putExtra("AGRUMENT2",false);
        startActivity(intent);
    }

    /**
     * Starts the list over for the new category. The adapter's products is the same list object as
     * products once refreshProductList has run, so clearing products empties the grid's data as
     * well.
     */
    @Override
    public void onCategorySelected(int position, CategoryPromotionResponseModel item) {
        hideFilterContainer();

        pageNumber = 1;
        categoryId = item.id;
        products.clear();
        if (productAdapter != null) {
            productAdapter.selected.clear();
            productAdapter.quantities.clear();
            productAdapter.weights.clear();
            productAdapter.isSelectionMode = false;
        }
        showPlaceholderLoading();
        callToGetProduct();
    }

    /**
     * Keeps the id so the presenter callbacks can find the row.
     */
    @Override
    public void onProductRemoved(ProductByTagResponseModel item) {
        selectedProductId = item.id;
        if (presenter2 != null) {
            presenter2.removeProduct(selectedProductId);
        }
    }

    /**
     * Marks the row of selectedProductId as in the cart with the returned quantity and stock; when
     * the product is not loaded, row stays -1 and only the cart loading state is cleared.
     */
    @Override
    public void onProductAdded(int defaultQuantity, String productId, int qty) {
        dismissLoading();
        int row = -1;
        for (int i = 0, j = products.size(); i < j; i++) {
            if (Objects.equals(products.get(i).id, selectedProductId)) {
                row = i;
                break;
            }
        }

        if (productAdapter != null) {
            productAdapter.clearCartLoading(0, false);
        }
        if (productAdapter != null && row > -1) {
            productAdapter.selected.set(row, true);
            productAdapter.products.get(row).setStockLeftInStore(String.valueOf(defaultQuantity));
            productAdapter.quantities.set(row, qty);
            productAdapter.notifyItemChanged(row);
        }
    }

    /**
     * Reloads rows from the saved order, then shows the stored cart count on the badge or hides it
     * when the count is 0 or does not parse.
     */
    @Override
    public void onCartCleared() {
        refreshProductList();
        dismissLoading();
        AppCompatTextView tvBadge = (AppCompatTextView) findCachedView(R.id.tvBadge);
        String cartCount = new PreferenceStore(this).getBadge();
        int count = 0;
        try {
            count = Integer.parseInt(cartCount);
        } catch (Exception e) {
            // no badge count available
        }
        if (count > 0) {
            if (tvBadge != null) {
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setText(String.valueOf(count));
            }
        } else if (tvBadge != null) {
            tvBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCartLoaded(List<SingleProductOfStoreResponseModel> data, List<CartProduct> itemsInOrder) {
    }

    /**
     * Builds four lists aligned with products (wishlisted, quantity, weight, in cart) from the
     * wishlist singleton and the saved order. In selection mode only the cart lists are swapped
     * in; otherwise every adapter list is replaced.
     */
    public final void refreshProductList() {
        //wishlist
        ArrayList<Boolean> wishListArr = new ArrayList<>();
        SingletonWishListResponseModel instance = SingletonWishListResponseModel.Companion.getInstance();
        CartData wishListResponse = instance != null ? instance.responseModel : null;
        // Without a wishlist response every row is marked not wishlisted.
        if (wishListResponse != null) {
            // Every product starts as not wishlisted and is marked when found in the wishlist.
            for (int i = 0, j = products.size(); i < j; i++) {
                wishListArr.add(false);
                String productId = products.get(i).id;
                for (int a = 0, b = wishListResponse.wishList.size(); a < b; a++) {
                    String wishListId = wishListResponse.wishList.get(a).product.id;
                    if (Objects.equals(productId, wishListId)) {
                        wishListArr.set(i, true);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0, j = products.size(); i < j; i++) {
                wishListArr.add(false);
            }
        }

        //quantity
        ArrayList<Integer> quantityArr = new ArrayList<>();
        //weighting
        ArrayList<Double> weightingArr = new ArrayList<>();
        // Defaults for rows not in the cart: quantity 1 and weight 0.1.
        for (int i = 0, j = products.size(); i < j; i++) {
            quantityArr.add(1);
            weightingArr.add(0.1d);
        }

        //cart
        PreferenceStore store = new PreferenceStore(this);
        // Reads the saved order; with no order every row is marked not in the cart.
        OrderProductRequest cart = store.getOrSaveOrder(null);
        ArrayList<Boolean> cartArr = new ArrayList<>();
        if (cart != null) {
            for (int i = 0, j = products.size(); i < j; i++) {
                ProductByTagResponseModel currentItem = products.get(i);
                String productId = currentItem.id;
                int row = -1;
                for (int a = 0, b = cart.items.size(); a < b; a++) {
                    CartProduct currProInCart = cart.items.get(a);
                    String productInCartId = currProInCart.productId;

                    if (Objects.equals(productId, productInCartId)) {
                        // Weighed items of unit "W" keep the order quantity as a weight; other
                        // items cast it to int, so 2.0 becomes 2 and 1.5 becomes 1.
                        if (Objects.equals(currProInCart.stockKeepingUnit, "W")) {
                            try {
                                weightingArr.set(i, currProInCart.quantity);
                            } catch (Exception e){
                                //empty
                            }
                        } else {
                            try {
                                quantityArr.set(i, (int) currProInCart.quantity);
                            } catch (Exception e){
                                //empty
                            }
                        }
                        row = i;
                    }
                }

                boolean isSelected = false;
                if (row > -1) {
                    // A cart match shows as selected only when an access token is stored; for
                    // weighed products the stock parsed from stockLeftInStore (0 if it does not
                    // parse) is recorded with the unit measures.
                    if (PreferenceStore.accessToken(store, null, 1).length() != 0) {
                        isSelected = true;

                        double weight = 0;
                        try {
                            weight = Double.parseDouble(products.get(row).stockLeftInStore);
                        } catch (Exception e) {
                            //empty
                        }

                        if (Objects.equals(products.get(row).stockKeepingUnit, "W")) {
                            selectedWeightArr.add(new ProductWeight(products.get(row).id, weight, products.get(row).unitPricingMeasure));
                        }
                    }
                }
                cartArr.add(isSelected);
            }
        } else {
            for (int i = 0, j = products.size(); i < j; i++) {
                cartArr.add(false);
            }
        }

        //isSelectedMode && isCartMode
        boolean isSelectedMode = false;
        // A null adapter throws here, is caught, and leaves isSelectedMode false.
        try {
            isSelectedMode = productAdapter.isSelectionMode;
        } catch (Exception e) {
           //no-op
        }

        if (isSelectedMode) {
            if (productAdapter != null) {
                productAdapter.quantities = quantityArr;
                productAdapter.weights = weightingArr;
                productAdapter.selected = cartArr;
                productAdapter.notifyDataSetChanged();
            }
        } else {
            // Used when no icon tag singleton exists.
            IconTagResponseModel promoIcons = new IconTagResponseModel(null ,null, 3);
            SingletonIconTagResponseModel icons = SingletonIconTagResponseModel.Companion.getInstance();
            if (icons != null) {
                promoIcons = icons.responseModel;
            }
            if (productAdapter != null) {
                if (!products.isEmpty()) {
                    // Turns on selection mode once products exist, so later refreshes take the
                    // lighter branch until acceptXml or onCategorySelected turns it off again.
                    productAdapter.isSelectionMode = true;
                }
                productAdapter.products = products;
                productAdapter.wishListed = wishListArr;
                productAdapter.promotionTags = promoIcons;
                productAdapter.selected = cartArr;
                productAdapter.quantities = quantityArr;
                productAdapter.weights = weightingArr;
                // One new watcher per row keeps quantityWatchers as long as products.
                productAdapter.quantityWatchers.clear();
                for (int i = 0, j = products.size(); i < j; i++) {
                    productAdapter.quantityWatchers.add(new ProductGridAdapter.QuantityWatcher());
                }
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Remembers the product, then asks the shipping presenter whether a cart already exists.
     */
    @Override
    public void onProductShippingSelected(ProductByTagResponseModel item, int position) {
        hideFilterContainer();
        selectedProductId = item.id;

        if (shippingPresenter2 != null) {
            shippingPresenter2.checkHasCart();
        }
    }

    /**
     * Sends the chosen quantity and the product's personalizationType; the result arrives through
     * the presenter callbacks that look up selectedProductId.
     */
    @Override
    public void onAddToCart(ProductByTagResponseModel item, int quantity) {
        hideFilterContainer();
        selectedProductId = item.id;
        if (presenter2 != null) {
            presenter2.addProductWithQuantity(selectedProductId, quantity, item.personalizationType, true);
        }
    }

    @Override
    public void onProductClicked(ProductByTagResponseModel item, int position) {
        hideFilterContainer();
    }

    @Override
    public void onProductLongClicked(ProductByTagResponseModel item, int position) {
        hideFilterContainer();
    }

    /**
     * Fills the weight picker for a product. If selectedWeightArr has no entry for it,
     * weightingMeasureArr keeps the options of the previous pick.
     */
    @Override
    public void showWeightPicker(ProductByTagResponseModel item) {
        selectedProductId = item.id;
        for (int i=0, j = selectedWeightArr.size(); i<j; i++) {
            ProductWeight productItem = selectedWeightArr.get(i);
            String productId = productItem.groupId;
            if (Objects.equals(productId, item.id)) {
                weightingMeasureArr = selectedWeightArr.get(i).weights;
            }
        }

        List<String> weightArr = new ArrayList<>();
        PreferenceStore store = new PreferenceStore(this);
        double quantityDefault = 0;
        // The last cart line with this product supplies the current weight; with no order or no
        // match it stays 0.
        OrderProductRequest cart = store.getOrSaveOrder(null);
        if (cart != null) {
            for (int m = 0, n = cart.items.size(); m < n; m++) {
                if (Objects.equals(cart.items.get(m).productId, selectedProductId)) {
                    quantityDefault = cart.items.get(m).quantity;
                }
            }
        }

        String language = store.getLanguage();
        // Preselects the option whose value equals the cart quantity. Example: cart 0.5 matching
        // option index 2 gives row 2. With no match it stays 1.
        int selectedRow = 1;
        for (int i = 0, j = weightingMeasureArr.size(); i < j; i++) {
            if (quantityDefault == Double.parseDouble(weightingMeasureArr.get(i).unit)) {
                selectedRow = i;
            }
            // Thai labels when the stored language is "th", English labels otherwise.
            if (Objects.equals(language, "th")) {
                weightArr.add(weightingMeasureArr.get(i).thai);
            } else {
                weightArr.add(weightingMeasureArr.get(i).english);
            }
        }
        // No dialog is shown once the activity is finishing or destroyed, since a fragment
        // transaction would then fail.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // The choice returns through onItemSelected, which reads selectedProductId and
        // weightingMeasureArr as set above.
        ListSpinnerDialog.newInstance("",false, weightArr,
                selectedRow, "ProductWeight").show(getSupportFragmentManager(), CheckOutActivity.class.getName());
    }

    /**
     * isSelected means the product is already wishlisted, so a tap removes it, and otherwise saves
     * it. pendingProductId is set first so the result callbacks know the row.
     */
    @Override
    public void onWishListToggled(ProductByTagResponseModel item, boolean isSelected) {
        hideFilterContainer();

        this.pendingProductId = item.id;
        String savedToken = "";
        String token = "";
        if (token.length() == 0) {
            SharedPreferences prefs = getSharedPreferences("cpfreshmart" + "token", 0);
            try {
                String value = prefs.getString("token", "");
                if (value != null) {
                    savedToken = value;
                }
            } catch (Exception e) {
                // keep empty token
            }
        } else {
            SharedPreferences prefs = getSharedPreferences("cpfreshmart" + "token", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("token", token);
            editor.commit();
        }
        // Only a stored token lets a request go out; without one the row is reset to not
        // wishlisted and the login prompt is shown.
        boolean hasToken = savedToken.length() != 0;
        if (hasToken) {
            if (isSelected) {
                String productId = pendingProductId;
                ApiConnection apiConnection = new ApiConnection(this, "removeWishListApi");
                apiConnection.removeWishList(binding.getRootView(), this, new WishlistDeleteRequestModel(productId));
            } else {
                ApiConnection apiConnection1 = new ApiConnection(this, "saveWishListApi");
                apiConnection1.saveWishList(binding.getRootView(), this, new WishlistSaveRequestModel(pendingProductId));
            }
        } else {
            updateWishListState(false);
            showLoginDialog();
        }
    }

    /**
     * position indexes three resource arrays in step (names, order-by, order), so they must have
     * equal length; choosing position 0 sends orderby[0] and order[0] and reloads from page 1.
     */
    @Override
    public void onFilterSelected(String item, int position) {
        hideFilterContainer();
        TextView tvFilter = (AppCompatTextView) findCachedView(R.id.tvFilter);
        tvFilter.setText(item);

        String[] filterOrderByFromRes = getResources().getStringArray(R.array.filter_product_orderby);
        String[] filterOrderFromRes = getResources().getStringArray(R.array.filter_product_order);
        positionFilterSelected = position;
        pageNumber = 1;

        sortBy = filterOrderByFromRes[position];
        sortOrder = filterOrderFromRes[positionFilterSelected];
        products.clear();
        showPlaceholderLoading();
        callToGetProduct();
    }

    /**
     * 888 is the request code used by onPaymentStarted for the delivery screen, 777 the one used
     * by onNegativeClick for login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check which request we're responding to
        if (requestCode == 888) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                String tag = null;
                if (data != null) {
                    tag = data.getStringExtra("AGRUMENT2");
                }
                // Only a "delivery" result creates a cart with the returned order.
                // changeAddressBilling is cleared so a later onSwitchAddress takes its restart
                // branch.
                if (Objects.equals(tag, "delivery")) {
                    //get billing, new delivery method
                    Order bil = null;
                    if (data != null) {
                        bil = data.getParcelableExtra("AGRUMENT3");
                    }
                    billing = bil;

                    showLoading3Placeholder();
                    changeAddressBilling = false;
                    if (billing != null) {
                        if (shippingPresenter2 != null) {
                            shippingPresenter2.createCart(billing);
                        }
                    }
                }
            }
        } else if (requestCode == 777) {
            if (resultCode == RESULT_OK) {
                // The login screen asks for a recreate through AGRUMENT6; without data nothing
                // happens.
                boolean recreate = false;
                if (data != null) {
                    try {
                        recreate = data.getBooleanExtra("AGRUMENT6", false);
                    } catch (Exception ex) {
                        //no-op, keep default value
                    }
                    if (recreate) {
                        recreate();
                    }
                }
            }
        }
    }

    /**
     * After an address change the selected product is fetched again; otherwise the screen restarts
     * itself with its original intent.
     */
    @Override
    public void onSwitchAddress() {
        if (changeAddressBilling) {
            changeAddressBilling = false;
            if (presenter2 != null) {
                CartPresenter2.fetchProductOfStore(presenter2, selectedProductId, 0, null, 6);
            }
        } else {
            dismissLoading();
            finish();
            startActivity(getIntent());
        }
    }

    /**
     * The flag is not read; the selected product is fetched again in either case.
     */
    @Override
    public void onCheckoutEnabled(boolean canCheckout) {
        if (presenter2 != null) {
           CartPresenter2.fetchProductOfStore(presenter2, selectedProductId, 0, null, 6);
        }
    }

    /**
     * Flags the address change so onSwitchAddress refetches the product rather than restarting.
     */
    @Override
    public void onAddressSelected(Order dataModel, String shippingType, String shippingName) {
        changeAddressBilling = true;
        billing = dataModel;
        if (shippingPresenter2 != null) {
            shippingPresenter2.createCart(dataModel);
        }
    }

    /**
     * Applies a picked weight to the last row of selectedProductId. A positive unit updates the
     * row weight and adds the product with the option's price, so option "0.5" priced "45" adds
     * 0.5 at 45; a unit of 0 resets the row and removes the product.
     */
    @Override
    public void onItemSelected(int position, String choice, String tag) {
        int row = -1;
        for (int i = 0, j = products.size(); i < j; i++) {
            if (Objects.equals(products.get(i).id, selectedProductId)) {
                row = i;
            }
        }
        double price = 0.0;
        if (Double.parseDouble(weightingMeasureArr.get(position).unit) > 0.0) {
            double weight = 0.0;
            try {
                weight = Double.parseDouble(weightingMeasureArr.get(position).unit);
            } catch (Exception e) {
                //empty
            }
            try {
                price = Double.parseDouble(weightingMeasureArr.get(position).price);
            } catch (Exception e) {
                //empty
            }
            if (productAdapter != null) {
                productAdapter.weights.set(row, weight);
                productAdapter.notifyItemChanged(row);
            }
            if (presenter2 != null) {
                presenter2.addWeightProduct(selectedProductId, weight, true, price, products.get(row).personalizationType);
            }
        } else {
            if (productAdapter != null) {
                productAdapter.resetSelections(false, row);
            }
            if (presenter2 != null) {
                presenter2.removeProduct(selectedProductId);
            }
        }
    }

    /**
     * Same steps as onCartCleared: reload rows from the saved order, then update the badge.
     */
    @Override
    public void onLoadingFinished() {
        refreshProductList();
        dismissLoading();
        AppCompatTextView tvBadge = (AppCompatTextView) findCachedView(R.id.tvBadge);
        String cartCount = new PreferenceStore(this).getBadge();
        int count = 0;
        try {
            count = Integer.parseInt(cartCount);
        } catch (Exception e) {
            // no badge count available
        }
        if (count > 0) {
            if (tvBadge != null) {
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setText(String.valueOf(count));
            }
        } else if (tvBadge != null) {
            tvBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the selected product from the store through presenter2 rather than showing a loading
     * view.
     */
    @Override
    public void showLoading() {
        if (presenter2 != null) {
            CartPresenter2.fetchProductOfStore(presenter2, selectedProductId, 0, null, 6);
        }
    }

    /**
     * Clears the cart loading state on the last row with selectedProductId, if it is loaded.
     */
    @Override
    public void hideLoading() {
        int pos = -1;
        if (products != null) {
            for (int i = 0, j = products.size(); i < j; i++) {
                if (Objects.equals(products.get(i).id, selectedProductId)) {
                    pos = i;
                }
            }
        }

        if (pos > -1) {
            if (productAdapter != null) {
                productAdapter.clearCartLoading(pos, true);
            }
        }

        dismissLoading();
    }

    /**
     * Resets the row, then asks the user with a dialog tagged "ClearCart", which onNegativeClick
     * answers by reloading orders.
     */
    @Override
    public void onCouponCleared() {
        int pos = -1;
        for (int i = 0, j = products.size(); i < j; i++) {
            if (Objects.equals(products.get(i).id, selectedProductId)) {
                pos = i;
            }
        }
        if (productAdapter != null) {
            productAdapter.resetSelections(false, pos);
        }
        dismissLoading();

        if (isFinishing() || isDestroyed()) {
            return;
        }

        String text = getResources().getString(R.string.text_pre_order);
        String cancel = getResources().getString(R.string.btn_cancel);
        String ok = getResources().getString(R.string.btn_ok);
        ConfirmDialog dialog = ConfirmDialog.newInstance("", text, cancel, ok, "ClearCart");
        FragmentManager fm = getSupportFragmentManager();
        FragmentLauncher.replaceFragment(fm, "supportFragmentManager", AllProductPromotionActivity.class, dialog, fm);
    }

    @Override
    public void onRetry() {
        dismissLoading();
        showLoginDialog();
    }

    /**
     * Records the product's weight options for the picker and marks its row as a weighed "W" item
     * with the given stock and weight.
     */
    @Override
    public void onOrderSummary(double stockLeft, String productId, double weight, List<UnitPricingMeasure> weightList) {
        dismissLoading();
        selectedWeightArr.add(new ProductWeight(productId, stockLeft, weightList));
        int pos = -1;
        for (int i = 0, j = products.size(); i < j; i++) {
            if (Objects.equals(products.get(i).id, selectedProductId)) {
                pos = i;
            }
        }

        if (productAdapter != null) {
            productAdapter.clearCartLoading(0, false);
        }
        if (productAdapter != null && pos > -1) {
            productAdapter.selected.set(pos, true);
            productAdapter.products.get(pos).setStockLeftInStore(String.valueOf(stockLeft));
            productAdapter.products.get(pos).stockKeepingUnit = "W";
            productAdapter.weights.set(pos, weight);
            productAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * Flips the sort panel between shown and gone.
     */
    @Override
    public void toggleFilterVisibility() {
        FrameLayout containerFilter = (CardView) findCachedView(R.id.containerFilter);
        if (containerFilter != null) {
            containerFilter.setVisibility(
                    containerFilter.getVisibility() == View.VISIBLE
                            ? View.GONE
                            : View.VISIBLE);
        }
    }

    /**
     * Opens the delivery screen with type "FlashSale"; its result comes back as request 888 in
     * onActivityResult.
     */
    @Override
    public void onPaymentStarted() {
        dismissLoading();
        Intent intent = new Intent(this, DeliveryMethodActivity.class);
        String type = "FlashSale";
        intent.putExtra("AGRUMENT4", type);
        intent.putExtra("AGRUMENT5", "");
        intent.putExtra("AGRUMENT6", "");
        startActivityForResult(intent, 888);
    }

    /**
     * Clears the cart loading state of the selected row and shows the message in a dialog tagged
     * "OrderFail", which onNegativeClick handles by returning to MainActivity.
     */
    @Override
    public void onPaymentError(String message) {
        dismissLoading();

        int pos = -1;
        if (products != null) {
            for (int i = 0, j = products.size(); i < j; i++) {
                if (Objects.equals(products.get(i).id, selectedProductId)) {
                    pos = i;
                }
            }
        }
        if (pos > -1) {
            if (productAdapter != null) {
                productAdapter.clearCartLoading(pos, true);
            }
        }

        if (isFinishing() || isDestroyed()) {
            return;
        }

        String textOk = getResources().getString(R.string.btn_ok);
        ConfirmDialog dialog = ConfirmDialog.newInstance("", message, "", textOk, "OrderFail");
        FragmentManager fm = getSupportFragmentManager();
        FragmentLauncher.replaceFragment(fm, "this@AllProductPromotion\u2026ty.supportFragmentManager",
                AllProductPromotionActivity.class, dialog, fm);
    }

    @Override
    public void onBackRequested() {
        onBackPressed();
    }

    /**
     * The cart opens only with both a cart id and an access token; with a cart id but no token the
     * login prompt shows, and with no cart id a "CartEmpty" dialog.
     */
    @Override
    public void onCartClicked() {
        PreferenceStore store = new PreferenceStore(this);
        String cartId = store.getCartId();
        if (cartId.length() > 0) {
            if (PreferenceStore.accessToken(store, null, 1).length() > 0) {
                String custId = store.getCustomerId();
                Intent intent = new Intent(this, CartActivity.class);
                intent.putExtra("AGRUMENT", custId);
                startActivity(intent);
            } else {
                showLoginDialog();
            }
        } else {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            String text = getResources().getString(R.string.text_cart_empty);
            String cancel = getResources().getString(R.string.btn_close);
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("",text, "", cancel, "CartEmpty");
            FragmentManager fm = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(fm, "this@AllProductPromotion\u2026ty.supportFragmentManager",
                    AllProductPromotionActivity.class, confirmDialog, fm);
        }
    }

    @Override
    public void onSearchChanged(String text, String tag) {
    }

    @Override
    public void onCloseClick(String tag) {
    }

    /**
     * Requests 10 products of the current page, category and sort; results arrive through the
     * callbacks under the tag productsByTagApi.
     */
    public final void callToGetProduct() {
        String pageCount = String.valueOf(10);
        String titlePager = String.valueOf(pageNumber);
        ApiConnection apiConnection3 = new ApiConnection(this, "productsByTagApi");
        apiConnection3.searchProducts(binding.getRootView(), this, pageCount, titlePager, categoryId, sortBy, sortOrder);
    }

    /**
     * Hides the whole-page placeholder shown at start; hidePlaceholder handles the separate
     * product-area placeholder used for category and filter reloads.
     */
    public final void showPage() {
        LinearLayout placeHolderPage = (LinearLayout) findCachedView(R.id.placeHolderPage);
        placeHolderPage.setVisibility(View.GONE);
        LinearLayout containerPage = (LinearLayout) findCachedView(R.id.containerPage);
        containerPage.setVisibility(View.VISIBLE);

        ((ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout)).stopShimmer();
    }

    public final void hidePlaceholder() {
        ViewGroup placeHolder = (ConstraintLayout) findCachedView(R.id.placeHolder);
        placeHolder.setVisibility(View.GONE);
        LinearLayout containerProduct = (LinearLayout) findCachedView(R.id.containerProduct);
        containerProduct.setVisibility(View.VISIBLE);

        ((ShimmerFrameLayout) findCachedView(R.id.shimmer)).stopShimmer();
    }

    /**
     * Shows the dialog only if it is not already showing, so repeated calls do not stack a second
     * show.
     */
    public final void showLoading3Placeholder() {
        if (mLoadingDialog != null) {
            if (!mLoadingDialog.isDialogShowing()) {
                mLoadingDialog.show(getSupportFragmentManager(), AllProductPromotionActivity.class.getName());
            }
        }
    }

    public final void showPlaceholderLoading() {
        ViewGroup placeHolder = (ConstraintLayout) findCachedView(R.id.placeHolder);
        placeHolder.setVisibility(View.VISIBLE);
        LinearLayout containerProduct = (LinearLayout) findCachedView(R.id.containerProduct);
        containerProduct.setVisibility(View.GONE);

        ((ShimmerFrameLayout) findCachedView(R.id.shimmer)).startShimmer();
    }

    /**
     * The "Login" tag routes the dialog's answer to the login branch of onNegativeClick.
     */
    public final void showLoginDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        String msg = getResources().getString(R.string.text_want_login);
        String cancel = getResources().getString(R.string.btn_cancel);
        String ok = getResources().getString(R.string.btn_login);
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("",msg, cancel, ok, "Login");
        FragmentManager fm = getSupportFragmentManager();
        FragmentLauncher.replaceFragment(fm, "this@AllProductPromotion\u2026ty.supportFragmentManager",
                AllProductPromotionActivity.class, confirmDialog, fm);
    }

    @Override
    public void onPositiveClick(String tag) {
        //do nothing here
    }

    /**
     * Dialog answers are told apart by tag: "Login" opens login for result 777, "OrderFail"
     * restarts MainActivity in a new cleared task, and "ClearCart" reloads orders behind the
     * loading dialog.
     */
    @Override
    public void onNegativeClick(String tag) {
        if (Objects.equals(tag, "Login")) {
            String classNamePage = ClassNameHelper.forClass(AllProductPromotionActivity.class)
                    .getSimpleName();
            if (classNamePage == null) {
                throw new NullPointerException();
            }
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("AGRUMENT", classNamePage);
            intent.putExtra("AGRUMENT2", "");
            intent.putExtra("AGRUMENT3", "");
            startActivityForResult(intent, 777);
        } else if (Objects.equals(tag, "OrderFail")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("AGRUMENT", "");
            intent.putExtra("AGRUMENT2", false);
            intent.putExtra("AGRUMENT3", false);
            intent.putExtra("AGRUMENT4", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (Objects.equals(tag, "ClearCart")) {
            showLoading3Placeholder();
            if (presenter2 != null) {
                presenter2.fetchOrders(true);
            }
        }
    }

    /**
     * Only dismisses when the dialog reports itself showing, so any caller may run this after any
     * outcome.
     */
    public final void dismissLoading() {
        if (mLoadingDialog != null) {
            Boolean isShowing = mLoadingDialog.isDialogShowing();
            if (isShowing) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Called at the start of most taps so that an open sort panel closes before the action runs.
     */
    public final void hideFilterContainer() {
        FrameLayout containerFilter = (CardView) findCachedView(R.id.containerFilter);
        if (containerFilter != null) {
            containerFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);
    }
}
