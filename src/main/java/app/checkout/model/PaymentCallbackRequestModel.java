/*
 * Pairs a data string with a callback URL for Gson, under the keys data and callback_url, and for
 * Parcel transfer between Android components. Both fields are final and checked non-null at
 * construction.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCallbackRequestModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("data")
    public final String data;
    @SerializedName("callback_url")
    public final String callbackUrl;

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.data);
        parcel.writeString(this.callbackUrl);
    }

    /**
     * The callback URL is stored as given; no parsing or validation happens here.
     */
    public PaymentCallbackRequestModel(String data, String callbackUrl) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callbackUrl, "callback_url");
        this.data = data;
        this.callbackUrl = callbackUrl;
    }

    public static final class Creator implements Parcelable.Creator<PaymentCallbackRequestModel> {
        @Override
        public final PaymentCallbackRequestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads data before the callback URL, the same order in which writeToParcel writes
            // them.
            return new PaymentCallbackRequestModel(parcel.readString(), parcel.readString());
        }

        @Override
        public final PaymentCallbackRequestModel[] newArray(int size) {
            return new PaymentCallbackRequestModel[size];
        }
    }
}
