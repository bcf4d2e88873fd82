package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" of the answer to adding a product to the wish list (WishListAddResponse): the new
 * wish-list entry, with its date, id and product, like a WishlistItem.
 */
public final class CartSummary implements Parcelable {
    @SerializedName("created_at")
    public final String createdAt;

    @SerializedName("id")
    public final String id;

    @SerializedName("product")
    public final ProductWishlistSave product;

    public static final Parcelable.Creator<CartSummary> CREATOR = new Parcelable.Creator<CartSummary>() {
        @Override
        public CartSummary createFromParcel(Parcel parcel) {
            return new CartSummary(parcel.readString(), parcel.readString(),
                    (ProductWishlistSave) ProductWishlistSave.CREATOR.createFromParcel(parcel), 0);
        }

        @Override
        public CartSummary[] newArray(int size) {
            return new CartSummary[size];
        }
    };

    public CartSummary() {
        this(null, null, null, 7);
    }

    /**
     * Bit 0 of mask gives an empty createdAt, bit 1 an empty id, bit 2 a default product.
     */
    public CartSummary(String createdAt, String id, ProductWishlistSave product, int mask) {
        this.createdAt = (mask & 1) != 0 ? "" : createdAt;
        this.id = (mask & 2) != 0 ? "" : id;
        this.product = (mask & 4) != 0 ? new ProductWishlistSave() : product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(createdAt);
        parcel.writeString(id);
        product.writeToParcel(parcel, 0);
    }

    @Override
    public String toString() {
        return "WishlistSaveData(createdAt=" + createdAt + ", id=" + id + ", product=" + product + ")";
    }
}
