/*
 * Wraps the single code returned after updating shipping and billing addresses, readable from JSON
 * and passable through a Parcel. The no-arg constructor delegates with an empty code, so Gson
 * keeps "" when the key is missing. Equality, hash, toString and the parcel layout all depend on
 * code alone.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import util.Intrinsics;

public final class UpdateShippingAndBillingAddressResponse implements Parcelable {
    /**
     * Android looks this field up by the name CREATOR, so renaming it breaks unmarshalling.
     */
    public static final Creator CREATOR = new UpdateShippingAndBillingAddressResponseCreator();
    @SerializedName("code")
    public final String code;

    public static final class UpdateShippingAndBillingAddressResponseCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the one string that writeToParcel writes and passes it through the
            // constructor.
            return new UpdateShippingAndBillingAddressResponse(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new UpdateShippingAndBillingAddressResponse[size];
        }
    }

    public UpdateShippingAndBillingAddressResponse() {
        this("");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UpdateShippingAndBillingAddressResponse(String code) {
        // Both the default path and parcel reads reach this check under the label code before the
        // value is stored.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateShippingAndBillingAddressResponse) {
                UpdateShippingAndBillingAddressResponse updateShippingAndBillingAddressResponse = (UpdateShippingAndBillingAddressResponse) obj;
                if (Intrinsics.areEqual(this.code, updateShippingAndBillingAddressResponse.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        // Null counts as 0, and the default empty code also hashes to 0.
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The printed label ends in Model, unlike the class name, so log searches must use that
        // label.
        StringBuilder sb = new StringBuilder("UpdateShippingAndBillingAddressResponseModel(code=");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.code);
    }
}
