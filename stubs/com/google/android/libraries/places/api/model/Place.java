/*
 * This stub's Place.Field holds only six of the SDK's fields.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Places SDK (not served): one place picked in the search. */
public class Place implements java.io.Serializable {
    public enum Field { ID, NAME, LAT_LNG, ADDRESS_COMPONENTS, TYPES, ADDRESS }

    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;

    public Place(String name, String address, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() { return name; }

    public String getAddress() { return address; }

    public LatLng getLatLng() { return new LatLng(latitude, longitude); }

    public AddressComponents getAddressComponents() {
        // The SDK gives the address parts it fetched; here the only part is the place's name, or
        // null if that is null.
        return name == null ? null : AddressComponents.newInstance(java.util.Collections.singletonList(new AddressComponent(name)));
    }
}
