/*
 * Shows a review screen for a delivery order passed in the starting intent under "AGRUMENT". It
 * prints the order's location fields as one address line and, once the map fragment is ready,
 * drops a pin and centers the camera on it. The activity is both the map callback and the view's
 * listener, so onMapReady and the confirm and back handlers run only after onCreate has set the
 * view and read the order. Confirm hands the same order back to the caller under "AGRUMENT3" with
 * RESULT_OK, while back returns RESULT_CANCELED with an empty intent.
 */
package com.priravio.cpfreshmart.controller.deliverymethod.delivery.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.locale2.LocaleActivity
import app.model2.Order
import com.priravio.cpfreshmart.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import deliveryreview.DeliveryMethodDeliveryReviewView
import deliveryreview.DeliveryMethodDeliveryReviewViewImpl

class DeliveryMethodDeliveryReviewActivity : LocaleActivity(), DeliveryMethodDeliveryReviewView.Listener, com.google.android.gms.maps.OnMapReadyCallback {

    private var _view: DeliveryMethodDeliveryReviewView? = null
    /**
     * Non-null accessor over _view; it throws if it is reached before onCreate assigns the view
     * implementation.
     */
    private val view get() = _view!!

    private var order: Order? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _view = DeliveryMethodDeliveryReviewViewImpl(layoutInflater)
        setContentView(view.root)
        // (Lay the activity's content out behind the status bar)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The order is read on every onCreate, including after recreation, so it is never kept in
        // saved state; a missing extra leaves it null.
        order = intent.getParcelableExtra("AGRUMENT")
        // (Set up the Activity)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Without an order, the address text stays as laid out and the map is never requested, so
        // onMapReady never fires.
        order?.let {
            val location = it.location
            val houseNumber = location?.houseNo ?: ""
            val buildingName = location?.address1 ?: ""
            val subDistrict = location?.address2 ?: ""
            val district = location?.city ?: ""
            val province = location?.state ?: ""
            val street = location?.country ?: ""
            val postalCode = location?.postcode ?: ""

            findViewById<AppCompatTextView>(R.id.tvAddress).text =
                    houseNumber + " " + buildingName + " " + subDistrict + " " + district + " " + province + " " + postalCode + " " + street
            // (Load the map)
            (supportFragmentManager.findFragmentById(R.id.fragmentMapContainer) as SupportMapFragment).getMapAsync(this)
        }

        // (Handle user actions)
        view.setListener(this)
    }

    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
        order?.let {
            // A coordinate that is null or does not parse as a double falls back to 0.0, so the
            // pin is still placed.
            val latitude = try {
                it.phone!!.toDouble()
            } catch (ex: Exception) {
                0.0
            }
            val longitude = try {
                it.email!!.toDouble()
            } catch (ex: Exception) {
                0.0
            }
            val latLng = LatLng(latitude, longitude)
            val options = com.google.android.gms.maps.model.MarkerOptions()
            options.position(latLng)
            val marker = googleMap.addMarker(options)
            marker?.setIcon(o3.c_2(0).d(this,
                    R.drawable.ic_shop_pin_no_sign_in))

            // Jumps the camera to the pin at zoom 13 in one step; moveCamera applies at once,
            // without animation.
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 13f))
        }
    }

    override fun onConfirm() {
        val returnIntent = Intent()
        returnIntent.putExtra("AGRUMENT3", order)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onBack() {
        onBackPressed()
    }

    /**
     * onBack also calls this, so the view's back button and the system back key end the screen the
     * same way.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
