/*
 * Holds one wishlist entry, made of a creation time, an id and a nested ProductWishlist, mapped
 * from JSON by Gson and passed between Android components as a Parcelable. Parcelling writes the
 * two strings and then lets the product write itself. Reading takes the two strings and then hands
 * the rest of the parcel to ProductWishlist.CREATOR, so both sides must keep that order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class WishlistItem implements Parcelable {

    @SerializedName("created_at")
    public final String createdAt;

    @SerializedName("id")
    public final String id;

    @SerializedName("product")
    public final ProductWishlist product;

    public final static Parcelable.Creator<WishlistItem> CREATOR = new WishlistItemCreator();

    public static final class WishlistItemCreator implements Parcelable.Creator<WishlistItem> {

        @Override
        public WishlistItem createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // The two readString calls run before the product's CREATOR consumes its own part of
            // the parcel, matching writeToParcel.
            return new WishlistItem(parcel.readString(), parcel.readString(), (ProductWishlist) ProductWishlist.CREATOR.createFromParcel(parcel));
        }

        public WishlistItem[] newArray(int i) {
            return new WishlistItem[i];
        }
    }


    public WishlistItem() {
        // Default entry with an empty createdAt and id, plus a ProductWishlist built from twelve
        // nulls and the int 4095, whose low twelve bits are all set.
        this("", "", new ProductWishlist(null, null, null, null, null, null, null, null, null, null, null, null, 4095));
    }

    /**
     * Unlike BillingResult and DeliveryInfo, this constructor passes its arguments to d_2.k before
     * any field is assigned.
     */
    public WishlistItem(String createdAt, String id, ProductWishlist product) {
        d_2.k(createdAt, "createdAt");
        d_2.k(id, "id");
        d_2.k(product, "product");
        this.createdAt = createdAt;
        this.id = id;
        this.product = product;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WishlistItem) {
                WishlistItem wishProductWishlist = (WishlistItem) obj;
                if (d_2.b(this.createdAt, wishProductWishlist.createdAt) && d_2.b(this.id, wishProductWishlist.id) && d_2.b(this.product, wishProductWishlist.product)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.createdAt;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.id;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        ProductWishlist productWishlist = this.product;
        if (productWishlist != null) {
            i = productWishlist.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WishWishlist(createdAt=");
        sb.append(this.createdAt);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.createdAt);
        parcel.writeString(this.id);
        // The product is written after the two strings and is given flags 0 rather than the
        // incoming i.
        this.product.writeToParcel(parcel, 0);
    }
}
