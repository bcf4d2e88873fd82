/*
 * Shows a paged two-column grid of products for one tag and lets the user add them to the cart by
 * count or by weight, toggle wishlist entries, and move on to the cart, product detail, login or
 * delivery-method screens. Requests made through ApiConnection and the two cart presenters receive
 * the activity itself as their callback argument. Their results come back through the sink,
 * CartScreen and CartView methods. Most of these callbacks find the affected row by matching
 * selectedProductId or pendingProductId against the product list, then patch the adapter's
 * parallel per-row lists and redraw that row. rebuildProductList recomputes those lists (wishlist
 * flags, quantities, weights, in-cart flags) from the wishlist singleton and the saved order. It
 * then either rebinds the whole adapter or refreshes only the per-row state. The item handlers
 * must record the product id before a presenter or wishlist call starts, because the results are
 * mapped back to a row only through those fields.
 */
package com.priravio.cpfreshmart.controller.allproductbytag;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.controller.cart.CartActivity;
import com.priravio.cpfreshmart.controller.checkout.CheckOutActivity;
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.api.ApiConnection;
import app.callback.FileTailSink;
import app.callback.GroupRoleSink;
import app.callback.PowerSink;
import app.callback.XmlSink;
import app.cart2.CartPresenter;
import app.cart2.CartScreen;
import app.cart4.CartPresenter2;
import app.cart4.CartView;
import app.checkout.model.CartProduct;
import app.checkout.model.OrderProductRequest;
import app.checkout.model.WishlistDeleteRequestModel;
import app.checkout.model.WishlistSaveRequestModel;
import dialog.ConfirmDialog;
import app.coupon3.ListSpinnerDialog;
import app.coupon3.ProgressDialog;
import app.image.PreferenceStore;
import app.locale2.LocaleActivity;
import app.model.singleton.SingletonIconTagResponseModel;
import app.model.singleton.SingletonWishListResponseModel;
import app.model2.Order;
import app.model2.ProductWeight;
import app.model3.CartData;
import app.model3.IconTagResponseModel;
import app.model3.ProductByTagResponseModel;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.UnitPricingMeasure;
import app.model3.WishListAddResponse;
import app.model3.WishlistDeleteResponseModel;
import app.producttag.AllProductByTagView;
import app.producttag.AllProductByTagViewImpl;
import app.product.grid2.LoadMoreScrollListener;
import app.product.grid2.ProductGridAdapter;
import app.ui.util.FragmentLauncher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance receives view events, API results, dialog button clicks, the weight-picker choice
 * and both presenters' callbacks, and all of these handlers read and write the same fields below.
 */
