/*
 * Shows the user's favorite pickup stores, which are the shipping addresses whose typeShipping is
 * "collect", and lets the user add, replace, delete or set one as primary. The list loads in
 * onCreate through loadFavoriteStores, and acceptKeySet receives it, filters it and hands it to
 * the adapter. Adding (request 666) or replacing (request 555) opens the store picker, keeps the
 * picked Order in addressData, checks for a token, fetches the profile through callAddressApi, and
 * then builds a save or update request in acceptSave. Deletion goes through a confirm dialog
 * tagged "deleteshipping" and uses selectedItem. Each successful change reloads the list, and the
 * error, warning and info handlers match on the same tag strings that were given to ApiConnection.
 */
package com.priravio.cpfreshmart.controller.favoritestore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.deliverymethod.pickupatshop.DeliveryMethodPickupAtShopActivity;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.coupon3.ProgressDialog;
import dialog.ConfirmDialog;

import app.api.ApiConnection;

import app.callback.DeviceStateSink;
import app.callback.JobQueueSink;
import app.callback.KeySetSink;
import app.callback.LinkSink;
import app.callback.MailboxSink;
import app.callback.NodeSink;
import app.callback.SessionSink;

import app.checkout.model.ShippingAddressSetPrimaryRequestModel;
import app.checkout.model.ShippingAddressUpdateRequestModel;
import app.checkout.model.ShippingAddressSaveRequestModel;

import app.model2.Order;
import app.model.singleton.SingletonTokenResponseModel;
import app.favorite.FavoriteStoreView;
import app.favorite.FavoriteView;
import app.locale2.LocaleActivity;
import favorite.adapter.FavoriteStoreAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model3.ShippingAddressDeleteResponse;
import app.model3.ShippingAddressResponse;
import app.model3.ShippingAddressSaveResponseModel;
import app.model3.ShippingAddressUpdateResponse;
import app.model3.ProfileResponseModel;
import app.model3.TokenModel;

import app.ui.util.FragmentLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Shows the favorite pickup stores saved as "collect" shipping addresses.
 */
public final class FavoriteStoreActivity extends LocaleActivity implements FavoriteView.Listener, KeySetSink, MailboxSink, SessionSink, ConfirmDialog.ConfirmDialogListener, DeviceStateSink, LinkSink, JobQueueSink, NodeSink {
    // adapter
    public FavoriteStoreAdapter adapter;
    // view
    public FavoriteView favoriteStoreView;
    // loading dialog
    public ProgressDialog loadingDialog;
    // favorite store addresses
    public List<ShippingAddressResponse> favoriteAddresses = new ArrayList<>();

    /**
     * Set by onItemAdded, onItemRemoved and onItemUpdated; only the "deleteshipping" branch of
     * onNegativeClick reads it, so it must be set before that dialog is answered.
     */
    public ShippingAddressResponse selectedItem;
    /**
     * Holds the profile from the most recent acceptSave call, whatever its tag; it supplies the
     * email and names for the save and update requests.
     */
    public ProfileResponseModel shippingInfo;
    /**
     * The store picked in the picker, read from the "AGRUMENT3" extra in onActivityResult; when it
     * or its region is null, acceptSave builds no request.
     */
    public Order addressData;

