/*
 * Holds the northeast and southwest corners of a map viewport, which Gson maps from those JSON
 * keys. A mask constructor builds a default corner for each set bit, and the no-argument
 * constructor sets both bits. equals, hashCode and toString handle northeast first, then
 * southwest.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class ViewportGoogleMapPlace {

    @SerializedName("northeast")
    public final NortheastGoogleMapPlace northeast;

    @SerializedName("southwest")
    public final SouthwestGoogleMapPlace southwest;

    public ViewportGoogleMapPlace() {
        // 3 sets bits 0x1 and 0x2, so both null corners are replaced by default-built corners.
        this(null, null, 3);
    }

    // Bit 0x1 of i creates a default northeast corner, bit 0x2 a default southwest corner; corners not selected keep the passed value.
    public ViewportGoogleMapPlace(NortheastGoogleMapPlace northeast, SouthwestGoogleMapPlace southwest, int i) {
        if ((i & 1) != 0) {
            // Each default corner is built from null arguments and mask 3 of its own class.
            northeast = new NortheastGoogleMapPlace(null, null, 3);
        }
        if ((i & 2) != 0) {
            southwest = new SouthwestGoogleMapPlace(null, null, 3);
        }
        // Runs after the defaults are filled in, so with mask 3 it sees the new corners rather
        // than the nulls.
        d_2.k(northeast, "northeast");
        d_2.k(southwest, "southwest");
        this.northeast = northeast;
        this.southwest = southwest;
    }

    
    @Override
    public boolean equals( Object obj) {
        if (this != obj) {
            
            if (!(obj instanceof ViewportGoogleMapPlace)) {
                return false;
            }
            ViewportGoogleMapPlace viewportGoogleMapPlace = (ViewportGoogleMapPlace) obj;
            if (!d_2.b(northeast, viewportGoogleMapPlace.northeast) || !d_2.b(southwest,
                    viewportGoogleMapPlace.southwest)) {
                return false;
            }
        }
        return true;
    }

    
    @Override
    public int hashCode() {
        NortheastGoogleMapPlace northeastGoogleMapPlace = northeast;
        int i = 0;
        // The result is 31 times the northeast hash plus the southwest hash, with a null corner
        // counting as 0.
        int northeastHash = (northeastGoogleMapPlace != null ? northeastGoogleMapPlace.hashCode() : 0) * 31;
        SouthwestGoogleMapPlace southwestGoogleMapPlace = southwest;
        if (southwestGoogleMapPlace != null) {
            i = southwestGoogleMapPlace.hashCode();
        }
        return northeastHash + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ViewportGoogleMapPlace(northeast=");
        sb.append(northeast);
        sb.append(", southwest=");
        sb.append(southwest);
        sb.append(")");
        return sb.toString();
    }
}
