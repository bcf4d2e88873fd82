/*
 * Holds a latitude and a longitude as strings, mapped from the JSON keys lat and lng. The masked
 * constructor blanks the chosen fields, and the no-arg constructor uses it to start both as "".
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class SouthwestGoogleMapPlace {
    @SerializedName("lat")
    public final String lat;
    @SerializedName("lng")
    public final String lng;

    /**
     * Bit 1 replaces lat with "" and bit 2 replaces lng, before d_2.k sees them. The no-arg
     * constructor passes 3, so both nulls become "". For example, i = 2 keeps the given lat and
     * blanks lng.
     */
    public SouthwestGoogleMapPlace(String lat, String lng, int i) {
        String empty = "";
        if ((i & 1) != 0) {
            lat = empty;
        }
        if ((i & 2) != 0) {
            lng = empty;
        }

        d_2.k(lat, "lat");
        d_2.k(lng, "lng");
        this.lat = lat;
        this.lng = lng;
    }

    public SouthwestGoogleMapPlace() {
        this(null, null, 3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SouthwestGoogleMapPlace) || !d_2.b(this.lat, ((SouthwestGoogleMapPlace) other).lat) || !d_2.b(this.lng, ((SouthwestGoogleMapPlace) other).lng)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String lat = this.lat;
        int lngHash = 0;
        // The lat hash times 31, plus the lng hash. Either field adds 0 when null.
        int latHash = (lat != null ? lat.hashCode() : 0) * 31;
        String lng = this.lng;
        if (lng != null) {
            lngHash = lng.hashCode();
        }
        return latHash + lngHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SouthwestGoogleMapPlace(lat=");
        builder.append(this.lat);
        builder.append(", lng=");
        return ToStringHelper.appendWithSuffix(builder, this.lng, ")");
    }
}
