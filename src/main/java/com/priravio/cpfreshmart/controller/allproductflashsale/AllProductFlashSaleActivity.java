/*
 * Shows the flash-sale product grid with a running countdown, and lets the shopper change cart
 * quantities or weights, toggle wishlist entries, and move on to the cart, login, delivery-method
 * or product-detail screens. onCreate builds the view, the adapter, the loading dialog and two
 * presenters, then sends a token check and a product request. acceptZone appends the returned
 * items and rebuilds the grid through refreshProductList, which derives each row's quantity,
 * weight, wishlist flag and in-cart flag from the saved order. Row callbacks store the tapped
 * product in selectedProductId and hand the work to checkoutController or wishListController.
 * Their later callbacks find the row again by that id and patch the adapter's parallel per-row
 * lists. Network callbacks are told apart by string tags such as saveWishListApi and
 * getProductFlashSaleCountDownApi.
 */
package com.priravio.cpfreshmart.controller.allproductflashsale;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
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

import dialog.ConfirmDialog;
import app.coupon3.ListSpinnerDialog;
import dialog.LoadingDialog;

import app.flashsale.view.FlashSaleView;
import app.flashsale.view.FlashSaleViewImpl;

import app.cart2.CartPresenter;
import app.cart2.CartScreen;

import app.cart4.CartPresenter2;
import app.cart4.CartView;

import app.callback.FileTailSink;
import app.callback.GroupRoleSink;
import app.callback.PowerSink;
import app.callback.ZoneSink;

import app.checkout.model.CartProduct;
import app.checkout.model.OrderProductRequest;
import app.checkout.model.WishlistDeleteRequestModel;
import app.checkout.model.WishlistSaveRequestModel;

import app.locale2.LocaleActivity;

import app.model2.Order;
import app.model2.ProductWeight;

import app.model3.CartData;
import app.model3.FlashSaleResponse;
import app.model3.IconTagResponseModel;
import app.model3.ItemFlashSale;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.UnitPricingMeasure;
import app.model3.WishListAddResponse;
import app.model3.WishlistDeleteResponseModel;

import adapter.ProductGridAdapter;

import app.model.singleton.SingletonIconTagResponseModel;
import app.model.singleton.SingletonWishListResponseModel;

import app.image.PreferenceStore;

import app.ui.util.FragmentLauncher;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;

import util.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One object receives events from the grid view, the adapter, both presenters, the network
 * callbacks and the dialogs, so most shared state lives in the public fields below and is read and
 * written across those callbacks.
 */
