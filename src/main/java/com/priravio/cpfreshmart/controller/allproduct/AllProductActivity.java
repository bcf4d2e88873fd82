/*
 * Shows store products in a two-column grid and turns taps on each card into cart, weight-picker,
 * wishlist and navigation actions. Products arrive ten at a time, sorted by rating, through
 * acceptList, which appends them to dataProduct; bindProductState then rebuilds the adapter's
 * per-row lists from that list, the wishlist singleton and the order saved in preferences. Cart
 * work goes through two presenters built in onCreate, and their callbacks find the affected card
 * by matching itemId against dataProduct before patching that row in gridAdapter. Wishlist
 * requests go through ApiConnection with a tag, and a failure comes back through logInfo,
 * reportWarning or reportError. Four hide methods each close a different loading indicator.
 */
package com.priravio.cpfreshmart.controller.allproduct;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.api.ApiConnection;
import app.cart2.CartPresenter;
import app.cart2.CartScreen;
import app.cart4.CartPresenter2;
import app.cart4.CartView;
import app.callback.AssetListSink;
import app.callback.FileTailSink;
import app.callback.GroupRoleSink;
import app.callback.PowerSink;
import app.checkout.model.CartProduct;
import app.checkout.model.OrderProductRequest;
import app.checkout.model.WishlistDeleteRequestModel;
import app.checkout.model.WishlistSaveRequestModel;
import app.coupon3.ConfirmDialog;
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
import app.model3.ProductResponse;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.UnitPricingMeasure;
import app.model3.WishListAddResponse;
import app.model3.WishlistDeleteResponseModel;
import app.product.grid.ProductGridAdapter;
import app.product.grid.ScrollListener;
import app.productlist2.AllProductView;
import app.productlist2.ProductListView;
import app.ui.util.FragmentLauncher;

/**
 * This class is android application extend activity. This class for view all product
 */
