/*
 * Wraps one product id as a Gson request body under product_id and as a Parcelable value.
 * Equality, hash and printed form depend only on that id. The no-argument constructor uses an
 * empty string.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WishlistSaveRequestModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("product_id")
    public final String productId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.productId);
    }

    public WishlistSaveRequestModel(String productId) {
        Intrinsics.checkNotNullParameter(productId, "product_id");
        this.productId = productId;
    }

    public static final class Creator implements Parcelable.Creator<WishlistSaveRequestModel> {
        @Override
        public final WishlistSaveRequestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the single string that writeToParcel wrote. A null from the parcel is rejected
            // by the constructor.
            return new WishlistSaveRequestModel(parcel.readString());
        }

        @Override
        public final WishlistSaveRequestModel[] newArray(int size) {
            return new WishlistSaveRequestModel[size];
        }
    }

    public WishlistSaveRequestModel() {
        // An empty id satisfies the constructor's non-null check, so this default object is valid.
        this("");
    }

    @Override
    public String toString() {
        // The printed label is product_id, the JSON key, not the Java field name productId.
        StringBuilder builder = new StringBuilder("WishlistSaveRequestModel(product_id=");
        builder.append(this.productId);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Returns the id's own String hash. An empty id and a null field both give 0, and the id
        // "1" gives 49.
        String productId = this.productId;
        if (productId != null) {
            return productId.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true first. Then productId is compared null-safely with another
        // WishlistSaveRequestModel, and any other type is unequal.
        if (this != obj) {
            if (obj instanceof WishlistSaveRequestModel) {
                if (!Intrinsics.areEqual((Object) this.productId, (Object) ((WishlistSaveRequestModel) obj).productId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
