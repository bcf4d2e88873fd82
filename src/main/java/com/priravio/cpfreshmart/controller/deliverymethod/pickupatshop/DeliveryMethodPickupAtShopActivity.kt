/*
 * Lets the user choose a shop for pickup on a map and returns that choice to the caller as an
 * Order. Loading runs as a chain of callbacks: onMapReady fetches the shop list, acceptEntries
 * places one marker per shop with usable coordinates, acceptKeySet loads saved collect addresses
 * (skipped when the launch flag is set), acceptMessage fills the province list, and only then is
 * location permission checked. A shop can be picked by search, by tapping a marker or from the
 * saved list, and markers are re-iconed so the chosen one differs from the rest. Confirming runs a
 * store lookup, and pendingAction tells onStoreAvailabilityResult whether to highlight a saved
 * shop or open the review screen.
 */
package com.priravio.cpfreshmart.controller.deliverymethod.pickupatshop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import java.util.Locale

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.deliverymethod.pickupatshop.review.PickupAtShopReviewActivity
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.TextInputEditText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

import app.coupon3.ConfirmDialog

import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.UserFetchErrorHandler
import app.api.UserListCallback

import app.callback.CacheEntrySink
import app.callback.KeySetSink
import app.callback.MessageSink

import app.model2.Order

import app.model3.CollectStoreLocation
import app.model3.LocationServiceItem
import app.model3.ShippingAddressResponse
import app.model3.StoreAvailableResponseModel
import app.model3.TypedItemList

import app.pickup.PickupAtShopView
import app.pickup.PickupView

import app.image.LocationService
import app.image.ProgressStyleWhite
import app.image.SnackbarHelper

import app.adapter.CollectAdapter
import app.adapter.ProvinceAdapter
import app.adapter.StoreAdapter

import app.locale2.LocaleActivity

import customview.dialog.loading.DialogProgressGif

import app.ui.util.FragmentLauncher

import shop.ShopLookupListener
import shop.ShopLookupTask

/**
 * The overridden callbacks split by interface: PickupView.Listener brings UI events,
 * OnMapReadyCallback and OnMarkerClickListener bring map events, CacheEntrySink, KeySetSink and
 * MessageSink receive the shop, saved-address and province data, and ShopLookupListener receives
 * the store lookup result.
 */
