/*
 * Holds one geocoding result as Gson fills it from the JSON keys named on each field. The lists
 * and strings start empty, so a result lacking those keys still reads as empty.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One result of the geocoding answer (GeocodeResult.results): the address parts, the formatted
 * address and the geometry.
 */
public final class GoogleMapResult {
    @SerializedName("address_components")
    public List<AddressComponents2> addressComponents = new ArrayList<>();

    @SerializedName("formatted_address")
    public String formattedAddress = "";

    /**
     * Stays null when the result has no geometry block, as does plusCode without its block.
     */
    @SerializedName("geometry")
    public GeometryGoogleMapPlace geometry;

    @SerializedName("place_id")
    public String placeId = "";

    @SerializedName("plus_code")
    public PlusCodeGoogleMapPlace plusCode;

    @SerializedName("types")
    public List<String> types = new ArrayList<>();

    @Override
    public String toString() {
        return "GoogleMapResult(addressComponents=" + addressComponents + ", formattedAddress=" + formattedAddress
                + ", geometry=" + geometry + ", placeId=" + placeId + ", plusCode=" + plusCode + ", types=" + types + ")";
    }
}
