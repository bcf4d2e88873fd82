/*
 * Holds a geocoding response read by Gson: a plus code, a list of results and a status string. The
 * single constructor sets a PlusCode built from two nulls and the int 3, a new empty list and an
 * empty status, passing each to d_2.k first. equals, hashCode and toString cover these three
 * fields in that order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import app.model3.ToStringHelper;
import u.d_2;

public final class GeocodeResult {

    @SerializedName("plus_code")
    public final PlusCode plusCode;

    @SerializedName("results")
    public final List<GoogleMapResult> results;

    @SerializedName("status")
    public final String status;

    public GeocodeResult() {
        PlusCode plusCode = new PlusCode(null, null, 3);
        ArrayList<GoogleMapResult> results = new ArrayList<>();
        d_2.k(plusCode, "plusCode");
        d_2.k(results, "results");
        d_2.k("", "status");
        this.plusCode = plusCode;
        this.results = results;
        this.status = "";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GeocodeResult) {
                GeocodeResult geocodeResult = (GeocodeResult) obj;
                if (d_2.b(this.plusCode, geocodeResult.plusCode) && d_2.b(this.results, geocodeResult.results) && d_2.b(this.status, geocodeResult.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses a 31-based hash over plusCode, results and status, where each null field adds 0.
     */
    public int hashCode() {
        PlusCode plusCode2 = this.plusCode;
        int i = 0;
        int hashCode = (plusCode2 != null ? plusCode2.hashCode() : 0) * 31;
        List<GoogleMapResult> list = this.results;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        String str = this.status;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * The text opens with the label GoogleMapPlaceResponseModel( and is finished by
     * ToStringHelper.build with status and ")".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GoogleMapPlaceResponseModel(plusCode=");
        sb.append(this.plusCode);
        sb.append(", results=");
        sb.append(this.results);
        sb.append(", status=");
        return ToStringHelper.build(sb, this.status, ")");
    }
}
