/*
 * Carries cart dimensions, weight, order type and price as four strings. Gson can map them by the
 * SerializedName keys, and Android can pass them between components as a Parcelable. writeToParcel
 * and createFromParcel move the fields in one fixed order, so both must change together. The
 * no-argument constructor goes through the mask constructor with every bit set, giving an instance
 * whose four fields are all empty strings. equals, hashCode and toString each cover all four
 * fields.
 */
package app.checkout.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PaymentActivityBundle implements Parcelable {

    /**
     * The SerializedName values are the JSON keys Gson reads and writes, so renaming the Java
     * fields leaves the keys unchanged.
     */
    @SerializedName("total_cart_dimensions")
    public final String totalCartDimensions;
    @SerializedName("total_cart_weight")
    public final String totalCartWeight;
    @SerializedName("order_type")
    public final String orderType;
    @SerializedName("price")
    public final String price;

    public PaymentActivityBundle(String totalCartDimensions, String totalCartWeight, String orderType, String price) {
        this.totalCartDimensions = totalCartDimensions;
        this.totalCartWeight = totalCartWeight;
        this.orderType = orderType;
        this.price = price;
    }

    // A set bit in mask replaces the matching value with an empty string; price is empty only when bit 8 is set.
    public PaymentActivityBundle(String totalCartDimensions, String totalCartWeight, String orderType, String price, int mask) {
        // The price argument is kept unless bit 8 is set.
        this((mask & 1) != 0 ? "" : totalCartDimensions,
                (mask & 2) != 0 ? "" : totalCartWeight,
                (mask & 4) != 0 ? "" : orderType,
                (mask & 8) != 0 ? "" : price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise the object must be a
        // PaymentActivityBundle whose four fields all match, with two nulls counting as equal.
        if (this != o) {
            if (o instanceof PaymentActivityBundle) {
                PaymentActivityBundle other = (PaymentActivityBundle)o;
                if (Objects.equals(this.totalCartDimensions, other.totalCartDimensions) && Objects.equals(this.totalCartWeight, other.totalCartWeight) && Objects.equals(this.orderType, other.orderType) && Objects.equals(this.price, other.price)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String totalCartDimensions = this.totalCartDimensions;
        // Each field's hash, 0 for null, is folded in as ((d * 31 + w) * 31 + o) * 31 + p, so
        // objects equal under equals get equal hashes.
        int hash = (totalCartDimensions != null ? totalCartDimensions.hashCode() : 0) * 31;
        String totalCartWeight = this.totalCartWeight;
        int hash_1 = (hash + (totalCartWeight != null ? totalCartWeight.hashCode() : 0)) * 31;
        String orderType = this.orderType;
        int hash_2 = (hash_1 + (orderType != null ? orderType.hashCode() : 0)) * 31;
        String price = this.price;
        return hash_2 + (price != null ? price.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PaymentActivityBundle(totalCartDimensions=" + this.totalCartDimensions + ", totalCartWeight=" + this.totalCartWeight + ", orderType=" + this.orderType + ", price=" + this.price + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must match the read order in createFromParcel, since Parcel values are
        // read back by position.
        parcel.writeString(this.totalCartDimensions);
        parcel.writeString(this.totalCartWeight);
        parcel.writeString(this.orderType);
        parcel.writeString(this.price);
    }

    public static final class PaymentActivityBundleCreator implements Creator<PaymentActivityBundle> {

        @Override
        public final PaymentActivityBundle createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads fill the fields in the
            // order writeToParcel wrote them.
            final PaymentActivityBundle bundle = new PaymentActivityBundle(in.readString(), in.readString(), in.readString(), in.readString());
            return bundle;
        }

        @Override
        public final PaymentActivityBundle[] newArray(int size) {
            return new PaymentActivityBundle[size];
        }
    }

    public PaymentActivityBundle() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every field, price included, becomes an empty string
        // rather than staying null.
        this(null, null, null, null, 15);
    }
    /**
     * Android looks up a Parcelable's factory through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<PaymentActivityBundle> CREATOR = new PaymentActivityBundleCreator();
}
