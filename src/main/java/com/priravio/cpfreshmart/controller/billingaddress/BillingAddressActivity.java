/*
 * Screen that lists the user's billing addresses and lets them add, edit, delete, or make one
 * primary. Requests are sent with this activity as the listener, and results come back through the
 * sink callbacks. A list fills the adapter; event and graph results hide the loading dialog and
 * reload; info, errors and warnings reveal the content and hide the dialog. Add and edit open a
 * separate activity and reload only when it returns RESULT_OK. viewHolder must be created in
 * onCreate before any load or request, or the null branch throws.
 */
package com.priravio.cpfreshmart.controller.billingaddress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ErrorSnackbarHandler3;
import app.api.ListDispatcher2;
import app.api.ViewMessageUtils;
import app.billing.BillingAddressScreen;
import app.billing.BillingAddressView;
import app.callback.DataSetSink;
import app.callback.EventSink;
import app.callback.GraphSink;
import app.checkout.model.BillingAddressPrimaryRequest;
import app.coupon3.ConfirmDialog;
import app.coupon3.ProgressDialog;
import app.image.SnackbarHelper;
import app.locale2.LocaleActivity;
import app.model3.AddressItem;
import app.model3.BillingAddressDeleteResponse;
import app.ui.util.FragmentLauncher;
import ui.billing.BillingAddressAdapter;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.billingaddress.addoredit.BillingAddressAddOrEditActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

import reflect.ClassNameHelper;

import subscribers.Subscriptions;

import uithread.UiSchedulers;

import util.NullChecks;

import workers.WorkerSchedulers;

public final class BillingAddressActivity extends LocaleActivity  implements BillingAddressView.BillingAddressListener, DataSetSink, ConfirmDialog.ConfirmDialogListener, EventSink, GraphSink {

    /**
     * Created in onCreate; every path that uses it throws through the uninitialized-property
     * helper if it is still null.
     */
    public BillingAddressView viewHolder;
    public BillingAddressAdapter adapter;
    /**
     * Kept between asking for a delete and the dialog's answer. It is written to the saved
     * instance state so it survives recreation.
     */
    public AddressItem selectedItem;
    /**
     * Built once in onCreate; the show and hide helpers do nothing while it is null.
     */
    public ProgressDialog loadingDialog;