    /**
     * Builds the view, the loading dialog, the toolbar and the list in that order; the adapter
     * must exist before loadFavoriteStores runs, because acceptKeySet only pushes data into a
     * non-null adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // create view
        LayoutInflater inflater = getLayoutInflater();
        // Each checkExpressionValueIsNotNull call throws if the value is null, so a failed lookup
        // stops onCreate here instead of failing later.
        Intrinsics.checkExpressionValueIsNotNull(inflater, "layoutInflater");
        favoriteStoreView = new FavoriteStoreView(inflater);
        setContentView(favoriteStoreView.getView());

        View decorView = getWindow().getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Lets the layout extend under the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        String loadingText = getResources().getString(R.string.text_loading);
        Intrinsics.checkExpressionValueIsNotNull(loadingText, "resources.getString(R.string.text_loading)");
        // The Kotlin simple name of this class is passed to the loading dialog as the page
        // identifier; the null branch throws, so pageComeIn is never null past this point.
        String pageComeIn = Reflection.getOrCreateKotlinClass(FavoriteStoreActivity.class).getSimpleName();
        if (pageComeIn == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        loadingDialog = ProgressDialog.newInstance(loadingText, pageComeIn);

        // The toolbar becomes the action bar, and the three calls below hide its up arrow, its
        // home icon and its title; each call is guarded because getSupportActionBar may return
        // null.
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(false);

        actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayShowHomeEnabled(false);
        actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(false);

        RecyclerView recyclerViewFavoriteStore = (RecyclerView) findCachedView(R.id.recyclerViewFavoriteStore);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not reversed.
        recyclerViewFavoriteStore.setLayoutManager(new LinearLayoutManager(FavoriteStoreActivity.this, 1, false));
        adapter = new FavoriteStoreAdapter(this);
        recyclerViewFavoriteStore.setAdapter(adapter);

        // get list of favorite addresses
        loadFavoriteStores();

        // add listener
        favoriteStoreView.setListener(this);
    }

    /**
     * Only delegates to the superclass; none of this activity's fields are read from the bundle.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Nothing of selectedItem, addressData or shippingInfo is written to outState, so after the
     * activity is recreated they start out null again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    /**
     * Opens the store picker with "AGRUMENT" set to true; a RESULT_OK reply under request code 666
     * goes down the add path in onActivityResult.
     */
    @Override
    public void onRetry() {
        // pick a store to add as favorite
        Intent intent = new Intent(this, DeliveryMethodPickupAtShopActivity.class);
        intent.putExtra("AGRUMENT", true);
        startActivityForResult(intent, 666);
    }

    /**
     * Remembers the tapped store and asks for confirmation; the answer comes back to
     * onNegativeClick or onPositiveClick with the tag "deleteshipping".
     */
    @Override
    public void onItemAdded(ShippingAddressResponse itemData) {
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");

        selectedItem = itemData;

        Intrinsics.checkParameterIsNotNull(this, "context");
        // Showing a fragment on a finishing or destroyed activity would fail, so in that case no
        // dialog appears, although selectedItem has already been updated.
        if (isFinishing() || isDestroyed()) {
        } else {
            String textDeleteAddress = getString(R.string.text_ask_delete_favorite_address);
            Intrinsics.checkExpressionValueIsNotNull(textDeleteAddress, "getString(R.string.text_…_delete_favorite_address)");
            String negativeTitle = getResources().getString(R.string.btn_no);
            Intrinsics.checkExpressionValueIsNotNull(negativeTitle, "resources.getString(R.string.btn_no)");
            String positiveTitle = getResources().getString(R.string.btn_yes);
            Intrinsics.checkExpressionValueIsNotNull(positiveTitle, "resources.getString(R.string.btn_yes)");
            Class<FavoriteStoreActivity> kClass = FavoriteStoreActivity.class;
            ConfirmDialog confirmDialog = ConfirmDialog.
                    newInstance("", textDeleteAddress, negativeTitle, positiveTitle, "deleteshipping");
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The dialog is placed through FragmentLauncher with the support fragment manager; the
            // literal string is passed along as an argument.
            FragmentLauncher.replaceFragment(fragmentManager, "this@FavoriteStoreActivity.supportFragmentManager", kClass, confirmDialog, fragmentManager);
        }
    }

    /**
     * Remembers the store being replaced and opens the picker under request code 555, which
     * onActivityResult sends down the update path.
     */
    @Override
    public void onItemRemoved(ShippingAddressResponse itemData) {
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");

        selectedItem = itemData;

        // pick another store for this favorite
        Intent intent = new Intent(this, DeliveryMethodPickupAtShopActivity.class);
        intent.putExtra("AGRUMENT", true);
        startActivityForResult(intent, 555);
    }

