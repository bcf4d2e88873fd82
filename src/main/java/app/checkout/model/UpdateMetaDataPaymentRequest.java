/*
 * Holds the payment selection and the source and version of an order for a metadata update,
 * serialized as payment_select, order_source and order_source_version. The three-argument
 * constructor passes all values with their keys to PairValidator.checkPairs. A four-argument form
 * replaces the arguments chosen by a bit mask with empty strings, and the no-argument form uses
 * that mask to blank all three. Parceling writes the fields in declaration order, and the creator
 * reads them back through the three-argument constructor.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import app.model3.ToStringHelper;
import u.d_2;

public final class UpdateMetaDataPaymentRequest implements Parcelable {
    @SerializedName("payment_select")
    public final String paymentSelect;

    @SerializedName("order_source")
    public final String orderSource;

    @SerializedName("order_source_version")
    public final String orderSourceVersion;


    public UpdateMetaDataPaymentRequest() {
        // Mask 7 is binary 111, so all three null arguments become empty strings before the
        // checked constructor sees them.
        this(null,null,null,7);
    }


    public UpdateMetaDataPaymentRequest(String paymentSelect, String orderSource, String orderSourceVersion) {
        PairValidator.checkPairs(paymentSelect, "payment_select", orderSource, "order_source", orderSourceVersion, "order_source_version");
        this.paymentSelect = paymentSelect;
        this.orderSource = orderSource;
        this.orderSourceVersion = orderSourceVersion;
    }

    // Each set bit of i replaces the matching argument with an empty string.
    public UpdateMetaDataPaymentRequest(String paymentSelect, String orderSource, String orderSourceVersion, int i) {
        // Example: arguments "card", null, null with i = 6 set the bits for 2 and 4, so "card" is
        // kept and the other two become empty strings. An argument whose bit is clear is passed
        // through unchanged, even if it is null.
        this(
                (i & 1) != 0 ? "" : paymentSelect,
                (i & 2) != 0 ? "" : orderSource,
                (i & 4) != 0 ? "" : orderSourceVersion
        );
    }


    public static final Parcelable.Creator CREATOR = new UpdateMetaDataPaymentRequestCreator();

    public static final class UpdateMetaDataPaymentRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The reads fill paymentSelect, orderSource and orderSourceVersion by position,
            // matching writeToParcel, and then pass through checkPairs like any other instance.
            return new UpdateMetaDataPaymentRequest(in.readString(),in.readString(),in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new UpdateMetaDataPaymentRequest[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.paymentSelect);
        parcel.writeString(this.orderSource);
        parcel.writeString(this.orderSourceVersion);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateMetaDataPaymentRequest) {
                UpdateMetaDataPaymentRequest model = (UpdateMetaDataPaymentRequest) other;
                // Returns true at once for the same reference. Otherwise all three fields must
                // satisfy d_2.b, checked in declaration order.
                return d_2.b(this.paymentSelect, model.paymentSelect) && d_2.b(this.orderSource, model.orderSource) && d_2.b(this.orderSourceVersion, model.orderSourceVersion);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.paymentSelect;
        // Reuses one local for each field in turn; the result is 961*hash(paymentSelect) +
        // 31*hash(orderSource) + hash(orderSourceVersion), with 0 for null.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.orderSource;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.orderSourceVersion;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels repeat the JSON keys, and the last field goes to ToStringHelper.build with
        // the closing parenthesis.
        return ToStringHelper.build(new StringBuilder("UpdateMetaDataPayment(payment_select=").append(this.paymentSelect).append(", order_source=").append(this.orderSource).append(", order_source_version="), this.orderSourceVersion, ")");
    }
}