    /**
     * Lazily created map from view id to the view found for it.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onDistrictSelected(AddressItem itemData) {
        NullChecks.checkParameterIsNotNull(itemData, "itemData");

        // Passing the tapped item, rather than null, sends it to the add/edit activity as the
        // extra.
        openAddOrEditPage(itemData);
    }

    @Override
    public void onSave() {
        // A null item means the add/edit activity receives a null extra.
        openAddOrEditPage(null);
    }

    @Override
    public void onProvinceSelected(AddressItem itemData) {
        NullChecks.checkParameterIsNotNull(itemData, "itemData");

        // Stored before the dialog shows, because the answer arrives in a separate callback that
        // must know which address to remove.
        selectedItem = itemData;

        NullChecks.checkParameterIsNotNull(this, "context");
        // No prompt is shown once the activity is finishing or destroyed, though selectedItem is
        // already set.
        if (!isFinishing() && !isDestroyed()) {
            String message = getString(R.string.text_ask_delete_billing_address);
            String btn_left = getResources().getString(R.string.btn_no);
            String btn_right = getResources().getString(R.string.btn_yes);
            // The tag "deletebilling" is what onNegativeClick matches to start the delete.
            ConfirmDialog dialog = ConfirmDialog.newInstance("", message, btn_left, btn_right, "deletebilling");

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentLauncher.replaceFragment(supportFragmentManager, "this@BillingAddressActivity.supportFragmentManager", BillingAddressActivity.class, dialog, supportFragmentManager);
        }
    }

    public final void loadBillingAddresses() {
        // Shows the shimmer placeholder and hides the list until showContent runs from a result,
        // info, error or warning callback.
        ConstraintLayout placeHolderPage = (ConstraintLayout) _$_findCachedViewById(R.id.placeHolderPage);
        NullChecks.checkExpressionValueIsNotNull(placeHolderPage, "placeHolderPage");
        placeHolderPage.setVisibility(View.VISIBLE);
        RecyclerView recyclerViewBillingAddress = (RecyclerView) _$_findCachedViewById(R.id.recyclerViewBillingAddress);
        NullChecks.checkExpressionValueIsNotNull(recyclerViewBillingAddress, "recyclerViewBillingAddress");
        recyclerViewBillingAddress.setVisibility(View.GONE);
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmerFrameLayout)).startShimmer();

        ApiConnection apiRequest = new ApiConnection(this, "getBillingAddressApi");
        BillingAddressView billingAddressView = viewHolder;
        if(billingAddressView != null) {
            // The request is handed to ApiConnection with this activity as the listener; the
            // placeholder stays up until a callback calls showContent.
            apiRequest.getCategories(billingAddressView.getView(), this);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("billingAddressView");
            throw null;
        }
    }

    public final void openAddOrEditPage(AddressItem item) {
        Intent intent;
        if (item != null) {
            intent = new Intent(this, BillingAddressAddOrEditActivity.class);
            // The extra key is spelled "AGRUMENT", and the reading side must use the key exactly
            // as written.
            intent.putExtra("AGRUMENT", item);
        } else {
            intent = new Intent(this, BillingAddressAddOrEditActivity.class);
            intent.putExtra("AGRUMENT", (Parcelable) null);
        }
        // Request code 888 is checked in onActivityResult to decide whether to reload.
        startActivityForResult(intent, 888);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the add/edit screen triggers a reload; a cancel leaves the
        // current list.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            loadBillingAddresses();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        NullChecks.checkExpressionValueIsNotNull(layoutInflater, "layoutInflater");
        // The view holder is created before setContentView so its root view becomes the content;
        // the cached view lookups below depend on that.
        viewHolder = new BillingAddressScreen(layoutInflater);
        setContentView(viewHolder.getView());

        // Lays the content out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        String message = getResources().getString(R.string.text_loading);
        String activityName = ClassNameHelper.get(BillingAddressActivity.class).getSimpleName();
        // The activity's simple class name is passed as the dialog's second argument; a null name
        // throws through throwNpe.
        if (activityName != null) {
            loadingDialog = ProgressDialog.newInstance(message,activityName);
        } else {
            NullChecks.throwNpe();
            throw null;
        }

        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        // getSupportActionBar may return null, so each call is checked; the up button, home icon
        // and title are all hidden.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        RecyclerView recyclerViewBillingAddress = (RecyclerView) _$_findCachedViewById(R.id.recyclerViewBillingAddress);
        NullChecks.checkExpressionValueIsNotNull(recyclerViewBillingAddress, "recyclerViewBillingAddress");
        // Vertical (orientation 1), not reversed.
        recyclerViewBillingAddress.setLayoutManager(new LinearLayoutManager(BillingAddressActivity.this, 1, false));

        adapter = new BillingAddressAdapter(this);
        RecyclerView recyclerViewBillingAddress2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerViewBillingAddress);
        NullChecks.checkExpressionValueIsNotNull(recyclerViewBillingAddress2, "recyclerViewBillingAddress");
        // The adapter is attached before the first load, so acceptDataSet has a target for the
        // data.
        recyclerViewBillingAddress2.setAdapter(adapter);

        loadBillingAddresses();
        BillingAddressView billingAddressView = viewHolder;
        if(billingAddressView != null) {
            billingAddressView.setListener(this);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("billingAddressView");
            throw null;
        }
    }

    @Override

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A value already set on this instance wins over the saved one; otherwise the pending
        // delete target is restored after recreation.
        if (selectedItem == null) {
            selectedItem = (AddressItem) savedInstanceState.getParcelable("selectedItem");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        NullChecks.checkParameterIsNotNull(outState, "outState");

        super.onSaveInstanceState(outState);
        // May store null when no delete is pending; restore then leaves selectedItem null.
        outState.putParcelable("selectedItem", selectedItem);
    }

    @Override

    public void onPositiveClick(String tag) {
        NullChecks.checkParameterIsNotNull(tag, "tag");
    }

    @Override

    public void onNegativeClick(String tag) {
        NullChecks.checkParameterIsNotNull(tag, "tag");

        // Only the delete-confirmation dialog, tagged "deletebilling", starts a delete; any other
        // tag is ignored.
        if (tag.hashCode() == -1979255184) {
            if (tag.equals("deletebilling")) {

                // The loading dialog shows before the request and is hidden by whichever result or
                // error callback follows.
                showLoadingDialog();
                String billingId;
                AddressItem addressItem = selectedItem;
                billingId = addressItem != null ? addressItem.billingId : null;
                // If no address is stored, the null branch throws instead of sending a request.
                if (billingId != null) {
                    // delete
                    ApiConnection apiRequest = new ApiConnection(this, "deleteBillingAddressApi");
                    BillingAddressView billingAddressView = viewHolder;
                    if(billingAddressView != null) {
                        apiRequest.getBillingInfo(billingAddressView.getView(), this, billingId);
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("billingAddressView");
                        throw null;
                    }
                } else {
                    NullChecks.throwNpe();
                    throw null;
                }
            }
        }
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override

    public void onCountrySelected(AddressItem itemData) {
        NullChecks.checkParameterIsNotNull(itemData, "itemData");

        // Shown before the network check; on the offline path reportWarning hides it again.
        showLoadingDialog();
        String billingId;
        billingId = itemData != null ? itemData.billingId : null;
        if (billingId != null) {
            // update primary
            ApiConnection apiRequest = new ApiConnection(this, "setPrimaryBillingAddressApi");
            BillingAddressView billingAddressView = viewHolder;
            if(billingAddressView != null) {
                View view = billingAddressView.getView();
                BillingAddressPrimaryRequest request = new BillingAddressPrimaryRequest(billingId);
                NullChecks.checkParameterIsNotNull(view, "view");
                NullChecks.checkParameterIsNotNull(this, "listener");
                NullChecks.checkParameterIsNotNull(request, "dataModel");
                // When offline, no request is sent: a snackbar shows the failure, and
                // reportWarning restores the content and hides the loading dialog.
                if (apiRequest.isNetworkAvailable()) {
                    Single call = new ApiServiceFactory(apiRequest.context, "https://api.shop.example/wp-json/shop/v2/", false, 0)
                            .createService()
                            .setPrimaryBillingAddress(apiRequest.getAuthorization(), request)
                            .observeOn(UiSchedulers.mainThread())
                            .subscribeOn(WorkerSchedulers.io);
                    ListDispatcher2 onSuccess = new ListDispatcher2(apiRequest, this);
                    // Errors go to ErrorSnackbarHandler3 and successes to ListDispatcher2, both
                    // built with this activity as the listener.
                    Subscriptions.subscribeBy(call, new ErrorSnackbarHandler3(apiRequest, view, this), onSuccess);
                } else {
                    SnackbarHelper.Companion companion = SnackbarHelper.Companion;
                    ViewMessageUtils.showStringInView(apiRequest.context, R.string.warning_text_network_connecting_failed,
                            "context.resources.getStr\u2026etwork_connecting_failed)", companion, view);
                    reportWarning(apiRequest.tag);
                }
            } else {
                NullChecks.throwUninitializedPropertyAccessException("billingAddressView");
                throw null;
            }
        } else {
            NullChecks.throwNpe();
            throw null;
        }
    }

    public final void showLoadingDialog() {
        // Does nothing while loadingDialog is null; otherwise it shows the dialog only when it is
        // not already showing, so the dialog is never shown twice.
        if (loadingDialog != null) {
            ProgressDialog progressDialog = loadingDialog;
            Boolean isDialogShowing = progressDialog != null ? progressDialog.isDialogShowing() : null;
            if (isDialogShowing != null) {
                if (!isDialogShowing) {
                    DialogFragment dialogFragment = this.loadingDialog;
                    if (dialogFragment != null) {
                        dialogFragment.show(getSupportFragmentManager(), BillingAddressActivity.class.getName());
                    }
                }
                return;
            }
            NullChecks.throwNpe();
            throw null;
        }
    }

    public final void hideLoadingDialog() {
        // Mirrors showLoadingDialog: it dismisses only when the dialog reports it is showing, so
        // calling it from several callbacks in a row dismisses at most once.
        if (loadingDialog != null) {
            ProgressDialog progressDialog = loadingDialog;
            Boolean isDialogShowing = progressDialog != null ? progressDialog.isDialogShowing() : null;
            if (isDialogShowing != null) {
                if (isDialogShowing) {
                    DialogFragment dialogFragment = this.loadingDialog;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                }
                return;
            }
            NullChecks.throwNpe();
            throw null;
        }
    }

    @Override

    public void acceptEvent(BillingAddressDeleteResponse prim, String tag) {
        NullChecks.checkParameterIsNotNull(tag, "tag");

        // Any event result hides the loading dialog and reloads the whole list.
        hideLoadingDialog();
        loadBillingAddresses();
    }

    @Override

    public void acceptDataSet(List<AddressItem> data, String tag) {
        NullChecks.checkParameterIsNotNull(tag, "tag");

        // A null list leaves the adapter as it was, but showContent still runs so the placeholder
        // does not stay up.
        if (data != null) {
            BillingAddressAdapter adapter = this.adapter;
            if (adapter != null) {
                NullChecks.checkParameterIsNotNull(data, "data");
                // The list is replaced outright and the whole adapter is refreshed; no
                // item-by-item diff is done.
                adapter.items = data;
                adapter.notifyDataSetChanged();
            }
        }
        showContent();
    }

    @Override

    public void acceptGraph(List<Object> response, String tag) {

        NullChecks.checkParameterIsNotNull(tag, "tag");

        // Same follow-up as acceptEvent: hide the loading dialog, then reload the list.
        hideLoadingDialog();

        loadBillingAddresses();
    }

    @Override

    public void logInfo(String msg, String tag) {
        NullChecks.checkParameterIsNotNull(msg, "message");
        NullChecks.checkParameterIsNotNull(tag, "tag");

        // Info, error and warning callbacks all end the loading state the same way: list visible,
        // shimmer stopped, dialog hidden.
        showContent();
        hideLoadingDialog();
    }

    @Override

    public void reportError(Throwable error, String tag) {
        NullChecks.checkParameterIsNotNull(tag, "tag");

        showContent();
        hideLoadingDialog();
    }

    @Override

    public void reportWarning(String tag) {
        NullChecks.checkParameterIsNotNull(tag, "tag");

        showContent();
        hideLoadingDialog();
    }

    public final void showContent() {
        // Reverses loadBillingAddresses: hides the placeholder, shows the list and stops the
        // shimmer.
        ConstraintLayout placeHolderPage = (ConstraintLayout) _$_findCachedViewById(R.id.placeHolderPage);
        NullChecks.checkExpressionValueIsNotNull(placeHolderPage, "placeHolderPage");
        placeHolderPage.setVisibility(View.GONE);
        RecyclerView recyclerViewBillingAddress = (RecyclerView) _$_findCachedViewById(R.id.recyclerViewBillingAddress);
        NullChecks.checkExpressionValueIsNotNull(recyclerViewBillingAddress, "recyclerViewBillingAddress");
        recyclerViewBillingAddress.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmerFrameLayout)).stopShimmer();
    }

    public View _$_findCachedViewById(int id) {
        // Views are cached by id for the activity's life; a null result is stored too, but because
        // get then returns null, that view is looked up again next time.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View)_$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }
}
