/*
 * Holds a token and a device token as a request body under the JSON keys token and token_device,
 * and parcels them in that order.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

/**
 * There is no no-argument constructor and no override of equals, hashCode or toString. Instances
 * therefore use Object's identity equality, so two instances holding the same strings are not
 * equal.
 */
public final class DeviceTokenRequestModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @SerializedName("token")
    public final String token;
    @SerializedName("token_device")
    public final String tokenDevice;

    @Override
    public int describeContents() {
        return 0;
    }

    public DeviceTokenRequestModel(
            String token,
            String tokenDevice) {
        d_2.k(token, "token");
        d_2.k(tokenDevice, "token_device");
        this.token = token;
        this.tokenDevice = tokenDevice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.token);
        parcel.writeString(this.tokenDevice);
    }

    public static final class ParcelCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Java's left-to-right argument evaluation makes the first string read become token
            // and the second tokenDevice, matching writeToParcel.
            return new DeviceTokenRequestModel(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new DeviceTokenRequestModel[size];
        }
    }
}
