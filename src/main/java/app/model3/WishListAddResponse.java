/*
 * Carries the result of adding to a wish list: a CartSummary under the JSON key data and a status
 * string, with keys given by SerializedName, and passes them between Android components as a
 * Parcelable. writeToParcel flattens the nested CartSummary first through its own writeToParcel
 * and then the status string, and the Creator reads them back in that order through CartSummary's
 * CREATOR.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class WishListAddResponse implements Parcelable {

    @SerializedName(value = "data")
    public final CartSummary wishlistData;

    @SerializedName(value = "status")
    public final String wishlistStatus;
    /**
     * Android looks up a public static field named CREATOR to unflatten this type, so the name
     * must stay.
     */
    public static final Creator CREATOR = new WishlistSaveResponseCreator();

    public static final class WishlistSaveResponseCreator implements Creator<WishListAddResponse> {
        public final WishListAddResponse createFromParcel(Parcel parcel) {
            u.d_2.k(parcel, "in");
            // CartSummary's creator must read exactly what CartSummary.writeToParcel wrote,
            // leaving the parcel at the start of the status string; any change to its layout moves
            // where readString begins.
            return new WishListAddResponse((CartSummary) CartSummary.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        public final WishListAddResponse[] newArray(int i) {
            return new WishListAddResponse[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public WishListAddResponse() {
        // The status starts as an empty string.
        CartSummary data = new CartSummary(null, null, null, 7);
        u.d_2.k(data, "data");
        u.d_2.k("", "status");
        this.wishlistData = data;
        this.wishlistStatus = "";
    }

    public WishListAddResponse(CartSummary wishlistData, String status) {
        u.d_2.k(wishlistData, "data");
        u.d_2.k(status, "status");
        this.wishlistData = wishlistData;
        this.wishlistStatus = status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WishListAddResponse)) {
            return false;
        }
        WishListAddResponse wishlistSaveResponseModel = (WishListAddResponse) other;
        return u.d_2.b(this.wishlistData, wishlistSaveResponseModel.wishlistData) && u.d_2.b(this.wishlistStatus, wishlistSaveResponseModel.wishlistStatus);
    }

    public int hashCode() {
        CartSummary wishlistData2 = this.wishlistData;
        int i = 0;
        int hashCode = (wishlistData2 != null ? wishlistData2.hashCode() : 0) * 31;
        String str = this.wishlistStatus;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WishlistSaveResponseModel(data=");
        sb.append(this.wishlistData);
        sb.append(", status=");
        sb.append(this.wishlistStatus);
        sb.append(")");
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        u.d_2.k(parcel, "parcel");
        // The nested object is written first, with flags 0 rather than the incoming flags, so the
        // status string follows it in the parcel just as createFromParcel expects.
        this.wishlistData.writeToParcel(parcel, 0);
        parcel.writeString(this.wishlistStatus);
    }
}
