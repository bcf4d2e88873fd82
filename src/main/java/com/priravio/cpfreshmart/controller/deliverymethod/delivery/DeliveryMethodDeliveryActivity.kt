/*
 * Lets the user choose a delivery point on a map, either by moving a pin, searching a place,
 * picking a province or tapping a saved address, and then asks the shop server which store serves
 * that point. Map moves that reach onAddressResolved are debounced by a Timer into geocodeLatLng,
 * and the GeocodeResult handled in acceptRequest fills addressDetail, the address label and the
 * pin coordinates. Confirming sets addressSource and calls submitDelivery; acceptBatch turns the
 * store list into storeInfo and an Order, then hands the store id to ShopLookupTask with this
 * activity as listener. A true onStoreAvailabilityResult opens the information screen under
 * request 888, whose OK result is passed back to this activity's caller. Shared state is the pin
 * latitude and longitude, order, storeInfo, addressDetail and the skipNextLocation flag, and every
 * failure callback hides the loading dialog and re-enables the confirm button.
 */
package com.priravio.cpfreshmart.controller.deliverymethod.delivery

import adapters.AddressAdapter
import adapters.MapAddressPresenter
import adapters.ProvinceAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.ErrorHandlerForServiceArea
import app.api.ResultForwarder2
import app.api.ForwardBatchList
import app.api.TextFetchErrorHandler
import app.api.ViewMessageUtils
import app.locale2.LocaleActivity
import callback.AddressItemListener
import app.callback.KeySetSink
import app.callback.BatchSummarySink
import app.callback.HttpRequestSink
import app.callback.MessageSink
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.deliverymethod.delivery.information.DeliveryMethodDeliveryInformationActivity
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import app.delivery.view.DeliveryMethodPage
import app.delivery.view.DeliveryMethodView
import app.model.AddressDetail
import dialog.ConfirmDialog
import app.coupon3.WarningLocationDialog
import customview.dialog.loading.DialogProgressGif
import app.locale.LocalePrefs as LocaleStore
import app.model3.CollectStoreLocation
import app.model3.DeliveryToYourDoorResponseModel
import app.model3.GeocodeResult
import app.model3.LocationServiceItem
import app.model3.ShippingAddressResponse
import app.model3.StoreAvailableResponseModel
import app.model3.TypedItemList
import app.model2.Order
import app.checkout.model.LocationRequest2
import shop.ShopLookupListener
import shop.ShopLookupTask
import app.ui.util.FragmentLauncher
import app.image.LocationService
import app.image.SnackbarHelper
import util.notNullValue
import java.io.IOException
import java.util.Locale
import java.util.Objects
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the page view, map presenter, dialog, address list and API result interfaces, so all
 * of those call back into this one activity and share its fields.
 */
