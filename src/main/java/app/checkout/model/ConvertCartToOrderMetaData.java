/*
 * Holds eight metadata strings for a cart-to-order request, each sent under the JSON key named in
 * its Gson SerializedName annotation and able to cross Android component boundaries as a
 * Parcelable. Every constructor ends in the eight-string constructor. The no-argument one goes
 * through the mask constructor, and ParcelCreator passes strings read back in the order
 * writeToParcel wrote them. equals, hashCode, toString and both parcel methods all walk the fields
 * in declaration order, so a new field must be added to each of them at the same position.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class ConvertCartToOrderMetaData implements Parcelable {

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds an instance from a
     * parcel, so the field must stay public, static and named exactly this.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    /**
     * All eight fields are final and are set only in the eight-string constructor, so an instance
     * cannot change after it is built.
     */
    @SerializedName("total_cart_dimensions")
    public final String totalCartDimensions;
    @SerializedName("total_cart_weight")
    public final String totalCartWeight;
    @SerializedName("payment_select")
    public final String paymentSelect;
    @SerializedName("order_source")
    public final String orderSource;
    @SerializedName("order_source_version")
    public final String orderSourceVersion;
    @SerializedName("order_source_truemoney_tracking")
    public final String orderSourceTruemoneyTracking;
    @SerializedName("order_source_tracking")
    public final String orderSourceTracking;
    @SerializedName("order_source_provider")
    public final String orderSourceProvider;

    public ConvertCartToOrderMetaData() {
        // 255 is 1+2+4+8+16+32+64+128, which sets all eight mask bits. None of the nulls is ever
        // used, and every field starts as the empty string.
        this(null, null, null, null, null, null, null, null, 255);
    }

    public ConvertCartToOrderMetaData(
            String totalCartDimensions,
            String totalCartWeight,
            String paymentSelect,
            String orderSource,
            String orderSourceVersion,
            String orderSourceTruemoneyTracking,
            String orderSourceTracking,
            String orderSourceProvider) {
        // Each argument goes to d_2.k under its parameter name before any field is assigned. When
        // called through the mask constructor, d_2.k sees the already-resolved values, so a masked
        // argument has already become the empty string.
        d_2.k(totalCartDimensions, "totalCartDimensions");
        d_2.k(totalCartWeight, "totalCartWeight");
        d_2.k(paymentSelect, "paymentSelect");
        d_2.k(orderSource, "orderSource");
        d_2.k(orderSourceVersion, "orderSourceVersion");
        d_2.k(orderSourceTruemoneyTracking, "orderSourceTruemoneyTracking");
        d_2.k(orderSourceTracking, "orderSourceTracking");
        d_2.k(orderSourceProvider, "orderSourceProvider");
        this.totalCartDimensions = totalCartDimensions;
        this.totalCartWeight = totalCartWeight;
        this.paymentSelect = paymentSelect;
        this.orderSource = orderSource;
        this.orderSourceVersion = orderSourceVersion;
        this.orderSourceTruemoneyTracking = orderSourceTruemoneyTracking;
        this.orderSourceTracking = orderSourceTracking;
        this.orderSourceProvider = orderSourceProvider;
    }

    // A set bit in mask selects the empty-string default for that field
    public ConvertCartToOrderMetaData(
            String totalCartDimensions,
            String totalCartWeight,
            String paymentSelect,
            String orderSource,
            String orderSourceVersion,
            String orderSourceTruemoneyTracking,
            String orderSourceTracking,
            String orderSourceProvider,
            int mask) {
        // Bit n picks parameter n, counting from zero. Example: mask 6 (2+4) empties
        // totalCartWeight and paymentSelect and passes the other six arguments through unchanged.
        this(
                (mask & 1)!=0?"": totalCartDimensions,
                (mask & 2)!=0?"": totalCartWeight,
                (mask & 4)!=0?"": paymentSelect,
                (mask & 8)!=0?"": orderSource,
                (mask & 16)!=0?"": orderSourceVersion,
                (mask & 32)!=0?"": orderSourceTruemoneyTracking,
                (mask & 64)!=0?"": orderSourceTracking,
                (mask & 128)!=0?"": orderSourceProvider);
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no special objects such as file descriptors;
        // only plain strings are written.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be this class,
        // and all eight d_2.b calls must return true; they run in field order and stop at the
        // first false.
        if (this != other) {
            if (other instanceof ConvertCartToOrderMetaData) {
                ConvertCartToOrderMetaData convertCartToOrderMetaData = (ConvertCartToOrderMetaData) other;
                if (d_2.b(this.totalCartDimensions, convertCartToOrderMetaData.totalCartDimensions) && d_2.b(this.totalCartWeight, convertCartToOrderMetaData.totalCartWeight) && d_2.b(this.paymentSelect, convertCartToOrderMetaData.paymentSelect) && d_2.b(this.orderSource, convertCartToOrderMetaData.orderSource) && d_2.b(this.orderSourceVersion, convertCartToOrderMetaData.orderSourceVersion) && d_2.b(this.orderSourceTruemoneyTracking, convertCartToOrderMetaData.orderSourceTruemoneyTracking) && d_2.b(this.orderSourceTracking, convertCartToOrderMetaData.orderSourceTracking) && d_2.b(this.orderSourceProvider, convertCartToOrderMetaData.orderSourceProvider)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes as ((h1*31+h2)*31+...)*31+h8, where a null field counts as 0 and
        // int overflow wraps silently. Example: the no-argument instance has eight empty strings,
        // each hashing to 0, so its result is 0.
        String str = this.totalCartDimensions;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.totalCartWeight;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.paymentSelect;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.orderSource;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.orderSourceVersion;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.orderSourceTruemoneyTracking;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.orderSourceTracking;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        // The last field is added without a further multiply by 31, which ends the 31-based
        // polynomial.
        String str2 = this.orderSourceProvider;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Fields print in declaration order. StringBuilder.append writes a null field as the text
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("ConvertCartToOrderMetaData(totalCartDimensions=");
        sb.append(this.totalCartDimensions);
        sb.append(", totalCartWeight=");
        sb.append(this.totalCartWeight);
        sb.append(", paymentSelect=");
        sb.append(this.paymentSelect);
        sb.append(", orderSource=");
        sb.append(this.orderSource);
        sb.append(", orderSourceVersion=");
        sb.append(this.orderSourceVersion);
        sb.append(", orderSourceTruemoneyTracking=");
        sb.append(this.orderSourceTruemoneyTracking);
        sb.append(", orderSourceTracking=");
        sb.append(this.orderSourceTracking);
        sb.append(", orderSourceProvider=");
        sb.append(this.orderSourceProvider);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // The write order here is the read order in createFromParcel. Swapping two lines would
        // silently swap those two fields on the receiving side.
        parcel.writeString(this.totalCartDimensions);
        parcel.writeString(this.totalCartWeight);
        parcel.writeString(this.paymentSelect);
        parcel.writeString(this.orderSource);
        parcel.writeString(this.orderSourceVersion);
        parcel.writeString(this.orderSourceTruemoneyTracking);
        parcel.writeString(this.orderSourceTracking);
        parcel.writeString(this.orderSourceProvider);
    }

    public static final class ParcelCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Java evaluates arguments left to right, so the eight readString calls fill the
            // parameters in the order writeToParcel wrote them. The eight-string constructor is
            // called directly, so no mask is applied and each string arrives exactly as read.
            return new ConvertCartToOrderMetaData(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Allocates a typed array of the requested size with every slot null, for Android to
            // fill.
            return new ConvertCartToOrderMetaData[size];
        }
    }
}
