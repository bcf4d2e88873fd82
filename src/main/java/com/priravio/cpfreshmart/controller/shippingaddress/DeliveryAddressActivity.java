/*
 * Shows the user's door-delivery shipping addresses in a list and lets the user add, edit, delete
 * or set a primary address. onCreate builds the view and adapter, then loadAddresses shows a
 * shimmer placeholder and requests the list, which comes back in acceptKeySet, where only
 * "to-you-door" entries are kept. Add and edit open DeliveryMethodDeliveryActivity with request
 * codes 666 and 555. An OK result stores the returned Order in selectedAddress and starts a login
 * call tagged by action, and acceptSession then sends the save or update request. Each success
 * callback hides the loading dialog and reloads the list, and selectedItem remembers which row the
 * last edit, delete or primary action targeted.
 */
package com.priravio.cpfreshmart.controller.shippingaddress;

import static app.image.StringUtilsKt.nullToEmpty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.deliverymethod.delivery.DeliveryMethodDeliveryActivity;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.address.ShippingAddressAdapter;
import app.api.ApiConnection;
import app.callback.JobQueueSink;
import app.callback.KeySetSink;
import app.callback.LinkSink;
import app.callback.MailboxSink;
import app.callback.NodeSink;
import app.callback.SessionSink;
import app.checkout.model.ShippingAddressSaveRequestModel;
import app.checkout.model.ShippingAddressSetPrimaryRequestModel;
import app.checkout.model.ShippingAddressUpdateRequestModel;
import app.coupon3.ConfirmDialog;
import app.coupon3.ProgressDialog;
import app.locale2.LocaleActivity;
import app.model.AddressDetail;
import app.model2.Order;
import app.model3.CollectStoreLocation;
import app.model3.ShippingAddressDeleteResponse;
import app.model3.ShippingAddressResponse;
import app.model3.ShippingAddressSaveResponseModel;
import app.model3.ShippingAddressUpdateResponse;
import app.model3.TokenModel;
import app.ui.util.FragmentLauncher;
import app.view.DeliveryAddressView;
import app.view.DeliveryAddressViewImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class DeliveryAddressActivity extends LocaleActivity
        implements JobQueueSink, SessionSink, LinkSink, NodeSink, MailboxSink, KeySetSink,
        DeliveryAddressView.DeliveryAddressListener, ConfirmDialog.ConfirmDialogListener {

    /**
     * Builds the layout and reports button clicks back through DeliveryAddressListener; its root
     * view is passed to every ApiConnection request.
     */
    public DeliveryAddressView deliveryAddressView;
    /**
     * Order returned by the delivery-method form in onActivityResult and read by acceptSession to
     * build the save or update request; it is not saved across recreation.
     */
    public Order selectedAddress;
    public ShippingAddressAdapter addressAdapter;
    /**
     * Row most recently targeted by set-primary, edit or delete; its shipping id feeds the delete
     * request and the update request.
     */
    public ShippingAddressResponse selectedItem;
    /**
     * Created once in onCreate and shown or hidden only through showLoading and hideLoading, which
     * check its state first.
     */
    public ProgressDialog loadingDialog;
    /**
     * Lazily created by findCachedView; maps view ids to the views found for them.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Filtered list that is also assigned to the adapter's items, so both refer to the same list
     * object and acceptKeySet refills it in place.
     */
    public List<ShippingAddressResponse> deliveryAddresses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        deliveryAddressView = new DeliveryAddressViewImpl(layoutInflater);
        setContentView(deliveryAddressView.getRootView());

        Window window = getWindow();
        View decor = window.getDecorView();
        // Lets the content lay out behind the status bar.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Initialize loading progress dialog
        String progressTitle = getResources().getString(R.string.text_loading);
        String fragmentTag = DeliveryAddressActivity.class.getSimpleName();
        // The dialog is created before any request starts, because showLoading does nothing while
        // this field is null.
        loadingDialog = ProgressDialog.newInstance(progressTitle, fragmentTag);

        //Toolbar setup
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        // getSupportActionBar returns the toolbar only after setSupportActionBar, and the flags
        // hide the home button and title so only the toolbar's own layout shows.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        //Initialize address adapter
        RecyclerView view = (RecyclerView) findCachedView(R.id.recyclerViewShippingAddress);
        // Vertical, not reversed: addresses are drawn top to bottom in the order the adapter holds
        // them.
        view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addressAdapter = new ShippingAddressAdapter(this);
        // findCachedView returns the same cached RecyclerView as two lines above, so the layout
        // manager and adapter go on one view.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerViewShippingAddress);
        recyclerView.setAdapter(addressAdapter);

        //Load address list
        loadAddresses();

        //Register view listener
        deliveryAddressView.setListener(this);
    }


    /**
     * On view back button requested
     */
    @Override
    public void onBackRequested() {
        onBackPressed();
    }

    /**
     * On view add new address button clicked
     */
    @Override
    public void onAddAddressClicked() {
        // 666 marks an add; onActivityResult treats this code as a save of a new address.
        openDeliveryMethod(666, null);
    }

    /**
     * Open delivery method
     * @param code
     * @param deliveryAddress
     */
    public final void openDeliveryMethod(int code, Order deliveryAddress) {
        // The AGRUMENT4 extra is always an empty string, and AGRUMENT3 carries the address to
        // edit, or null when adding.
        String typeCome = "";
        Intent intent = new Intent(this, DeliveryMethodDeliveryActivity.class);
        intent.putExtra("AGRUMENT4", typeCome);
        intent.putExtra("AGRUMENT3", deliveryAddress);
        // The result comes back to onActivityResult with the same code, 666 for add and 555 for
        // edit.
        startActivityForResult(intent, code);
    }

    /**
     * On view set primary address button clicked
     * @param position
     * @param itemData
     */
    @Override
    public void onSetPrimaryAddress(int position, ShippingAddressResponse itemData) {
        // Stored so later code can still tell which row was chosen after the request returns.
        selectedItem = itemData;
        String shippingId = itemData.getShippingId();
        // A missing id becomes an empty string so the request model always gets a non-null id.
        if (shippingId == null) {
            shippingId = "";
        }
        ShippingAddressSetPrimaryRequestModel requestModel = new ShippingAddressSetPrimaryRequestModel(shippingId);
        // The dialog opened here is closed by whichever success or error callback the request
        // reaches.
        showLoading();
        ApiConnection api = new ApiConnection(this, "setPrimaryShippingAddressApi");
        final View rootView = deliveryAddressView.getRootView();
        api.getShippingInfo(rootView, this, requestModel);
    }

    /**
     * On view edit address button clicked
     * @param itemData
     */
    @Override
    public void onEditAddress(ShippingAddressResponse itemData) {
        selectedItem = itemData;

        // Maps the row into the Order shape the delivery-method form accepts; every field goes
        // through nullToEmpty first.
        AddressDetail addressDetailItem = new AddressDetail(
                nullToEmpty(itemData.getPropertyName()),
                nullToEmpty(itemData.getAddressOne()),
                nullToEmpty(itemData.getAddressTwo()),
                nullToEmpty(itemData.getCity()),
                nullToEmpty(itemData.getState()),
                nullToEmpty(itemData.getCountry()),
                nullToEmpty(itemData.getPostCode()),
                nullToEmpty(itemData.getGoogleAddress())
        );
        // Latitude and longitude are passed both here and to the Order below; the first argument
        // is left null.
        CollectStoreLocation collectFromStoreItem = new CollectStoreLocation(
                null,
                nullToEmpty(itemData.getLatitude()),
                nullToEmpty(itemData.getLongitude()),
                nullToEmpty(itemData.getMinShoppingLimit()),
                nullToEmpty(itemData.getStoreId()),
                nullToEmpty(itemData.getStorePhone()),
                1
        );
        // The type is fixed to "DELIVERY" because this screen only lists door-delivery addresses.
        Order editAddress = new Order(
                "DELIVERY",
                nullToEmpty(itemData.getLatitude()),
                nullToEmpty(itemData.getLongitude()),
                collectFromStoreItem,
                addressDetailItem,
                nullToEmpty(itemData.getNameTitle()),
                nullToEmpty(itemData.getLastName()),
                nullToEmpty(itemData.getFirstName()),
                nullToEmpty(itemData.getInfo()),
                nullToEmpty(itemData.getEmail()),
                nullToEmpty(itemData.getPhone()),
                nullToEmpty(itemData.getCustomerNote()),
                nullToEmpty(itemData.getCompanyName())
        );
        // 555 marks an edit, so onActivityResult sends an update that uses selectedItem's shipping
        // id.
        openDeliveryMethod(555, editAddress);
    }

    /**
     * On view keyset accept response
     * @param data
     * @param tag
     */
    @Override
    public void acceptKeySet(List<ShippingAddressResponse> data, String tag) {
        // Clearing first means a null response leaves an empty list instead of the previous
        // addresses.
        deliveryAddresses.clear();
        if (data != null) {
            int dataSize = data.size();
            for (int i=0; i<dataSize; i++) {
                // Objects.equals excludes rows with a null shipTo without throwing; for example,
                // rows with shipTo "to-you-door", null and another value give a list of one.
                if (Objects.equals(data.get(i).getShipTo(), "to-you-door"))
                    deliveryAddresses.add(data.get(i));
            }
        }
        if (addressAdapter!=null) {
            // Assigns the shared list itself rather than a copy, then redraws all rows.
            addressAdapter.items = deliveryAddresses;
            addressAdapter.notifyDataSetChanged();
        }
        // Swaps the shimmer placeholder for the list before closing any loading dialog a mutation
        // opened.
        showAddressList();
        hideLoading();
    }

    /**
     * On view delete address button clicked
     * @param itemData
     */
    @Override
    public void showDeleteConfirm(ShippingAddressResponse itemData) {
        selectedItem = itemData;
        // The confirm dialog is attached only while the activity is alive.
        if (!isFinishing() && !isDestroyed()) {
            String message = getString(R.string.text_ask_delete_shipping_address);
            String noText = getResources().getString(R.string.btn_no);
            String yesText = getResources().getString(R.string.btn_yes);
            Class<DeliveryAddressActivity> cls = DeliveryAddressActivity.class;
            // The tag "deleteshipping" comes back to onNegativeClick, which runs the delete;
            // onPositiveClick ignores every tag.
            ConfirmDialog dialog = ConfirmDialog.newInstance("", message, noText, yesText, "deleteshipping");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager,
                    "this@DeliveryAddressActi\u2026ty.supportFragmentManager", cls, dialog,
                    supportFragmentManager);
        }
    }

    /**
     * On address list
     */
    public final void loadAddresses() {
        int visible = View.VISIBLE;
        int invisible = View.GONE;
        // Shows the placeholder and uses GONE for the list so the list takes no space while
        // loading.
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.placeHolderPage);
        constraintLayout.setVisibility(visible);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerViewShippingAddress);
        recyclerView.setVisibility(invisible);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout);
        if (shimmerFrameLayout != null) {
            // Started only if not already running, so repeated reloads do not restart the
            // animation.
            if (!shimmerFrameLayout.isShimmerStarted()) {
                shimmerFrameLayout.startShimmer();
            }
        }
        // The reply reaches acceptKeySet on success; the error callbacks call showAddressList so
        // the placeholder does not stay up.
        ApiConnection api = new ApiConnection(this,"getShippingAddressApi");
        View rootView = deliveryAddressView.getRootView();
        api.getAddressList(rootView, this);
    }

    /**
     * On request finished with an error message
     * @param data
     * @param nouse
     */
    @Override
    public void logInfo(String data, String nouse) {
        // The parameter named nouse is used as the request tag: a failed login call for a save or
        // update asks the user to sign in.
        showAddressList();
        hideLoading();
        if (Objects.equals(nouse, "saveTokenAuthenApi") || Objects.equals(nouse, "updateTokenAuthenApi")) {
            showLoginDialog();
        }
    }

    /**
     * Show address list
     */
    public final void showAddressList() {
        int visible = View.VISIBLE;
        int invisible = View.GONE;
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.placeHolderPage);
        // Reverses loadAddresses: the placeholder is hidden, the list is shown and the shimmer is
        // stopped only if running.
        constraintLayout.setVisibility(invisible);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerViewShippingAddress);
        recyclerView.setVisibility(visible);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout);
        if (shimmerFrameLayout != null) {
            if (shimmerFrameLayout.isShimmerStarted()) {
                shimmerFrameLayout.stopShimmer();
            }
        }
    }

    /**
     * Confirm dialog callback, nothing to do
     * @param tag
     */
    @Override
    public void onPositiveClick(String tag) {

    }

    /**
     * Confirm dialog callback, runs the action for the dialog tag
     * @param tag
     */
    @Override
    public void onNegativeClick(String tag) {
        // Switching on a String throws NullPointerException for a null tag, so callers must pass a
        // non-null tag; unknown tags do nothing.
        switch (tag) {
            case "routeLogin": {
                // The login screen is told this activity's simple name and given empty deep-link
                // values; its 888 result is not handled in onActivityResult, which acts only on
                // 666 and 555.
                String pageComeIn = DeliveryAddressActivity.class.getSimpleName();
                String deepLinkType = "";
                String deepLinkId = "";
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("AGRUMENT", pageComeIn);
                intent.putExtra("AGRUMENT2", deepLinkType);
                intent.putExtra("AGRUMENT3", deepLinkId);
                startActivityForResult(intent, 888);
            } break;
            case "deleteshipping": {
                // selectedItem is set by showDeleteConfirm and kept through recreation by
                // onSaveInstanceState, and a missing id becomes an empty string.
                String shippingId = selectedItem != null ? selectedItem.getShippingId() : null;
                if (shippingId == null) {
                    shippingId = "";
                }
                showLoading();
                ApiConnection api = new ApiConnection(this, "deleteShippingAddressApi");
                final View rootView = deliveryAddressView.getRootView();
                // The reply goes to a sink callback, and each success callback here hides the
                // dialog and reloads the list.
                api.deleteShippingAddress(rootView, this, shippingId);
            } break;
        }
    }

    /**
     * On view progress dialog hide
     */
    public final void hideLoading() {
        // Reads the field into a local once, so the null check and the dismiss act on the same
        // dialog.
        ProgressDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            // Dismiss runs only when the dialog is showing, so calling this with nothing on screen
            // is harmless.
            if (loadingDialog.isDialogShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * on view progress dialog show
     */
    public final void showLoading() {
        ProgressDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            // Skipping an already showing dialog keeps the same fragment from being shown twice
            // when requests overlap.
            if (!loadingDialog.isDialogShowing()) {
                if (!isFinishing() && !isDestroyed()) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    String fragmentTag = DeliveryAddressActivity.class.getName();
                    loadingDialog.show(supportFragmentManager, fragmentTag);
                }
            }
        }
    }

    /**
     * On request finish with error
     * @param throwable
     * @param tag
     */
    @Override
    public void reportError(Throwable throwable, String tag) {
        // Restores the list view so the shimmer placeholder does not stay up after a failed load.
        showAddressList();
        hideLoading();
    }

    /**
     * On response failure
     * @param throwable
     */
    @Override
    public void reportFailure(Throwable throwable) {
        // On a failure, the list view is shown again so the shimmer placeholder does not stay on
        // screen.
        showAddressList();
        hideLoading();
    }

    /**
     * show login dialog
     */
    public final void showLoginDialog() {
        if (!isFinishing() && !isDestroyed()) {
            // The cancel text goes in the third slot and the login text in the fourth; the
            // "routeLogin" tag then reaches onNegativeClick, which opens LoginActivity.
            String message = getResources().getString(R.string.text_want_login);
            String cancelText = getResources().getString(R.string.btn_cancel);
            String loginText = getResources().getString(R.string.btn_login);
            Class<DeliveryAddressActivity> cls = DeliveryAddressActivity.class;
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, cancelText, loginText, "routeLogin");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager,
                    "this@DeliveryAddressActi\u2026ty.supportFragmentManager", cls, confirmDialog,
                    supportFragmentManager);
        }
    }

    /**
     * do something for common note
     * @param tag
     */
    @Override
    public void reportNote(String tag) {
        // Unlike the other error callbacks this leaves the list views alone; it only closes the
        // dialog and asks for login when a save or update login call was the source.
        hideLoading();
        if (Objects.equals(tag, "saveTokenAuthenApi") || Objects.equals(tag, "updateTokenAuthenApi")) {
            showLoginDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent, and at most one matches since the codes differ; a
        // cancelled form leaves selectedAddress and the list unchanged.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            // With no result intent selectedAddress becomes null, and acceptSession then sends
            // nothing for that tag.
            selectedAddress = data != null ? (Order) data.getParcelableExtra("AGRUMENT3") : null;
            showLoading();
            // The tag picks the path: acceptSession builds a save for "saveTokenAuthenApi" and an
            // update for "updateTokenAuthenApi".
            new ApiConnection(this, "saveTokenAuthenApi").login(this);
        }
        if (requestCode == 555 && resultCode == RESULT_OK) {
            selectedAddress = data != null ? (Order) data.getParcelableExtra("AGRUMENT3") : null;
            showLoading();
            new ApiConnection(this, "updateTokenAuthenApi").login(this);
        }
    }

    /**
     * on new session created
     * @param tokenData
     * @param tag
     */
    @Override
    public void acceptSession(TokenModel tokenData, String tag) {
        // Save path for a new address; any other tag falls through to the update check and then
        // does nothing.
        if (Objects.equals(tag, "saveTokenAuthenApi")) {
            Order selectedAddress = this.selectedAddress;
            if (selectedAddress != null) {
                AddressDetail addressDetail = selectedAddress.getAddress();
                // When the Order has no address detail, every address field here becomes an empty
                // value instead of throwing.
                String houseNo = nullToEmpty(addressDetail != null ? addressDetail.getHouseNo() : null);
                String address1 = nullToEmpty(addressDetail != null ? addressDetail.getAddressOne() : null);
                String address2 = nullToEmpty(addressDetail != null ? addressDetail.getAddressTwo() : null);
                String city = nullToEmpty(addressDetail != null ? addressDetail.getCity() : null);
                String state = nullToEmpty(addressDetail != null ? addressDetail.getState() : null);
                String postCode = nullToEmpty(addressDetail != null ? addressDetail.getPostCode() : null);
                String country = nullToEmpty(addressDetail != null ? addressDetail.getCountry() : null);
                String googleAddress = nullToEmpty(addressDetail != null ? addressDetail.getGoogleAddress() : null);
                CollectStoreLocation collectStoreLocation = selectedAddress.getCollectStore();
                String storePhone;
                String storeId;
                String storeName;
                // Store fields default to empty strings when the Order carries no store location.
                if (collectStoreLocation != null) {
                    storeId = nullToEmpty(collectStoreLocation.getStoreId());
                    storeName = nullToEmpty(collectStoreLocation.getStoreName());
                    storePhone = nullToEmpty(collectStoreLocation.getStorePhone());
                } else {
                    storeId = "";
                    storeName = "";
                    storePhone = "";
                }
                String latitude = nullToEmpty(selectedAddress.getLatitude());
                String longitude = nullToEmpty(selectedAddress.getLongitude());
                String nameTitle = nullToEmpty(selectedAddress.getNameTitle());
                String lastname = nullToEmpty(selectedAddress.getLastName());
                String firstname = nullToEmpty(selectedAddress.getFirstName());
                String email = nullToEmpty(selectedAddress.getEmail());
                String phone = nullToEmpty(selectedAddress.getPhone());
                String info = nullToEmpty(selectedAddress.getInfo());
                String customerNote = nullToEmpty(selectedAddress.getCustomerNote());
                String companyName = nullToEmpty(selectedAddress.getCompanyName());
                // shipTo is fixed to "to-you-door" so the saved address passes the filter in
                // acceptKeySet when the list reloads.
                ShippingAddressSaveRequestModel requestModel = new ShippingAddressSaveRequestModel(
                        address1,
                        address2,
                        city,
                        country,
                        email,
                        firstname,
                        googleAddress,
                        houseNo,
                        lastname,
                        latitude,
                        longitude,
                        nameTitle,
                        phone,
                        postCode,
                        state,
                        info,
                        storeId,
                        storeName,
                        storePhone,
                        "to-you-door",
                        customerNote,
                        companyName);
                ApiConnection api = new ApiConnection(this, "saveShippingAddressApi");
                View rootView = deliveryAddressView.getRootView();
                // Sends the save request through getCartDetail, tagged "saveShippingAddressApi".
                api.getCartDetail(rootView, this, requestModel);
            }

        } else if (Objects.equals(tag, "updateTokenAuthenApi")) {
            // Update path for an edited address: the same fields as the save path, plus the id of
            // the row being edited.
            Order selectedAddress = this.selectedAddress;
            if (selectedAddress != null) {
                AddressDetail addressDetail =
                        selectedAddress.getAddress();
                String houseNo =
                        nullToEmpty(addressDetail != null ? addressDetail.getHouseNo() : null);
                String address1 =
                        nullToEmpty(addressDetail != null ? addressDetail.getAddressOne() : null);
                String address2 =
                        nullToEmpty(addressDetail != null ? addressDetail.getAddressTwo() : null);
                String city =
                        nullToEmpty(addressDetail != null ? addressDetail.getCity() : null);
                String state =
                        nullToEmpty(addressDetail != null ? addressDetail.getState() : null);
                String postCode =
                        nullToEmpty(addressDetail != null ? addressDetail.getPostCode() : null);
                String country =
                        nullToEmpty(addressDetail != null ? addressDetail.getCountry() : null);
                String googleAddress =
                        nullToEmpty(addressDetail != null ? addressDetail.getGoogleAddress() : null);
                CollectStoreLocation collectStoreLocation =
                        selectedAddress.getCollectStore();
                String storeId;
                String storeName;
                String storePhone;
                if (collectStoreLocation != null) {
                    storeId = nullToEmpty(collectStoreLocation.getStoreId());
                    storeName = nullToEmpty(collectStoreLocation.getStoreName());
                    storePhone = nullToEmpty(collectStoreLocation.getStorePhone());
                } else {
                    storeId = "";
                    storeName = "";
                    storePhone = "";
                }
                String latitude =
                        nullToEmpty(selectedAddress.getLatitude());
                String longitude =
                        nullToEmpty(selectedAddress.getLongitude());
                String nameTitle =
                        nullToEmpty(selectedAddress.getNameTitle());
                String lastname =
                        nullToEmpty(selectedAddress.getLastName());
                String firstname =
                        nullToEmpty(selectedAddress.getFirstName());
                String email =
                        nullToEmpty(selectedAddress.getEmail());
                String phone =
                        nullToEmpty(selectedAddress.getPhone());
                String info =
                        nullToEmpty(selectedAddress.getInfo());
                // selectedItem is the row passed to onEditAddress, so the update targets that
                // address; if it is null the id is empty.
                ShippingAddressResponse selectedItem = this.selectedItem;
                String shippingId =
                        nullToEmpty(selectedItem != null ? selectedItem.getShippingId() : null);
                String customerNote =
                        nullToEmpty(selectedAddress.getCustomerNote());
                String companyName =
                        nullToEmpty(selectedAddress.getCompanyName());
                // The argument order differs from the save model: shippingId comes after postCode,
                // and "to-you-door" comes before the store fields here.
                ShippingAddressUpdateRequestModel requestModel =
                        new ShippingAddressUpdateRequestModel(
                                address1,
                                address2,
                                city,
                                country,
                                email,
                                firstname,
                                googleAddress,
                                houseNo,
                                lastname,
                                latitude,
                                longitude,
                                nameTitle,
                                phone,
                                postCode,
                                shippingId,
                                state,
                                info,
                                "to-you-door",
                                storeId,
                                storeName,
                                storePhone,
                                customerNote,
                                companyName);
                ApiConnection api =
                        new ApiConnection(this, "updateShippingAddressApi");
                // Sends the update through getShippingRates, tagged "updateShippingAddressApi".
                api.getShippingRates(deliveryAddressView.getRootView(), this, requestModel);
            }
        }
    }

    /**
     * Set accept job queue response
     * @param result
     */
    @Override
    public void acceptJob(ShippingAddressDeleteResponse result) {
        // Loading closes first, then loadAddresses brings back the placeholder and fetches the new
        // list.
        hideLoading();
        loadAddresses();
    }

    /**
     * Set accept mailbox response
     * @param result
     * @param nouse
     */
    @Override
    public void acceptMailbox(List<Object> result, String nouse) {
        // Same reload as the other success callbacks; the result list itself is not read.
        hideLoading();
        loadAddresses();
    }

    /**
     * Set accept node response
     * @param result
     */
    @Override
    public void acceptNode(ShippingAddressUpdateResponse result) {
        // The update response is not read; the screen refreshes from a new list request.
        hideLoading();
        loadAddresses();
    }

    /**
     * On saving instance
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // selectedItem is saved so it survives recreation. selectedAddress starts as null after
        // the activity is recreated.
        super.onSaveInstanceState(outState);
        outState.putParcelable("selectedItem", selectedItem);
    }

    /**
     * On restore instance
     * @param savedInstanceState
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (selectedItem == null) {
            // Fills the field only when it is still null, so a value set after onCreate is not
            // overwritten.
            selectedItem = (ShippingAddressResponse) savedInstanceState.getParcelable("selectedItem");
        }
    }

    @Override
    public void acceptLink(ShippingAddressSaveResponseModel result) {
        // The save response is not read; the list is fetched again so the new address appears.
        hideLoading();
        loadAddresses();
    }

    @Override
    public void reportWarning(String tag) {
        // Treated like an error: the list view comes back and the dialog closes.
        showAddressList();
        hideLoading();
    }

    /**
     * Finds a view by id, caching the lookup result (null results included)
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // A stored null cannot be told apart from a missing key, so ids that resolve to nothing
        // are looked up again on each call.
        View cacheView = this.viewCache.get(id);
        if (cacheView == null) {
            cacheView = findViewById(id);
            // Non-null views are stored once and returned from the map on every later call.
            this.viewCache.put(id, cacheView);
        }
        return cacheView;
    }
}
