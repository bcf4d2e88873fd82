/*
 * Reads a one-off device position at construction and keeps it in latitude and longitude. The
 * constructor asks the network provider first and falls back to GPS only when that gave no last
 * known location. Both paths register this object for updates at most once a minute or every 10
 * meters. The listener callbacks are empty, so the fields are never refreshed after construction,
 * and stopUpdates must be called to unregister.
 */
package app.image

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder

class LocationService(var context:Context): Service(), LocationListener {
    /**
     * Minimum distance between updates, in meters as LocationManager expects, passed on as a
     * Float.
     */
    final val minDistance = 10L
    /**
     * Minimum interval between updates: 1 * 60 * 1000 = 60000 ms, one minute.
     */
    final val minTime = 1 * 60 * 1000L
    var locationManager: LocationManager?=null
    var gpsEnabled = false
    var providerAvailable = false
    var lastLocation:Location?=null
    /**
     * These stay 0.0 when neither provider has a last known location or when init failed.
     */
    var latitude = 0.0
    var longitude = 0.0


    init {
        try{
            locationManager = context
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            gpsEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER);
            var networkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers disabled nothing is requested and providerAvailable stays false.
            if(!gpsEnabled && !networkEnabled) {

            }else {
                this.providerAvailable = true

                if (networkEnabled) {
                    // The permission result is not acted on; without it requestLocationUpdates throws and the exception is caught below.
                    if (context.checkSelfPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        context.checkSelfPermission(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    }

                    // Registers this object as a listener; it stays registered until stopUpdates
                    // is called.
                    locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        minTime,
                        minDistance.toFloat(),
                        this
                    )

                    if (locationManager != null) {
                        lastLocation =
                            locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

                        if (lastLocation != null) {
                            latitude = lastLocation!!.latitude
                            longitude = lastLocation!!.longitude
                        }
                    }
                }

                if (gpsEnabled){
                    // GPS is only asked when the network provider gave no fix or was disabled, so
                    // a network location takes precedence.
                    if (lastLocation == null ) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            minTime,
                            minDistance.toFloat(),
                            this
                        )

                        if (locationManager != null) {
                            lastLocation =
                                locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)

                            if (lastLocation != null) {
                                latitude = lastLocation!!.latitude
                                longitude = lastLocation!!.longitude
                            }
                        }
                    }
                }
            }
        }catch (e:Exception){
            // Any failure, such as a security exception from missing permission, is printed, and
            // the fields keep whatever was set before it.
            e.printStackTrace()
        }

    }

    /**
     * Updates are ignored; latitude and longitude keep the values read in init.
     */
    override fun onLocationChanged(location: Location) {
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    /** Removes the updates requested in init; the activity that made this calls it. */
    fun stopUpdates() {
        locationManager?.removeUpdates(this)
    }

    /**
     * Binding is not supported; every client receives null.
     */
    override fun onBind(intent: Intent?): IBinder? = null

}
