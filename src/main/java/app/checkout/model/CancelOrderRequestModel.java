/*
 * Holds an order id and a cancel reason as an immutable pair of non-null strings. Gson writes them
 * under the keys order_id and cancel_reason, and Android can pass them between components as a
 * Parcel. writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderRequestModel implements Parcelable {
    /**
     * Android looks up this public static field, named exactly CREATOR, to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("order_id")
    public final String orderId;
    @SerializedName("cancel_reason")
    public final String cancelReason;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.orderId);
        parcel.writeString(this.cancelReason);
    }

    public CancelOrderRequestModel(String orderId, String cancelReason) {
        Intrinsics.checkNotNullParameter(orderId, "order_id");
        Intrinsics.checkNotNullParameter(cancelReason, "cancel_reason");
        this.orderId = orderId;
        this.cancelReason = cancelReason;
    }

    public static final class Creator implements Parcelable.Creator<CancelOrderRequestModel> {
        @Override
        public final CancelOrderRequestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the two strings in the order writeToParcel wrote them. A null read from the
            // parcel is rejected by the constructor's non-null checks.
            return new CancelOrderRequestModel(parcel.readString(), parcel.readString());
        }

        @Override
        public final CancelOrderRequestModel[] newArray(int size) {
            return new CancelOrderRequestModel[size];
        }
    }
}