class DeliveryMethodDeliveryActivity : LocaleActivity(), DeliveryMethodView.DeliveryMethodListener,
        MapAddressPresenter.MapAddressCallback, ConfirmDialog.ConfirmDialogListener, AddressItemListener, KeySetSink,
        BatchSummarySink, MessageSink, HttpRequestSink,
        WarningLocationDialog.OnDialogListener, ShopLookupListener {
    /**
     * flagRequestLocation is set by onRequestPermissionsResult, so the check runs again when the
     * user returns from the permission prompt or the settings screen; clearing it first keeps
     * later resumes from checking again.
     */
    override fun onResume() {
        super.onResume()
        if (flagRequestLocation) {
            flagRequestLocation = false
            checkLocationPermission()
        }
    }

    /** Restarted on every map move so that only the last position gets geocoded. */
    var timer: Timer = Timer()
    /** Delay after the last map move before the position is geocoded. */
    val delayMs: Long = 1500
    var firstRun = true

    companion object {
        /**
         * tagCome becomes "AGRUMENT4"; a non-empty value turns on the saved-address flow.
         * "AGRUMENT3" carries the given order, or null when none is given.
         */
        fun createIntent(context: Context, tagCome: String = "", order: Order? = null): Intent {
            val intent = Intent(context, DeliveryMethodDeliveryActivity::class.java)
            intent.putExtra("AGRUMENT4", tagCome)
            intent.putExtra("AGRUMENT3", order as Parcelable?)
            return intent
        }
    }

    /**
     * Assigned first thing in onCreate; its root view anchors every snackbar and network error
     * message.
     */
    lateinit var deliveryMethodDeliveryView: DeliveryMethodView
    /**
     * Replaced on each checkLocationPermission call after the previous instance's updates are
     * stopped; read by enableMyLocation and stopped in onDestroy.
     */
    var locationStatus: LocationService? = null
    /**
     * Pin position, 0.0 until set. It is written by debounced map moves, autocomplete picks,
     * geocode results and saved addresses, and read by submitDelivery and acceptBatch.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var mapAddressPresenter: MapAddressPresenter? = null
    var loadingDialog: DialogProgressGif? = null
    var googleMap: com.google.android.gms.maps.GoogleMap? = null
    /**
     * Built from the first entry of a store list in acceptBatch; an empty list leaves the earlier
     * value in place.
     */
    var storeInfo: CollectStoreLocation? = null
    /**
     * Starts from the "AGRUMENT3" extra and is replaced by acceptBatch for a new address or by
     * onMethodLoaded for a saved one. It must be non-null when onStoreAvailabilityResult gets
     * true, because it is read with !!.
     */
    var order: Order? = null
    var addressAdapter: AddressAdapter? = null
    var provinceAdapter: ProvinceAdapter? = null
    /**
     * Null until the first OK geocode; each OK result replaces it with a fresh AddressDetail.
     */
    var addressDetail: AddressDetail? = null
    var flagRequestLocation: Boolean = false
    /**
     * Created once and reused, so each later warning prompt shows the same dialog instance.
     */
    var flagDialog: WarningLocationDialog? = null
    /**
     * Set whenever this activity moves the camera itself, so the map move that follows is not
     * geocoded again; the next LocationRunnable clears it instead of geocoding.
     */
    var skipNextLocation: Boolean = false
    var formattedAddress = ""
    /**
     * Request code for the place search; it differs from 888, used for the information screen, and
     * 999, used for the permission request.
     */
    var AUTOCOMPLETE_REQUEST_CODE = 1
    /**
     * Copy of the "AGRUMENT4" extra. When non-empty, the saved-address row is shown, saved
     * addresses are loaded instead of the location list, and the value is returned to the caller
     * with the result.
     */
    var ARGUMENT4 = ""

    /**
     * Either "savedAddress" or "newAddress" once a confirm happens. It is the tag for
     * submitDelivery's ApiConnection and chooses how acceptBatch builds the order. While it is
     * still empty, acceptBatch leaves order unchanged.
     */
    var addressSource: String = ""

    /**
     * Keeps only "to-you-door" entries and puts primary addresses first. For example [A "no", B
     * "yes", C "maybe"] gives [B, A]. Entries whose primaryAddress is neither "yes" nor "no" make
     * the row visible but are never added to the adapter.
     */
    override fun acceptKeySet(kind: List<ShippingAddressResponse>?, tag: String) {
        val addressList = mutableListOf<ShippingAddressResponse>()

        val savedAddressList = kind
        if (savedAddressList != null)
            for (i in savedAddressList.indices)
                if (savedAddressList[i].typeShipping == "to-you-door")
                    addressList.add(savedAddressList[i])

        val addressSelected = mutableListOf<ShippingAddressResponse>()
        for (i in addressList.indices)
            if (addressList[i].primaryAddress == "yes")
                addressSelected.add(addressList[i])
        for (i in addressList.indices)
            if (addressList[i].primaryAddress == "no")
                addressSelected.add(addressList[i])

        if (addressList.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.recyclerViewSelect)?.visibility = View.VISIBLE
            val adapter = addressAdapter
            if (adapter != null) {
                adapter.items = addressSelected
                adapter.notifyDataSetChanged()
            }
        } else findViewById<RecyclerView>(R.id.recyclerViewSelect)?.visibility = View.GONE

        // The location list is requested here so the province list also fills in saved-address
        // mode; in new-address mode onCreate requests it directly.
        val queries = ApiConnection(this, "getLocationServiceApi")
        queries.getLocationService(this)
    }

    override fun onProvinceClick() {
        showProvinceList(true)
    }

    /**
     * latlng is "lat,lng" text, for example "13.75,100.50". It is sent to the Google geocoding
     * service with the map key and the saved app language. The forwarder is given this activity,
     * whose acceptRequest handles the GeocodeResult.
     */
    fun geocodeLatLng(latlng: String) {
        val getGeocode = ApiConnection(this, "getLocationServiceApi")
        val rootView = deliveryMethodDeliveryView.getRootView()
        if (getGeocode.isNetworkAvailable()) {
            val retrofit = ApiServiceFactory(getGeocode.context, "https://maps.googleapis.com/maps/api/", false, 0).create()

            val key = getGeocode.context.getString(R.string.map_key)
            // The stored language defaults to "th" when none is saved; if reading the preferences
            // throws, an empty language is sent.
            val languageMap = try {
                getGeocode.context.getSharedPreferences("cpfreshmartlanguage", Context.MODE_PRIVATE).getString("language", "th")!!
            } catch (e: Exception) {
                ""
            }
            val postAPI = retrofit.getGeocode(latlng, key, languageMap)
            val transaction = postAPI
                    .subscribeOn(le.a_2.a())
                    .observeOn(ze.a_2.a)

            val forwarder = ResultForwarder2(getGeocode, this)
            ye.a_2.a(transaction, TextFetchErrorHandler(getGeocode, rootView, this), forwarder)

        } else {
            // Offline path: a network warning is shown, and reportWarning hides the loading dialog
            // and restores the confirm button so the user can retry.
            ViewMessageUtils.showStringInView(getGeocode.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr\u2026etwork_connecting_failed)", SnackbarHelper.Companion, rootView)
            reportWarning(getGeocode.tag)
        }
    }

    /**
     * The button stays disabled until onStoreAvailabilityResult or one of the report callbacks
     * re-enables it. The current latitude and longitude are sent, so they must be set before this
     * call. A missing customer id is sent as "".
     */
    fun submitDelivery() {
        val btnConfirm = findViewById<AppCompatButton>(R.id.btnConfirm)
        btnConfirm.showProgress {
            buttonTextRes = R.string.text_sending_data
        }
        btnConfirm.isEnabled = false

        // The tag is addressSource, so error handlers and report callbacks see whether a saved or
        // a new address was being checked.
        val queries = ApiConnection(this, addressSource)

        val rootView = this.deliveryMethodDeliveryView.getRootView()
        val latApi = latitude.toString()
        val longApi = longitude.toString()
        val customerIdLocationApi = try {
            getSharedPreferences("cpfreshmartcustomerid", Context.MODE_PRIVATE).getString("customerid", "")!!
        } catch (e: Exception) {
            ""
        }
        // The coordinates are sent as Double.toString text, for example 13.7569178 becomes
        // "13.7569178".
        val locationCheck = LocationRequest2(latApi, longApi, customerIdLocationApi)

        if (queries.isNetworkAvailable()) {
            val service = ApiServiceFactory(queries.context, "https://shop-api.example/wp-json/", true, 0).create()

            val postAPI = service.getDeliveryToYourDoor(queries.getAuthorization(), locationCheck)

            val transaction = postAPI
                    .subscribeOn(le.a_2.a())
                    .observeOn(ze.a_2.a)

            // ForwardBatchList receives this activity as its target, and the store list it passes
            // on is handled in acceptBatch.
            val forwarder = ForwardBatchList(this)
            ye.a_2.a(transaction, ErrorHandlerForServiceArea(queries, rootView, this), forwarder)

        } else {
            ViewMessageUtils.showStringInView(queries.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr\u2026etwork_connecting_failed)", SnackbarHelper.Companion, rootView)
            reportWarning(queries.tag)
        }
    }

    /**
     * showProgress replaced the button text with the sending label, so the confirm title is set
     * again. This runs after every result or failure and also in onPause and onDestroy.
     */
    fun enableConfirmButton() {
        val btnConfirm = findViewById<AppCompatButton>(R.id.btnConfirm)
        val title = getString(R.string.btn_confirm)
        btnConfirm.isEnabled = true
        btnConfirm.setText(title)
    }

    /**
     * Creates a fresh LocationService on each call; providerAvailable is read with !!, so a null
     * value throws here. With the provider on, a missing fine or coarse permission shows the
     * warning dialog, otherwise the pin jumps to the device position. With it off, a confirm
     * dialog asks the user to open location settings.
     */
    fun checkLocationPermission() {
        val status = LocationService(this)
        locationStatus?.stopUpdates()
        locationStatus = status
        val gps_enable = status.providerAvailable!!

        if (gps_enable) {
            val array = mutableListOf<String>()

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) array.add(Manifest.permission.ACCESS_FINE_LOCATION)
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) array.add(Manifest.permission.ACCESS_COARSE_LOCATION)

            if (array.size > 0)
                presentDialog()
            else enableMyLocation()

        } else {
            // Fragment transactions are skipped while the activity is finishing or destroyed,
            // since this can run from the map and resume callbacks.
            if (!isFinishing && !isDestroyed) {
                val title = resources.getString(R.string.dialog_setting_location_title)
                val detail = resources.getString(R.string.dialog_setting_location_des)
                val negativeText = resources.getString(R.string.btn_cancel)
                val positiveText = resources.getString(R.string.btn_ok)

                val classQuery = DeliveryMethodDeliveryActivity::class.java
                // The "gps" tag makes onNegativeClick open the system location settings.
                val dialog = ConfirmDialog.newInstance(title, detail, negativeText, positiveText, "gps")
                val supportFragmentManager = supportFragmentManager
                FragmentLauncher.replaceFragment(supportFragmentManager, "this@DeliveryMethodDeliv\u2026ty.supportFragmentManager",
                        classQuery, dialog, supportFragmentManager)
            }
        }
    }

    /**
     * Dismisses only when the dialog is showing, so every callback and lifecycle step can call it
     * without checking first.
     */
    fun hideProgress() {
        val deliveryMethodLoadingDialog = loadingDialog
        if (deliveryMethodLoadingDialog != null && deliveryMethodLoadingDialog.isDialogShowing())
            deliveryMethodLoadingDialog.dismiss()
    }

    /** The "gps" dialog's cancel and the warning dialog's close only dismiss. */
    override fun onPositiveClick(tag: String) {
    }

    override fun onCancelClick() {
    }

    /**
     * Actions sit on the negative button: "confirmShippingSelect" submits the current pin as a new
     * address, and "gps" opens the location source settings.
     */
    override fun onNegativeClick(tag: String) {
        when (tag) {
            "confirmShippingSelect" -> {
                addressSource = "newAddress"
                submitDelivery()
            }
            "gps" -> {
                val callGPSSettingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(callGPSSettingIntent)
            }
        }
    }


    /**
     * Moves both the presenter's pin and the camera to a fixed coordinate at zoom 18. The camera
     * move reaches the debounce like any other map move.
     */
    override fun onConfirmClick() {
        val mock = LatLng(13.7569178, 100.50156560000005)

        mapAddressPresenter?.setLocation(13.7569178, 100.50156560000005)

        googleMap?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(mock, 18f))
    }

    /**
     * Hides the province list and checks the current pin as a new address.
     */
    override fun onConfirmClick2() {
        showProvinceList(false)
        addressSource = "newAddress"
        submitDelivery()
    }

    /**
     * The confirm button is restored first, whatever the answer. On true, the order goes to the
     * information screen under "AGRUMENT" with request 888. On false, the server's message is
     * shown, or a generic server error when no response model came back.
     */
    override fun onStoreAvailabilityResult(nb: Boolean, kind: StoreAvailableResponseModel?) {
        enableConfirmButton()
        if (nb) {
            val dataModel = order!!
            val intent = Intent(this, DeliveryMethodDeliveryInformationActivity::class.java)
            intent.putExtra("AGRUMENT", dataModel)
            startActivityForResult(intent, 888)
        } else {
            if (kind != null) {
                SnackbarHelper.showSnackbar(deliveryMethodDeliveryView.getRootView(), kind.message)
            } else {
                val rootView = deliveryMethodDeliveryView.getRootView()
                val warehouseNoConnectionMessage = resources.getString(R.string.warning_text_server_error)
                SnackbarHelper.showSnackbar(rootView, warehouseNoConnectionMessage)
            }
        }
    }

    /**
     * Only the first entry is used, and each field falls back to "" if reading it throws.
     * CollectStoreLocation gets an empty first argument, then the entry's latitude, longitude,
     * localized name, store id and phone, in that order.
     */
    override fun acceptBatch(data: List<DeliveryToYourDoorResponseModel>?) {
        if (data != null && data.isNotEmpty()) {
            val languageMap = try {
                getSharedPreferences("cpfreshmartlanguage", Context.MODE_PRIVATE).getString("language", "th")!!
            } catch (e: Exception) {
                ""
            }

            val storeNameThai = try {
                // "en" picks the English store name; any other language, including the ""
                // fallback, picks the Thai one.
                if (languageMap == "en") data[0].nameEn else data[0].nameTh
            } catch (e: Exception) {
                ""
            }

            val id = try {
                data[0].latitude
            } catch (e: Exception) {
                ""
            }

            val storeName = try {
                data[0].longitude
            } catch (e: Exception) {
                ""
            }

            val address = try {
                data[0].phone!!
            } catch (e: Exception) {
                ""
            }

            val storeCode = try {
                data[0].storeId
            } catch (e: Exception) {
                ""
            }

            storeInfo = CollectStoreLocation("", id, storeName, storeNameThai, storeCode, address)
        }

        // For a saved address only the store is attached to the order built in onMethodLoaded. For
        // a new address a fresh Order is built from the pin and the last geocoded detail.
        if (addressSource == "savedAddress") {
            order?.region = storeInfo
        } else if (addressSource == "newAddress") {
            var location = ""
            var street = ""
            var city = ""
            var region = ""
            var state = ""
            var country = ""
            var postalCode = ""
            var title = ""

            // Any missing field becomes "", so an address that was never geocoded yields an
            // AddressDetail of empty strings.
            val detail = addressDetail
            if (detail != null) {
                postalCode = detail.postcode ?: ""
                country = detail.country ?: ""
                state = detail.state ?: ""
                region = detail.city ?: ""
                city = detail.address2 ?: ""
                street = detail.address1 ?: ""
                location = detail.houseNo ?: ""
                title = detail.googleAddress ?: ""
            }

            val laitude = latitude.toString()
            val longitude = this.longitude.toString()
            // AddressDetail takes house number, address1, address2, city, state, country, postcode
            // and Google address in that order, the same order onMethodLoaded uses.
            order = Order("DELIVERY", laitude, longitude, storeInfo,
                    AddressDetail(location, street, city, region, state, country, postalCode, title))
        }

        // The store availability lookup starts only when a store is known. If no store list has
        // ever arrived, nothing more happens here.
        val store = storeInfo
        if (store != null) {
            val groupView = this.deliveryMethodDeliveryView.getRootView()
            ShopLookupTask(store.storeId, this, groupView, this)
        }
    }

    /**
     * Copies the device position into the pin, or keeps the current pin if no LocationService
     * exists. The my-location layer is turned on only when at least one of the two permission
     * results below equals PERMISSION_GRANTED.
     */
    fun enableMyLocation() {
        val status = locationStatus
        if (status != null) {
            latitude = status.latitude
            longitude = status.longitude
        }

        mapAddressPresenter?.setLocation(latitude, longitude)

        val pt_fine = z.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val pt_coarse = z.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION)

        if (pt_fine != PackageManager.PERMISSION_GRANTED && pt_coarse != PackageManager.PERMISSION_GRANTED)
            return

        googleMap?.setMyLocationEnabled(true)
    }

    /**
     * No-op while finishing or destroyed; otherwise it shows the single cached warning dialog,
     * creating it on first use with an empty arguments bundle.
     */
    fun presentDialog() {
        if (!isFinishing && !isDestroyed) {
            if (flagDialog == null) {
                val dialog = WarningLocationDialog()
                dialog.arguments = Bundle()
                flagDialog = dialog
            }
            flagDialog?.show(supportFragmentManager, DeliveryMethodDeliveryActivity::class.java.name)
        }
    }

    /**
     * Handles the place search result and the information screen result; any other request code is
     * ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {

                    val place = Autocomplete.getPlaceFromIntent(data!!)

                    val latLng = place.latLng
                    if (latLng != null) {
                        // The camera is moved here, so the next debounced map move must not
                        // trigger another geocode.
                        skipNextLocation = true

                        mapAddressPresenter?.setLocation(latLng.latitude, latLng.longitude)
                        googleMap?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), 18f))

                        latitude = latLng.latitude
                        longitude = latLng.longitude
                    }

                    if (!place.address.isNullOrEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tvNameAddress).text = place.address
                    }
                    else {
                        // Without a formatted address, the component names are joined with single
                        // spaces, for example ["Sukhumvit", "Khlong Toei", "Bangkok"] becomes
                        // "Sukhumvit Khlong Toei Bangkok".
                        val addressComponents = place.addressComponents
                        if (addressComponents != null && !addressComponents.asList().isNullOrEmpty()) {
                            var placeName = ""
                            for (index in addressComponents.asList().indices) {
                                placeName = if (index == 0) {
                                    addressComponents.asList()[index].name.toString()
                                } else {
                                    placeName + " " + addressComponents.asList()[index].name
                                }
                            }

                            findViewById<AppCompatTextView>(R.id.tvNameAddress).text = placeName
                        }
                    }

                    // The current coordinates are geocoded, which are the previous pin when the
                    // place had no LatLng.
                    geocodeLatLng("$latitude,$longitude")
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    // The error status is read but not used, and the screen stays as it was.
                    Autocomplete.getStatusFromIntent(data!!)
                }
            }
        }

        // Only an OK result is relayed: the returned "AGRUMENT3" order, plus "AGRUMENT4" when this
        // screen was opened with one, and this activity then finishes. Any other result leaves the
        // screen open.
        if (requestCode == 888) {
            if (resultCode == Activity.RESULT_OK) {
                val order: Order? = if (data != null) data.getParcelableExtra("AGRUMENT3") else null

                val intent = Intent()
                intent.putExtra("AGRUMENT3", order)
                if (ARGUMENT4.isNotEmpty()) {
                    intent.putExtra("AGRUMENT4", ARGUMENT4)
                }

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Setup order matters: view and toolbar, intent extras, loading dialog, lists, the first data
     * request, the map presenter, and the view listener last, so taps only arrive once everything
     * is wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val page = DeliveryMethodPage(layoutInflater)
        deliveryMethodDeliveryView = page
        setContentView(page.rootView)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)


        try {
            // A missing extra makes the !! throw, which is caught, leaving ARGUMENT4 as "".
            ARGUMENT4 = intent.getStringExtra("AGRUMENT4")!!
        } catch (e: Exception) {
        }

        try {
            order = intent.getParcelableExtra("AGRUMENT3")
        } catch (e: Exception) {
        }

        findViewById<RecyclerView>(R.id.recyclerViewSelect).visibility = if (ARGUMENT4.isNotEmpty())
            View.VISIBLE
        else
            View.GONE

        val method = DeliveryMethodDeliveryActivity::class.simpleName!!
        // Stays visible until acceptMessage or one of the failure callbacks calls hideProgress.
        val dialog = DialogProgressGif.newInstance("PinLocation", method)
        loadingDialog = dialog
        if (!dialog.isDialogShowing() && !(isFinishing || isDestroyed))
            dialog.show(supportFragmentManager, DeliveryMethodDeliveryActivity::class.java.name)

        val layoutManager = LinearLayoutManager(this, 1, false)
        // Orientation 0 is horizontal, so saved addresses scroll sideways while the province list
        // below stays vertical.
        layoutManager.setOrientation(0)
        findViewById<RecyclerView>(R.id.recyclerViewSelect).layoutManager = layoutManager
        addressAdapter = AddressAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerViewSelect).adapter = addressAdapter

        findViewById<RecyclerView>(R.id.recyclerViewProvince).layoutManager = LinearLayoutManager(this, 1, false)
        provinceAdapter = ProvinceAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerViewProvince).adapter = provinceAdapter

        // New-address mode fetches the location list at once; saved-address mode fetches saved
        // addresses first, and acceptKeySet then requests the location list.
        if (ARGUMENT4.isEmpty()) {
            val queries = ApiConnection(this, "getLocationServiceApi")
            queries.getLocationService(this)

        } else {
            val getSavedAddress = ApiConnection(this, "getShippingAddressApi")
            val rootView = this.deliveryMethodDeliveryView.getRootView()
            getSavedAddress.getShippingAddress(rootView, this)
        }

        val presenter = MapAddressPresenter(this, supportFragmentManager, this, 0.0, 0.0, this)
        // The map is requested asynchronously only when the presenter has none yet. A
        // GoogleApiClient is built with the presenter handling connection events. A failure there
        // is printed and does not stop the screen from opening.
        presenter.geocoder = Geocoder(presenter.context, Locale.getDefault())
        if (presenter.map == null) {
            val fragment = presenter.fragment.findFragmentById(R.id.fragmentMapContainer)
            (fragment as SupportMapFragment).getMapAsync(presenter)
        }
        try {
            if (presenter.apiClient == null) {
                val client = GoogleApiClient.Builder(presenter.context)
                        .addConnectionCallbacks(presenter)
                        .addOnConnectionFailedListener(presenter)
                        .addApi(com.google.android.gms.location.LocationServices.API)
                        .build()
                presenter.apiClient = client
                client.connect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mapAddressPresenter = presenter

        deliveryMethodDeliveryView.setListener(this)
    }

    /**
     * Opens the overlay place search limited to Thailand, asking for id, name, position, address
     * components and types, and handles the result in onActivityResult under
     * AUTOCOMPLETE_REQUEST_CODE.
     */
    override fun onPlaceClick() {
        showProvinceList(false)
        Places.initialize(this, getString(R.string.map_key))
        val fields: List<Place.Field> = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS, Place.Field.TYPES)
        val builder = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)

        // App locale, falling back to the device default, which is then stored
        Objects.requireNonNull(getLocaleDelegate())
        var locale = LocaleStore.getDefaultLocale(this)
        val savedLocale = LocaleStore.getSavedLocale(this)
        if (savedLocale != null) {
            locale = savedLocale
        } else {
            LocaleStore.saveLocale(this, locale)
        }

        val intent = builder.setCountry("TH").build(this)
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
    }

    /**
     * Only request 999 from onSearchListTapped is handled here; flagRequestLocation makes the next
     * onResume check again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 999) {
            flagRequestLocation = true
            // Both permissions start as granted, so one missing from the request counts as
            // granted, and each returned result overwrites its entry.
            val perms: MutableMap<String, Int> = HashMap<String, Int>()

            perms[Manifest.permission.ACCESS_FINE_LOCATION] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.ACCESS_COARSE_LOCATION] = PackageManager.PERMISSION_GRANTED

            // Only the last denied permission decides this. For example, fine denied with
            // rationale true and coarse granted shows the warning dialog, while a false rationale
            // opens the app settings.
            var showRationale = false
            for (index in permissions.indices) {
                perms[permissions[index]] = grantResults[index]
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    showRationale = shouldShowRequestPermissionRationale(permissions[index])
                }
            }

            if (perms[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED && perms[Manifest.permission.ACCESS_COARSE_LOCATION] == PackageManager.PERMISSION_GRANTED) {
                return
            }

            if (!showRationale) {
                // "Never ask again" was chosen, so the app settings are opened instead
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
            } else {
                presentDialog()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Handles a tapped saved address. A null item only switches addressSource; otherwise the order
     * is built from the saved fields and checked at once. Coordinates that are not numbers become
     * 0.0 for the pin, but the Order receives the original text.
     */
    override fun onMethodLoaded(kind: ShippingAddressResponse?) {
        addressSource = "savedAddress"
        if (kind != null) {
            val orderId: String = kind.longitude.orEmpty()
            longitude = try {
                orderId.toDouble()
            } catch (e: Exception) {
                0.0
            }

            val latitudeText: String = kind.latitude.orEmpty()
            latitude = try {
                latitudeText.toDouble()
            } catch (e: Exception) {
                0.0
            }

            val shippingAddressCity: String = notNullValue(kind.phone)
            val shippingAddressTitle: String = notNullValue(kind.googleAddress)
            val shippingAddressOrderId: String = notNullValue(kind.houseNo)
            val shippingAddressPostCode: String = notNullValue(kind.state)
            val shippingAddressProvince: String = notNullValue(kind.country)
            val shippingAddressRegisterF: String = notNullValue(kind.address2)
            val shippingAddressAddressNo: String = notNullValue(kind.city)
            val shippingAddressTel: String = notNullValue(kind.address1)
            val shippingAddressLatitude: String = notNullValue(kind.email)
            val shippingAddressLongitude: String = notNullValue(kind.lastName)
            val shippingAddressRegisterB: String = notNullValue(kind.firstName)
            val shippingAddressMemo: String = notNullValue(kind.nameTitle)
            val shippingAddressCCircle: String = notNullValue(kind.company)
            val shippingAddressDistrict: String = notNullValue(kind.typeTitle)
            val shippingAddressName: String = notNullValue(kind.customerNote)
            val shippingAddressMooOrgar: String = notNullValue(kind.postcode)

            // AddressDetail receives house number, address1, address2, city, state, country,
            // postcode and Google address, the same positional order acceptBatch uses.
            val detail = AddressDetail(shippingAddressOrderId, shippingAddressTel, shippingAddressRegisterF, shippingAddressAddressNo, shippingAddressPostCode, shippingAddressProvince, shippingAddressMooOrgar, shippingAddressTitle)
            order = Order(
                    "DELIVERY",
                    latitudeText,
                    orderId,
                    storeInfo,
                    detail,
                    shippingAddressMemo,
                    shippingAddressLongitude,
                    shippingAddressRegisterB,
                    shippingAddressDistrict,
                    shippingAddressLatitude,
                    shippingAddressCity,
                    shippingAddressName,
                    shippingAddressCCircle
            )

            // Space-joined address, for example "12 Main Rd Lumphini Pathum Wan Bangkok 10330
            // Thailand" when no part is empty.
            formattedAddress = "$shippingAddressOrderId $shippingAddressTel $shippingAddressRegisterF $shippingAddressAddressNo $shippingAddressPostCode $shippingAddressMooOrgar $shippingAddressProvince"

            submitDelivery()
        }
    }

    /**
     * This and the three report callbacks below all end a request the same way, by hiding the
     * loading dialog and restoring the confirm button.
     */
    override fun logInfo(message: String, tag: String) {
        hideProgress()
        enableConfirmButton()
    }

    override fun reportError(e: Throwable, tag: String) {
        hideProgress()
        enableConfirmButton()
    }

    override fun reportFailure(error: Throwable) {
        hideProgress()
        enableConfirmButton()
    }

    override fun reportWarning(tag: String) {
        hideProgress()
        enableConfirmButton()
    }

    override fun reportStart(tag: String) {
    }

    /**
     * Null data keeps the current province items, and the loading dialog opened in onCreate is
     * hidden either way.
     */
    override fun acceptMessage(data: TypedItemList?, tag: String) {
        if (data != null) {
            val adapter = provinceAdapter
            if (adapter != null) {
                adapter.items = data
                adapter.notifyDataSetChanged()
            }
        }

        hideProgress()
    }

    /**
     * The province label and the name geocoded by the platform Geocoder follow the app language,
     * with "en" choosing English and any other value Thai.
     */
    override fun onAddressChanged(item: LocationServiceItem) {
        showProvinceList(false)

        val locale = try {
            getSharedPreferences("cpfreshmartlanguage", Context.MODE_PRIVATE).getString("language", "th")!!
        } catch (e: Exception) {
            ""
        }

        val addressName = if (locale == "en") {
            findViewById<AppCompatTextView>(R.id.tvProvince).text = item.nameEn
            item.displayEn
        }
        else {
            findViewById<AppCompatTextView>(R.id.tvProvince).text = item.nameTh
            item.displayTh
        }

        val geocoder = Geocoder(this, Locale.getDefault())
        val address: List<Address>? = try {
            geocoder.getFromLocationName(addressName, 1)
        } catch (e: IOException) {
            null
        }

        var lat = 0.0
        var long = 0.0

        if (address != null && address.isNotEmpty()) {
            lat = address[0].latitude
            long = address[0].longitude
        }

        // The camera is animated only when both coordinates are non-zero, so an IOException or a
        // name with no match leaves the map where it is.
        if (lat != 0.0 && long != 0.0) {
            val coordinate = LatLng(lat, long)
            val zoom = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(coordinate, 18f)
            googleMap?.animateCamera(zoom)
        }
    }

    fun showProvinceList(show: Boolean) {
        findViewById<RecyclerView>(R.id.recyclerViewProvince).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Always cancels: RESULT_CANCELED with an empty intent, then finish, without calling super.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    /**
     * Each known error status shows its own localized message, and any unlisted status is ignored.
     * For "OK", only the first result is used.
     */
    override fun acceptRequest(data: GeocodeResult?, tag: String) {
        if (data != null) {
            when (data.status) {
                "REQUEST_DENIED" -> SnackbarHelper.showSnackbar(deliveryMethodDeliveryView.getRootView(), resources.getString(R.string.google_map_error_message_request_denied))
                "OVER_DAILY_LIMIT" -> SnackbarHelper.showSnackbar(deliveryMethodDeliveryView.getRootView(), resources.getString(R.string.google_map_error_message_over_daily_limit))
                "INVALID_REQUEST" -> SnackbarHelper.showSnackbar(deliveryMethodDeliveryView.getRootView(), resources.getString(R.string.google_map_error_message_invalid_request))
                "ZERO_RESULTS" -> SnackbarHelper.showSnackbar(deliveryMethodDeliveryView.getRootView(), resources.getString(R.string.google_map_error_message_zero_result))
                "OVER_QUERY_LIMIT" -> SnackbarHelper.showSnackbar(deliveryMethodDeliveryView.getRootView(), resources.getString(R.string.google_map_error_message_over_query_limit))
                "UNKNOWN_ERROR" -> SnackbarHelper.showSnackbar(deliveryMethodDeliveryView.getRootView(), resources.getString(R.string.google_map_error_message_unknow_error))
                "OK" -> {
                    val list = data.results
                    if (list != null && list.isNotEmpty()) {
                        val result = list[0]
                        formattedAddress = result.formattedAddress
                        findViewById<AppCompatTextView>(R.id.tvNameAddress).text = formattedAddress
                        addressDetail = AddressDetail()
                        val listAddress = result.addressComponents
                        // Each component type fills one field. Sublocality levels fill address2
                        // and city only while those are still empty, so a later "locality" or
                        // "administrative_area_level_2" overwrites them.
                        for (i in listAddress.indices) {
                            for (j in listAddress[i].types.indices) {
                                val type = listAddress[i].types[j]
                                when (type) {
                                    "postal_code" -> addressDetail?.postcode = listAddress[i].longName
                                    "route" -> addressDetail?.address1 = listAddress[i].longName
                                    "country" -> addressDetail?.country = listAddress[i].longName
                                    "street_number" -> addressDetail?.houseNo = listAddress[i].longName
                                    "administrative_area_level_1" -> addressDetail?.state = listAddress[i].longName
                                    "administrative_area_level_2" -> addressDetail?.city = listAddress[i].longName
                                    "locality" -> addressDetail?.address2 = listAddress[i].longName
                                    else -> {
                                        if (addressDetail?.address2.isNullOrEmpty() && type == "sublocality_level_2") {
                                            addressDetail?.address2 = listAddress[i].longName
                                        }

                                        if (addressDetail?.city.isNullOrEmpty() && type == "sublocality_level_1") {
                                            addressDetail?.city = listAddress[i].longName
                                        }
                                    }
                                }
                            }
                        }
                        // The camera move to the geocoded point below must not be geocoded again.
                        skipNextLocation = true

                        val geometry = result.geometry
                        if (geometry != null) {
                            val location = geometry.location
                            // A missing or non-numeric lat or lng becomes 0.0 and moves the pin
                            // there.
                            val latitude = try {
                                location.lat!!.toDouble()
                            } catch (e: Exception) {
                                0.0
                            }
                            val longitude = try {
                                location.lng!!.toDouble()
                            } catch (e: Exception) {
                                0.0
                            }

                            mapAddressPresenter?.setLocation(latitude, longitude)
                            googleMap?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 18f))

                            this.latitude = latitude
                            this.longitude = longitude
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling the timer stops a pending LocationTask from touching this activity after it is
     * destroyed. The location client and location updates are released before super.
     */
    override fun onDestroy() {
        timer.cancel()
        mapAddressPresenter?.apiClient?.disconnect()
        locationStatus?.stopUpdates()
        hideProgress()
        enableConfirmButton()
        super.onDestroy()
    }

    /**
     * Asks for any missing location permissions under code 999; when both are already granted,
     * nothing happens.
     */
    override fun onSearchListTapped() {
        val array = mutableListOf<String>()

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            array.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            array.add(Manifest.permission.ACCESS_COARSE_LOCATION)

        if (array.isNotEmpty()) {
            requestPermissions(array.toTypedArray(), 999)
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    /**
     * Debounce: each call cancels the pending task and starts a new Timer, since a cancelled Timer
     * cannot be scheduled again. Moves at 0 ms and 1000 ms produce one geocode at 2500 ms, and
     * name and candidates are not used.
     */
    override fun onAddressResolved(latitude: Double, longitude: Double, name: String, candidates: List<Address>) {
        timer.cancel()
        timer = Timer()
        timer.schedule(LocationTask(this, latitude, longitude), delayMs)
    }

    /**
     * Runs on the Timer's background thread, so the work is posted to the UI thread.
     */
    class LocationTask(val activity: DeliveryMethodDeliveryActivity, val lat: Double, val lng: Double) : TimerTask() {
        class LocationRunnable(
                private val task: DeliveryMethodDeliveryActivity.LocationTask) : Runnable {
            /**
             * The pin is updated even when the geocode is skipped, so submitDelivery sends the
             * latest camera position.
             */
            override fun run() {
                val activity = this.task.activity
                activity.latitude = this.task.lat
                activity.longitude = this.task.lng
                if (activity.firstRun) {
                    activity.firstRun = false
                }
                if (!activity.skipNextLocation)
                    activity.geocodeLatLng("${activity.latitude},${activity.longitude}")
                else activity.skipNextLocation = false
            }

        }

        override fun run() {
            activity.runOnUiThread(DeliveryMethodDeliveryActivity.LocationTask.LocationRunnable(this))
        }
    }

    /**
     * Starts at a fixed coordinate, then checkLocationPermission may move the pin to the device
     * position.
     */
    override fun onMapReady(map: com.google.android.gms.maps.GoogleMap) {
        this.googleMap = map

        mapAddressPresenter?.setLocation(13.7569178, 100.50156560000005)

        checkLocationPermission()
    }

    override fun onMarkerClicked(marker: com.google.android.gms.maps.model.Marker) {
    }

    /**
     * The loading dialog is dismissed and the confirm button restored whenever the screen is
     * paused, even while a request is still in flight.
     */
    override fun onPause() {
        hideProgress()
        enableConfirmButton()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }
}
