/*
 * Lets the user pick a delivery address on a map. A LocationTracker, seeded with the last known
 * device position, holds the map, the geocoder and the Google API client, and it reports each
 * resolved address back through onAddressResolved. The activity keeps only the latest address and
 * coordinates in fields and returns them to the caller on confirm. The tracker is built first, and
 * then its geocoder, map callback and client are filled in. onDestroy disconnects the client and
 * stops location updates before the activity is torn down.
 */
package com.priravio.cpfreshmart.controller.shippingaddress.map

import addressmap.DeliveryAddressMapView
import addressmap.DeliveryAddressMapViewImpl
import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import app.image.LocationService
import app.locale2.LocaleActivity
import app.maps.location.LocationTracker
import com.priravio.cpfreshmart.R
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

class DeliveryAddressMapActivity : LocaleActivity(), DeliveryAddressMapView.Listener,
    LocationTracker.AddressListener {

    /**
     * These hold the latest resolved address and position; until the first onAddressResolved they
     * stay empty and 0.0, and confirming then returns those defaults.
     */
    private var address = ""
    private var latitude = 0.0
    private var longitude = 0.0

    private lateinit var view: DeliveryAddressMapView
    private var locationTracker: LocationService? = null
    private var locationClient: GoogleApiClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = DeliveryAddressMapViewImpl(layoutInflater)
        setContentView(view.root)
        // (Lay the activity's content out behind the status bar)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // (Set up the Activity)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Created before the tracker because its last location seeds the tracker's starting
        // coordinates.
        locationTracker = LocationService(this)
        // (Start the map at the last known position, if there is one)
        val tracker = LocationTracker(this,
            supportFragmentManager,
            this,
            locationTracker?.let {
                // Copies the last known latitude into the service when one exists; otherwise the
                // service's own current latitude is passed on unchanged.
                it.lastLocation?.let { location -> it.latitude = location.latitude }
                it.latitude
            } ?: throw NullPointerException(),
            locationTracker?.let {
                it.lastLocation?.let { location -> it.longitude = location.longitude }
                it.longitude
            } ?: throw NullPointerException(),
            this)
        // (Prepare the geocoder, the map and the location client)
        tracker.geocoder = Geocoder(tracker.context, Locale.getDefault())
        // Each piece is created only while the tracker still lacks one; the tracker itself serves
        // as the map-ready, connection and connection-failure callback.
        if (tracker.map == null) {
            (tracker.fragment.findFragmentById(R.id.fragmentMapContainer) as SupportMapFragment).getMapAsync(tracker)
        }
        // A failure in this block is only printed, and the screen goes on without a location
        // client; if the failure comes before locationClient is assigned, onDestroy has nothing to
        // disconnect.
        try {
            if (tracker.apiClient == null) {
                val builder = GoogleApiClient.Builder(tracker.context)
                builder.addConnectionCallbacks(tracker)
                builder.addOnConnectionFailedListener(tracker)
                builder.addApi(com.google.android.gms.location.LocationServices.API)
                val client = builder.build()
                tracker.apiClient = client
                locationClient = client
                client.connect()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // (Handle user actions)
        view.setListener(this)
    }

    override fun onBack() {
        onBackPressed()
    }

    /**
     * The tracker calls this with each resolved position; the values are kept for onConfirm and
     * the address is also shown in the text field.
     */
    override fun onAddressResolved(latitude: Double, longitude: Double, address: String?) {
        this.address = address!! // ทำให้เป็นตัวแปร global เพื่อการเรียกใช้ที่แร้ว
        this.latitude = latitude
        this.longitude = longitude
        findViewById<TextInputEditText>(R.id.textInputEditTextNameAddress).setText(this.address)
    }

    /**
     * The extras "AGRUMENT", "AGRUMENT2" and "AGRUMENT3" carry the address string and the latitude
     * and longitude doubles, and the caller reads them back with those keys.
     */
    override fun onConfirm() {
        val returnIntent = Intent()
        returnIntent.putExtra("AGRUMENT", address)
        returnIntent.putExtra("AGRUMENT2", latitude)
        returnIntent.putExtra("AGRUMENT3", longitude)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Releases the client and the service's location updates before super.onDestroy; clearing
     * locationClient drops the activity's reference to the client.
     */
    override fun onDestroy() {
        locationClient?.disconnect()
        locationClient = null
        locationTracker?.stopUpdates()
        super.onDestroy()
    }
}