    /**
     * The position argument is not read; only the item's shippingId is used.
     */
    @Override
    public void onItemUpdated(int position, ShippingAddressResponse itemData) {
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");

        selectedItem = itemData;

        // display loading bar
        showLoadingDialog();

        String shippingId = itemData.shippingId;
        // A null shippingId becomes "": the NPE is thrown and then caught at once, so the request
        // is still sent with an empty id.
        if (shippingId == null) {
            shippingId = "";
            try {
                Intrinsics.throwNpe();
                throw null;
            } catch (Exception ignored) {
            }
        }
        ShippingAddressSetPrimaryRequestModel requestModel = new ShippingAddressSetPrimaryRequestModel(shippingId);

        // call api to set primary shipping
        ApiConnection apiConnection = new ApiConnection(this, "setPrimaryShippingAddressApi");
        // The tag "setPrimaryShippingAddressApi" is matched in reportError, reportWarning and
        // logInfo, and each of them hides the loading dialog shown above.
        apiConnection.getCustomerList(favoriteStoreView.getView(), this, requestModel);
    }

    /**
     * Receives the full address list and keeps only the "collect" entries. For example, three
     * addresses typed "home", "collect" and "collect" leave two stores. areEqual does not throw on
     * a null typeShipping, and such entries are dropped.
     */
    @Override
    public void acceptKeySet(List<ShippingAddressResponse> responseSet, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        // Clearing first means a null responseSet leaves the list empty rather than stale.
        favoriteAddresses.clear();

        if (responseSet != null) {

            int size = responseSet.size();

            for (int i = 0; i < size; i++)
            {
                if (Intrinsics.areEqual(responseSet.get(i).typeShipping,"collect")) {
                    // add address into favorite stores list
                    favoriteAddresses.add(responseSet.get(i));
                }
            }
        }

        if (adapter != null) {
            List<ShippingAddressResponse> responseList = this.favoriteAddresses;
            Intrinsics.checkParameterIsNotNull(responseList, "data");
            // The adapter gets this same list object, not a copy, so the next clear() here also
            // empties the adapter's data until notifyDataSetChanged runs again.
            adapter.stores = responseList;
            adapter.notifyDataSetChanged();
        }

        // Ends every load, the first one and the reloads after a change alike, by swapping the
        // placeholder for the list and dismissing any loading dialog.
        showContent();
        hideLoadingDialog();
    }

    /**
     * A failed list fetch still replaces the shimmer placeholder with the list, which keeps its
     * previous contents. Failed change requests only hide the loading dialog, and other tags are
     * ignored here.
     */
    @Override
    public void reportError(Throwable e, String tag) {

        if (Intrinsics.areEqual(tag, "getShippingAddressApi")) {
            showContent();
        }
        else if (Intrinsics.areEqual(tag, "setPrimaryShippingAddressApi")
        || Intrinsics.areEqual(tag, "saveShippingAddressApi")
                || Intrinsics.areEqual(tag, "deleteShippingAddressApi") || Intrinsics.areEqual(tag, "updateShippingAddressApi")) {
            // hide loading bar
            hideLoadingDialog();
        }
    }

    /**
     * Uses the same split as reportError, and also hides the dialog for the two token-check tags
     * used before a save or an update.
     */
    @Override
    public void reportWarning(String tag) {

        if (Intrinsics.areEqual(tag, "getShippingAddressApi")) {
            showContent();
        }
        else if (Intrinsics.areEqual(tag, "setPrimaryShippingAddressApi")
            || Intrinsics.areEqual(tag, "setPrimaryShippingAddressApi")
                || Intrinsics.areEqual(tag, "saveAddressTokenCheckAuthApi")
                || Intrinsics.areEqual(tag, "updateAddressTokenCheckAuthApi")
                || Intrinsics.areEqual(tag, "saveShippingAddressApi")
                || Intrinsics.areEqual(tag, "deleteShippingAddressApi") || Intrinsics.areEqual(tag, "updateShippingAddressApi")) {
            // hide loading bar
            hideLoadingDialog();
        }
    }

    /**
     * Hides the loading dialog whatever the request was; it does not stop the shimmer placeholder.
     */
    @Override
    public void reportFailure(Throwable err) {
        // hide loading bar
        hideLoadingDialog();
    }

    /**
     * Hides the loading dialog and then asks the user to log in through the "routeLogin" dialog.
     */
    @Override
    public void reportNote(String tag) {
        // hide loading bar
        hideLoadingDialog();

        promptLogin();
    }