public final class AllProductByTagActivity extends LocaleActivity implements
        AllProductByTagView.Listener,
        XmlSink,
        GroupRoleSink,
        ConfirmDialog.ConfirmDialogListener,
        FileTailSink,
        PowerSink,
        CartScreen,
        CartView,
        ListSpinnerDialog.ListSpinnerListener {


    /**
     * Holds buildIntent, the factory for this screen's launch intent; it is constructed once with
     * a null marker argument.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Created lazily by findCachedView and keyed by view id; it can also hold null for ids that
     * findViewById did not resolve.
     */
    public HashMap viewCache;
    /**
     * Read from the AGRUMENT2 extra in onCreate and sent as the tag filter by requestProducts; it
     * stays empty when the extra is absent.
     */
    public String tagId = "";
    /**
     * Read from the AGRUMENT extra in onCreate and shown in tvTitlePage, because the action bar's
     * own title is turned off.
     */
    public String titlePage = "";
    /**
     * Page number sent with every product request; it starts at 1 and pairs with a fixed page size
     * of 10.
     */
    public int pageIndex = 1;
    /**
     * Set in onCreate; the handlers still null-check it before touching its per-row lists.
     */
    public ProductGridAdapter adapter;
    /**
     * Grows by one page per acceptXml call. rebuildProductList hands this same list instance to
     * the adapter, so a position found here is the same position in adapter.products.
     */
    public List<ProductByTagResponseModel> products = new ArrayList<>();
    /**
     * Stays false until acceptPower runs. Only then does onResume repeat the account sync that
     * onCreate already started once.
     */
    public boolean needsTokenCheck;
    /**
     * Product of the row last acted on through details, check, quantity edit or removal; presenter
     * callbacks locate their row only through this id.
     */
    public String selectedProductId = "";
    /**
     * Product whose wishlist toggle is in flight; updateWishListState does nothing while it is
     * empty, and nothing here clears it afterwards.
     */
    public String pendingProductId = "";
    /**
     * Weight entries appended by onOrderSummary and rebuildProductList; because entries are only
     * appended, a product can appear several times, and onItemDetails keeps the last match.
     */
    public List<ProductWeight> weightedItems = new ArrayList<>();
    /**
     * Options of the product last opened in onItemDetails; onItemSelected indexes into this list
     * with the picker's row number.
     */
    public List<UnitPricingMeasure> weightOptions = new ArrayList<>();
    public boolean hasPendingLoad;
    public int unusedCounter;
    /**
     * Built in onCreate; its root view is both the content view and the view passed to every
     * ApiConnection call and presenter.
     */
    public AllProductByTagView allProductByTagView;
    /**
     * Presenter used for checkHasCart and createCart.
     */
    public CartPresenter productPresenter;
    /**
     * True only between onAddressSelected and the next onSwitchAddress; onActivityResult clears it
     * before starting its own createCart.
     */
    public boolean deliveryPending;
    /**
     * Last chosen delivery order, taken either from onAddressSelected or from the delivery-method
     * screen's result.
     */
    public Order shippingInfo;
    /**
     * Created once in onCreate and shared by every show and dismiss call, which check
     * isDialogShowing so the dialog is never shown twice or dismissed while hidden.
     */
    public ProgressDialog loadingDialog;
    /**
     * Presenter that adds, removes and refetches cart products and clears orders.
     */
    public CartPresenter2 cartPresenter;

    /**
     * Opens the weight picker for a weighed product. It records the product, takes its options
     * from weightedItems, finds the weight already in the saved order and builds labels in the
     * stored language. Example: options with units "0.5", "1.0", "1.5" and a saved quantity of 1.0
     * preselect row 1; with no saved entry, weightValue stays 0.0.
     */
    @Override
    public void onItemDetails(@NotNull ProductByTagResponseModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        selectedProductId = item.id;

        // No break, so the last matching entry wins; with no match, weightOptions keeps the
        // previously opened product's options.
        for (int i = 0; i < weightedItems.size(); i++) {
            if (Intrinsics.areEqual(weightedItems.get(i).groupId, item.id)) {
                weightOptions = weightedItems.get(i).weights;
            }
        }

        List<String> unitList = new ArrayList<>();
        PreferenceStore store = new PreferenceStore(this);
        double weightValue = 0.0D;
        // The saved order, when present, supplies the weight this product already has in the cart.
        OrderProductRequest order = store.getOrSaveOrder((OrderProductRequest) null);
        if (order != null) {
            for (int i = 0; i < order.items.size(); i++) {
                if (Intrinsics.areEqual(order.items.get(i).productId, selectedProductId)) {
                    weightValue = order.items.get(i).quantity;
                }
            }
        }

        String lang = store.getLanguage();
        // Row 1 is preselected whenever no option's unit equals the cart weight exactly.
        int selectedIndex = 1;
        for (int i = 0; i < weightOptions.size(); i++) {
            // Units are compared as doubles, and a unit string that is not a number throws
            // NumberFormatException here.
            if (weightValue == Double.parseDouble(weightOptions.get(i).unit)) {
                selectedIndex = i;
            }
            // Thai labels are used only when the stored language is exactly "th"; any other value,
            // including null, gets English.
            String unitLabel = Intrinsics.areEqual(lang, "th")
                    ? weightOptions.get(i).thai
                    : weightOptions.get(i).english;
            unitList.add(unitLabel);
        }

        Intrinsics.checkNotNullParameter(this, "context");
        // The picker is only shown while the activity is neither finishing nor destroyed.
        boolean isFinishingOrDestroyed = this.isFinishing() || this.isDestroyed();
        if (!isFinishingOrDestroyed) {
            // The chosen row comes back through onItemSelected, which applies it to
            // selectedProductId.
            ListSpinnerDialog dialog = ListSpinnerDialog.newInstance("", false, unitList, selectedIndex, "ProductWeight");
            String tag = CheckOutActivity.class.getName();
            dialog.show(this.getSupportFragmentManager(), tag);
        }
    }

    /**
     * Applies the picked weight to the row of selectedProductId. A positive unit updates that
     * row's weight and adds the product by weight with the option's price. A zero or negative unit
     * resets the row and removes the product. Example: row 2 with unit "1.5" and price "60" sets
     * weights[pos] to 1.5 and calls addWeightProduct(id, 1.5, true, 60.0, type).
     */
    @Override
    public void onItemSelected(int selectedRows, @NotNull String choice, @NotNull String tag) {
        Intrinsics.checkNotNullParameter(choice, "choice");
        Intrinsics.checkNotNullParameter(tag, "tag");

        // The last matching row wins; if no row matches, the position stays -1.
        int selectedPosition = -1;
        int itemCount = this.products.size();
        for (int i = 0; i < itemCount; i++) {
            if (Intrinsics.areEqual(products.get(i).id, selectedProductId)) {
                selectedPosition = i;
            }
        }

        // The sign of the picked unit alone decides between adding by weight and removing.
        double selectedValue = Double.parseDouble(weightOptions.get(selectedRows).unit);
        double price = 0.0D;
        if (selectedValue > 0.0D) {
            double selected = 0.0D;

            try {
                selected = Double.parseDouble(weightOptions.get(selectedRows).unit);
            } catch (Exception ignored) {

            }
            // A price that does not parse is sent as 0.0 rather than stopping the add.
            try {
                price = Double.parseDouble(weightOptions.get(selectedRows).price);
            } catch (Exception ignored) {

            }

            if (adapter != null) {
                adapter.weights.set(selectedPosition, selected);
                adapter.notifyItemChanged(selectedPosition);
            }
            if (cartPresenter != null) {
                cartPresenter.addWeightProduct(selectedProductId, selected, true, price, products.get(selectedPosition).personalizationType);
            }

        } else {
            // A unit of zero or less is treated as removal: the row's count state is reset before
            // the cart entry is deleted.
            if (adapter != null) {
                adapter.resetQuantities(false, selectedPosition);
            }
            if (cartPresenter != null) {
                cartPresenter.removeProduct(selectedProductId);
            }
        }
    }

    /**
     * Records the row and asks productPresenter whether a cart exists; the quantity argument is
     * not used here.
     */
    @Override
    public void onItemChecked(@NotNull ProductByTagResponseModel item, int quantity) {
        Intrinsics.checkNotNullParameter(item, "item");
        selectedProductId = item.id;
        if (productPresenter != null) {
            productPresenter.checkHasCart();
        }
    }

    /**
     * Sends the typed count straight to cartPresenter with the same true flag that
     * addWeightProduct receives.
     */
    @Override
    public void onItemQuantityEdited(@NotNull ProductByTagResponseModel product, int count) {
        selectedProductId = product.id;
        if (cartPresenter != null) {
            cartPresenter.addProductWithQuantity(selectedProductId, count, product.personalizationType, true);
        }
    }

    /**
     * Refreshes per-row state from the saved order, closes the loading dialog and redraws the cart
     * badge from the stored count.
     */
    @Override
    public void onLoadingFinished() {
        rebuildProductList();
        dismissLoadingDialog();
        Intrinsics.checkNotNullParameter(this, "context");
        AppCompatTextView tvBadge = (AppCompatTextView) this.findCachedView(com.priravio.cpfreshmart.R.id.tvBadge);
        PreferenceStore store = new PreferenceStore(this);
        String badge = store.getBadge();
        int cartCount = 0;
        // A missing or non-numeric badge counts as 0, which hides the badge. Example: "3" shows 3,
        // and "" hides it.
        try {
            cartCount = Integer.parseInt(badge);
        } catch (Exception ignored) {

        }
        if (cartCount > 0) {
            if (tvBadge != null) {
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setText(String.valueOf(cartCount));
            }
        } else if (tvBadge != null) {
            tvBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the added product's row as in the cart and stores the stock left and quantity the
     * presenter returned. Unlike the other lookups, this loop stops at the first match.
     */
    @Override
    public void onProductAdded(int stockLeft, @NotNull String productId, int quantity) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        dismissLoadingDialog();

        int position = -1;
        int itemCount = products.size();
        for (int i = 0; i < itemCount; i++) {
            if (Intrinsics.areEqual(products.get(i).id, selectedProductId)) {
                position = i;
                break;
            }
        }

        if (adapter != null) {
            adapter.clearLoading(0, false);
            // This is the same flag rebuildProductList sets for rows found in the saved order
            // while an access token exists.
            adapter.expandedFlags.set(position, Boolean.TRUE);
            // Stock is kept as text, so a stockLeft of 12 is stored as "12".
            adapter.products.get(position).setStockLeftInStore(String.valueOf(stockLeft));
            adapter.quantities.set(position, quantity);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Count changes from the row buttons take no action on this screen.
     */
    @Override
    public void onItemDecreased(@NotNull ProductByTagResponseModel item, int quantity) {
        Intrinsics.checkNotNullParameter(item, "item");

    }

    @Override
    public void onItemIncreased(@NotNull ProductByTagResponseModel item, int quantity) {
        Intrinsics.checkNotNullParameter(item, "item");

    }

    /**
     * Opens the delivery-method screen with source "Tag" and empty deep-link values. Request code
     * 888 is matched in onActivityResult to read the chosen delivery.
     */
    @Override
    public void onPaymentStarted() {
        dismissLoadingDialog();
        Intrinsics.checkNotNullParameter(this, "context");
        String tagCome = "Tag";
        String deepLinkType = "";
        String deepLinkId = "";
        Intent intent = new Intent(this, DeliveryMethodActivity.class);
        intent.putExtra("AGRUMENT4", tagCome);
        intent.putExtra("AGRUMENT5", deepLinkType);
        intent.putExtra("AGRUMENT6", deepLinkId);
        this.startActivityForResult(intent, 888);
    }

    /**
     * Clears the row's loading state, then shows the presenter's message in a dialog tagged
     * "OrderFail", which onNegativeClick routes to a fresh main screen.
     */
    @Override
    public void onPaymentError(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        dismissLoadingDialog();

        int idx = -1;
        if (products != null) {
            int length = products.size();
            for (int i = 0; i < length; i++) {
                if (Intrinsics.areEqual(products.get(i).id, selectedProductId)) {
                    idx = i;
                }
            }
        }

        // A value of -1 means no row matched, so no row loading state is touched.
        if (idx > -1) {
            if (adapter != null) {
                adapter.clearLoading(idx, true);
            }
        }
        Intrinsics.checkNotNullParameter(this, "context");
        boolean isFinishingOrDestroyed = this.isFinishing() || this.isDestroyed();
        if (!isFinishingOrDestroyed) {
            String nextButtonTxt = getResources().getString(com.priravio.cpfreshmart.R.string.btn_ok);
            Intrinsics.checkNotNullExpressionValue(nextButtonTxt, "resources.getString(R.string.btn_ok)");
            String title = "";
            String cancelButtonTxt = "";
            String tag = "OrderFail";
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, message, cancelButtonTxt, nextButtonTxt, tag);
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@AllProductByTagActi\u2026ty.supportFragmentManager", AllProductByTagActivity.class, confirmDialog, supportFragmentManager);
        }
    }

    /**
     * Receives weight data for a weighed product. It records the remaining stock and options in
     * weightedItems for later pickers, then marks the row as in the cart, switches its unit to
     * "W", stores the remaining stock as text and seeds the row weight with unitWeight. Example:
     * remainingGrams 2500.0 is stored as "2500.0".
     */
    @Override
    public void onOrderSummary(double remainingGrams, @NotNull String productId, double unitWeight, @NotNull List<UnitPricingMeasure> weightList) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(weightList, "weightList");
        dismissLoadingDialog();
        weightedItems.add(new ProductWeight(productId, remainingGrams, weightList));

        int position = -1;
        int itemCount = products.size();

        for (int i = 0; i < itemCount; i++) {
            if (Intrinsics.areEqual(products.get(i).id, selectedProductId)) {
                position = i;
            }
        }

        if (adapter != null) {
            adapter.clearLoading(0, false);
            adapter.expandedFlags.set(position, Boolean.TRUE);
            adapter.products.get(position).setStockLeftInStore(String.valueOf(remainingGrams));
            ProductByTagResponseModel product = adapter.products.get(position);
            Intrinsics.checkNotNullParameter("W", "<set-?>");
            // "W" is the code that rebuildProductList and the saved order use to choose a weight
            // over a count for the row.
            product.stockKeepingUnit = "W";
            adapter.weights.set(position, unitWeight);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Stores the chosen order and starts cart creation with it. The flag set below routes the
     * later onSwitchAddress call.
     */
    @Override
    public void onAddressSelected(@NotNull Order dataModel, @NotNull String shippingType, @NotNull String shippingName) {
        Intrinsics.checkNotNullParameter(dataModel, "dataModel");
        Intrinsics.checkNotNullParameter(shippingType, "shippingType");
        Intrinsics.checkNotNullParameter(shippingName, "shippingName");
        // Marks that onSwitchAddress must fetch the store product instead of restarting the screen.
        deliveryPending = true;
        shippingInfo = dataModel;
        if (productPresenter != null) {
            productPresenter.createCart(dataModel);
        }
    }

    /**
     * Both lists are accepted and ignored here.
     */
    @Override
    public void onCartLoaded(@NotNull List<SingleProductOfStoreResponseModel> data, @NotNull List<CartProduct> itemsInOrder) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(itemsInOrder, "itemsInOrder");
    }

    /**
     * The flag is ignored: the selected product is always refetched, with the same fixed arguments
     * that showLoading and onSwitchAddress use.
     */
    @Override
    public void onCheckoutEnabled(boolean hasAvailableProducts) {
        if (cartPresenter != null) {
            CartPresenter2.fetchProductOfStore(cartPresenter, selectedProductId, 0, null, 6);
        }
    }

    /**
     * Resets the row of selectedProductId, then asks for confirmation in a dialog tagged
     * "ClearCart". onNegativeClick answers that tag by showing the loading dialog and calling
     * fetchOrders(true).
     */
    @Override
    public void onCouponCleared() {
        int position = -1;
        int itemCount = products.size();

        for (int i = 0; i < itemCount; i++) {
            if (Intrinsics.areEqual(products.get(i).id, selectedProductId)) {
                position = i;
            }
        }

        if (adapter != null) {
            adapter.resetQuantities(false, position);
        }
        dismissLoadingDialog();
        Intrinsics.checkNotNullParameter(this, "context");
        boolean isFinishingOrDestroyed = this.isFinishing() || this.isDestroyed();
        if (!isFinishingOrDestroyed) {
            String message = getResources().getString(com.priravio.cpfreshmart.R.string.text_pre_order);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.text_pre_order)");
            String cancelButtonTxt = getResources().getString(com.priravio.cpfreshmart.R.string.btn_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelButtonTxt, "resources.getString(R.string.btn_cancel)");
            String nextButtonTxt = getResources().getString(com.priravio.cpfreshmart.R.string.btn_ok);
            Intrinsics.checkNotNullExpressionValue(nextButtonTxt, "resources.getString(R.string.btn_ok)");
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, cancelButtonTxt, nextButtonTxt, "ClearCart");
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "supportFragmentManager", AllProductByTagActivity.class, confirmDialog, supportFragmentManager);
        }
    }

    /**
     * Does the same work as onLoadingFinished; the two must change together if the badge or
     * refresh logic changes.
     */
    @Override
    public void onCartCleared() {
        rebuildProductList();
        dismissLoadingDialog();
        Intrinsics.checkNotNullParameter(this, "context");
        AppCompatTextView tvBadge = (AppCompatTextView) this.findCachedView(com.priravio.cpfreshmart.R.id.tvBadge);
        PreferenceStore store = new PreferenceStore(this);
        String badge = store.getBadge();
        int cartCount = 0;

        try {
            cartCount = Integer.parseInt(badge);
        } catch (Exception ignored) {

        }

        if (cartCount > 0) {
            if (tvBadge != null) {
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setText(String.valueOf(cartCount));
            }
        } else if (tvBadge != null) {
            tvBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Search text changes are ignored on this screen.
     */
    @Override
    public void onSearchChanged(@NotNull String text, @NotNull String tag) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(tag, "tag");

    }

    /**
     * Records the product before removal so later presenter callbacks find the same row.
     */
    @Override
    public void onItemRemoved(@NotNull ProductByTagResponseModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        selectedProductId = item.id;
        if (cartPresenter != null) {
            cartPresenter.removeProduct(selectedProductId);
        }
    }

    /**
     * No tag triggers an action from the positive button.
     */
    @Override
    public void onPositiveClick(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");

    }

    /**
     * Dispatches by dialog tag. "Login" opens the login screen with request code 777, "OrderFail"
     * restarts at the main screen, and "ClearCart" shows the loading dialog and refetches orders.
     * "CartEmpty" and any other tag do nothing.
     */
    @Override
    public void onNegativeClick(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (Intrinsics.areEqual(tag, "Login")) {
            // The simple class name is sent as the page the login screen was opened from.
            String pageName = Reflection.getOrCreateKotlinClass(AllProductByTagActivity.class).getSimpleName();
            if (pageName == null) {
                throw new NullPointerException();
            }
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(pageName, "pageComeIn");

            String deepLinkType = "";
            String deepLinkId = "";
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("AGRUMENT", pageName);
            intent.putExtra("AGRUMENT2", deepLinkType);
            intent.putExtra("AGRUMENT3", deepLinkId);
            this.startActivityForResult(intent, 777);
        } else if (Intrinsics.areEqual(tag, "OrderFail")) {
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter("", "menu");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("AGRUMENT", "");
            intent.putExtra("AGRUMENT2", false);
            intent.putExtra("AGRUMENT3", false);
            intent.putExtra("AGRUMENT4", false);
            // NEW_TASK together with CLEAR_TASK discards this activity and every screen below it,
            // leaving the main screen alone in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
        } else if (Intrinsics.areEqual(tag, "ClearCart")) {
            showLoadingDialog();
            if (cartPresenter != null) {
                cartPresenter.fetchOrders(true);
            }
        }
    }

    /**
     * Closing a dialog needs no follow-up for any tag.
     */
    @Override
    public void onCloseClick(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
    }

    /**
     * Shows no progress UI itself; it refetches the selected product's store data with the same
     * arguments as onCheckoutEnabled.
     */
    @Override
    public void showLoading() {
        if (cartPresenter != null) {
            CartPresenter2.fetchProductOfStore(cartPresenter, selectedProductId, 0, null, 6);
        }
    }

    /**
     * Stops the spinner on the selected row, if it is still listed, and closes the shared loading
     * dialog.
     */
    @Override
    public void hideLoading() {
        int idx = -1;
        if (products != null) {
            int length = products.size();
            for (int i = 0; i < length; i++) {
                if (Intrinsics.areEqual(products.get(i).id, selectedProductId)) {
                    idx = i;
                }
            }
        }

        if (idx > -1) {
            if (adapter != null) {
                adapter.clearLoading(idx, true);
            }
        }
        dismissLoadingDialog();
    }

    /**
     * After onAddressSelected, this callback refetches the selected product once. Otherwise it
     * relaunches the screen.
     */
    @Override
    public void onSwitchAddress() {
        if (deliveryPending) {
            deliveryPending = false;
            if (cartPresenter != null) {
                CartPresenter2.fetchProductOfStore(cartPresenter, selectedProductId, 0, null, 6);
            }
        } else {
            dismissLoadingDialog();
            finish();
            // Relaunching with the same intent keeps the title and tag extras, so the new instance
            // reloads the tag's products starting from page 1.
            startActivity(getIntent());
        }
    }

    /**
     * Assumes the layout contains progressBarLoadMore; the not-null check throws if findCachedView
     * returns null.
     */
    public final void hideLoadMore() {
        ProgressBar progressBarLoadMore = (ProgressBar) this.findCachedView(com.priravio.cpfreshmart.R.id.progressBarLoadMore);
        Intrinsics.checkNotNullExpressionValue(progressBarLoadMore, "progressBarLoadMore");
        progressBarLoadMore.setVisibility(View.GONE);
    }

    /**
     * Reverses the loading state set in onCreate: hides the shimmer placeholder, shows the grid
     * and stops the animation.
     */
    public final void showProductList() {
        ConstraintLayout placeHolder = (ConstraintLayout) this.findCachedView(com.priravio.cpfreshmart.R.id.placeHolder);
        Intrinsics.checkNotNullExpressionValue(placeHolder, "placeHolder");
        placeHolder.setVisibility(View.GONE);
        ViewGroup recyclerViewProduct = (RecyclerView) this.findCachedView(com.priravio.cpfreshmart.R.id.recyclerViewProduct);
        Intrinsics.checkNotNullExpressionValue(recyclerViewProduct, "recyclerViewProduct");
        recyclerViewProduct.setVisibility(View.VISIBLE);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this.findCachedView(com.priravio.cpfreshmart.R.id.shimmer);
        shimmer.stopShimmer();
    }

    /**
     * Asks for page pageIndex of 10 products for tagId, sorted by rating in descending order. The
     * "productsByTagApi" tag falls outside the wishlist cases in logInfo, reportError and
     * reportWarning, so a failure only restores the list.
     */
    public final void requestProducts() {
        ApiConnection api = new ApiConnection(this, "productsByTagApi");
        AllProductByTagView view = allProductByTagView;
        if (view == null) {
            // The thrown exception means the else branch is the only path that sends the request.
            Intrinsics.throwUninitializedPropertyAccessException("allProductByTagView");
        } else {
            View rootView = view.getRootView();
            api.searchProducts(rootView, this, String.valueOf(10), String.valueOf(pageIndex), tagId, "rating", "desc");
        }
    }

    /**
     * A successful wishlist add sets the pending product's rows to wishlisted.
     */
    @Override
    public void acceptRole(WishListAddResponse wishListAddResponse, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        updateWishListState(true);
    }

    /**
     * A successful wishlist removal sets the pending product's rows to not wishlisted.
     */
    @Override
    public void acceptTail(WishlistDeleteResponseModel wishlistDeleteResponseModel, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        updateWishListState(false);
    }

    /**
     * Appends one page of results. The first page, arriving while products is still empty, swaps
     * the shimmer for the grid; later pages hide the load-more bar instead. An empty page adds
     * nothing but still triggers a full rebind.
     */
    @Override
    public void acceptXml(List<ProductByTagResponseModel> tbTagProducts, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (this.products.isEmpty()) {
            this.showProductList();
        } else {
            this.hideLoadMore();
        }

        // A null page throws NullPointerException before any state changes.
        if (tbTagProducts == null) {
            throw new NullPointerException();
        }

        if (!tbTagProducts.isEmpty()) {
            this.products.addAll(tbTagProducts);
        }

        if (adapter != null) {
            // Clearing isLoading makes rebuildProductList take its full-rebind branch, so the
            // grown list and new per-row lists reach the adapter.
            adapter.isLoading = false;
        }

        this.rebuildProductList();
    }

    /**
     * When activated, shows the stored cart count on the badge; otherwise hides it. Either way,
     * later resumes repeat the account sync.
     */
    @Override
    public void acceptPower(boolean activated) {
        AppCompatTextView tvBadge;
        if (activated) {
            Intrinsics.checkNotNullParameter(this, "context");
            tvBadge = (AppCompatTextView) this.findCachedView(com.priravio.cpfreshmart.R.id.tvBadge);
            PreferenceStore store = new PreferenceStore(this);
            String badge = store.getBadge();
            int cartCount = 0;

            try {
                cartCount = Integer.parseInt(badge);
            } catch (Exception ignored) {

            }

            if (cartCount > 0) {
                if (tvBadge != null) {
                    tvBadge.setVisibility(View.VISIBLE);
                    tvBadge.setText(String.valueOf(cartCount));
                }
            } else if (tvBadge != null) {
                tvBadge.setVisibility(View.GONE);
            }
        } else {
            Intrinsics.checkNotNullParameter(this, "context");
            tvBadge = (AppCompatTextView) this.findCachedView(com.priravio.cpfreshmart.R.id.tvBadge);
            if (tvBadge != null) {
                tvBadge.setVisibility(View.GONE);
            }
        }

        this.needsTokenCheck = true;
    }


    /**
     * Sets the wishlist flag of every row showing pendingProductId. A first pass marks matches
     * true and redraws the last one, or row 0 when none match; the second pass writes the final
     * value. Example: the product sits at rows 3 and 7 and isWishList is false, so both rows end
     * false and rows 7, 3 and 7 are redrawn.
     */
    public final void updateWishListState(boolean isWishList) {
        if (pendingProductId.length() > 0) {
            if (adapter != null) {
                String productId = pendingProductId;
                Intrinsics.checkNotNullParameter(productId, "productId");
                adapter.wishListPendingPosition = -1;
                // When no row matches, changedPosition stays 0, so row 0 is redrawn anyway.
                int changedPosition = 0;
                int length = adapter.products.size();

                for (int i = 0; i < length; i++) {
                    if (Intrinsics.areEqual(productId, adapter.products.get(i).id)) {
                        adapter.wishListFlags.set(i, Boolean.TRUE);
                        changedPosition = i;
                    }
                }

                adapter.notifyItemChanged(changedPosition);
            }

            if (isWishList) {
                if (adapter != null) {
                    String productId = pendingProductId;
                    Intrinsics.checkNotNullParameter(productId, "productId");
                    int length = adapter.products.size();

                    for (int i = 0; i < length; i++) {
                        if (Intrinsics.areEqual(productId, adapter.products.get(i).id)) {
                            adapter.wishListFlags.set(i, Boolean.TRUE);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            } else if (adapter != null) {
                String productId = pendingProductId;
                Intrinsics.checkNotNullParameter(productId, "productId");
                int length = adapter.products.size();

                for (int i = 0; i < length; i++) {
                    if (Intrinsics.areEqual(productId, adapter.products.get(i).id)) {
                        adapter.wishListFlags.set(i, Boolean.FALSE);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Any tagged info result restores the grid and closes the loading dialog before the tag is
     * examined.
     */
    @Override
    public void logInfo(String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.hideLoadMore();
        this.showProductList();
        this.dismissLoadingDialog();
        // Each hash test is paired with an equals check, so only the exact tags "saveWishListApi"
        // and "removeWishListApi" restore the wishlist row. Any other tag only restores the list
        // and dismisses the dialogs.
        int tagHash = tag.hashCode();
        // Each branch sets the pending row back to its state before the tap. Example: a
        // "saveWishListApi" info result sets the flag back to false, and a "removeWishListApi"
        // result sets it back to true.
        if (tagHash != -197765064) {
            if (tagHash == 493110993 && tag.equals("removeWishListApi")) {
                this.updateWishListState(true);
                return;
            }
        } else if (tag.equals("saveWishListApi")) {
            this.updateWishListState(false);
            return;
        }

    }

    /**
     * The Throwable is not inspected; only the tag decides the follow-up.
     */
    @Override
    public void reportError(Throwable error, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.hideLoadMore();
        this.showProductList();
        this.dismissLoadingDialog();
        // The failure path mirrors logInfo. The UI is restored first, then a wishlist request that
        // failed has its row restored to its state before the tap.
        int tagHash = tag.hashCode();
        if (tagHash != -197765064) {
            if (tagHash == 493110993 && tag.equals("removeWishListApi")) {
                this.updateWishListState(true);
                return;
            }
        } else if (tag.equals("saveWishListApi")) {
            this.updateWishListState(false);
            return;
        }

    }


    /**
     * With no tag available, it always sets the pending product's rows to not wishlisted and
     * leaves the grid's visibility as it is.
     */
    @Override
    public void reportFailure(Throwable error) {
        boolean isWishList = false;
        this.hideLoadMore();
        this.dismissLoadingDialog();
        this.updateWishListState(isWishList);
    }

    /**
     * Handles the same two wishlist tags as logInfo, but it only shows the grid; it neither hides
     * the load-more bar nor closes the loading dialog.
     */
    @Override
    public void reportWarning(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.showProductList();
        int tagHash = tag.hashCode();
        if (tagHash != -197765064) {
            if (tagHash == 493110993 && tag.equals("removeWishListApi")) {
                this.updateWishListState(true);
            }
        } else if (tag.equals("saveWishListApi")) {
            this.updateWishListState(false);
        }
    }

    /**
     * Handles a wishlist tap. A row already on the wishlist (isWishList true) sends a removal, and
     * any other row sends a save, both for pendingProductId. The tag on each ApiConnection decides
     * which branch the result callbacks take.
     */
    @Override
    public void onItemCheckedChanged(@NotNull ProductByTagResponseModel item, boolean isWishList) {
        Intrinsics.checkNotNullParameter(item, "item");
        pendingProductId = item.id;
        Intrinsics.checkNotNullParameter(this, "context");
        CharSequence token = "";
        String newToken = "";
        Intrinsics.checkNotNullParameter(newToken, "token");
        String prefName = "cpfreshmart" + "token";
        // The token is read from the shared preferences file built from the project prefix plus
        // "token"; a missing value or a read failure leaves it empty.
        if (newToken.length() == 0) {
            SharedPreferences tokenPref = this.getSharedPreferences(prefName, 0);
            Intrinsics.checkNotNullExpressionValue(tokenPref, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");

            try {
                String savedToken = tokenPref.getString("token", "");
                if (savedToken == null) {
                    throw new NullPointerException();
                }

                token = savedToken;
            } catch (Exception ignored) {

            }
        } else {
            SharedPreferences tokenPref = this.getSharedPreferences(prefName, 0);
            Intrinsics.checkNotNullExpressionValue(tokenPref, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");
            SharedPreferences.Editor editor = tokenPref.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "sp.edit()");
            editor.putString("token", newToken);
            editor.commit();
        }

        // Without a stored token no request is sent. The row is set back to not wishlisted, and
        // the login prompt opens.
        if (token.length() != 0) {
            if (isWishList) {
                String productId = pendingProductId;
                ApiConnection removeApi = new ApiConnection(this, "removeWishListApi");
                AllProductByTagView wishlistView = allProductByTagView;
                if (wishlistView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allProductByTagView");
                } else {
                    View rootView = wishlistView.getRootView();
                    WishlistDeleteRequestModel request = new WishlistDeleteRequestModel(productId);
                    removeApi.getCartDiscount(rootView, this, request);
                }
            } else {
                String productId = this.pendingProductId;
                ApiConnection saveApi = new ApiConnection(this, "saveWishListApi");
                AllProductByTagView wishlistView = allProductByTagView;
                if (wishlistView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allProductByTagView");
                } else {
                    View rootView = wishlistView.getRootView();
                    WishlistSaveRequestModel request = new WishlistSaveRequestModel(productId);
                    saveApi.getVariants(rootView, this, request);
                }
            }
        } else {
            this.updateWishListState(false);
            this.openLoginDialog();
        }

    }

    /**
     * Setup order: inflate the view, read the extras, configure the toolbar and the two-column
     * grid, create the adapter with the stored store id, then the loading dialog and both
     * presenters. After that it shows the shimmer placeholder, syncs the account and requests page
     * 1. The view listener is registered last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        allProductByTagView = new AllProductByTagViewImpl(inflater);
        setContentView(allProductByTagView.getRootView());
        int decorMode = 1024;
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decor = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decor, "window.decorView");
        decor.setSystemUiVisibility(decorMode);

        // A missing extra makes the not-null check throw; the exception is caught, so titlePage
        // and tagId keep their empty defaults.
        try {
            String title = getIntent().getStringExtra("AGRUMENT");
            Intrinsics.checkNotNullExpressionValue(title, "intent.getStringExtra(Constants.ARGUMENT)");
            titlePage = title;
        } catch (Exception ignored) {

        }

        try {
            String id = getIntent().getStringExtra("AGRUMENT2");
            Intrinsics.checkNotNullExpressionValue(id, "intent.getStringExtra(Constants.ARGUMENT2)");
            tagId = id;
        } catch (Exception ignored) {

        }

        // The toolbar's home, up and title elements are all hidden because tvTitlePage carries the
        // title.
        setSupportActionBar((Toolbar) findCachedView(com.priravio.cpfreshmart.R.id.toolbar));
        ActionBar actionBar1 = this.getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(false);
        }

        actionBar1 = this.getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayShowHomeEnabled(false);
        }

        actionBar1 = this.getSupportActionBar();

        if (actionBar1 != null) {
            actionBar1.setDisplayShowTitleEnabled(false);
        }

        AppCompatTextView tvTitlePage = (AppCompatTextView) findCachedView(com.priravio.cpfreshmart.R.id.tvTitlePage);
        Intrinsics.checkNotNullExpressionValue(tvTitlePage, "tvTitlePage");
        tvTitlePage.setText(titlePage);

        // Two columns per row; automatic measuring is turned off for this grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setAutoMeasureEnabled(false);

        RecyclerView recyclerViewProduct = (RecyclerView) findCachedView(com.priravio.cpfreshmart.R.id.recyclerViewProduct);
        Intrinsics.checkNotNullExpressionValue(recyclerViewProduct, "recyclerViewProduct");
        recyclerViewProduct.setLayoutManager(gridLayoutManager);

        Intrinsics.checkNotNullParameter(this, "context");

        // The store id comes from a separate preferences file; a missing value or a read failure
        // gives "", which is what the adapter receives.
        String sharedPrefName = "cpfreshmartstoreId";

        SharedPreferences storeIdPref = this.getSharedPreferences(sharedPrefName, 0);
        Intrinsics.checkNotNullExpressionValue(storeIdPref, "context.getSharedPrefere\u2026PROJECTNAME + STOREID, 0)");

        String storeId;
        try {
            storeId = storeIdPref.getString("storeId", "");
            if (storeId == null) {
                throw new NullPointerException();
            }
        } catch (Exception ignored) {
            storeId = "";
        }


        // The activity is passed to the adapter twice, once as its context and once as its event
        // listener.
        this.adapter = new ProductGridAdapter(this, storeId, this);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(com.priravio.cpfreshmart.R.id.recyclerViewProduct);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewProduct");
        recyclerView.setAdapter(adapter);
        ((RecyclerView) this.findCachedView(com.priravio.cpfreshmart.R.id.recyclerViewProduct)).addOnScrollListener(new LoadMoreScrollListener(this));

        String message = getResources().getString(com.priravio.cpfreshmart.R.string.text_loading);
        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.text_loading)");
        String classTag = Reflection.getOrCreateKotlinClass(AllProductByTagActivity.class).getSimpleName();

        if (classTag == null) {
            throw new NullPointerException();
        }
        // The single loading dialog used by showLoadingDialog and dismissLoadingDialog, labelled
        // with the text_loading string and this class's simple name.
        loadingDialog = ProgressDialog.newInstance(message, classTag);

        AllProductByTagView presenterView = allProductByTagView;
        if (presenterView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allProductByTagView");
        }
        View rootView = presenterView.getRootView();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "this@AllProductByTagActi\u2026ty.supportFragmentManager");
        String tagCome = AllProductByTagActivity.class.getName();
        // The activity fills several of this presenter's callback roles; its results return to the
        // CartScreen and CartView methods above.
        productPresenter = new CartPresenter(this, this, rootView, this, supportFragmentManager, tagCome);

        AllProductByTagView cartView = allProductByTagView;
        if (cartView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allProductByTagView");
        }
        View cartRootView = cartView.getRootView();
        FragmentManager cartFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(cartFragmentManager, "this@AllProductByTagActi\u2026ty.supportFragmentManager");
        String cartTagCome = AllProductByTagActivity.class.getName();
        // The second presenter shares the same root view and fragment manager, so its dialogs
        // attach to this screen.
        cartPresenter = new CartPresenter2(this, cartRootView, this, cartFragmentManager, cartTagCome);

        // The grid stays hidden behind the animated placeholder until acceptXml or a failure
        // callback calls showProductList.
        ConstraintLayout placeHolder = (ConstraintLayout) this.findCachedView(com.priravio.cpfreshmart.R.id.placeHolder);
        Intrinsics.checkNotNullExpressionValue(placeHolder, "placeHolder");
        placeHolder.setVisibility(View.VISIBLE);

        ViewGroup productRecycler = (RecyclerView) findCachedView(com.priravio.cpfreshmart.R.id.recyclerViewProduct);
        Intrinsics.checkNotNullExpressionValue(productRecycler, "recyclerViewProduct");
        productRecycler.setVisibility(View.GONE);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this.findCachedView(com.priravio.cpfreshmart.R.id.shimmer);
        shimmer.startShimmer();
        // Tagged "checkTokenAuthenApi"; onResume repeats this sync only after acceptPower has set
        // needsTokenCheck.
        ApiConnection tokenApi = new ApiConnection(this, "checkTokenAuthenApi");
        tokenApi.syncUserAccount(this);

        // The first page is requested at the pageIndex default of 1.
        requestProducts();
        AllProductByTagView listenerView = allProductByTagView;
        if (listenerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allProductByTagView");
        } else {
            listenerView.setListener(this);
        }
    }

    /**
     * Closes the loading dialog and asks the user to log in.
     */
    @Override
    public void onRetry() {
        dismissLoadingDialog();
        openLoginDialog();
    }

    /**
     * Shows a confirmation dialog tagged "Login"; onNegativeClick answers that tag by opening the
     * login screen with request code 777.
     */
    public final void openLoginDialog() {
        Intrinsics.checkNotNullParameter(this, "context");
        boolean isFinishingOrDestroyed = this.isFinishing() || this.isDestroyed();
        if (!isFinishingOrDestroyed) {
            String message = getResources().getString(com.priravio.cpfreshmart.R.string.text_want_login);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.text_want_login)");
            String cancelButtonTxt = getResources().getString(com.priravio.cpfreshmart.R.string.btn_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelButtonTxt, "resources.getString(R.string.btn_cancel)");
            String nextButtonTxt = getResources().getString(com.priravio.cpfreshmart.R.string.btn_login);
            Intrinsics.checkNotNullExpressionValue(nextButtonTxt, "resources.getString(R.string.btn_login)");
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, cancelButtonTxt, nextButtonTxt, "Login");
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@AllProductByTagActi\u2026ty.supportFragmentManager", AllProductByTagActivity.class, confirmDialog, supportFragmentManager);
        }
    }

    /**
     * Dismisses only while the dialog reports itself showing, so extra calls from several
     * callbacks have no effect.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            boolean isShowing = loadingDialog.isDialogShowing();
            if (isShowing) {
                ProgressDialog dialog = loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Shows only while the dialog is hidden, so overlapping loads share one dialog instance.
     */
    public final void showLoadingDialog() {
        if (loadingDialog != null) {
            boolean isShowing = loadingDialog.isDialogShowing();
            if (!isShowing) {
                ProgressDialog dialog = loadingDialog;
                if (dialog != null) {
                    FragmentManager fragmentManager = this.getSupportFragmentManager();
                    String tag = AllProductByTagActivity.class.getName();
                    dialog.show(fragmentManager, tag);
                }
            }
        }
    }

    /**
     * Rebuilding on every resume picks up changes to the saved order or the wishlist singleton
     * made while another screen was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsTokenCheck) {
            ApiConnection tokenApi = new ApiConnection(this, "checkTokenAuthenApi");
            tokenApi.syncUserAccount(this);
        }
        rebuildProductList();
    }

    /**
     * Builds four lists with one entry per product. Each row defaults to count 1 and weight 0.1;
     * saved order entries override these, "W" items as a weight and the others as a whole count.
     * Example: a saved count of 2.0 gives quantities[i] = 2, and a "W" quantity of 0.75 gives
     * weights[i] = 0.75.
     */
    public final void rebuildProductList() {
        // wishListFlags and expandedFlags always hold one entry per product. They stay false when
        // the wishlist singleton holds no data or no saved order exists.
        List<Boolean> wishListFlags = new ArrayList<>();
        SingletonWishListResponseModel wishListSingleton = SingletonWishListResponseModel.Companion.getInstance();
        CartData wishListData;
        if (wishListSingleton != null) {
            wishListData = wishListSingleton.responseModel;
        } else {
            wishListData = null;
        }

        if (wishListData != null) {
            int productCount = this.products.size();

            for (int i = 0; i < productCount; ++i) {
                wishListFlags.add(false);
                int wishCount = wishListData.wishList.size();

                for (int j = 0; j < wishCount; ++j) {
                    if (Intrinsics.areEqual(products.get(i).id, wishListData.wishList.get(j).product.id)) {
                        wishListFlags.set(i, true);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < this.products.size(); ++i) {
                wishListFlags.add(false);
            }
        }

        ArrayList<Integer> quantities = new ArrayList<>();
        ArrayList<Double> weights = new ArrayList<>();
        int productCount = this.products.size();

        for (int i = 0; i < productCount; ++i) {
            quantities.add(1);
            weights.add(0.1);
        }

        PreferenceStore prefs = new PreferenceStore(this);
        OrderProductRequest savedOrder = prefs.getOrSaveOrder((OrderProductRequest) null);
        ArrayList<Boolean> expandedFlags = new ArrayList<>();
        if (savedOrder != null) {
            int count = this.products.size();

            for (int i = 0; i < count; ++i) {
                ProductByTagResponseModel product = this.products.get(i);
                int orderItemCount = savedOrder.items.size();
                int itemIndex = -1;

                // No break here, so a product listed twice in the saved order takes the later
                // entry's value.
                for (int j = 0; j < orderItemCount; ++j) {
                    CartProduct item = savedOrder.items.get(j);

                    if (Intrinsics.areEqual(product.id, item.productId)) {
                        if (Intrinsics.areEqual(item.stockKeepingUnit, "W")) {
                            double weight;

                            try {
                                weight = item.quantity;
                            } catch (Exception ignored) {
                                weight = 0.1D;
                            }

                            weights.set(i, weight);
                        } else {
                            int quantity;
                            try {
                                // The cast truncates, so a saved quantity of 2.9 becomes a count
                                // of 2.
                                quantity = (int) item.quantity;
                            } catch (Exception ignored) {
                                quantity = 1;
                            }

                            quantities.set(i, quantity);
                        }
                        itemIndex = i;
                    }
                }

                boolean inCart;
                // A row counts as in the cart only when the product appears in the saved order and
                // an access token is stored. Weighed rows are also appended to weightedItems again
                // on each rebuild.
                if (itemIndex > -1 && PreferenceStore.accessToken(prefs, (String) null, 1).length() != 0) {
                    double maxQuantity;
                    try {
                        // Stock text that is not a number is recorded as a maximum of 0.0.
                        maxQuantity = Double.parseDouble(products.get(itemIndex).stockLeftInStore);
                    } catch (Exception ignored) {
                        maxQuantity = 0.0D;
                    }

                    if (Intrinsics.areEqual(products.get(itemIndex).stockKeepingUnit, "W")) {
                        weightedItems.add(new ProductWeight(products.get(itemIndex).id, maxQuantity, products.get(itemIndex).unitPricingMeasure));
                    }

                    inCart = true;
                } else {
                    inCart = false;
                }
                expandedFlags.add(inCart);
            }
        } else {
            for (int i = 0; i < this.products.size(); ++i) {
                expandedFlags.add(false);
            }
        }

        // isLoading here means the adapter is already bound to data. A null value, or a null
        // adapter, throws inside the try and is treated as false.
        boolean initialized;
        try {
            Boolean adapterInitialized = adapter.isLoading;
            if (adapterInitialized == null) {
                throw new NullPointerException();
            }

            initialized = adapterInitialized;
        } catch (Exception ignored) {
            initialized = false;
        }

        // This branch replaces only quantities, weights and in-cart flags; the wishlist flags
        // computed above are not applied to the adapter here.
        if (initialized) {
            if (adapter != null) {
                adapter.quantities = quantities;
                adapter.weights = weights;
                adapter.expandedFlags = expandedFlags;
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty icon-tag model is used unless the singleton supplies one.
            IconTagResponseModel iconTag = new IconTagResponseModel((List) null, (List) null, 3);
            SingletonIconTagResponseModel iconTagSingleton = SingletonIconTagResponseModel.Companion.getInstance();

            if (iconTagSingleton != null) {
                iconTag = iconTagSingleton.responseModel;
            }
            if (adapter != null) {
                List<ProductByTagResponseModel> data = this.products;
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(iconTag, "iconTag");
                // isLoading becomes true only when rows exist, so an empty first result keeps the
                // next rebuild on this full-rebind branch.
                if (!data.isEmpty()) {
                    adapter.isLoading = true;
                }
                adapter.products = data;
                adapter.wishListFlags = wishListFlags;
                adapter.tagData = iconTag;
                adapter.expandedFlags = expandedFlags;
                adapter.quantities = quantities;
                adapter.weights = weights;
                // Watchers are rebuilt from scratch so there is exactly one per row.
                adapter.quantityWatchers.clear();
                int dataCount = data.size();
                for (int i = 0; i < dataCount; i++) {
                    adapter.quantityWatchers.add(new ProductGridAdapter.QuantityWatcher());
                }
                // Debug log of the text watcher count, tagged with the adapter's class name
                if (Reflection.getOrCreateKotlinClass(ProductGridAdapter.class).getSimpleName() == null) {
                    throw new NullPointerException();
                }
                Intrinsics.checkNotNullParameter("size myTextWatcher : " + adapter.quantityWatchers.size(), "log");
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Looks a view up once and serves it from the cache afterwards. A null result is cached as
     * well, but because get then returns null, the lookup simply runs again on the next call.
     */
    public View findCachedView(int id) {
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


    /**
     * Request code 888 comes from the delivery-method screen and 777 from the login screen; a
     * resultCode of -1 is Activity.RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 888) {
            if (resultCode == -1) {
                String deliveryResult;
                if (intent != null) {
                    deliveryResult = intent.getStringExtra("AGRUMENT2");
                } else {
                    deliveryResult = null;
                }

                // Only the "delivery" choice sends an order back; it is read from the AGRUMENT3
                // extra and may be null when the intent is missing.
                if (Intrinsics.areEqual(deliveryResult, "delivery")) {
                    if (intent != null) {
                        shippingInfo = (Order) intent.getParcelableExtra("AGRUMENT3");
                    } else {
                        shippingInfo = null;
                    }

                    showLoadingDialog();

                    // Cleared before createCart so onSwitchAddress takes the restart branch, not the
                    // fetch branch.
                    deliveryPending = false;
                    Order order = shippingInfo;
                    if (order != null) {
                        CartPresenter presenter = productPresenter;
                        if (presenter != null) {
                            presenter.createCart(order);
                        }
                    }
                }
            }
        } else if (requestCode == 777 && resultCode == -1 && intent != null) {
            boolean shouldRecreate = false;

            try {
                shouldRecreate = intent.getBooleanExtra("AGRUMENT6", false);
            } catch (Exception ignored) {

            }

            if (shouldRecreate) {
                this.recreate();
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    /**
     * The toolbar's back button behaves exactly like the system back key.
     */
    @Override
    public void onBackClicked() {
        super.onBackPressed();
    }

    /**
     * Leads to one of three outcomes. With a cart id and an access token it opens the cart for the
     * stored customer; with a cart id but no token it asks the user to log in; with no cart id it
     * shows a dialog tagged "CartEmpty", which no click handler acts on.
     */
    @Override
    public void onMyCartClicked() {
        PreferenceStore store = new PreferenceStore(this);

        if (store.getCartId().length() > 0) {
            if (PreferenceStore.accessToken(store, (String) null, 1).length() > 0) {
                String customerId = store.getCustomerId();
                Intrinsics.checkNotNullParameter(this, "context");
                Intrinsics.checkNotNullParameter(customerId, "customerId");
                Intent cartIntent = new Intent(this, CartActivity.class);
                cartIntent.putExtra("AGRUMENT", customerId);
                startActivity(cartIntent);
            } else {
                openLoginDialog();
            }
        } else {
            Intrinsics.checkNotNullParameter(this, "context");
            boolean isFinishingOrDestroyed = this.isFinishing() || this.isDestroyed();
            if (!isFinishingOrDestroyed) {
                String message = getResources().getString(com.priravio.cpfreshmart.R.string.text_cart_empty);
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.text_cart_empty)");
                String closeButtonTxt = getResources().getString(com.priravio.cpfreshmart.R.string.btn_close);
                Intrinsics.checkNotNullExpressionValue(closeButtonTxt, "resources.getString(R.string.btn_close)");
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, "", closeButtonTxt, "CartEmpty");
                FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                FragmentLauncher.replaceFragment(supportFragmentManager, "this@AllProductByTagActi\u2026ty.supportFragmentManager", AllProductByTagActivity.class, confirmDialog, supportFragmentManager);
            }
        }

    }

    /**
     * Logs a "view_item" analytics event with an empty parameter bundle, then opens the detail
     * screen with the product id and false as the second extra.
     */
    @Override
    public void onItemClick(@NotNull ProductByTagResponseModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String productId = item.id;
        Intrinsics.checkNotNullParameter(this, "mContext");
        Intrinsics.checkNotNullParameter(this, "mContext");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(analytics, "FirebaseAnalytics.getInstance(mContext)");
        analytics.logEvent("view_item", new Bundle());
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intent detailIntent = new Intent(this, ProductDetailActivity.class);
        detailIntent.putExtra("AGRUMENT", productId);
        detailIntent.putExtra("AGRUMENT2", false);
        this.startActivity(detailIntent);
    }

    /**
     * The marker parameter is unused; the constructor only exists so the single static instance
     * can be created.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * AGRUMENT and AGRUMENT2 carry the title and tag id that onCreate reads back; AGRUMENT3 is
         * written here but never read by this class.
         */
        @NotNull
        public final Intent buildIntent(@NotNull Context context, @NotNull String titlePage, @NotNull String tagId, boolean valueId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(titlePage, "titlePage");
            Intrinsics.checkNotNullParameter(tagId, "tagId");
            Intent intent = new Intent(context, AllProductByTagActivity.class);
            intent.putExtra("AGRUMENT", titlePage);
            intent.putExtra("AGRUMENT2", tagId);
            intent.putExtra("AGRUMENT3", valueId);
            return intent;
        }
    }
}