class DeliveryMethodPickupAtShopActivity: LocaleActivity(), PickupView.Listener, OnMapReadyCallback,
        CacheEntrySink, GoogleMap.OnMarkerClickListener, KeySetSink, MessageSink, ShopLookupListener {

    /**
     * Read from the launch extra in onCreate; when true, acceptEntries skips the saved-address
     * fetch and goes straight to the province list.
     */
    private var openedFromArgument = false
    /**
     * Created and shown in onCreate, then hidden by acceptMessage, by any of the four failure
     * callbacks, and by onPause or onDestroy.
     */
    private var loadingDialog: DialogProgressGif? = null

    private lateinit var deliveryMethodPickupAtShopView: PickupView
    /**
     * Stays null until onMapReady, and every use is null-safe, so map calls made before then do
     * nothing.
     */
    private var map: GoogleMap? = null
    private var geocoder: Geocoder? = null
    /**
     * Written by reverse geocoding in onPlaceSelected and onMarkerClick, and set to null when that
     * lookup throws.
     */
    private var addresses: List<Address>? = null
    /**
     * The same list instance is cleared and refilled rather than replaced, and it is handed to
     * storeAdapter as its items.
     */
    private var filteredShops: MutableList<CollectStoreLocation> = mutableListOf()
    private var shops: List<CollectStoreLocation> = listOf()
    /**
     * Holds one marker for each shop whose latitude and longitude are both above zero, tagged with
     * that shop's storeId; shops without such coordinates get no marker, so a marker's index can
     * differ from its shop's index in shops.
     */
    private var markers: MutableList<Marker> = mutableListOf()
    private var selectedShop: CollectStoreLocation? = null
    private var selectedProvince: LocationServiceItem? = null
    /**
     * Set to true only in onRequestPermissionsResult when both location permissions are granted;
     * onResume then calls checkLocationPermission again.
     */
    private var locationPermissionGranted: Boolean = false
    /**
     * Holds the name of the last shop put into the search box by a selection; onSearchTextChanged
     * skips any text equal to it.
     */
    private var searchText: String = ""
    private var locationStatus: LocationService? = null

    private var favoriteAdapter: CollectAdapter? = null
    private var provinceAdapter: ProvinceAdapter? = null
    private var storeAdapter: StoreAdapter? = null

    /**
     * The saved address from onPickupPointSelected, read back in onStoreAvailabilityResult once
     * the lookup for it returns.
     */
    private var favoriteShop: ShippingAddressResponse = ShippingAddressResponse()
    /**
     * Either "SELECT_SHOP" or "FAVORITE_SHOP" once a lookup starts; with the initial "",
     * onStoreAvailabilityResult matches neither branch and only resets the button.
     */
    private var pendingAction: String = ""
    /**
     * Disposed in onDestroy so the shop-list request cannot deliver results to a destroyed
     * activity.
     */
    private var shopListDisposable: Disposable? = null

    companion object {

        private const val AGRUMENT: String = "AGRUMENT"
        /**
         * The open flag is stored under AGRUMENT and read back in onCreate into
         * openedFromArgument.
         */
        fun newIntent(context: Context, open: Boolean = false): Intent {
            val intent = Intent(context, DeliveryMethodPickupAtShopActivity::class.java)
            intent.putExtra(AGRUMENT, open)
            return intent
        }
    }

    /**
     * Sets up the view and three lists (horizontal saved shops, vertical store results with
     * dividers, vertical provinces), then shows the loading dialog and requests the map; the rest
     * of loading starts in onMapReady.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        deliveryMethodPickupAtShopView = PickupAtShopView(layoutInflater)
        setContentView(deliveryMethodPickupAtShopView.getView())

        // Lets the layout draw behind the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        openedFromArgument = intent.getBooleanExtra(AGRUMENT, false)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        findViewById<RecyclerView>(R.id.recyclerViewFavoriteStore).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        favoriteAdapter = CollectAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerViewFavoriteStore).adapter = favoriteAdapter

        findViewById<RecyclerView>(R.id.recyclerViewStore).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.recyclerViewStore).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        storeAdapter = StoreAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerViewStore).adapter = storeAdapter
        findViewById<RecyclerView>(R.id.recyclerViewProvince).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        provinceAdapter = ProvinceAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerViewProvince).adapter = provinceAdapter

        val dialogTag = "PinLocation"
        loadingDialog = DialogProgressGif.newInstance(dialogTag, DeliveryMethodPickupAtShopActivity::class.simpleName!!)
        // The dialog stays up across the whole load chain until acceptMessage or a failure
        // callback hides it.
        showLoading()

        val loc = Locale.getDefault()
        geocoder = Geocoder(this@DeliveryMethodPickupAtShopActivity, loc)

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapView = supportFragmentManager.findFragmentById(R.id.fragmentMapContainer)
        (mapView as SupportMapFragment).getMapAsync(this)

        // The listener is attached last, after the adapters and map request exist, so view events
        // arrive only once those are set up.
        deliveryMethodPickupAtShopView.setListener(this)
    }

    private fun dismissLoading() {
        // Dismisses only when the dialog is showing, so calling this repeatedly from several
        // callbacks is harmless.
        loadingDialog?.let { if (it.isDialogShowing()) it.dismiss() }
    }

    private fun showLoading() {
        // Does nothing when the dialog is already up or the activity is finishing or destroyed, so
        // repeated calls add at most one dialog.
        loadingDialog?.let { if (!it.isDialogShowing()) {
            if (this.isFinishing || this.isDestroyed) {} else { it.show(supportFragmentManager, DeliveryMethodPickupAtShopActivity::class.java.name) }
        }}
    }

    /**
     * Each call stops the previous LocationService before creating a new one, so repeated calls
     * from onResume leave one instance running. With no provider available it shows a confirm
     * dialog tagged "gps"; with a permission missing it requests the missing ones; otherwise it
     * turns on the my-location layer and moves the camera.
     */
    private fun checkLocationPermission() {
        locationStatus?.stopUpdates()
        locationStatus = LocationService(this)

        // The service was created on the line above, so a null here throws instead of being
        // treated as false.
        val providerAvailable = locationStatus?.providerAvailable ?: throw NullPointerException()
        if (providerAvailable) {
            val neededPermissionList = mutableListOf<String>()
            if (this.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                neededPermissionList.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
            }
            if (this.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                neededPermissionList.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            }

            if (neededPermissionList.size > 0) {
                // Request code 999 is the one onRequestPermissionsResult checks for.
                this.requestPermissions(Array(neededPermissionList.size, { i -> neededPermissionList[i] }), 999)
            } else {
                map?.setMyLocationEnabled(true)
                moveToCurrentLocation()
            }
        } else {
            if (this.isFinishing || this.isDestroyed) {} else {
                val dialog: ConfirmDialog = ConfirmDialog
                        .newInstance(
                                this.resources.getString(R.string.dialog_setting_location_title),
                                this.resources.getString(R.string.dialog_setting_location_des),
                                this.resources.getString(R.string.btn_cancel),
                                this.resources.getString(R.string.btn_ok),
                                "gps"
                        )
                FragmentLauncher.replaceFragment(this.supportFragmentManager, "this@DeliveryMethodPickupAtShopActivity.supportFragmentManager", this@DeliveryMethodPickupAtShopActivity::class.java, dialog, this.supportFragmentManager)
            }
        }
    }

    private fun moveToCurrentLocation() {
        // Throws when the service has no latitude or longitude; otherwise the camera jumps,
        // without animation, to zoom 18.
        val lat = locationStatus?.latitude ?: throw NullPointerException()
        val long = locationStatus?.longitude ?: throw NullPointerException()

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(lat, long), 18f)
        map?.moveCamera(cameraUpdate)
    }

    /**
     * The dialog has an empty title and an empty cancel label, so it offers only the OK button; it
     * is tagged "error".
     */
    private fun showSelectBranchDialog() {
        if (this.isFinishing || this.isDestroyed) {} else {
            val dialog: ConfirmDialog = ConfirmDialog
                    .newInstance(
                            "",
                            this.resources.getString(R.string.text_please_select_branch_near_your),
                            "",
                            this.resources.getString(R.string.btn_ok),
                            "error"
                    )
            FragmentLauncher.replaceFragment(this.supportFragmentManager, "this@DeliveryMethodPickupAtShopActivity.supportFragmentManager", this@DeliveryMethodPickupAtShopActivity::class.java, dialog, this.supportFragmentManager)
        }
    }

    /**
     * Leaves search mode the same way onBackPressed does when the search bar is open.
     */
    override fun onBackSearchClicked() {
        findViewById<ConstraintLayout>(R.id.containerToolbarNormal).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.containerToolbarSearch).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerViewStore).visibility = View.GONE
    }

    /**
     * Refills filteredShops with every shop, so the results list shows the full list; the list's
     * visibility is left as it is.
     */
    override fun onClearSearchClicked() {
        findViewById<TextInputEditText>(R.id.textInputEditTextSearch).setText("")
        filteredShops.clear()

        for (i in shops.indices) {
            filteredShops.add(shops[i])
        }

        storeAdapter?.let {
            it.items = filteredShops
            it.notifyDataSetChanged()
        }
    }

    /**
     * Matching is a case-sensitive substring test. For example, with shops "Siam A", "Siam B" and
     * "Rama", the text "Siam" lists two and "siam" lists none. Empty text hides the list instead
     * of listing all. searchText is not updated here, so the comparison is always against the last
     * selected name.
     */
    override fun onSearchTextChanged(text: String) {
        if (searchText != text) {
            findViewById<RecyclerView>(R.id.recyclerViewStore).visibility = View.VISIBLE

            filteredShops.clear()

            if (text.length > 0) {
                for (i in shops.indices) {
                    if (shops[i].name.indexOf(text) > -1) {
                        filteredShops.add(shops[i])
                    }
                }

                storeAdapter?.let {
                    it.items = filteredShops
                    it.notifyDataSetChanged()
                }
            } else {
                findViewById<RecyclerView>(R.id.recyclerViewStore).visibility = View.GONE
            }
        }
    }

    /**
     * Closes search mode, puts the shop's name in the search box and the name label, and makes it
     * selectedShop. It then walks the markers: the one tagged with this storeId gets the camera
     * animation and the pin_24dp icon, and every other marker gets pin_orange_24dp.
     */
    override fun onPlaceSelected(geocode: CollectStoreLocation) {
        findViewById<LinearLayout>(R.id.containerToolbarSearch).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.containerToolbarNormal).visibility = View.VISIBLE
        hideKeyboard()

        searchText = geocode.name

        findViewById<RecyclerView>(R.id.recyclerViewStore).visibility = View.GONE
        findViewById<TextInputEditText>(R.id.textInputEditTextSearch).setText(geocode.name)
        // Moves the cursor to the end of the name just written.
        findViewById<TextInputEditText>(R.id.textInputEditTextSearch).setSelection(findViewById<TextInputEditText>(R.id.textInputEditTextSearch).text.toString().length)

        findViewById<AppCompatTextView>(R.id.tvNameAddress).text = geocode.name

        selectedShop = geocode

        for (i in 0 until markers.size) {
            if (geocode.storeId == markers[i].tag) {
                // An unparsable coordinate becomes 0.0 instead of throwing.
                val latitude = try { shops[i].latitude.toDouble() } catch (error: Exception) { 0.0 }
                val longitude = try { shops[i].longitude.toDouble() } catch (error: Exception) { 0.0 }

                // Geocoder can throw, for example when no network is available; any exception
                // leaves addresses null.
                addresses = try { geocoder?.getFromLocation(latitude, longitude, 1) } catch (error: Exception) { null }

                val geoLat = try { geocode.latitude.toDouble() } catch (error: Exception) { 0.0 }
                val geoLng = try { geocode.longitude.toDouble() } catch (error: Exception) { 0.0 }

                val ll = LatLng(geoLat, geoLng)
                val cf: CameraUpdate = CameraUpdateFactory.newLatLngZoom(ll, 18F)
                // Centers on the selected shop's own coordinates at zoom 18.
                map?.animateCamera(cf)

                markers[i].setIcon(o3.c_2(0).d(this, R.drawable.pin_24dp))
                findViewById<AppCompatTextView>(R.id.tvNameAddress).text = geocode.name
            } else {
                markers[i].setIcon(o3.c_2(0).d(this, R.drawable.pin_orange_24dp))
            }
        }
    }

    /**
     * Opens search mode with the store results visible and closes the province list.
     */
    override fun onSelectPlaceClicked() {
        findViewById<android.widget.LinearLayout>(R.id.containerToolbarSearch).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.containerToolbarNormal).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerViewStore).visibility = View.VISIBLE

        showProvinceList(false)
    }

    override fun onSelectProvinceClicked() {
        showProvinceList(true)
    }

    /**
     * Closes the province list and labels the chosen province. The "language" preference defaults
     * to "th"; only "en" shows nameEn, and any other value, including the "" used when reading
     * fails, shows nameTh.
     */
    override fun onProvinceSelected(province: LocationServiceItem) {
        showProvinceList(false)

        selectedProvince = province

        val languageSharedPreferences = this.getSharedPreferences("cpfreshmartlanguage", Context.MODE_PRIVATE)
        var languageCode: String = try {
            languageSharedPreferences.getString("language", "th") ?: throw NullPointerException()
        } catch (error: Exception) {
            ""
        }

        if (languageCode == "en") {
            findViewById<AppCompatTextView>(R.id.tvProvince).text = province.nameEn
        } else {
            findViewById<AppCompatTextView>(R.id.tvProvince).text = province.nameTh
        }


        val latitude = try {
            // Either !! throws inside the try, so a null coordinate is turned into 0.0 like an
            // unparsable one.
            selectedProvince!!.latitude!!.toDouble()
        } catch (error: Exception) {
            0.0
        }

        val longitude = try {
            selectedProvince!!.longitude!!.toDouble()
        } catch (error: Exception) {
            0.0
        }

        // The camera moves only when both values are nonzero, so a province with a missing or
        // unparsable coordinate leaves the map where it is.
        if (latitude != 0.0 && longitude != 0.0) {
            val ll = LatLng(latitude, longitude)
            val cf: CameraUpdate = CameraUpdateFactory.newLatLngZoom(ll, 18F)
            map?.animateCamera(cf)
        }
    }

    private fun showProvinceList(show: Boolean) {
        findViewById<RecyclerView>(R.id.recyclerViewProvince).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * With no selected shop, or one whose storeId is null or empty, this only shows the
     * select-branch dialog. Otherwise it starts a store lookup, and the result arrives in
     * onStoreAvailabilityResult.
     */
    override fun onConfirmClicked() {
        if (selectedShop != null) {
            var storeId: String?

            try {
                storeId = selectedShop?.storeId
            } catch (error: Exception) {
                storeId = ""
            }

            if (storeId.isNullOrEmpty()) {
                showSelectBranchDialog()
            } else {
                val statusButton = findViewById<AppCompatButton>(R.id.btnConfirm)
                // The button shows its own progress spinner here instead of the loading dialog.
                statusButton.showProgress(ProgressStyleWhite(R.string.text_loading))
                // Stays disabled until onStoreAvailabilityResult re-enables it, which blocks a second
                // lookup.
                statusButton.isEnabled = false
                // Tells onStoreAvailabilityResult to open the review screen when the lookup succeeds.
                pendingAction = "SELECT_SHOP"
                // This activity is passed as the listener, so the result comes back through
                // onStoreAvailabilityResult.
                ShopLookupTask(storeId.toString(), this, deliveryMethodPickupAtShopView.getView(), this)
            }

        } else {
            showSelectBranchDialog()
        }
    }

    /**
     * Remembers the saved address and starts a lookup for its store, showing the full loading
     * dialog while it runs.
     */
    override fun onPickupPointSelected(addressItem: ShippingAddressResponse) {
        favoriteShop = addressItem

        hideKeyboard()
        showLoading()

        // Tells onStoreAvailabilityResult to select and highlight this saved shop rather than continue to
        // review. A missing storeId is looked up as "".
        pendingAction = "FAVORITE_SHOP"
        val storeId = addressItem.storeId ?: ""

        ShopLookupTask(storeId, this, deliveryMethodPickupAtShopView.getView(), this)
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    /**
     * This is the view's marker event, separate from the map's onMarkerClick; it only hides the
     * keyboard and stops any running camera animation.
     */
    override fun onMarkerClicked(marker: Marker) {
        hideKeyboard()
        map?.stopAnimation()
    }

    /**
     * Binds the map to the view, sets a fixed starting camera at zoom 18 and registers for marker
     * taps, then fetches the shop list. Without a network it shows a snackbar and calls
     * reportWarning, which only hides the loading dialog, so the load chain stops there.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        deliveryMethodPickupAtShopView.bindMap(googleMap)

        map = googleMap
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(13.7569178, 100.50156560000005), 18f)
        map?.moveCamera(cameraUpdate)
        map?.setOnMarkerClickListener(this)

        val apiConnection = ApiConnection(this@DeliveryMethodPickupAtShopActivity, "collectApi")
        val rootView = deliveryMethodPickupAtShopView.getView()
        if (apiConnection.isNetworkConnected()) {
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where the callbacks can touch views.
            shopListDisposable = ApiServiceFactory(apiConnection.context, "https://shop-api.example/wp-json/", true, 0).create()
                    .getCollectStoreLocation(apiConnection.headers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onError = UserFetchErrorHandler(apiConnection, rootView, this), onSuccess = UserListCallback(this))
        } else {
            SnackbarHelper.showSnackbar(rootView, apiConnection.context.resources.getString(R.string.warning_text_network_connecting_failed))
            reportWarning(apiConnection.tag)
        }
    }

    /**
     * A null list throws. Only shops whose latitude and longitude are both strictly positive get a
     * marker, so shops with zero, negative or unparsable coordinates can still be found by search
     * but not tapped on the map. Then the next request in the load chain starts.
     */
    override fun acceptEntries(stores: List<CollectStoreLocation>?) {
        shops = stores ?: throw NullPointerException()

        for (i in 0 until shops.size) {
            val model = shops[i]

            val latitude = try { model.latitude.toDouble() } catch (error: Exception) { 0.0 }
            val longitude = try { model.longitude.toDouble() } catch (error: Exception) { 0.0 }

            if (latitude > 0.0 && longitude > 0.0) {
                val ll = LatLng(latitude, longitude)
                val option = MarkerOptions().position(ll)
                val marker = map?.addMarker(option)

                if (marker != null) {
                    marker.setIcon(o3.c_2(0).d(this, R.drawable.pin_orange_24dp))
                    // The store id identifies which shop a marker belongs to
                    marker.tag = model.storeId
                    markers.add(marker)
                }
            }
        }

        // Without the launch flag the saved addresses load first, and acceptKeySet then requests
        // the province data; with the flag the province data is requested right away.
        if (!openedFromArgument) {
            ApiConnection(this@DeliveryMethodPickupAtShopActivity, "getShippingAddressApi")
                    .getAddressList(deliveryMethodPickupAtShopView.getView(), this)
        } else {
            ApiConnection(this@DeliveryMethodPickupAtShopActivity, "getLocationServiceApi")
                    .getStoreInfo(this)
        }
    }

    /**
     * Keeps only entries whose typeShipping is "collect" and orders them with primaryAddress "yes"
     * first, then "no". For example, [A collect/no, B delivery/yes, C collect/yes] becomes [C, A].
     * Entries with any other primaryAddress value are dropped from the list shown, though they
     * still count toward making it visible. The province request runs whatever the result.
     */
    override fun acceptKeySet(addressList: List<ShippingAddressResponse>?, tag: String) {
        val shippingList1 = mutableListOf<ShippingAddressResponse>()

        val shippingAddr = addressList
        if (shippingAddr != null) {
            for (i in 0 until shippingAddr.size) {
                val item = shippingAddr[i]
                if (item.typeShipping == "collect") {
                    shippingList1.add(item)
                }
            }
        }

        val shippingList2 = mutableListOf<ShippingAddressResponse>()

        for (i in 0 until shippingList1.size) {
            if (shippingList1[i].primaryAddress == "yes") {
                shippingList2.add(shippingList1[i])
            }
        }

        for (i in 0 until shippingList1.size) {
            if (shippingList1[i].primaryAddress == "no") {
                shippingList2.add(shippingList1[i])
            }
        }

        // Visibility depends on the filtered list, not on the reordered one given to the adapter.
        if (shippingList1.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.recyclerViewFavoriteStore).visibility = View.VISIBLE
            favoriteAdapter?.let {
                it.items = shippingList2
                it.notifyDataSetChanged()
            }
        } else {
            findViewById<RecyclerView>(R.id.recyclerViewFavoriteStore).visibility = View.GONE
        }

        ApiConnection(this@DeliveryMethodPickupAtShopActivity, "getLocationServiceApi")
                .getStoreInfo(this)
    }

    /**
     * Last step of the load chain: it hides the loading dialog, fills the province list when data
     * came back, and only then checks location permission, so the permission prompt comes after
     * all data has loaded.
     */
    override fun acceptMessage(item: TypedItemList?, tag: String) {
        dismissLoading()

        item?.let {
            provinceAdapter?.let {
                it.items = item
                it.notifyDataSetChanged()
            }
        }

        checkLocationPermission()
    }

    /**
     * Each of these four failure callbacks only hides the loading dialog; no later step of the
     * load chain is requested after a failure.
     */
    override fun reportError(error: Throwable?, tag: String) {
        dismissLoading()
    }

    override fun logInfo(info: String, tag: String) {
        dismissLoading()
    }

    override fun reportWarning(tag: String) {
        dismissLoading()
    }

    override fun reportFailure(error: Throwable?) {
        dismissLoading()
    }

    /**
     * Request code 888 is the one used to start the review screen. On RESULT_OK this screen
     * returns an Order of type "PICKUP" carrying selectedShop under "AGRUMENT3" and closes; any
     * other result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 888) {
            if (resultCode == Activity.RESULT_OK) {
                val intent = Intent()
                intent.putExtra("AGRUMENT3", Order("PICKUP", null, null, selectedShop, null, null, null, null, null, null, null, null, null))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The first back press closes search mode, and a press with the search bar closed ends the
     * screen with RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.containerToolbarSearch).visibility == View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.containerToolbarNormal).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.containerToolbarSearch).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerViewStore).visibility = View.GONE
        }
        else {
            this.setResult(Activity.RESULT_CANCELED, Intent())
            this.finish()
        }
    }

    /**
     * The request is disposed and location updates stop before the dialog is dismissed and the
     * activity is destroyed.
     */
    override fun onDestroy() {
        shopListDisposable?.dispose()
        locationStatus?.stopUpdates()
        dismissLoading()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onPause() {
        dismissLoading()
        super.onPause()
    }

    /**
     * Every result is first preset to granted, and only the entries present in the result arrays
     * overwrite that, so a permission left out of the request because it was already granted
     * counts as granted. Both must end up granted to set the flag; a denial shows a toast and
     * leaves the flag false, so onResume does not check again.
     */
    override fun onRequestPermissionsResult(resultCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (resultCode == 999) {
            val permissionResults = mutableMapOf<String, Int>(
                    android.Manifest.permission.ACCESS_FINE_LOCATION to PackageManager.PERMISSION_GRANTED,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION to PackageManager.PERMISSION_GRANTED
            )

            // The two arrays have matching indexes; when they are empty, both presets stay and the
            // flag is set.
            val count = permissions.size
            for (i in 0 until count) {
                permissionResults.put(permissions[i], grantResults[i])
            }

            if ((permissionResults[android.Manifest.permission.ACCESS_FINE_LOCATION] ?: PackageManager.PERMISSION_DENIED) == PackageManager.PERMISSION_GRANTED &&
                    (permissionResults[android.Manifest.permission.ACCESS_COARSE_LOCATION] ?: PackageManager.PERMISSION_DENIED) == PackageManager.PERMISSION_GRANTED) {
                locationPermissionGranted = true
            } else {
                Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show()
            }
        } else {
            super.onRequestPermissionsResult(resultCode, permissions, grantResults)
        }
    }

    /**
     * Location is checked again only after permission has been granted here, for example when the
     * screen resumes after the permission dialog closes.
     */
    override fun onResume() {
        super.onResume()

        if (locationPermissionGranted) {
            checkLocationPermission()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Finds the shop whose storeId equals the marker's tag and selects it like onPlaceSelected
     * does, then gives the tapped marker, matched by id, the pin_24dp icon and gives the others
     * pin_orange_24dp. Returning false lets the map run its default marker-click handling as well.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        hideKeyboard()

        for (i in shops.indices) {
            if (marker.tag == shops[i].storeId) {
                selectedShop = shops[i]
                searchText = shops[i].name

                findViewById<TextInputEditText>(R.id.textInputEditTextSearch).setText(shops[i].name)
                findViewById<TextInputEditText>(R.id.textInputEditTextSearch).setSelection(findViewById<TextInputEditText>(R.id.textInputEditTextSearch).text!!.length)
                findViewById<AppCompatTextView>(R.id.tvNameAddress).text = shops[i].name
                val latitude = try { shops[i].latitude.toDouble() } catch (error: Exception) { 0.0 }
                val longitude = try { shops[i].longitude.toDouble() } catch (error: Exception) { 0.0 }

                addresses = try { geocoder?.getFromLocation(latitude, longitude, 1) } catch (error: Exception) { null }
            }
        }

        for (i in markers.indices) {
            if (marker.id == markers[i].id) {
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 18F))
                markers[i].setIcon(o3.c_2(0).d(this, R.drawable.pin_24dp))
            } else {
                markers[i].setIcon(o3.c_2(0).d(this, R.drawable.pin_orange_24dp))
            }
        }
        return false
    }

    /**
     * Uses the search box's window token; the keyboard is hidden whichever view has focus in that
     * window.
     */
    private fun hideKeyboard() {
        // A missing input service throws instead of being skipped.
        val inputManager: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: throw NullPointerException()
        val editText: TextInputEditText = findViewById<TextInputEditText>(R.id.textInputEditTextSearch)

        inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Hides the loading dialog and restores the confirm button in every case, whichever action
     * started the lookup. On failure it shows the server message, or a generic error when there is
     * no response.
     */
    override fun onStoreAvailabilityResult(success: Boolean, serverResponse: StoreAvailableResponseModel?) {
        dismissLoading()

        val statusButton = findViewById<AppCompatButton>(R.id.btnConfirm)
        statusButton.isEnabled = true
        statusButton.text = getString(R.string.btn_next)

        if (success) {
            when (pendingAction) {
                "FAVORITE_SHOP" -> {
                    // Selects the first shop whose storeId matches the saved address, or none when
                    // no shop matches.
                    for (i in 0 until shops.size) {
                        val storeId = favoriteShop.storeId ?: ""
                        if (storeId == shops[i].storeId) {
                            selectedShop = shops[i]
                            searchText = shops[i].name
                            findViewById<TextInputEditText>(R.id.textInputEditTextSearch).setText(shops[i].name)
                            findViewById<TextInputEditText>(R.id.textInputEditTextSearch).setSelection(findViewById<TextInputEditText>(R.id.textInputEditTextSearch).text!!.length)
                            findViewById<AppCompatTextView>(R.id.tvNameAddress).text = shops[i].name
                            break
                        }
                    }

                    for (i in 0 until markers.size) {
                        val lat = try { favoriteShop.latitude!!.toDouble() } catch (error: Exception) { 0.0 }
                        val lng = try { favoriteShop.longitude!!.toDouble() } catch (error: Exception) { 0.0 }

                        val storeId = favoriteShop.storeId ?: ""

                        // A marker is highlighted only when its tag and both coordinates exactly
                        // equal the saved address's values, so a saved address with slightly
                        // different coordinates leaves every marker orange and the camera still.
                        if (storeId == markers[i].tag &&
                                lat == markers[i].position.latitude &&
                                lng == markers[i].position.longitude) {
                            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(markers[i].position, 18F))
                            markers[i].setIcon(o3.c_2(0).d(this, R.drawable.pin_24dp))
                        } else {
                            markers[i].setIcon(o3.c_2(0).d(this, R.drawable.pin_orange_24dp))
                        }
                    }
                }
                "SELECT_SHOP" -> {
                    // Opens the review screen with the selected shop under "AGRUMENT"; its result
                    // comes back to onActivityResult with request code 888.
                    val shipping = Order("PICKUP", null, null, selectedShop, null, null, null, null, null, null, null, null, null)
                    val intent = Intent(this, PickupAtShopReviewActivity::class.java)
                    intent.putExtra("AGRUMENT", shipping)
                    startActivityForResult(intent, 888)
                }
            }
        } else {
            if (serverResponse != null) {
                SnackbarHelper.showSnackbar(deliveryMethodPickupAtShopView.getView(), serverResponse.message)
            } else {
                SnackbarHelper.showSnackbar(deliveryMethodPickupAtShopView.getView(), resources.getString(R.string.warning_text_server_error))
            }
        }
    }
}