public final class AllProductFlashSaleActivity extends LocaleActivity implements FlashSaleView.FlashSaleListener,
        ZoneSink, GroupRoleSink, ConfirmDialog.ConfirmDialogListener, FileTailSink, PowerSink, CartScreen,
        CartView, ListSpinnerDialog.ListSpinnerListener {

    /**
     * Rows of the grid, in display order. acceptZone only appends to this list, and
     * refreshProductList builds the adapter's flag, quantity and weight lists with exactly this
     * size and order.
     */
    public List<ItemFlashSale> products = new ArrayList<>();
    public FlashSaleView productView;
    public ProductGridAdapter adapter;
    /**
     * Stays false until acceptPower has run once; afterwards every onResume repeats the token
     * check.
     */
    public boolean needsTokenCheck;
    public LoadingDialog loadingDialog;
    public CartPresenter checkoutController;
    public CartPresenter2 wishListController;
    /**
     * Id of the product the user last acted on. Later callbacks scan products for it and keep the
     * last matching index, or -1 when no row has that id.
     */
    public String selectedProductId = "";
    /**
     * Set by onAddressSelected and cleared by onSwitchAddress or by a delivery result in
     * onActivityResult; it decides whether onSwitchAddress refetches or restarts the screen.
     */
    public boolean pendingReload;
    /**
     * Address handed to checkoutController.createCart, taken either from onAddressSelected or from
     * the delivery-method result.
     */
    public Order shippingAddress;
    /**
     * Product whose wishlist flag is being toggled; updateWishListState does nothing while this is
     * empty.
     */
    public String pendingProductId = "";
    /**
     * Non-null once a countdown has started; onResume uses this to decide whether to request a
     * fresh remaining time.
     */
    public CountDownTimer countDownTimer;
    /**
     * Remaining milliseconds, updated on every tick; the on-screen digits come from separate
     * counters in startCountdown.
     */
    public long countDownMillis;
    /**
     * Lazily created map from view id to the view found for it, used by findViewCached.
     */
    public HashMap viewCache;
    /**
     * Weight options per product, keyed by groupId; filled by onOrderSummary and
     * refreshProductList and searched by onItemDeleted.
     */
    public List<ProductWeight> cartItems = new ArrayList<>();
    /**
     * Options currently offered in the weight picker; onItemSelected indexes it by the picker
     * position, so both must come from the same onItemDeleted call.
     */
    public List<UnitPricingMeasure> weightOptions = new ArrayList<>();

    /**
     * Writes the four countdown fields, padding any value of 9 or less with a leading zero, so 3
     * days shows 03 and 12 hours shows 12. Views that are not found are skipped. With finished
     * set, it calls the timer's onFinish instead, which startCountdown declares empty, and writes
     * 00 to every field.
     */
    public static final void updateCountdownText(AllProductFlashSaleActivity activity, long days, long hours, long minutes, long seconds, boolean finished) {
        if (!finished) {
            long limit = (long) 9;
            TextView dayText = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownDay);

            if (days > limit) {
                if (dayText != null) {
                    dayText.setText(String.valueOf(days));
                }
            } else if (dayText != null) {
                dayText.setText("0" + days);
            }
            if (hours > limit) {
                TextView hourText = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownHour);
                if (hourText != null) {
                    hourText.setText(String.valueOf(hours));
                }
            } else {
                TextView hourText = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownHour);
                if (hourText != null) {
                    hourText.setText("0" + hours);
                }
            }
            if (minutes > limit) {
                TextView minuteText = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownMinute);
                if (minuteText != null) {
                    minuteText.setText(String.valueOf(minutes));
                }
            } else {
                TextView minuteText = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownMinute);
                if (minuteText != null) {
                    minuteText.setText("0" + minutes);
                }
            }
            if (seconds > limit) {
                TextView secondText = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownSecond);
                if (secondText != null) {
                    secondText.setText(String.valueOf(seconds));
                }
            } else {
                TextView secondText = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownSecond);
                if (secondText != null) {
                    secondText.setText("0" + seconds);
                }
            }
            if (finished) {
                CountDownTimer timer = activity.countDownTimer;
                if (timer != null) {
                    timer.onFinish();
                }
            }
        } else {
            // In this class the finished branch is reached only from onTick, once every counter
            // has reached zero.
            CountDownTimer timer = activity.countDownTimer;
            if (timer != null) {
                timer.onFinish();
            }
            TextView tvCountdownDay = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownDay);
            if (tvCountdownDay != null) {
                tvCountdownDay.setText("00");
            }
            TextView tvCountdownHour = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownHour);
            if (tvCountdownHour != null) {
                tvCountdownHour.setText("00");
            }
            TextView tvCountdownMinute = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownMinute);
            if (tvCountdownMinute != null) {
                tvCountdownMinute.setText("00");
            }
            TextView tvCountdownSecond = (AppCompatTextView) activity.findViewCached(com.priravio.cpfreshmart.R.id.tvCountdownSecond);
            if (tvCountdownSecond != null) {
                tvCountdownSecond.setText("00");
            }
        }
    }

    /**
     * Remembers the row and asks checkoutController whether a cart exists; the callbacks that
     * follow locate the row again through selectedProductId.
     */
    @Override
    public void onQuantityIncreased(ItemFlashSale item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        selectedProductId = item.id;
        CartPresenter cartPresenter = checkoutController;
        if (cartPresenter != null) {
            cartPresenter.checkHasCart();
        }
    }

    /**
     * Handles the weight picker's choice; position indexes weightOptions as set by onItemDeleted.
     * A unit above zero writes that weight into the adapter row and sends it, with the option's
     * price, to addWeightProduct. A unit of zero or less clears the row's selection and removes
     * the product from the cart. For example, an option with unit 0.5 and price 45 sets the row
     * weight to 0.5 and passes 0.5 and 45.0.
     */
    @Override
    public void onItemSelected(int position, String choice, String tag) {
        Intrinsics.checkNotNullParameter(choice, "choice");
        Intrinsics.checkNotNullParameter(tag, "tag");
        int selectedPosition = -1;
        int size = products.size();
        // Keeps the last index whose id matches, so duplicate ids resolve to the later row.
        for (int index = 0; index < size; ++index) {
            if (Intrinsics.areEqual(products.get(index).id, selectedProductId)) {
                selectedPosition = index;
            }
        }
        if (Double.parseDouble(weightOptions.get(position).unit) > 0) {
            double unitMeasure = 0.0;
            try {
                unitMeasure = Double.parseDouble(weightOptions.get(position).unit);
            } catch (Exception ignored) {
            }
            double price = 0.0;
            // A price that does not parse is sent as 0.0.
            try {
                price = Double.parseDouble(weightOptions.get(position).price);
            } catch (Exception ignored) {
            }
            ProductGridAdapter productGridAdapter = adapter;
            if (productGridAdapter != null) {
                productGridAdapter.weights.set(selectedPosition, unitMeasure);
                productGridAdapter.notifyItemChanged(selectedPosition);
            }
            CartPresenter2 cartPresenter = wishListController;
            if (cartPresenter != null) {
                cartPresenter.addWeightProduct(selectedProductId, unitMeasure, true, price, products.get(selectedPosition).personalizationType);
            }
        } else {
            ProductGridAdapter productGridAdapter = adapter;
            if (productGridAdapter != null) {
                productGridAdapter.clearAllSelections(false, selectedPosition);
            }
            CartPresenter2 cartPresenter = wishListController;
            if (cartPresenter != null) {
                cartPresenter.removeProduct(selectedProductId);
            }
        }
    }

    /**
     * After the cart is cleared, row state is rebuilt from the saved order, the loading dialog is
     * hidden and the badge is refreshed.
     */
    @Override
    public void onCartCleared() {
        refreshProductList();
        hideLoadingDialog();

        Intrinsics.checkNotNullParameter(this, "context");
        TextView badgeText = (AppCompatTextView) findViewCached(com.priravio.cpfreshmart.R.id.tvBadge);

        PreferenceStore preferenceStore = new PreferenceStore(this);
        String countText = preferenceStore.getBadge();
        // A missing or non-numeric stored badge leaves count at 0, which hides the badge. A stored
        // 3 shows the badge with the text 3.
        int count = 0;
        try {
            if (countText == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            count = Integer.parseInt(countText);
        } catch (Exception e) {
        }

        if (count > 0) {
            if (badgeText != null) {
                // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                badgeText.setVisibility(0);
            }
            if (badgeText != null) {
                badgeText.setText(String.valueOf(count));
            }
        } else if (badgeText != null) {
            badgeText.setVisibility(8);
        }
    }

    /**
     * Marks the selected row as in the cart, writes the returned stock count into its product,
     * stores the new quantity, then redraws only that row.
     */
    @Override
    public void onProductAdded(int stockCount, String productId, int quantity) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        hideLoadingDialog();
        int selectedPosition = -1;
        int size = products.size();
        for (int index = 0; index < size; ++index) {
            if (Intrinsics.areEqual(products.get(index).id, selectedProductId)) {
                selectedPosition = index;
            }
        }
        ProductGridAdapter productGridAdapter = adapter;
        if (productGridAdapter != null) {
            productGridAdapter.clearLoadingPosition(0, false);
            productGridAdapter.weighedFlags.set(selectedPosition, true);
            productGridAdapter.products.get(selectedPosition).setStockLeftInStore(String.valueOf(stockCount));
            productGridAdapter.quantities.set(selectedPosition, quantity);
            productGridAdapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Dismisses the shared loading dialog only while it is showing, so any callback can call this
     * whether or not showCartSheet opened the dialog.
     */
    public final void hideLoadingDialog() {
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            Boolean isShowing = dialog != null ? dialog.isDialogShowing() : null;
            if (isShowing == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (isShowing) {
                DialogFragment dialogFragment = loadingDialog;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
        }
    }

    /**
     * Builds four lists with one entry per product, in products order: wishlist flags, quantities
     * (default 1), weights (default 0.1) and in-cart flags. A product counts as in the cart only
     * when the saved order holds it and an access token exists. An adapter that is already enabled
     * gets only the quantity, weight and in-cart lists. Otherwise the adapter is fully rebound
     * with products, wishlist flags, icon tags and one AmountTextWatcher per row.
     */
    public final void refreshProductList() {
        ArrayList<Boolean> wishListFlags = new ArrayList<>();
        SingletonWishListResponseModel wishListSingleton = SingletonWishListResponseModel.Companion.getInstance();
        CartData wishListData = wishListSingleton != null ? wishListSingleton.responseModel : null;
        // The wishlist flags are filled only when the wishlist singleton holds data. Otherwise
        // every flag is false.
        if (wishListData != null) {
            int size = products.size();
            for (int index = 0; index < size; ++index) {
                wishListFlags.add(false);
                // The inner loop stops at the first wishlist entry with the same product id, so
                // each product adds exactly one flag.
                int wishListSize = wishListData.wishList.size();
                for (int wishIndex = 0; wishIndex < wishListSize; ++wishIndex) {
                    if (Intrinsics.areEqual(products.get(index).id, wishListData.wishList.get(wishIndex).product.id)) {
                        wishListFlags.set(index, true);
                        break;
                    }
                }
            }
        } else {
            for (int index = 0; index < products.size(); ++index) {
                wishListFlags.add(false);
            }
        }
        ArrayList<Integer> itemQuantity = new ArrayList<>();
        ArrayList<Double> itemWeight = new ArrayList<>();
        int productCount = products.size();
        for (int index = 0; index < productCount; ++index) {
            itemQuantity.add(1);
            itemWeight.add(0.1d);
        }
        PreferenceStore preferenceStore = new PreferenceStore(this);
        // getOrSaveOrder(null) reads the stored order. When there is none, every product is marked
        // as not in the cart and keeps the default quantity and weight.
        OrderProductRequest order = preferenceStore.getOrSaveOrder(null);
        ArrayList<Boolean> isWeighed = new ArrayList<>();
        if (order != null) {
            int size = products.size();
            for (int index = 0; index < size; ++index) {
                ItemFlashSale item = products.get(index);
                int orderItemCount = order.items.size();
                int foundIndex = -1;
                for (int orderIndex = 0; orderIndex < orderItemCount; ++orderIndex) {
                    CartProduct cartProduct = order.items.get(orderIndex);
                    if (Intrinsics.areEqual(item.id, cartProduct.productId)) {
                        // Items with sku W carry a weight, so their quantity is kept as a double,
                        // such as 0.5. Other items are counted, so 2.0 becomes 2 and 1.5 is cut to
                        // 1.
                        if (Intrinsics.areEqual(cartProduct.stockKeepingUnit, "W")) {
                            double weight = 0.1d;
                            try {
                                weight = cartProduct.quantity;
                            } catch (Exception ignored) {
                            }
                            itemWeight.set(index, weight);
                        } else {
                            int quantity = 1;
                            try {
                                quantity = (int) cartProduct.quantity;
                            } catch (Exception ignored) {
                            }
                            itemQuantity.set(index, quantity);
                        }
                        // foundIndex holds the product's index, not the order item's, so the code
                        // below reads the same product again.
                        foundIndex = index;
                    }
                }
                Boolean weighed;
                if (foundIndex > -1) {
                    if (Reflection.getOrCreateKotlinClass(AllProductFlashSaleActivity.class).getSimpleName() == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Without an access token the saved order does not mark rows as in the cart,
                    // though the quantities and weights read from it are still applied.
                    if (PreferenceStore.accessToken(preferenceStore, null, 1).length() != 0) {
                        double price = 0.0;
                        try {
                            price = Double.parseDouble(products.get(foundIndex).price);
                        } catch (Exception ignored) {
                        }
                        // Weighed products found in the order also add their unit-pricing options
                        // to cartItems, which onItemDeleted later searches when it opens the
                        // picker.
                        if (Intrinsics.areEqual(products.get(foundIndex).stockKeepingUnit, "W")) {
                            cartItems.add(new ProductWeight(products.get(foundIndex).id, price, products.get(foundIndex).unitPricingMeasure));
                        }
                        weighed = Boolean.TRUE;
                    } else {
                        weighed = Boolean.FALSE;
                    }
                } else {
                    if (Reflection.getOrCreateKotlinClass(AllProductFlashSaleActivity.class).getSimpleName() == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    weighed = Boolean.FALSE;
                }
                isWeighed.add(weighed);
            }
        } else {
            for (int index = 0; index < products.size(); ++index) {
                isWeighed.add(Boolean.FALSE);
            }
        }

        boolean enabled = false;
        // A missing adapter or a null flag leaves enabled false, which sends the code down the
        // full rebind branch.
        try {
            ProductGridAdapter currentAdapter = this.adapter;
            Boolean enabledFlag = currentAdapter != null ? currentAdapter.enabled : null;
            if (enabledFlag == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            enabled = enabledFlag;
        } catch (Exception ignored) {
        }

        // An enabled adapter already holds the current products, so only the per-row lists are
        // swapped before the full redraw.
        if (enabled) {
            ProductGridAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.quantities = itemQuantity;
                currentAdapter.weights = itemWeight;
                currentAdapter.weighedFlags = isWeighed;
                currentAdapter.notifyDataSetChanged();
            }
        } else {
            IconTagResponseModel icon;
            // Used as the icon tags when SingletonIconTagResponseModel has no instance.
            icon = new IconTagResponseModel((List) null, (List) null, 3);
            SingletonIconTagResponseModel iconSingleton = SingletonIconTagResponseModel.Companion.getInstance();
            if (iconSingleton != null) {
                icon = iconSingleton.responseModel;
            }
            ProductGridAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                List<ItemFlashSale> items = products;
                Intrinsics.checkNotNullParameter(items, "data");
                Intrinsics.checkNotNullParameter(icon, "iconTag");
                // The adapter is enabled only once it holds rows, so an empty first response keeps
                // later refreshes on this full rebind path.
                if (!items.isEmpty()) {
                    currentAdapter.enabled = true;
                }
                currentAdapter.products = items;
                currentAdapter.wishListFlags = wishListFlags;
                currentAdapter.configData = icon;
                currentAdapter.weighedFlags = isWeighed;
                currentAdapter.quantities = itemQuantity;
                currentAdapter.weights = itemWeight;
                // The watcher list is rebuilt so that it holds one watcher per row of the new
                // data.
                currentAdapter.amountWatchers.clear();
                int itemCount = items.size();
                for (int index = 0; index < itemCount; ++index) {
                    currentAdapter.amountWatchers.add(new ProductGridAdapter.AmountTextWatcher());
                }
                currentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the selected row's selection, hides loading and shows a ClearCart dialog.
     * onNegativeClick handles that tag by opening the loading dialog and calling
     * fetchOrders(true).
     */
    @Override
    public void onCouponCleared() {
        int position = -1;
        int size = products.size();
        for (int index = 0; index < size; ++index) {
            if (Intrinsics.areEqual(products.get(index).id, selectedProductId)) {
                position = index;
            }
        }

        ProductGridAdapter productGridAdapter = adapter;
        if (productGridAdapter != null) {
            productGridAdapter.clearAllSelections(false, position);
        }
        hideLoadingDialog();
        Intrinsics.checkNotNullParameter(this, "context");
        // Dialogs are shown only while the activity is neither finishing nor destroyed, so a late
        // callback does not open one over a closing screen.
        if (!(this.isFinishing() || this.isDestroyed())) {
            String title = getResources().getString(com.priravio.cpfreshmart.R.string.text_pre_order);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.text_pre_order)");
            String cancelText = getResources().getString(com.priravio.cpfreshmart.R.string.btn_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "resources.getString(R.string.btn_cancel)");
            String okText = getResources().getString(com.priravio.cpfreshmart.R.string.btn_ok);
            Intrinsics.checkNotNullExpressionValue(okText, "resources.getString(R.string.btn_ok)");
            ConfirmDialog dialog = ConfirmDialog.newInstance("", title, cancelText, okText, "ClearCart");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "supportFragmentManager", AllProductFlashSaleActivity.class, dialog, supportFragmentManager);
        }
    }

    /**
     * Ends with every row whose id equals pendingProductId having its wishlist flag set to add,
     * and redraws those rows. Callers pass the outcome of a wishlist call, or the opposite of the
     * attempted change when a call fails or no token exists. With an empty pendingProductId
     * nothing changes.
     */
    public final void updateWishListState(boolean add) {
        if (!(pendingProductId.length() > 0)) {
            return;
        }
        ProductGridAdapter productGridAdapter = adapter;
        if (productGridAdapter != null) {
            String productId = pendingProductId;
            productGridAdapter.progressPosition = -1;
            int size = productGridAdapter.products.size();
            int changedPosition = 0;
            for (int position = 0; position < size; ++position) {
                if (Intrinsics.areEqual(productId, productGridAdapter.products.get(position).id)) {
                    productGridAdapter.wishListFlags.set(position, true);
                    changedPosition = position;
                }
            }
            productGridAdapter.notifyItemChanged(changedPosition);
        }
        if (add) {
            ProductGridAdapter addedAdapter = adapter;
            if (addedAdapter != null) {
                String productId = pendingProductId;
                int size = addedAdapter.products.size();
                for (int position = 0; position < size; ++position) {
                    if (Intrinsics.areEqual(productId, addedAdapter.products.get(position).id)) {
                        addedAdapter.wishListFlags.set(position, true);
                        addedAdapter.notifyItemChanged(position);
                    }
                }
            }
        } else {
            ProductGridAdapter removedAdapter = adapter;
            if (removedAdapter != null) {
                String productId = pendingProductId;
                int size = removedAdapter.products.size();
                for (int position = 0; position < size; ++position) {
                    if (Intrinsics.areEqual(productId, removedAdapter.products.get(position).id)) {
                        removedAdapter.wishListFlags.set(position, false);
                        removedAdapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    /**
     * Offers sign-in through a ConfirmDialog tagged Login; onNegativeClick opens LoginActivity for
     * that tag with request code 777.
     */
    public final void showLoginPrompt() {
        Intrinsics.checkNotNullParameter(this, "context");
        if (!(this.isFinishing() || this.isDestroyed())) {
            String title = getResources().getString(com.priravio.cpfreshmart.R.string.text_want_login);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.text_want_login)");
            String cancelText = getResources().getString(com.priravio.cpfreshmart.R.string.btn_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "resources.getString(R.string.btn_cancel)");
            String okText = getResources().getString(com.priravio.cpfreshmart.R.string.btn_login);
            Intrinsics.checkNotNullExpressionValue(okText, "resources.getString(R.string.btn_login)");
            ConfirmDialog dialog = ConfirmDialog.newInstance("", title, cancelText, okText, "Login");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@AllProductFlashSale\u2026ty.supportFragmentManager", AllProductFlashSaleActivity.class, dialog, supportFragmentManager);
        }
    }

    /**
     * With a token, the badge follows the stored count; without one, it is hidden.
     */
    @Override
    public void acceptPower(boolean hasToken) {
        if (hasToken) {
            Intrinsics.checkNotNullParameter(this, "context");
            TextView badgeText = (AppCompatTextView) findViewCached(com.priravio.cpfreshmart.R.id.tvBadge);

            PreferenceStore preferenceStore = new PreferenceStore(this);
            String countText = preferenceStore.getBadge();
            int count = 0;
            try {
                if (countText == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                count = Integer.parseInt(countText);
            } catch (Exception e) {
            }

            if (count > 0) {
                if (badgeText != null) {
                    badgeText.setVisibility(0);
                }
                if (badgeText != null) {
                    badgeText.setText(String.valueOf(count));
                }
            } else if (badgeText != null) {
                badgeText.setVisibility(8);
            }
        } else {
            Intrinsics.checkNotNullParameter(this, "context");
            TextView badgeText = (AppCompatTextView) findViewCached(com.priravio.cpfreshmart.R.id.tvBadge);
            if (badgeText != null) {
                badgeText.setVisibility(8);
            }
        }

        // Before this first runs, onResume skips the token check, so the resume right after
        // onCreate does not repeat the check onCreate started.
        needsTokenCheck = true;
    }

    /**
     * Remembers the row and asks wishListController to remove the product.
     */
    @Override
    public void onItemFavourited(ItemFlashSale item) {
        Intrinsics.checkNotNullParameter(item, "item");
        selectedProductId = item.id;
        CartPresenter2 cartPresenter = wishListController;
        if (cartPresenter != null) {
            cartPresenter.removeProduct(item.id);
        }
    }

    /**
     * A message for a save or remove wishlist call restores the pending product's flag. Any other
     * tag only hides the placeholder and the loading dialog.
     */
    @Override
    public void logInfo(String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(tag, "tag");
        showProductList();
        hideLoadingDialog();
        // Tags are compared by hash and then by equals; any other tag only gets the placeholder
        // and loading cleanup above.
        switch (tag.hashCode()) {
            case -197765064:
                if (tag.equals("saveWishListApi")) {
                    updateWishListState(false);
                }
                break;
            case 493110993:
                if (tag.equals("removeWishListApi")) {
                    updateWishListState(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A failed request gets the same handling as logInfo. A failed save resets the flag to false
     * and a failed remove sets it back to true.
     */
    @Override
    public void reportError(Throwable error, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        showProductList();
        hideLoadingDialog();
        switch (tag.hashCode()) {
            case -197765064:
                if (tag.equals("saveWishListApi")) {
                    updateWishListState(false);
                }
                break;
            case 493110993:
                if (tag.equals("removeWishListApi")) {
                    updateWishListState(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the loading mark on the selected row when that product is still in the list, then
     * hides the loading dialog.
     */
    @Override
    public void hideLoading() {
        List<ItemFlashSale> productList = products;
        int position = -1;
        if (productList != null) {
            int size = productList.size();
            for (int index = 0; index < size; ++index) {
                if (Intrinsics.areEqual(productList.get(index).id, selectedProductId)) {
                    position = index;
                }
            }
        }

        if (position > -1) {
            ProductGridAdapter productGridAdapter = adapter;
            if (productGridAdapter != null) {
                productGridAdapter.clearLoadingPosition(position, true);
            }
        }
        hideLoadingDialog();
    }

    /**
     * Adds the product's weight options to cartItems so the picker can offer them. It then marks
     * the selected row as weighed (sku W) and in the cart, with the returned weight. The returned
     * price is passed to setStockLeftInStore as text.
     */
    @Override
    public void onOrderSummary(double price, String productId, double weight, List<UnitPricingMeasure> weightList) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(weightList, "weightList");
        hideLoadingDialog();
        cartItems.add(new ProductWeight(productId, price, weightList));

        int position = -1;
        int size = products.size();
        for (int index = 0; index < size; ++index) {
            if (Intrinsics.areEqual(products.get(index).id, selectedProductId)) {
                position = index;
            }
        }

        ProductGridAdapter productGridAdapter = adapter;
        if (productGridAdapter != null) {
            // The adapter's loading state is cleared with position 0, whatever row was selected.
            productGridAdapter.clearLoadingPosition(0, false);
            productGridAdapter.weighedFlags.set(position, true);
            productGridAdapter.products.get(position).setStockLeftInStore(String.valueOf(price));
            productGridAdapter.products.get(position).stockKeepingUnit = "W";
            productGridAdapter.weights.set(position, weight);
            productGridAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Unlike logInfo and reportError, this leaves the loading dialog as it is.
     */
    @Override
    public void reportWarning(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        showProductList();

        switch (tag.hashCode()) {
            case -197765064:
                if (tag.equals("saveWishListApi")) {
                    updateWishListState(false);
                }
                break;
            case 493110993:
                if (tag.equals("removeWishListApi")) {
                    updateWishListState(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs the same refresh as onCartCleared: rows from the saved order, loading hidden, badge
     * from the stored count.
     */
    @Override
    public void onLoadingFinished() {
        refreshProductList();
        hideLoadingDialog();

        Intrinsics.checkNotNullParameter(this, "context");
        TextView badgeText = (AppCompatTextView) findViewCached(com.priravio.cpfreshmart.R.id.tvBadge);

        PreferenceStore preferenceStore = new PreferenceStore(this);
        String countText = preferenceStore.getBadge();
        int count = 0;
        try {
            if (countText == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            count = Integer.parseInt(countText);
        } catch (Exception e) {
        }

        if (count > 0) {
            if (badgeText != null) {
                badgeText.setVisibility(0);
            }
            if (badgeText != null) {
                badgeText.setText(String.valueOf(count));
            }
        } else if (badgeText != null) {
            badgeText.setVisibility(8);
        }
    }

    /**
     * Opens the cart only when both a saved cart id and an access token exist. A cart id without a
     * token asks the user to sign in. No cart id shows a CartEmpty dialog that has only a close
     * button text.
     */
    @Override
    public void onCartClicked() {
        PreferenceStore preferenceStore = new PreferenceStore(this);
        if (preferenceStore.getCartId().length() > 0) {
            if (PreferenceStore.accessToken(preferenceStore, null, 1).length() > 0) {
                String customerId = preferenceStore.getCustomerId();
                Intrinsics.checkNotNullParameter(this, "context");
                Intrinsics.checkNotNullParameter(customerId, "customerId");
                Intent intent = new Intent(this, CartActivity.class);
                intent.putExtra("AGRUMENT", customerId);
                startActivity(intent);
            } else {
                showLoginPrompt();
            }
        } else {
            Intrinsics.checkNotNullParameter(this, "context");
            if (!(this.isFinishing() || this.isDestroyed())) {
                String emptyText = getResources().getString(com.priravio.cpfreshmart.R.string.text_cart_empty);
                Intrinsics.checkNotNullExpressionValue(emptyText, "resources.getString(R.string.text_cart_empty)");
                String closeText = getResources().getString(com.priravio.cpfreshmart.R.string.btn_close);
                Intrinsics.checkNotNullExpressionValue(closeText, "resources.getString(R.string.btn_close)");
                ConfirmDialog dialog = ConfirmDialog.newInstance("", emptyText, "", closeText, "CartEmpty");
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentLauncher.replaceFragment(supportFragmentManager, "this@AllProductFlashSale\u2026ty.supportFragmentManager", AllProductFlashSaleActivity.class, dialog, supportFragmentManager);
            }
        }
    }

    /**
     * Builds the screen, then starts the token check and the flash-sale product request. The grid
     * stays hidden behind a shimmer placeholder until showProductList runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        FlashSaleViewImpl flashSaleView = new FlashSaleViewImpl(layoutInflater);
        productView = flashSaleView;
        setContentView(flashSaleView.getView());
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which lets the layout extend behind the
        // status bar.
        window.getDecorView().setSystemUiVisibility(1024);

        setSupportActionBar((Toolbar) findViewCached(com.priravio.cpfreshmart.R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(false);
        }
        ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setDisplayShowTitleEnabled(false);
        }

        // The grid has two columns, with auto-measure turned off on its layout manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setAutoMeasureEnabled(false);
        RecyclerView recyclerView = (RecyclerView) findViewCached(com.priravio.cpfreshmart.R.id.recyclerViewProduct);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewProduct");
        recyclerView.setLayoutManager(gridLayoutManager);

        Intrinsics.checkNotNullParameter(this, "context");
        String storeId = "";
        // The store id comes from the cpfreshmartstoreId preferences under key storeId; a missing
        // value or any read failure leaves it empty.
        SharedPreferences storePreferences = getSharedPreferences("cpfreshmartstoreId", 0);
        Intrinsics.checkNotNullExpressionValue(storePreferences, "context.getSharedPrefere\u2026PROJECTNAME + STOREID, 0)");
        try {
            String savedStoreId = storePreferences.getString("storeId", "");
            if (savedStoreId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            storeId = savedStoreId;
        } catch (Exception e) {
        }

        ProductGridAdapter productGridAdapter = new ProductGridAdapter(this, storeId, this);
        adapter = productGridAdapter;
        RecyclerView productRecyclerView = (RecyclerView) findViewCached(com.priravio.cpfreshmart.R.id.recyclerViewProduct);
        Intrinsics.checkNotNullExpressionValue(productRecyclerView, "recyclerViewProduct");
        productRecyclerView.setAdapter(productGridAdapter);

        String loadingText = getResources().getString(com.priravio.cpfreshmart.R.string.text_loading);
        Intrinsics.checkNotNullExpressionValue(loadingText, "resources.getString(R.string.text_loading)");
        String screenName = Reflection.getOrCreateKotlinClass(AllProductFlashSaleActivity.class).getSimpleName();
        if (screenName == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // One LoadingDialog instance is reused for the screen's lifetime; showCartSheet shows it
        // and hideLoadingDialog dismisses it.
        loadingDialog = LoadingDialog.newInstance(loadingText, screenName);

        FlashSaleView currentView = this.productView;
        if (currentView != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "this@AllProductFlashSale\u2026ty.supportFragmentManager");
            checkoutController = new CartPresenter(this, this, currentView.getView(), this,
                    supportFragmentManager, AllProductFlashSaleActivity.class.getName());

            FragmentManager cartFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(cartFragmentManager, "this@AllProductFlashSale\u2026ty.supportFragmentManager");
            wishListController = new CartPresenter2(this, this.productView.getView(), this, cartFragmentManager, AllProductFlashSaleActivity.class.getName());

            ConstraintLayout placeHolder = (ConstraintLayout) findViewCached(com.priravio.cpfreshmart.R.id.placeHolder);
            Intrinsics.checkNotNullExpressionValue(placeHolder, "placeHolder");
            placeHolder.setVisibility(View.VISIBLE);

            RecyclerView hiddenRecyclerView = (RecyclerView) findViewCached(com.priravio.cpfreshmart.R.id.recyclerViewProduct);
            Intrinsics.checkNotNullExpressionValue(hiddenRecyclerView, "recyclerViewProduct");
            hiddenRecyclerView.setVisibility(View.GONE);

            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewCached(com.priravio.cpfreshmart.R.id.shimmer);
            shimmerFrameLayout.startShimmer();

            // Both requests report back to this activity, and their tags decide which handler
            // branch runs; the product request reaches acceptZone.
            new ApiConnection(this, "checkTokenAuthenApi").syncUserAccount(this);

            new ApiConnection(this, "getProductFlashSaleApi").getFlashSaleProducts(this.productView.getView(), this); // Call Api

            FlashSaleView listenerView = productView;
            // The listener is attached after both presenters exist, because row events call
            // straight into them.
            listenerView.setListener(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("allProductFlashSaleView");
            throw null;
        }
    }

    /**
     * countDownTimer is null until a countdown has started, so the first resume sends no countdown
     * request. Later resumes ask again with the countdown tag, and acceptZone answers it by
     * restarting the timer without touching the rows. Each resume also rebuilds row state from the
     * saved order.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (countDownTimer != null) {
            ApiConnection apiConnection = new ApiConnection(this, "getProductFlashSaleCountDownApi");
            FlashSaleView currentView = productView;
            if (currentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allProductFlashSaleView");
                throw null;
            }
            apiConnection.getFlashSaleProducts(currentView.getView(), this); // Call Api
        }
        if (needsTokenCheck) {
            new ApiConnection(this, "checkTokenAuthenApi").syncUserAccount(this);
        }

        refreshProductList();
    }

    /**
     * Remembers the row and asks wishListController to add the product with this position and
     * personalization type.
     */
    @Override
    public void onItemSelected(ItemFlashSale item, int position) {
        selectedProductId = item.id;
        CartPresenter2 cartPresenter = wishListController;
        if (cartPresenter != null) {
            cartPresenter.addProductWithQuantity(item.id, position, item.personalizationType, true);
        }
    }

    /**
     * Routes by dialog tag. Login opens LoginActivity for request 777, OrderFail restarts the app
     * at MainActivity, and ClearCart shows loading and fetches orders. Other tags are ignored.
     */
    @Override
    public void onNegativeClick(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (Intrinsics.areEqual(tag, "Login")) {
            String pageComeIn = Reflection.getOrCreateKotlinClass(AllProductFlashSaleActivity.class).getSimpleName();
            if (pageComeIn == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(pageComeIn, "pageComeIn");
            Intrinsics.checkNotNullParameter("", "deepLinkType");
            Intrinsics.checkNotNullParameter("", "deepLinkId");

            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.putExtra("AGRUMENT", pageComeIn);
            loginIntent.putExtra("AGRUMENT2", "");
            loginIntent.putExtra("AGRUMENT3", "");
            // onActivityResult recreates this activity when the login result asks for it through
            // AGRUMENT6.
            startActivityForResult(loginIntent, 777);
        } else if (Intrinsics.areEqual(tag, "OrderFail")) {
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter("", "menu");

            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("AGRUMENT", "");
            mainIntent.putExtra("AGRUMENT2", false);
            mainIntent.putExtra("AGRUMENT3", false);
            mainIntent.putExtra("AGRUMENT4", false);
            // NEW_TASK together with CLEAR_TASK starts MainActivity as the only activity in a new
            // task.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        } else if (Intrinsics.areEqual(tag, "ClearCart")) {
            showCartSheet();
            CartPresenter2 cartPresenter = wishListController;
            if (cartPresenter != null) {
                cartPresenter.fetchOrders(true);
            }
        }
    }

    /**
     * Opens the weight picker for the row instead of deleting anything. The options come from the
     * cartItems entry whose groupId equals the product id, the last match winning. Labels follow
     * the language setting: th gives the Thai names and any other value the English ones. The
     * preselected entry is the option whose unit equals the quantity in the saved order; for
     * example, a saved 0.5 with options 0.25, 0.5 and 1 preselects index 1.
     */
    @Override
    public void onItemDeleted(ItemFlashSale item) {
        Intrinsics.checkNotNullParameter(item, "item");
        selectedProductId = item.id;

        int cartItemCount = cartItems.size();
        for (int index = 0; index < cartItemCount; ++index) {
            if (Intrinsics.areEqual(cartItems.get(index).groupId, item.id)) {
                weightOptions = cartItems.get(index).weights;
            }
        }

        List<String> weightNames = new ArrayList<>();

        PreferenceStore preferenceStore = new PreferenceStore(this);
        double unitMeasure = 0.0;
        OrderProductRequest order = preferenceStore.getOrSaveOrder(null);
        if (order != null) {
            int orderItemCount = order.items.size();
            for (int index = 0; index < orderItemCount; ++index) {
                if (Intrinsics.areEqual(order.items.get(index).productId, selectedProductId)) {
                    // With no saved order, or no matching item, unitMeasure stays 0.0.
                    unitMeasure = order.items.get(index).quantity;
                }
            }
        }
        String language = preferenceStore.getLanguage();
        int unitMeasurePosition = 1;
        int optionCount = weightOptions.size();
        for (int index = 0; index < optionCount; ++index) {
            // An exact double comparison, so a saved quantity matches only an option whose unit
            // parses to the same value.
            if (unitMeasure == Double.parseDouble(weightOptions.get(index).unit)) {
                unitMeasurePosition = index;
            }

            weightNames.add(Intrinsics.areEqual(language, "th") ? weightOptions.get(index).thai : weightOptions.get(index).english);
        }

        // The picker receives the matched index, or 1 when nothing matches; a match at 2 passes 2.
        int offset = 0;
        if (unitMeasurePosition == 0) {
            offset = 1;
        }

        Intrinsics.checkNotNullParameter(this, "context");
        if (!(this.isFinishing() || this.isDestroyed())) {
            // The picker's choice returns through onItemSelected(int, String, String), which reads
            // weightOptions at the chosen position.
            ListSpinnerDialog dialog = ListSpinnerDialog.newInstance("", false, weightNames, unitMeasurePosition, "ProductWeight");
            dialog.show(getSupportFragmentManager(), CheckOutActivity.class.getName());
        }
    }

    /**
     * Hides loading and opens delivery-method selection for request 888, passing FlashSale as the
     * source. The result is handled in onActivityResult.
     */
    @Override
    public void onPaymentStarted() {
        hideLoadingDialog();

        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("FlashSale", "tagCome");
        Intrinsics.checkNotNullParameter("", "deepLinkType");
        Intrinsics.checkNotNullParameter("", "deepLinkId");

        Intent intent = new Intent(this, DeliveryMethodActivity.class);
        intent.putExtra("AGRUMENT4", "FlashSale");
        intent.putExtra("AGRUMENT5", "");
        intent.putExtra("AGRUMENT6", "");
        startActivityForResult(intent, 888);
    }

    /**
     * Toggles the row's wishlist entry when a saved token exists: a checked row sends the remove
     * call and an unchecked row sends the save call. Without a token, the row's flag is set to
     * false and the login prompt appears.
     */
    @Override
    public void onItemCheckedChanged(ItemFlashSale item, boolean isChecked) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Stored so the response handlers can patch the flag of this product's rows.
        pendingProductId = item.id;

        Intrinsics.checkNotNullParameter(this, "context");
        CharSequence token = "";
        String newToken = "";

        if (true) {
            newToken = "";
        }
        Intrinsics.checkNotNullParameter(newToken, "token");

        if (newToken.length() == 0) {
            // The token is read from the cpfreshmarttoken preferences under key token; a missing
            // value or a read failure leaves it empty.
            SharedPreferences tokenPreferences = this.getSharedPreferences("cpfreshmart" + "token", 0);
            Intrinsics.checkNotNullExpressionValue(tokenPreferences, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");
            try {
                String savedToken = tokenPreferences.getString("token", "");
                if (savedToken == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                token = savedToken;
            } catch (Exception e) {
            }
        } else {
            SharedPreferences tokenPreferences = this.getSharedPreferences("cpfreshmart" + "token", 0);
            Intrinsics.checkNotNullExpressionValue(tokenPreferences, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");
            SharedPreferences.Editor tokenEditor = tokenPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(tokenEditor, "sp.edit()");
            tokenEditor.putString("token", newToken);
            tokenEditor.commit();
        }

        if (token.length() != 0) {
            if (isChecked) {
                ApiConnection apiConnection = new ApiConnection(this, "removeWishListApi");
                FlashSaleView currentView = productView;
                if (currentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allProductFlashSaleView");
                    throw null;
                }
                apiConnection.getCartDiscount(currentView.getView(), this,
                        new WishlistDeleteRequestModel(pendingProductId));
            } else {
                ApiConnection apiConnection = new ApiConnection(this, "saveWishListApi");
                FlashSaleView currentView = productView;
                if (currentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allProductFlashSaleView");
                    throw null;
                }
                apiConnection.getVariants(currentView.getView(), this,
                        new WishlistSaveRequestModel(pendingProductId));
            }
        } else {
            updateWishListState(false);
            showLoginPrompt();
        }
    }

    /**
     * Clears the selected row's loading mark and shows the message in an OrderFail dialog, which
     * onNegativeClick turns into a fresh MainActivity task.
     */
    @Override
    public void onPaymentError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        hideLoadingDialog();

        int position = -1;
        List<ItemFlashSale> productList = products;
        if (productList != null) {
            int size = productList.size();
            for (int index = 0; index < size; ++index) {
                if (Intrinsics.areEqual(productList.get(index).id, selectedProductId)) {
                    position = index;
                }
            }
        }

        if (position > -1) {
            ProductGridAdapter productGridAdapter = adapter;
            if (productGridAdapter != null) {
                productGridAdapter.clearLoadingPosition(position, true);
            }
        }

        Intrinsics.checkNotNullParameter(this, "context");
        if (!(this.isFinishing() || this.isDestroyed())) {
            String okText = getResources().getString(com.priravio.cpfreshmart.R.string.btn_ok);
            Intrinsics.checkNotNullExpressionValue(okText, "resources.getString(R.string.btn_ok)");
            ConfirmDialog dialog = ConfirmDialog.newInstance("", message, "", okText, "OrderFail");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@AllProductFlashSale\u2026ty.supportFragmentManager", AllProductFlashSaleActivity.class, dialog, supportFragmentManager);
        }
    }

    /**
     * Logs a view_item analytics event with an empty parameter bundle, then opens the product
     * detail screen for the tapped product's id.
     */
    @Override
    public void onItemAddedToCart(ItemFlashSale item) {
        Intrinsics.checkNotNullParameter(item, "item");

        String productId = item.id;

        Intrinsics.checkNotNullParameter(this, "mContext");
        Intrinsics.checkNotNullParameter(this, "mContext");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "FirebaseAnalytics.getInstance(mContext)");
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("view_item", params);

        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(productId, "productId");

        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("AGRUMENT", productId);
        intent.putExtra("AGRUMENT2", false);
        startActivity(intent);
    }

    /**
     * Two response kinds share this method. The countdown tag only updates the timer and its
     * container. Any other tag shows the grid, appends the returned items to products and forces a
     * full adapter rebind before handling the countdown the same way. A remaining time of zero or
     * less hides the countdown container.
     */
    @Override
    public void acceptZone(FlashSaleResponse response, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        long remaining;
        // Only the exact tag getProductFlashSaleCountDownApi takes the countdown-only branch
        // below.
        if (tag.hashCode() != -52681529 || !tag.equals("getProductFlashSaleCountDownApi")) {
            this.showProductList();
            if (response == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (!response.items.isEmpty()) {
                // Items are appended, not replaced, so each non-countdown response adds its items
                // after the existing rows.
                products.addAll(response.items);
            }

            if (adapter != null) {
                // Disabling the adapter sends refreshProductList down its full rebind path, so the
                // newly appended products reach the adapter.
                adapter.enabled = false;
            }
            refreshProductList();

            remaining = 0L;
            try {
                // startCountdown reads this value as milliseconds.
                remaining = response.remaining;
            } catch (Exception ignored) {
            }

            if (remaining > 0) {
                ConstraintLayout containerFlashSale = (ConstraintLayout) this.findViewCached(com.priravio.cpfreshmart.R.id.containerFlashSale);
                if (containerFlashSale != null) {
                    containerFlashSale.setVisibility(View.VISIBLE);
                }
                startCountdown(remaining);
            } else {
                ConstraintLayout containerFlashSale = (ConstraintLayout) this.findViewCached(com.priravio.cpfreshmart.R.id.containerFlashSale);
                if (containerFlashSale != null) {
                    containerFlashSale.setVisibility(View.GONE);
                }
            }
        } else {
            remaining = 0L;
            try {
                if (response == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                remaining = response.remaining;
            } catch (Exception ignored) {
            }
            if (remaining > 0) {
                ConstraintLayout containerFlashSale = (ConstraintLayout) this.findViewCached(com.priravio.cpfreshmart.R.id.containerFlashSale);
                if (containerFlashSale != null) {
                    containerFlashSale.setVisibility(View.VISIBLE);
                }
                startCountdown(remaining);
                return;
            }
            ConstraintLayout containerFlashSale = (ConstraintLayout) this.findViewCached(com.priravio.cpfreshmart.R.id.containerFlashSale);
            if (containerFlashSale != null) {
                containerFlashSale.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A wishlist delete response sets the flag of pendingProductId's rows to false.
     */
    @Override
    public void acceptTail(WishlistDeleteResponseModel response, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        updateWishListState(false);
    }

    /**
     * No action beyond the null check on item.
     */
    @Override
    public void onQuantityDecreased(ItemFlashSale item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    /**
     * Caches findViewById results by id for the life of this activity instance. A null result is
     * stored too, but a null entry reads the same as a missing one, so that id is looked up again
     * on the next call.
     */
    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    /**
     * Replaces any running timer with one that ticks every second. The display counters are split
     * from millis once, then stepped down by one second per tick, borrowing like a clock. For
     * example, 90061000 ms is 90061 s, which gives 1 day, 1 hour, 1 minute and 1 second. Each tick
     * shows the counters before stepping them, so after 1d 0h 0m 0s the next tick shows 0d 23h 59m
     * 59s.
     */
    public final void startCountdown(long millis) {
        if (countDownTimer != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        countDownMillis = millis;

        long totalSeconds = millis / 1000;
        // LongRef holders let the anonymous timer change counters that were set up in this method.
        final LongRef dayCount = new LongRef();
        dayCount.element = totalSeconds / (60 * 60 * 24);

        final LongRef hourCount = new LongRef();
        hourCount.element = (totalSeconds / (60 * 60)) % 24;

        final LongRef minCount = new LongRef();
        minCount.element = (totalSeconds / 60) % 60;

        final LongRef secCount = new LongRef();
        secCount.element = totalSeconds % 60;

        countDownTimer = new CountDownTimer(this.countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer's own remaining time is saved here, but the displayed digits come from
                // the stepped counters, not from this value.
                countDownMillis = millisUntilFinished;
                AllProductFlashSaleActivity.updateCountdownText(AllProductFlashSaleActivity.this, dayCount.element,
                        hourCount.element, minCount.element, secCount.element, false);

                if (secCount.element > 0) {
                    --secCount.element;
                } else if (minCount.element > 0) {
                    --minCount.element;
                    secCount.element = 59L;
                } else if (hourCount.element > 0) {
                    --hourCount.element;
                    minCount.element = 59L;
                    secCount.element = 59L;
                } else if (dayCount.element > 0) {
                    --dayCount.element;
                    hourCount.element = 23L;
                    minCount.element = 59L;
                    secCount.element = 59L;
                } else {
                    // Reached on the tick that shows all zeros; the finished call then writes 00
                    // to every field.
                    AllProductFlashSaleActivity.updateCountdownText(AllProductFlashSaleActivity.this, dayCount.element,
                            hourCount.element, minCount.element, secCount.element, true);
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Requests the selected product's store data through wishListController.fetchProductOfStore.
     */
    @Override
    public void showLoading() {
        CartPresenter2 cartPresenter = wishListController;
        if (cartPresenter != null) {
            CartPresenter2.fetchProductOfStore(cartPresenter,
                    selectedProductId, 0, null, 6);
        }
    }

    /**
     * Loaded cart data is only null-checked here; nothing on this screen changes.
     */
    @Override
    public void onCartLoaded(List<SingleProductOfStoreResponseModel> data, List<CartProduct> itemsInOrder) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(itemsInOrder, "itemsInOrder");
    }

    /**
     * Swaps the shimmer placeholder for the grid. acceptZone and the logInfo, reportError and
     * reportWarning handlers call it when a request ends.
     */
    public final void showProductList() {
        ConstraintLayout placeHolder = (ConstraintLayout) findViewCached(com.priravio.cpfreshmart.R.id.placeHolder);
        Intrinsics.checkNotNullExpressionValue(placeHolder, "placeHolder");
        placeHolder.setVisibility(View.GONE);

        RecyclerView recyclerView = (RecyclerView) findViewCached(com.priravio.cpfreshmart.R.id.recyclerViewProduct);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewProduct");
        recyclerView.setVisibility(View.VISIBLE);

        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewCached(com.priravio.cpfreshmart.R.id.shimmer);
        shimmerFrameLayout.stopShimmer();
    }

    /**
     * Shows the shared loading dialog only if it is not already showing, so the same
     * DialogFragment is not shown twice.
     */
    public final void showCartSheet() {
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            Boolean isShowing = dialog != null ? dialog.isDialogShowing() : null;
            if (isShowing == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (!isShowing) {
                DialogFragment dialogFragment = loadingDialog;
                if (dialogFragment != null) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    dialogFragment.show(supportFragmentManager, AllProductFlashSaleActivity.class.getName());
                }
            }
        }
    }

    /**
     * Search text is not used on this screen.
     */
    @Override
    public void onSearchChanged(String text, String tag) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(tag, "tag");
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * A wishlist add response sets the flag of pendingProductId's rows to true.
     */
    @Override
    public void acceptRole(WishListAddResponse response, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        updateWishListState(true);
    }

    /**
     * Hides loading and offers sign-in.
     */
    @Override
    public void onRetry() {
        hideLoadingDialog();
        showLoginPrompt();
    }

    /**
     * When pendingReload is set, it is cleared and the selected product's store data is fetched
     * again. Otherwise the screen is finished and restarted with its original intent.
     */
    @Override
    public void onSwitchAddress() {
        if (pendingReload) {
            pendingReload = false;
            CartPresenter2 cartPresenter = wishListController;
            if (cartPresenter != null) {
                CartPresenter2.fetchProductOfStore(cartPresenter,
                        selectedProductId, 0, null, 6);
            }
        } else {
            hideLoadingDialog();
            finish();
            startActivity(getIntent());
        }
    }

    /**
     * For request 888, only an OK result whose AGRUMENT2 equals delivery is handled: its Order in
     * AGRUMENT3 becomes shippingAddress, the loading dialog opens, pendingReload is cleared and a
     * non-null address is used to create the cart. For request 777, an OK result whose AGRUMENT6
     * is true recreates the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 888) {
            if (resultCode != RESULT_OK) {
            } else {
                if (Intrinsics.areEqual((data != null ? data.getStringExtra("AGRUMENT2")
                        : null), "delivery")) {
                    shippingAddress = data != null ? (Order) data.getParcelableExtra("AGRUMENT3")
                            : null;
                    showCartSheet();
                    pendingReload = false;
                    if (shippingAddress != null) {
                        CartPresenter cartPresenter = checkoutController;
                        if (cartPresenter != null) {
                            cartPresenter.createCart(shippingAddress);
                        }
                    }
                }
            }
        } else if (requestCode == 777) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    boolean shouldRecreate = false;
                    try {
                        shouldRecreate = data.getBooleanExtra("AGRUMENT6", false);
                    } catch (Exception ignored) {
                    }
                    if (shouldRecreate) {
                        this.recreate();
                    }
                }
            }
        }
    }

    /**
     * The timer stops here and is not resumed; onResume requests a fresh remaining time and starts
     * a new one.
     */
    @Override
    public void onPause() {
        if (countDownTimer != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        super.onPause();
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

    @Override
    public void onItemMoved(ItemFlashSale item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void onPositiveClick(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
    }

    /**
     * The enabled flag is not read; any call refetches the selected product's store data.
     */
    @Override
    public void onCheckoutEnabled(boolean enabled) {
        CartPresenter2 cartPresenter = wishListController;
        if (cartPresenter != null) {
            CartPresenter2.fetchProductOfStore(cartPresenter, selectedProductId, 0, null, 6);
        }
    }

    @Override
    public void onCloseClick(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
    }

    /**
     * Stores the chosen address and sets pendingReload, so a later onSwitchAddress refetches
     * instead of restarting. It then asks checkoutController to create the cart for that address.
     */
    @Override
    public void onAddressSelected(Order dataModel, String shippingType, String shippingName) {
        Intrinsics.checkNotNullParameter(dataModel, "dataModel");
        Intrinsics.checkNotNullParameter(shippingType, "shippingType");
        Intrinsics.checkNotNullParameter(shippingName, "shippingName");
        pendingReload = true;
        shippingAddress = dataModel;
        CartPresenter cartPresenter = checkoutController;
        if (cartPresenter != null) {
            cartPresenter.createCart(dataModel);
        }
    }
}
