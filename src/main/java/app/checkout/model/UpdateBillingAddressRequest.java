/*
 * Pairs a BillingBillingAddress with an order id for a billing update, serialized under billing
 * and order_id. The parcel form nests the address first, written by its own writeToParcel and read
 * back by BillingBillingAddress.CREATOR, followed by the order id string. The constructor calls
 * d_2.k on both arguments. hashCode folds in the address's own hashCode.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class UpdateBillingAddressRequest implements Parcelable {

    @SerializedName("billing")
    public final BillingBillingAddress billing;

    @SerializedName("order_id")
    public final String orderId;

    public UpdateBillingAddressRequest() {
        // Builds a default address from all-null arguments plus a trailing int argument, then
        // pairs it with an empty order id through the checked constructor.
        this(new BillingBillingAddress(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 2097151), "");
    }

    public UpdateBillingAddressRequest(BillingBillingAddress billing, String orderId) {
        d_2.k(billing, "billing");
        d_2.k(orderId, "orderId");
        this.billing = billing;
        this.orderId = orderId;
    }
    public static final Parcelable.Creator CREATOR = new UpdateBillingAddressRequestCreator();

    public static final class UpdateBillingAddressRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The address is read before the order id because writeToParcel emits it first.
            return new UpdateBillingAddressRequest((BillingBillingAddress)BillingBillingAddress.CREATOR.createFromParcel(in), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new UpdateBillingAddressRequest[size];
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // Passes flags 0 to the nested address, not the caller's flags.
        this.billing.writeToParcel(parcel, 0);
        parcel.writeString(this.orderId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateBillingAddressRequest) {
                UpdateBillingAddressRequest model = (UpdateBillingAddressRequest) other;
                return d_2.b(this.billing, model.billing) &&
                        d_2.b(this.orderId, model.orderId);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BillingBillingAddress billing = this.billing;
        // Computes 31*hash(billing) + hash(orderId), using 0 for a null part.
        int result = (billing != null ? billing.hashCode() : 0) * 31;
        String orderId = this.orderId;
        return result + (orderId != null ? orderId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return ToStringHelper.build(new StringBuilder("UpdateBillingAddressRequestModel(billing=")
                .append(billing).append(", orderId="), orderId, ")");
    }

}
