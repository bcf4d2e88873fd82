/*
 * Holds the "data" and "status" members of a JSON reply, mapped by Gson's SerializedName, and
 * gives value equality, hashing and a text form over those two fields. Both fields are final, so
 * the shown code never changes them once the constructor has set them.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

/**
 * Response holding a CPSUpdateThaiIDData payload and a status string. Its only constructor sets both
 * fields to fixed defaults.
 */
public final class CpsThaiIdResponse {
    @SerializedName("data")
    public final CPSUpdateThaiIDData responseData;
    @SerializedName("status")
    public final String responseStatus;

    public CpsThaiIdResponse() {
        CPSUpdateThaiIDData confirmDialog = new CPSUpdateThaiIDData((String) null, (String) null, (String) null, 7);
        // Each value is handed to d_2.k along with its field name before it is stored, the same
        // pattern the sibling model classes follow.
        d_2.k(confirmDialog, "data");
        d_2.k("", "status");
        this.responseData = confirmDialog;
        this.responseStatus = "";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CpsThaiIdResponse) {
                CpsThaiIdResponse cpsThaiIdResponse = (CpsThaiIdResponse) obj;
                // Fields are compared in declaration order with d_2.b. The reference check above
                // answers true at once when an object is compared with itself.
                if (d_2.b((Object) this.responseData, (Object) cpsThaiIdResponse.responseData) && d_2.b((Object) this.responseStatus, (Object) cpsThaiIdResponse.responseStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        CPSUpdateThaiIDData confirmDialog = this.responseData;
        int i = 0;
        // The hash is 31 times the data hash plus the status hash, with null counting as 0. The
        // default empty status adds "".hashCode(), which is 0.
        int hashCode = (confirmDialog != null ? confirmDialog.hashCode() : 0) * 31;
        String str = this.responseStatus;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        // The text form is labelled CPSUpdateThaiIDResponseModel rather than with the class name.
        return "CPSUpdateThaiIDResponseModel(data=" + this.responseData + ", status=" + this.responseStatus + ")";
    }
}
