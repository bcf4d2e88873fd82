/*
 * Connects a Google map and a fused-location client to a reverse-geocoding callback. onMapReady
 * stores the map, registers this object for camera and marker events, jumps to a fixed point at
 * zoom 18 and hands the map to the callback. onConnected requests high-accuracy location updates
 * when a location permission and location availability allow it. Address lookup stays off until
 * setLocation sets hasLocation; after that, each camera-idle event geocodes the camera target,
 * stores it in latitude and longitude and reports it through MapAddressCallback. apiClient and
 * geocoder are read here but never assigned in this class.
 */
package adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the implemented callbacks, only map-ready, connected, marker-click and camera-idle have
 * bodies; move-started, move, move-canceled, connection-suspended, connection-failed and
 * location-changed do nothing.
 */
public final class MapAddressPresenter implements com.google.android.gms.maps.OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener, com.google.android.gms.maps.GoogleMap.OnCameraIdleListener, com.google.android.gms.maps.GoogleMap.OnCameraMoveListener, com.google.android.gms.maps.GoogleMap.OnCameraMoveCanceledListener, com.google.android.gms.location.LocationListener, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {

    public Activity activity;
    public FragmentManager fragment;
    public final Context context;
    public MapAddressCallback callback;
    public GoogleApiClient apiClient;
    /**
     * Read only in onCameraIdle; any exception from the lookup, including one thrown because the
     * field was never set, is caught and leaves an empty address list.
     */
    public Geocoder geocoder;
    public com.google.android.gms.maps.GoogleMap map;
    public double latitude, longitude;
    /**
     * False until setLocation runs, and onCameraIdle does nothing while it is false; if
     * setLocation ran before the map was ready, the idle after onMapReady's initial jump is
     * geocoded too.
     */
    public boolean hasLocation;
    public MapAddressPresenter(Activity activity, FragmentManager fragment, Context context, double latitude, double longitude, MapAddressCallback callback) {
        this.activity = activity;
        this.fragment = fragment;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    @Override
    public void onConnected(Bundle bundle) {

        // Returns without requesting anything when neither the fine nor the coarse location check
        // returns PERMISSION_GRANTED; one granted permission is enough to continue.
        if (z.a_2.a(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && z.a_2.a(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        com.google.android.gms.location.FusedLocationProviderApi locationApi = com.google.android.gms.location.LocationServices.FusedLocationApi;
        LocationAvailability locationAvailability = locationApi.getLocationAvailability(apiClient);

        // Updates are requested only when the API reports that location is available. map.setMyLocationEnabled(true)
        // runs only after that request, and only if the map is already set.
        if (locationAvailability.isLocationAvailable()) {

            // Updates are asked for every 5000 ms but accepted as often as every 1000 ms; they
            // arrive in onLocationChanged on this object, which ignores them.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(5000);
            locationRequest.setFastestInterval(1000);
            locationApi.requestLocationUpdates(apiClient, locationRequest, this);

            if (map != null) {
                // If the map is not set yet, the my-location layer stays off, and onMapReady does
                // not turn it on later.
                map.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public void onCameraMoveStarted(int i) {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {

        this.map = googleMap;

        this.map.setOnCameraIdleListener(this);

        if (map != null) {
            map.setOnCameraMoveStartedListener(this);
        }

        if (map != null) {
            map.setOnCameraMoveListener(this);
        }

        if (map != null) {
            map.setOnCameraMoveCanceledListener(this);
        }

        if (map != null) {
            map.setOnMarkerClickListener(this);
        }

        // The first camera position is a fixed coordinate at zoom 18, not the constructor's
        // latitude and longitude; a later setLocation replaces it.
        LatLng currentLatLng = new LatLng(13.7569178, 100.50156560000005);

        com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(currentLatLng, 18.0F);

        if (map != null) {
            map.moveCamera(cameraUpdate);
        }

        if (callback != null) {
            callback.onMapReady(googleMap);
        }


    }

    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {

        callback.onMarkerClicked(marker);

        // Returning true marks the tap as consumed, so the map skips its default marker behaviour
        // of centering on the marker and opening its info window.
        return true;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraMoveCanceled() {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    // Resolves the address at the camera target and passes it to the callback.
    @Override
    public void onCameraIdle() {
        if (hasLocation) {

            CameraPosition cameraPosition = null;
            if (map != null) {
                cameraPosition = map.getCameraPosition();
            }
            // The camera target becomes the stored latitude and longitude before lookup, so the
            // callback reports the point the map rests on.
            LatLng location = cameraPosition.target;

            latitude = location.latitude;
            longitude = location.longitude;

            List<Address> addresses = new ArrayList<>();

            String featureName = "";
            String subLocality = "";
            String locality = "";
            String subAdminArea = "";
            String adminArea = "";
            String countryName = "";

            String postalCode = "";

            String addressLine = "";


            try {
                // Asks for at most one result; a null result becomes an empty list, so the isEmpty
                // check below never sees null.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses == null) {
                    addresses = new ArrayList<>();
                }
            } catch (Exception ignored) {

            }


            if (!addresses.isEmpty()) {

                try {

                    if (addresses.get(0) != null) {
                        String oldFeatureName = addresses.get(0).getFeatureName();
                        String oldSubLocality = addresses.get(0).getSubLocality();
                        if (oldFeatureName != null && oldSubLocality != null) {
                            // Merges the sub-locality into the first address's feature name in
                            // place: a feature name 12 with sub-locality North becomes 12 North,
                            // both in featureName below and in the Address handed to the callback.
                            addresses.get(0).setFeatureName(oldFeatureName + ' ' + oldSubLocality);
                        }
                    }

                } catch (Exception ignored) {

                }

                try {

                    // Each field is read in its own try block, so a failing getter leaves only
                    // that field empty without skipping the others; null values become empty
                    // strings.
                    featureName = addresses.get(0).getFeatureName();
                    if (featureName == null) {
                        featureName = "";
                    }

                } catch (Exception ignored) {

                }

                try {

                    subLocality = addresses.get(0).getSubLocality();
                    if (subLocality == null) {
                        subLocality = "";
                    }

                } catch (Exception ignored) {

                }

                try {

                    locality = addresses.get(0).getLocality();
                    if (locality == null) {
                        locality = "";
                    }

                } catch (Exception ignored) {

                }

                try {

                    subAdminArea = addresses.get(0).getSubAdminArea();
                    if (subAdminArea == null) {
                        subAdminArea = "";
                    }

                } catch (Exception ignored) {

                }

                try {

                    adminArea = addresses.get(0).getAdminArea();
                    if (adminArea == null) {
                        adminArea = "";
                    }

                } catch (Exception ignored) {

                }

                try {

                    countryName = addresses.get(0).getCountryName();
                    if (countryName == null) {
                        countryName = "";
                    }

                } catch (Exception ignored) {

                }

                try {

                    postalCode = addresses.get(0).getPostalCode();

                } catch (Exception ignored) {

                }

                try {

                    addressLine = addresses.get(0).getAddressLine(0);
                    if (addressLine == null) {
                        addressLine = "";
                    }

                } catch (Exception ignored) {

                }


            }

            if (addressLine.length() <= 0) {
                // Fallback joins locality, admin area and country with spaces plus a trailing one:
                // A, B and C give A B C with a space at the end, and with no result it is three
                // spaces.
                addressLine = locality + ' ' + adminArea + ' ' + countryName + ' ';
            }

            callback.onAddressResolved(latitude, longitude, addressLine, addresses);


        }
    }


    /**
     * Stores the point, jumps the camera there at zoom 18 if the map exists, and turns on lookup;
     * with no map yet, only the point and hasLocation change, since onMapReady later uses its
     * fixed coordinate instead.
     */
    public final void setLocation(double latitude, double longitude) {

        this.latitude = latitude;
        this.longitude = longitude;


        LatLng latLng = new LatLng(this.latitude, this.longitude);
        if (map != null) {
            map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 18.0F));
        }

        hasLocation = true;
    }

    public interface MapAddressCallback {

        void onAddressResolved(double latitude, double longitude, String address, List<Address> addresses);

        void onMapReady(com.google.android.gms.maps.GoogleMap googleMap);

        void onMarkerClicked(com.google.android.gms.maps.model.Marker marker);

    }


}