    /**
     * This uses the same tag split as reportWarning, and also covers the two profile-fetch tags
     * used before a save or update.
     */
    @Override
    public void logInfo(String message, String tag) {

        // Only the list fetch tag swaps the placeholder for the list; all the listed change, token
        // and profile tags just hide the loading dialog.
        if (Intrinsics.areEqual(tag, "getShippingAddressApi")) {
            showContent();
        }
        else if (Intrinsics.areEqual(tag, "setPrimaryShippingAddressApi")
                || Intrinsics.areEqual(tag, "saveAddressTokenCheckAuthApi")
                || Intrinsics.areEqual(tag, "updateAddressTokenCheckAuthApi")
                || Intrinsics.areEqual(tag, "saveAddressProfileApi")
                || Intrinsics.areEqual(tag, "updateAddressProfileApi")
                || Intrinsics.areEqual(tag, "saveShippingAddressApi")
                || Intrinsics.areEqual(tag, "deleteShippingAddressApi") || Intrinsics.areEqual(tag, "updateShippingAddressApi")) {
            // hide loading bar
            hideLoadingDialog();
        }
    }

    /**
     * Does nothing beyond the null check; the actions for both the "routeLogin" and
     * "deleteshipping" dialogs run from onNegativeClick.
     */
    @Override
    public void onPositiveClick(String adType) {
        Intrinsics.checkParameterIsNotNull(adType, "tag");

    }

