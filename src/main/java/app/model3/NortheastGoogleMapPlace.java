/*
 * Holds two strings, lat and lng, that Gson maps from keys of the same name, with equality,
 * hashing and text output over both. The no-argument form passes mask 3, which sets both bits, so
 * each field starts as an empty string.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class NortheastGoogleMapPlace {
    @SerializedName("lat")
    public final String lat;
    @SerializedName("lng")
    public final String lng;

    // A field whose bit is set in the mask becomes an empty string, any other field keeps the passed value
    public NortheastGoogleMapPlace(String lat, String lng, int defaults) {
        super();
        // Bit 1 covers lat and bit 2 covers lng. The d_2.k checks below see the value after this
        // substitution.
        if ((defaults & 1) != 0) {
            lat = "";
        } else {
            lat = lat;
        }

        if ((defaults & 2) != 0) {
            lng = "";
        } else {
            lng = lng;
        }

        d_2.k(lat, "lat");
        d_2.k(lng, "lng");
        this.lat = lat;
        this.lng = lng;
    }

    public NortheastGoogleMapPlace() {
        this((String)null, (String)null, 3);
    }

    @Override
    public String toString() {
        return "NortheastGoogleMapPlace(lat=" + this.lat + ", lng=" + this.lng + ")";
    }

    @Override
    public int hashCode() {
        String firstField = this.lat;
        // Gives lat * 31 + lng from the two hashes, with null counted as 0. Hashes 2 and 5 give
        // 67.
        int result = (firstField != null ? firstField.hashCode() : 0) * 31;
        String field = this.lng;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NortheastGoogleMapPlace) {
                NortheastGoogleMapPlace that = (NortheastGoogleMapPlace)other;
                if (d_2.b(this.lat, that.lat) && d_2.b(this.lng, that.lng)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
