/*
 * Follows the device location through fused location updates and a Google map, reverse-geocodes
 * points, and reports each one to an AddressListener as latitude, longitude and a space-joined
 * address. onConnected starts the updates, and onMapReady stores the map and registers this object
 * for camera events. On the first fix, onLocationChanged places a marker and centres the camera at
 * zoom level 18. After that, whenever the camera comes to rest, onCameraIdle animates the marker
 * toward the camera centre and reports that point's address. The map, the marker, the firstFixDone
 * flag and the latitude/longitude fields are the state these callbacks share.
 */
package app.maps.location;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


import kotlin.jvm.internal.Ref;

import com.google.android.gms.location.FusedLocationProviderApi;

import u.d_2;

public final class LocationTracker implements com.google.android.gms.maps.OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener, com.google.android.gms.maps.GoogleMap.OnCameraIdleListener, com.google.android.gms.maps.GoogleMap.OnCameraMoveListener, com.google.android.gms.maps.GoogleMap.OnCameraMoveCanceledListener, com.google.android.gms.location.LocationListener {

    /**
     * Receives every resolved address. It is called without a null check, so it must be set before
     * any fix or camera-idle event arrives.
     */
    public AddressListener listener;
    public FragmentManager fragment;
    /**
     * While this is null, onLocationChanged reports blank address parts instead of looking
     * anything up.
     */
    public Geocoder geocoder;
    public Activity activity;
    public final Context context;
    /**
     * Holds the last reported point: first the constructor's values, then each fix, then the
     * camera target after a camera-idle event.
     */
    public double latitude, longitude;
    /**
     * Becomes true once a fix has been handled. It stops later fixes from moving the camera and
     * gates onCameraIdle, which does nothing until then.
     */
    public boolean firstFixDone;
    public com.google.android.gms.maps.GoogleMap map;
    /**
     * Created at the first fix that arrives once a map exists. While it is null, every new fix is
     * geocoded and reported again, and onCameraIdle skips its work.
     */
    public com.google.android.gms.maps.model.Marker marker;
    public GoogleApiClient apiClient;