    @Override
    public void onNegativeClick(String adType) {
        Intrinsics.checkParameterIsNotNull(adType, "tag");
        // Tags other than the two cases fall through without any action.
        switch (adType) {
            case "routeLogin": {
                // The class simple name is sent to LoginActivity as "AGRUMENT", with empty
                // "AGRUMENT2" and "AGRUMENT3"; request code 888 gets no handling of its own in
                // onActivityResult.
                String pageComeIn = Reflection.getOrCreateKotlinClass(FavoriteStoreActivity.class).getSimpleName();
                if (pageComeIn == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(this, "context");
                Intrinsics.checkParameterIsNotNull(pageComeIn, "pageComeIn");
                Intrinsics.checkParameterIsNotNull("", "deepLinkType");
                Intrinsics.checkParameterIsNotNull("", "deepLinkId");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("AGRUMENT", pageComeIn);
                intent.putExtra("AGRUMENT2", "");
                intent.putExtra("AGRUMENT3", "");
                startActivityForResult(intent, 888);
                break;
            }
            case "deleteshipping": {

                // display loading bar
                showLoadingDialog();

                // Starts empty so that a null selectedItem, or a null id on it, still sends a
                // delete request, with "" as the id; the NPE thrown below is caught straight away.
                String shippingId = "";

                // shipping id
                String selectedId = selectedItem != null ? selectedItem.shippingId : null;
                if (selectedId != null) {
                    shippingId = selectedId;
                } else {
                    try {
                        Intrinsics.throwNpe();
                        throw null;
                    } catch (
                            Exception ignored) {
                    }
                }

                // call api to delete shipping
                ApiConnection apiConnection = new ApiConnection(this, "deleteShippingAddressApi");
                apiConnection.getShippingInfo(favoriteStoreView.getView(), this, shippingId);
                break;
            }
        }
    }

    /**
     * Reloads after an update response; the loading dialog stays up until acceptKeySet hides it at
     * the end of the reload.
     */
    @Override
    public void acceptNode(ShippingAddressUpdateResponse responseModel)
    {
        loadFavoriteStores();
    }

    /**
     * Reloads after a save response; as with acceptNode, acceptKeySet closes the loading dialog.
     */
    @Override
    public void acceptLink(ShippingAddressSaveResponseModel responseModel) {
        loadFavoriteStores();
    }

    /**
     * Reloads after a delete response, with the dialog closed later by acceptKeySet.
     */
    @Override
    public void acceptJob(ShippingAddressDeleteResponse responseModel) {
        loadFavoriteStores();
    }

    /**
     * Unlike the other success handlers, hides the dialog here as well, before it starts the
     * reload.
     */
    @Override
    public void acceptMailbox(List<Object> responseSet, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        // hide loading bar
        hideLoadingDialog();
        loadFavoriteStores();
    }

    /**
     * Third step of an add or replace, after onActivityResult and the token check: combines the
     * picked store in addressData with the profile to build a "collect" address. With
     * "saveAddressProfileApi" it sends a save, and with "updateAddressProfileApi" an update.
     */
    @Override
    public void acceptSave(ProfileResponseModel responseModel, String tag) {
        shippingInfo = responseModel;

        if (Intrinsics.areEqual(tag, "saveAddressProfileApi")) {

            // Latitude, longitude and phone come from the picked store's region, and each becomes
            // "" when null through a thrown and caught NPE. Email and names come from the profile
            // and are passed on even when null.
            String lat, lng, phone, email, firstName, lastName, stId, stName;
            if (addressData != null) {
                if (addressData.region != null) {
                    try {
                        lat = addressData.region.latitude;
                        if (lat == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                    } catch (Exception ignored) {
                        lat = "";
                    }

                    try {
                        lng = addressData.region.longitude;
                        if (lng == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                    } catch (Exception ignored) {
                        lng = "";
                    }

                    try {
                        phone = addressData.region.phone;
                        if (phone == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                    } catch (Exception ignored) {
                        phone = "";
                    }

                    email = shippingInfo.email;
                    firstName = shippingInfo.firstName;
                    lastName = shippingInfo.lastName;
                    stId = addressData.region.storeId;
                    stName = addressData.region.name;

                    // add/save shipping
                    ShippingAddressSaveRequestModel requestModel = new ShippingAddressSaveRequestModel(null,
                            null, null, null, email, firstName, null, null, lastName, lat, lng, null, null, null,
                            null, null, stId, stName, phone, "collect", null, null, 3209423);

                    // Sent under the tag "saveShippingAddressApi"; the handlers matching that tag
                    // hide the dialog on error.
                    ApiConnection api = new ApiConnection(this, "saveShippingAddressApi");
                    api.getCartDetail(favoriteStoreView.getView(), this, requestModel);
                }
            }

            // Update shipping
        } else if (Intrinsics.areEqual(tag, "updateAddressProfileApi")) {

            // Same field extraction as the save branch, kept separate so that changes to one path
            // do not affect the other.
            String lat, lng, phone, email, firstName, lastName, stId, stName;
            if (addressData != null) {
                if (addressData.region != null) {
                    try {
                        lat = addressData.region.latitude;
                        if (lat == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                    } catch (Exception ignored) {
                        lat = "";
                    }

                    try {
                        lng = addressData.region.longitude;
                        if (lng == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                    } catch (Exception ignored) {
                        lng = "";
                    }

                    try {
                        phone = addressData.region.phone;
                        if (phone == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                    } catch (Exception ignored) {
                        phone = "";
                    }

                    email = shippingInfo.email;
                    firstName = shippingInfo.firstName;
                    lastName = shippingInfo.lastName;
                    stId = addressData.region.storeId;
                    stName = addressData.region.name;
                    // update shipping
                    ShippingAddressUpdateRequestModel requestModel = new ShippingAddressUpdateRequestModel(null,
                            null, null, null, email, firstName, null, null, lastName, lat, lng, null, null, null,
                            null, null, null, "collect", stId, stName, phone, null, null, 6420687);

                    // Sent under the tag "updateShippingAddressApi".
                    ApiConnection api = new ApiConnection(this, "updateShippingAddressApi");
                    api.getShippingRates(favoriteStoreView.getView(), this, requestModel);
                }
            }
        }
    }

    /**
     * Runs after the login call made in onActivityResult when there was no session token; it
     * continues to the profile fetch whose tag tells acceptSave whether to save or update. Any
     * other tag is ignored.
     */
    @Override
    public void acceptSession(TokenModel responseModel, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        if (Intrinsics.areEqual(tag, "saveAddressTokenCheckAuthApi")) {
            callAddressApi("saveAddressProfileApi");
        } else if (Intrinsics.areEqual(tag, "updateAddressTokenCheckAuthApi")) {
            callAddressApi("updateAddressProfileApi");
        }
    }

    /**
     * Load favorite stores
     */
    public final void loadFavoriteStores() {
        // Shows the placeholder, hides the list and starts the shimmer unless it is already
        // running; showContent does the reverse once the fetch ends.
        ConstraintLayout placeHolderPage = (ConstraintLayout) findCachedView(R.id.placeHolderPage);
        placeHolderPage.setVisibility(View.VISIBLE);
        RecyclerView recyclerViewFavoriteStore = (RecyclerView) findCachedView(R.id.recyclerViewFavoriteStore);
        recyclerViewFavoriteStore.setVisibility(View.GONE);

        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout);
        if (shimmer != null && !shimmer.isShimmerStarted()) {
            shimmer.startShimmer();
        }

        // call api to get shipping
        ApiConnection apiConnection = new ApiConnection(this, "getShippingAddressApi");
        // The tag "getShippingAddressApi" is the one the error, warning and info handlers treat as
        // the list fetch.
        apiConnection.getAddressList(this.favoriteStoreView.getView(), this);
    }

    /**
     * Prompt message want login
     */
    public final void promptLogin() {
        // Builds the login prompt in the same way as the delete confirmation; it is skipped while
        // the activity is finishing or destroyed, and the "routeLogin" tag is handled in
        // onNegativeClick.
        Intrinsics.checkParameterIsNotNull(this, "context");
        if (isFinishing() || isDestroyed()) {
        } else {
            String textWantLogin = getResources().getString(R.string.text_want_login);
            Intrinsics.checkExpressionValueIsNotNull(textWantLogin, "resources.getString(R.string.text_want_login)");
            String negativeTitle = getResources().getString(R.string.btn_cancel);
            Intrinsics.checkExpressionValueIsNotNull(negativeTitle, "resources.getString(R.string.btn_cancel)");
            String positiveTitle = getResources().getString(R.string.btn_login);
            Intrinsics.checkExpressionValueIsNotNull(positiveTitle, "resources.getString(R.string.btn_login)");
            Class<FavoriteStoreActivity> kClass = FavoriteStoreActivity.class;
            ConfirmDialog confirmDialog = ConfirmDialog.
                    newInstance("", textWantLogin, negativeTitle, positiveTitle, "routeLogin");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(fragmentManager, "this@FavoriteStoreActivity.supportFragmentManager", kClass, confirmDialog, fragmentManager);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        KClass kClass = Reflection.getOrCreateKotlinClass(FavoriteStoreActivity.class);
        String pageComeIn = kClass.getSimpleName();
        if (pageComeIn == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        String log = "requestCode:" + requestCode;

        Intrinsics.checkParameterIsNotNull(log, "log");

        kClass = Reflection.getOrCreateKotlinClass(FavoriteStoreActivity.class);
        log = kClass.getSimpleName();
        if (log == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        kClass = Reflection.getOrCreateKotlinClass(FavoriteStoreActivity.class);
        if (kClass.getSimpleName() == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        //  requestCode: 666 = add favorite store
        if (requestCode == 666 && resultCode == RESULT_OK) {

            // A null Intent leaves addressData null, and acceptSave then builds no request later
            // on.
            addressData = data != null ? (Order) data.getParcelableExtra("AGRUMENT3") : null;

            // Because token starts empty, the first branch runs and reads "token" from the private
            // "cpfreshmarttoken" preferences; a missing key gives "".
            String token = "";
            Intrinsics.checkParameterIsNotNull(token, "token");

            if (token.length() == 0) {
                Activity context = this;
                SharedPreferences sp = context.getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE);
                Intrinsics.checkExpressionValueIsNotNull(sp, "context.getSharedPrefere…s(PROJECTNAME + TOKEN, 0)");
                try {
                    String storedToken = sp.getString("token", "");
                    if (storedToken == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    token = storedToken;
                } catch (Exception ignored) {
                }

            } else {
                Activity context = this;
                SharedPreferences sp = context.getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE);
                Intrinsics.checkExpressionValueIsNotNull(sp, "context.getSharedPrefere…s(PROJECTNAME + TOKEN, 0)");
                SharedPreferences.Editor editor = sp.edit();
                Intrinsics.checkExpressionValueIsNotNull(editor, "sp.edit()");
                editor.putString("token", "");
                editor.commit();
            }

            // With no stored token the user is asked to log in and no request is sent; otherwise
            // the session token decides the next step.
            if (token.length() > 0) {

                // display loading bar
                showLoadingDialog();

                // This default is replaced by the singleton's responseModel whenever the singleton
                // exists, and that responseModel may itself be null.
                TokenModel tokenModel = new TokenModel(null, null, null, 7);

                SingletonTokenResponseModel responseModel = SingletonTokenResponseModel.Companion.getInstance();
                if (responseModel != null) {
                    tokenModel = responseModel.responseModel;
                }

                String token_ = "";
                if (tokenModel != null) {
                    try {
                        token_ = tokenModel.token;

                    } catch (Exception ignored) {
                    }
                }

                // With a session token the profile is fetched directly; without one, a login call
                // tagged "saveAddressTokenCheckAuthApi" runs first, and acceptSession continues
                // the chain.
                if (token_ != null && token_.length() != 0) {
                    callAddressApi("saveAddressProfileApi");
                } else {
                    new ApiConnection(this, "saveAddressTokenCheckAuthApi").login(this);
                }
            } else {
                promptLogin();
            }
        }

        // 555 is the request code from onItemRemoved. Unlike the add path, it skips the
        // stored-token check and goes straight to the session token.
        if (requestCode == 555 && resultCode == RESULT_OK) {

            // Uses the same extra key as the add path; a null Intent leaves addressData null.
            addressData = data != null ? (Order) data.getParcelableExtra("AGRUMENT3") : null;

            // display loading bar
            showLoadingDialog();

            TokenModel tokenModel = new TokenModel(null, null, null, 7);

            SingletonTokenResponseModel responseModel = SingletonTokenResponseModel.Companion.getInstance();
            if (responseModel != null) {
                tokenModel = responseModel.responseModel;
            }

            String token_ = "";
            if (tokenModel != null) {
                try {
                    token_ = tokenModel.token;

                } catch (Exception ignored) {
                }
            }

            // The tags used here, "updateAddressProfileApi" and "updateAddressTokenCheckAuthApi",
            // send acceptSession and acceptSave into their update branches.
            if (token_ != null && token_.length() != 0) {
                callAddressApi("updateAddressProfileApi");
            } else {
                new ApiConnection(this, "updateAddressTokenCheckAuthApi").login(this);
            }
        }
    }

    /**
     * Reverses loadFavoriteStores by hiding the placeholder, showing the list and stopping a
     * running shimmer; calling it twice is harmless because each step is guarded or idempotent.
     */
    public final void showContent()
    {
        ConstraintLayout placeHolderPage = (ConstraintLayout) findCachedView(R.id.placeHolderPage);
        placeHolderPage.setVisibility(View.GONE);
        RecyclerView recyclerViewFavoriteStore = (RecyclerView) findCachedView(R.id.recyclerViewFavoriteStore);
        recyclerViewFavoriteStore.setVisibility(View.VISIBLE);

        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout);
        if (shimmer != null && shimmer.isShimmerStarted()) {
            shimmer.stopShimmer();
        }
    }

    /**
     * Show loading dialog
     */
    public final void showLoadingDialog() {
        // Shows the dialog only when it is not already visible, so overlapping requests do not try
        // to show the same dialog fragment twice; the class name serves as the fragment tag.
        ProgressDialog dF = loadingDialog;
        if (dF != null && !dF.isDialogShowing()) {
            FragmentManager fm = getSupportFragmentManager();
            String name = FavoriteStoreActivity.class.getName();
            dF.show(fm, name);
            return;
        }
    }

    /**
     * Hide loading dialog
     */
    public final void hideLoadingDialog() {
        // Dismisses only a visible dialog, so the several handlers that may each hide it for one
        // request can all call this.
        ProgressDialog dF = loadingDialog;
        if (dF != null && dF.isDialogShowing()) {
            dF.dismiss();
            return;
        }
    }


    /**
     * Fetches the user profile under the given tag; acceptSave branches on the two tags that are
     * passed here.
     */
    public final void callAddressApi(String tag) {
        ApiConnection api;
        api = new ApiConnection(this, tag);
        api.getUserProfile(favoriteStoreView.getView(), this);
    }

    // view cache
    public HashMap viewCache;

    /**
     * Looks each view up once and keeps it in a map keyed by the boxed id; a null result is stored
     * as null, and since get then returns null, that id is looked up again next time.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
