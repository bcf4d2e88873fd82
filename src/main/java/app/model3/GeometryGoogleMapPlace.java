/*
 * Holds the location and viewport parts of a place geometry, which Gson maps from the location and
 * viewport JSON keys. The mask constructor can create default parts, and the no-argument
 * constructor uses it to create both. equals, hashCode and toString handle the parts in the order
 * location, then viewport.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class GeometryGoogleMapPlace {

    @SerializedName("location")
    public final LocationGoogleMapPlace location;

    @SerializedName("viewport")
    public final ViewportGoogleMapPlace viewport;

    public GeometryGoogleMapPlace() {
        // 3 sets bits 0x1 and 0x2, so both the location and the viewport are created as defaults
        // in place of the nulls.
        this(null, null, 3);
    }

    // Bit 0x1 of i creates a default location, bit 0x2 a default viewport; parts not selected keep the passed value.
    public GeometryGoogleMapPlace(LocationGoogleMapPlace location, ViewportGoogleMapPlace viewport, int i) {
        if ((i & 1) != 0) {
            location = new LocationGoogleMapPlace(null,
                    null, 3);
        }
        if ((i & 2) != 0) {
            // With mask 3, ViewportGoogleMapPlace also builds default northeast and southwest
            // corners, so a default geometry holds a fully built viewport.
            viewport = new ViewportGoogleMapPlace(null,
                    null, 3);
        }
        // Runs after the defaults are filled in, so it sees the created parts rather than the
        // nulls for each selected bit.
        d_2.k(location, "location");
        d_2.k(viewport, "viewport");
        this.location = location;
        this.viewport = viewport;
    }

    
    @Override
    public boolean equals( Object obj) {
        if (this != obj) {
            
            if (!(obj instanceof GeometryGoogleMapPlace)) {
                return false;
            }
            GeometryGoogleMapPlace geometryGoogleMapPlace = (GeometryGoogleMapPlace) obj;
            if (!d_2.b(location, geometryGoogleMapPlace.location) || !d_2.b(viewport,
                    geometryGoogleMapPlace.viewport)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        LocationGoogleMapPlace locationGoogleMapPlace = location;
        int i = 0;
        // The result is 31 times the location hash plus the viewport hash, with a null part
        // counting as 0, so swapping the two parts generally changes the result.
        int locationHash = (locationGoogleMapPlace != null ? locationGoogleMapPlace.hashCode() : 0) * 31;
        ViewportGoogleMapPlace viewportGoogleMapPlace = viewport;
        if (viewportGoogleMapPlace != null) {
            i = viewportGoogleMapPlace.hashCode();
        }
        return locationHash + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeometryGoogleMapPlace(location=");
        sb.append(location);
        sb.append(", viewport=");
        sb.append(viewport);
        sb.append(")");
        return sb.toString();
    }
}