    /**
     * The move-started, move and move-canceled callbacks are registered in onMapReady but take no
     * action; only onCameraIdle reacts to camera changes.
     */
    @Override
    public void onCameraMoveStarted(int i) {

    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraMoveCanceled() {

    }

    /**
     * The starting coordinates are only held until the first fix overwrites them. The map, marker,
     * geocoder and API client start unset.
     */
    public LocationTracker(Activity activity, FragmentManager fragment, Context context, double latitude, double longitude
            , LocationTracker.AddressListener listener){
        this.activity = activity;
        this.fragment = fragment;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.listener = listener;
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            // Returns before requesting anything when both z.a_2.a calls, one for fine and one for
            // coarse location, give a non-zero result; a zero from either lets the request go
            // ahead.
            if (z.a_2.a(activity
                    , "android.permission.ACCESS_FINE_LOCATION") != 0 && z.a_2.a
                    (activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) return;
            FusedLocationProviderApi locationApi = com.google.android.gms.location.LocationServices.FusedLocationApi;
            LocationAvailability availability = locationApi.getLocationAvailability(apiClient);
            d_2.c(availability, "locationAvailability");
            // Updates are requested even while no location is available yet; the first fix
            // arrives once one is.
            LocationRequest request = new LocationRequest();
            request.setPriority(100);
            // Updates are asked for every 5000 ms but may arrive as often as every 1000 ms.
            // Passing this object routes each update to onLocationChanged, and apiClient must
            // already be assigned here.
            request.setInterval(5000L);
            request.setFastestInterval(1000L);
            locationApi.requestLocationUpdates(apiClient, request, this);
            // My-location display is switched on only if onMapReady has already stored the map; if
            // the map arrives later, this call is not repeated.
            if (map != null) {
                map.setMyLocationEnabled(true);
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap p0) {
        // Stores the map for the location and camera callbacks, which skip marker and camera work
        // while it is null, then registers this object for all four camera events.
        map = p0;
        p0.setOnCameraIdleListener(this);
        if (map != null) {
            map.setOnCameraMoveStartedListener(this);
        }
        if (map != null) {
            map.setOnCameraMoveListener(this);
        }
        if (map != null) {
            map.setOnCameraMoveCanceledListener(this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult p0) {
        d_2.k(p0, "p0");
    }

    @Override
    public void onLocationChanged(Location location) {
        // A geocoder IOException leaves the address blank; any other failure leaves this method
        // unchanged through sneakyThrow.
        try {
            if (location == null) {
                d_2.o();
                throw null;
            } else {
                // Every fix overwrites the shared coordinates, even when the marker already exists
                // and nothing else in this method changes.
                latitude = (location.getLatitude());
                longitude = (location.getLongitude());
                LatLng position = new LatLng(latitude, longitude);
                // Runs only until a marker exists. If the map is not ready yet, no marker is
                // added, so the next fix geocodes and reports again.
                if (marker == null) {
                    Geocoder geocoder = this.geocoder;
                    List addresses = null;
                    if (geocoder != null) {
                        addresses = addressesAt(geocoder, latitude, longitude);
                    }

                    // no geocoder results: handle like a missing list
                    if (addresses != null && addresses.isEmpty()) {
                        addresses = null;
                    }

                    if (addresses != null) {
                        Address address = (Address) addresses.get(0);
                        if (address != null) {
                            address.getFeatureName();
                        }
                    }

                    if (addresses != null) {
                        Address address = (Address) addresses.get(0);
                        if (address != null) {
                            address.getSubLocality();
                        }
                    }

                    // Locality, admin area and country come from the first address only; each
                    // stays null when there is no list or when the first entry is null.
                    String locality = null;
                    if (addresses != null) {
                        Address address = (Address) addresses.get(0);
                        if (address != null) {
                            locality = address.getLocality();
                        }
                    }

                    String adminArea = null;
                    if (addresses != null) {
                        Address address = (Address) addresses.get(0);
                        if (address != null) {
                            adminArea = address.getAdminArea();
                        }
                    }

                    String countryName = null;
                    if (addresses != null) {
                        Address address = (Address) addresses.get(0);
                        if (address != null) {
                            countryName = address.getCountryName();
                        }
                    }

                    if (addresses != null) {
                        Address address = (Address) addresses.get(0);
                        if (address != null) {
                            address.getPostalCode();
                        }
                    }
                    
                    // Joins the three parts with a space after each, with nulls becoming empty
                    // text. For example, locality Paris, admin area null and country France give
                    // "Paris  France " with a double space and a trailing one; with no address at
                    // all the result is three spaces.
                    StringBuilder sb = new StringBuilder();
                    sb.append(locality == null ? "" : locality);
                    sb.append(' ');
                    sb.append(adminArea == null ? "" : adminArea);
                    sb.append(' ');
                    sb.append(countryName == null ? "" : countryName);
                    sb.append(' ');
                    String fullAddress = sb.toString();
                    // The listener is called before the marker is added, so it hears about the
                    // point even when there is no map, and the marker then stays null.
                    listener.onAddressResolved(latitude, longitude, fullAddress);
                    com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                    markerOptions.position(position);
                    com.google.android.gms.maps.GoogleMap map = this.map;
                    marker = map != null ? map.addMarker(markerOptions) : null;
                }

                // The camera jumps without animation to the point at zoom 18 only on the first
                // fix. Because the flag is set afterwards in every case, a first fix that comes
                // before the map leaves later fixes unable to centre the camera.
                if (!firstFixDone) {
                    com.google.android.gms.maps.GoogleMap map = this.map;
                    if (map != null) {
                        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(position, 18.0F));
                    }
                }

                firstFixDone = true;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCameraIdle() {
        try {
            // Does nothing until a fix has been handled and a marker exists, so camera moves
            // before then produce no address.
            if (firstFixDone) {
                com.google.android.gms.maps.GoogleMap map = this.map;
                CameraPosition cameraPosition = null;
                if (map != null)  cameraPosition = map.getCameraPosition();

                LatLng target = cameraPosition != null ? cameraPosition.target : null;

                if (marker != null) {
                    if (target == null) {
                        d_2.o();
                        throw null;
                    }
                    final com.google.android.gms.maps.model.Marker marker = this.marker;
                    if (marker != null) {
                        // Animates values from 0 to 100 over 1200 ms. The update listener gets a
                        // progress holder starting at 0, the marker, and the full offset from the
                        // marker's current position to the target. For example, a marker at
                        // latitude 10.0 and a target at 10.5 give a latitude delta of 0.5.
                        ValueAnimator animation = ValueAnimator.ofFloat(0.0F, 100.0F);
                        Ref.FloatRef progress = new Ref.FloatRef();
                        progress.element = 0.0F;
                        double latitudeDelta = target.latitude - marker.getPosition().latitude;
                        double longitudeDelta = target.longitude - marker.getPosition().longitude;
                        d_2.c(animation, "animation");
                        animation.setDuration(1200L);
                        animation.addUpdateListener(new MarkerAnimator(progress, marker,
                                                                       latitudeDelta, longitudeDelta));
                        animation.start();
                    }

                    com.google.android.gms.maps.model.Marker current = this.marker;
                    LatLng markerPosition;
                    if (current != null) {
                        markerPosition = current.getPosition();
                    } else markerPosition = null;

                    if (markerPosition == null) {
                        d_2.o();
                        throw null;
                    }

                    // The coordinates are the camera target the marker is animating to, not its
                    // position when the animation starts.
                    this.latitude = target.latitude;
                    current = this.marker;
                    if (current != null)  markerPosition = current.getPosition();
                    else {
                        markerPosition = null;
                    }

                    if (markerPosition == null) {
                        d_2.o();
                        throw null;
                    }

                    this.longitude = target.longitude;
                    Geocoder geocoder = this.geocoder;
                    List addresses = null;
                    // Looks up the camera target rather than the marker's current position, so the
                    // address matches the coordinates reported below.
                    if (geocoder != null)  addresses = addressesAt(geocoder, this.latitude, this.longitude);

                    // XOR with true negates isEmpty: an empty list gives false and a non-empty one
                    // gives true, while a null list leaves this null.
                    Boolean hasAddress = addresses != null ? addresses.isEmpty() ^ true : null;
                    if (hasAddress == null) {
                        d_2.o();
                        throw null;
                    }

                    boolean found = hasAddress.booleanValue();
                    String countryName = null;
                    // Locality and admin area start blank while country starts null; both print as
                    // empty text. An empty result list therefore still reports three spaces with
                    // the target coordinates.
                    String blank = "";
                    String adminArea = blank;
                    String locality = blank;
                    // Each part is read in its own try block, so a failure on one part, such as a
                    // null entry or a null value, skips only that part. A value assigned just
                    // before a failure is kept even when it is null, and the builder prints it as
                    // empty.
                    if (found) {
                        try {
                            Address address = (Address) addresses.get(0);
                            String featureName = null;
                            if (address != null)
                                featureName = address.getFeatureName();

                            if (featureName == null) {
                                d_2.o();
                                throw null;
                            }
                        } catch (Exception ignored) {
                        }

                        try {
                            Address address = (Address) addresses.get(0);
                            String subLocality = null;
                            if (address != null)
                                subLocality = address.getSubLocality();

                            if (subLocality == null) {
                                d_2.o();
                                throw null;
                            }
                        } catch (Exception ignored) {
                        }

                        try {
                            Address address = (Address) addresses.get(0);
                            String value = null;
                            if (address != null)
                                value = address.getLocality();

                            locality = value;
                            if (value == null) {
                                d_2.o();
                                throw null;
                            }
                        } catch (Exception ignored) {
                        }

                        try {
                            Address address = (Address) addresses.get(0);
                            String value = null;
                            if (address != null)
                                value = address.getAdminArea();

                            adminArea = value;
                            if (value == null) {
                                d_2.o();
                                throw null;
                            }
                        } catch (Exception ignored) {
                        }

                        try {
                            Address address = (Address) addresses.get(0);
                            String value = null;
                            if (address != null)
                                value = address.getCountryName();

                            countryName = value;
                            if (value == null) {
                                d_2.o();
                                throw null;
                            }
                        } catch (Exception ignored) {
                        }

                        try {
                            Address address = (Address) addresses.get(0);
                            String postalCode = null;
                            if (address != null)
                                postalCode = address.getPostalCode();

                            if (postalCode == null) {
                                d_2.o();
                                throw null;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    
                    StringBuilder sb = new StringBuilder();
                    sb.append(locality == null ? "" : locality);
                    sb.append(' ');
                    sb.append(adminArea == null ? "" : adminArea);
                    sb.append(' ');
                    sb.append(countryName == null ? "" : countryName);
                    sb.append(' ');
                    String fullAddress = sb.toString();
                    listener.onAddressResolved(this.latitude, this.longitude, fullAddress);
                }
            }

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // The geocoder's first address for the point; an empty list when it has no service (offline),
    // so the address parts stay blank.
    private static List addressesAt(Geocoder geocoder, double latitude, double longitude) {
        try {
            // Asks for at most one result, which is why callers only ever read index 0.
            return geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            return new ArrayList();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...) so that
        // the compiler treats that path as ending.
        throw (T) thrown;
    }

    /**
     * Called once for each reported point; fullAddress is locality, admin area and country, each
     * followed by a space and left blank when unknown.
     */
    public interface AddressListener {
        void onAddressResolved(double lat, double lon, String fullAddress);
    }
}
