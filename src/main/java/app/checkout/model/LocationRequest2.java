/*
 * Carries a latitude, a longitude and a user id, all as strings, for a location request with JSON
 * keys latitude, longitude and user_id. The only constructor passes the three values with labels
 * to PairValidator.checkPairs. The parcel form is three strings in field order. No equals or
 * hashCode is declared, so instances compare by identity.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import u.d_2;

public final class LocationRequest2 implements Parcelable {

    @SerializedName("latitude")
    public final String latitude;

    @SerializedName("longitude")
    public final String longitude;

    @SerializedName("user_id")
    public final String userId;

    /**
     * Coordinates are kept as text, so no numeric range or format is enforced in this class.
     */
    public LocationRequest2(String latitude, String longitude,String userId) {
        PairValidator.checkPairs(latitude, "latitude", longitude, "longitude",userId,"userId");

        this.latitude = latitude;
        this.longitude = longitude;
        this.userId = userId;
    }

    public static final Parcelable.Creator CREATOR = new LocationRequestCreator();

    public static final class LocationRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Reads latitude, longitude and userId in that order, matching the three writes in
            // writeToParcel.
            return new LocationRequest2(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new LocationRequest2[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(userId);
    }

}
