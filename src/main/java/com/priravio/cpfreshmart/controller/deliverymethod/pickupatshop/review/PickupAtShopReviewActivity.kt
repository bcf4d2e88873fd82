/*
 * Shows the shop chosen for pickup. The order from the "AGRUMENT" extra supplies a region: its
 * store id and name fill two text views, and its coordinates place a tagged pin once the map is
 * ready. onCreate reads the order before it requests the map, and onMapReady runs later on the
 * main thread, so it already sees the order. Confirm returns RESULT_OK with an empty intent and
 * hands no order back, while back returns RESULT_CANCELED.
 */
package com.priravio.cpfreshmart.controller.deliverymethod.pickupatshop.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.locale2.LocaleActivity
import app.model2.Order
import com.priravio.cpfreshmart.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import pickupreview.PickupAtShopReviewView
import pickupreview.PickupAtShopReviewViewImpl

class PickupAtShopReviewActivity : LocaleActivity(), PickupAtShopReviewView.Listener,
    com.google.android.gms.maps.OnMapReadyCallback {

    private var _view: PickupAtShopReviewView? = null
    private val view get() = _view!!

    private var order: Order? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _view = PickupAtShopReviewViewImpl(layoutInflater)
        setContentView(view.root)
        // (Lay the activity's content out behind the status bar)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // (Set up the Activity)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        order = intent.getParcelableExtra<Order>("AGRUMENT")
        // (Load the map)
        (supportFragmentManager.findFragmentById(R.id.fragmentMapContainer) as SupportMapFragment).getMapAsync(
            this)
        // If the order has no region, both store text views stay as laid out, and onMapReady skips
        // the pin in the same way.
        order?.let {
            it.region?.let {
                findViewById<AppCompatTextView>(R.id.tvStoreId).text = it.storeId
                findViewById<AppCompatTextView>(R.id.tvStoreName).text = it.name
            }
        }

        // (Handle user actions)
        view.setListener(this)
    }

    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
        order?.let {
            it.region?.let {
                // A latitude or longitude that is null or cannot be parsed becomes 0.0, and the
                // camera then moves to that same fallback point.
                val latitude = try {
                    it.latitude!!.toDouble()
                } catch (ex: Exception) {
                    0.0
                }
                val longitude = try {
                    it.longitude!!.toDouble()
                } catch (ex: Exception) {
                    0.0
                }
                val latLng = LatLng(latitude, longitude)
                val options = com.google.android.gms.maps.model.MarkerOptions()
                options.position(latLng)
                // The null-safe calls cover addMarker returning null; in that case no icon or tag
                // is set, but the camera still moves.
                val marker = googleMap.addMarker(options)
                marker?.setIcon(o3.c_2(0).d(this,
                        R.drawable.ic_shop_pin))
                if (marker != null) {
                    val storeId = it.storeId
                    // (Tag the marker with the store id)
                    try {
                        // Stores the store id on the marker so that code handling the marker can
                        // tell which store it belongs to; a RemoteException is rethrown wrapped in
                        // the maps library's unchecked RuntimeRemoteException.
                        marker.setTag(storeId)
                    } catch (ex: RemoteException) {
                        throw com.google.android.gms.maps.model.RuntimeRemoteException(ex)
                    }
                }

                // Zoom 18 is much closer than the delivery review's 13 and focuses the view on the
                // single shop.
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude),
                        18f))
            }
        }
    }

    override fun onConfirm() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onBack() {
        onBackPressed()
    }

    /**
     * Shared by onBack and the system back key; the caller sees RESULT_CANCELED with an empty
     * intent.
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
