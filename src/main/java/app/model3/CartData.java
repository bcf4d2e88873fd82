/*
 * Pairs a user id with a list of WishlistItem objects, mapped from the JSON keys user_id and
 * wish_list and passed between Android components as a Parcelable. In the parcel, userId comes
 * first, then an int item count, then each item as WishlistItem.writeToParcel writes it.
 * Creator.createFromParcel reads them back in that order through WishlistItem.CREATOR. equals and
 * hashCode combine both fields, so they depend on the list's own equality.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.checkout.model.ParcelListWriter;
import u.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CartData implements Parcelable {
    @SerializedName("user_id")
    public final String userId;
    @SerializedName("wish_list")
    public final List<WishlistItem> wishList;
    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            String userId = parcel.readString();
            int count = parcel.readInt();
            // A negative count makes the ArrayList constructor throw IllegalArgumentException. A
            // count of 0 gives an empty list and reads no items.
            ArrayList<WishlistItem> wishList = new ArrayList<>(count);
            while (count != 0) {
                wishList.add((WishlistItem) WishlistItem.CREATOR.createFromParcel(parcel));
                count--;
            }
            return new CartData(userId, wishList);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new CartData[size];
        }
    }

    /**
     * Bit 1 replaces userId with "" and bit 2 replaces the list with a new ArrayList. The no-arg
     * constructor passes 3 to get both defaults. For example, i = 2 keeps the given userId but
     * discards the given list.
     */
    public CartData(String userId, List wishList, int i) {
        List<WishlistItem> wishlistItems = wishList;

        if ((i & 1) != 0) {
            userId = "";
        }
        if ((i & 2) != 0) {
            wishlistItems = new ArrayList<>();
        }

        d_2.k(userId, "userId");
        d_2.k(wishlistItems, "wishList");
        this.userId = userId;
        this.wishList = wishlistItems;
    }

    public CartData() {
        this(null, null, 3);
    }

    /**
     * Only userId goes through d_2.k here; the list is stored as given. createFromParcel builds
     * instances through this constructor.
     */
    public CartData(String userId, List<WishlistItem> wishList) {
        d_2.k(userId, "userId");
        this.userId = userId;
        this.wishList = wishList;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CartData) || !d_2.b(this.userId, ((CartData) other).userId) || !d_2.b(this.wishList, ((CartData) other).wishList)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String userId = this.userId;
        int wishListHash = 0;
        // The userId hash (0 when null) is multiplied by 31 and the list hash is added. Under the
        // java.util.List contract, the list hash folds in every item's hashCode.
        int userIdHash = (userId != null ? userId.hashCode() : 0) * 31;
        List<WishlistItem> wishList = this.wishList;
        if (wishList != null) {
            wishListHash = wishList.hashCode();
        }
        return userIdHash + wishListHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WishlistResponseModel(userId=");
        builder.append(this.userId);
        builder.append(", wishList=");
        return ToStringHelper.appendListAndSuffix(builder, this.wishList, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.userId);
        // The reader expects an int size before the items. writeSizeAndIterate receives the list
        // and the parcel and returns the iterator this loop uses to write each item with flags 0.
        Iterator iterator = ParcelListWriter.writeSizeAndIterate(this.wishList, parcel);
        while (iterator.hasNext()) {
            ((WishlistItem) iterator.next()).writeToParcel(parcel, 0);
        }
    }
}
