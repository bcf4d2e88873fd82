/*
 * Holds eight shipping metadata strings for Gson under snake_case keys and for Parcel transfer:
 * the delivery time window, tax receipt status, cart dimensions and weight, payment selection, and
 * the order source with its version. All fields are final and set once by the constructor. The
 * mask constructor puts "" in place of any masked argument, and the no-argument constructor masks
 * all eight. equals and hashCode cover every field, so instances act as values in sets and maps.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class UpdateMetaDataShipping implements Parcelable {
    public static final Creator CREATOR = new UpdateMetaDataShippingCreator();
    @SerializedName("delivery_time_end")
    public final String deliveryTimeEnd;
    @SerializedName("delivery_time_start")
    public final String deliveryTimeStart;
    @SerializedName("order_source")
    public final String orderSource;
    @SerializedName("order_source_version")
    public final String orderSourceVersion;
    @SerializedName("payment_select")
    public final String paymentSelect;
    @SerializedName("status_tax_receipt")
    public final String statusTaxReceipt;
    @SerializedName("total_cart_dimensions")
    public final String totalCartDimensions;
    @SerializedName("total_cart_weight")
    public final String totalCartWeight;

    public static final class UpdateMetaDataShippingCreator implements Creator {
        public Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The eight reads match writeToParcel's order, which is also the constructor's
            // parameter order, from deliveryTimeEnd to orderSourceVersion. This order differs from
            // the field declaration order, so a new field must be placed the same way in
            // writeToParcel, here and in the constructor.
            return new UpdateMetaDataShipping(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new UpdateMetaDataShipping[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // The end time is written before the start time, as in the constructor signature, and the
        // creator relies on this order.
        parcel.writeString(this.deliveryTimeEnd);
        parcel.writeString(this.deliveryTimeStart);
        parcel.writeString(this.statusTaxReceipt);
        parcel.writeString(this.totalCartDimensions);
        parcel.writeString(this.totalCartWeight);
        parcel.writeString(this.paymentSelect);
        parcel.writeString(this.orderSource);
        parcel.writeString(this.orderSourceVersion);
    }

    public UpdateMetaDataShipping() {
        // 255 is binary 11111111, one bit per parameter, so every null argument is replaced and
        // all eight fields start as "".
        this(null, null, null, null, null, null, null, null, 255);
    }

    public UpdateMetaDataShipping(String deliveryTimeEnd, String deliveryTimeStart, String statusTaxReceipt, String totalCartDimensions, String totalCartWeight, String paymentSelect, String orderSource, String orderSourceVersion) {
        d_2.k(deliveryTimeEnd, "delivery_time_end");
        d_2.k(deliveryTimeStart, "delivery_time_start");
        d_2.k(statusTaxReceipt, "status_tax_receipt");
        d_2.k(totalCartDimensions, "total_cart_dimensions");
        d_2.k(totalCartWeight, "total_cart_weight");
        d_2.k(paymentSelect, "payment_select");
        d_2.k(orderSource, "order_source");
        d_2.k(orderSourceVersion, "order_source_version");
        this.deliveryTimeEnd = deliveryTimeEnd;
        this.deliveryTimeStart = deliveryTimeStart;
        this.statusTaxReceipt = statusTaxReceipt;
        this.totalCartDimensions = totalCartDimensions;
        this.totalCartWeight = totalCartWeight;
        this.paymentSelect = paymentSelect;
        this.orderSource = orderSource;
        this.orderSourceVersion = orderSourceVersion;
    }

    public UpdateMetaDataShipping(String deliveryTimeEnd, String deliveryTimeStart, String statusTaxReceipt, String totalCartDimensions, String totalCartWeight, String paymentSelect, String orderSource, String orderSourceVersion, int mask) {
        // The bit values 1, 2, 4 … 128 follow the parameter order. Mask 3 sets only the two
        // delivery times to "", and mask 192 only orderSource and orderSourceVersion.
        this((mask & 1) != 0 ? "" : deliveryTimeEnd, (mask & 2) != 0 ? "" : deliveryTimeStart, (mask & 4) != 0 ? "" : statusTaxReceipt, (mask & 8) != 0 ? "" : totalCartDimensions, (mask & 16) != 0 ? "" : totalCartWeight, (mask & 32) != 0 ? "" : paymentSelect, (mask & 64) != 0 ? "" : orderSource, (mask & 128) != 0 ? "" : orderSourceVersion);
    }

    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise the other object must be an
        // UpdateMetaDataShipping and all eight field pairs must pass d_2.b. They are checked in
        // constructor order, and the check stops at the first failure.
        if (this != other) {
            if (other instanceof UpdateMetaDataShipping) {
                UpdateMetaDataShipping updateMetaDataShipping = (UpdateMetaDataShipping) other;
                if (d_2.b(this.deliveryTimeEnd, updateMetaDataShipping.deliveryTimeEnd) && d_2.b(this.deliveryTimeStart, updateMetaDataShipping.deliveryTimeStart) && d_2.b(this.statusTaxReceipt, updateMetaDataShipping.statusTaxReceipt) && d_2.b(this.totalCartDimensions, updateMetaDataShipping.totalCartDimensions) && d_2.b(this.totalCartWeight, updateMetaDataShipping.totalCartWeight) && d_2.b(this.paymentSelect, updateMetaDataShipping.paymentSelect) && d_2.b(this.orderSource, updateMetaDataShipping.orderSource) && d_2.b(this.orderSourceVersion, updateMetaDataShipping.orderSourceVersion)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String deliveryTimeEnd = this.deliveryTimeEnd;
        int lastHash = 0;
        // A polynomial hash over the fields in constructor order: each step multiplies the running
        // sum by 31 before adding the next field's hash. A null counts as 0, and int overflow
        // wraps. Because "".hashCode() is 0, a default instance hashes to 0. Setting only
        // orderSourceVersion to "a" gives 97, while deliveryTimeEnd is scaled by 31^7 before
        // wrapping.
        int hash1 = (deliveryTimeEnd != null ? deliveryTimeEnd.hashCode() : 0) * 31;
        String deliveryTimeStart = this.deliveryTimeStart;
        int hash2 = (hash1 + (deliveryTimeStart != null ? deliveryTimeStart.hashCode() : 0)) * 31;
        String statusTaxReceipt = this.statusTaxReceipt;
        int hash3 = (hash2 + (statusTaxReceipt != null ? statusTaxReceipt.hashCode() : 0)) * 31;
        String totalCartDimensions = this.totalCartDimensions;
        int hash4 = (hash3 + (totalCartDimensions != null ? totalCartDimensions.hashCode() : 0)) * 31;
        String totalCartWeight = this.totalCartWeight;
        int hash5 = (hash4 + (totalCartWeight != null ? totalCartWeight.hashCode() : 0)) * 31;
        String paymentSelect = this.paymentSelect;
        int hash6 = (hash5 + (paymentSelect != null ? paymentSelect.hashCode() : 0)) * 31;
        String orderSource = this.orderSource;
        int hash7 = (hash6 + (orderSource != null ? orderSource.hashCode() : 0)) * 31;
        String orderSourceVersion = this.orderSourceVersion;
        if (orderSourceVersion != null) {
            lastHash = orderSourceVersion.hashCode();
        }
        return hash7 + lastHash;
    }

    public String toString() {
        // The labels use the JSON key names in constructor order. The last field and the closing
        // parenthesis go through ToStringHelper.appendAndBuild.
        StringBuilder builder = new StringBuilder("UpdateMetaDataShipping(delivery_time_end=");
        builder.append(this.deliveryTimeEnd);
        builder.append(", delivery_time_start=");
        builder.append(this.deliveryTimeStart);
        builder.append(", status_tax_receipt=");
        builder.append(this.statusTaxReceipt);
        builder.append(", total_cart_dimensions=");
        builder.append(this.totalCartDimensions);
        builder.append(", total_cart_weight=");
        builder.append(this.totalCartWeight);
        builder.append(", payment_select=");
        builder.append(this.paymentSelect);
        builder.append(", order_source=");
        builder.append(this.orderSource);
        builder.append(", order_source_version=");
        return ToStringHelper.appendAndBuild(builder, this.orderSourceVersion, ")");
    }
}