public final class AllProductActivity extends LocaleActivity
        implements ProductListView.Listener,
        GroupRoleSink, ConfirmDialog.ConfirmDialogListener, FileTailSink, PowerSink,
        AssetListSink, CartScreen, CartView, ListSpinnerDialog.ListSpinnerListener {

    /**
     * Holds the inflated screen; its root view is passed to every ApiConnection call and to both
     * presenters, so it must be set before any of them is used.
     */
    public ProductListView view;
    public ProgressDialog loading;
    public ProductGridAdapter gridAdapter;
    public CartPresenter presenter;
    public CartPresenter2 presenter2;
    /**
     * One-based page number that loadProducts sends with a fixed page size of 10.
     */
    public int page = 1;
    public int pages;
    /**
     * Set by acceptPower; while true, each onResume syncs the user account again before rebinding.
     */
    public boolean needRefresh = false;
    /**
     * Chooses what onSwitchAddress does: true refetches the current product, false restarts the
     * screen. onAddressSelected sets it; onSwitchAddress and the delivery result in
     * onActivityResult clear it.
     */
    public boolean reload = false;
    public boolean isExpanded = false;
    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Every product loaded so far, in arrival order. bindProductState hands this same list object
     * to the adapter, so an index here is also the adapter row index.
     */
    public List<ProductResponse> dataProduct = new ArrayList<>();
    /**
     * Product id of the card last acted on. Most presenter callbacks find their row by it, so a
     * second action before a callback arrives changes which row gets patched.
     */
    public String itemId = "";
    public Order order;
    /**
     * Product id used only by the wishlist flow, kept apart from itemId.
     */
    public String productId = "";
    /**
     * Weight options per product, appended by onOrderSummary and bindProductState. One product can
     * have several entries, and onItemFavorited uses the last one.
     */
    public List<ProductWeight> dataWeight = new ArrayList<>();
    /**
     * Options shown in the latest weight picker; the picker's position indexes this list in
     * onItemSelected(int, String, String).
     */
    public List<UnitPricingMeasure> weightList = new ArrayList<>();

    @Override
    public void onPositiveClick(String tag) {
    }

    /**
     * Acts on the tag given to ConfirmDialog.newInstance. "Login" opens LoginActivity with request
     * code 777, whose result onActivityResult reads. "OrderFail" goes back to MainActivity.
     * "ClearCart" shows the progress dialog and asks presenter2 to fetch orders. Other tags, such
     * as "CartEmpty", do nothing.
     */
    @Override
    public void onNegativeClick(String tag) {
        if (Objects.equals(tag, "Login")) {
            String pageComeIn = AllProductActivity.class.getSimpleName();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("AGRUMENT", pageComeIn);
            intent.putExtra("AGRUMENT2", "");
            intent.putExtra("AGRUMENT3", "");
            startActivityForResult(intent, 777);
        } else if (Objects.equals(tag, "OrderFail")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("AGRUMENT", "");
            intent.putExtra("AGRUMENT2", false);
            intent.putExtra("AGRUMENT3", false);
            intent.putExtra("AGRUMENT4", false);
            // NEW_TASK together with CLEAR_TASK removes this screen and every other activity in
            // the task, so MainActivity starts as the only one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (Objects.equals(tag, "ClearCart")) {
            showLoadingDialog2();
            // Each presenter is copied into a local before the null check, so the call uses the
            // same reference that was tested.
            CartPresenter2 presenter2 = this.presenter2;
            if (presenter2 != null) {
                presenter2.fetchOrders(true);
            }
        }
    }

    @Override
    public void onCloseClick(String tag) {
    }

    /**
     * Only records itemId and asks presenter to check for a cart. The card is updated later by the
     * view callbacks, which find the row through itemId.
     */
    @Override
    public void onItemAdded(ProductResponse item, int amount) {
        itemId = item.productId;
        CartPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.checkHasCart();
        }
    }

    /**
     * Sends the card's new amount and personalizationType for itemId to presenter2.
     */
    @Override
    public void onItemRemoved(ProductResponse item, int amount) {
        itemId = item.productId;
        CartPresenter2 presenter2 = this.presenter2;
        if (presenter2 != null) {
            presenter2.addProductWithQuantity(itemId, amount, item.personalizationType, true);
        }
    }

    @Override
    public void onItemUpdated(ProductResponse item, int amount) {
    }

    /**
     * Removes this card's product from the cart through presenter2.
     */
    @Override
    public void onItemSelected(ProductResponse item) {
        itemId = item.productId;
        CartPresenter2 presenter2 = this.presenter2;
        if (presenter2 != null) {
            presenter2.removeProduct(itemId);
        }
    }

    /**
     * Dismisses the progress dialog, replaces the placeholder with the grid and hides the
     * load-more bar.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideLoading2();
        hideLoadingDialog2();
        hideLoadMore();
    }

    /**
     * Shows nothing itself; it asks presenter2 to fetch the store data for itemId.
     */
    @Override
    public void showLoading() {
        CartPresenter2 presenter2 = this.presenter2;
        if (presenter2 != null) {
            CartPresenter2.fetchProductOfStore(presenter2, itemId, 0, null, 6);
        }
    }

    /**
     * Finds the last row whose productId equals itemId, because the loop does not break, and
     * clears that row's loading state. With no match the grid is left as it is, and only the
     * dialog is dismissed.
     */
    @Override
    public void hideLoading() {
        List<ProductResponse> dataProduct = this.dataProduct;
        int index = -1;

        if (dataProduct != null) {
            int size = dataProduct.size();
            for (int in = 0; in < size; in++) {
                if (Objects.equals(dataProduct.get(in).productId, itemId)) index = in;
            }
        }

        if (index > -1) {
            ProductGridAdapter gridAdapter = this.gridAdapter;
            if (gridAdapter != null) {
                gridAdapter.clearLoadingPosition(index, true);
            }
        }

        hideLoading2();
    }

    @Override
    public void onCartLoaded(List<SingleProductOfStoreResponseModel> data, List<CartProduct> itemsInOrder) {
    }

    /**
     * A successful wishlist delete clears the mark for productId.
     */
    @Override
    public void acceptTail(WishlistDeleteResponseModel response, String tag) {
        updateWishListState(false);
    }

    /**
     * Each failure path closes every loading indicator. A failed wishlist request restores the
     * wishlist mark for productId.
     */
    @Override
    public void logInfo(String message, String tag) {
        hideLoadingDialog2();
        hideLoadMore();
        hideLoading2();
        // tag must not be null, because a switch on a null String throws NullPointerException.
        switch (tag) {
            case "saveWishListApi":
                updateWishListState(false);
                break;
            case "removeWishListApi":
                updateWishListState(true);
                break;
            default:
                break;
        }
    }

    /**
     * Handles a warning exactly as logInfo does: every indicator is closed and a failed wishlist
     * request restores its mark.
     */
    @Override
    public void reportWarning(String tag) {
        hideLoadingDialog2();
        hideLoadMore();
        hideLoading2();
        switch (tag) {
            case "saveWishListApi":
                updateWishListState(false);
                break;
            case "removeWishListApi":
                updateWishListState(true);
                break;
            default:
                break;
        }
    }

    /**
     * Handles an error exactly as logInfo does; the Throwable itself is not read.
     */
    @Override
    public void reportError(Throwable error, String tag) {
        hideLoadingDialog2();
        hideLoadMore();
        hideLoading2();
        switch (tag) {
            case "saveWishListApi":
                updateWishListState(false);
                break;
            case "removeWishListApi":
                updateWishListState(true);
                break;
            default:
                break;
        }
    }

    /**
     * Has three outcomes. A stored cart id with an access token opens CartActivity with the
     * customer id. A cart id without a token offers login. No cart id shows an "empty cart" dialog
     * with only a close button, tagged "CartEmpty".
     */
    @Override
    public void onCartClicked() {
        PreferenceStore preferenceStore = new PreferenceStore(this);
        if (preferenceStore.getCartId().length() > 0) {
            if (PreferenceStore.accessToken(preferenceStore, null, 1).length() > 0) {
                String customerId = preferenceStore.getCustomerId();
                Intent intent = new Intent(this, CartActivity.class);
                intent.putExtra("AGRUMENT", customerId);
                startActivity(intent);
            } else {
                showLoginPrompt();
            }
        } else {
            // Dialogs are added only while the activity is not finishing or destroyed, because a
            // fragment shown on a dead activity can fail.
            if (!(isFinishing() || isDestroyed())) {
                String message = getResources().getString(R.string.text_cart_empty);
                String yes = getResources().getString(R.string.btn_close);
                Class<AllProductActivity> activityClass = AllProductActivity.class;
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, "", yes, "CartEmpty");
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentLauncher.replaceFragment(fragmentManager, "this@AllProductActivity.supportFragmentManager",
                        activityClass, confirmDialog, fragmentManager);
            }
        }
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * data must not be null. Whether dataProduct was empty is checked before the new page is
     * appended, so the first page ends the placeholder shimmer and later pages hide the load-more
     * bar. currentPage and totalPages are not read here.
     */
    @Override
    public void acceptList(List<ProductResponse> data, String tag, int currentPage, int totalPages) {
        if (!dataProduct.isEmpty()) {
            hideLoadMore();
        } else {
            hideLoadingDialog2();
        }

        if (!data.isEmpty()) {
            dataProduct.addAll(data);
        }

        ProductGridAdapter gridAdapter = this.gridAdapter;
        if (gridAdapter != null) {
            // Clearing hasFilter sends bindProductState down its full-rebind branch, so the
            // adapter gets the grown list and rebuilt watchers.
            gridAdapter.hasFilter = false;
        }

        bindProductState();
    }

    /**
     * A successful wishlist save sets the mark for productId.
     */
    @Override
    public void acceptRole(WishListAddResponse response, String tag) {
        updateWishListState(true);
    }

    /**
     * Dismisses the progress dialog, then offers login.
     */
    @Override
    public void onRetry() {
        hideLoading2();
        showLoginPrompt();
    }

    @Override
    public void onItemLongPressed(ProductResponse item, int position) {
    }

    /**
     * Receives the choice from the "ProductWeight" picker opened in onItemFavorited; position
     * indexes weightList. The unit parse in the check below is not inside a try, so a non-numeric
     * unit throws. itemId must match a row, since an index of -1 makes weights.set throw. Example:
     * picking unit "0.5" with price "45" sets that row's weight to 0.5, redraws the row and sends
     * 0.5 and 45.0 to addWeightProduct. A unit of "0" resets the amount and removes the product.
     */
    @Override
    public void onItemSelected(int position, String choice, String tag) {
        int indexProduct = -1;
        int size = dataProduct.size();

        for (int col = 0; col < size; col++) {
            if (Objects.equals(dataProduct.get(col).productId, itemId)) {
                indexProduct = col;
            }
        }

        double unit = Double.parseDouble(weightList.get(position).unit);
        if (unit > 0.0D) {
            double amountWeight = 0.0D;

            try {
                amountWeight = Double.parseDouble(weightList.get(position).unit);
            } catch (Exception e) {
            }

            double price = 0.0D;

            try {
                price = Double.parseDouble(weightList.get(position).price);
            } catch (Exception e) {
            }

            ProductGridAdapter gridAdapter = this.gridAdapter;
            if (gridAdapter != null) {
                gridAdapter.weights.set(indexProduct, amountWeight);
                gridAdapter.notifyItemChanged(indexProduct);
            }

            CartPresenter2 presenter2 = this.presenter2;
            if (presenter2 != null) {
                presenter2.addWeightProduct(itemId, amountWeight, true, price,
                        dataProduct.get(indexProduct).personalizationType);
            }
        } else {
            ProductGridAdapter gridAdapter = this.gridAdapter;
            if (gridAdapter != null) {
                gridAdapter.resetAmount(false, indexProduct);
            }

            CartPresenter2 presenter2 = this.presenter2;
            if (presenter2 != null) {
                presenter2.removeProduct(itemId);
            }
        }
    }

    /**
     * Unlike hideLoading, this loop stops at the first row matching itemId. The indexProduct
     * argument is stored as that row's quantity. Example: maxProduct 12 with indexProduct 3 sets
     * the stock text to "12" and the quantity to 3. If no row matches, index stays -1 and the list
     * writes throw.
     */
    @Override
    public void onProductAdded(int maxProduct, String productId, int indexProduct) {
        hideLoading2();

        int index = -1;
        int size = dataProduct.size();

        for (int in = 0; in < size; in++) {
            if (Objects.equals(dataProduct.get(in).productId, itemId)) {
                index = in;
                break;
            }
        }

        ProductGridAdapter gridAdapter = this.gridAdapter;
        if (gridAdapter != null) {
            gridAdapter.clearLoadingPosition(0, false);
            gridAdapter.checkedStates.set(index, Boolean.TRUE);
            gridAdapter.products.get(index).setStockLeftInStore(String.valueOf(maxProduct));
            gridAdapter.quantities.set(index, indexProduct);
            gridAdapter.notifyItemChanged(index);
        }
    }

    /**
     * When logged in, shows the badge with the stored count if it parses above 0; a missing or
     * non-numeric badge parses to 0 and hides it. When logged out, the badge is hidden.
     * needRefresh is then set in both cases.
     */
    @Override
    public void acceptPower(boolean isLogin) {
        AppCompatTextView textView;
        if (isLogin) {
            textView = (AppCompatTextView) findCachedView(R.id.tvBadge);
            String badge = new PreferenceStore(this).getBadge();
            int count = 0;

            try {
                count = Integer.parseInt(badge);
            } catch (Exception e) {
            }

            if (count > 0) {
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }

                if (textView != null) {
                    textView.setText(String.valueOf(count));
                }
            } else if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView = (AppCompatTextView) findCachedView(R.id.tvBadge);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

        needRefresh = true;
    }

    /**
     * Dismisses only when the dialog is showing, so calling it repeatedly is harmless.
     */
    public final void hideLoading2() {
        ProgressDialog loading = this.loading;
        if (loading != null && loading.isDialogShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Dialog tagged "Login"; its button is handled in onNegativeClick, which opens LoginActivity.
     */
    public final void showLoginPrompt() {
        if (!(isFinishing() || isDestroyed())) {
            String message = getResources().getString(R.string.text_want_login);
            String no = getResources().getString(R.string.btn_cancel);
            String yes = getResources().getString(R.string.btn_login);
            Class<AllProductActivity> activityClass = AllProductActivity.class;
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, no, yes, "Login");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(fragmentManager, "this@AllProductActivity.supportFragmentManager",
                    activityClass, confirmDialog, fragmentManager);
        }
    }

    /**
     * Opens delivery-method selection with request code 888; onActivityResult reads the chosen
     * order.
     */
    @Override
    public void onPaymentStarted() {
        hideLoading2();
        Intent intent = new Intent(this, DeliveryMethodActivity.class);
        intent.putExtra("AGRUMENT4", "AllProduct");
        intent.putExtra("AGRUMENT5", "");
        intent.putExtra("AGRUMENT6", "");
        startActivityForResult(intent, 888);
    }

    /**
     * Clears the loading state of the last row matching itemId, then shows the message with only
     * an OK button. The dialog is tagged "OrderFail", so its button returns to MainActivity.
     */
    @Override
    public void onPaymentError(String message) {
        hideLoading2();
        List<ProductResponse> dataProduct = this.dataProduct;
        int index = -1;

        if (dataProduct != null) {
            int size = dataProduct.size();
            for (int in = 0; in < size; in++) {
                if (Objects.equals(dataProduct.get(in).productId, itemId)) {
                    index = in;
                }
            }
        }

        if (index > -1) {
            ProductGridAdapter gridAdapter = this.gridAdapter;
            if (gridAdapter != null) {
                gridAdapter.clearLoadingPosition(index, true);
            }
        }

        if (!(isFinishing() || isDestroyed())) {
            String yes = getResources().getString(R.string.btn_ok);
            Class<AllProductActivity> activityClass = AllProductActivity.class;
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, "", yes, "OrderFail");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(fragmentManager, "this@AllProductActivity.supportFragmentManager",
                    activityClass, confirmDialog, fragmentManager);
        }
    }

    /**
     * isEnabled does not affect the call; like showLoading, this fetches the store data for itemId
     * again.
     */
    @Override
    public void onCheckoutEnabled(boolean isEnabled) {
        CartPresenter2 presenter2 = this.presenter2;
        if (presenter2 != null) {
            CartPresenter2.fetchProductOfStore(presenter2, itemId, 0, null, 6);
        }
    }

    /**
     * Resets the amount on the last row matching itemId, or passes -1 when nothing matches. It
     * then asks about a pre-order with a dialog tagged "ClearCart", whose button clears the cart
     * through onNegativeClick.
     */
    @Override
    public void onCouponCleared() {
        int index = -1;
        int size = dataProduct.size();

        for (int in = 0; in < size; in++) {
            if (Objects.equals(dataProduct.get(in).productId, itemId)) {
                index = in;
            }
        }

        ProductGridAdapter gridAdapter = this.gridAdapter;
        if (gridAdapter != null) {
            gridAdapter.resetAmount(false, index);
        }

        hideLoading2();
        if (!(isFinishing() || isDestroyed())) {
            String message = getResources().getString(R.string.text_pre_order);
            String no = getResources().getString(R.string.btn_cancel);
            String yes = getResources().getString(R.string.btn_ok);
            Class<AllProductActivity> activityClass = AllProductActivity.class;
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, no, yes, "ClearCart");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(fragmentManager, "supportFragmentManager", activityClass, confirmDialog,
                    fragmentManager);
        }
    }

    /**
     * Rebinds from the saved order, then refreshes the badge as acceptPower does when logged in.
     * Example: a stored badge "3" shows "3", while "0" or "" hides it.
     */
    @Override
    public void onCartCleared() {
        bindProductState();
        hideLoading2();
        AppCompatTextView textView = (AppCompatTextView) findCachedView(R.id.tvBadge);
        String badge = new PreferenceStore(this).getBadge();
        int count = 0;

        try {
            count = Integer.parseInt(badge);
        } catch (Exception e) {
        }

        if (count > 0) {
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            if (textView != null) {
                textView.setText(String.valueOf(count));
            }
        } else if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rebind and badge refresh as onCartCleared.
     */
    @Override
    public void onLoadingFinished() {
        bindProductState();
        hideLoading2();
        AppCompatTextView textView = (AppCompatTextView) findCachedView(R.id.tvBadge);
        String badge = new PreferenceStore(this).getBadge();
        int count = 0;

        try {
            count = Integer.parseInt(badge);
        } catch (Exception e) {
        }

        if (count > 0) {
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            if (textView != null) {
                textView.setText(String.valueOf(count));
            }
        } else if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchChanged(String text, String tag) {
    }

    /**
     * Despite the name, this opens the weight picker. It takes the last weight options stored for
     * the product and looks up the quantity saved for it in the order. The option whose unit
     * equals that quantity is preselected, and labels are Thai when the language is "th",
     * otherwise English. Example: units "0.5", "1", "2" with a saved quantity of 2 select position
     * 2. With nothing saved, weight stays 0 and position stays 1.
     */
    @Override
    public void onItemFavorited(ProductResponse item) {
        itemId = item.productId;

        for (int i = 0, size = dataWeight.size(); i < size; i++) {
            if (Objects.equals(dataWeight.get(i).groupId, item.productId))
                weightList = dataWeight.get(i).weights;
        }

        List<String> data = new ArrayList<>();
        PreferenceStore pref = new PreferenceStore(this);
        double weight = 0.0D;
        OrderProductRequest orderProductRequest = pref.getOrSaveOrder(null);
        if (orderProductRequest != null) {
            for (int i = 0, size = orderProductRequest.items.size(); i < size; i++) {
                if (Objects.equals(orderProductRequest.items.get(i).productId, itemId))
                    weight = orderProductRequest.items.get(i).quantity;
            }
        }

        String selectedLanguage = pref.getLanguage();
        int position = 1;
        for (int i = 0, size = weightList.size(); i < size; i++) {
            if (weight == Double.parseDouble(weightList.get(i).unit)) {
                position = i;
            }

            data.add(Objects.equals(selectedLanguage, "th") ? weightList.get(i).thai : weightList.get(i).english);
        }

        if (!(isFinishing() || isDestroyed())) {
            ListSpinnerDialog.newInstance("", false, data, position, "ProductWeight")
                    .show(getSupportFragmentManager(), CheckOutActivity.class.getName());
        }
    }

    /**
     * Logs a "view_item" event with an empty bundle, then opens the product detail screen with
     * this product's id.
     */
    @Override
    public void onItemShared(ProductResponse item) {
        String itemId = item.productId;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("view_item", new Bundle());
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("AGRUMENT", itemId);
        intent.putExtra("AGRUMENT2", false);
        startActivity(intent);
    }

    /**
     * Stores the id in productId, which updateWishListState and the request below use. The token
     * is read from shared preferences; a missing value or a read failure leaves it empty.
     */
    @Override
    public void onItemCheckedChanged(ProductResponse item, boolean isChecked) {
        productId = item.productId;
        CharSequence token = "";
        String newToken = "";
        if (newToken.length() == 0) {
            SharedPreferences sharedPreferences = getSharedPreferences(new StringBuilder().append("cpfreshmart")
                    .append("token").toString(), 0);
            try {
                String string = sharedPreferences.getString("token", "");
                if (string != null) {
                    token = string;
                }
            } catch (Exception e) {
            }
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences(new StringBuilder().append("cpfreshmart")
                    .append("token").toString(), 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("token", newToken);
            editor.commit();
        }

        // A request goes out only when a token is stored. When isChecked is true a delete is sent;
        // when false, a save. The tag given to ApiConnection comes back in logInfo, reportWarning
        // and reportError, which then restore the mark. Without a token, the mark is cleared and a
        // login is offered.
        if (token.length() != 0) {
            if (isChecked) {
                String productId = this.productId;
                ApiConnection apiConnection = new ApiConnection(this, "removeWishListApi");
                ProductListView productListView = view;
                apiConnection.getCartDiscount(productListView.getRootView(), this,
                        new WishlistDeleteRequestModel(productId));
            } else {
                String productId = this.productId;
                ApiConnection apiConnection = new ApiConnection(this, "saveWishListApi");
                ProductListView productListView = view;
                apiConnection.getVariants(productListView.getRootView(), this,
                        new WishlistSaveRequestModel(productId));
            }
        } else {
            updateWishListState(false);
            showLoginPrompt();
        }
    }

    @Override
    public void onAddressSelected(Order dataModel, String shippingType, String shippingName) {
        // Setting reload makes the next onSwitchAddress refetch the product instead of
        // restarting the screen.
        reload = true;
        order = dataModel;
        CartPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.createCart(dataModel);
        }
    }

    /**
     * Stores the weight options under productId so that a later picker for that product finds
     * them. It then marks the last row matching itemId as weighed with SKU "W" and sets its stock
     * and weight. Example: a maxProduct of 5.0 becomes the stock text "5.0".
     */
    @Override
    public void onOrderSummary(double maxProduct, String productId, double weightProduct,
                               List<UnitPricingMeasure> weightList) {
        hideLoading2();
        dataWeight.add(new ProductWeight(productId, maxProduct, weightList));
        int indexProduct = -1;
        int size = dataProduct.size();

        for (int col = 0; col < size; col++) {
            if (Objects.equals(dataProduct.get(col).productId, itemId)) {
                indexProduct = col;
            }
        }

        ProductGridAdapter gridAdapter = this.gridAdapter;
        if (gridAdapter != null) {
            gridAdapter.clearLoadingPosition(0, false);
            gridAdapter.checkedStates.set(indexProduct, Boolean.TRUE);
            gridAdapter.products.get(indexProduct).setStockLeftInStore(String.valueOf(maxProduct));
            gridAdapter.products.get(indexProduct).setStockKeepingUnit("W");
            gridAdapter.weights.set(indexProduct, weightProduct);
            gridAdapter.notifyItemChanged(indexProduct);
        }
    }

    /**
     * Order matters here: the content view is set before any view lookup, and the adapter and
     * presenters exist before the first load and before the listener is attached.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // setContentView must run before findCachedView, otherwise findViewById finds nothing.
        setContentView((view = new AllProductView(layoutInflater)).getRootView());
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lets the layout draw behind the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayShowHomeEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }
        // Two columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setAutoMeasureEnabled(false);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerViewProduct);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        Context context = view.getRootView().getContext();
        String storeId = "";
        // storeId stays empty when nothing is stored or the read throws.
        SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmartstoreId", 0);
        try {
            String string = sharedPreferences.getString("storeId", "");
            if (string != null) {
                storeId = string;
            }
        } catch (Exception e) {
        }
        gridAdapter = new ProductGridAdapter(this, storeId, this);
        RecyclerView recyclerView1 = (RecyclerView) findCachedView(R.id.recyclerViewProduct);
        if (recyclerView1 != null) {
            recyclerView1.setAdapter(gridAdapter);
        }
        ((RecyclerView) findCachedView(R.id.recyclerViewProduct)).addOnScrollListener(new ScrollListener(this));

        String loadingText = getResources().getString(R.string.text_loading);
        // One ProgressDialog instance is reused by showLoadingDialog2 and hideLoading2.
        loading = ProgressDialog.newInstance(loadingText, AllProductActivity.class.getSimpleName());

        View rootView = view.getRootView();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        presenter = new CartPresenter(this, this, rootView, this, supportFragmentManager,
                AllProductActivity.class.getName());

        View rootView1 = view.getRootView();
        FragmentManager supportFragmentManager1 = getSupportFragmentManager();
        presenter2 = new CartPresenter2(this, rootView1, this, supportFragmentManager1,
                AllProductActivity.class.getName());

        // Placeholder and shimmer stay visible until hideLoadingDialog2 runs, normally when the
        // first page arrives in acceptList.
        ConstraintLayout placeHolder = (ConstraintLayout) findCachedView(R.id.placeHolder);
        placeHolder.setVisibility(View.VISIBLE);
        RecyclerView recyclerViewProduct = (RecyclerView) findCachedView(R.id.recyclerViewProduct);
        recyclerViewProduct.setVisibility(View.GONE);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) findCachedView(R.id.shimmer);
        if (shimmer != null && !shimmer.isShimmerStarted()) {
            shimmer.startShimmer();
        }

        // Checks the stored login under tag "checkTokenAuthenApi", then requests the first page.
        new ApiConnection(this, "checkTokenAuthenApi").syncUserAccount(this);
        loadProducts();
        view.setListener(this);
    }

    /**
     * Rebinding reads the saved order from preferences again, so cart changes made on other
     * screens show when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            new ApiConnection(this, "checkTokenAuthenApi").syncUserAccount(this);
        }

        bindProductState();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * -1 is Activity.RESULT_OK. For code 888, only a "delivery" result stores the returned order
     * and shows the shipping method. reload is cleared first, so the following onSwitchAddress
     * restarts the activity instead of refetching.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888) {
            if (resultCode == -1) {
                if (Objects.equals(data != null ? data.getStringExtra("AGRUMENT2") : null, "delivery")) {
                    this.order = data != null ? (Order) data.getParcelableExtra("AGRUMENT3") : null;
                    showLoadingDialog2();
                    reload = false;
                    Order order = this.order;
                    if (order != null) {
                        CartPresenter presenter = this.presenter;
                        if (presenter != null) {
                            presenter.showShippingMethod(order);
                        }
                    }
                }
            }
        } else if (requestCode == 777 && resultCode == -1 && data != null) {
            boolean addMoreItem = false;

            try {
                addMoreItem = data.getBooleanExtra("AGRUMENT6", false);
            } catch (Exception e) {
            }

            if (addMoreItem) {
                recreate();
            }
        }
    }

    /**
     * reload true: it is cleared and the store data for itemId is fetched again. reload false: the
     * screen restarts by finishing itself and starting its own intent.
     */
    @Override
    public void onSwitchAddress() {
        if (reload) {
            reload = false;
            CartPresenter2 presenter2 = this.presenter2;
            if (presenter2 != null) {
                CartPresenter2.fetchProductOfStore(presenter2, itemId, 0, null, 6);
            }
        } else {
            hideLoading2();
            finish();
            startActivity(getIntent());
        }
    }

    /**
     * Rows are matched by productId, not itemId, and selectedPosition is reset to -1. The first
     * pass marks each match and redraws the last match, or row 0 if none matches. The second pass
     * then sets every match to wishListStates and redraws each one, so every matching row ends in
     * the requested state. An empty productId changes nothing.
     */
    public final void updateWishListState(boolean wishListStates) {
        int i = 0;
        if (productId.length() > 0) {
            ProductGridAdapter gridAdapter = this.gridAdapter;
            if (gridAdapter != null) {
                String productId = this.productId;
                gridAdapter.selectedPosition = -1;
                int size = gridAdapter.products.size();
                int position = 0;
                for (int j = 0; j < size; j++) {
                    if (Objects.equals(productId, gridAdapter.products.get(j).productId)) {
                        gridAdapter.wishListStates.set(j, Boolean.TRUE);
                        position = j;
                    }
                }
                gridAdapter.notifyItemChanged(position);
            }

            if (wishListStates) {
                ProductGridAdapter adapter = this.gridAdapter;
                if (adapter != null) {
                    String productId = this.productId;
                    int size = adapter.products.size();
                    for (; i < size; i++) {
                        if (Objects.equals(productId, adapter.products.get(i).productId)) {
                            adapter.wishListStates.set(i, Boolean.TRUE);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            } else {
                ProductGridAdapter adapter = this.gridAdapter;
                if (adapter != null) {
                    String productId = this.productId;
                    int size = adapter.products.size();
                    for (; i < size; i++) {
                        if (Objects.equals(productId, adapter.products.get(i).productId)) {
                            adapter.wishListStates.set(i, Boolean.FALSE);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds four lists with one entry per row of dataProduct: wishlist marks, integer quantities
     * defaulting to 1, weights defaulting to 0.1 and in-cart flags. The wishlist marks are all
     * false when no wishlist data is held, and the in-cart flags are all false when no order is saved.
     * Example: for rows A, B, C, with B saved as weight 1.5 under "W" and C as quantity 4,
     * quantities become [1, 1, 4] and weights [0.1, 1.5, 0.1].
     */
    public final void bindProductState() {
        List<Boolean> wishList = new ArrayList<>();
        SingletonWishListResponseModel models = SingletonWishListResponseModel.Companion.getInstance();
        CartData dataModel = null;
        // With no singleton or no response model, every wishlist mark stays false.
        if (models != null) dataModel = models.responseModel;
        int productCount = dataProduct.size();
        for (int i = 0; i < productCount; i++) {
            wishList.add(Boolean.FALSE);
        }
        if (dataModel != null) {
            int size = dataProduct.size();
            for (int i = 0; i < size; i++) {
                int wishListSize = dataModel.wishList.size();
                for (int j = 0; j < wishListSize; j++) {
                    // break stops at the first wishlist hit for each product.
                    if (Objects.equals(dataProduct.get(i).productId, dataModel.wishList.get(j).product.id)) {
                        wishList.set(i, Boolean.TRUE);
                        break;
                    }
                }
            }
        }

        List<Integer> showAddToCartList = new ArrayList<>();
        List<Double> showAddToCartWeightList = new ArrayList<>();
        int size = dataProduct.size();
        for (int i = 0; i < size; i++) {
            showAddToCartList.add(1);
            showAddToCartWeightList.add(0.1D);
        }

        PreferenceStore prefs = new PreferenceStore(this);
        OrderProductRequest productReq = prefs.getOrSaveOrder(null);
        List<Boolean> data = new ArrayList<>();
        if (productReq != null) {
            int productSize = dataProduct.size();
            for (int i = 0; i < productSize; i++) {
                ProductResponse product = dataProduct.get(i);
                int itemSize = productReq.items.size();
                int idx = -1;
                for (int j = 0; j < itemSize; j++) {
                    CartProduct cartProduct = productReq.items.get(j);
                    if (Objects.equals(product.productId, cartProduct.productId)) {
                        // SKU "W" rows store the saved quantity as a weight. Other rows cast it to
                        // int, so 2.7 becomes 2.
                        if (Objects.equals(cartProduct.stockKeepingUnit, "W")) {
                            double weight = 0.1D;

                            try {
                                weight = cartProduct.quantity;
                            } catch (Exception e) {
                            }

                            showAddToCartWeightList.set(i, weight);
                        } else {
                            int amount = 1;

                            try {
                                amount = (int) cartProduct.quantity;
                            } catch (Exception e) {
                            }

                            showAddToCartList.set(i, amount);
                        }
                        // idx takes the dataProduct row index i, not the order index j, and stays
                        // -1 when the product is not in the order.
                        idx = i;
                    }
                }

                Boolean showAddToCart;
                // A row counts as in the cart only when it matches and an access token exists, so
                // when logged out every flag is false. Each weighed match adds another
                // ProductWeight on every bind.
                if (idx > -1 && PreferenceStore.accessToken(prefs, null, 1).length() != 0) {
                    double stock = 0.0D;

                    try {
                        stock = Double.parseDouble(dataProduct.get(idx).stockLeftInStore);
                    } catch (Exception e) {
                    }

                    if (Objects.equals(dataProduct.get(idx).stockKeepingUnit, "W")) {
                        dataWeight.add(new ProductWeight(dataProduct.get(idx).productId, stock,
                                dataProduct.get(idx).unitPricingMeasure));
                    }
                    showAddToCart = Boolean.TRUE;
                } else {
                    showAddToCart = Boolean.FALSE;
                }
                data.add(showAddToCart);
            }
        } else {
            for (int i = 0; i < size; i++) {
                data.add(Boolean.FALSE);
            }
        }

        // A null adapter or a null hasFilter throws on unboxing; the catch then leaves loaded
        // false and takes the full-rebind branch.
        boolean loaded = false;
        try {
            ProductGridAdapter adapter = this.gridAdapter;
            Boolean hasFilter = adapter != null ? adapter.hasFilter : null;
            loaded = hasFilter;
        } catch (Exception e) {
        }

        // The adapter already holds this product list, so only quantities, weights and in-cart
        // flags are swapped; products and wishlist marks stay as they are.
        if (loaded) {
            ProductGridAdapter adapter = this.gridAdapter;
            if (adapter != null) {
                adapter.quantities = showAddToCartList;
                adapter.weights = showAddToCartWeightList;
                adapter.checkedStates = data;
                adapter.notifyDataSetChanged();
            }
        } else {
            // Tag data comes from the singleton when it exists, otherwise from a model built here.
            IconTagResponseModel tagData = new IconTagResponseModel(null, null, 3);
            SingletonIconTagResponseModel singletonTagResponseModel = SingletonIconTagResponseModel.Companion.getInstance();
            if (singletonTagResponseModel != null) tagData = singletonTagResponseModel.responseModel;
            ProductGridAdapter adapter = this.gridAdapter;
            if (adapter != null) {
                List<ProductResponse> products = dataProduct;
                // hasFilter is set only for a non-empty list, so an empty first bind takes the
                // full branch again next time.
                if (!products.isEmpty()) {
                    adapter.hasFilter = true;
                }
                adapter.products = products;
                adapter.wishListStates = wishList;
                adapter.tagData = tagData;
                adapter.checkedStates = data;
                adapter.quantities = showAddToCartList;
                adapter.weights = showAddToCartWeightList;
                // One AmountTextWatcher per row, rebuilt on every full bind.
                adapter.amountWatchers.clear();
                int productSize = products.size();
                for (int i = 0; i < productSize; i++) {
                    adapter.amountWatchers.add(new ProductGridAdapter.AmountTextWatcher());
                }
                // debug log values, not written anywhere
                String logTag = ProductGridAdapter.class.getSimpleName();
                String log = new StringBuilder("size myTextWatcher : ").append(adapter.amountWatchers.size()).toString();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null lookup result is stored, but get returns null for it, so the next call looks the view
     * up again. Only views that were found are actually reused.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cached = viewCache.get(id);
        if (cached == null) {
            cached = findViewById(id);
            viewCache.put(id, cached);
        }
        return cached;
    }

    /**
     * Sends the current page with a size of 10, sorted by rating descending, under tag
     * "getAllProductApi"; the results arrive in acceptList.
     */
    public final void loadProducts() {
        ApiConnection apiConnection = new ApiConnection(this, "getAllProductApi");
        ProductListView productListView = view;
        apiConnection.getProductsPage(productListView.getRootView(), this, String.valueOf(page), String.valueOf(10),
                "rating", "desc");
    }

    /**
     * Shows the shared progress dialog only if it is not already showing and the activity is
     * alive.
     */
    public final void showLoadingDialog2() {
        ProgressDialog loading = this.loading;
        if (loading != null && !loading.isDialogShowing()) {
            if (!(isFinishing() || isDestroyed())) {
                loading.show(getSupportFragmentManager(), AllProductActivity.class.getName());
            }
        }
    }

    /**
     * Unlike showLoadingDialog2, this does not touch the progress dialog: it replaces the
     * placeholder with the grid and stops the shimmer. The placeholder and grid must exist in the
     * layout, because neither is null-checked.
     */
    public final void hideLoadingDialog2() {
        ConstraintLayout placeHolder = (ConstraintLayout) findCachedView(R.id.placeHolder);
        placeHolder.setVisibility(View.GONE);
        RecyclerView recyclerViewProduct = (RecyclerView) findCachedView(R.id.recyclerViewProduct);
        recyclerViewProduct.setVisibility(View.VISIBLE);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) findCachedView(R.id.shimmer);
        if (shimmer != null && shimmer.isShimmerStarted()) {
            shimmer.stopShimmer();
        }
    }

    /**
     * The load-more bar must exist in the layout, because the result is not null-checked.
     */
    public final void hideLoadMore() {
        ProgressBar progressBarLoadMore = (ProgressBar) findCachedView(R.id.progressBarLoadMore);
        progressBarLoadMore.setVisibility(View.GONE);
    }
}
